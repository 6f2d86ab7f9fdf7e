/*
 * Gives typed access to the views of the check_out_fragment layout and the static methods that
 * create a binding for it. Both inflate and bind construct the concrete subclass, which passes the
 * located views to the protected constructor, where the public final fields are set. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package com.qualalix.connect.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualalix.connect.R;
import com.qualalix.connect_common.customviews.AspectRatioImageView;
import com.qualalix.connect_common.customviews.datetimepicker.DateTimePickerControllerLayout;

public abstract class CheckOutFragmentBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and declared non-null, so it can be used as
   * soon as inflate or bind returns.
   */
  @NonNull
  public final ImageView brandLogoImageView;

  @NonNull
  public final TextView checkOutBelow;

  @NonNull
  public final TextView checkOutButtonText;

  @NonNull
  public final CardView checkOutLayout;

  @NonNull
  public final DateTimePickerControllerLayout checkOutTime;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final AspectRatioImageView placeImage;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout toolBarFrame;

  /**
   * Parameters must arrive in the order the subclass passes them; checkOutBelow,
   * checkOutButtonText and placeTextView share a type, so mixing them up would still compile but
   * wire the wrong TextView.
   */
  protected CheckOutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandLogoImageView, TextView checkOutBelow, TextView checkOutButtonText,
      CardView checkOutLayout, DateTimePickerControllerLayout checkOutTime,
      LinearLayout contactLayout, CheckBox emailCheckBox, EditText emailEditText,
      AspectRatioImageView placeImage, TextView placeTextView, Toolbar toolBar,
      FrameLayout toolBarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogoImageView = brandLogoImageView;
    this.checkOutBelow = checkOutBelow;
    this.checkOutButtonText = checkOutButtonText;
    this.checkOutLayout = checkOutLayout;
    this.checkOutTime = checkOutTime;
    this.contactLayout = contactLayout;
    this.emailCheckBox = emailCheckBox;
    this.emailEditText = emailEditText;
    this.placeImage = placeImage;
    this.placeTextView = placeTextView;
    this.toolBar = toolBar;
    this.toolBarFrame = toolBarFrame;
  }

  @NonNull
  public static CheckOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its resource id and attaches the inflated view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CheckOutFragmentBinding>inflateInternal(inflater, R.layout.check_out_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the component overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckOutFragmentBinding>inflateInternal(inflater, R.layout.check_out_fragment, null, false, component);
  }

  public static CheckOutFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from check_out_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckOutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from check_out_fragment.
    return (CheckOutFragmentBinding)bind(component, view, R.layout.check_out_fragment);
  }
}
