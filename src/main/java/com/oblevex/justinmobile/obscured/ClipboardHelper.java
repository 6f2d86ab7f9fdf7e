/*
 * Reads and writes the system clipboard through whichever clipboard manager API each method uses.
 * `setText` and `readText` use the legacy `android.text.ClipboardManager`. `setClip`,
 * `clipItemCount` and both `getClipText` overloads use `android.content.ClipboardManager` and its
 * primary clip. Each method looks up the clipboard service again and keeps no state between calls.
 */
package com.oblevex.justinmobile.obscured;

import android.content.ClipData;
import android.content.Context;

public class ClipboardHelper {
    @SuppressWarnings("deprecation")
    public static void setText(Context context, String value) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        clipboard.setText(value);
    }

    @SuppressWarnings("deprecation")
    public static void readText(Context context) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        clipboard.getText();
    }

    public static void setClip(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // The clip is created with a null label and holds a single plain-text item.
        android.content.ClipData clip = android.content.ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    public static int clipItemCount(Context context) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);

        ClipData clipData = clipboard.getPrimaryClip();
        // The primary clip is null when the clipboard holds nothing, and that case counts as zero
        // items.
        return clipData != null ? clipData.getItemCount() : 0;
    }

    /**
     * Returns null when there is no clip or when the index lies outside 0..count-1: for a clip
     * with 2 items, index 2 or -1 gives null. `coerceToText` turns non-text items into text, and
     * `String.valueOf` makes the result a `String`.
     */
    public static String getClipText(Context context, int index) {
        String pasteData = null;
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);

        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            if (index >= 0 && clipData.getItemCount() > index) {
                ClipData.Item item = clipData.getItemAt(index);
                pasteData = String.valueOf(item.coerceToText(context));
            }
        }

        return pasteData;
    }

    /**
     * Same as the indexed overload with index 0: null when the clipboard is empty or the clip has
     * no items.
     */
    public static String getClipText(Context context) {
        String pasteData = null;
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);

        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            if (clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                pasteData = String.valueOf(item.coerceToText(context));
            }
        }

        return pasteData;
    }

}
