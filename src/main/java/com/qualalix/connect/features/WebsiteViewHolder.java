/*
 * Binds one WebsiteModel to a list cell and opens its url in an external viewer when the cell is
 * tapped. Detach removes the click listener that the constructor set.
 */
package com.qualalix.connect.features;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.FeatureWebsiteViewHolderBinding;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;
import com.qualalix.core_sdk.utilities.ContextUtility;

public class WebsiteViewHolder extends RecyclerViewHolder<FeatureWebsiteViewHolderBinding> implements View.OnClickListener
{
    public WebsiteViewHolder( FeatureWebsiteViewHolderBinding pBinding )
    {
        super( pBinding );

        pBinding.layout.setOnClickListener( this );
    }

    @Override
    public void Detach()
    {
        mBinding.layout.setOnClickListener( null );
        super.Detach();
    }

    @Override
    public void onClick( View pView )
    {
        Intent lIntent = new Intent( Intent.ACTION_VIEW );
        // Tapping builds an ACTION_VIEW intent for the bound model's url, and it is started only
        // while an activity is available.
        lIntent.setData( Uri.parse(mBinding.getWebsiteModel().url) );


        if( Activity.GetActivity() != null ) ContextUtility.GetActivity().startActivity( lIntent );
    }

    @Override
    public void SetData(Object... pModels)
    {
        // Each model is bound in turn, so with several arguments the last one stays bound; with
        // none, the binding is left unchanged.
        for( Object lObj : pModels )
        {
            mBinding.setWebsiteModel( (WebsiteModel)lObj );
        }
    }

    public static int GetLayoutId()
    {
        return R.layout.feature_website_view_holder;
    }
}
