package com.fenterio.vmms.android.interfaces;

import android.graphics.Bitmap;

import com.fenterio.vmms.wayfinding.model.Waypoint;

/**
 * Supplies the walking path overlay with the images of the landmarks along a route step. A null
 * image leaves the landmark out.
 */
public interface WalkingPathOverlayDelegate {
    Bitmap imageForLandmark(Waypoint waypoint);
}
