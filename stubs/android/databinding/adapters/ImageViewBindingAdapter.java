// A stand-in for the data-binding runtime's ImageViewBindingAdapter (android.databinding.adapters),
// because the runtime of this version is not served.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
