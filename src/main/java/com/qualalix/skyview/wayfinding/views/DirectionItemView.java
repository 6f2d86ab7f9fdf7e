/*
 * A list row for one navigation step. `setItem` shows the step's instructions as the title and its
 * distance as the description, and picks an icon from the step's direction. The constructors
 * inflate the children layout into this view and then bind the three child views. The static
 * `inflate` builds a detached row from the `item_view` layout for a parent.
 */
package com.qualalix.skyview.wayfinding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenterio.vmms.wayfinding.enums.MapDirectionsIcon;
import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.qualalix.skyview.R;

public class DirectionItemView extends RelativeLayout {

    /**
     * Properties
     */
    private TextView titleTextView;
    private TextView descriptionTextView;
    private ImageView iconImageView;

    // MARK: Constructor
    public DirectionItemView(Context context) { this(context, null); }

    public DirectionItemView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public DirectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //initialize view
        LayoutInflater.from(context).inflate(R.layout.item_view_children, this, true);
        // Binding has to come after inflation, since `findViewById` only sees children already
        // added to this view.
        this.setupChildren();
    }

    public static DirectionItemView inflate(ViewGroup parent){
        // The result is not attached to `parent`; the cast requires the root of `item_view` to be
        // this class.
        return (DirectionItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
    }

    /**
     * Setter methods
     */
    public void setItem (MapDirectionStep item){

        this.titleTextView.setText(item.getInstructions());
        this.descriptionTextView.setText(item.getDistance());
        // Six direction values have their own icons. Any other value, including null, falls
        // through to the straight-ahead icon.
        if (item.getDirectionIcon() == MapDirectionsIcon.START) {
            this.iconImageView.setImageResource(R.drawable.icon_start_point);

        } else if (item.getDirectionIcon() == MapDirectionsIcon.END) {
            this.iconImageView.setImageResource(R.drawable.icon_end_point);

        } else if (item.getDirectionIcon() == MapDirectionsIcon.LEFT) {
            this.iconImageView.setImageResource(R.drawable.icon_left_turn);

        } else if (item.getDirectionIcon() == MapDirectionsIcon.RIGHT) {
            this.iconImageView.setImageResource(R.drawable.icon_right_turn);
        }
        else if (item.getDirectionIcon() == MapDirectionsIcon.ELEVATOR) {
            this.iconImageView.setImageResource(R.drawable.icon_elevator);
        }
        else if (item.getDirectionIcon() == MapDirectionsIcon.STAIRS) {
            this.iconImageView.setImageResource(R.drawable.icon_stairwell);
        }
        else {
            this.iconImageView.setImageResource(R.drawable.icon_straight_ahead);
        }
    }

    /**
     * Gui initialization method
     */
    private void setupChildren() {
        this.titleTextView = findViewById(R.id.tv_title_item);
        this.descriptionTextView = findViewById(R.id.tv_description_item);
        this.iconImageView = findViewById(R.id.iv_icon_item);
    }
}
