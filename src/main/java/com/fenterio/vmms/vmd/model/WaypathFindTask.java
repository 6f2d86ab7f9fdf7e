package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.vmd.interfaces.VMDCallback;
import com.fenterio.vmms.wayfinding.WayfindingDelegate;
import com.fenterio.vmms.wayfinding.model.WayfindingOptions;
import com.fenterio.vmms.wayfinding.model.Waypath;
import com.fenterio.vmms.wayfinding.model.Waypoint;

/**
 * Task which finds a waypath between two waypoints in the background
 */
final class WaypathFindTask implements Runnable {

    //region Member Data

    /**
     * The callback to post the final notification to.
     */
    private VMDCallback callback;

    /**
     * The delegate to notify when the search has finished.
     */
    final WayfindingDelegate delegate;

    /**
     * The ending waypoint for this waypath
     */
    private Waypoint end;

    /**
     * The Map to search for the waypath in.
     */
    private Map map;

    /**
     * The options to search with
     */
    private WayfindingOptions options;

    /**
     * The source waypoint for this waypath
     */
    private Waypoint start;

    //endregion

    //region Constructors

    /**
     * Constructor for WaypathFindTask.
     *
     * @param map      The map to search the waypath in.
     * @param start    The starting point waypoint for the search to begin.
     * @param end      The point waypoint for which the search should end.
     * @param options  The options to use when searching for a path.
     * @param delegate The delegate to notify when the search
     *                 is complete or if the search failed.
     */
    WaypathFindTask(Map map,
                    Waypoint start,
                    Waypoint end,
                    WayfindingOptions options,
                    WayfindingDelegate delegate, VMDCallback callback) {
        this.map = map;
        this.start = start;
        this.end = end;
        this.options = options;
        this.delegate = delegate;
        this.callback = callback;
    }

    //endregion

    //region Helpers

    //region Runnable Implementation

    @Override
    public final void run() {

        Waypath waypath = null;
        Exception exception = null;

        try {
            // A null map throws here. The exception is caught and reported through the delegate
            // like any other search failure.
            waypath = map.findWaypathBetweenWaypoints(start, end, options);
        } catch (Exception e) {
            // Exceptions are captured rather than thrown, so the run always reaches the post
            // below.
            exception = e;
        }

        // Posted in every case. The notifier decides between the success and failure callbacks.
        WaypathFindNotifier notifier = new WaypathFindNotifier(this, waypath, exception);
        this.callback.post(notifier);
    }

    //endregion

    //endregion
}
