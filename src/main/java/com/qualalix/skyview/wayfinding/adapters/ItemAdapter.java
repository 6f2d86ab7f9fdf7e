/*
 * Builds one direction-step row for each step in the list, reusing the recycled row when the list
 * offers one and inflating a new row otherwise.
 */
package com.qualalix.skyview.wayfinding.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fenterio.vmms.wayfinding.model.MapDirectionStep;
import com.qualalix.skyview.wayfinding.views.DirectionItemView;

import java.util.List;

/**
 * Adapter used to display text directions
 */
public class ItemAdapter extends ArrayAdapter<MapDirectionStep> {
    public ItemAdapter(Context context, List<MapDirectionStep> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast expects every recycled view this list passes in to be a direction row made by
        // this adapter.
        DirectionItemView v = (DirectionItemView) convertView;
        if (v == null) {
            v = DirectionItemView.inflate(parent);
        }
        // Each reused row is rebound to the step at its current position.
        v.setItem(getItem(position));
        return v;
    }
}
