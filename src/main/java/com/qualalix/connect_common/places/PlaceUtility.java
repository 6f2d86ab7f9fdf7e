package com.qualalix.connect_common.places;

import com.qualalix.qualalix_places.PlaceModel;

/**
 * The place the app shows: set at start-up from the place setting.
 */
public class PlaceUtility {
    public static PlaceModel sCurrentPlace;
}
