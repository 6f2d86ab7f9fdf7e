/*
 * Binds the profile screen: it shows the user's first and last name and paints several backgrounds
 * with ThemeUtility colors. Those are the not-signed-in area, a container and two divider views.
 * setUserModel and invalidateAll record dirty bits under a lock and request a rebind.
 * executeBindings takes and clears the bits, refreshing the name on either bit and the colors only
 * on a full invalidate.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views fill slots 6 to 11, after the six views with expressions in slots 0 to 5;
        // the superclass receives views from both groups.
        sViewsWithIds.put(R.id.signInLayout, 6);
        sViewsWithIds.put(R.id.defaultProfileImage, 7);
        sViewsWithIds.put(R.id.notSignedInHeading, 8);
        sViewsWithIds.put(R.id.notSignedInMarketingMessage, 9);
        sViewsWithIds.put(R.id.signedInLayout, 10);
        sViewsWithIds.put(R.id.profileActionRecyclerView, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views bound only by background color; they are kept here because the superclass has no
     * fields for them.
     */
    private final android.widget.RelativeLayout mboundView2;
    private final android.view.View mboundView4;
    private final android.view.View mboundView5;

    public ProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 sizes the array for slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.qualalix.connect_common.baseclasses.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Tags are cleared on the views with expressions once their slots are filled.
        this.notSignedInLayout.setTag(null);
        this.userProfileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; the name block still runs because it tests mask 0x3, and the
                // color block needs 0x2 itself.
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
        if (16 == variableId) {
            setUserModel((com.qualalix.qualalix_useraccounts.UserAccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(com.qualalix.qualalix_useraccounts.UserAccountModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // One locked copy-and-clear, so bits set by a setter during this pass survive for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualalix.qualalix_useraccounts.UserAccountModel userModel = mUserModel;
        java.lang.String userModelLastName = null;
        java.lang.String userModelFirstName = null;

        // A null model leaves both name parts null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userModel != null) {
                    // read userModel.mLastName
                    userModelLastName = userModel.mLastName;
                    // read userModel.mFirstName
                    userModelFirstName = userModel.mFirstName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: mFirstName "Jane", mLastName "Doe" gives "Jane Doe"; the single space is
            // always inserted between the two parts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileName, (((userModelFirstName) + (" ")) + (userModelLastName)));
        }
        // Colors depend on no variable, so a new user model does not repaint them.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetSubTextColor()));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetAppSubTextColor()));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.notSignedInLayout, android.databinding.adapters.Converters.convertColorToDrawable(com.qualalix.connect_common.utilities.ThemeUtility.GetBackgroundColor()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): null
    flag mapping end*/
}
