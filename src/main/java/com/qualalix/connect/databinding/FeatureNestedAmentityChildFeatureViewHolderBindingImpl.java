/*
 * Fills a nested child feature row from a NestedChildFeatureModel. The name and description go to
 * two TextViews, and the first image URL is passed to ImageUtility and also decides whether the
 * image is visible. The model setter sets bit 0x1, and invalidateAll, which the constructor calls,
 * sets bit 0x2. The model-derived values are recomputed when either bit is present, but the theme
 * text colors are applied only when 0x2 is present. executeBindings takes and clears the flags
 * under the lock before reading the model, so a model set during a pass is picked up on the next
 * one.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;

public class FeatureNestedAmentityChildFeatureViewHolderBindingImpl extends FeatureNestedAmentityChildFeatureViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The info layout is the only view found by id. The other four carry binding tags for
        // slots 0 to 3.
        sViewsWithIds.put(R.id.featureInfoLayout, 4);
    }

    public FeatureNestedAmentityChildFeatureViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the row layout at 0, image at 1, name at 2, description at 3, info layout at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureNestedAmentityChildFeatureViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views have their tags cleared. The info layout was located by id.
        this.layout.setTag(null);
        this.websitesDescription.setTag(null);
        this.websitesImageView.setTag(null);
        this.websitesTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks, 0x3 and 0x2, include 0x2, so the first pass after construction
                // applies text, image and colors together.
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
        // Any other id returns false and leaves the model unchanged. A value of the wrong type
        // throws at the cast.
        if (14 == variableId) {
            setNestedChildFeatureModel((com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNestedChildFeatureModel(com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel NestedChildFeatureModel) {
        this.mNestedChildFeatureModel = NestedChildFeatureModel;
        synchronized(this) {
            // This bit alone triggers only the 0x3 branches, so a new model refreshes texts and
            // image but leaves the colors as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same model object, even if
        // the setter replaces the field during the pass.
        com.qualalix.core_sdk.commonmodels.NestedChildFeatureModel nestedChildFeatureModel = mNestedChildFeatureModel;
        java.lang.String nestedChildFeatureModelMDescription = null;
        java.lang.String nestedChildFeatureModelImageUrls0 = null;
        java.lang.String nestedChildFeatureModelMName = null;
        int nestedChildFeatureModelImageUrlsSize = 0;
        java.util.List<java.lang.String> nestedChildFeatureModelImageUrls = null;
        boolean nestedChildFeatureModelHasImage = false;
        int nestedChildFeatureModelImageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local keeps its default. Both texts are set to null, the
            // image gets a null URL, and the image becomes INVISIBLE.
            if (nestedChildFeatureModel != null) {
                // read nestedChildFeatureModel.mDescription
                nestedChildFeatureModelMDescription = nestedChildFeatureModel.mDescription;
                // read nestedChildFeatureModel.imageUrls
                nestedChildFeatureModelImageUrls = nestedChildFeatureModel.imageUrls;
                // read nestedChildFeatureModel.mName
                nestedChildFeatureModelMName = nestedChildFeatureModel.mName;
            }


            // getFromList returns null for an index outside the list. An empty list therefore
            // gives a null first URL and size 0 instead of throwing.
            if (nestedChildFeatureModelImageUrls != null) {
                // read nestedChildFeatureModel.imageUrls[0]
                nestedChildFeatureModelImageUrls0 = getFromList(nestedChildFeatureModelImageUrls, 0);

                // read nestedChildFeatureModel.imageUrls.size()
                nestedChildFeatureModelImageUrlsSize = nestedChildFeatureModelImageUrls.size();
            }


            // the image is shown only for a non-empty list whose first url is set
            nestedChildFeatureModelHasImage = nestedChildFeatureModelImageUrlsSize > 0 && nestedChildFeatureModelImageUrls0 != null;
            // Example: a two-entry list whose first entry is null gives size 2 but a null first
            // URL, so the image is INVISIBLE. INVISIBLE rather than GONE keeps the image's space
            // in the row.
            nestedChildFeatureModelImageVisibility = ((nestedChildFeatureModelHasImage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.websitesDescription, nestedChildFeatureModelMDescription);
            // The image is loaded and its visibility set in the same pass. A reused row that
            // switches to a model without an image therefore has it hidden.
            com.qualalix.connect_common.utilities.ImageUtility.LoadImage(this.websitesImageView, nestedChildFeatureModelImageUrls0);
            this.websitesImageView.setVisibility(nestedChildFeatureModelImageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.websitesTextView, nestedChildFeatureModelMName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Colors come from ThemeUtility only when the 0x2 bit is set. Setting a new model does
            // not reapply them.
            this.websitesDescription.setTextColor(ThemeUtility.GetSubTextColor());
            this.websitesTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
