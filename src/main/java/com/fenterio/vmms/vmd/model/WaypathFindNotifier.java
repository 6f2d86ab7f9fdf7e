package com.fenterio.vmms.vmd.model;

import com.fenterio.vmms.concurrent.ResultTask;
import com.fenterio.vmms.wayfinding.model.Waypath;

/**
 * Callback task which notifies {@link com.fenterio.vmms.wayfinding.WayfindingDelegate} when a waypath search is done.
 */
final class WaypathFindNotifier extends ResultTask {

    //region Member Data

    /**
     * The task which spawned this delegate task
     */
    private WaypathFindTask findTask;

    //endregion

    //region Constructors

    /**
     * Constructor
     *
     * @param findTask The task which spawned this callback.
     * @param result   The resulting waypath.
     * @param error    The exception thrown during the search, if any
     */
    WaypathFindNotifier(WaypathFindTask findTask, Object result, Exception error) {
        super(result, error);
        this.findTask = findTask;
    }

    //endregion

    //region Helpers

    //region Runnable Implementation

    @Override
    public final void run() {
        // Without a delegate the result is dropped.
        if (findTask.delegate != null) {
            if (error == null) {
                // Whatever the search returned is passed on unchecked, null included. Only an
                // exception counts as failure.
                findTask.delegate.didFinishFindingWaypath((Waypath) result);
            } else {
                findTask.delegate.didFailToFindWaypathWithError(error);
            }
        }
    }

    //endregion

    //endregion
}
