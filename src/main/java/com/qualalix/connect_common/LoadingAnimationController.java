package com.qualalix.connect_common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import retrofit2.Call;

/**
 * Tracks the requests a screen waits for: it is loading while any is open, and stops when the
 * last one is removed.
 */
public class LoadingAnimationController {
    private final List<Request> mRequests = new ArrayList<>();

    public void AddRequest(Call inCall) {
        mRequests.add(inCall.request());
    }

    public void RemoveRequest(Request inRequest) {
        mRequests.remove(inRequest);
        if (mRequests.isEmpty()) {
            StopLoadingAnimation();
        }
    }

    public void StopLoadingAnimation() {
        mRequests.clear();
    }
}
