/*
 * A list row for a floor item. It shows the floor number as the title, the floor name as the
 * description and a fixed "Floor" label. A "wayfinding not available" container is shown only when
 * the floor has no wayfinding. The constructors inflate the children layout into this view and
 * bind the children. The static `inflate` builds a detached row from `floor_item_view`.
 */
package com.qualalix.skyview.wayfinding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.model.FloorItem;

import java.util.Locale;

public class FloorItemView  extends RelativeLayout {

    /**
     * Properties
     */
    private TextView titleTextView;
    private TextView descriptionTextView;
    private TextView floorTypeTextView;
    private LinearLayout wayfindingNotAvailableContainer;

    /**
     * Constructor
     */
    public FloorItemView(Context context) { this(context, null); }

    public FloorItemView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FloorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //initialize view
        LayoutInflater.from(context).inflate(R.layout.floor_item_view_children, this, true);
        // The children layout must already be inflated for the `findViewById` calls in
        // `setupChildren` to find anything.
        this.setupChildren();
    }

    public static FloorItemView inflate(ViewGroup parent){
        // `attachToRoot` is false, leaving attachment to the caller; the cast requires the layout
        // root to be this class.
        return (FloorItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.floor_item_view, parent, false);
    }

    /**
     * Setter methods
     */
    public void setItem (FloorItem item){
        // `Locale.ENGLISH` keeps the digits Western whatever the device locale is. For example,
        // floor 3 shows "3", and a null number shows "null".
        this.titleTextView.setText(String.format(Locale.ENGLISH, "%1$d", item.getNumber()));
        this.descriptionTextView.setText(item.getName());
        this.floorTypeTextView.setText("Floor");
        // `GONE` removes the container from the layout when wayfinding is available; it is shown
        // only when wayfinding is unavailable.
        this.wayfindingNotAvailableContainer.setVisibility(item.isWayfindingAvailable() ? View.GONE : View.VISIBLE);
    }

    /**
     * Gui initialization method
     */
    private void setupChildren() {
        titleTextView = findViewById(R.id.tv_floor_title_item);
        descriptionTextView = findViewById(R.id.tv_floor_description_item);
        floorTypeTextView = findViewById(R.id.tv_floor_type_item);
        wayfindingNotAvailableContainer = findViewById(R.id.ll_wayfinding_available_container_item);
    }
}
