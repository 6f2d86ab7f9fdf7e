/*
 * Shows each MenuModel.DataContainerModel as a row titled with its name, reusing the feature
 * website row layout. The adapter takes the owning feature's ref id and name in its constructor.
 * On a tap, each MenuViewHolder sends them to the menu section screen together with the menu's own
 * id and name. SetData must run before a tap, since onClick reads the menu it stores.
 */
package com.qualalix.connect.menus.adapters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.FeatureWebsiteViewHolderBinding;
import com.qualalix.connect.features.FeatureFragment;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.baseclasses.RecyclerViewAdapter;
import com.qualalix.connect_common.baseclasses.RecyclerViewHolder;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;
import com.qualalix.qualalix_menus.MenuModel;

/**
 * Lists the menus of a feature by name; a tap opens the menu's sections, with the same arguments
 * the feature screen gives for a single menu.
 */
public class MenuRecyclerViewAdapter extends RecyclerViewAdapter<MenuModel.DataContainerModel>
{
    /**
     * Shared by all rows, fixed at construction, and sent as the feature id string.
     */
    private final String mRefId;
    private final String mName;

    public MenuRecyclerViewAdapter( String pRefId, String pName )
    {
        mRefId = pRefId;
        mName = pName;
    }

    @Override
    public RecyclerViewHolder FinalCreateViewHolder( ViewGroup parent, int viewType )
    {
        return new MenuViewHolder( DataBindingUtil.inflate( LayoutInflater.from( parent.getContext() ), R.layout.feature_website_view_holder, parent, false ) );
    }

    /**
     * An inner, non-static class, so it can read mRefId and mName from the adapter that created
     * it.
     */
    class MenuViewHolder extends RecyclerViewHolder<FeatureWebsiteViewHolderBinding> implements View.OnClickListener
    {
        private MenuModel.DataContainerModel mMenu;

        MenuViewHolder( FeatureWebsiteViewHolderBinding pBinding )
        {
            super( pBinding );
            pBinding.layout.setOnClickListener( this );
        }

        @Override
        public void SetData( Object... pModels )
        {
            mMenu = (MenuModel.DataContainerModel) pModels[0];
            WebsiteModel lRow = new WebsiteModel();
            // Only the title is filled; the url stays unset because this holder's own listener
            // handles the tap.
            lRow.title = mMenu.mData.name.mValue;
            mBinding.setWebsiteModel( lRow );
        }

        @Override
        public void onClick( View pView )
        {
            Bundle lArguments = new Bundle();
            lArguments.putString( FeatureFragment.kFeatureId, mRefId );
            // Plain string keys, unlike the FeatureFragment constants. A reader using any other
            // key gets the Bundle default, 0 or null, with no error.
            lArguments.putInt( "menuId", mMenu.mId );
            lArguments.putString( FeatureFragment.kFeatureName, mName );
            lArguments.putString( "menuName", mMenu.mData.name.mValue );
            NavigationUtility.GoTo( NavigationUtility.ConnectNavigationType.kMenuSectionFragment, lArguments );
        }
    }
}
