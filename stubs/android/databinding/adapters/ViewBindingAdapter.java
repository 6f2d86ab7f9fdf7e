// A stand-in for the data-binding runtime's ViewBindingAdapter (android.databinding.adapters),
// because the runtime of this version is not served.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
