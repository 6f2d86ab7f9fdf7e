package com.qualalix.connect_common.utilities;

import android.net.Uri;
import android.widget.ImageView;

import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.ImagesApi;

import java.util.List;

/**
 * Shows an image by its URL. A URL may end in ",MODE" (how the image is scaled on the server),
 * which is cut off. A local image (file:, content:, android.resource:) is shown as it is; an image
 * on a server is not fetched, and shows the placeholder in its place. No URL shows nothing.
 */
public class ImageUtility {
    public static void LoadImage(ImageView imageView, String url) {
        if (url == null || url.trim().isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        int modeStart = url.lastIndexOf(',');
        Uri uri = Uri.parse(modeStart > 0 ? url.substring(0, modeStart) : url);
        String scheme = uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            imageView.setImageURI(uri);
        } else {
            imageView.setImageResource(R.drawable.image_placeholder);
        }
    }

    /**
     * Shows the first of the URLs.
     */
    public static void LoadImage(ImageView imageView, List<String> urls) {
        LoadImage(imageView, urls == null || urls.isEmpty() ? null : urls.get(0));
    }

    /**
     * Shows the image scaled as the mode says.
     */
    public static void LoadImage(ImageView imageView, String url, ImagesApi.ImageMode mode) {
        LoadImage(imageView, url == null ? null : url + "," + mode.name());
    }
}
