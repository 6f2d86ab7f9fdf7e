package com.qualalix.connect_common.utilities;

import android.content.Context;
import android.widget.ImageView;

import com.qualalix.connect_common.R;
import com.qualalix.core_sdk.ImagesApi;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows an image by its URL, through Picasso: an image on a server is fetched off the main thread
 * and a local one (file:, content:, android.resource:) read; the placeholder shows while it loads
 * and when it fails, and a view handed a newer URL shows the newer. A URL may end in ",MODE" (how
 * the image is scaled), which is cut off and gives the view's scale type. No URL shows nothing.
 */
public class ImageUtility {
    private static Picasso sPicasso;

    /** One Picasso for the app, made on first use (Picasso.get() needs the library's own content provider, which this manifest lacks). */
    private static Picasso GetPicasso(Context context) {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return sPicasso;
    }

    public static void LoadImage(ImageView imageView, String url) {
        if (url == null || url.trim().isEmpty()) {
            GetPicasso(imageView.getContext()).cancelRequest(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        int modeStart = url.lastIndexOf(',');
        if (modeStart > 0) {
            boolean zoom = url.substring(modeStart + 1).equals(ImagesApi.ImageMode.ZOOM.name());
            imageView.setScaleType(zoom ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        }
        GetPicasso(imageView.getContext()).load(modeStart > 0 ? url.substring(0, modeStart) : url)
                .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(imageView);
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
