/*
 * Fills a nearby-place list row from a RecommendationModel: the place name, its first tag, its
 * images and a distance label. setRecommendation stores the model, sets bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x4. executeBindings consumes these bits under the lock.
 * During the pass, bits 0x8 and 0x10 are set only on the local copy, and they choose between a
 * whole-mile label and a one-decimal label. Both paths end in text of the form "N mi.".
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class NearbyRecommendationViewHolderBindingImpl extends NearbyRecommendationViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public NearbyRecommendationViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for five slots, 0–4, all found from layout tags. Every view is passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NearbyRecommendationViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layout.setTag(null);
        this.milesTextView.setTag(null);
        this.nearbyCategoryTextView.setTag(null);
        this.nearbyImageView.setTag(null);
        this.nearbyTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask, so the first pass fills every view even before
                // a recommendation is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 74 and 25 are recognised; any other id returns false.
        boolean variableSet = true;
        // 74 is the variable id of recommendation, 25 that of category
        if (74 == variableId) {
            setRecommendation((com.qualalix.qualalix_recommendations.RecommendationModel) variable);
        }
        else if (25 == variableId) {
            setCategory((com.qualalix.qualalix_recommendations.RecommendationCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendation(com.qualalix.qualalix_recommendations.RecommendationModel recommendation) {
        this.mRecommendation = recommendation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 74 before the rebind is scheduled.
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setCategory(com.qualalix.qualalix_recommendations.RecommendationCategoryModel category) {
        this.mCategory = category;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // recommendation
        com.qualalix.qualalix_recommendations.RecommendationModel recommendation = mRecommendation;
        // recommendation.distanceFromPropertyMi
        float recommendationDistanceFromPropertyMi = 0f;
        // lastCategory
        java.lang.String lastCategory = null;
        // name
        java.lang.String name = null;
        // format(%s, miles)
        java.lang.String formatMilesMi = null;
        // recommendation.tags
        java.util.List<java.lang.String> recommendationTags = null;
        // format(%s, round(recommendation.distanceFromPropertyMi*10)/10)
        java.lang.String formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi = null;
        // recommendation.imageUrls
        java.util.List<java.lang.String> recommendationImageUrls = null;
        // miles
        int miles = 0;
        // round(recommendation.distanceFromPropertyMi)
        long recommendationDistanceFromPropertyMiJavaLangMathRoundFloatValue = 0;
        // lessThanMile
        boolean lessThanMile = false;

        // Runs for a new recommendation or a full invalidate. With a null model the distance stays
        // 0f and the name, images and tags stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recommendation != null) {
                    // read recommendation.distanceFromPropertyMi
                    recommendationDistanceFromPropertyMi = recommendation.mDistanceFromPropertyMi;
                    // read recommendation.name
                    name = recommendation.mName;
                    // read recommendation.imageUrls
                    recommendationImageUrls = recommendation.mImageUrls;
                    // read recommendation.tags
                    recommendationTags = recommendation.mTags;
                }


                // read round(recommendation.distanceFromPropertyMi)
                recommendationDistanceFromPropertyMiJavaLangMathRoundFloatValue = java.lang.Math.round(recommendationDistanceFromPropertyMi);
                // read round(recommendation.distanceFromPropertyMi)
                miles = ((int)(recommendationDistanceFromPropertyMiJavaLangMathRoundFloatValue));
                // read round(recommendation.distanceFromPropertyMi) < 1
                lessThanMile = miles < 1;
                // Records which label is needed as a local-only bit: 0x10 when the distance rounds
                // below one mile, 0x8 otherwise. Math.round on a float rounds half up, so 0.49
                // gives 0 and takes the decimal path, while 0.5 gives 1 and takes the whole-mile
                // path.
                if((dirtyFlags & 0x5L) != 0) {
                    if(lessThanMile) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // The first tag is shown as the category. Null or empty tags leave it null.
                if (recommendationTags != null && !recommendationTags.isEmpty()) {
                    // read recommendation.tags.get(0)
                    lastCategory = recommendationTags.get(0);
                }
        }
        // The one-decimal label scales the distance by 10, rounds it, divides by 10.0 and prints
        // the result with %s. Example: 0.46 gives round(4.6)=5, so 0.5; 0.04 gives 0.0; a null
        // model also gives 0.0.
        if ((dirtyFlags & 0x10L) != 0) {
            // read format(%s, round(recommendation.distanceFromPropertyMi*10)/10)
            formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi = java.lang.String.format("%s", java.lang.Math.round(recommendationDistanceFromPropertyMi * 10.0F) / 10.0);
        }
        // The whole-mile label prints the rounded int with %s, so 3.6 becomes "4" and 12.2 becomes
        // "12".
        if ((dirtyFlags & 0x8L) != 0) {
            // read format(%s, miles)
            formatMilesMi = java.lang.String.format("%s", miles);
        }
        // formatMilesMi is reused to hold whichever of the two labels applies.
        if ((dirtyFlags & 0x5L) != 0) {
            // read lessThanMile ? formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi : formatMilesMi
            formatMilesMi = lessThanMile ? formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi : formatMilesMi;
        }
        // The decimal-label variable is reused again for the final text, for example "0.5 mi." or
        // "4 mi.".
        if ((dirtyFlags & 0x5L) != 0) {
            // read (lessThanMile ? formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi : formatMilesMi) + (" mi.")
            formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi = (formatMilesMi) + (" mi.");
        }
        // All four views are written together. LoadImage receives the whole list of image URLs,
        // which is null when the model or the list is missing.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.milesTextView, formatDoubleRoundRoundRecommendationDistanceFromPropertyMiL10Jl0DoubleValueMi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nearbyCategoryTextView, lastCategory);
            com.qualalix.connect_common.utilities.ImageUtility.LoadImage(this.nearbyImageView, recommendationImageUrls);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nearbyTextView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendation
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): distance shown in whole miles
        flag 4 (0x10L): distance shown to one decimal
    flag mapping end*/
}
