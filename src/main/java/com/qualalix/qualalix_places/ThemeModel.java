package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A place's theme (GET /v1/Places/{placeId}/Theme).
 */
public class ThemeModel {
    @SerializedName("colors")
    public Map<String, String> mColors;
}
