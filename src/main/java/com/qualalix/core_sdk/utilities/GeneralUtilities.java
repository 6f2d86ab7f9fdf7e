package com.qualalix.core_sdk.utilities;

import java.util.List;

public class GeneralUtilities {
    public static boolean IsNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True for null, "" and text of spaces only.
     */
    public static boolean IsNullOrWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }
}
