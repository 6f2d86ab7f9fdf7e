package com.qualalix.qualalix_places;

/**
 * A row of the location search list: a place or a group of places.
 */
public interface LocationSearchViewHolderData {
}
