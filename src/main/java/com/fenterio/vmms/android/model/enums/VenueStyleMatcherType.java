package com.fenterio.vmms.android.model.enums;

/**
 * The kind of map layer a venue style matcher creates: a polygon fill, a line, or a symbol layer
 * for icons or labels.
 */
public enum VenueStyleMatcherType {
    POLY_FILL,
    LINE,
    ICON,
    LABEL
}
