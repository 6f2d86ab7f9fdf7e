package com.qualalix.connect_common.baseclasses;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import java.util.List;

/**
 * The app's list view, as the layouts name it: a vertical list unless its layout names a layout
 * manager, whose items go to its RecyclerViewAdapter.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * In a scroll view (no height limit) the list takes the height of all its rows.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightSpec);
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
