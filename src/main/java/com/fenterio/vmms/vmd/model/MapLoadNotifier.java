package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.concurrent.ResultTask;

import java.util.HashMap;

/**
 * Delegate task which notifies {@link com.fenterio.vmms.vmd.MapDelegate} when a map is done loading.
 */
final class MapLoadNotifier extends ResultTask {

    //region Member Data

    /**
     * The task which spawned this delegate task
     */
    private MapLoadTask loadTask;

    //endregion

    //region Constructors

    /**
     * Constructor
     *
     * @param loadTask The task which spawned it
     * @param result   The resulting Map
     * @param error    the possible exception
     */
    MapLoadNotifier(MapLoadTask loadTask, Object result, Exception error) {
        super(result, error);
        this.loadTask = loadTask;
    }

    //endregion

    //region Helpers

    //region Runnable Implementation

    @Override
    public final void run() {

        // Without a delegate the result is silently dropped.
        if (loadTask.delegate != null) {
            // This cast relies on MapLoadTask always passing a HashMap keyed "KEY_MAP" and
            // "CUSTOM_MAP_INFO".
            HashMap<String, Object> resultantMaps = (HashMap<String, Object>) result;
            // An error takes precedence, so a map that loaded before a custom-info failure is not
            // delivered.
            if (error == null) {
                loadTask.delegate.didFinishLoadingMap(
                        (Map) resultantMaps.get("KEY_MAP"),
                        (CustomMapInfo) resultantMaps.get("CUSTOM_MAP_INFO"));
            } else {
                loadTask.delegate.didFailToLoadMapWithError(error);
            }
        }
    }

    //endregion

    //endregion
}
