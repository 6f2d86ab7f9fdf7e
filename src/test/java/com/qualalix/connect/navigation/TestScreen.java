package com.qualalix.connect.navigation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.baseclasses.Activity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the app as its shell lays it out (a toolbar over the fragment container), with the
 * connect navigation mapping installed, so tests open screens through NavigationUtility.GoTo.
 */
public class TestScreen extends NavigationUtility {
    public static Activity Open() {
        sNavigationUtility = new TestScreen();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(R.id.toolbar);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        layout.addView(toolbar);
        layout.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(layout);
        return activity;
    }

    /** The texts of the shown text views under inView, in layout order. */
    public static List<String> Texts(View inView) {
        List<String> texts = new ArrayList<>();
        if (inView.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (inView instanceof TextView) {
            texts.add(((TextView) inView).getText().toString());
        }
        if (inView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) inView).getChildCount(); i++) {
                texts.addAll(Texts(((ViewGroup) inView).getChildAt(i)));
            }
        }
        return texts;
    }
}
