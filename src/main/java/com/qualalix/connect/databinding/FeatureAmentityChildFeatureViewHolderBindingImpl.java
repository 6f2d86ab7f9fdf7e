/*
 * Binds a ChildFeatureModel to a row showing an image and a name. setChildFeatureModel sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings reads the name and the image url list, then
 * picks the first url and decides whether the image is visible. It loads the image, sets its
 * visibility and sets the text. The text color comes from the theme and is applied only on a full
 * refresh. The two LinearLayouts are only located and get no bound values.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;
import com.qualalix.connect_common.utilities.ImageUtility;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;

import java.util.List;

public class FeatureAmentityChildFeatureViewHolderBindingImpl extends FeatureAmentityChildFeatureViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // featureInfoLayout and addChild have no binding tags, so they are found by id and stored
        // in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featureInfoLayout, 3);
        sViewsWithIds.put(R.id.addChild, 4);
    }

    public FeatureAmentityChildFeatureViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the image and 2 the text, all found by tag, and 3
        // and 4 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureAmentityChildFeatureViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only the three tagged views have their tags cleared. The two views found by id keep
        // theirs.
        this.layout.setTag(null);
        this.websitesImageView.setTag(null);
        this.websitesTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The model branches test 0x3, so they still run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled. Other ids return false.
        if (2 == variableId) {
            setChildFeatureModel((ChildFeatureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildFeatureModel(@Nullable ChildFeatureModel ChildFeatureModel) {
        this.mChildFeatureModel = ChildFeatureModel;
        synchronized(this) {
            // Sets the bit before notifying and requesting the rebind, so the next pass sees the
            // new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // Defaults to 0, so a null model or a null url list counts as empty.
        int childFeatureModelImageUrlsSize = 0;
        ChildFeatureModel childFeatureModel = mChildFeatureModel;
        boolean imageUrlsNotEmpty = false;
        boolean imageVisible = false;
        List<String> childFeatureModelImageUrls = null;
        int imageVisibility = 0;
        String childFeatureModelName = null;
        String firstImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (childFeatureModel != null) {
                    childFeatureModelName = childFeatureModel.mName;
                    childFeatureModelImageUrls = childFeatureModel.imageUrls;
                }
                if (childFeatureModelImageUrls != null) {
                    childFeatureModelImageUrlsSize = childFeatureModelImageUrls.size();
                    // Reads index 0 only after a size is taken. The emptiness test below keeps the
                    // result from being used for an empty list.
                    firstImageUrl = getFromList(childFeatureModelImageUrls, 0);
                }
                imageUrlsNotEmpty = childFeatureModelImageUrlsSize > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(imageUrlsNotEmpty) {
                        // 0x20 and 0x10 live only in the local copy and choose whether the null
                        // check on the first url runs.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // A list whose first entry is null counts as having no image. For example,
                // imageUrls = [null] gives size 1 and the 0x20 branch, but imageVisible is false,
                // so the image is hidden.
                imageVisible = firstImageUrl != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the image is shown only when the list has a first url
                if (!imageUrlsNotEmpty) {
                        imageVisible = false;
                }
                if (imageVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // INVISIBLE rather than GONE keeps the image's space in the layout, so rows line
                // up whether or not they have an image. For example, imageUrls = ["a"] gives size
                // 1, a first url of "a" and VISIBLE.
                imageVisibility = imageVisible ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when firstImageUrl is null, so the loader receives null for rows without
            // an image.
            ImageUtility.LoadImage(this.websitesImageView, firstImageUrl);
            this.websitesImageView.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.websitesTextView, childFeatureModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The header text color is read from the theme only on a full refresh, not when the
            // model changes.
            this.websitesTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
