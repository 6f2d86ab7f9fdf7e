/*
 * Builds list rows for a mixed list of floors and buildings, choosing a floor row view or a
 * building row view by each item's isBuilding flag. A recycled view is reused only when it is
 * already the matching view class, so one kind of row never receives the other kind's item.
 */
package com.qualalix.skyview.wayfinding.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.qualalix.skyview.wayfinding.model.BaseFloorItem;
import com.qualalix.skyview.wayfinding.model.FloorItem;
import com.qualalix.skyview.wayfinding.views.BuildingItemView;
import com.qualalix.skyview.wayfinding.views.FloorItemView;

import java.util.List;

/**
 * Adapter for displaying the floors and their corresponding building
 */
public class FloorItemAdapter extends ArrayAdapter<BaseFloorItem>
{
    public FloorItemAdapter(Context context, List<BaseFloorItem> floors)
    {
        // Passes resource id 0 because getView builds every row itself.
        super(context, 0, floors);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(!getItem(position).isBuilding())
        {
            FloorItemView v = null;
            // The instanceof test is also false for null, so a missing or mismatched recycled view
            // is replaced by a new inflated one.
            if (convertView instanceof FloorItemView) {
                v = (FloorItemView) convertView;
            }
            if (v == null) {
                v = FloorItemView.inflate(parent);
            }
            // Non-building items are cast to FloorItem, which their row view requires.
            v.setItem((FloorItem) getItem(position));

            return v;

        }
        else
        {
            BuildingItemView v = null;
            if (convertView instanceof BuildingItemView) {
                v = (BuildingItemView) convertView;
            }
            if (v == null) {
                v = BuildingItemView.inflate(parent);
            }
            v.setItem(getItem(position));

            return v;
        }
    }
}
