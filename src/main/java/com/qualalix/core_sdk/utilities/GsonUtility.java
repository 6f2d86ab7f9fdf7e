/*
 * Wraps one shared default Gson to turn objects into JSON and back. A Gson instance is
 * thread-safe.
 */
package com.qualalix.core_sdk.utilities;

import com.google.gson.Gson;

public class GsonUtility {
    private static final Gson kGson = new Gson();

    public static String GetJsonString(Object inObject) {
        return kGson.toJson(inObject);
    }

    public static <T> T GetGsonObject(String inJson, Class<T> inClass) {
        return kGson.fromJson(inJson, inClass);
    }
}
