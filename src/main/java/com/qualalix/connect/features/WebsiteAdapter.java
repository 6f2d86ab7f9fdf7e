/*
 * Builds the cells of a website list: each holder is a WebsiteViewHolder inflated from that
 * holder's own layout, using the app context from ContextUtility.
 */
package com.qualalix.connect.features;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;
import com.qualalix.core_sdk.utilities.ContextUtility;

public class WebsiteAdapter extends RecyclerViewAdapter<WebsiteModel>
{
    @Override
    public RecyclerViewHolder FinalCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context lContext = ContextUtility.GetContext();
        // With no context available, no holder is built and null is returned to the base adapter.
        if( lContext == null ) return null;

        return new WebsiteViewHolder( DataBindingUtil.inflate(LayoutInflater.from(lContext), WebsiteViewHolder.GetLayoutId(), parent, false) );
    }
}
