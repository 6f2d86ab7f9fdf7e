package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.util.logging.BaseLogger;
import com.fenterio.vmms.vmd.MapDelegate;
import com.fenterio.vmms.vmd.interfaces.VMDCallback;
import com.fenterio.vmms.wayfinding.model.WaypointLabelOptions;

import java.util.HashMap;

/**
 * Load task which loads the map properties as well as custom map information
 * from the {@link VMDFileCollection} passed in as parameters
 */
final class MapLoadTask implements Runnable {

    //region Member Data

    /**
     * Delegate object
     */
    final MapDelegate delegate;

    /**
     * The callback to post the final notification to.
     */
    private VMDCallback callback;

    /**
     * Collection of VMDFiles
     * These files are proxy file objects which wrap local files or files at a URL
     *
     * @see VMDFileCollection
     */
    private VMDFileCollection collection;

    /**
     * Waypoint label option used for loading a map
     */
    private WaypointLabelOptions options;

    /**
     * Whether or not to skip parsing the customMapInfo.json file
     */
    private Boolean skipCustomInfo;

    //endregion

    //region Constructors

    /**
     * Constructor of the MapLoadTask, which assigns the delegate and the callback responsible for posting the notification.
     *
     * @param collection     The custom set of VMD Files for the map.
     * @param options        The WaypointLabelOptions to use when loading the map into a useful map object.
     * @param delegate       The delegate to notify when the load was completed.
     *                       Perhaps signaling a fail or completed state.
     * @param callback       The callback to post the notification/callback to when the task is complete.
     * @param skipCustomInfo A boolean indicating that, if true, we should NOT parse the customMapInfo.json file.
     */
    MapLoadTask(VMDFileCollection collection,
                WaypointLabelOptions options,
                Boolean skipCustomInfo,
                MapDelegate delegate,
                VMDCallback callback) {
        this.collection = collection;
        this.options = options;
        this.skipCustomInfo = skipCustomInfo;
        this.delegate = delegate;
        this.callback = callback;
    }

    //endregion

    //region Helpers

    //region Runnable Implementation

    @Override
    public final void run() {

        // These start as null so a notifier is posted with the same shape whether or not loading
        // succeeds.
        Map map = null;
        CustomMapInfo customMapInfo = null;
        Exception exception = null;
        try {
            map = Map.load(collection, this.options, this.skipCustomInfo);
            long startTime = System.currentTimeMillis();
            // A null skipCustomInfo throws on unboxing. That exception is caught below and
            // reported as a load failure.
            if (!skipCustomInfo) {
                customMapInfo = CustomMapInfo.load(collection.getCustomMapInfoJsonFile(), map, this.options);
                // For URL files this time includes downloading customMapInfo.json, since
                // getInputStream() downloads it.
                BaseLogger.logDebug(String.format("Time to parse CUSTOM MAP INFO (includes file d/l time): %fs", ((float) (System.currentTimeMillis() - startTime) / 1000)));
            }
        } catch (Exception e) {
            // Any exception is captured rather than thrown. The map may already be loaded while
            // the custom info failed.
            exception = e;
        }

        // The keys must match the ones MapLoadNotifier reads. HashMap allows the null values
        // stored on failure.
        java.util.Map<String, Object> resultantMaps = new HashMap<>();
        resultantMaps.put("KEY_MAP", map);
        resultantMaps.put("CUSTOM_MAP_INFO", customMapInfo);

        MapLoadNotifier notifier = new MapLoadNotifier(this, resultantMaps, exception);
        // A notification is always posted, on success or failure, so the delegate always hears
        // back.
        this.callback.post(notifier);
    }

    //endregion

    //endregion
}
