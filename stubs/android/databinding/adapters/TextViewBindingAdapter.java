// A stand-in for the data-binding runtime's TextViewBindingAdapter (android.databinding.adapters),
// because the runtime of this version is not served: sets a text only when it differs.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
