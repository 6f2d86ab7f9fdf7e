/*
 * Shows the detail screen for a nested child feature using only its arguments, with no network
 * calls. It displays the description text, a thumbnail from the first image URL, a grid of up to
 * kThumbNailLimit image cells, and a hidden pager that holds every image. Tapping a grid cell
 * opens the pager overlay at that image, and the dismiss button hides it again. The fragment also
 * serves as the toolbar controller, titled with the name argument and showing a back arrow.
 */
package com.qualalix.connect.features;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.NestedChildFeatureDetailBinding;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.customviews.ImageFragment;
import com.qualalix.connect_common.databinding.GridImageViewHolderBinding;
import com.qualalix.connect_common.utilities.ClickTrackingUtility;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.ImagesApi;
import com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.qualalix_clicktracking.ClickTrackingModel;

import java.util.ArrayList;
import java.util.List;

public class NestedChildFeatureDetailFragment extends Fragment implements Activity.ToolbarController
{
    /**
     * Argument keys: kName holds the title, kDescription the text, and kImage an ArrayList of
     * image URLs.
     */
    public static String kName = "Name";
    public static String kDescription = "Description";
    public static String kImage = "image";
    private View.OnClickListener kOnDismissClicked;
    NestedChildFeatureDetailBinding mBinding;
    List<NestedChildFeatureModel> nestedChildFeatureModelList;
    /**
     * Maximum number of grid cells. When there are more images than this, the last cell shows how
     * many are left out.
     */
    final int kThumbNailLimit = 8;
    ArrayList<String> mImageUrls = new ArrayList<>();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        // Hides the pager overlay that GridViewHolder.onClick opens.
        kOnDismissClicked = new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                mBinding.thumbnailViewPagerLayout.setVisibility(View.GONE);
            }
        };

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.nested_child_feature_detail, container, false);

        // Without an activity nothing is filled in, but the layout is still returned with the
        // dismiss listener attached.
        if( Activity.GetActivity() != null )
        {
            Bundle lArguments = getArguments();

            if( lArguments != null )
            {
                if(lArguments.containsKey(kDescription)) {
                    mBinding.categoryTextView.setText(lArguments.getString(kDescription));

                }
                if(!GeneralUtilities.IsNullOrEmpty(lArguments.getStringArrayList(kImage))) {
                    ImageUtility.LoadImage(mBinding.thumbnail, lArguments.getStringArrayList(kImage).get(0));
                }
                    // Replaces the initial empty list and becomes null if the key is absent;
                    // getItemCount handles that case by reporting zero cells.
                    mImageUrls = lArguments.getStringArrayList(kImage);
            //Add the images in the ViewPager.
                if( mImageUrls != null && mImageUrls.size() > 0)
                {
                    ImageUtility.LoadImage(mBinding.thumbnail, lArguments.getStringArrayList(kImage).get(0));
                    mBinding.imageGridRecyclerView.setAdapter(new GridViewAdapter());
                    mBinding.photosGalleryLayout.setVisibility(View.VISIBLE);

                    // Pages are added in list order, so grid position k and pager page k show the
                    // same image.
                    for( int k = 0; k < mImageUrls.size(); k++ )
                    {
                        ImageFragment lFragment = ImageFragment.newInstance(k, mImageUrls.size(), mImageUrls.get(k));
                        // Zoom is turned off for the pager pages.
                        lFragment.SetZoomAble(false);

                        mBinding.thumbnailViewPager.AddPageAndTitle(lFragment, R.layout.image_fragment, getChildFragmentManager());
                    }

                }
            }
        }

        mBinding.thumbnailDismissButton.setOnClickListener(kOnDismissClicked);

        return mBinding.getRoot();
    }

    @Override
    public boolean ShowToolbar() {
        return true;
    }

    @Override
    public String Title() {
        Bundle lArguments = getArguments();

        if (lArguments != null && lArguments.containsKey(kName))
        {
            return lArguments.getString(kName);
        }
        // The title is empty when the name argument is missing.
        return "";
    }

    @Override
    public Activity.ToolbarController.ToolbarNavigationType NavigationType() {
        return ToolbarNavigationType.kGoBack;
    }

    @Override
    public Class ClickContextClass()
    {
        return this.getClass();
    }

    @Override
    public Toolbar.OnMenuItemClickListener MenuClickListener() {
        return null;
    }

    @Override
    public Integer MenuId() {
        return null;
    }

    @Override
    public Integer StatusbarColor() {
        return null;
    }

    @Override
    public Integer ToolbarColor() {
        return null;
    }

    public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.GridViewHolder>
    {
        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridViewHolder( DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_image_view_holder, parent, false) );
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, int position) {
            holder.SetData( mImageUrls.get(position), position );
        }


        @Override
        public int getItemCount() {
            if( mImageUrls == null ) return 0;
            // For example, 11 URLs give 8 cells and 5 URLs give 5.
            return mImageUrls.size() > kThumbNailLimit ? kThumbNailLimit : mImageUrls.size();
        }

        public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private GridImageViewHolderBinding mGridBinding;

            public GridViewHolder(GridImageViewHolderBinding binding) {
                super(binding.getRoot());
                mGridBinding = binding;
            }

            public void SetData( String pImageUrl, int pPosition )
            {
                ImageUtility.LoadImage( mGridBinding.gridImageView, pImageUrl, ImagesApi.ImageMode.ZOOM );
                mGridBinding.gridImageView.setClickable(true);
                mGridBinding.gridImageView.setOnClickListener( this );

                // Only the last visible cell (position 7 with the limit of 8) can get the label.
                // With 11 images the text is "+3", which Integer.parseInt reads as 3, so it is
                // shown. With exactly 8 images it is "+0", which parses to 0, so no label is set.
                if( pPosition >= kThumbNailLimit - 1)
                {
                    String lHowManyLeft = "+" + Integer.toString( mImageUrls.size() - kThumbNailLimit );
                    if( Integer.parseInt(lHowManyLeft) > 0 ) {
                        mGridBinding.howManyLeftTextView.setText(lHowManyLeft);
                    }
                }
            }


            @Override
            public void onClick( View pView )
            {
                // Records the click before the overlay opens.
                ClickTrackingUtility.AddClickTrack( ClickTrackingModel.GestureType.Click, pView, this.getClass() );

                // Tapping a cell opens the pager overlay on its image. kOnDismissClicked hides it again.
                mBinding.thumbnailViewPager.setCurrentItem(getAdapterPosition(), false);
                mBinding.thumbnailViewPagerLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
