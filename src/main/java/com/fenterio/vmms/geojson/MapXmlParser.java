/*
 * Reads a venue map XML document with SAX and writes what it finds into the Map given to the
 * constructor, while a MapData created per document collects named coordinate points. Boolean
 * flags record which block is open, set in startElement from an element's name or its dc:type
 * attribute and cleared in endElement. The current building, floor and unit fields carry context
 * from outer to inner elements. Element text accumulates in a shared buffer that endElement reads
 * and then empties. Destination nodes and path edges are looked up through the map, so they only
 * attach to buildings, floors, units and waypoints the map already holds, such as those the JSON
 * floor list adds.
 */
package com.fenterio.vmms.geojson;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuilding;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuilding;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.enums.MapUnitType;
import com.fenterio.vmms.wayfinding.enums.WaypointType;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.fenterio.vmms.geometry.point.Toggle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

public class MapXmlParser extends DefaultHandler2 {
    /**
     * Filled by characters and emptied at the end of every element, so at an end tag it holds the
     * text received since the previous end tag.
     */
    private StringBuilder textBuffer = new StringBuilder();
	/**
	 * Lookup context: set when a floorNodes, unitNodes, buildingPaths or floorPaths element starts
	 * and set back to null when that element ends.
	 */
	private MapBuilding currentBuilding;
	private MapOutdoorBuilding currentOutdoorBuilding;
	private MapBuildingFloor currentFloor;
	private MapOutdoorBuildingFloor currentOutdoorFloor;
	private MapUnit currentUnit;

    /**
     * Replaced by a new instance in startDocument and returned by parse; holds the points of the
     * coordinate and bounds blocks keyed by their dc:type.
     */
    private MapData result;
    /**
     * Block flags; each is set by a start tag and cleared by the matching end tag in endElement.
     */
    private boolean inBoundsBlock;
    private boolean inCoordinates;
    private boolean inBuildingBoundingBox;
	private boolean inSvgTransform;
	private boolean inZoomLevel;
	private boolean inDestNodeList;
	private boolean inUnitNode;
	private boolean inFloorNodes;
	private boolean inPathList;
	private boolean inFloorPaths;
	private boolean inBuildingPaths;
    /**
     * Filled from "NE Corner" and "SW Corner" points; the center and bounds are set only once both
     * are non-null.
     */
    private LatLng northEastCorner;
    private LatLng southWestCorner;
    private Map map;
    /**
     * When getValue() is true, destination nodes are not linked to units and path edges are not
     * added.
     */
    private Toggle skipPathFind;

    public MapXmlParser() {}

    /**
     * The map is changed in place as elements arrive.
     */
    public MapXmlParser(Map map, Toggle skipPathFind) {
		this.map = map;
		this.skipPathFind = skipPathFind;
	}

	/**
	 * Replaces only the literal `&amp;` and `&quot;` sequences still left in the text after the
	 * SAX parser has decoded it.
	 */
	private static String unescapeXml(String text) {
        // `&amp;` is replaced first, so "&amp;quot;" becomes "&quot;" and then a plain double
        // quote.
        String unescaped = text.replace("&amp;", "&").replace("&quot;", "\"");
        unescaped.trim();

        return unescaped;
    }

    @SneakyThrows
    public final MapData parse(InputStream xml) {
        SAXParserFactory saxFactory = SAXParserFactory.newInstance();
        try {
            SAXParser sax = saxFactory.newSAXParser();
            XMLReader xmlReader = sax.getXMLReader();
            try {
                // If the reader rejects the first feature, the second is not attempted and parsing
                // continues with the reader's defaults.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // the parser does not support turning these features off
            }
            xmlReader.setContentHandler(this);
            // Registering this object as lexical handler as well is possible because
            // DefaultHandler2 implements LexicalHandler.
            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", this);
            xmlReader.parse(new InputSource(xml));
        } catch (IOException e) {
            throw new Exception("File error", e);
        } catch (ParserConfigurationException e) {
            throw new Exception("XML Parser problem", e);
        } catch (SAXException e) {
            throw new Exception("SVG parse error: " + e.getMessage(), e);
        }
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // SAX may deliver one text node in several calls, so text is appended rather than
        // assigned.
        textBuffer.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // The rdf:Description end tag closes only the first open block in this order: coordinates,
        // bounds, destination node list, then path list.
        if (qName.equals("rdf:Description") && inCoordinates) {
            inCoordinates = false;
        } else if (qName.equals("rdf:Description") && inBoundsBlock) {
            inBoundsBlock = false;
            
            if (this.northEastCorner != null && this.southWestCorner != null) {
                // Center is the mean of the two corners, e.g. NE (40.0, -73.0) and SW (39.0,
                // -75.0) give (39.5, -74.0).
                double centerLatitude = (this.northEastCorner.latitude + this.southWestCorner.latitude) / 2.0;
                double centerLongitude = (this.northEastCorner.longitude + this.southWestCorner.longitude) / 2.0;
                
                this.map.setCenterPoint(new LatLng(centerLatitude, centerLongitude));
                this.map.setBounds(new LatLngBounds(this.northEastCorner, this.southWestCorner));
            }
            
        } else if (qName.equals("lokfp:floorPaths") && inFloorPaths) {
        	// Leaving a floor's paths drops both floor references so later path elements are not
        	// added to it.
        	this.inFloorPaths = false;
			this.currentFloor = null;
			this.currentOutdoorFloor = null;
        } else if (qName.equals("lokfp:buildingPaths") && inBuildingPaths) {
        	this.inBuildingPaths = false;
			this.currentBuilding = null;
			this.currentOutdoorBuilding = null;
        } else if (qName.equals("lokfp:transform") && inSvgTransform) {
			// The bearing is reset to 0 first, so a transform without rotate(...) leaves 0; with
			// several rotate(...) groups the last one wins, e.g. "translate(10 5) rotate(12.5)"
			// gives 12.5.
			this.map.setInitialBearing(0.0f);
            inSvgTransform = false;
            
            String transformText = textBuffer.toString().trim();
            
            try {

                    Pattern p = Pattern.compile("rotate\\((.*?)\\)");
                    Matcher m = p.matcher(transformText);
                    while (m.find()) {
                        String rotation = m.group(1);
						this.map.setInitialBearing(Float.parseFloat(rotation));
                    }
                
            } catch (Exception ex) {
            	// On a parse failure the bearing keeps 0 or the value of an earlier match.
            	BaseLogger.logWarn(String.format("Could not determine initial rotation: %s", ex));
            }
		} else if (qName.equals("lokfp:boundingBox") && inBuildingBoundingBox) {
            inBuildingBoundingBox = false;		
			
            String boundingBoxText = textBuffer.toString().trim();
            
			if (!boundingBoxText.isEmpty()) {
				
				// Splits on single spaces, so values separated by more than one space produce
				// empty entries.
				String[] coords = boundingBoxText.split(" ");
				
				// the four values are only validated, not stored
				Float.parseFloat(coords[0]);
				Float.parseFloat(coords[1]);
				Float.parseFloat(coords[2]);
				Float.parseFloat(coords[3]);
				
			}
		} else if (qName.equals("lokfp:jsonfloorList")) { 
            // Handled at every jsonfloorList end tag, with no block flag. The expected shape is
            // {"venue":{"buildings":{id:{"name":..,"floors":{id:{"name":..}}}}}}.
            String floorListJson = unescapeXml(this.textBuffer.toString());
            
			try {
				JSONObject json = new JSONObject(floorListJson);
				
				JSONObject venueJson = json.getJSONObject("venue");
				JSONObject buildingsJson = venueJson.getJSONObject("buildings");
	
				Iterator<?> buildings = buildingsJson.keys();
	
				while(buildings.hasNext()){
					String building = (String) buildings.next();
					
					// The key "venue_outdoors", in any letter case, becomes an outdoor building;
					// every other key becomes an indoor building.
					if (building.equalsIgnoreCase("venue_outdoors")) {
						
						if(buildingsJson.get(building) instanceof JSONObject){ 
	
							String buildingName = ((JSONObject)buildingsJson.get(building)).getString("name");
	
							// An existing building or floor with the same id is reused, so
							// repeated ids do not add duplicates.
							MapOutdoorBuilding buildingObj = this.map.getOutdoorBuildingWithId(building);
							if (buildingObj == null) {
								buildingObj = new MapOutdoorBuilding(building, buildingName);
								this.map.addOutdoorBuilding(buildingObj);
							}
	
							JSONObject floorsJson = ((JSONObject) buildingsJson.get(building)).getJSONObject("floors");
							Iterator<?> floors = floorsJson.keys();
					
							while (floors.hasNext()) {
								String floor = (String) floors.next();
								
								// Entries whose value is not a JSON object are skipped.
								if(floorsJson.get(floor) instanceof JSONObject){ 
									String floorName = ((JSONObject)floorsJson.get(floor)).getString("name");
									
									if (buildingObj.getFloorWithId(floor) == null) {
										buildingObj.addFloor(new MapOutdoorBuildingFloor(floor, floorName));
									}
									
								}							
							}
							
						}
					
					} else {
					
						if(buildingsJson.get(building) instanceof JSONObject){ 
	
							String buildingName = ((JSONObject)buildingsJson.get(building)).getString("name");
	
							MapBuilding buildingObj = this.map.getBuildingWithId(building);
							if (buildingObj == null) {
								buildingObj = new MapBuilding(building, buildingName);
								this.map.addBuilding(buildingObj);
							}
	
							JSONObject floorsJson = ((JSONObject) buildingsJson.get(building)).getJSONObject("floors");
							Iterator<?> floors = floorsJson.keys();
					
							while (floors.hasNext()) {
								String floor = (String) floors.next();
								
								if(floorsJson.get(floor) instanceof JSONObject){ 
									String floorName = ((JSONObject)floorsJson.get(floor)).getString("name");
	
									if (buildingObj.getFloorWithId(floor) == null) {
										buildingObj.addFloor(new MapBuildingFloor(floor, floorName));
									}
								}							
							}
							
						}
					
					}
				}
			
			} catch (JSONException err){
				// Buildings and floors added before the error stay on the map.
				BaseLogger.logError(err.getMessage());
			}
				    
		} else if (qName.equals("lokfp:zoomLevel") && inZoomLevel) {
			inZoomLevel = false;
			
			try {
				
				String zoomText = unescapeXml(this.textBuffer.toString());
				// Every character other than a digit or a decimal point is dropped before parsing,
				// so "z18" gives 18. Text that leaves no valid number falls back to zoom 17.
				zoomText = zoomText.replaceAll("[^\\d.]","");
				
				float zoomLevel = Float.parseFloat(zoomText);
				
				this.map.setInitialZoom(zoomLevel);
			} catch (Exception ex) {
				this.map.setInitialZoom(17.0f);
			}

        } else if (qName.equals("lokfp:unitNodes") && inUnitNode) {
        	this.inUnitNode = false;
        	// The unit is dropped so following destNode elements outside a unitNodes block are not
        	// attached to it.
        	this.currentUnit = null;
        } else if (qName.equals("lokfp:floorNodes") && inFloorNodes) {
        	this.inFloorNodes = false;
        	this.currentFloor = null;
        	this.currentOutdoorFloor = null;  	
        } else if (qName.equals("rdf:Description") && inDestNodeList) {
            inDestNodeList = false;
        } else if (qName.equals("rdf:Description") && inPathList && !(inFloorPaths || inBuildingPaths)) {
        	this.inPathList = false;
        }
        
        // Runs after every end tag, matched or not, so text never carries over past the next
        // closing element.
        this.textBuffer.delete(0, this.textBuffer.length());
    }

    @Override
    public void startDocument() {
        // Only the MapData is recreated; the map and the block flags keep their state across
        // documents.
        result = new MapData();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
    	
    	// Logs every start tag with its namespace, local name and qualified name.
    	BaseLogger.logVerbose(String.format("%s,%s,%s", uri, localName, qName));
    	
        // Descriptions with an unrecognized dc:type or no dc:type open no block.
        if (qName.equals("rdf:Description") && attributes.getValue("dc:type") != null) {
            if (attributes.getValue("dc:type").equals("Google Coordinates")) {
                inCoordinates = true;
            } else if (attributes.getValue("dc:type").equals("Google Bounding Box Coordinates")) {
                inBoundsBlock = true;
            } else if (attributes.getValue("dc:type").equals("Google SVG Transform")) {
                inSvgTransform = true;
            } else if (attributes.getValue("dc:type").equals("Google Building Bounding Box")) {
            	inBuildingBoundingBox = true;
            } else if (attributes.getValue("dc:type").equals("Google Placement Zoom Level")) {
            	inZoomLevel = true;
            } else if (attributes.getValue("dc:type").equals("Venue Building Floor Unit Destination Node List")) {
				inDestNodeList = true;
			} else if (attributes.getValue("dc:type").equals("Venue Building Floor Path List")) {
				inPathList = true;
			}
		} else if (qName.equals("geo:Point")) {
            String pointType = attributes.getValue("dc:type");
            // The point is built for every geo:Point but is stored only inside a bounds or
            // coordinates block.
            LatLng point = new LatLng(Double.parseDouble(attributes.getValue("geo:lat")), Double.parseDouble(attributes.getValue("geo:long")));
            if (inBoundsBlock) {
                result.data.put(pointType, point);
                
                // Corners fall back to 0 if the coordinates cannot be parsed again here.
                double latD = 0;
                double lonD = 0;
                
                try {

                	String latS = attributes.getValue("geo:lat");
                	String lonS = attributes.getValue("geo:long");
				
					latD = Double.parseDouble(latS);
					lonD = Double.parseDouble(lonS);
					
                } catch (Exception ex) {
                    BaseLogger.logWarn("Unable to create bounds with error: " + ex.getLocalizedMessage());
                }
                
                if (pointType.equals("NE Corner")) {
                    northEastCorner = new LatLng(latD, lonD);
                } else if (pointType.equals("SW Corner")) {
                    southWestCorner = new LatLng(latD, lonD);
                }
                
            } else if (inCoordinates) {
                result.data.put(pointType, point);
            }
        } else if (qName.equals("lokfp:floorNodes") && inDestNodeList) {
        	inFloorNodes = true;
        	
        	if (attributes.getValue("rdf:about") != null) {
        		// The id is looked up among both indoor and outdoor floors; either result may be
        		// null.
        		this.currentFloor = this.map.findFloorWithId(attributes.getValue("rdf:about"));
        		this.currentOutdoorFloor = this.map.findOutdoorFloorWithId(attributes.getValue("rdf:about"));
        	}
        } else if (qName.equals("lokfp:unitNodes") && inFloorNodes) {
    		this.inUnitNode = true;
			
			// Reset so a unit found for an earlier unitNodes element is not reused when this
			// lookup fails.
			this.currentUnit = null;	
			
			if (this.currentFloor != null && attributes.getValue("rdf:about") != null) {
        		this.currentUnit = this.currentFloor.getMapUnit(attributes.getValue("rdf:about"));	
        	}
			
        	if (this.currentOutdoorFloor != null && attributes.getValue("rdf:about") != null) {
        		// When both floors are set, the outdoor floor's result replaces the indoor one,
        		// even if it is null.
        		this.currentUnit = this.currentOutdoorFloor.getMapUnit(attributes.getValue("rdf:about"));	
        	}	
        	
        	BaseLogger.logDebug(String.format("%s current unit node for '%s'.", (this.currentUnit != null) ? "Successfully retrieved" : "Failed to retrieve", attributes.getValue("rdf:about")));
			
		} else if (qName.equals("lokfp:destNode") && inUnitNode) {
			
			// Waypoints are linked to units only while `skipPathFind` is false, and only when a unit
			// was found for the enclosing `unitNodes`.
			if (!this.skipPathFind.getValue() && this.currentUnit != null && attributes.getValue("rdf:about") != null) {			
				
	        	Waypoint currentWaypoint = null;
	        	
	        	// Ids containing "vo" in any letter case are looked up as outdoor waypoints; all
	        	// others as indoor waypoints.
	        	if (attributes.getValue("rdf:about").toLowerCase().contains("vo")) {
	        		currentWaypoint = this.map.findOutdoorWaypointWithId(attributes.getValue("rdf:about"));
	        	} else {
	        		currentWaypoint = this.map.findWaypointWithId(attributes.getValue("rdf:about"));
	        	}
	        	
	        	BaseLogger.logDebug(String.format("%s current waypoint for '%s'.", (currentWaypoint != null) ? "Successfully retrieved" : "Failed to retrieve", attributes.getValue("rdf:about")));
	        
	        	if (currentWaypoint != null) {
	        		this.currentUnit.addWayfindingNode(currentWaypoint);
	        		
	        		// if the waypoint is in a room, auto label using it's room name
	        		if (currentWaypoint.getPublicDescription().isEmpty() && !this.currentUnit.getName().isEmpty() && this.currentUnit.getType() != MapUnitType.WALKWAY && (currentWaypoint.getType() == WaypointType.ROOM || currentWaypoint.getType() == WaypointType.NAVIGABLE_ROOM)) {
	        			BaseLogger.logDebug(String.format("Auto-labeling '%s' based on it's unit name: '%s'", currentWaypoint.getId(), this.currentUnit.getName()));
	        			
	        			currentWaypoint.setPublicDescription(this.currentUnit.getName());
	        			currentWaypoint.setCanBeAutolabeled(false);
	        			currentWaypoint.setTriaged(true);
	        		}
	      
	        	} else {
	        		BaseLogger.logWarn(String.format("Invalid unit/destination node: %s", attributes.getValue("rdf:about")));
	        	}
	        }
        
        } else if (qName.equals("lokfp:buildingPaths") && inPathList) {
        	
        	String id = attributes.getValue("rdf:about");
        	
        	if (!id.isEmpty()) {
        		
        		// The id is looked up in both the indoor and outdoor building lists;
        		// inBuildingPaths is set only if one matches, so paths of unknown buildings are
        		// ignored.
        		this.currentBuilding = this.map.getBuildingWithId(id);
    			this.currentOutdoorBuilding = this.map.getOutdoorBuildingWithId(id);
        		
        		if (this.currentBuilding != null || this.currentOutdoorBuilding != null) {
        			this.inBuildingPaths = true;
        		} 
        	}	
        	
        } else if (qName.equals("lokfp:floorPaths") && inBuildingPaths) {
    		
        	String id = attributes.getValue("rdf:about");
        	
        	if (!id.isEmpty()) {
        		
        		// Floors are searched only within the building chosen by the enclosing
        		// buildingPaths element.
        		if (this.currentBuilding != null) {
        			this.currentFloor = this.currentBuilding.getFloorWithId(id);
        		}
        		
        		if (this.currentOutdoorBuilding != null) {
					this.currentOutdoorFloor = this.currentOutdoorBuilding.getFloorWithId(id);
				}
        		
        		if (this.currentFloor != null || this.currentOutdoorFloor != null) {
        			this.inFloorPaths = true;
        		} 
        	}	
        	
		} else if (!this.skipPathFind.getValue() && qName.equals("lokfp:path") && inFloorPaths) {
			// Either node id may be null when the attribute is missing; it is passed on as it is.
			String n1 = attributes.getValue("lokfp:n1");
			String n2 = attributes.getValue("lokfp:n2");
			
			if (this.currentFloor != null) {
        		// The edge goes to each current floor that is set, and both node ids are then
        		// linked as neighbors on the map.
        		this.currentFloor.addEdge(n1, n2);		
        	}
			
        	if (this.currentOutdoorFloor != null) {
        		this.currentOutdoorFloor.addEdge(n1, n2);	
        	}	
        	
        	this.map.addNeighborForWaypoints(n1, n2);
        	
		}
		
        // Passes the start tag on to the DefaultHandler2 implementation after this handler's own
        // processing.
        super.startElement(uri, localName, qName, attributes);
    }

    }
