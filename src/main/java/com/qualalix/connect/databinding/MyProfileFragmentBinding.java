/*
 * Exposes the profile screen's form: for most fields a TextView beside an EditText or a Spinner,
 * plus the address group, all tied to one bindable user account model set through setUserModel.
 */
package com.qualalix.connect.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of my_profile_fragment that the binding finds, in the order its subclass passes them,
 * and the bindable variables; the subclass writes the values into the views.
 */
public abstract class MyProfileFragmentBinding extends ViewDataBinding {
    /**
     * The two address lines are separate EditTexts, while addressTextView is the address's single
     * TextView.
     */
    public final android.widget.EditText address1;
    public final android.widget.EditText address2;
    public final android.widget.LinearLayout addressEditTexts;
    public final android.widget.LinearLayout addressLayout2;
    public final android.widget.TextView addressTextView;
    /**
     * Country, gender and state are chosen from Spinners rather than typed.
     */
    public final android.widget.Spinner countrySpinner;
    public final android.widget.EditText emailEditText;
    public final android.widget.TextView emailTextView;
    public final android.widget.EditText firstNameEditText;
    public final android.widget.TextView firstNameTextView;
    /**
     * Unlike country and state, gender pairs its Spinner with a TextView.
     */
    public final android.widget.Spinner genderSpinner;
    public final android.widget.TextView genderTextView;
    public final android.widget.EditText lastNameEditText;
    public final android.widget.TextView lastNameTextView;
    /**
     * The password has only a TextView here, with no EditText among the views.
     */
    public final android.widget.TextView passwordTextView;
    public final android.widget.EditText phoneEditText;
    public final android.widget.TextView phoneTextView;
    public final android.widget.Spinner stateSpinner;
    /**
     * The zip code has only an EditText, with no TextView of its own.
     */
    public final android.widget.EditText zipEditText;
    /**
     * The single bindable variable here, set only through setUserModel.
     */
    @Bindable
    protected com.qualalix.qualalix_useraccounts.UserAccountModel mUserModel;

    /**
     * The nineteen views arrive in the same alphabetical order as the fields, and each is stored
     * without checks; the other three arguments go straight to ViewDataBinding.
     */
    protected MyProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText address1
        , android.widget.EditText address2
        , android.widget.LinearLayout addressEditTexts
        , android.widget.LinearLayout addressLayout2
        , android.widget.TextView addressTextView
        , android.widget.Spinner countrySpinner
        , android.widget.EditText emailEditText
        , android.widget.TextView emailTextView
        , android.widget.EditText firstNameEditText
        , android.widget.TextView firstNameTextView
        , android.widget.Spinner genderSpinner
        , android.widget.TextView genderTextView
        , android.widget.EditText lastNameEditText
        , android.widget.TextView lastNameTextView
        , android.widget.TextView passwordTextView
        , android.widget.EditText phoneEditText
        , android.widget.TextView phoneTextView
        , android.widget.Spinner stateSpinner
        , android.widget.EditText zipEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Swapping two views of one type, such as the two address EditTexts, would still compile,
        // so the argument order must match the field order.
        this.address1 = address1;
        this.address2 = address2;
        this.addressEditTexts = addressEditTexts;
        this.addressLayout2 = addressLayout2;
        this.addressTextView = addressTextView;
        this.countrySpinner = countrySpinner;
        this.emailEditText = emailEditText;
        this.emailTextView = emailTextView;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTextView = firstNameTextView;
        this.genderSpinner = genderSpinner;
        this.genderTextView = genderTextView;
        this.lastNameEditText = lastNameEditText;
        this.lastNameTextView = lastNameTextView;
        this.passwordTextView = passwordTextView;
        this.phoneEditText = phoneEditText;
        this.phoneTextView = phoneTextView;
        this.stateSpinner = stateSpinner;
        this.zipEditText = zipEditText;
    }

    public abstract void setUserModel(com.qualalix.qualalix_useraccounts.UserAccountModel UserModel);
}
