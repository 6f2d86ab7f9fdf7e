package com.qualalix.connect_common;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import retrofit2.Call;

/**
 * Tracks the requests a screen waits for: its loading indicator (R.id.loading_indicator, where
 * the screen's layout has one) shows while any is open, and hides when the last one is removed.
 */
public class LoadingAnimationController {
    private final List<Request> mRequests = new ArrayList<>();
    private final Activity mActivity;

    public LoadingAnimationController(Activity inActivity) {
        mActivity = inActivity;
    }

    public void AddRequest(Call inCall) {
        mRequests.add(inCall.request());
        ShowIndicator(true);
    }

    public void RemoveRequest(Request inRequest) {
        mRequests.remove(inRequest);
        if (mRequests.isEmpty()) {
            StopLoadingAnimation();
        }
    }

    public void StopLoadingAnimation() {
        mRequests.clear();
        ShowIndicator(false);
    }

    private void ShowIndicator(boolean inShow) {
        View lIndicator = mActivity.findViewById(R.id.loading_indicator);
        if (lIndicator != null) {
            lIndicator.setVisibility(inShow ? View.VISIBLE : View.GONE);
        }
    }
}
