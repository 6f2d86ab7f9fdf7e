package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of nearby_category_view_holder that the binding finds, in the order its subclass
 * passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class NearbyCategoryViewHolderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layout;
    @Bindable
    protected com.qualalix.qualalix_recommendations.RecommendationCategoryModel mCategory;

    protected NearbyCategoryViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    public abstract void setCategory(com.qualalix.qualalix_recommendations.RecommendationCategoryModel Category);
}
