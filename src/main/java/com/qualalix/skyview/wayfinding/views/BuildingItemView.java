/*
 * A list row that shows a building item's name. Each constructor inflates the children layout into
 * this view and binds the title text. `inflate(parent)` builds the row from the
 * `building_item_view` layout without attaching it to `parent`.
 */
package com.qualalix.skyview.wayfinding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.skyview.R;
import com.qualalix.skyview.wayfinding.model.BaseFloorItem;

public class BuildingItemView  extends RelativeLayout {

    /**
     * Properties
     */
    private TextView titleTextView;

    /**
     * Constructor
     */
    public BuildingItemView(Context context) { this(context, null); }

    public BuildingItemView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BuildingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //initialize view
        LayoutInflater.from(context).inflate(R.layout.building_item_view_children, this, true);
        // The children must be inflated before this lookup, or `titleTextView` would be null and
        // `setItem` would throw.
        this.setupChildren();
    }

    public static BuildingItemView inflate(ViewGroup parent){
        // `attachToRoot` is false, so the caller adds the view itself. The cast requires the root
        // of that layout to be this class.
        return (BuildingItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.building_item_view, parent, false);
    }

    /**
     * Setter methods
     */
    public void setItem (BaseFloorItem item){
        this.titleTextView.setText(item.getName());
    }

    /**
     * Gui initialization method
     */
    private void setupChildren() {
        titleTextView = findViewById(R.id.tv_building_name);
    }
}
