/*
 * Holds the views of one category row of recommendations (a picture, a title, a nested list and an
 * outer layout) and one bindable recommendation list model. Each view handle is final and set once
 * in the constructor, so it stays fixed for the binding's life. Data enters only through
 * setRecommendation, which a concrete subclass must implement.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of recommendation_by_category_view_holder that the binding finds, in the order its
 * subclass passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class RecommendationByCategoryViewHolderBinding extends ViewDataBinding {
    public final android.widget.ImageView recommendationByCategoryImageView;
    /**
     * The project's own RecyclerView from connect_common, not the support library class.
     */
    public final com.qualalix.connect_common.baseclasses.RecyclerView recommendationByCategoryRecyclerView;
    public final android.widget.TextView recommendationByCategoryTextView;
    public final android.widget.RelativeLayout requestByCategoryLayout;
    /**
     * Protected so the concrete subclass can read it when it fills the views; it stays null until
     * setRecommendation is called.
     */
    @Bindable
    protected com.qualalix.qualalix_recommendations.RecommendationListModel mRecommendation;

    protected RecommendationByCategoryViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView recommendationByCategoryImageView
        , com.qualalix.connect_common.baseclasses.RecyclerView recommendationByCategoryRecyclerView
        , android.widget.TextView recommendationByCategoryTextView
        , android.widget.RelativeLayout requestByCategoryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendationByCategoryImageView = recommendationByCategoryImageView;
        this.recommendationByCategoryRecyclerView = recommendationByCategoryRecyclerView;
        this.recommendationByCategoryTextView = recommendationByCategoryTextView;
        this.requestByCategoryLayout = requestByCategoryLayout;
    }

    public abstract void setRecommendation(com.qualalix.qualalix_recommendations.RecommendationListModel Recommendation);
}
