/*
 * Paints a fragment layout's views with colors from ThemeUtility. There are no data variables, so
 * the only dirty state is bit 0, which means "apply the theme". The public constructor has
 * mapBindings walk the view tree into a 77-slot array. The private constructor splits that array
 * between the superclass view fields and twelve views kept here, clears their tags, then calls
 * invalidateAll. invalidateAll sets bit 0 and requests a rebind, and executeBindings later takes
 * and clears the bits under the object's lock; if bit 0 was set, it applies text colors and
 * backgrounds, and on API 21 and up image tints.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.baseclasses.ViewPager;
import com.qualalix.connect_common.customviews.AspectRatioImageView;
import com.qualalix.connect_common.customviews.AspectRatioRelativeLayout;

/**
 * Declares no variables, so every value it writes comes from ThemeUtility getters, and each pass
 * with bit 0 set repeats the same work.
 */
public class RecommendationsOrFeaturesFragmentBindingImpl extends RecommendationsOrFeaturesFragmentBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; these views take no binding
     * expressions and are only exposed as superclass fields. Each slot must match the cast in the
     * private constructor, for example R.id.googleMap maps to 58, which is cast to MapView as
     * bindings[58].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentScrollView, 36);
        sViewsWithIds.put(R.id.topImageLayout, 37);
        sViewsWithIds.put(R.id.imageView, 38);
        sViewsWithIds.put(R.id.nameAndCategoryLayout, 39);
        sViewsWithIds.put(R.id.nameTextView, 40);
        sViewsWithIds.put(R.id.categoryTextView, 41);
        sViewsWithIds.put(R.id.descriptionAndAddressLayout, 42);
        sViewsWithIds.put(R.id.contactLayout, 43);
        sViewsWithIds.put(R.id.phoneLayout, 44);
        sViewsWithIds.put(R.id.childFeatureLayout, 45);
        sViewsWithIds.put(R.id.childFeaturesRecyclerView, 46);
        sViewsWithIds.put(R.id.websiteLayout, 47);
        sViewsWithIds.put(R.id.websitesRecyclerView, 48);
        sViewsWithIds.put(R.id.facebookLayout, 49);
        sViewsWithIds.put(R.id.twitterLayout, 50);
        sViewsWithIds.put(R.id.contactDescLayout, 51);
        sViewsWithIds.put(R.id.childFeatureRecyclerView, 52);
        sViewsWithIds.put(R.id.scheduleLayout, 53);
        sViewsWithIds.put(R.id.scheduleHeaderLayout, 54);
        sViewsWithIds.put(R.id.scheduleOpenClosedLayout, 55);
        sViewsWithIds.put(R.id.scheduleRecyclerView, 56);
        sViewsWithIds.put(R.id.mapLayout, 57);
        sViewsWithIds.put(R.id.googleMap, 58);
        sViewsWithIds.put(R.id.meridianMap, 59);
        sViewsWithIds.put(R.id.addressLayout, 60);
        sViewsWithIds.put(R.id.photosGalleryLayout, 61);
        sViewsWithIds.put(R.id.imageGridRecyclerView, 62);
        sViewsWithIds.put(R.id.attachmentLayout, 63);
        sViewsWithIds.put(R.id.attachmentTextView, 64);
        sViewsWithIds.put(R.id.attachmentRecyclerView, 65);
        sViewsWithIds.put(R.id.reservationsLayout, 66);
        sViewsWithIds.put(R.id.reservationsImageView, 67);
        sViewsWithIds.put(R.id.reservationsToolBarLayout, 68);
        sViewsWithIds.put(R.id.reservationToolBar, 69);
        sViewsWithIds.put(R.id.menuLayout, 70);
        sViewsWithIds.put(R.id.menusRecyclerView, 71);
        sViewsWithIds.put(R.id.toolBarFrame, 72);
        sViewsWithIds.put(R.id.toolBar, 73);
        sViewsWithIds.put(R.id.thumbnailViewPagerLayout, 74);
        sViewsWithIds.put(R.id.thumbnailViewPager, 75);
        // Slot 76 is the highest index, so the array built by the public constructor needs 77
        // entries.
        sViewsWithIds.put(R.id.thumbnailDismissButton, 76);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Views that receive theme colors but have no resource id are held here instead of in the
     * superclass; the number in each name is its slot, so mboundView31 is the TextView at
     * bindings[31].
     */
    private final TextView mboundView10;
    private final ImageView mboundView12;
    private final TextView mboundView13;
    private final ImageView mboundView15;
    private final ImageView mboundView18;
    private final ImageView mboundView3;
    private final TextView mboundView31;
    private final TextView mboundView4;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    private final ImageView mboundView9;

    public RecommendationsOrFeaturesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 77-entry array: slots 0 to 35 come from
        // the layout's binding tags and slots 36 to 76 through sViewsWithIds. The private
        // constructor then only reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    private RecommendationsOrFeaturesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change. The remaining arguments are views in the superclass constructor's
        // order, and a cast that does not match a view's real class fails with ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[60]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[63]
            , (RecyclerView) bindings[65]
            , (TextView) bindings[64]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[41]
            , (RelativeLayout) bindings[45]
            , (RecyclerView) bindings[52]
            , (RecyclerView) bindings[46]
            , (RelativeLayout) bindings[51]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[42]
            , (TextView) bindings[17]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[49]
            , (TextView) bindings[21]
            , (MapView) bindings[58]
            , (RecyclerView) bindings[62]
            , (AspectRatioImageView) bindings[38]
            , (ImageView) bindings[29]
            , (AspectRatioRelativeLayout) bindings[57]
            , (ImageView) bindings[35]
            , (TextView) bindings[34]
            , (ImageView) bindings[33]
            , (RelativeLayout) bindings[70]
            , (RecyclerView) bindings[71]
            , (FrameLayout) bindings[59]
            , (LinearLayout) bindings[39]
            , (TextView) bindings[40]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (ScrollView) bindings[36]
            , (LinearLayout) bindings[44]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[61]
            , (TextView) bindings[16]
            , (Toolbar) bindings[69]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[32]
            , (ImageView) bindings[67]
            , (RelativeLayout) bindings[66]
            , (RelativeLayout) bindings[68]
            , (TextView) bindings[28]
            , (RelativeLayout) bindings[54]
            , (LinearLayout) bindings[53]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[55]
            , (TextView) bindings[27]
            , (RecyclerView) bindings[56]
            , (ImageButton) bindings[76]
            , (ViewPager) bindings[75]
            , (RelativeLayout) bindings[74]
            , (Toolbar) bindings[73]
            , (FrameLayout) bindings[72]
            , (RelativeLayout) bindings[37]
            , (ImageView) bindings[22]
            , (RelativeLayout) bindings[50]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[47]
            , (RecyclerView) bindings[48]
            );
        // Resets the tags that let mapBindings find the bound views, so getTag on these views
        // returns null afterwards.
        this.addressTextView.setTag(null);
        this.askAQuestionButton.setTag(null);
        this.blueButtonsLayout.setTag(null);
        this.callButton.setTag(null);
        this.contactDescTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.facebookImageView.setTag(null);
        this.facebookTextView.setTag(null);
        this.mapButton.setTag(null);
        // Slot 0 is the root RelativeLayout, whose background is painted in executeBindings.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuExpandIcon.setTag(null);
        this.menuHeader.setTag(null);
        this.menuIconImageView.setTag(null);
        this.navigateButton.setTag(null);
        this.onTheWebButton.setTag(null);
        this.phoneTextView.setTag(null);
        this.questionTextView.setTag(null);
        this.reservationsButtonLayout.setTag(null);
        this.reservationsEmailTextView.setTag(null);
        this.scheduleDescriptionTextView.setTag(null);
        this.scheduleOpenButton.setTag(null);
        this.scheduleOpenClosed.setTag(null);
        this.scheduleOpensAtClosesAt.setTag(null);
        this.twitterImageView.setTag(null);
        this.twitterTextView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 0 and schedules the first
        // bind, so the theme colors are applied without any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because bit 0 is the only flag this
                // binding defines.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value seen before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so the id and value are ignored and every id is
        // reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to rebind on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock invalidateAll uses. A request that
        // arrives while the views are being updated then leaves its bit for the next pass instead
        // of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll or from the all-ones start value; when it is clear, this
        // pass changes no view.
        if ((dirtyFlags & 0x1L) != 0) {

                // Text colors fall into three groups: the header text color for labels such as the
                // phone and social links, the primary color for the unnamed slot TextViews and the
                // question text, and the sub-text color for address and schedule text.
                this.addressTextView.setTextColor(ThemeUtility.GetSubTextColor());
                // setBackground needs a Drawable, so each int color is wrapped by
                // Converters.convertColorToDrawable. The action buttons share the screen
                // background color, while blueButtonsLayout takes the sub-text color.
                ViewBindingAdapter.setBackground(this.askAQuestionButton, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                ViewBindingAdapter.setBackground(this.blueButtonsLayout, Converters.convertColorToDrawable(ThemeUtility.GetSubTextColor()));
                ViewBindingAdapter.setBackground(this.callButton, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                this.contactDescTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
                this.descriptionTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
                this.facebookTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
                // The root takes the same background color as the action buttons.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                this.mboundView10.setTextColor(ThemeUtility.GetColorPrimary());
                this.mboundView13.setTextColor(ThemeUtility.GetColorPrimary());
                this.mboundView31.setTextColor(ThemeUtility.GetSubTextColor());
                this.mboundView4.setTextColor(ThemeUtility.GetColorPrimary());
                this.mboundView7.setTextColor(ThemeUtility.GetColorPrimary());
                this.menuHeader.setTextColor(ThemeUtility.GetHeaderTextColor());
                ViewBindingAdapter.setBackground(this.navigateButton, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                ViewBindingAdapter.setBackground(this.onTheWebButton, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                this.phoneTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
                this.questionTextView.setTextColor(ThemeUtility.GetColorPrimary());
                ViewBindingAdapter.setBackground(this.reservationsButtonLayout, Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
                this.reservationsEmailTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
                this.scheduleDescriptionTextView.setTextColor(ThemeUtility.GetSubTextColor());
                this.scheduleOpenClosed.setTextColor(ThemeUtility.GetSubTextColor());
                this.scheduleOpensAtClosesAt.setTextColor(ThemeUtility.GetSubTextColor());
                this.twitterTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
            // image tinting requires API 21
            if(getBuildSdkInt() >= 21) {
                // setImageTintList takes a ColorStateList, so each color goes through
                // Converters.convertColorToColorStateList; below API 21 this binding does not tint
                // these images.
                this.facebookImageView.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                this.mapButton.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                // The unnamed image slots 3, 6, 9, 12 and 15 use the primary color, like the
                // TextViews at slots 4, 7, 10 and 13. Slot 18 follows the header color used by the
                // facebook and twitter icons.
                this.mboundView12.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                this.mboundView15.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                this.mboundView18.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                this.mboundView9.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetColorPrimary()));
                this.menuExpandIcon.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                this.menuIconImageView.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                this.scheduleOpenButton.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
                this.twitterImageView.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
