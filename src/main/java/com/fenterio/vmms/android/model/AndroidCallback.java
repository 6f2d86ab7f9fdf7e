package com.fenterio.vmms.android.model;

import android.os.Handler;

import com.fenterio.vmms.vmd.interfaces.VMDCallback;

/**
 * Delivers the map library's results on the thread of the given handler, usually the main thread.
 */
public class AndroidCallback implements VMDCallback {
    private final Handler handler;

    public AndroidCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
