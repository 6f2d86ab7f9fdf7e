package com.fenterio.vmms.vmd.interfaces;

/**
 * Runs the SDK's results on the caller's thread.
 */
public interface VMDCallback {
    void post(Runnable runnable);
}
