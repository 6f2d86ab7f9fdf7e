/*
 * Shows a WebsiteModel's title in a row and tints the icon and the title with the theme header
 * color. The model setter sets bit 0x1, and invalidateAll, called from the constructor, sets bit
 * 0x2. executeBindings copies and clears the flags under the lock and reads the title when either
 * bit is set. It applies the tint and text color only on 0x2 and writes the title on either.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect_common.utilities.ThemeUtility;

public class FeatureWebsiteViewHolderBindingImpl extends FeatureWebsiteViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all three carry binding tags for slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FeatureWebsiteViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureWebsiteViewHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layout.setTag(null);
        this.websitesImageView.setTag(null);
        this.websitesTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The title mask 0x3 and the color mask 0x2 both include this bit, so the first
                // pass sets the title and the colors.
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
        // Any other id returns false and leaves the model unchanged; a value of the wrong type
        // throws at the cast.
        if (17 == variableId) {
            setWebsiteModel((com.qualalix.core_sdk.commonmodels.WebsiteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebsiteModel(com.qualalix.core_sdk.commonmodels.WebsiteModel WebsiteModel) {
        this.mWebsiteModel = WebsiteModel;
        synchronized(this) {
            // This bit alone rewrites only the title; tint and text color are left as last
            // applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        java.lang.String websiteModelTitle = null;
        com.qualalix.core_sdk.commonmodels.WebsiteModel websiteModel = mWebsiteModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the title null, so the text view is cleared rather than keeping
            // a previous row's title.
            if (websiteModel != null) {
                // read websiteModel.title
                websiteModelTitle = websiteModel.title;
            }
        }
        // The icon tint and the title color both come from GetHeaderTextColor and are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // image tint lists exist only from API 21 on
            if (getBuildSdkInt() >= 21) {

                this.websitesImageView.setImageTintList(Converters.convertColorToColorStateList(ThemeUtility.GetHeaderTextColor()));
            }
            this.websitesTextView.setTextColor(ThemeUtility.GetHeaderTextColor());
        }
        // 0x3 covers both a model change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.websitesTextView, websiteModelTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
