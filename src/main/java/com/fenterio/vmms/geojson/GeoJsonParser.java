/*
 * Builds the venue, building, floor and unit structure on the given map from the "features" array
 * of a GeoJSON document read from a VMD file. Features are handled one at a time in file order.
 * The currentBuilding and currentFloor fields carry the last building and floor seen to the indoor
 * features that follow them. Outdoor features, marked by a BUILDING_ID containing "outdoors",
 * instead look up their building and floor on the map for each feature. Two static helpers turn
 * the longitude-first GeoJSON coordinate arrays into LatLng values.
 */
package com.fenterio.vmms.geojson;

import com.fenterio.vmms.geometry.point.Toggle;
import com.fenterio.vmms.geometry.type.GeometryType;
import com.fenterio.vmms.util.JSONFileLoader;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuilding;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoJsonParser {
    private Map map;
    private VMDFile vmdFile;
    /**
     * When on, node features are not turned into waypoints; it is read for each feature, not
     * copied at construction.
     */
    private Toggle skipPathFind;

    /**
     * Indoor context shared across loop iterations and across calls to loadFeatures; it is not
     * reset at the start of a load.
     */
    private MapBuilding currentBuilding = null;
    private MapBuildingFloor currentFloor = null;

    //region Public Constructors

    public GeoJsonParser( Map map, VMDFile vmdFile, Toggle skipPathFind ) {
        this.map = map;
        this.vmdFile = vmdFile;
        this.skipPathFind = skipPathFind;
    }

    //endregion Public Constructors

    //region Public Methods

    public final boolean loadFeatures( ) {
        // Returns false without reading anything when there is no map to fill or no file to read.
        if( map == null || vmdFile == null ) {
            return false;
        }

        try {
            // The whole document is parsed at once; a JSONException here, or anywhere outside the
            // per-feature try, makes the method return false.
            JSONObject json = new JSONObject( JSONFileLoader.loadJSONFromVMDFile( vmdFile ) );

            Iterator keys = json.keys();

            while( keys.hasNext() ) {
                String key = (String)keys.next();

                // Only the top-level "features" array is read; other keys such as "type" are
                // ignored.
                if( key.equals( "features" ) ) {
                    JSONArray currentArray = json.getJSONArray( key );

                    String name;
                    String featureId;
                    String unitId;
                    String featureClass;
                    String buildingId;
                    String floorId;

                    for( int j = 0; j < currentArray.length(); j++ ) {
                        JSONObject currentObject = currentArray.getJSONObject( j );

                        // Features lacking either object are skipped without logging.
                        if( !currentObject.has( "properties" ) || !currentObject.has( "geometry" ) ) {
                            continue;
                        }

                        // Per-feature guard: any exception, such as a missing "type", a null floor
                        // or a malformed array, is logged and the loop goes on with the next
                        // feature, so one bad feature does not stop the load.
                        try {
                            JSONObject currentProperty = currentObject.getJSONObject( "properties" );

                            JSONObject geometryObject = currentObject.getJSONObject( "geometry" );

                            // Missing properties become empty strings, so the equals, contains and
                            // startsWith checks below never see null; a feature with neither
                            // UNIT_ID nor FEATURE_ID therefore has equal ids and passes the unit
                            // test further down.
                            unitId = currentProperty.has( "UNIT_ID" ) ? currentProperty
                                    .getString( "UNIT_ID" ) : "";
                            featureId = currentProperty.has( "FEATURE_ID" ) ? currentProperty.getString( "FEATURE_ID" )
                                    : "";
                            featureClass = currentProperty.has( "class" ) ? currentProperty.getString( "class" )
                                    : "";
                            name = currentProperty.has( "NAME" ) ? currentProperty.getString( "NAME" )
                                    : "";
                            buildingId = currentProperty.has( "BUILDING_ID" ) ? currentProperty
                                    .getString( "BUILDING_ID" ) : "";
                            floorId = currentProperty.has( "FLOOR_ID" ) ? currentProperty.getString( "FLOOR_ID" )
                                    : "";

                            boolean isInOutdoors = false;
                            MapOutdoorBuilding currentOutdoorBuilding = null;
                            MapOutdoorBuildingFloor currentOutdoorFloor = null;

                            // Case-insensitive, so "Outdoors-1" and "main-OUTDOORS" both count as
                            // outdoors; outdoor building and floor are looked up fresh here rather
                            // than kept in fields.
                            if( buildingId.toLowerCase( ).contains( "outdoors" ) ) {
                                isInOutdoors = true;
                                currentOutdoorBuilding = map.getOutdoorBuildingWithId( buildingId );
                                currentOutdoorFloor = currentOutdoorBuilding != null
                                        ? currentOutdoorBuilding.getFloorWithId( floorId ) : null;
                            }

                            // Unrecognised type names map to OTHER, for which parseCoordinates
                            // logs and returns an empty list.
                            GeometryType geoType = GeometryType.fromString( geometryObject.getString( "type" ) );
                            JSONArray coordinates = geometryObject.getJSONArray( "coordinates" );

                            // Unlike the building and floor branches, this one does not continue,
                            // so the venue feature still runs through the floor checks and unit
                            // tests below.
                            if( featureClass.equals( "venue" ) ) {
                                List<LatLng> coordinateList = parseCoordinates( coordinates, geoType );
                                this.map.setCoordinates( coordinateList );
                                this.map.setVenueId( featureId );
                            } else if( featureClass.equals( "building" ) ) {
                                // Reuses a building already on the map with this id, or creates
                                // and registers one; either way it becomes the context for the
                                // indoor features that follow.
                                this.currentBuilding = this.map.getBuildingWithId( buildingId );
                                if( this.currentBuilding == null ) {
                                    this.currentBuilding = new MapBuilding( buildingId, name );
                                    this.map.addBuilding( this.currentBuilding );
                                }

                                if( this.currentBuilding == null ) {
                                    continue;
                                }

                                List<LatLng> coordinateList = parseCoordinates( coordinates, geoType );
                                this.currentBuilding.setCoordinates( coordinateList );
                                // A building feature only sets the outline; continue keeps it from
                                // being treated as a unit.
                                continue;
                            } else if( featureClass.equals( "venue-outdoors" ) ) {
                                // Creates the outdoor building only if the map lacks one with this
                                // id; an outline is set only at creation, so a repeated feature
                                // does not replace it.
                                if( currentOutdoorBuilding == null ) {
                                    currentOutdoorBuilding = new MapOutdoorBuilding( buildingId, name );
                                    this.map.addOutdoorBuilding( currentOutdoorBuilding );
                                    currentOutdoorBuilding.setCoordinates( parseCoordinates( coordinates, geoType ) );
                                }
                            } else if( featureClass.equals( "floor" ) ) {
                                // Outdoor floors hang off the looked-up outdoor building; if that
                                // building is absent, addFloor throws and the per-feature catch
                                // logs it. The outline is overwritten by every floor feature with
                                // this id.
                                if( isInOutdoors ) {
                                    if( currentOutdoorFloor == null ) {
                                        currentOutdoorFloor = new MapOutdoorBuildingFloor( floorId, name );
                                        currentOutdoorBuilding.addFloor( currentOutdoorFloor );
                                    }

                                    currentOutdoorFloor.setCoordinates( parseCoordinates( coordinates, geoType ) );
                                    continue;
                                }

                                // An indoor floor needs a current building; without one the
                                // feature is skipped. The floor found or created here becomes the
                                // current floor for later features.
                                if( this.currentBuilding != null ) {
                                    this.currentFloor = this.currentBuilding.getFloorWithId( floorId );
                                    if( this.currentFloor == null ) {
                                        this.currentFloor = new MapBuildingFloor( floorId, name );
                                        this.currentBuilding.addFloor( currentFloor );
                                    }

                                    if( this.currentFloor == null ) {
                                        continue;
                                    }

                                    List<LatLng> coordinateList = parseCoordinates( coordinates, geoType );
                                    this.currentFloor.setCoordinates( coordinateList );
                                }
                                continue;
                            }

                            // Unit-level features need a floor: outdoor ones need theirs to exist
                            // already, while indoor ones use the current floor, or, if none is
                            // set, look the building and floor up by the feature's own ids.
                            if( isInOutdoors ) {
                                if( currentOutdoorFloor == null ) {
                                    continue;
                                }
                            } else {
                                if( this.currentFloor == null ) {
                                    // This lookup also replaces currentBuilding, with null if no
                                    // building has this id.
                                    this.currentBuilding = this.map.getBuildingWithId( buildingId );
                                    if( this.currentBuilding != null ) {
                                        this.currentFloor = this.currentBuilding.getFloorWithId( floorId );
                                    }

                                    if( this.currentFloor == null ) {
                                        continue;
                                    }
                                }
                            }

                            MapUnit unit = null;
                            // A hotspot is read as a single position and only moves a unit already
                            // on the floor; a hotspot that comes before its unit is dropped.
                            if( featureClass.equals( "roomhotspot" ) ) {
                                LatLng coordinate = parseLatLng( coordinates );
                                if( isInOutdoors ) {
                                    unit = currentOutdoorFloor.getMapUnit( unitId );
                                } else {
                                    unit = this.currentFloor.getMapUnit( unitId );
                                }

                                if( coordinate != null && unit != null ) {
                                    unit.setHotSpotLocation( coordinate );
                                }
                            } else if( featureClass.startsWith( "node" ) && !this.skipPathFind.getValue() ) {
                                LatLng coordinate = parseLatLng( coordinates );
                                if( coordinate != null ) {
                                    Waypoint waypoint = new Waypoint( featureId, coordinate );
                                    if( isInOutdoors ) {
                                        currentOutdoorFloor.addWaypoint( waypoint );
                                    } else {
                                        this.currentFloor.addWaypoint( waypoint );
                                    }
                                }
                            } else if( featureClass.endsWith( "label" ) || featureClass.startsWith( "icon" ) ) {
                                LatLng coordinate = parseLatLng( coordinates );
                                if( isInOutdoors ) {
                                    unit = currentOutdoorFloor.getMapUnit( unitId );
                                } else {
                                    unit = this.currentFloor.getMapUnit( unitId );
                                }

                                if( coordinate != null && unit != null ) {
                                    if( featureClass.endsWith( "label" ) ) {
                                        unit.setLabelLocation( coordinate );
                                    } else {
                                        unit.setIconLocation( coordinate );
                                        unit.setIcon( featureClass );
                                    }
                                }
                            } else if( unitId.equals( featureId ) || featureClass.equals( "floor-fixture" )
                                    || featureClass.equals( "floor-amenity" ) ) {
                                BaseLogger.logDebug( String.format( "Created map unit: %s with name: '%s'", featureId, name ) );
                                unit = new MapUnit( featureId, name );
                                unit.setFloor( isInOutdoors ? currentOutdoorFloor : this.currentFloor );
                                // The unit type comes from the raw class string.
                                unit.setType( MapUnitType.fromString( featureClass ) );
                                unit.setCoordinates( parseCoordinates( coordinates, geoType ) );
                                if( isInOutdoors ) {
                                    unit.setFloor( currentOutdoorFloor );
                                    currentOutdoorFloor.addMapUnit( unit );
                                } else {
                                    unit.setFloor( this.currentFloor );
                                    this.currentFloor.addMapUnit( unit );
                                }
                            }
                        } catch( Exception ex ) {

                            BaseLogger.logError( String.format( "Problem parsing feature from geojson file: %s", ex
                                    .getLocalizedMessage() ) );
                        }
                    }
                }
            }

            // True once the document parses, even if single features failed or no "features" key
            // was present.
            return true;
        } catch( JSONException ex ) {
            // Only errors outside the per-feature try reach here.
            BaseLogger.logError( String.format( "Error occurred while parsing geojson: %s", ex
                    .getLocalizedMessage() ) );

            return false;
        }
    }
    //endregion Public Methods
    private static List<LatLng> parseCoordinates(JSONArray coordinates, GeometryType type ) throws JSONException {
        // Stays empty for unsupported types and for positions that are not two numbers long.
        List<LatLng> parsedCoordinates = new ArrayList<LatLng>();

        if( type == GeometryType.POINT ) {
            LatLng coordinate = parseLatLng( coordinates );

            if( coordinate != null ) {
                parsedCoordinates.add( coordinate );
            }
        } else if( type == GeometryType.POLYGON || type == GeometryType.MULTI_POLYGON ) {
            // For a Polygon, element 0 is the outer ring and each entry is a position, so holes
            // are ignored. For a MultiPolygon, element 0 is the first polygon, whose rings are all
            // flattened into one list and whose sibling polygons are dropped; e.g.
            // [[[[0,0],[1,0],[1,1]]]] yields three points.
            JSONArray ringOrPolygon = coordinates.getJSONArray( 0 );
            for( int i = 0; i < ringOrPolygon.length(); i++ ) {
                JSONArray positionOrRing = ringOrPolygon.getJSONArray( i );

                if( type == GeometryType.POLYGON ) {
                    LatLng coordinate = parseLatLng( positionOrRing );

                    if( coordinate != null ) {
                        parsedCoordinates.add( coordinate );
                    }
                } else if( type == GeometryType.MULTI_POLYGON ) {
                    for( int j = 0; j < positionOrRing.length(); j++ ) {
                        JSONArray points = positionOrRing.getJSONArray( j );
                        LatLng coordinate = parseLatLng( points );

                        if( coordinate != null ) {
                            parsedCoordinates.add( coordinate );
                        }
                    }
                }
            }
        } else {
            // LINE_STRING and OTHER land here and give an empty list.
            BaseLogger.logDebug( String.format( "Unsupported geometry type: %s", type ) );
        }

        return parsedCoordinates;
    }

    /**
     * GeoJSON positions are longitude first, so [8.5, 47.3] becomes latitude 47.3 and longitude
     * 8.5. Only positions of exactly two elements are read; one with a third value such as
     * altitude returns null, and callers drop it.
     */
    private static LatLng parseLatLng( JSONArray coordinates ) throws JSONException {
        int coordLength = coordinates.length();

        if( coordLength == 2 ) {
            double latitude = coordinates.getDouble( 1 );
            double longitude = coordinates.getDouble( 0 );

            return new LatLng( latitude, longitude );
        }

        return null;
    }
}
