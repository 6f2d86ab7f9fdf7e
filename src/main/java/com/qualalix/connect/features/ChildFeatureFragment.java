/*
 * Displays one feature group opened from a child feature row: the Bundle arguments supply nested
 * child features, a description and image URLs, and onCreateView turns each key that is present
 * into UI. Images feed two views that share mImageUrls: a grid of at most kThumbNailLimit
 * thumbnails through the inner GridViewAdapter, and a thumbnail pager with one ImageFragment per
 * URL. Tapping a grid cell moves the pager to that cell's position and shows it; the dismiss
 * button hides it again. The toolbar shows the group name as its title with back navigation.
 */
package com.qualalix.connect.features;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.FeatureChildFeatureBinding;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.customviews.ImageFragment;
import com.qualalix.connect_common.databinding.GridImageViewHolderBinding;
import com.qualalix.connect_common.utilities.ClickTrackingUtility;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.ImagesApi;
import com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel;
import com.qualalix.qualalix_clicktracking.ClickTrackingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a feature group: its description, its nested child features and a thumbnail gallery of its images.
 */
public class ChildFeatureFragment extends Fragment implements Activity.ToolbarController
{
    FeatureChildFeatureBinding mBinding;
    List<NestedChildFeatureModel> nestedChildFeatureModelList;

    /**
     * Bundle keys written by AmentiyChildFeatureViewHolder and read here, so both sides must use
     * the same values.
     */
    public static String GroupName = "GroupName";
    public static String GroupDescription = "GroupDescription";
    public static String NestedChildKey = "NestedChildKey";
    public static String GroupImage = "GroupImage";

    /**
     * Created in onCreate and dropped in onDestroy; onCreateView, which runs between the two,
     * attaches it to the dismiss button.
     */
    private View.OnClickListener kOnDismissClicked;
    /**
     * Maximum number of grid cells and also the threshold for the "+N" overflow label.
     */
    final int kThumbNailLimit = 8;
    /**
     * Starts empty so getItemCount returns 0 when no image key was passed; replaced by the
     * Bundle's list when one is.
     */
    ArrayList<String> mImageUrls = new ArrayList<String>();

    // Required empty public constructor
    public ChildFeatureFragment()
    {}

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        kOnDismissClicked = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mBinding.thumbnailViewPagerLayout.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.feature_child_feature, container, false);

        //Grab our data from the input paramaters
        Activity activity = Activity.GetActivity();
        // Arguments are read only when an activity is available; otherwise the view comes back
        // unfilled apart from the dismiss listener.
        if(activity != null)
        {
            Bundle bundle = getArguments();
            if(bundle != null)
            {
                if(bundle.containsKey(NestedChildKey))
                {
                    // The cast assumes the value is the list that AmentiyChildFeatureViewHolder
                    // serialized under this key.
                    nestedChildFeatureModelList = (List<NestedChildFeatureModel>) bundle.getSerializable(NestedChildKey);
                    mBinding.nestedChildFeaturesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.nestedChildFeaturesRecyclerView.setAdapter(new AmenityNestedChildFeatureAdapter());
                    mBinding.nestedChildFeaturesRecyclerView.SetItems(nestedChildFeatureModelList);
                }

                if(bundle.containsKey(GroupDescription))
                {
                    mBinding.descriptionTextView.setText(bundle.getString(GroupDescription));
                }

                if(bundle.containsKey(GroupImage))
                {
                    mImageUrls = bundle.getStringArrayList(GroupImage);
                    // With an empty list no thumbnail, grid adapter or pager pages are set up.
                    if(mImageUrls.size() > 0)
                    {
                        // The first image doubles as the group's main thumbnail.
                        ImageUtility.LoadImage(mBinding.thumbnail, bundle.getStringArrayList(GroupImage).get(0));
                        mBinding.imageGridRecyclerView.setAdapter(new GridViewAdapter());

                        //Hook up the data
                        mBinding.photosGalleryLayout.setVisibility(View.VISIBLE);
                        // Every image gets a pager page, not just the first kThumbNailLimit, so
                        // page i matches grid position i.
                        for (int i = 0; i < mImageUrls.size(); i++)
                        {
                            ImageFragment imageFragment = ImageFragment.newInstance(i, mImageUrls.size(), mImageUrls.get(i));
                            imageFragment.SetZoomAble(false);
                            mBinding.thumbnailViewPager.AddPageAndTitle(imageFragment, R.layout.image_fragment, getChildFragmentManager());
                        }
                    }
                }
            }
        }


        mBinding.thumbnailDismissButton.setOnClickListener(kOnDismissClicked);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        kOnDismissClicked = null;
    }

    @Override
    public String Title()
    {
        // Falls back to an empty title when no group name was passed.
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey(ChildFeatureFragment.GroupName))
        {
            return bundle.getString(ChildFeatureFragment.GroupName);
        }
        return "";
    }

    /**
     * @return The type of navigation to show in the top left of the navigation bar.
     */
    @Override
    public Activity.ToolbarController.ToolbarNavigationType NavigationType()
    {
        return Activity.ToolbarController.ToolbarNavigationType.kGoBack;
    }

    @Override
    public Toolbar.OnMenuItemClickListener MenuClickListener()
    {
        return null;
    }

    @Override
    public Integer MenuId()
    {
        return null;
    }

    @Override
    public boolean ShowToolbar()
    {
        return true;
    }

    @Override
    public Integer StatusbarColor()
    {
        return null;
    }

    @Override
    public Integer ToolbarColor()
    {
        return null;
    }

    //Used for setting the click context class
    @Override
    public Class ClickContextClass()
    {
        return this.getClass();
    }


    /**
     * Grid of up to kThumbNailLimit thumbnails; tapping one shows the thumbnail pager at its image.
     */
    public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.GridViewHolder>
    {
        /**
         * Binds one thumbnail and forwards taps to the fragment's pager; as a nested inner class
         * it reads the fragment's mImageUrls, kThumbNailLimit and mBinding directly.
         */
        public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            private GridImageViewHolderBinding mGridBinding;

            public GridViewHolder(GridImageViewHolderBinding binding)
            {
                super(binding.getRoot());
                mGridBinding = binding;
            }

            public void SetData(String urlString, int index)
            {
                ImageUtility.LoadImage(mGridBinding.gridImageView, urlString, ImagesApi.ImageMode.ZOOM);
                mGridBinding.gridImageView.setClickable(true);
                mGridBinding.gridImageView.setOnClickListener(this);

                // The last visible thumbnail shows how many images are not in the grid
                if(index >= (kThumbNailLimit - 1))
                {
                    // Example: 11 images put index 7 in the last cell, giving "+3"; exactly 8
                    // images give "+0", which parses to 0 and is not shown. Reaching this index
                    // means at least kThumbNailLimit images exist, so the count is never negative,
                    // and Integer.parseInt accepts the leading plus sign.
                    String leftString = "+" + Integer.toString(mImageUrls.size() - kThumbNailLimit);
                    if(Integer.parseInt(leftString) > 0)
                    {
                        mGridBinding.howManyLeftTextView.setText(leftString);
                    }
                }
            }

            @Override
            public void onClick(View view)
            {
                // Records the tap with the holder's class as context before changing the view.
                ClickTrackingUtility.AddClickTrack(ClickTrackingModel.GestureType.Click, view, this.getClass());

                // The adapter position equals the pager page index because pages were added in
                // list order.
                mBinding.thumbnailViewPager.setCurrentItem(getAdapterPosition(), false);
                mBinding.thumbnailViewPagerLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new GridViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_image_view_holder, parent, false));
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, int position)
        {
            // Positions never exceed kThumbNailLimit - 1 because getItemCount caps them.
            holder.SetData(mImageUrls.get(position), position);
        }

        @Override
        public int getItemCount()
        {
            if(mImageUrls == null) return 0;
            // Example: 5 images give 5 cells, 12 images give 8.
            return  mImageUrls.size() <= kThumbNailLimit ? mImageUrls.size() : kThumbNailLimit;
        }
    }
}
