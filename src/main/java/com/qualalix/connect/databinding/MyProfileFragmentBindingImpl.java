/*
 * Binds a profile screen to a UserAccountModel and to the app theme. The constructor maps the
 * layout's views into slots, passes most of them to the parent class, tags the root and then marks
 * everything dirty. setUserModel stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the lock. It
 * writes name, email, phone, street and postal code text when either bit is set, and applies theme
 * colours only when bit 0x2 is set.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect_common.utilities.ThemeUtility;

public class MyProfileFragmentBindingImpl extends MyProfileFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13–19 for the views that carry an id but no binding tag. Slots 0–12
     * are filled from views tagged in the layout, which gives the 20 slots the constructor asks
     * for.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.genderSpinner, 13);
        sViewsWithIds.put(R.id.addressEditTexts, 14);
        sViewsWithIds.put(R.id.address2, 15);
        sViewsWithIds.put(R.id.addressLayout2, 16);
        sViewsWithIds.put(R.id.stateSpinner, 17);
        sViewsWithIds.put(R.id.countrySpinner, 18);
        sViewsWithIds.put(R.id.passwordTextView, 19);
    }
    /**
     * Root LinearLayout from slot 0, held here rather than by the parent class and used only for
     * the theme background.
     */
    private final android.widget.LinearLayout backgroundLayout;

    public MyProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns an array of 20 slots, which the
        // private constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MyProfileFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the parent constructor expects at that position, so
        // a layout whose view types differ fails here with ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.EditText) bindings[12]
            );
        // Clears the binding tags that mapBindings read, so the views no longer carry those
        // markers once they are held in fields.
        this.address1.setTag(null);
        this.addressTextView.setTag(null);
        this.emailEditText.setTag(null);
        this.emailTextView.setTag(null);
        this.firstNameEditText.setTag(null);
        this.firstNameTextView.setTag(null);
        this.genderTextView.setTag(null);
        this.lastNameEditText.setTag(null);
        this.lastNameTextView.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.phoneTextView.setTag(null);
        this.zipEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 0x2. Because 0x2 lies inside
        // the 0x3 mask, the first pass writes text as well as colours, and the text is null if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. Bit 0x2 alone
                // already triggers both the text branch and the theme branch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 98, so a caller can tell the variable does not
        // belong to this layout. A value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        // 98 is the variable id of userModel
        if (98 == variableId) {
            setUserModel((com.qualalix.qualalix_useraccounts.UserAccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserModel(com.qualalix.qualalix_useraccounts.UserAccountModel userModel) {
        this.mUserModel = userModel;
        // Only the model bit is added, so the theme colours are not reapplied for a new model.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that id 98 changed, then schedules the pass that copies
        // the model into the views.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.qualalix.qualalix_useraccounts.UserAccountModel userModel = mUserModel;
        java.lang.String userModelAddressesPrimaryStreetNumber = null;
        java.lang.String userModelAddressesPrimaryPostalCode = null;
        java.lang.String userModelPhonesPrimary = null;
        com.qualalix.qualalix_useraccounts.UserAccountModel.AddressesModel userModelAddresses = null;
        com.qualalix.qualalix_useraccounts.UserAccountModel.ContactModel userModelPhones = null;
        java.lang.String userModelEmailsPrimary = null;
        java.lang.String userModelFirstName = null;
        java.lang.String userModelLastName = null;
        com.qualalix.qualalix_useraccounts.UserAccountModel.AddressesModel.AddressModel userModelAddressesPrimary = null;
        com.qualalix.qualalix_useraccounts.UserAccountModel.ContactModel userModelEmails = null;
        java.lang.String userModelAddressesPrimaryRoute = null;

        // Bit 0x1 or 0x2 rebuilds all text from the current model. Each nested object is
        // null-checked on its own, so a null model or a null part leaves the matching strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userModel != null) {
                    // read userModel.phones
                    userModelPhones = userModel.mPhones;
                    // read userModel.emails
                    userModelEmails = userModel.mEmails;
                    // read userModel.firstName
                    userModelFirstName = userModel.mFirstName;
                    // read userModel.lastName
                    userModelLastName = userModel.mLastName;
                    // read userModel.addresses
                    userModelAddresses = userModel.mAddresses;
                }
                if (userModelPhones != null) {
                    // read userModel.phones.primary
                    userModelPhonesPrimary = userModelPhones.mPrimary;
                }
                if (userModelEmails != null) {
                    // read userModel.emails.primary
                    userModelEmailsPrimary = userModelEmails.mPrimary;
                }
                if (userModelAddresses != null) {
                    // read userModel.addresses.primary
                    userModelAddressesPrimary = userModelAddresses.mPrimary;
                }


                // Below, the street line is built from the street number plus a space, added only
                // when the number is non-null, followed by the route or an empty string. Example:
                // "12" and "Main St" give "12 Main St"; null and "Main St" give "Main St"; "12"
                // and null give "12 "; both null give an empty string, never null.
                if (userModelAddressesPrimary != null) {
                    // read userModel.addresses.primary.streetNumber
                    userModelAddressesPrimaryStreetNumber = userModelAddressesPrimary.mStreetNumber;
                    // read userModel.addresses.primary.postalCode
                    userModelAddressesPrimaryPostalCode = userModelAddressesPrimary.mPostalCode;
                    // read userModel.addresses.primary.route
                    userModelAddressesPrimaryRoute = userModelAddressesPrimary.mRoute;
                }


                // read (userModel.addresses.primary.streetNumber) + (" ")
                userModelAddressesPrimaryStreetNumber = (userModelAddressesPrimaryStreetNumber == null ? "" : (userModelAddressesPrimaryStreetNumber) + (" "));
                // read ((userModel.addresses.primary.streetNumber) + (" ")) + (userModel.addresses.primary.route)
                userModelAddressesPrimaryStreetNumber = userModelAddressesPrimaryStreetNumber + (userModelAddressesPrimaryRoute == null ? "" : userModelAddressesPrimaryRoute);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // address1 gets the joined street line, which is empty rather than null when the
            // address is missing. The other views receive null when their source is missing, which
            // clears their text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address1, userModelAddressesPrimaryStreetNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, userModelEmailsPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, userModelFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, userModelLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, userModelPhonesPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zipEditText, userModelAddressesPrimaryPostalCode);
        }
        // Colours are applied only for bit 0x2, so a theme change reaches these views only through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addressTextView.setTextColor(ThemeUtility.GetColorPrimary());
            this.emailTextView.setTextColor(ThemeUtility.GetColorPrimary());
            this.firstNameTextView.setTextColor(ThemeUtility.GetColorPrimary());
            this.genderTextView.setTextColor(ThemeUtility.GetColorPrimary());
            this.lastNameTextView.setTextColor(ThemeUtility.GetColorPrimary());
            // The theme background colour is turned into a Drawable before it is set on the root
            // layout.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, android.databinding.adapters.Converters.convertColorToDrawable(ThemeUtility.GetBackgroundColor()));
            this.phoneTextView.setTextColor(ThemeUtility.GetColorPrimary());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): invalidateAll (theme colors)
    flag mapping end*/
}
