/*
 * Shows one feature or recommendation on the detail screen and wires its action buttons. onCreate
 * reads the id argument. onCreateView inflates the layout, registers this fragment for the toolbar
 * and then calls GetData, so mBinding already exists when PopulateData runs. PopulateData fills
 * each row and hides the rows that have no value, with ShowText and ShowButton holding the shared
 * show-or-hide rule. The toolbar answers are fixed: go back, no menu id, and no menu item handled.
 */
package com.qualalix.connect.recommendationorfeature;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.RecommendationsOrFeaturesFragmentBinding;
import com.qualalix.connect.features.AmenityChildFeatureAdapter;
import com.qualalix.connect.features.FeatureFragment;
import com.qualalix.connect.features.WebsiteAdapter;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;
import com.qualalix.core_sdk.commonmodels.GeocodeModel;
import com.qualalix.core_sdk.commonmodels.PhoneModel;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.qualalix_clicktracking.ClickTrackingModel;
import com.qualalix.qualalix_features.FeatureModel;
import com.qualalix.qualalix_requests.RequestTemplateModel;

import java.util.List;

/**
 * The detail screen of a feature (or recommendation): the subclass fetches it in GetData and hands
 * its values to PopulateData, which shows them.
 */
public abstract class RecommendationOrFeatureFragment extends Fragment implements Activity.ToolbarController, Toolbar.OnMenuItemClickListener
{
    protected RecommendationsOrFeaturesFragmentBinding mBinding;
    /**
     * The id the screen was opened with (argument kFeatureIntId).
     */
    protected int mFeatureId;
    /**
     * Set by PopulateData, so it is null until data has arrived.
     */
    protected String mFeatureName;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Without arguments, mFeatureId keeps 0.
        if( getArguments() != null ) mFeatureId = getArguments().getInt( FeatureFragment.kFeatureIntId );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        mBinding = DataBindingUtil.inflate( inflater, R.layout.recommendations_or_features_fragment, container, false );
        // Registers this fragment, through the ToolbarController methods at the end, for the
        // activity's toolbar.
        Activity.SetToolbar( this );
        // Runs after mBinding is assigned, so a PopulateData call made during GetData finds the
        // views ready.
        GetData();
        return mBinding.getRoot();
    }

    /**
     * Fetches what the screen shows and hands it to PopulateData.
     */
    public abstract void GetData();

    protected abstract int GetRecommendationOrFeatureId();

    /**
     * Shows the values in the screen's views; a view whose value is missing is hidden. The layout
     * has no view for the distance. Features pass null for the category, the reservation link and
     * the distance.
     */
    protected void PopulateData( String pRefId, List<String> pImageUrls, List<RequestTemplateModel.ImageModel> pImages, String pName,
                                 String pCategory, String pDescription, String pContactDescription, String pAddress, GeocodeModel pPlacemark,
                                 List<PhoneModel> pPhones, List<FeatureModel.ScheduleModel> pSchedules, String pScheduleDescription,
                                 List<FeatureModel.FeatureMenuModel> pMenus, List<WebsiteModel> pWebsites, String pReservationPhone,
                                 String pReservationEmail, String pReservationUrl, String pClickTrackRefId,
                                 ClickTrackingModel.ClickTrackRefIdType pClickTrackRefIdType, String pDistance, Integer pRequestTemplateId,
                                 boolean pAllowReservations, String pWebsite, List<ChildFeatureModel> pChildFeatures )
    {
        mFeatureName = pName;
        ImageUtility.LoadImage( mBinding.imageView, pImageUrls );
        mBinding.nameTextView.setText( pName );
        ShowText( mBinding.categoryTextView, pCategory, mBinding.categoryTextView );
        ShowText( mBinding.descriptionTextView, pDescription, mBinding.descriptionTextView );
        ShowText( mBinding.contactDescTextView, pContactDescription, mBinding.contactDescLayout );
        ShowText( mBinding.addressTextView, pAddress, mBinding.addressLayout );
        // Only the placemark's presence matters here; null hides the whole map block.
        mBinding.mapLayout.setVisibility( pPlacemark == null ? View.GONE : View.VISIBLE );

        // A null result hides both the phone row and the call button.
        String lPhone = PhoneModel.GetPrimaryOrFirstPhone( pPhones );
        ShowText( mBinding.phoneTextView, lPhone, mBinding.phoneLayout );
        // ACTION_DIAL only fills in the number; the user still places the call.
        ShowButton( mBinding.callButton, lPhone == null ? null : new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + lPhone ) ) );
        ShowButton( mBinding.onTheWebButton, GeneralUtilities.IsNullOrWhitespace( pWebsite ) ? null : new Intent( Intent.ACTION_VIEW, Uri.parse( pWebsite ) ) );
        ShowButton( mBinding.reservationsButtonLayout, GeneralUtilities.IsNullOrWhitespace( pReservationUrl ) ? null : new Intent( Intent.ACTION_VIEW, Uri.parse( pReservationUrl ) ) );

        StringBuilder lHours = new StringBuilder();
        if( pSchedules != null )
        {
            for( FeatureModel.ScheduleModel lSchedule : pSchedules )
            {
                // The newline goes before every entry but the first. Two schedules "Mon-Fri"/"9-5"
                // and "Sat"/"10-2" give "Mon-Fri  9-5\nSat  10-2", with two spaces between days
                // and hours.
                lHours.append( lHours.length() == 0 ? "" : "\n" ).append( lSchedule.mDays ).append( "  " ).append( lSchedule.mHours );
            }
        }
        // A null schedule list leaves this empty, which hides the block below unless the
        // description has text.
        mBinding.scheduleOpensAtClosesAt.setText( lHours );
        ShowText( mBinding.scheduleDescriptionTextView, pScheduleDescription, mBinding.scheduleDescriptionTextView );
        mBinding.scheduleLayout.setVisibility( lHours.length() > 0 || !GeneralUtilities.IsNullOrWhitespace( pScheduleDescription ) ? View.VISIBLE : View.GONE );

        // With phone "555" and no email this gives "555\n", which trim cuts to "555"; with both
        // null it is empty.
        String lReservations = ( pReservationPhone == null ? "" : pReservationPhone + "\n" ) + ( pReservationEmail == null ? "" : pReservationEmail );
        mBinding.reservationsEmailTextView.setText( lReservations.trim() );
        // Depends only on the flag, so the text above may be empty while the block still shows.
        mBinding.reservationsLayout.setVisibility( pAllowReservations ? View.VISIBLE : View.GONE );

        // A fresh adapter on each call, so a second PopulateData replaces the list rather than
        // adding to it.
        mBinding.websitesRecyclerView.setAdapter( new WebsiteAdapter() );
        mBinding.websitesRecyclerView.SetItems( pWebsites );
        mBinding.websiteLayout.setVisibility( GeneralUtilities.IsNullOrEmpty( pWebsites ) ? View.GONE : View.VISIBLE );

        // Same pattern as the website list: a new adapter, then the items, then the block hidden
        // for a null or empty list.
        mBinding.childFeaturesRecyclerView.setAdapter( new AmenityChildFeatureAdapter() );
        mBinding.childFeaturesRecyclerView.SetItems( pChildFeatures );
        mBinding.childFeatureLayout.setVisibility( GeneralUtilities.IsNullOrEmpty( pChildFeatures ) ? View.GONE : View.VISIBLE );
    }

    /**
     * Passing the text view itself as pLayout collapses just that text; passing its row collapses
     * the label and text together. The text is set before the check, so a blank value is still
     * written.
     */
    private static void ShowText( TextView pTextView, String pText, View pLayout )
    {
        pTextView.setText( pText );
        pLayout.setVisibility( GeneralUtilities.IsNullOrWhitespace( pText ) ? View.GONE : View.VISIBLE );
    }

    /**
     * Shows the button when it has something to open; a tap opens it.
     */
    private void ShowButton( View pButton, final Intent pIntent )
    {
        // A null intent also clears the listener below, so a repeated populate drops any intent
        // from an earlier call.
        pButton.setVisibility( pIntent == null ? View.GONE : View.VISIBLE );
        pButton.setOnClickListener( pIntent == null ? null : new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                startActivity( pIntent );
            }
        } );
    }

    /**
     * Brings the menus list into view.
     */
    protected void scrollToRecyclerView()
    {
        // Posted so the scroll runs after the pending layout pass, when getTop has a real value;
        // getTop is measured from the list's direct parent.
        mBinding.parentScrollView.post( new Runnable()
        {
            @Override
            public void run()
            {
                mBinding.parentScrollView.smoothScrollTo( 0, mBinding.menusRecyclerView.getTop() );
            }
        } );
    }

    /*** Activity.ToolbarController ***/
    @Override
    public ToolbarNavigationType NavigationType()
    {
        return ToolbarNavigationType.kGoBack;
    }

    @Override
    public Class ClickContextClass()
    {
        // getClass gives the concrete subclass, so each subclass reports itself.
        return getClass();
    }

    @Override
    public Integer MenuId()
    {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener MenuClickListener()
    {
        return this;
    }

    @Override
    public boolean onMenuItemClick( MenuItem item )
    {
        // Returning false reports the item as not handled, as OnMenuItemClickListener defines.
        return false;
    }
}
