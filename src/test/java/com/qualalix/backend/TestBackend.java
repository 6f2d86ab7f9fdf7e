package com.qualalix.backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualalix.core_sdk.utilities.ApiPathUtility;
import com.qualalix.core_sdk.utilities.RetrofitUtility;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once on a free loopback port and points the app at it: the app's
 * start-up helper reads the setting, then the test sets the stand-in's URL in its place. Tokens
 * and calls held, and data files put, by an earlier test are let go.
 */
public class TestBackend {
    public static BackendServer Start() throws IOException {
        BackendServer.Start(0);
        BackendServer server = BackendServer.Get();
        ApiPathUtility.Init(RuntimeEnvironment.getApplication());
        ApiPathUtility.SetHost(server.GetUrl());
        server.RevokeTokens();
        server.mDevices.clear();
        server.mLog.clear();
        server.mRefusedPaths.clear();
        server.mHeldPaths.clear();
        BackendServer.sData.clear();
        RetrofitUtility.ReleaseWaitingRequests();
        return server;
    }

    /** Runs the main looper, where Retrofit's callbacks land, until inDone holds (10 s at most). */
    public static void Await(BooleanSupplier inDone) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!inDone.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
