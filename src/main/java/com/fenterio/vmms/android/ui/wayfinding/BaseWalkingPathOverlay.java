package com.fenterio.vmms.android.ui.wayfinding;

import com.fenterio.vmms.android.map.layers.VenueMapView;
import com.fenterio.vmms.android.annotations.DebugPolyline;
import com.fenterio.vmms.android.annotations.LandmarkAnnotation;
import com.fenterio.vmms.android.annotations.Polyline;
import com.fenterio.vmms.android.annotations.WaypointAnnotation;
import com.fenterio.vmms.android.interfaces.WalkingPathOverlayDelegate;
import com.fenterio.vmms.util.WalkingPathOverlayUtil;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.model.BaseMapBuildingFloor;
import com.fenterio.vmms.vmd.model.Map;
import com.fenterio.vmms.vmd.model.MapBuildingFloor;
import com.fenterio.vmms.vmd.model.MapOutdoorBuildingFloor;
import com.fenterio.vmms.vmd.model.MapUnit;
import com.fenterio.vmms.wayfinding.model.LatLng;
import com.fenterio.vmms.wayfinding.model.LatLngBounds;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.fenterio.vmms.wayfinding.model.MapDirectionStepList;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.WaypathSegment;
import com.fenterio.vmms.wayfinding.model.Waypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Base class for walking path overlay.  Handles the logic for showing/toggling a path on a map.
 * It can also be used to toggle/add markers for a start or ending waypoint and where the user can
 * select a position on the map for the same purpose.
 */
public abstract class BaseWalkingPathOverlay {
  protected static final String MAPBOX_POINTS_LAYER = "com.mapbox.annotations.points";

  protected VenueMapView mapInterface;
  private Map map;
  private Waypoint startingWaypoint = null;
  private Waypoint endingWaypoint = null;
  private Waypath waypath;
  private MapBuildingFloor currentFloor;
  private MapOutdoorBuildingFloor currentOutdoorFloor;
  private Boolean displayAllWaypoints = false;
  private Boolean selectingPoints = false;
  private Boolean highlightSelectedStep = false;
  private List<MapDirectionStep> directions = new ArrayList<>();
  private java.util.Map<String, List<WaypointAnnotation>> waypoints = new HashMap<>();
  private java.util.Map<String, List<DebugPolyline>> paths = new HashMap<>();
  private List<LandmarkAnnotation> currentStepLandmarks = new ArrayList<>();

  private WalkingPathOverlayDelegate delegate;

  public BaseWalkingPathOverlay() {
    // Overrides the field's false default, so new overlays highlight the selected step.
    highlightSelectedStep = true;
  }

  // Convenience method for checking the criteria in which the user can select a waypoint.  Currently does not
  // allow a selection if we are not selecting points or if the starting and ending waypoint is already set.
  private Boolean canSelectWaypoint() {
    // Taps are accepted only while selecting points and while at least one of start or end is
    // still empty.
    if(!selectingPoints) {
      return false;
    } else if (startingWaypoint != null && endingWaypoint != null) {
      return false;
    }

    return true;
  }

  // Draws the debug waypoints and paths for the specified floor.
  private void drawWaypointsForFloor(final BaseMapBuildingFloor floor) {
    // Drawing is skipped while this floor already has debug polylines. This keeps a repeat call
    // from adding a second set. showDebugWaypointsForFloors clears the lists of floors it hides,
    // so a cleared floor is drawn again on its next call. A floor whose waypoints have no
    // neighbors never gets a polyline entry, so its markers are only added while none are drawn.
    if(paths.get(floor.getId()) == null || paths.get(floor.getId()).isEmpty()) {
      BaseLogger.logDebug(String.format(Locale.ENGLISH, "[MAPBOX] Drawing %d waypoints for floor %s", floor.getWaypoints().size(), floor.getId()));
      for (final Waypoint waypoint : floor.getWaypoints()) {
        if(getMap() != null) {
          List<Waypoint> neighbors = getMap().getNeighborsForWaypointWithId(waypoint.getId());
          for (Waypoint neighbor : neighbors) {
            // Each neighbor gets its own two-point polyline from this waypoint to that neighbor.
            List<LatLng> latLngs = new ArrayList<LatLng>() {{
              add(waypoint.getLocation());
              add(neighbor.getLocation());
            }};

            DebugPolyline pathAnnotation = new DebugPolyline(latLngs, floor.getId());
            mapInterface.addPolyline(pathAnnotation);

            if(!paths.containsKey(floor.getId())) {
              paths.put(floor.getId(), new ArrayList<DebugPolyline>());
            }

            paths.get(floor.getId()).add(pathAnnotation);
          }
        } else {
          BaseLogger.logWarn("The required Map object that contains map/wayfinding data is null.Ensure you called setupMap before doing anything else with the map.");
        }
      }

      if(waypoints.get(floor.getId()) == null || waypoints.get(floor.getId()).isEmpty()) {
        for (final Waypoint waypoint : floor.getWaypoints()) {
          // Markers are filed under the waypoint's own floor id, while the polylines above are filed
          // under the id of the floor passed in. Removal in showDebugWaypointsForFloors looks each
          // map up by key, so both ids must match the floor lists it receives.
          String mapFloorIdentifier = waypoint.getMapFloor().getId();
          WaypointAnnotation debugMarker = new WaypointAnnotation();
          debugMarker.setTitle(waypoint.getDescription());
          debugMarker.setPosition(waypoint.getLocation());
          debugMarker.setWaypoint(waypoint);

          mapInterface.addAnnotation(debugMarker);
          List<WaypointAnnotation> waypointsForFloor = waypoints.get(mapFloorIdentifier);
          if(waypointsForFloor == null) {
            waypointsForFloor = new ArrayList<>();
            waypoints.put(mapFloorIdentifier, waypointsForFloor);
          }
          waypointsForFloor.add(debugMarker);
        }
      }
    }
  }

  // Sets the starting waypoint if it hasn't been set yet, or else sets the ending waypoint.  It will not
  // set the ending waypoint if the ending waypoint is the same identifier as the starting waypoint.
  private void selectWaypoint(Waypoint waypoint) {
    // Once both waypoints are set, further calls change nothing. Only reset or the setters clear
    // them.
    if(startingWaypoint == null) {
      BaseLogger.logInfo(String.format(Locale.ENGLISH, "Set start waypoint to %s", waypoint.getName()));
      setStartingWaypoint(waypoint);
    } else if(endingWaypoint == null) {
      // Choosing the start waypoint again as the end does nothing, so start and end always have
      // different ids.
      if(!waypoint.getId().equals(startingWaypoint.getId())) {
        BaseLogger.logInfo(String.format(Locale.ENGLISH, "Set end waypoint to %s", waypoint.getName()));
        setEndingWaypoint(waypoint);
      }
    }
  }

  /**
   * Finds the closest waypoint on the current floor from the given coordinates and selects it
   * as the starting or ending waypoint.
   *
   * @param coordinate The coordinate that was tapped.
   */
  public void didTapAtCoordinate(LatLng coordinate) {
    if(!canSelectWaypoint()) {
      return;
    }

    // Needs map and currentFloor to be set before taps arrive. Only waypoints on the current floor
    // are searched.
    Waypoint waypoint = map.findClosestWaypoint(coordinate, currentFloor.getId());
    selectWaypoint(waypoint);
  }

  /**
   * Finds the closest destination waypoint of the specified map unit and selects it as the
   * starting or ending waypoint.
   *
   * @param mapUnit The map unit that was tapped.
   * @param coordinate The coordinate that was tapped on the map unit.
   */
  public void didTapUnitAtLocation(MapUnit mapUnit, LatLng coordinate) {
    if(!canSelectWaypoint()) {
      return;
    }

    Waypoint waypoint = WalkingPathOverlayUtil.findClosestDestinationWaypointInList(coordinate, mapUnit.getWayfindingNodes());
    // A null result means the unit gave no destination waypoint, and the tap is ignored.
    if(waypoint != null) {
      selectWaypoint(waypoint);
    }
  }

  /**
   * Attempts to move the camera/to display the specified LatLngBounds if it is valid.
   *
   * @param bounds The bounds to try and fix.
   * @param bearing The bearing to display it at.
   */
  public void fixCamera(LatLngBounds bounds, float bearing, boolean animated) {
    // Invalid bounds, such as from a path with no segment on the floor, leave the camera
    // unchanged.
    if(bounds.isValid()) {
      float zoom = WalkingPathOverlayUtil.getBoundsZoomLevel(bounds, mapInterface.getMapWidth(), mapInterface.getMapHeight());
      // The camera centers on the midpoint of the corners.
      LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2.0,
              (bounds.northeast.longitude + bounds.southwest.longitude) / 2.0);
      mapInterface.animateCamera(center, zoom, bearing, animated);
    } else {
      BaseLogger.logDebug("Could not move camera because bounds were not valid.  More than likely, there is no waypath/segment on the given floor.");
    }
  }

  /**
   * Calculates the bounds of the specified WaypathSegment and moves the camera
   * to zoom in on that area of the segment.
   *
   * @param segment The segment to fix the camera to.
   * @param bearing The bearing to display it at.
   */
  public void fixCameraToSegment(WaypathSegment segment, float bearing) {
    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Fixing camera to segment %s", segment));
    LatLngBounds bounds = WalkingPathOverlayUtil.boundsForSegment(segment);
    // The center is the midpoint of the two corners: a north-east latitude of 10 and a south-west
    // latitude of 8 give 9.
    float centerLat = (float)(bounds.northeast.latitude + bounds.southwest.latitude) / 2.0f;
    float centerLong = (float)(bounds.northeast.longitude + bounds.southwest.longitude) / 2.0f;
    LatLng center = new LatLng(centerLat, centerLong);

    // The corners are rotated about the center by the bearing, so the zoom level is computed for
    // the box as it will appear on the rotated camera.
    LatLng northEast = WalkingPathOverlayUtil.rotateCoordinate(bounds.northeast, center, bearing);
    LatLng southwest = WalkingPathOverlayUtil.rotateCoordinate(bounds.southwest, center, bearing);

    bounds = new LatLngBounds(northEast, southwest);
    // The map's maximum zoom level caps the zoom calculation.
    float zoomLevel = WalkingPathOverlayUtil.getBoundsZoomLevel(bounds, mapInterface.getMapWidth(), mapInterface.getMapHeight(), mapInterface.getMaxZoomLevel());
    BaseLogger.logDebug(String.format(Locale.ENGLISH, "Fix camera to segment has zoom of %f, map width = %d, mapHeight = %d", zoomLevel, mapInterface.getMapWidth(), mapInterface.getMapHeight()));
    // Zoom out one level from the level that just fits the rotated bounds.
    mapInterface.animateCamera(center, (zoomLevel - 1.0f), bearing, true);
  }

  /**
   * Calculates the bounds of the waypath that was set by calling
   * {@link #setWaypath(Waypath)} on the current floor and moves the camera to that area of the map.
   */
  public void fixCameraToWaypath() {
    if(getWaypath() == null) {
      return;
    }

    // Needs getCurrentFloor() and getMap() to be set once a waypath exists.
    fixCamera(WalkingPathOverlayUtil.boundsForWaypath(getWaypath(), getCurrentFloor().getId()), getMap().getInitialBearing(), true);
  }

  /**
   * Retrieves a map with the map building floors of the waypath section that shares the floor number
   * of the specified floor.
   *
   * @param floor The floor to retrieve all active waypaths/segments for.
   * @return A map containing the indoor floors under the "indoor", while the outdoor floors are
   * under the "outdoor" key in the map.
   */
  public java.util.Map<String, Collection<? extends BaseMapBuildingFloor>> getActiveFloorsForFloor(BaseMapBuildingFloor floor) {
    final java.util.Map<String, MapBuildingFloor> floors = new HashMap<>();
    final java.util.Map<String, MapOutdoorBuildingFloor> outdoorFloors = new HashMap<>();

    // The floor passed in is always included, even if the path never reaches it. Anything that is
    // not a MapBuildingFloor is cast as an outdoor floor.
    if(floor instanceof MapBuildingFloor) {
      floors.put(floor.getId(), (MapBuildingFloor)floor);
    } else {
      outdoorFloors.put(floor.getId(), (MapOutdoorBuildingFloor)floor);
    }

    boolean inSection = false;
    // Walks the path in order and collects floors only from the first run of waypoints on this
    // floor number. The loop stops at the first waypoint on another number after that run. With
    // floor numbers 1,1,2,2,1 and floor number 2, only the third and fourth waypoints count, and a
    // later return to number 2 is ignored. If no waypoint matches, only the floor passed in is
    // returned.
    for(Waypoint waypoint : waypath.getWaypoints()) {
      if(waypoint.getMapFloor().getFloorNumber() == floor.getFloorNumber()) {
        inSection = true;
      }

      if(inSection == false) {
        continue;
      }

      if(waypoint.getMapFloor().getFloorNumber() != floor.getFloorNumber()) {
        break;
      }

      String id = waypoint.getMapFloor().getId();
      if(waypoint.getMapFloor() instanceof MapBuildingFloor) {
        // Both maps are keyed by floor id, so a floor reached by many waypoints appears once.
        // Indoor keeps the first instance seen; outdoor keeps the last.
        if(!floors.containsKey(id)) {
          floors.put(id, (MapBuildingFloor)waypoint.getMapFloor());
        }
      } else {
        outdoorFloors.put(id, (MapOutdoorBuildingFloor)waypoint.getMapFloor());
      }
    }

    // Callers read the results under the keys "indoor" and "outdoor". The values are the views
    // returned by HashMap.values(), not copies.
    return new HashMap<String, Collection<? extends BaseMapBuildingFloor>>() {{
      put("indoor", floors.values());
      put("outdoor", outdoorFloors.values());
    }};
  }

  public MapBuildingFloor getCurrentFloor() {
    return currentFloor;
  }

  public MapOutdoorBuildingFloor getCurrentOutdoorFloor() {
    return currentOutdoorFloor;
  }

  public List<LandmarkAnnotation> getCurrentStepLandmarks() {
    return currentStepLandmarks;
  }

  public WalkingPathOverlayDelegate getDelegate() {
    return delegate;
  }

  public List<MapDirectionStep> getDirections() {
    return directions;
  }

  public Boolean getDisplayAllWaypoints() {
    return displayAllWaypoints;
  }

  public Waypoint getEndingWaypoint() {
    return endingWaypoint;
  }

  public Boolean getHighlightSelectedStep() {
    return highlightSelectedStep;
  }

  public Map getMap() {
    return map;
  }

  /**
   * Returns the live map, so changes made through it affect what showDebugWaypointsForFloors
   * removes and redraws.
   */
  public java.util.Map<String, List<DebugPolyline>> getPaths() {
    return paths;
  }

  public Waypoint getStartingWaypoint() {
    return startingWaypoint;
  }

  public Waypath getWaypath() {
    return waypath;
  }

  public java.util.Map<String, List<WaypointAnnotation>> getWaypoints() {
    return waypoints;
  }

  public Boolean isSelectingPoints() {
    return selectingPoints;
  }

  /**
   * Subclasses should implement this to actually display the path.
   */
  public abstract void loadPathData();

  /**
   * Calls {@link #onSegmentSelected(WaypathSegment, boolean)} with the boolean set to true.
   */
  public void onSegmentSelected(WaypathSegment segment) {
    onSegmentSelected(segment, true);
  }

  /**
   * Called when the user has selected a leg of a directions step.  The segment specified here is only
   * relevant to the leg that was selected.
   *
   * @param segment The segment that is relevant to the selected leg.
   */
  public abstract void onSegmentSelected(WaypathSegment segment, boolean shouldFixCamera);

  /**
   * Removes all annotations/polylines that are currently displayed on the map.
   */
  public abstract void removeMarkersAndPaths();

  /**
   * Fully resets the path overlay.  It removes the markers and paths that are on the map, sets
   * the waypath, direction steps, and the starting/ending waypoints to null and stops selecting points.
   */
  public void reset() {
    // State is cleared before removeMarkersAndPaths runs. After a reset, getDirections returns
    // null rather than the empty list the field starts with.
    setWaypath(null);
    setDirections(null);
    setStartingWaypoint(null);
    setEndingWaypoint(null);
    setSelectingPoints(false);
    removeMarkersAndPaths();
  }

  public void setCurrentFloor(MapBuildingFloor currentFloor) {
    this.currentFloor = currentFloor;
  }

  public void setCurrentOutdoorFloor(MapOutdoorBuildingFloor currentOutdoorFloor) {
    this.currentOutdoorFloor = currentOutdoorFloor;
  }

  public void setCurrentStepLandmarks(List<LandmarkAnnotation> currentStepLandmarks) {
    this.currentStepLandmarks = currentStepLandmarks;
  }

  public void setDelegate(WalkingPathOverlayDelegate delegate) {
    this.delegate = delegate;
  }

  public void setDirections(List<MapDirectionStep> directions) {
    this.directions = directions;
  }

  public void setDisplayAllWaypoints(Boolean displayAllWaypoints) {
    this.displayAllWaypoints = displayAllWaypoints;
  }

  public void setEndingWaypoint(Waypoint endingWaypoint) {
    this.endingWaypoint = endingWaypoint;
  }

  public void setHighlightSelectedStep(Boolean highlightSelectedStep) {
    this.highlightSelectedStep = highlightSelectedStep;
  }

  public void setMap(Map map) {
    this.map = map;
  }

  public void setPaths(java.util.Map<String, List<DebugPolyline>> paths) {
    this.paths = paths;
  }

  public void setSelectingPoints(Boolean selectingPoints) {
    this.selectingPoints = selectingPoints;
  }

  public void setStartingWaypoint(Waypoint startingWaypoint) {
    this.startingWaypoint = startingWaypoint;
  }

  public void setWaypath(Waypath waypath) {
    this.waypath = waypath;
  }

  public void setWaypathAndDirections(Waypath waypath, MapDirectionStepList directions) {

  }

  public void setWaypoints(java.util.Map<String, List<WaypointAnnotation>> waypoints) {
    this.waypoints = waypoints;
  }

  /**
   * Given the list of floors / outdoor floors, draws the debug waypoints and the debug paths
   * for those floors.  It removes the waypoints/paths that were drawn
   *  that are not apart of the floors/outdoor floors list that was specified.
   *
   * @param floors The floors to display the debug waypoints and paths for.
   * @param outdoorFloors The outdoor floors to display the debug waypoints and paths for.
   */
  public void showDebugWaypointsForFloors(List<MapBuildingFloor> floors, List<MapOutdoorBuildingFloor> outdoorFloors) {
    // Nothing is added or removed unless all waypoints are displayed. displayAllWaypoints is a
    // Boolean, so setting it to null makes this unboxing throw.
    if (getDisplayAllWaypoints()) {
      List<String> floorIdentifiers = new ArrayList<>(floors.size());
      List<String> outdoorFloorIdentifiers = new ArrayList<>(outdoorFloors.size());

      for (MapBuildingFloor floor : floors) {
        floorIdentifiers.add(floor.getId());
      }

      for(MapOutdoorBuildingFloor floor : outdoorFloors) {
        outdoorFloorIdentifiers.add(floor.getId());
      }

      // Lists of floors not in either list are cleared, but their keys stay in the map. An empty
      // path list lets drawWaypointsForFloor redraw that floor later.
      for (String floorIdentifier : getWaypoints().keySet()) {
        if (!floorIdentifiers.contains(floorIdentifier) && !outdoorFloorIdentifiers.contains(floorIdentifier)) {
          List<WaypointAnnotation> waypointsForFloorIdentifier = getWaypoints().get(floorIdentifier);
          for (WaypointAnnotation waypoint : waypointsForFloorIdentifier) {
            mapInterface.removeAnnotation(waypoint);
          }

          BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing waypoints for floor: %s", floorIdentifier));
          waypointsForFloorIdentifier.clear();
        }
      }

      for(String floorIdentifier : getPaths().keySet()) {
        if(!floorIdentifiers.contains(floorIdentifier) && !outdoorFloorIdentifiers.contains(floorIdentifier)) {
          List<DebugPolyline> pathStepsForFloorIdentifier = getPaths().get(floorIdentifier);
          for(Polyline path : pathStepsForFloorIdentifier) {
            mapInterface.removePolyline(path);
          }

          BaseLogger.logDebug(String.format(Locale.ENGLISH, "Removing paths for floor: %s", floorIdentifier));
          pathStepsForFloorIdentifier.clear();
        }
      }

      // Drawing runs after removal. Floors that stay visible keep their polylines and are skipped
      // by the guard in drawWaypointsForFloor.
      for (MapBuildingFloor floor : floors) {
        drawWaypointsForFloor(floor);
      }

      for (MapOutdoorBuildingFloor floor : outdoorFloors) {
        drawWaypointsForFloor(floor);
      }
    }
  }

  /**
   * Toggles the path display for the given floor/outdoor floor.
   *
   * @param floor The floor to toggle the path for.
   * @param outdoorFloor The outdoor floor to toggle the path for.
   */
  public abstract void togglePathForFloor(MapBuildingFloor floor, MapOutdoorBuildingFloor outdoorFloor);

  /**
   * Toggles the path display for the list of floors/outdoor floors.
   * @param floors The list of floors to toggle the path for.
   * @param outdoorFloors The list of outdoor floors to toggle the path for.
   */
  public abstract void togglePathForFloors(List<MapBuildingFloor> floors, List<MapOutdoorBuildingFloor> outdoorFloors);
}
