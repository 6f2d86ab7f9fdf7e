// Stand-in for the Mapbox Android SDK 5.1.3 MapView, because the served one draws through the
// native renderer, which cannot run here. It draws nothing: it keeps the style URL, reports the
// style and map as loaded on the main looper, then hands its MapboxMap to getMapAsync callbacks,
// and turns a tap on the view into a marker or map click.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    // change codes of the real view: style loaded, map loaded, map failed to load
    public static final int DID_FINISH_LOADING_STYLE = 14;
    public static final int DID_FINISH_LOADING_MAP = 6;
    public static final int DID_FAIL_LOADING_MAP = 7;

    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final List<OnMapChangedListener> mapChangedListeners = new ArrayList<>();
    private final List<OnMapReadyCallback> mapReadyCallbacks = new ArrayList<>();
    private String styleUrl;
    private boolean ready;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyleUrl(String url) {
        this.styleUrl = url;
    }

    public void onCreate(Bundle savedInstanceState) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                for (OnMapChangedListener listener : new ArrayList<>(mapChangedListeners)) {
                    listener.onMapChanged(DID_FINISH_LOADING_STYLE);
                    listener.onMapChanged(DID_FINISH_LOADING_MAP);
                }
                for (OnMapReadyCallback callback : new ArrayList<>(mapReadyCallbacks)) {
                    callback.onMapReady(mapboxMap);
                }
                mapReadyCallbacks.clear();
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (ready) {
            callback.onMapReady(mapboxMap);
        } else {
            mapReadyCallbacks.add(callback);
        }
    }

    public void addOnMapChangedListener(OnMapChangedListener listener) {
        mapChangedListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ready && event.getActionMasked() == MotionEvent.ACTION_UP) {
            mapboxMap.onTap(new PointF(event.getX(), event.getY()));
        }
        return true;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public interface OnMapChangedListener {
        void onMapChanged(int change);
    }
}
