/*
 * Creates the row holders for a RecyclerView list of NestedChildFeatureModel items, inflating each
 * row's binding from the layout AmentiyNestedChildFeatureViewHolder reports.
 */
package com.qualalix.connect.features;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel;
import com.qualalix.core_sdk.utilities.ContextUtility;

public class AmenityNestedChildFeatureAdapter extends RecyclerViewAdapter<NestedChildFeatureModel>
{
    @Override
    public RecyclerViewHolder FinalCreateViewHolder(final ViewGroup parent, int viewType)
    {
        Context context = ContextUtility.GetContext();
        // Without a context no holder is returned.
        if(context== null) return  null;

        // Create a new view
        return new AmentiyNestedChildFeatureViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), AmentiyNestedChildFeatureViewHolder.GetLayoutId(), parent, false));

    }
}
