/*
 * Turns a list of FeatureModel items into rows that show a name and image urls, and opens the
 * feature screen for a row on tap. FinalCreateViewHolder inflates the row and wraps it in
 * ChildFeatureViewHolder, whose SetData copies the model into a ChildFeatureModel for the binding.
 * The click listener is set once in the holder's constructor and reads the feature kept by the
 * latest SetData. A holder must therefore be bound before it can be tapped.
 */
package com.qualalix.connect.features;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.databinding.FeatureAmentityChildFeatureViewHolderBinding;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;
import com.qualalix.qualalix_features.FeatureModel;

/**
 * Lists the child features fetched from a feature's ChildFeatures url, each with its first image
 * and name; a tap opens that feature's own screen.
 */
public class ChildFeatureAdapter extends RecyclerViewAdapter<FeatureModel>
{
    @Override
    public RecyclerViewHolder FinalCreateViewHolder( ViewGroup parent, int viewType )
    {
        return new ChildFeatureViewHolder( DataBindingUtil.inflate( LayoutInflater.from( parent.getContext() ), AmentiyChildFeatureViewHolder.GetLayoutId(), parent, false ) );
    }

    /**
     * Static, so a holder keeps no reference to the adapter that made it.
     */
    static class ChildFeatureViewHolder extends RecyclerViewHolder<FeatureAmentityChildFeatureViewHolderBinding> implements View.OnClickListener
    {
        private FeatureModel mFeature;

        ChildFeatureViewHolder( FeatureAmentityChildFeatureViewHolderBinding pBinding )
        {
            super( pBinding );
            pBinding.layout.setOnClickListener( this );
        }

        @Override
        public void SetData( Object... pModels )
        {
            // Only the first model is read; any further ones are ignored.
            mFeature = (FeatureModel) pModels[0];
            ChildFeatureModel lRow = new ChildFeatureModel();
            lRow.mName = mFeature.mName;
            lRow.imageUrls = mFeature.mImageUrls;
            mBinding.setChildFeatureModel( lRow );
        }

        @Override
        public void onClick( View pView )
        {
            Bundle lArguments = new Bundle();
            // Uses the feature screen's integer id key, the same key
            // RecommendationOrFeatureFragment reads in onCreate.
            lArguments.putInt( FeatureFragment.kFeatureIntId, mFeature.mId );
            NavigationUtility.GoTo( NavigationUtility.ConnectNavigationType.kFeatureFragment, lArguments );
        }
    }
}
