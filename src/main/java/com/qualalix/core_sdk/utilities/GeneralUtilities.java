/*
 * Null-or-empty checks for strings, collections and RecyclerView adapters, where null always
 * counts as empty.
 */
package com.qualalix.core_sdk.utilities;

import android.support.v7.widget.RecyclerView;

import java.util.Collection;

public class GeneralUtilities {
    /**
     * True for null, "" and text of spaces only.
     */
    public static boolean IsNullOrWhitespace(String inString) {
        // trim removes every character up to U+0020, so a string of only tabs or newlines also
        // counts as whitespace.
        return inString == null || inString.trim().isEmpty();
    }

    public static boolean IsNullOrEmpty(Collection<?> inCollection) {
        return inCollection == null || inCollection.isEmpty();
    }

    public static boolean IsNullOrEmpty(RecyclerView.Adapter inAdapter) {
        return inAdapter == null || inAdapter.getItemCount() == 0;
    }
}
