/*
 * A list row for one ChildFeatureModel that, when tapped, opens ChildFeatureFragment with the
 * model's name, description, nested children and image URLs packed into a Bundle. SetData stores
 * the model in the binding and onClick reads it back; the row's click listener is set at
 * construction and cleared in Detach.
 */
package com.qualalix.connect.features;

import android.os.Bundle;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.FeatureAmentityChildFeatureViewHolderBinding;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AmentiyChildFeatureViewHolder extends RecyclerViewHolder<FeatureAmentityChildFeatureViewHolderBinding> implements View.OnClickListener
{
    public AmentiyChildFeatureViewHolder(final FeatureAmentityChildFeatureViewHolderBinding binding)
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
        // Each field is put only when non-null, so ChildFeatureFragment finds the key absent and
        // its containsKey checks skip that part.
        Bundle bundle = new Bundle();

        if(mBinding.getChildFeatureModel().mName != null)
        {
            bundle.putString(ChildFeatureFragment.GroupName, mBinding.getChildFeatureModel().mName);
        }

        if(mBinding.getChildFeatureModel().nestedChildFeatureModels != null)
        {
            // The cast needs the list's runtime type to be Serializable, and the imageUrls cast
            // below needs an ArrayList, otherwise a ClassCastException is thrown.
            bundle.putSerializable(ChildFeatureFragment.NestedChildKey, (Serializable) mBinding.getChildFeatureModel().nestedChildFeatureModels);
        }

        if(mBinding.getChildFeatureModel().mDescription != null)
        {
            bundle.putString(ChildFeatureFragment.GroupDescription, mBinding.getChildFeatureModel().mDescription);
        }

        if(mBinding.getChildFeatureModel().imageUrls != null)
        {
            bundle.putStringArrayList(ChildFeatureFragment.GroupImage, (ArrayList<String>) mBinding.getChildFeatureModel().imageUrls);
        }

        NavigationUtility.GoTo(NavigationUtility.ConnectNavigationType.kChildFeatureFragment, bundle);
    }

    @Override
    public void SetData(Object... objects)
    {
        // With several objects each replaces the last, so only the final one stays bound.
        for(Object item: objects)
        {
            mBinding.setChildFeatureModel((ChildFeatureModel) item);
        }
    }

    public static int GetLayoutId()
    {
        return R.layout.feature_amentity_child_feature_view_holder;
    }
}
