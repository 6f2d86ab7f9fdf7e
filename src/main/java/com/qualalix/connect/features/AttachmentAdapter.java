package com.qualalix.connect.features;

import android.view.ViewGroup;

import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.AttachmentModel;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;

/**
 * Lists a feature's attachments as website rows: each shows the attachment's name, and a tap opens
 * its file.
 */
public class AttachmentAdapter extends RecyclerViewAdapter<AttachmentModel>
{
    @Override
    public RecyclerViewHolder FinalCreateViewHolder( ViewGroup parent, int viewType )
    {
        return new WebsiteAdapter().FinalCreateViewHolder( parent, viewType );
    }

    @Override
    public void onBindViewHolder( RecyclerViewHolder holder, int position )
    {
        WebsiteModel lWebsite = new WebsiteModel();
        lWebsite.title = mItems.get(position).mName;
        lWebsite.url = mItems.get(position).mUrl;
        holder.SetData( lWebsite );
    }
}
