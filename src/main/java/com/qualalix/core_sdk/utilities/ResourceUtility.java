package com.qualalix.core_sdk.utilities;

public class ResourceUtility {
    public static String GetString(int inId) {
        return ContextUtility.GetContext().getString(inId);
    }
}
