/*
 * Shows one feature of the current place. GetData requests the feature by the integer id passed in
 * the arguments. kGetFeatureCallback then stores the result in mFeature, passes its fields to the
 * inherited PopulateData, sets up the toolbar, and starts follow-up requests for attachments,
 * child features and menus. Each follow-up response has its own callback that fills a RecyclerView
 * on mBinding. All callbacks and the menu click listener are built in onCreate, so they exist
 * before GetData enqueues anything; mFeature and mMenuList are the state they share.
 */
package com.qualalix.connect.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.connect.menus.adapters.MenuRecyclerViewAdapter;
import com.qualalix.connect.recommendationorfeature.RecommendationOrFeatureFragment;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.internaltesting.InternalTestingErrorUtility;
import com.qualalix.connect_common.navigation.NavigationUtility;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.connect_common.utilities.AlertUtility;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.core_sdk.AttachmentModel;
import com.qualalix.core_sdk.commonmodels.RestUrlModel;
import com.qualalix.qualalix_clicktracking.ClickTrackingModel;
import com.qualalix.qualalix_features.FeatureModel;
import com.qualalix.qualalix_features.FeaturesApi;
import com.qualalix.qualalix_menus.MenuModel;
import com.qualalix.qualalix_menus.MenusApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeatureFragment extends RecommendationOrFeatureFragment
{
    /**
     * Argument keys written into the Bundle passed to the menu section screen when the menu layout
     * is tapped with at most one loaded menu.
     */
    public static final String kFeatureId = "featureId";
    public static final String kFeatureName = "featureName";
    /**
     * Argument key that GetData reads for the integer id of the feature to load.
     */
    public static String kFeatureIntId = "kFeatureIntId";

    /**
     * Set only by a successful feature response and null until then, which ShowToolbar treats the
     * same as a feature without images.
     */
    private FeatureModel mFeature;
    /**
     * Replaced by each menus response. Its size decides whether a tap on the menu layout expands
     * the list (more than one menu) or navigates straight to a menu.
     */
    private List<MenuModel.DataContainerModel> mMenuList = new ArrayList<>();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        // This callback and kGetAttachmentsCallback both install a fresh adapter on the same
        // attachmentRecyclerView, so whichever response arrives last decides what the list shows.
        // Failures are only reported and never retried.
        kGetAttachmentCallback = new Callback<List<AttachmentModel>>()
        {
            @Override
            public void onResponse( Call<List<AttachmentModel>> call, Response<List<AttachmentModel>> response )
            {
                //If we are able to reach the server and we get a good response code.
                if( response.isSuccessful() )
                {
                    AttachmentAdapter lAttachmentAdapter = new AttachmentAdapter();
                    mBinding.attachmentRecyclerView.setAdapter(lAttachmentAdapter);
                    mBinding.attachmentRecyclerView.SetItems(response.body());

                    if( !GeneralUtilities.IsNullOrEmpty(lAttachmentAdapter) ) mBinding.attachmentLayout.setVisibility(View.VISIBLE);
                    else mBinding.attachmentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure( Call<List<AttachmentModel>> call, Throwable t )
            {
                InternalTestingErrorUtility.ShowOnFailureError( call, t );
            }
        };

        kMenusCallback = new Callback<MenuModel>()
        {
            @Override
            public void onResponse(Call<MenuModel> call, Response<MenuModel> response)
            {
                //If we are able to reach the server and we get a good response code.
                if (response.isSuccessful())
                {
                    // The adapter takes mFeature.mRefId, which is set by then because menus are
                    // only requested from inside kGetFeatureCallback after mFeature is assigned.
                    mMenuList = response.body().mData;
                    MenuRecyclerViewAdapter lAdapter = new MenuRecyclerViewAdapter(mFeature.mRefId, mFeatureName);
                    lAdapter.SetItems(mMenuList);

                    mBinding.menusRecyclerView.setAdapter(lAdapter);
                }
            }

            @Override
            public void onFailure(Call<MenuModel> call, Throwable t)
            {
                InternalTestingErrorUtility.ShowOnFailureError( call, t );
            }
        };

        kGetAttachmentsCallback = new Callback<List<AttachmentModel>>()
        {
            @Override
            public void onResponse( Call<List<AttachmentModel>> call, Response<List<AttachmentModel>> response )
            {
                //If we are able to reach the server and we get a good response code.
                if( response.isSuccessful() )
                {
                    AttachmentAdapter lAttachmentAdapter = new AttachmentAdapter();
                    mBinding.attachmentRecyclerView.setAdapter(lAttachmentAdapter);
                    mBinding.attachmentRecyclerView.SetItems(response.body());

                    if( !GeneralUtilities.IsNullOrEmpty(lAttachmentAdapter) ) mBinding.attachmentLayout.setVisibility(View.VISIBLE);
                    else mBinding.attachmentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure( Call<List<AttachmentModel>> call, Throwable t )
            {
                InternalTestingErrorUtility.ShowOnFailureError( call, t );
            }
        };
        kGetChildFeaturesCallback = new Callback<List<FeatureModel>>() {
            @Override
            public void onResponse( Call<List<FeatureModel>> call, Response<List<FeatureModel>> response )
            {
                if( response.isSuccessful() )
                {
                    // Child features come from the URI of the ChildFeatures entry in
                    // mFeature.mUrls; a new adapter replaces any earlier one.
                    ChildFeatureAdapter lChildFeatureAdapter = new ChildFeatureAdapter();
                    mBinding.childFeatureRecyclerView.setAdapter(lChildFeatureAdapter);
                    mBinding.childFeatureRecyclerView.SetItems(response.body());
                }
            }

            @Override
            public void onFailure( Call<List<FeatureModel>> call, Throwable t )
            {
                InternalTestingErrorUtility.ShowOnFailureError( call, t );
            }
        };

        kGetFeatureCallback = new Callback<FeatureModel>()
        {
            @Override
            public void onResponse( Call<FeatureModel> call, Response<FeatureModel> response )
            {
                //Only do something if the Fragment is still attached, otherwise don't update the UI.
                if( isAdded() )
                {
                    //If we are able to reach the server and we get a good response code.
                    if( response.isSuccessful() && response.body() != null )
                    {
                        mFeature = response.body();

                        // replace from \r to \n
                        if ((mFeature != null) && (mFeature.mScheduleDescription != null))
                        {
                            // Turns each carriage return into a newline, so "Mon\r\nTue" becomes
                            // "Mon\n\nTue" and text that uses carriage returns still breaks into
                            // lines.
                            mFeature.mScheduleDescription = mFeature.mScheduleDescription.replace('\r', '\n');
                        }

                        // replace from \r to \n
                        if ((mFeature != null) && (mFeature.mContactDesc != null))
                        {
                            mFeature.mContactDesc = mFeature.mContactDesc.replace('\r', '\n');
                        }


                        if( mFeature != null )
                        {
                            // The address falls back to "" when absent. The two nulls, mRefId
                            // repeated as the click-tracking ref id, and the Feature ref type are
                            // handed to the inherited PopulateData as they stand.
                            PopulateData(mFeature.mRefId,
                                         mFeature.mImageUrls,
                                         mFeature.mImages,
                                         mFeature.mName,
                                         null,
                                         mFeature.mDescription,
                                         mFeature.mContactDesc,
                                         mFeature.mAddress == null ? "" : mFeature.mAddress.mFormattedAddress,
                                         mFeature.mPlacemark,
                                         mFeature.mPhones,
                                         mFeature.mSchedules,
                                         mFeature.mScheduleDescription,
                                         mFeature.mMenus,
                                         mFeature.mUris,
                                         mFeature.mReservationPhone,
                                         mFeature.mReservationEmail,
                                         null,
                                         mFeature.mRefId,
                                         ClickTrackingModel.ClickTrackRefIdType.Feature,
                                         null,
                                         mFeature.mRequestTemplateId,
                                         mFeature.mAllowReservations,
                                         mFeature.mWebsite,
                                         mFeature.childFeatures);
                        }

                        // Runs after mFeature is assigned, so ShowToolbar now reports false for a
                        // feature that has images.
                        Activity.SetToolbar( FeatureFragment.this );

                        // For a feature with images, the fragment's own toolBar over the top image
                        // gets the menu, back arrow and item-click listener.
                        if( !GeneralUtilities.IsNullOrEmpty( mFeature.mImageUrls ) )
                        {
                            Integer lMenuId = MenuId();
                            if( lMenuId != null )
                            {
                                mBinding.toolBar.inflateMenu(lMenuId);
                            }

                            mBinding.toolBar.setOnMenuItemClickListener(FeatureFragment.this);
                            mBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back);
                            mBinding.toolBar.setNavigationOnClickListener(NavigationUtility.MakeGoBackClickListener(ClickContextClass()));

                            mBinding.topImageLayout.setVisibility(View.VISIBLE);
                        }

                        // Always requested, keyed by the current place id and the inherited
                        // mFeatureId, in addition to the optional URI-based request below.
                        FeaturesApi.Place_Amenities.AmenityBlob_Query(PlaceUtility.sCurrentPlace.mId, mFeatureId).enqueue( kGetAttachmentCallback );

                        RestUrlModel lAttachmentUrl = RestUrlModel.GetUrl(mFeature.mUrls, RestUrlModel.UrlTypes.Attachments );
                        // Each optional request runs only when mUrls has an entry of that type
                        // with a non-blank URI.
                        if( lAttachmentUrl != null && !GeneralUtilities.IsNullOrWhitespace(lAttachmentUrl.mUri) )
                        {
                            FeaturesApi.Place_Amenities.AmenityBlob_Query(lAttachmentUrl.mUri).enqueue( kGetAttachmentsCallback );
                        }
                        RestUrlModel lChildFeatureUrl = RestUrlModel.GetUrl(mFeature.mUrls, RestUrlModel.UrlTypes.ChildFeatures );
                        if( lChildFeatureUrl != null && !GeneralUtilities.IsNullOrWhitespace(lChildFeatureUrl.mUri) )
                        {
                            FeaturesApi.Place_Amenities.GetChildFeatures(lChildFeatureUrl.mUri).enqueue( kGetChildFeaturesCallback );
                        }


                        if (mFeature.mUrls != null)
                        {
                            // Every Menus entry enqueues its own request. With several, each
                            // response replaces mMenuList and the adapter, and the last one to
                            // arrive is kept.
                            for (int j = 0; j < mFeature.mUrls.size(); j++)
                            {
                                if (mFeature.mUrls.get(j).mName == RestUrlModel.UrlTypes.Menus)
                                {
                                    MenusApi.Menus.GetMenus( mFeature.mUrls.get(j).mUri ).enqueue( kMenusCallback );
                                }
                            }
                        }

                        // The menu section is only ever shown here, never hidden; kMenusCallback
                        // fills the list inside it.
                        if( mFeature.mHasMenus ) mBinding.menuLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Reached for an error status or an empty body. A request that fails
                        // outright goes to onFailure, which shows the same alert.
                        AlertUtility.ShowUnableToFindError(R.string.feature);
                    }
                }
            }

            @Override
            public void onFailure( Call<FeatureModel> call, Throwable t )
            {
                AlertUtility.ShowUnableToFindError(R.string.feature);
                InternalTestingErrorUtility.ShowOnFailureError( call, t );
            }
        };

        kOnMenuLayoutClicked = ( View view ) ->
        {
            if( mMenuList != null && mMenuList.size() > 1)
            {
                // Only VISIBLE and GONE are toggled; a list in any other state stays as it is. The
                // arrow points down when the list is collapsed and up when it is expanded.
                switch (mBinding.menusRecyclerView.getVisibility())
                {
                    case View.VISIBLE:
                        mBinding.menusRecyclerView.setVisibility(View.GONE);
                        mBinding.menuExpandIcon.setImageResource(R.drawable.ic_grey_keyboard_arrow_down);
                        break;
                    case View.GONE:
                        mBinding.menusRecyclerView.setVisibility(View.VISIBLE);
                        mBinding.menuExpandIcon.setImageResource(R.drawable.ic_grey_keyboard_arrow_up);
                        break;
                }

                // scroll to the recycler view automatically
                scrollToRecyclerView();
            }
            else
            {
                // With zero or one loaded menu, the tap navigates instead. The first entry of
                // mFeature.mMenus supplies the menu id, and the menu name is added only once
                // mMenuList has loaded. If mFeature.mMenus is null, the screen opens with an empty
                // Bundle.
                Bundle lArguments = new Bundle();
                if( mFeature.mMenus != null )
                {
                    lArguments.putString(kFeatureId, mFeature.mRefId);
                    lArguments.putInt( "menuId", mFeature.mMenus.get(0).menuId );
                    lArguments.putString( kFeatureName, mFeatureName );
                    if( !GeneralUtilities.IsNullOrEmpty( mMenuList ) && mMenuList.get(0) != null ) lArguments.putString( "menuName", mMenuList.get(0).mData.name.mValue );
                }
                com.qualalix.connect.navigation.NavigationUtility.GoTo( com.qualalix.connect.navigation.NavigationUtility.ConnectNavigationType.kMenuSectionFragment, lArguments );
            }
        };
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View lView = super.onCreateView( inflater, container, savedInstanceState );
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
        return lView;
    }

    @Override
    public void onDestroyView() {

        // Cleared before the view is torn down; GetData sets it again.
        mBinding.menuLayout.setOnClickListener(null);

        super.onDestroyView();

    }

    @Override
    public void onDestroy()
    {
        //Release the feature callback and the menu layout click listener.
        kGetFeatureCallback = null;
        kOnMenuLayoutClicked = null;

        super.onDestroy();
    }

    @Override
    public void GetData()
    {
        // A missing key shows the not-found alert. A present key whose value is 0 sends no request
        // and shows nothing.
        Bundle lArguments = getArguments();
        if( lArguments != null && lArguments.containsKey( kFeatureIntId ) )
        {
            int lSelectedFeatureId = lArguments.getInt( kFeatureIntId );
            if( lSelectedFeatureId != 0 )
            {
                Call<FeatureModel> lCall = FeaturesApi.Place_Amenities.PlaceAmenity_Get( lSelectedFeatureId, PlaceUtility.sCurrentPlace.mId, null );
                // Wrapped with AddCallForLoadingAnimation before enqueueing. The response goes to
                // kGetFeatureCallback, which onCreate must already have built.
                Activity.AddCallForLoadingAnimation( lCall ).enqueue( kGetFeatureCallback );
            }
        }
        else AlertUtility.ShowUnableToFindError(R.string.feature);

        // set the menu layout click listener
        mBinding.menuLayout.setOnClickListener( kOnMenuLayoutClicked );
    }

    @Override
    protected int GetRecommendationOrFeatureId()
    {
        // mFeatureId is inherited; it is not set from the arguments in this fragment.
        return mFeatureId;
    }

    /*** Activity.ToolbarController Overrides ***/
    @Override
    public boolean ShowToolbar()
    {
        return mFeature == null || GeneralUtilities.IsNullOrEmpty( mFeature.mImageUrls );
    }

    @Override
    public String Title()
    {
        return mFeatureName;
    }

    @Override
    public Integer StatusbarColor() {
        return null;
    }

    @Override
    public Integer ToolbarColor() {
        return null;
    }

    //Menu layout click listener and the request callbacks.
    private View.OnClickListener kOnMenuLayoutClicked;
    private Callback<FeatureModel> kGetFeatureCallback;
    /**
     * kGetAttachmentCallback handles the query by place and feature id; kGetAttachmentsCallback
     * handles the query by attachment URI.
     */
    private Callback<List<AttachmentModel>> kGetAttachmentCallback;
    private Callback<MenuModel> kMenusCallback;
    private Callback<List<AttachmentModel>> kGetAttachmentsCallback;
    private Callback<List<FeatureModel>> kGetChildFeaturesCallback;
}
