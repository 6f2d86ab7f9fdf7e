/*
 * Exposes the nearby recommendation row's five views and two bindable variables, a recommendation
 * and a recommendation category, each with its own setter, so the row takes its values from both
 * models.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of nearby_recommendation_view_holder that the binding finds, in the order its subclass
 * passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class NearbyRecommendationViewHolderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layout;
    public final android.widget.TextView milesTextView;
    public final android.widget.TextView nearbyCategoryTextView;
    public final android.widget.ImageView nearbyImageView;
    public final android.widget.TextView nearbyTextView;
    @Bindable
    protected com.qualalix.qualalix_recommendations.RecommendationModel mRecommendation;
    /**
     * Same type and setter name as the category variable of NearbyCategoryViewHolderBinding.
     */
    @Bindable
    protected com.qualalix.qualalix_recommendations.RecommendationCategoryModel mCategory;

    /**
     * The five views come in field order, alphabetical by name, and are stored as given; three of
     * them are TextViews, so a swap among those would not be caught by the compiler.
     */
    protected NearbyRecommendationViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout
        , android.widget.TextView milesTextView
        , android.widget.TextView nearbyCategoryTextView
        , android.widget.ImageView nearbyImageView
        , android.widget.TextView nearbyTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.milesTextView = milesTextView;
        this.nearbyCategoryTextView = nearbyCategoryTextView;
        this.nearbyImageView = nearbyImageView;
        this.nearbyTextView = nearbyTextView;
    }

    public abstract void setRecommendation(com.qualalix.qualalix_recommendations.RecommendationModel Recommendation);

    public abstract void setCategory(com.qualalix.qualalix_recommendations.RecommendationCategoryModel Category);
}
