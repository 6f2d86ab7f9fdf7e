/*
 * Base list adapter that binds each position by passing its item to the row's SetData and calls
 * Detach when a row is recycled; subclasses only build rows in FinalCreateViewHolder.
 */
package com.qualalix.connect_common.baseclasses;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's adapter: each item is handed to the SetData of the row that FinalCreateViewHolder
 * makes.
 */
public abstract class RecyclerViewAdapter<T> extends android.support.v7.widget.RecyclerView.Adapter<RecyclerViewHolder> {
    protected List<T> mItems = new ArrayList<>();

    public abstract RecyclerViewHolder FinalCreateViewHolder(ViewGroup parent, int viewType);

    public void SetItems(List<T> inItems) {
        // A null list becomes an empty one. Otherwise the given list is kept as it is, so later
        // changes to it only show after another notify.
        mItems = inItems == null ? new ArrayList<T>() : inItems;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FinalCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.SetData(mItems.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        holder.Detach();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
