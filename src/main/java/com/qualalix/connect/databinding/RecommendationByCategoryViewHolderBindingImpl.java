/*
 * Binds a recommendation category row: the recommendation's name goes into a text view, and the
 * path of its image goes to ImageUtility.LoadImage for the image view. setRecommendation and
 * invalidateAll set dirty bits under a lock and request a rebind. executeBindings takes and clears
 * them and, on either bit, reads the model and updates both views. No theme colors are bound here.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class RecommendationByCategoryViewHolderBindingImpl extends RecommendationByCategoryViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The nested recycler view is found by id in slot 3; it is handed to the superclass and
        // nothing here binds data to it.
        sViewsWithIds.put(R.id.recommendationByCategoryRecyclerView, 3);
    }

    public RecommendationByCategoryViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array: root layout, image view, text view and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendationByCategoryViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags are cleared on the three views with expressions once their slots are filled.
        this.recommendationByCategoryImageView.setTag(null);
        this.recommendationByCategoryTextView.setTag(null);
        this.requestByCategoryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no block of its own here; it works only through mask 0x3 in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged is accepted; other ids return false.
        if (74 == variableId) {
            setRecommendation((com.qualalix.qualalix_recommendations.RecommendationListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendation(com.qualalix.qualalix_recommendations.RecommendationListModel Recommendation) {
        this.mRecommendation = Recommendation;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the name and image path.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // One locked copy-and-clear, so a setter running during this pass leaves its bit for
            // the next.
            mDirtyFlags = 0;
        }
        com.qualalix.qualalix_recommendations.RecommendationListModel recommendation = mRecommendation;
        java.lang.String recommendationMName = null;
        com.qualalix.qualalix_recommendations.RecommendationListModel.RecommendationImageModel recommendationImage = null;
        java.lang.String recommendationImagePath = null;

        // Name and image stay null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (recommendation != null) {
                    // read recommendation.mName
                    recommendationMName = recommendation.mName;
                    // read recommendation.mImage
                    recommendationImage = recommendation.mImage;
                }

                // The path is read only when an image model exists; otherwise it stays null.
                if((recommendationImage) != (null)) {
                    // read recommendation.mImage.mPath
                    recommendationImagePath = recommendationImage.mPath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views update together on either bit; a missing model or image hands LoadImage a
            // null path.
            com.qualalix.connect_common.utilities.ImageUtility.LoadImage(this.recommendationByCategoryImageView, recommendationImagePath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendationByCategoryTextView, recommendationMName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendation
        flag 1 (0x2L): null
    flag mapping end*/
}
