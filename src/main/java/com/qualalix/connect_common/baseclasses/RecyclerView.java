package com.qualalix.connect_common.baseclasses;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import java.util.List;

/**
 * The app's list view, as the layouts name it: a vertical list unless a layout manager is set,
 * whose items go to its RecyclerViewAdapter.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public RecyclerViewAdapter GetAdapter() {
        return (RecyclerViewAdapter) getAdapter();
    }

    public void SetItems(List inItems) {
        GetAdapter().SetItems(inItems);
    }

    public void Destroy() {
        setAdapter(null);
    }
}
