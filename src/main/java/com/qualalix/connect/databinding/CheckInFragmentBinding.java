/*
 * Gives typed access to the views of the check_in_fragment layout and the static methods that
 * create a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both paths
 * construct the concrete subclass, which passes each located view up to the protected constructor,
 * where the public final fields are set. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.customviews.AspectRatioImageView;
import com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout;

public abstract class CheckInFragmentBinding extends ViewDataBinding {
  /**
   * Each public field is assigned once in the constructor from a view the subclass found in the
   * inflated tree, and is declared non-null, so callers can use it as soon as inflate or bind
   * returns.
   */
  @NonNull
  public final ImageView brandLogoImageView;

  @NonNull
  public final TextView checkInButtonText;

  @NonNull
  public final EditText checkInDate;

  @NonNull
  public final TextInputLayout checkInDateLayout;

  @NonNull
  public final RelativeLayout checkInLayout;

  @NonNull
  public final DateTimePickerControllerLayout checkInTime;

  @NonNull
  public final EditText checkInTimeEditText;

  @NonNull
  public final TextInputLayout checkInTimeLayout;

  @NonNull
  public final AppCompatSeekBar checkInTimeSeekBar;

  @NonNull
  public final TextView checkInValueTextView;

  @NonNull
  public final TextView checkinTimeMessage;

  @NonNull
  public final EditText confirmationEditText;

  @NonNull
  public final TextInputLayout confirmationLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final AspectRatioImageView placeImage;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout toolBarFrame;

  /**
   * Arguments must arrive in the order the subclass passes them; the three EditText and three
   * TextInputLayout parameters share types, so swapping two would still compile but wire the wrong
   * widget to a field.
   */
  protected CheckInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandLogoImageView, TextView checkInButtonText, EditText checkInDate,
      TextInputLayout checkInDateLayout, RelativeLayout checkInLayout,
      DateTimePickerControllerLayout checkInTime, EditText checkInTimeEditText,
      TextInputLayout checkInTimeLayout, AppCompatSeekBar checkInTimeSeekBar,
      TextView checkInValueTextView, TextView checkinTimeMessage, EditText confirmationEditText,
      TextInputLayout confirmationLayout, LinearLayout contactLayout, TextView contactText,
      TextView disclaimerTextView, AspectRatioImageView placeImage, TextView placeTextView,
      LinearLayout seekBarLayout, Toolbar toolBar, FrameLayout toolBarFrame) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0 because no change listener is registered for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogoImageView = brandLogoImageView;
    this.checkInButtonText = checkInButtonText;
    this.checkInDate = checkInDate;
    this.checkInDateLayout = checkInDateLayout;
    this.checkInLayout = checkInLayout;
    this.checkInTime = checkInTime;
    this.checkInTimeEditText = checkInTimeEditText;
    this.checkInTimeLayout = checkInTimeLayout;
    this.checkInTimeSeekBar = checkInTimeSeekBar;
    this.checkInValueTextView = checkInValueTextView;
    this.checkinTimeMessage = checkinTimeMessage;
    this.confirmationEditText = confirmationEditText;
    this.confirmationLayout = confirmationLayout;
    this.contactLayout = contactLayout;
    this.contactText = contactText;
    this.disclaimerTextView = disclaimerTextView;
    this.placeImage = placeImage;
    this.placeTextView = placeTextView;
    this.seekBarLayout = seekBarLayout;
    this.toolBar = toolBar;
    this.toolBarFrame = toolBarFrame;
  }

  @NonNull
  public static CheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches the inflated view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the base class which layout to inflate and which binding to
    // build for the resulting view.
    return ViewDataBinding.<CheckInFragmentBinding>inflateInternal(inflater, R.layout.check_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, because the component overload passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckInFragmentBinding>inflateInternal(inflater, R.layout.check_in_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from check_in_fragment instead of inflating a new one, using the
   * default component.
   */
  public static CheckInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from check_in_fragment.
    return (CheckInFragmentBinding)bind(component, view, R.layout.check_in_fragment);
  }
}
