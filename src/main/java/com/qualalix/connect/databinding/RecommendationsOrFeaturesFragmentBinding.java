/*
 * Holds handles to every view of the feature or recommendation detail screen, from the header
 * image and name through the contact, map, schedule, menu, reservation and social rows.
 * RecommendationOrFeatureFragment reads these handles directly: PopulateData sets texts and
 * visibilities on them, and scrollToRecyclerView scrolls parentScrollView. No bindable variable is
 * declared, so values reach the views only through such direct calls on the fields, not through
 * setters.
 */
package com.qualalix.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.baseclasses.ViewPager;
import com.qualalix.connect_common.customviews.AspectRatioImageView;
import com.qualalix.connect_common.customviews.AspectRatioRelativeLayout;

/**
 * The views of recommendations_or_features_fragment that the binding finds, in the order its
 * subclass passes them, and the bindable variables; the subclass writes the values into the views.
 */
public abstract class RecommendationsOrFeaturesFragmentBinding extends ViewDataBinding {
    /**
     * The fragment hides this whole row when the address is null or whitespace, so addressTextView
     * is never seen alone.
     */
    public final RelativeLayout addressLayout;
    public final TextView addressTextView;
    public final LinearLayout askAQuestionButton;
    public final LinearLayout attachmentLayout;
    public final RecyclerView attachmentRecyclerView;
    public final TextView attachmentTextView;
    public final LinearLayout blueButtonsLayout;
    /**
     * Shown with a dial intent built from the primary or first phone, and hidden when that phone
     * is null.
     */
    public final LinearLayout callButton;
    /**
     * The fragment passes this text view to ShowText as its own layout, so only the text itself
     * collapses when the category is blank.
     */
    public final TextView categoryTextView;
    /**
     * Collapsed when the child feature list is null or empty; the list it holds is
     * childFeaturesRecyclerView.
     */
    public final RelativeLayout childFeatureLayout;
    /**
     * PopulateData fills the plural childFeaturesRecyclerView next to this one, not this list.
     * Both have the same type, so the constructor cannot catch the two being swapped.
     */
    public final RecyclerView childFeatureRecyclerView;
    public final RecyclerView childFeaturesRecyclerView;
    /**
     * Hidden together with its text when the contact description is blank.
     */
    public final RelativeLayout contactDescLayout;
    public final TextView contactDescTextView;
    public final LinearLayout contactLayout;
    public final LinearLayout descriptionAndAddressLayout;
    /**
     * Collapses by itself, like categoryTextView, when the description is blank.
     */
    public final TextView descriptionTextView;
    public final ImageView facebookImageView;
    public final RelativeLayout facebookLayout;
    public final TextView facebookTextView;
    public final MapView googleMap;
    public final RecyclerView imageGridRecyclerView;
    /**
     * Receives the feature's picture from the list of image urls through ImageUtility.LoadImage.
     */
    public final AspectRatioImageView imageView;
    public final ImageView mapButton;
    /**
     * Shown only when PopulateData receives a non-null placemark.
     */
    public final AspectRatioRelativeLayout mapLayout;
    public final ImageView menuExpandIcon;
    public final TextView menuHeader;
    public final ImageView menuIconImageView;
    public final RelativeLayout menuLayout;
    /**
     * The target of scrollToRecyclerView, which scrolls parentScrollView to this list's top edge.
     */
    public final RecyclerView menusRecyclerView;
    public final FrameLayout meridianMap;
    public final LinearLayout nameAndCategoryLayout;
    /**
     * Always set to the name and never hidden, even when the name is null.
     */
    public final TextView nameTextView;
    public final LinearLayout navigateButton;
    /**
     * Shown with a view intent for the website string only when that string is not null or
     * whitespace.
     */
    public final LinearLayout onTheWebButton;
    public final ScrollView parentScrollView;
    /**
     * Hidden when the primary or first phone is null or whitespace.
     */
    public final LinearLayout phoneLayout;
    public final TextView phoneTextView;
    public final LinearLayout photosGalleryLayout;
    public final TextView questionTextView;
    public final Toolbar reservationToolBar;
    /**
     * Opens the reservation url with a view intent, and is hidden when that url is blank.
     */
    public final LinearLayout reservationsButtonLayout;
    /**
     * Shows the reservation phone and email on two lines, trimmed, so a missing value leaves no
     * blank line.
     */
    public final TextView reservationsEmailTextView;
    public final ImageView reservationsImageView;
    /**
     * Shown or hidden by the allow-reservations flag alone, whatever phone or email is present.
     */
    public final RelativeLayout reservationsLayout;
    public final RelativeLayout reservationsToolBarLayout;
    /**
     * Collapses by itself when the schedule description is blank.
     */
    public final TextView scheduleDescriptionTextView;
    public final RelativeLayout scheduleHeaderLayout;
    /**
     * Stays visible while either the joined hours or the description has text.
     */
    public final LinearLayout scheduleLayout;
    public final ImageView scheduleOpenButton;
    public final TextView scheduleOpenClosed;
    public final LinearLayout scheduleOpenClosedLayout;
    /**
     * Holds the days and hours of every schedule, one schedule per line.
     */
    public final TextView scheduleOpensAtClosesAt;
    public final RecyclerView scheduleRecyclerView;
    public final ImageButton thumbnailDismissButton;
    public final ViewPager thumbnailViewPager;
    public final RelativeLayout thumbnailViewPagerLayout;
    public final Toolbar toolBar;
    public final FrameLayout toolBarFrame;
    public final RelativeLayout topImageLayout;
    public final ImageView twitterImageView;
    public final RelativeLayout twitterLayout;
    public final TextView twitterTextView;
    /**
     * Hidden when the website list is null or empty; websitesRecyclerView gets a new
     * WebsiteAdapter on each populate.
     */
    public final RelativeLayout websiteLayout;
    public final RecyclerView websitesRecyclerView;

    /**
     * The concrete binding must pass the views in exactly this parameter order. Several neighbours
     * share a type, such as childFeatureRecyclerView and childFeaturesRecyclerView, or
     * navigateButton and onTheWebButton. A swap between such neighbours still compiles and wires a
     * view to the wrong field.
     */
    protected RecommendationsOrFeaturesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout addressLayout
        , TextView addressTextView
        , LinearLayout askAQuestionButton
        , LinearLayout attachmentLayout
        , RecyclerView attachmentRecyclerView
        , TextView attachmentTextView
        , LinearLayout blueButtonsLayout
        , LinearLayout callButton
        , TextView categoryTextView
        , RelativeLayout childFeatureLayout
        , RecyclerView childFeatureRecyclerView
        , RecyclerView childFeaturesRecyclerView
        , RelativeLayout contactDescLayout
        , TextView contactDescTextView
        , LinearLayout contactLayout
        , LinearLayout descriptionAndAddressLayout
        , TextView descriptionTextView
        , ImageView facebookImageView
        , RelativeLayout facebookLayout
        , TextView facebookTextView
        , MapView googleMap
        , RecyclerView imageGridRecyclerView
        , AspectRatioImageView imageView
        , ImageView mapButton
        , AspectRatioRelativeLayout mapLayout
        , ImageView menuExpandIcon
        , TextView menuHeader
        , ImageView menuIconImageView
        , RelativeLayout menuLayout
        , RecyclerView menusRecyclerView
        , FrameLayout meridianMap
        , LinearLayout nameAndCategoryLayout
        , TextView nameTextView
        , LinearLayout navigateButton
        , LinearLayout onTheWebButton
        , ScrollView parentScrollView
        , LinearLayout phoneLayout
        , TextView phoneTextView
        , LinearLayout photosGalleryLayout
        , TextView questionTextView
        , Toolbar reservationToolBar
        , LinearLayout reservationsButtonLayout
        , TextView reservationsEmailTextView
        , ImageView reservationsImageView
        , RelativeLayout reservationsLayout
        , RelativeLayout reservationsToolBarLayout
        , TextView scheduleDescriptionTextView
        , RelativeLayout scheduleHeaderLayout
        , LinearLayout scheduleLayout
        , ImageView scheduleOpenButton
        , TextView scheduleOpenClosed
        , LinearLayout scheduleOpenClosedLayout
        , TextView scheduleOpensAtClosesAt
        , RecyclerView scheduleRecyclerView
        , ImageButton thumbnailDismissButton
        , ViewPager thumbnailViewPager
        , RelativeLayout thumbnailViewPagerLayout
        , Toolbar toolBar
        , FrameLayout toolBarFrame
        , RelativeLayout topImageLayout
        , ImageView twitterImageView
        , RelativeLayout twitterLayout
        , TextView twitterTextView
        , RelativeLayout websiteLayout
        , RecyclerView websitesRecyclerView
    ) {
        // Java requires the superclass call first; it hands the binding component, the root view
        // and the local field count to ViewDataBinding before any handle is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.addressTextView = addressTextView;
        this.askAQuestionButton = askAQuestionButton;
        this.attachmentLayout = attachmentLayout;
        this.attachmentRecyclerView = attachmentRecyclerView;
        this.attachmentTextView = attachmentTextView;
        this.blueButtonsLayout = blueButtonsLayout;
        this.callButton = callButton;
        this.categoryTextView = categoryTextView;
        this.childFeatureLayout = childFeatureLayout;
        this.childFeatureRecyclerView = childFeatureRecyclerView;
        this.childFeaturesRecyclerView = childFeaturesRecyclerView;
        this.contactDescLayout = contactDescLayout;
        this.contactDescTextView = contactDescTextView;
        this.contactLayout = contactLayout;
        this.descriptionAndAddressLayout = descriptionAndAddressLayout;
        this.descriptionTextView = descriptionTextView;
        this.facebookImageView = facebookImageView;
        this.facebookLayout = facebookLayout;
        this.facebookTextView = facebookTextView;
        this.googleMap = googleMap;
        this.imageGridRecyclerView = imageGridRecyclerView;
        this.imageView = imageView;
        this.mapButton = mapButton;
        this.mapLayout = mapLayout;
        this.menuExpandIcon = menuExpandIcon;
        this.menuHeader = menuHeader;
        this.menuIconImageView = menuIconImageView;
        this.menuLayout = menuLayout;
        this.menusRecyclerView = menusRecyclerView;
        this.meridianMap = meridianMap;
        this.nameAndCategoryLayout = nameAndCategoryLayout;
        this.nameTextView = nameTextView;
        this.navigateButton = navigateButton;
        this.onTheWebButton = onTheWebButton;
        this.parentScrollView = parentScrollView;
        this.phoneLayout = phoneLayout;
        this.phoneTextView = phoneTextView;
        this.photosGalleryLayout = photosGalleryLayout;
        this.questionTextView = questionTextView;
        this.reservationToolBar = reservationToolBar;
        this.reservationsButtonLayout = reservationsButtonLayout;
        this.reservationsEmailTextView = reservationsEmailTextView;
        this.reservationsImageView = reservationsImageView;
        this.reservationsLayout = reservationsLayout;
        this.reservationsToolBarLayout = reservationsToolBarLayout;
        this.scheduleDescriptionTextView = scheduleDescriptionTextView;
        this.scheduleHeaderLayout = scheduleHeaderLayout;
        this.scheduleLayout = scheduleLayout;
        this.scheduleOpenButton = scheduleOpenButton;
        this.scheduleOpenClosed = scheduleOpenClosed;
        this.scheduleOpenClosedLayout = scheduleOpenClosedLayout;
        this.scheduleOpensAtClosesAt = scheduleOpensAtClosesAt;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.thumbnailDismissButton = thumbnailDismissButton;
        this.thumbnailViewPager = thumbnailViewPager;
        this.thumbnailViewPagerLayout = thumbnailViewPagerLayout;
        this.toolBar = toolBar;
        this.toolBarFrame = toolBarFrame;
        this.topImageLayout = topImageLayout;
        this.twitterImageView = twitterImageView;
        this.twitterLayout = twitterLayout;
        this.twitterTextView = twitterTextView;
        this.websiteLayout = websiteLayout;
        this.websitesRecyclerView = websitesRecyclerView;
    }
}
