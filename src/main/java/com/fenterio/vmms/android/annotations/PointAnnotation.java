package com.fenterio.vmms.android.annotations;

/**
 * A marker shown at one point of a floor, such as the start or end of a route.
 */
public class PointAnnotation extends FloorAnnotation {
}
