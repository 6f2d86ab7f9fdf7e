/*
 * Reads a JSON document of custom labels and applies it to an already-loaded Map. Entries under
 * "points" set descriptions on the matching waypoints. Entries under "paths" become PathMetadata
 * records stored in both directions, keyed by path id. Hyphens in the file's ids become
 * underscores before lookup. A bad entry is logged and skipped, while a missing top-level array
 * ends parsing and keeps what was stored so far.
 */
package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.JSONFileLoader;
import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.interfaces.VMDFile;
import com.fenterio.vmms.wayfinding.model.PathMetadata;
import com.fenterio.vmms.wayfinding.model.Waypoint;
import com.fenterio.vmms.wayfinding.model.WaypointLabelOptions;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains an internal representation of descriptions and metadata for any and all paths (segments) which have this
 * information.
 */

public class CustomMapInfo {

    /**
     * Prefix for the override warning logged by addPathMetaData.
     */
    private static final String TAG = CustomMapInfo.class.getSimpleName();

    /**
     * Loads information from custom map info path. If unable to load custom map info file, then simply ignores
     * @param vmdFile The custom map info file
     * @param map The current map we are loading for
     * @return CustomMapInfo object containing descriptions and info for segments.
     */
    public static CustomMapInfo load(VMDFile vmdFile, Map map) {
        // Uses a freshly constructed WaypointLabelOptions, whose defaults decide whether labels
        // get the debug marker.
        return load(vmdFile,map,new WaypointLabelOptions());
    }

    public static CustomMapInfo load(VMDFile vmdFile, Map map, WaypointLabelOptions options) {
        CustomMapInfo mapInfo = new CustomMapInfo();
        // A null file or empty text yields an empty object, so callers never receive null.
        if (vmdFile == null) {
            return mapInfo;
        }

        BaseLogger.logInfo(String.format("Loading VMMS map custom info from path: '%s'",vmdFile.getFilePath()));
        try {
            String customInfoJsonText = JSONFileLoader.loadJSONFromInputStream(vmdFile.getInputStream());
            if (customInfoJsonText.isEmpty()) {
                return mapInfo; // fallback
            }

            JSONObject customInfoJson = new JSONObject(customInfoJsonText);

            // getJSONArray throws when "points" is absent, and the outer catch then returns
            // without reading "paths".
            JSONArray waypoints = customInfoJson.getJSONArray("points");
            for (int i = 0; i < waypoints.length(); i++) {
                try {
                    JSONObject waypointData = waypoints.getJSONObject(i);

                    // Get data
                    String waypointId = waypointData.getString("id").replace("-", "_");
                    // Optional; empty when absent.
                    String description = waypointData.has("description") ? waypointData.getString("description") : "";

                    // Required: getString throws when the key is missing, so the whole entry is
                    // skipped before any waypoint is touched.
                    String publicDescription = waypointData.getString("public-description");

                    Waypoint waypoint = map.findWaypointWithId(waypointId);
                    if (waypoint != null) {
                        waypoint.setDescription(description);
                        waypoint.setPublicDescription(publicDescription);

                        // if description is available, then mark the waypoint as not auto-labelable.
                        if (!publicDescription.isEmpty()) {
                            // A non-empty public description turns auto-labeling off; an empty one
                            // leaves the flag as it was.
                            waypoint.setCanBeAutolabeled(false);

                            if (options.showDebugInLabels()) {
                                // With the debug option on, hand-written labels get a "[*] "
                                // prefix so they stand out.
                                waypoint.setPublicDescription(String.format("[*] %s", waypoint.getPublicDescription()));
                            }

                            BaseLogger.logDebug(String.format("Setting description for %s to '%s'", waypointId,waypoint.getPublicDescription()));
                        }
                    } else {
                        BaseLogger.logWarn(String.format("Could not find waypoint with id: %s", waypointId));
                    }
                } catch (Exception e) {
                    // Caught per entry, so one bad point does not stop the rest.
                    BaseLogger.logError(String.format("Unable to add waypoint: %s",e));
                }
            }

            JSONArray paths = customInfoJson.getJSONArray("paths");

            for (int i = 0; i < paths.length(); i++) {
                try {
                    JSONObject pathObj = paths.getJSONObject(i);

                    String fromId = pathObj.getString("p1").replace("-", "_");
                    String toId = pathObj.getString("p2").replace("-", "_");
                    String pathDescription = pathObj.has("description") ? pathObj.getString("description") : "";

                    // Both endpoint descriptions are required keys, though their values may be
                    // empty strings.
                    String descriptionForFirstEndpoint = pathObj.getString("description-d1");
                    String descriptionForSecondEndpoint = pathObj.getString("description-d2");

                    //Debugging options
                    if (!descriptionForFirstEndpoint.isEmpty() && options.showDebugInLabels()) {
                        descriptionForFirstEndpoint = String.format("[*] %s", descriptionForFirstEndpoint);
                    }

                    if (!descriptionForSecondEndpoint.isEmpty() && options.showDebugInLabels()) {
                        descriptionForSecondEndpoint = String.format("[*] %s", descriptionForSecondEndpoint);
                    }

                    Waypoint fromWaypoint = map.findWaypointWithId(fromId);
                    Waypoint toWaypoint = map.findWaypointWithId(toId);

                    String msg = null;

                    // Only the first missing endpoint is named; if both are missing, the warning
                    // cites fromId.
                    if (fromWaypoint == null) {
                        msg = String.format("Invalid path with point: %s", fromId);
                    } else if (toWaypoint == null) {
                        msg = String.format("Invalid path with point: %s", toId);
                    }

                    // Skip paths with an unknown endpoint
                    if (msg != null) {
                        BaseLogger.logWarn(msg);
                        continue;
                    }
                    // we have everything we need, so let's create the data object for the segment.

                    PathMetadata forwardMetadata = new PathMetadata(fromWaypoint,
                            toWaypoint, pathDescription,descriptionForFirstEndpoint,descriptionForSecondEndpoint);
                    // The forward record is auto-labelable only when d1 is empty; the reverse
                    // record swaps d1 and d2 and checks d2. For example, p1 "a-1", p2 "b-2", d1
                    // "Turn left" and an empty d2 give a forward a_1→b_2 record that cannot be
                    // auto-labeled and a reverse record that can.
                    forwardMetadata.setCanBeAutolabeled(descriptionForFirstEndpoint.isEmpty());
                    // A direct put skips addPathMetaData's override warning, so a later path with
                    // the same ids silently replaces the earlier pair.
                    mapInfo.metadataByPathId.put(forwardMetadata.getPathId(), forwardMetadata); // from a->b

                    PathMetadata reverseMetadata = new PathMetadata(toWaypoint,
                            fromWaypoint, pathDescription,descriptionForSecondEndpoint,descriptionForFirstEndpoint); // from b->a
                    reverseMetadata.setCanBeAutolabeled(descriptionForSecondEndpoint.isEmpty());
                    mapInfo.metadataByPathId.put(reverseMetadata.getPathId(), reverseMetadata);

                } catch (Exception e) {
                    BaseLogger.logError(String.format("Unable to add path: %s",e));
                }
            }
        } catch (JSONException e) {
            // Only top-level parse errors land here; entries already stored are kept and returned.
            BaseLogger.logError(String.format("Error occurred while parsing custom map info: %s",e.getLocalizedMessage()));
        }

        return mapInfo;
    }

    /** Path metadata by path id. */
    private java.util.Map<String,Object> metadataByPathId = new HashMap<>();

    /** Adds a segment */
    public void addPathMetaData(PathMetadata pathMetaData) {
        String pathId = pathMetaData.getPathId();

        // An existing id is replaced after a warning.
        if (metadataByPathId.containsKey(pathId)) {
            BaseLogger.logWarn(String.format("%s: %s", TAG, String.format("Overriding path metadata: %s",pathId)));
        }
        metadataByPathId.put(pathId, pathMetaData);
    }

    public PathMetadata metadataForSegment(String waypointIdSource, String waypointIdDest) {
        // Builds the key as source, underscore, destination, so "a_1" and "b_2" give "a_1_b_2". It
        // finds load's entries only when getPathId builds keys of that same form.
        String pathId = String.format("%s_%s",waypointIdSource,waypointIdDest);

        PathMetadata metadata = null;
        if (metadataByPathId.containsKey(pathId)) {
            Object o = metadataByPathId.get(pathId);
            // Values are typed Object; anything that is not a PathMetadata is treated as absent.
            if (o instanceof PathMetadata) {
                metadata = (PathMetadata) o;
            }
        }

        if (metadata == null) {
            BaseLogger.logDebug(String.format("Could not find path metadata '%s'",pathId));
        }
        return metadata;
    }
}
