package com.qualalix.core_sdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration. mColors maps a colour role to the name of a colour resource.
 */
public class ApplicationConfigModel {
    public static final String kDefaultValue = "default";
    public static final String kDark = "dark";

    @SerializedName("colors")
    public Map<String, String> mColors = new HashMap<>();
}
