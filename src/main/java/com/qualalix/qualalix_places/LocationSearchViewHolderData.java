package com.qualalix.qualalix_places;

/**
 * What a row of the location search can show; places are such rows.
 */
public interface LocationSearchViewHolderData {
}
