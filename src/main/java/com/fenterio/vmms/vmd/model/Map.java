/*
 * Holds a venue's indoor and outdoor buildings and a table of waypoint neighbors, and builds
 * itself from a file collection. The static load unzips zip collections, then parses geojson and
 * XML into a fresh instance. Unless path finding is skipped, it then builds a WaypointGraph, marks
 * straight-run waypoints, loads custom map info, merges single-point amenity units into unnamed
 * fixture polygons, labels waypoints from their neighbors and units, and logs destinations that
 * are left outside every unit. Classification and labeling read the neighbor table, so it must be
 * filled before they run. Path search changes the shared graph's edge set on each call and is
 * synchronized. The asynchronous overloads start a new thread for each call.
 */
package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.geojson.GeoJsonParser;
import com.fenterio.vmms.geojson.MapData;
import com.fenterio.vmms.geojson.MapXmlParser;
import com.fenterio.vmms.geometry.point.Toggle;
import com.fenterio.vmms.wayfinding.graph.ShortestPathFinder;
import com.fenterio.vmms.wayfinding.graph.WaypointGraph;
import com.fenterio.vmms.util.MapUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.MapDelegate;
import com.fenterio.vmms.vmd.interfaces.VMDCallback;
import com.fenterio.vmms.vmd.interfaces.VMDFile;
import com.fenterio.vmms.wayfinding.WayfindingAlgorithm;
import com.fenterio.vmms.wayfinding.WayfindingDelegate;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.DirectionIndicator;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;
import com.fenterio.vmms.wayfinding.model.WayfindingOptions;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.fenterio.vmms.wayfinding.model.WaypointLabelOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class Map {
    private LatLng centerPoint;
    private float initialZoom;
    private float initialBearing;
    private List<LatLng> coordinates;
    private LatLngBounds bounds;
    /**
     * Starts as an empty string, so getVenueId returns null only after setVenueId(null).
     */
    private String venueId = "";

    /**
     * Keyed by building id; addBuilding overwrites an existing entry that has the same id.
     */
    private java.util.Map<String, MapBuilding> buildings = new HashMap<>();
    private java.util.Map<String, MapOutdoorBuilding> outdoorBuildings = new HashMap<>();
    /**
     * Neighbor lists keyed by waypoint id, with no repeated entries per list;
     * addNeighborForWaypoints fills both directions, while addNeighborForWaypointWithId fills one.
     */
    private java.util.Map<String, List<Waypoint>> neighborsByWaypointId = new HashMap<>();
    /**
     * Null until load builds it (when path finding is not skipped) or setGraph supplies it;
     * findWaypathBetweenWaypoints dereferences it without a check.
     */
    private WaypointGraph graph;

    public Map(MapDelegate delegate) {
    }

    /**
     * Diagnostic pass only: it counts and logs destination waypoints that no non-walkway unit
     * lists among its wayfinding nodes, and changes no map state.
     */
    private void verifyDestinationsAssociatedWithUnits() {
        BaseLogger.logInfo("Verifying all destination nodes are associated with map units.");
        int errors = 0;
        List<BaseMapBuildingFloor> allFloors = new ArrayList<>();
        for (MapBuilding building: buildings.values()) {
            allFloors.addAll(building.getFloors().values());
        }
        for (MapOutdoorBuilding building: outdoorBuildings.values()) {
            allFloors.addAll(building.getFloors().values());
        }
        for (BaseMapBuildingFloor floor: allFloors) {
            // Works on a copy, so removing matched waypoints leaves the floor's own waypoint map
            // untouched.
            java.util.Map<String, Waypoint> destinationWaypoints = new HashMap<>(floor.getWaypointsMap());
            for (MapUnit unit: floor.getMapUnits()) {
                // Walkway units don't count as owning a destination, so their nodes are not
                // removed from the copy.
                if (unit.getType() == MapUnitType.WALKWAY) continue;

                for (Waypoint destinationWaypoint: unit.getWayfindingNodes()) {
                    if (destinationWaypoint.isDestinationType())
                        destinationWaypoints.remove(destinationWaypoint.getId());
                }
            }

            // anything left in destinationWaypoints isn't properly under a unit

            for (Waypoint unassociatedWaypoint: destinationWaypoints.values()) {
                // The copy started with every waypoint on the floor, so non-destination types are
                // skipped here and only destinations are reported.
                if (!unassociatedWaypoint.isDestinationType() ||
                        !destinationWaypoints.containsKey(unassociatedWaypoint.getId())) continue;

                errors++;
                BaseLogger.logWarn(String.format("%s is not associated with any unit!", unassociatedWaypoint));
            }

        }
        BaseLogger.logInfo(String.format("Done verifying all destination nodes are associated with map units, there are %d errors", errors));
    }

    /**
     * Labels one waypoint in two phases. First, an unnamed, autolabelable waypoint names itself:
     * stairs, elevator and exit types take fixed names from options, and amenity, fixture and
     * navigable room types take the name of a matching unit. Second, its neighbors are walked and
     * labels pass between it and rooms, amenities, elevators or stairs. The triaged flag records
     * that a waypoint has been claimed, so the first claim wins.
     */
    private void labelWaypoint(Waypoint waypoint, WaypointLabelOptions options, BaseMapBuildingFloor floor) {
        if (waypoint.getType()== WaypointType.STAIRS && waypoint.getPublicDescription().isEmpty() && waypoint.canBeAutolabeled()) {
            waypoint.setPublicDescription(options.getStairwellName());
        } else if (waypoint.getType()== WaypointType.ELEVATOR && waypoint.getPublicDescription().isEmpty() && waypoint.canBeAutolabeled()) {
            waypoint.setPublicDescription(options.getElevatorName());
        } else if (waypoint.getType()== WaypointType.EXIT && waypoint.getPublicDescription().isEmpty() && waypoint.canBeAutolabeled()) {
            waypoint.setPublicDescription(options.getBuildingEntranceName());
        } else if ((waypoint.getType()== WaypointType.AMENITY || waypoint.getType()== WaypointType.FIXTURE || waypoint.getType()== WaypointType.NAVIGABLE_ROOM) && waypoint.getPublicDescription().isEmpty() && waypoint.canBeAutolabeled() && floor != null) {
            // For amenity, fixture and navigable room types, a named fixture polygon containing
            // the point wins first; only if none does is the nearest named amenity unit searched.
            MapUnit associatedUnit = null;
            for (MapUnit unit: floor.getMapUnits()) {
                if (!(unit.getType() == MapUnitType.FIXTURE) || unit.getName() == null || unit.getName().isEmpty()) continue;

                if (floor.pointIsInPolygon(unit.getCoordinates(), waypoint.getLocation())) {
                    associatedUnit = unit;
                    break;
                }
            }

            // Fallback search: the closest named amenity unit whose center is under 5 meters away.
            // With units at 3 m and 4 m, the 3 m one is kept because 4 is not below 3; a unit 6 m
            // away is never chosen.
            if (associatedUnit == null) {
                double distanceToCurrentClosestUnit = Double.POSITIVE_INFINITY;
                for (MapUnit unit: floor.getMapUnits()) {
                    if (unit.getType() != MapUnitType.AMENITY || unit.getName() == null || unit.getName().isEmpty()) continue;

                    LatLng unitLocation = unit.getCenterLocation();
                    // Units without a center location can't be measured, so they are skipped.
                    if (unitLocation == null) continue;
                    double meters = MapUtil.distanceBetweenPoints(unitLocation, waypoint.getLocation());
                    if (meters < distanceToCurrentClosestUnit && meters < 5) {
                        distanceToCurrentClosestUnit = meters;
                        associatedUnit = unit;
                    }
                }
            }

            String message;

            if (associatedUnit != null) {
                String waypointText = associatedUnit.getName();
                if (options.showDebugInLabels()) {
                    // The bracketed tag in debug mode marks which rule produced the label; the
                    // other tags below do the same for their branches.
                    waypointText = String.format("[5] %s", waypointText);
                }
                waypoint.setPublicDescription(waypointText);
                BaseLogger.logDebug(String.format("Labeling %s --> %s", waypoint.getId(), waypoint.getPublicDescription()));
                // Registers the waypoint as one of the unit's wayfinding nodes, which later lets
                // verifyDestinationsAssociatedWithUnits count it as associated.
                associatedUnit.addWayfindingNode(waypoint);
                message = String.format("Adding %s to unit %s wayfinding nodes", waypoint.getId(), associatedUnit.getId());
            } else {
                message = String.format("Could not label waypoint %s", waypoint.getId());
            }

            BaseLogger.logDebug(message);
        }

        List<Waypoint> neighbors = getNeighborsForWaypointWithId(waypoint.getId());
        BaseLogger.logDebug(String.format("%s has %d neighbors", waypoint.getId(), neighbors.size()));
        for (Waypoint neighbor: neighbors) {
            String message;
            BaseLogger.logDebug(String.format("Checking %s --> %s", waypoint.getId(), neighbor.getId()));

            // A ROOM waypoint names each untriaged neighbor as an entrance to itself. If a
            // neighbor is already triaged, the ROOM waypoint falls through to the neighbor-type
            // checks below.
            if (waypoint.getType() == WaypointType.ROOM && !neighbor.isTriaged()) {
                // The neighbor is triaged even when it can't be autolabeled, so no later pass
                // tries to label it from another point.
                neighbor.setTriaged(true);
                if (neighbor.canBeAutolabeled()) {
                    String waypointText = String.format("%s %s", options.getRoomEntrancePrefix(), waypoint.getPublicDescription());
                    if (options.showDebugInLabels()) {
                        waypointText = String.format("[0] %s", waypointText);
                    }
                    neighbor.setPublicDescription(waypointText);
                    // Namesake is held weakly, so the label source is referenced without the
                    // neighbor owning it.
                    neighbor.setNamesake(new WeakReference<>(waypoint));
                    BaseLogger.logDebug(String.format("Labeling %s --> %s", neighbor.getId(), neighbor.getPublicDescription()));
                } else {
                    message = String.format("Skipping %s because it cannot be autolabeled", neighbor);
                    BaseLogger.logInfo(message);
                }

                continue;
            } else if (neighbor.getType() == WaypointType.ROOM) {
                if (waypoint.isTriaged()) continue;

                // Triaged is set before the empty-description check, so a waypoint next to an
                // unnamed room stays unlabeled and is also closed to later neighbors.
                waypoint.setTriaged(true);

                if (neighbor.getPublicDescription().isEmpty()) {
                    message = String.format("%s is missing a description", neighbor.getId());
                    BaseLogger.logWarn(message);
                    continue;
                }

                if (waypoint.canBeAutolabeled()) {
                    String waypointText = String.format("%s %s", options.getRoomEntrancePrefix(), neighbor.getPublicDescription());
                    if (options.showDebugInLabels()) {
                        waypointText = String.format("[0] %s", waypointText);
                    }
                    waypoint.setPublicDescription(waypointText);
                    waypoint.setNamesake(new WeakReference<>(neighbor));
                    BaseLogger.logDebug(String.format("Labeling %s --> %s", waypoint.getId(), waypoint.getPublicDescription()));
                } else {
                    message = String.format("Skipping %s because it cannot be autolabeled", waypoint);
                    BaseLogger.logInfo(message);
                }
            } else if (neighbor.getType() == WaypointType.AMENITY || neighbor.getType() == WaypointType.FIXTURE || neighbor.getType() == WaypointType.NAVIGABLE_ROOM) {
                // A second important neighbor is only warned about; the earlier label is kept.
                if (waypoint.isTriaged()) {
                    String description = String.format("%s is connected to multiple important points, including %s", waypoint.getPublicDescription(), neighbor.getPublicDescription());
                    BaseLogger.logWarn(description);
                    continue;
                }

                waypoint.setTriaged(true);

                if (neighbor.getPublicDescription().isEmpty()) {
                    message = String.format("%s is missing a description", neighbor.getId());
                    BaseLogger.logWarn(message);
                    continue;
                }

                if (waypoint.canBeAutolabeled()) {
                    double distanceInMeters = MapUtil.distanceBetweenPoints(waypoint.getLocation(), neighbor.getLocation());
                    String waypointText;

                    // Meters are converted to feet (3.28084 per meter), so getDistanceForRoom is
                    // compared as feet. With a limit of 10, a navigable room 2 m away (6.56 ft)
                    // gives "the X", while one 4 m away (13.1 ft) gives the entrance prefix.
                    // Amenities and fixtures always get "the X".
                    if (distanceInMeters * 3.28084 <= options.getDistanceForRoom() || neighbor.getType() != WaypointType.NAVIGABLE_ROOM) {
                        waypointText = String.format("the %s", neighbor.getPublicDescription());
                        if (options.showDebugInLabels()) {
                            waypointText = String.format("[0] %s", waypointText);
                        }
                    } else {
                        waypointText = String.format("%s %s", options.getRoomEntrancePrefix(), neighbor.getPublicDescription());
                        if (options.showDebugInLabels()) {
                            waypointText = String.format("[0.1] %s", waypointText);
                        }
                    }

                    waypoint.setPublicDescription(waypointText);
                    waypoint.setNamesake(new WeakReference<>(neighbor));
                    BaseLogger.logDebug(String.format("Labeling %s -- %s", waypoint.getId(), waypoint.getPublicDescription()));
                } else {
                    message = String.format("Skipping %s because it cannot be autolabeled", neighbor);
                    BaseLogger.logInfo(message);
                }
            } else if (neighbor.getType() == WaypointType.ELEVATOR) {
                if (waypoint.isTriaged()) continue;

                // Unlike the room and amenity branches, triaged is set only when the label is
                // applied, so a waypoint that can't be autolabeled stays open to other neighbors.
                if (waypoint.canBeAutolabeled()) {
                    waypoint.setTriaged(true);

                    String elevatorAreaName = options.getElevatorAreaName();
                    if (options.showDebugInLabels()) {
                        elevatorAreaName = String.format("[0] %s", elevatorAreaName);
                    }
                    waypoint.setPublicDescription(elevatorAreaName);
                    waypoint.setNamesake(new WeakReference<>(neighbor));
                    BaseLogger.logDebug(String.format("Labeling %s -- %s", waypoint.getId(), waypoint.getPublicDescription()));
                } else {
                    message = String.format("Skipping %s because it cannot be autolabeled.", waypoint.getId());
                    BaseLogger.logInfo(message);
                }
            } else if (neighbor.getType() == WaypointType.STAIRS) {
                // A waypoint already claimed by another point is not relabeled as a stairwell
                // area; the conflict is logged instead.
                if (waypoint.isTriaged()) {
                    String description = String.format("%s is connected to multiple important points, including %s", waypoint, neighbor);
                    BaseLogger.logWarn(description);
                    continue;
                }

                if (waypoint.canBeAutolabeled()) {
                    waypoint.setTriaged(true);

                    String stairwellAreaName = options.getStairwellAreaName();
                    if (options.showDebugInLabels()) {
                        stairwellAreaName = String.format("[0] %s", stairwellAreaName);
                    }
                    waypoint.setPublicDescription(stairwellAreaName);
                    waypoint.setNamesake(new WeakReference<>(neighbor));
                    BaseLogger.logDebug(String.format("Labeling %s -- %s", waypoint.getId(), waypoint.getPublicDescription()));
                } else {
                    message = String.format("Skipping %s because it cannot be autolabeled.", waypoint.getId());
                    BaseLogger.logInfo(message);
                }
            } else {
                message = String.format("Ignoring %s --> %s", waypoint.getId(), neighbor.getId());
                BaseLogger.logDebug(message);
            }
        }
    }

    /**
     * Only indoor buildings are scanned. A plain WAYPOINT qualifies only when it has exactly two
     * neighbors and both are WAYPOINT type. The angle at it, between those two neighbors, decides
     * whether turn-by-turn output should leave it out.
     */
    private void classifyWaypoints(WaypointLabelOptions options) {
        // find straight line paths that can be implied
        for (MapBuilding building: buildings.values()) {
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                for (Waypoint waypoint: floor.getWaypoints()) {
                    if (waypoint.getType() != WaypointType.WAYPOINT) continue;

                    int numberOfWaypointNeighbors = 0;
                    for (Waypoint neighbor: getNeighborsForWaypointWithId(waypoint.getId())) {
                        // One neighbor of another type disqualifies the waypoint: the count is
                        // reset to 0 and the loop breaks, so the == 2 test below fails. Three
                        // plain neighbors give 3 and are also skipped.
                        if (neighbor.getType() != WaypointType.WAYPOINT) {
                            numberOfWaypointNeighbors = 0;
                            break;
                        }

                        numberOfWaypointNeighbors++;
                    }

                    if (numberOfWaypointNeighbors == 2) {
                        List<Waypoint> neighbors = getNeighborsForWaypointWithId(waypoint.getId());
                        // With exactly two neighbors, get(0) and get(size - 1) are the two ends,
                        // with this waypoint passed as the vertex.
                        java.util.Map<String, Number> angleAndDirection = MapUtil.angleAndDirectionBetweenLocations(
                            neighbors.get(0).getLocation(),
                            waypoint.getLocation(),
                            neighbors.get(neighbors.size() - 1).getLocation()
                        );
                        DirectionIndicator indicator = new DirectionIndicator(angleAndDirection);

                        // The flag is written either way, so a waypoint whose angle meets the
                        // threshold is set back to false.
                        waypoint.setDoNotDescribe(indicator.getAngle() < options.getDoNotDescribeAngleOfImportance());
                        if (waypoint.isDoNotDescribe()) {
                            BaseLogger.logDebug(String.format("Do not describe waypoint: %s because angle is %.2f", waypoint, indicator.getAngle()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges single-point named amenity units into the unnamed fixture polygon that contains them.
     * This gives the fixture a name and data, and the amenity unit is removed from the floor's
     * unit collection.
     */
    private void associatePseudoAmenities() {
        BaseLogger.logInfo("Associating pesudo-amenities with their correct fixture units...");

        List<BaseMapBuildingFloor> allFloors = new ArrayList<>();
        for (MapBuilding building: buildings.values()) {
            allFloors.addAll(building.getFloors().values());
        }
        for (MapOutdoorBuilding building: outdoorBuildings.values()) {
            allFloors.addAll(building.getFloors().values());
        }

        int changes = 0;

        for (BaseMapBuildingFloor floor: allFloors) {
            for (MapUnit unit: floor.getMapUnits()) {
                // Since && binds tighter than ||, a unit is skipped if it is not a fixture, if it
                // already has a non-empty name, or if it has two or fewer coordinates and so can't
                // form a polygon.
                if (unit.getType() != MapUnitType.FIXTURE || unit.getName() != null && !unit.getName().isEmpty() || unit.getCoordinates().size() <= 2) continue;

                for (MapUnit amenityUnit: floor.getMapUnits()) {
                    // Candidates must be named AMENITY units with exactly one coordinate, which
                    // are treated as points for the containment test.
                    if (amenityUnit.getType() != MapUnitType.AMENITY || amenityUnit.getName() == null || amenityUnit.getName().isEmpty() || amenityUnit.getCoordinates().size() != 1) continue;

                    if (floor.pointIsInPolygon(unit.getCoordinates(), amenityUnit.getCenterLocation())) {
                        BaseLogger.logDebug(String.format("Merging %s with %s", amenityUnit, unit));
                        unit.setName(amenityUnit.getName());

                        //copy over data from amenity unit to fixture unit
                        if (unit.getLabelLocation() == null && amenityUnit.getLabelLocation() != null) {
                            unit.setLabelLocation(amenityUnit.getLabelLocation());
                        }
                        if (unit.getHotSpotLocation() == null && amenityUnit.getHotSpotLocation() != null) {
                            unit.setHotSpotLocation(amenityUnit.getHotSpotLocation());
                        }
                        if (!unit.hasIcon() && amenityUnit.hasIcon()) {
                            unit.setIcon(amenityUnit.getIcon());
                            unit.setIconLocation(amenityUnit.getIconLocation());
                        }

                        for (Waypoint wayfindingNode: amenityUnit.getWayfindingNodes()) {
                            BaseLogger.logDebug(String.format("Transferring %s to %s", wayfindingNode, unit));
                            unit.addWayfindingNode(wayfindingNode);
                        }

                        // This pass covers nodes that were on the fixture before and nodes just
                        // transferred. Only destination nodes with an empty, non-null description
                        // that can be autolabeled take the unit name.
                        for (Waypoint wayfindingNode: unit.getWayfindingNodes()) {
                            if (!wayfindingNode.isDestinationType() || wayfindingNode.getPublicDescription() == null || !wayfindingNode.getPublicDescription().isEmpty() || !wayfindingNode.canBeAutolabeled()) continue;
                            BaseLogger.logDebug(String.format("Auto-labeling %s to %s", wayfindingNode, unit.getName()));
                            wayfindingNode.setPublicDescription(unit.getName());
                        }

                        // Removal is by the amenity's id. The break means each fixture absorbs at
                        // most the first amenity found inside it.
                        floor.getMapUnits().remove(amenityUnit.getId());
                        changes++;
                        break;
                    }
                }
            }
        }

        BaseLogger.logInfo(String.format("Done associating pseudo-amenities with their correct fixture units. There were %d changes.", changes));
    }

    /**
     * Convenience overload using default label options and running the full pipeline.
     */
    public static Map load(VMDFileCollection files) throws Exception {
        return load(files, new WaypointLabelOptions());
    }

    public static Map load(VMDFileCollection files, WaypointLabelOptions options) throws Exception {
        return load(files, options, false);
    }

    /**
     * Synchronous loader; every exception is logged and rethrown unchanged. If the geojson file is
     * absent, the bare instance is returned with nothing parsed and no exception.
     */
    public static Map load(VMDFileCollection files, WaypointLabelOptions options, Boolean skipPathFind) throws Exception {
        try {
            if (files instanceof VMDZipFileCollection) {

                // Only zip collections are unzipped; one that can't be unzipped fails before any
                // parsing.
                if (!files.canUnzipFiles()) {
                    String message = String.format("VMD zip file does not exist.");
                    BaseLogger.logWarn(message);
                    throw new Exception("VMD zip file does not exist.");
                }

                long t0 = System.currentTimeMillis();
                files.unzipFiles();
                long t1 = System.currentTimeMillis();
                // This timing is logged in milliseconds, while the later ones are divided by 1000
                // to give seconds.
                String message = String.format("Time to unzip files: %f", (double)(t1 - t0));
                BaseLogger.logDebug(message);
            }

            VMDFile xmlFile = files.getMapXmlFile();
            VMDFile geojsonFile = files.getMapGeojsonFile();
            VMDFile customMapJSONFile = files.getCustomMapInfoJsonFile();

            // Both parsers receive this Toggle, and the graph step below reads its value rather
            // than the boolean argument.
            Toggle skipPathFindFlag = new Toggle();
            skipPathFindFlag.setValue(skipPathFind);

            String message = String.format("Loading VMMS map from path: '%s'", xmlFile.getFilePath());
            BaseLogger.logInfo(message);

            Map map = new Map(null);
            GeoJsonParser geoJsonParser;
            MapXmlParser xmlParser;

            if (geojsonFile.exists()) {
                BaseLogger.logDebug(String.format("Parsing geojson file: '%s'", geojsonFile));

                long t0 = System.currentTimeMillis();
                geoJsonParser = new GeoJsonParser(map, geojsonFile, skipPathFindFlag);
                boolean geojsonSuccess = geoJsonParser.loadFeatures();
                // The load result is checked right away, so a failed geojson parse never reaches
                // the XML step.
                if (!geojsonSuccess) {
                    throw new Exception(String.format("Unable to parse the VMD geojson file. - %s", geojsonFile.getFilePath()));
                }
                long t1 = System.currentTimeMillis();
                message = String.format("Time to parse GEOJSON (includes file d/l time): %fs", (float)(t1 - t0)/1000.0f);
                BaseLogger.logDebug(message);

                if (!geojsonSuccess) {
                    message = String.format("Geojson file does not exist. - %s", geojsonFile.getFilePath());
                    BaseLogger.logWarn(message);
                    throw new Exception(String.format("Geojson file does not exist - %s", geojsonFile.getFilePath()));
                } else if (!xmlFile.exists()) {
                    message = String.format("XML file does not exist. - %s", xmlFile.getFilePath());
                    BaseLogger.logWarn(message);
                    throw new Exception(String.format("XML file does not exist - %s", xmlFile.getFilePath()));
                }

                t0 = System.currentTimeMillis();
                BaseLogger.logDebug(String.format("Parsing XML file: %s", xmlFile));
                try {
                    xmlParser = new MapXmlParser(map, skipPathFindFlag);
                    // Any XML parsing failure is rethrown as a new exception with the original as
                    // its cause.
                    MapData.load(xmlFile.getInputStream(), xmlParser);
                } catch (Exception e) {
                    throw new Exception("Unable to parse the VMD file. Ensure your xml is valid", e);
                }

                t1 = System.currentTimeMillis();
                message = String.format("Time to parse XML (includes file d/l time): %fs", (float)(t1 - t0)/1000.0f);
                BaseLogger.logDebug(message);

                // The order matters. Merging pseudo-amenities before labeling gives fixture
                // polygons the names that labelWaypoint looks for. Verification runs last, so
                // waypoints that labeling attached to units are no longer reported as
                // unassociated.
                if (!skipPathFindFlag.getValue()) {
                    t0 = System.currentTimeMillis();
                    // The graph is built from the building maps as they are after parsing.
                    map.graph = new WaypointGraph(map.buildings, map.outdoorBuildings);
                    t1 = System.currentTimeMillis();
                    message = String.format("Time to make WF connections: %fs", (float)(t1 - t0)/1000.0f);
                    BaseLogger.logDebug(message);
                    t0 = System.currentTimeMillis();

                    map.classifyWaypoints(options);
                    t1 = System.currentTimeMillis();
                    message = String.format("Time to CLASSIFY waypoints: %fs", (float)(t1 - t0)/1000.0f);
                    BaseLogger.logDebug(message);

                    t0 = System.currentTimeMillis();
                    CustomMapInfo.load(customMapJSONFile, map, options);
                    t1 = System.currentTimeMillis();
                    message = String.format("Time to parse CUSTOM MAP INFO (includes file d/l time): %fs", (float)(t1 - t0)/1000.0f);
                    BaseLogger.logDebug(message);
                    t0 = System.currentTimeMillis();

                    map.associatePseudoAmenities();

                    t1 = System.currentTimeMillis();
                    message = String.format("Time to ASSOCIATE amenities/fixtures: %fs", (float)(t1 - t0)/1000.0f);
                    BaseLogger.logDebug(message);
                    t0 = System.currentTimeMillis();

                    map.labelWaypoints(options);

                    t1 = System.currentTimeMillis();
                    message = String.format("Time to LABEL waypoints: %fs", (float)(t1 - t0)/1000.0f);
                    BaseLogger.logDebug(message);
                    map.verifyDestinationsAssociatedWithUnits();
                }
            } else {
                // Reached when there is no geojson file: the caller gets an empty map, not an
                // error.
                return map;
            }
            return map;
        } catch (Exception e) {
            String error = String.format("An unknown error occurred while parsing files: %s", e.getLocalizedMessage());
            BaseLogger.logError(error);
            throw e;
        }
    }

    /**
     * Boolean overload with default label options.
     */
    public static Map load(VMDFileCollection files, Boolean skipPathFind) throws Exception {
        return load(files, new WaypointLabelOptions(), skipPathFind);
    }

    public static void load(VMDFileCollection files, final MapDelegate delegate, final VMDCallback handler) {
        load(files, delegate, new WaypointLabelOptions(), handler);
    }

    public static void load(VMDFileCollection files, final MapDelegate delegate, final WaypointLabelOptions options, final VMDCallback handler) {
        load(files, delegate, options, false, handler);
    }

    /**
     * Returns at once. Loading runs in MapLoadTask on a new thread created for each call, and the
     * delegate and handler are passed to that task.
     */
    public static void load(VMDFileCollection files, final MapDelegate delegate, final WaypointLabelOptions options, final Boolean skipPathFind, final VMDCallback handler) {
        MapLoadTask task = new MapLoadTask(files, options, skipPathFind, delegate, handler);
        Thread thread = new Thread(task);
        thread.start();
    }

    public static void load(VMDFileCollection files, MapDelegate delegate, Boolean skipPathFind, VMDCallback handler) {
        load(files, delegate, new WaypointLabelOptions(), skipPathFind, handler);
    }

    public final void addBuilding(MapBuilding building) {
        buildings.put(building.getId(), building);
    }

    /**
     * Adds the link in one direction only. contains uses equals, so a repeated neighbor is
     * ignored; each check scans the list.
     */
    public final void addNeighborForWaypointWithId(String waypointId, Waypoint neighbor) {
        BaseLogger.logDebug(String.format("%s  has neighbor %s", waypointId, neighbor.getId()));
        if (!neighborsByWaypointId.containsKey(waypointId)) {
            neighborsByWaypointId.put(waypointId, new ArrayList<>());
        }

        if (!neighborsByWaypointId.get(waypointId).contains(neighbor)) {
            neighborsByWaypointId.get(waypointId).add(neighbor);
        }
    }

    /**
     * Only the first id decides the lookup space. If it contains "vo" in any case, both ids are
     * resolved among outdoor buildings, otherwise among indoor ones. A mixed indoor/outdoor pair
     * therefore fails to resolve and is only warned about, never thrown.
     */
    public final void addNeighborForWaypoints(String waypointId1, String waypointId2) {
        Waypoint waypoint1;
        Waypoint waypoint2;

        if (waypointId1.toLowerCase().contains("vo")) {
            waypoint1 = findOutdoorWaypointWithId(waypointId1);
            waypoint2 = findOutdoorWaypointWithId(waypointId2);
        } else {
            waypoint1 = findWaypointWithId(waypointId1);
            waypoint2 = findWaypointWithId(waypointId2);
        }

        if (waypoint1 == null || waypoint2 == null) {
            BaseLogger.logWarn(String.format("Could not add neighbor waypoints (%s--%s)", waypointId1, waypointId2));
        } else {
            // Links both ways, using the resolved waypoints' own ids as keys.
            addNeighborForWaypointWithId(waypoint1.getId(), waypoint2);
            addNeighborForWaypointWithId(waypoint2.getId(), waypoint1);
        }
    }

    public final void addOutdoorBuilding(MapOutdoorBuilding building) {
        outdoorBuildings.put(building.getId(), building);
    }

    /**
     * Convenience overload with default turn-by-turn options.
     */
    public final List<MapDirectionStep> createTurnByTurnDirectionsForWaypath(Waypath waypath, CustomMapInfo customMapInfo) throws Exception {
        return createTurnByTurnDirectionsForWaypath(waypath, customMapInfo, new TurnByTurnDirectionOptions());
    }

    public final List<MapDirectionStep> createTurnByTurnDirectionsForWaypath(Waypath waypath, CustomMapInfo customMapInfo, TurnByTurnDirectionOptions turnByTurnDirectionOptions) throws Exception {
        // Checked before any work, so a path of 0, 1 or 2 waypoints always throws.
        if (waypath.getWaypoints().size() < 3) {
            throw new Exception("There are not enough waypoints in your path to create turn by turn directions. There must be at least 3 waypoints.");
        }

        try {
            // A new WayfindingAlgorithm over this map is built for each call; errors are logged
            // and rethrown.
            WayfindingAlgorithm wayfindingAlgorithm = new WayfindingAlgorithm(this);
            return wayfindingAlgorithm.buildTurnByTurnDirectionsWithWaypath(waypath, customMapInfo, turnByTurnDirectionOptions);
        } catch (Exception e) {
            BaseLogger.logError(String.format("Error finding turn by turn: %s", e));
            throw e;
        }
    }

    /**
     * Runs synchronously on the caller's thread; the outcome goes to the delegate instead of being
     * thrown.
     */
    public final void createTurnByTurnDirectionsForWaypath(Waypath waypath, CustomMapInfo customMapInfo, TurnByTurnDirectionOptions turnByTurnDirectionOptions, WayfindingDelegate delegate) {

        try {
            delegate.didFinishCreatingTurnByTurnDirections(createTurnByTurnDirectionsForWaypath(waypath, customMapInfo, turnByTurnDirectionOptions));
        } catch (Exception e) {
            BaseLogger.logError(String.format("Error finding turn by turn: %s", e));
            delegate.didFailToCreateTurnByTurnDirectionsWithError(e);
        }
    }

    /**
     * Returns null when no outdoor floor has the given id.
     */
    public final Waypoint findClosestOutdoorWaypoint(LatLng coordinate, String floorId) {
        MapOutdoorBuildingFloor outdoorBuildingFloor = findOutdoorFloorWithId(floorId);

        if (outdoorBuildingFloor != null) {
            return outdoorBuildingFloor.findClosestWaypoint(coordinate);
        }

        return null;
    }

    /**
     * Returns null when no indoor floor has the given id.
     */
    public final Waypoint findClosestWaypoint(LatLng coordinate, String floorId) {
        MapBuildingFloor buildingFloor = findFloorWithId(floorId);

        if (buildingFloor != null) {
            return buildingFloor.findClosestWaypoint(coordinate);
        }

        return null;
    }

    /**
     * Returns the first building's match. Buildings sit in a HashMap, so if two buildings share a
     * floor id, which one is found is unspecified.
     */
    public final MapBuildingFloor findFloorWithId(String floorId) {
        for (MapBuilding building: buildings.values()) {
            MapBuildingFloor floor = building.getFloorWithId(floorId);

            if (floor != null) {
                return floor;
            }
        }

        return null;
    }

    public final MapOutdoorBuildingFloor findOutdoorFloorWithId(String floorId) {
        for (MapOutdoorBuilding building: outdoorBuildings.values()) {
            MapOutdoorBuildingFloor floor = building.getFloorWithId(floorId);

            if (floor != null) {
                return floor;
            }
        }

        return null;
    }

    /**
     * Linear search over every outdoor floor; returns null if no floor has the id.
     */
    public final Waypoint findOutdoorWaypointWithId(String waypointId) {
        for (MapOutdoorBuilding building: outdoorBuildings.values()) {
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                Waypoint waypoint = floor.getWaypointWithId(waypointId);

                if (waypoint != null)
                    return waypoint;
            }
        }

        return null;
    }

    /**
     * Synchronized because each call rewrites the shared graph's edge collections before
     * searching. Runs a full Dijkstra from the source over every reachable node, then reads the
     * path to the target. Errors are logged and rethrown.
     */
    public final synchronized Waypath findWaypathBetweenWaypoints(Waypoint sourceWaypoint, Waypoint targetWaypoint, WayfindingOptions wayfindingOptions) {
        try {

            // Update the graph edges based on wayfinding options
            if (wayfindingOptions == null) {
                // A null options argument is replaced with WayfindingOptions(true, false).
                wayfindingOptions = new WayfindingOptions(true, false);
            }
            // Both transition collections are removed first, so transitions enabled by an earlier
            // call's options are dropped before this call adds its own.
            graph.edges.removeEdgeCollection(graph.elevatorTransitionEdges);
            graph.edges.removeEdgeCollection(graph.stairTransitionEdges);
            if (wayfindingOptions.elevatorsEnabled()) {
                graph.edges.addEdgeCollection(graph.elevatorTransitionEdges);
                graph.edges.addEdgeCollection(graph.elevatorEdges);
            }
            if (wayfindingOptions.stairsEnabled()) {
                graph.edges.addEdgeCollection(graph.stairTransitionEdges);
                graph.edges.addEdgeCollection(graph.stairEdges);
            }

            // A new finder with empty state is built for each call, so no distances or
            // predecessors survive from earlier searches.
            ShortestPathFinder finder = new ShortestPathFinder(graph);
            String sourceId = sourceWaypoint.getId();
            finder.settled = new HashSet<>();
            finder.unsettled = new HashSet<>();
            finder.distances = new HashMap<>();
            finder.previous = new HashMap<>();
            // The source starts at distance 0 and is the only unsettled node, so the loop spreads
            // outward from it.
            finder.distances.put(sourceId, 0.0);
            finder.unsettled.add(sourceId);
            // Dijkstra: settle the closest unsettled node until none are left
            while (finder.unsettled.size() > 0) {
                String node = finder.closestNode(finder.unsettled);
                finder.settled.add(node);
                finder.unsettled.remove(node);
                finder.relax(node);
            }

            // The search doesn't stop at the target; the path to it is read only after every
            // reachable node is settled.
            LinkedList<Waypoint> shortestPath = finder.pathTo(targetWaypoint);
            String description = String.format("The shortest path is %s", shortestPath);
            BaseLogger.logDebug(description);
            return new Waypath(shortestPath);
        } catch (Exception e) {
            String description = String.format("An error occurred while finding a waypath: %s", e.getLocalizedMessage());
            BaseLogger.logError(description);
            throw e;
        }
    }

    /**
     * Returns at once; the search runs in WaypathFindTask on a new thread created for each call.
     * That task goes through this instance, so concurrent requests wait on the synchronized
     * search.
     */
    public final void findWaypathBetweenWaypoints(Waypoint sourceWaypoint, Waypoint targetWaypoint, WayfindingOptions wayfindingOptions, WayfindingDelegate wayfindingDelegate, VMDCallback handler) {
        WaypathFindTask task = new WaypathFindTask(this, sourceWaypoint, targetWaypoint, wayfindingOptions, wayfindingDelegate, handler);
        Thread thread = new Thread(task);
        thread.start();
    }

    /**
     * Linear search over every indoor floor; returns null if no floor has the id.
     */
    public final Waypoint findWaypointWithId(String waypointId) {
        for (MapBuilding building: buildings.values()) {
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                Waypoint waypoint = floor.getWaypointWithId(waypointId);

                if (waypoint != null)
                    return waypoint;
            }
        }

        return null;
    }

    /* Accessors */

    public final LatLngBounds getBounds() {
        return bounds;
    }

    public final MapBuilding getBuildingWithId(String buildingId) {
        return buildings.get(buildingId);
    }

    /**
     * Returns the live map, so changes through it affect lookups and later graph builds.
     */
    public final java.util.Map<String, MapBuilding> getBuildings() {
        return buildings;
    }

    public final LatLng getCenterPoint() {
        return centerPoint;
    }

    public final List<LatLng> getCoordinates() {
        return coordinates;
    }

    public final float getInitialBearing() {
        return initialBearing;
    }

    public final float getInitialZoom() {
        return initialZoom;
    }

    /**
     * Returns the stored list itself, so changing it changes the neighbor table. A waypoint with
     * no entry gets an immutable empty list.
     */
    public final List<Waypoint> getNeighborsForWaypointWithId(String waypointId) {
        if (neighborsByWaypointId.containsKey(waypointId)) {
            return neighborsByWaypointId.get(waypointId);
        }
        return Collections.emptyList();
    }

    public final MapOutdoorBuilding getOutdoorBuildingWithId(String buildingId) {
        return outdoorBuildings.get(buildingId);
    }

    public final java.util.Map<String, MapOutdoorBuilding> getOutdoorBuildings() {
        return outdoorBuildings;
    }

    /**
     * Returns the same bounds field as getBounds.
     */
    public final LatLngBounds getVenueBounds() {
        return bounds;
    }

    public final String getVenueId() {
        return venueId;
    }

    public final void labelWaypoints() {
        labelWaypoints(new WaypointLabelOptions());
    }

    /**
     * Indoor floors are labeled first, then outdoor ones, waypoint by waypoint. Because the
     * triaged flag lets the first claim win, this visiting order decides which label a contested
     * waypoint keeps.
     */
    public final void labelWaypoints(WaypointLabelOptions options) {
        for (MapBuilding building: buildings.values()) {
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                for (Waypoint waypoint: floor.getWaypoints()) {
                    labelWaypoint(waypoint, options, floor);
                }
            }
        }

        for (MapOutdoorBuilding building: outdoorBuildings.values()) {
            for (BaseMapBuildingFloor floor: building.getFloors().values()) {
                for (Waypoint waypoint: floor.getWaypoints()) {
                    labelWaypoint(waypoint, options, floor);
                }
            }
        }
    }

    public final void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public final void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public final void setCoordinates(List<LatLng> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Replaces the graph that findWaypathBetweenWaypoints searches and whose edge sets it
     * rewrites.
     */
    public final void setGraph(WaypointGraph graph) {
        this.graph = graph;
    }

    public final void setInitialBearing(float initialBearing) {
        this.initialBearing = initialBearing;
    }

    public final void setInitialZoom(float initialZoom) {
        this.initialZoom = initialZoom;
    }

    public final void setVenueId(String venueId) {
        this.venueId = venueId;
    }

}
