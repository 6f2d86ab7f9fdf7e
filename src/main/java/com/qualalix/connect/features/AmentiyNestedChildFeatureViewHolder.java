/*
 * A list row for one NestedChildFeatureModel that, when tapped, opens the nested child detail
 * screen with the model's name, description and image URLs in a Bundle. SetData stores the model
 * in the binding, onClick reads it back, and the click listener lives from construction until
 * Detach.
 */
package com.qualalix.connect.features;

import android.os.Bundle;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.FeatureNestedAmentityChildFeatureViewHolderBinding;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel;

import java.util.ArrayList;

public class AmentiyNestedChildFeatureViewHolder extends RecyclerViewHolder<FeatureNestedAmentityChildFeatureViewHolderBinding> implements View.OnClickListener
{
    public AmentiyNestedChildFeatureViewHolder(final FeatureNestedAmentityChildFeatureViewHolderBinding binding)
    {
        super(binding);
        binding.layout.setOnClickListener(this);
    }

    @Override
    public void Detach()
    {
        mBinding.layout.setOnClickListener(null);
        super.Detach();
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        // Values go in without null checks, so the detail screen receives every key even when its
        // value is null.
        bundle.putString(NestedChildFeatureDetailFragment.kName, mBinding.getNestedChildFeatureModel().mName);
        bundle.putString(NestedChildFeatureDetailFragment.kDescription, mBinding.getNestedChildFeatureModel().mDescription);
        bundle.putStringArrayList(NestedChildFeatureDetailFragment.kImage, (ArrayList<String>) mBinding.getNestedChildFeatureModel().imageUrls);

        NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kNestedChildDetailFragment, bundle);
    }

    @Override
    public void SetData(Object... objects)
    {
        // Only the last object passed stays bound.
        for(Object item: objects)
        {
            mBinding.setNestedChildFeatureModel((NestedChildFeatureModel) item);
        }
    }

    public static int GetLayoutId()
    {
        return R.layout.feature_nested_amentity_child_feature_view_holder;
    }
}
