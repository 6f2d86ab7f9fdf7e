/*
 * Maps this module's layout resource ids to data-binding objects and back. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that
 * number, and checks the root view's tag against the expected "layout/<name>_0" string before
 * building the matching BindingImpl. getLayoutId goes the other way, from that tag string to the
 * R.layout id, and convertBrIdToString turns a binding variable id into its name. All tables are
 * static, filled in static initializers and only read afterward, and collectDependencies supplies
 * a connect_common mapper.
 */
package com.qualalix.connect;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.CheckInFragmentBindingImpl;
import com.qualalix.connect.databinding.CheckOutFragmentBindingImpl;
import com.qualalix.connect.databinding.ChildFeatureImageGalleryFragmentBindingImpl;
import com.qualalix.connect.databinding.EventsDateFilterViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventsListFragmentBindingImpl;
import com.qualalix.connect.databinding.ExploreNavigationViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureAmentityChildFeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureChildFeatureBindingImpl;
import com.qualalix.connect.databinding.FeatureListFragmentBindingImpl;
import com.qualalix.connect.databinding.FeatureNestedAmentityChildFeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureWebsiteViewHolderBindingImpl;
import com.qualalix.connect.databinding.MyProfileFragmentBindingImpl;
import com.qualalix.connect.databinding.NearbyCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.NearbyRecommendationViewHolderBindingImpl;
import com.qualalix.connect.databinding.NestedChildFeatureDetailBindingImpl;
import com.qualalix.connect.databinding.PlaceViewHolderBindingImpl;
import com.qualalix.connect.databinding.PostcardListFragmentBindingImpl;
import com.qualalix.connect.databinding.ProfileFragmentBindingImpl;
import com.qualalix.connect.databinding.ReachGroupViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationByCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationsOrFeaturesFragmentBindingImpl;
import com.qualalix.connect.databinding.RequestActionListFragmentBindingImpl;
import com.qualalix.connect.databinding.StaysAndReservationsListFragmentBindingImpl;
import com.qualalix.connect.databinding.StaysAndReservationsViewHolderBindingImpl;
import com.qualalix.connect.databinding.StaysDetailFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherForecastViewHolderBindingImpl;
import com.qualalix.connect.databinding.WeatherFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three static lookup tables: R.layout id to local number, tag string to R.layout id in
 * InnerLayoutIdLookup, and binding variable id to name in InnerBrLookup. The first two tables have
 * 28 entries each and cover the same layouts, so a tag that getLayoutId resolves leads, through
 * INTERNAL_LAYOUT_ID_LOOKUP, to a case in the single-view getDataBinder. Keeping the tables and
 * the switch in step is what lets a layout added to one be found by the others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used as switch labels in getDataBinder. Each is positive, which matters
   * because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown id and the > 0 test rejects
   * it. Each is also distinct, since two equal values would not compile as separate case labels.
   */
  private static final int LAYOUT_CHECKINFRAGMENT = 8;

  private static final int LAYOUT_CHECKOUTFRAGMENT = 9;

  private static final int LAYOUT_CHILDFEATUREIMAGEGALLERYFRAGMENT = 10;

  private static final int LAYOUT_EVENTSDATEFILTERVIEWHOLDER = 24;

  private static final int LAYOUT_EVENTSLISTFRAGMENT = 27;

  private static final int LAYOUT_EXPLORENAVIGATIONVIEWHOLDER = 30;

  private static final int LAYOUT_FEATUREAMENTITYCHILDFEATUREVIEWHOLDER = 31;

  private static final int LAYOUT_FEATURECHILDFEATURE = 33;

  private static final int LAYOUT_FEATURELISTFRAGMENT = 34;

  private static final int LAYOUT_FEATURENESTEDAMENTITYCHILDFEATUREVIEWHOLDER = 35;

  private static final int LAYOUT_FEATUREWEBSITEVIEWHOLDER = 37;

  private static final int LAYOUT_MYPROFILEFRAGMENT = 74;

  private static final int LAYOUT_NEARBYCATEGORYVIEWHOLDER = 76;

  private static final int LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER = 78;

  private static final int LAYOUT_NESTEDCHILDFEATUREDETAIL = 80;

  private static final int LAYOUT_PLACEVIEWHOLDER = 89;

  private static final int LAYOUT_POSTCARDLISTFRAGMENT = 92;

  private static final int LAYOUT_PROFILEFRAGMENT = 95;

  private static final int LAYOUT_REACHGROUPVIEWHOLDER = 97;

  private static final int LAYOUT_RECOMMENDATIONBYCATEGORYVIEWHOLDER = 98;

  private static final int LAYOUT_RECOMMENDATIONSORFEATURESFRAGMENT = 104;

  private static final int LAYOUT_REQUESTACTIONLISTFRAGMENT = 105;

  private static final int LAYOUT_STAYSANDRESERVATIONSLISTFRAGMENT = 119;

  private static final int LAYOUT_STAYSANDRESERVATIONSVIEWHOLDER = 120;

  private static final int LAYOUT_STAYSDETAILFRAGMENT = 121;

  private static final int LAYOUT_WEATHERFORECASTVIEWHOLDER = 128;

  private static final int LAYOUT_WEATHERFRAGMENT = 129;

  private static final int LAYOUT_WEATHERLISTFRAGMENT = 130;

  /**
   * The capacity of 135 is more than the entries put below, so filling the table needs no
   * growth. Keys are R.layout resource ids and values are the local LAYOUT_ numbers. Any R.layout
   * id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // SparseIntArray keeps its keys sorted, so each later get is a binary search over these 28
    // entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_fragment, LAYOUT_CHECKINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_out_fragment, LAYOUT_CHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_feature_image_gallery_fragment, LAYOUT_CHILDFEATUREIMAGEGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_date_filter_view_holder, LAYOUT_EVENTSDATEFILTERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_list_fragment, LAYOUT_EVENTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_navigation_view_holder, LAYOUT_EXPLORENAVIGATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_amentity_child_feature_view_holder, LAYOUT_FEATUREAMENTITYCHILDFEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_child_feature, LAYOUT_FEATURECHILDFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_list_fragment, LAYOUT_FEATURELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_nested_amentity_child_feature_view_holder, LAYOUT_FEATURENESTEDAMENTITYCHILDFEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_website_view_holder, LAYOUT_FEATUREWEBSITEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_category_view_holder, LAYOUT_NEARBYCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_recommendation_view_holder, LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nested_child_feature_detail, LAYOUT_NESTEDCHILDFEATUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_view_holder, LAYOUT_PLACEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postcard_list_fragment, LAYOUT_POSTCARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reach_group_view_holder, LAYOUT_REACHGROUPVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_by_category_view_holder, LAYOUT_RECOMMENDATIONBYCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendations_or_features_fragment, LAYOUT_RECOMMENDATIONSORFEATURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_action_list_fragment, LAYOUT_REQUESTACTIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_and_reservations_list_fragment, LAYOUT_STAYSANDRESERVATIONSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_and_reservations_view_holder, LAYOUT_STAYSANDRESERVATIONSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_detail_fragment, LAYOUT_STAYSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_forecast_view_holder, LAYOUT_WEATHERFORECASTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_fragment, LAYOUT_WEATHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_list_fragment, LAYOUT_WEATHERLISTFRAGMENT);
  }

  /**
   * Builds the binding for a single inflated root view. The path is: R.layout id to local number,
   * local number to switch case, then the view's tag must equal that layout's "layout/<name>_0"
   * string. An id not in the table returns null without touching the view. A known id with a null
   * tag throws RuntimeException, and a known id with any other tag throws IllegalArgumentException
   * naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get yields 0 for any key that was never put, including layout ids that belong to other
    // modules. Example: R.layout.weather_fragment gives 129, while an unrelated layout id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the tag check, so a layout this mapper does not map falls
    // through to the null at the end instead of throwing on its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It is compared with equals against a String
      // literal, so a tag that is not a String, or differs in any character, fails the match.
      final Object tag = view.getTag();
      // A null tag means the view carries no layout marker at all. It is reported before the
      // switch and separately from a wrong tag, so the per-case messages below always print a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. Example: localizedLayoutId 89 selects the
      // place_view_holder case. Tag "layout/place_view_holder_0" returns a new
      // PlaceViewHolderBindingImpl, while "layout/place_view_holder_1" or
      // "layout/profile_fragment_0" throws IllegalArgumentException. Each successful call
      // constructs a fresh binding for the given component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKINFRAGMENT: {
          // The String literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply fails the test rather than being cast. The "_0" suffix is part of the
          // required string.
          if ("layout/check_in_fragment_0".equals(tag)) {
            return new CheckInFragmentBindingImpl(component, view);
          }
          // Reached only when the tag is non-null but not the expected string. String
          // concatenation calls the tag's toString for the message.
          throw new IllegalArgumentException("The tag for check_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFRAGMENT: {
          if ("layout/check_out_fragment_0".equals(tag)) {
            return new CheckOutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_out_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFEATUREIMAGEGALLERYFRAGMENT: {
          if ("layout/child_feature_image_gallery_fragment_0".equals(tag)) {
            return new ChildFeatureImageGalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_feature_image_gallery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSDATEFILTERVIEWHOLDER: {
          if ("layout/events_date_filter_view_holder_0".equals(tag)) {
            return new EventsDateFilterViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_date_filter_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSLISTFRAGMENT: {
          if ("layout/events_list_fragment_0".equals(tag)) {
            return new EventsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLORENAVIGATIONVIEWHOLDER: {
          if ("layout/explore_navigation_view_holder_0".equals(tag)) {
            return new ExploreNavigationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_navigation_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREAMENTITYCHILDFEATUREVIEWHOLDER: {
          if ("layout/feature_amentity_child_feature_view_holder_0".equals(tag)) {
            return new FeatureAmentityChildFeatureViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_amentity_child_feature_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURECHILDFEATURE: {
          if ("layout/feature_child_feature_0".equals(tag)) {
            return new FeatureChildFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_child_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELISTFRAGMENT: {
          if ("layout/feature_list_fragment_0".equals(tag)) {
            return new FeatureListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURENESTEDAMENTITYCHILDFEATUREVIEWHOLDER: {
          if ("layout/feature_nested_amentity_child_feature_view_holder_0".equals(tag)) {
            return new FeatureNestedAmentityChildFeatureViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_nested_amentity_child_feature_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWEBSITEVIEWHOLDER: {
          if ("layout/feature_website_view_holder_0".equals(tag)) {
            return new FeatureWebsiteViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_website_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPROFILEFRAGMENT: {
          if ("layout/my_profile_fragment_0".equals(tag)) {
            return new MyProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYCATEGORYVIEWHOLDER: {
          if ("layout/nearby_category_view_holder_0".equals(tag)) {
            return new NearbyCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_category_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER: {
          if ("layout/nearby_recommendation_view_holder_0".equals(tag)) {
            return new NearbyRecommendationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_recommendation_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NESTEDCHILDFEATUREDETAIL: {
          if ("layout/nested_child_feature_detail_0".equals(tag)) {
            return new NestedChildFeatureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nested_child_feature_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEVIEWHOLDER: {
          if ("layout/place_view_holder_0".equals(tag)) {
            return new PlaceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCARDLISTFRAGMENT: {
          if ("layout/postcard_list_fragment_0".equals(tag)) {
            return new PostcardListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postcard_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REACHGROUPVIEWHOLDER: {
          if ("layout/reach_group_view_holder_0".equals(tag)) {
            return new ReachGroupViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reach_group_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONBYCATEGORYVIEWHOLDER: {
          if ("layout/recommendation_by_category_view_holder_0".equals(tag)) {
            return new RecommendationByCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_by_category_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONSORFEATURESFRAGMENT: {
          if ("layout/recommendations_or_features_fragment_0".equals(tag)) {
            return new RecommendationsOrFeaturesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendations_or_features_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTACTIONLISTFRAGMENT: {
          if ("layout/request_action_list_fragment_0".equals(tag)) {
            return new RequestActionListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_action_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STAYSANDRESERVATIONSLISTFRAGMENT: {
          if ("layout/stays_and_reservations_list_fragment_0".equals(tag)) {
            return new StaysAndReservationsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stays_and_reservations_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STAYSANDRESERVATIONSVIEWHOLDER: {
          if ("layout/stays_and_reservations_view_holder_0".equals(tag)) {
            return new StaysAndReservationsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stays_and_reservations_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_STAYSDETAILFRAGMENT: {
          if ("layout/stays_detail_fragment_0".equals(tag)) {
            return new StaysDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stays_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERFORECASTVIEWHOLDER: {
          if ("layout/weather_forecast_view_holder_0".equals(tag)) {
            return new WeatherForecastViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_forecast_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERFRAGMENT: {
          if ("layout/weather_fragment_0".equals(tag)) {
            return new WeatherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_fragment is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, but every value put into
        // INTERNAL_LAYOUT_ID_LOOKUP has a matching case. A table entry added without a case here
        // would make this method return null for that layout.
        case  LAYOUT_WEATHERLISTFRAGMENT: {
          if ("layout/weather_list_fragment_0".equals(tag)) {
            return new WeatherListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP. Every case above either returns
    // or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. It returns null for a null or empty array
   * and for ids not in INTERNAL_LAYOUT_ID_LOOKUP. For a known id, it reads only the first view's
   * tag and throws RuntimeException if that tag is null. Otherwise the switch lists no cases, so
   * it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below never indexes an empty array. A null array
    // returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with the same 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and tags on the other elements are never read. A null element
      // at index 0 throws NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch at once for every local number.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into an R.layout id, the reverse of the tag test in getDataBinder.
   * Example: "layout/place_view_holder_0" yields R.layout.place_view_holder, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps to 89. Null and unknown tags both give 0. Matching is exact, so
   * "layout/place_view_holder_1" also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // get(null) on this map would also end at 0, since no null key is ever put. Returning here
    // skips the map and does not load InnerLayoutIdLookup if nothing else has touched it yet.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // its 28 puts run on the first non-null call rather than when DataBinderMapperImpl loads. The
    // JVM runs that initializer once and makes concurrent first callers wait for it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly when it is null would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null when the id has no entry.
   * Example: 0 gives "_all", 55 gives "isSelected", 106 gives "webViewBundle", and 107 or any
   * negative id gives null. Unlike getLayoutId, this method substitutes no default, so callers
   * must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. As with the layout map, the first call here
    // is what runs InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a com.qualalix.connect_common.DataBinderMapperImpl. The
   * initial capacity of 1 matches that single add, so building the list never grows its backing
   * array.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only connect_common has layouts in this code. Each call builds a new list and new mapper
    // instances, so callers own the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.qualalix.connect_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names indexed by id. Because it is a separate nested class, its table
   * is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 107 equals the number of entries put below, ids 0 through 106, so filling the array
     * needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      // Ids are put in ascending order, which is the order SparseArray keeps its keys in, so each
      // put lands after all existing keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "AmenityModel");
      sKeys.put(2, "ChildFeatureModel");
      sKeys.put(3, "EmptyListView");
      sKeys.put(4, "EventGroup");
      sKeys.put(5, "EventsFrag");
      sKeys.put(6, "MapModel");
      sKeys.put(7, "MenuCartItem");
      sKeys.put(8, "MenuItem");
      sKeys.put(9, "MenuItemDetail");
      sKeys.put(10, "MenuModel");
      sKeys.put(11, "MenuSection");
      sKeys.put(12, "MenuSectionModel");
      sKeys.put(13, "Modifier");
      sKeys.put(14, "NestedChildFeatureModel");
      sKeys.put(15, "ScheduleModel");
      sKeys.put(16, "UserModel");
      sKeys.put(17, "WebsiteModel");
      sKeys.put(18, "airportId");
      sKeys.put(19, "airportModel");
      sKeys.put(20, "airportName");
      sKeys.put(21, "alreadyValidated");
      sKeys.put(22, "attachmentModel");
      sKeys.put(23, "calendar");
      sKeys.put(24, "callBundle");
      sKeys.put(25, "category");
      sKeys.put(26, "childFeature");
      sKeys.put(27, "clickListener");
      sKeys.put(28, "controller");
      sKeys.put(29, "createResModel");
      sKeys.put(30, "currentUser");
      sKeys.put(31, "dateTimePickerDialogFragment");
      sKeys.put(32, "directionsBundle");
      sKeys.put(33, "emptyListDrawableResId");
      sKeys.put(34, "emptyListTextResId");
      sKeys.put(35, "emptyListViewController");
      sKeys.put(36, "emptyViewController");
      sKeys.put(37, "eventAttachmentModel");
      sKeys.put(38, "eventGroup");
      sKeys.put(39, "eventGroupModel");
      sKeys.put(40, "eventModel");
      sKeys.put(41, "eventSectionModel");
      sKeys.put(42, "eventSponsorship");
      sKeys.put(43, "featureModel");
      sKeys.put(44, "flightArrivingOrDeparting");
      sKeys.put(45, "flightModel");
      sKeys.put(46, "flightStatusType");
      sKeys.put(47, "folioCurrentOrPast");
      sKeys.put(48, "folioItem");
      sKeys.put(49, "folioModel");
      sKeys.put(50, "folioSection");
      sKeys.put(51, "foodAndBeverageTimeInfo");
      sKeys.put(52, "hcwhImagePath");
      sKeys.put(53, "imagePath");
      sKeys.put(54, "isDownloading");
      sKeys.put(55, "isSelected");
      sKeys.put(56, "isVerticalMode");
      sKeys.put(57, "itemName");
      sKeys.put(58, "itemViewModel");
      sKeys.put(59, "logData");
      sKeys.put(60, "menuItem");
      sKeys.put(61, "mobileMenu");
      sKeys.put(62, "mode");
      sKeys.put(63, "moreModel");
      sKeys.put(64, "needsValidation");
      sKeys.put(65, "now");
      sKeys.put(66, "phoneModel");
      sKeys.put(67, "place");
      sKeys.put(68, "placeImage");
      sKeys.put(69, "placeModel");
      sKeys.put(70, "placeName");
      sKeys.put(71, "profileAction");
      sKeys.put(72, "reachGroup");
      sKeys.put(73, "reachGroupHeaderText");
      sKeys.put(74, "recommendation");
      sKeys.put(75, "recommendationCategory");
      sKeys.put(76, "request");
      sKeys.put(77, "requestActionListModel");
      sKeys.put(78, "requestActionModel");
      sKeys.put(79, "requestCategory");
      sKeys.put(80, "requestModel");
      sKeys.put(81, "requestOptionsModel");
      sKeys.put(82, "requestTemplate");
      sKeys.put(83, "requestTemplateModel");
      sKeys.put(84, "reservation");
      sKeys.put(85, "reservationModel");
      sKeys.put(86, "reservationToModify");
      sKeys.put(87, "room");
      sKeys.put(88, "selected");
      sKeys.put(89, "selectedPrice");
      sKeys.put(90, "sevenDayModel");
      sKeys.put(91, "stay");
      sKeys.put(92, "stayModel");
      sKeys.put(93, "title");
      sKeys.put(94, "totalPages");
      sKeys.put(95, "transportationBundle");
      sKeys.put(96, "unitFormat");
      sKeys.put(97, "user");
      sKeys.put(98, "userModel");
      sKeys.put(99, "valetBundle");
      sKeys.put(100, "weatherModel");
      sKeys.put(101, "weatherModelNew");
      sKeys.put(102, "weatherMonth");
      sKeys.put(103, "weatherPlaceModel");
      sKeys.put(104, "weatherPlaceName");
      sKeys.put(105, "weatherPlannerModel");
      // Highest id. convertBrIdToString returns null for any id above it.
      sKeys.put(106, "webViewBundle");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Its keys are the same 28 strings that
   * getDataBinder tests. Its values are the same R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP,
   * so the two tables must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 135, HashMap rounds the table up to 256 buckets. At the default
     * load factor the resize threshold is 0.75 × 256 = 192. That is above the entries put below, so
     * filling the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // The fully qualified com.qualalix.connect.R is the same class imported above, so each value
      // equals the key used for that layout in INTERNAL_LAYOUT_ID_LOOKUP. Each int is boxed to
      // Integer on put.
      sKeys.put("layout/check_in_fragment_0", com.qualalix.connect.R.layout.check_in_fragment);
      sKeys.put("layout/check_out_fragment_0", com.qualalix.connect.R.layout.check_out_fragment);
      sKeys.put("layout/child_feature_image_gallery_fragment_0", com.qualalix.connect.R.layout.child_feature_image_gallery_fragment);
      sKeys.put("layout/events_date_filter_view_holder_0", com.qualalix.connect.R.layout.events_date_filter_view_holder);
      sKeys.put("layout/events_list_fragment_0", com.qualalix.connect.R.layout.events_list_fragment);
      sKeys.put("layout/explore_navigation_view_holder_0", com.qualalix.connect.R.layout.explore_navigation_view_holder);
      sKeys.put("layout/feature_amentity_child_feature_view_holder_0", com.qualalix.connect.R.layout.feature_amentity_child_feature_view_holder);
      sKeys.put("layout/feature_child_feature_0", com.qualalix.connect.R.layout.feature_child_feature);
      sKeys.put("layout/feature_list_fragment_0", com.qualalix.connect.R.layout.feature_list_fragment);
      sKeys.put("layout/feature_nested_amentity_child_feature_view_holder_0", com.qualalix.connect.R.layout.feature_nested_amentity_child_feature_view_holder);
      sKeys.put("layout/feature_website_view_holder_0", com.qualalix.connect.R.layout.feature_website_view_holder);
      sKeys.put("layout/my_profile_fragment_0", com.qualalix.connect.R.layout.my_profile_fragment);
      sKeys.put("layout/nearby_category_view_holder_0", com.qualalix.connect.R.layout.nearby_category_view_holder);
      sKeys.put("layout/nearby_recommendation_view_holder_0", com.qualalix.connect.R.layout.nearby_recommendation_view_holder);
      sKeys.put("layout/nested_child_feature_detail_0", com.qualalix.connect.R.layout.nested_child_feature_detail);
      sKeys.put("layout/place_view_holder_0", com.qualalix.connect.R.layout.place_view_holder);
      sKeys.put("layout/postcard_list_fragment_0", com.qualalix.connect.R.layout.postcard_list_fragment);
      sKeys.put("layout/profile_fragment_0", com.qualalix.connect.R.layout.profile_fragment);
      sKeys.put("layout/reach_group_view_holder_0", com.qualalix.connect.R.layout.reach_group_view_holder);
      sKeys.put("layout/recommendation_by_category_view_holder_0", com.qualalix.connect.R.layout.recommendation_by_category_view_holder);
      sKeys.put("layout/recommendations_or_features_fragment_0", com.qualalix.connect.R.layout.recommendations_or_features_fragment);
      sKeys.put("layout/request_action_list_fragment_0", com.qualalix.connect.R.layout.request_action_list_fragment);
      sKeys.put("layout/stays_and_reservations_list_fragment_0", com.qualalix.connect.R.layout.stays_and_reservations_list_fragment);
      sKeys.put("layout/stays_and_reservations_view_holder_0", com.qualalix.connect.R.layout.stays_and_reservations_view_holder);
      sKeys.put("layout/stays_detail_fragment_0", com.qualalix.connect.R.layout.stays_detail_fragment);
      sKeys.put("layout/weather_forecast_view_holder_0", com.qualalix.connect.R.layout.weather_forecast_view_holder);
      sKeys.put("layout/weather_fragment_0", com.qualalix.connect.R.layout.weather_fragment);
      // Last of the 28 entries. A layout added to the switch but not here would still bind, but
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/weather_list_fragment_0", com.qualalix.connect.R.layout.weather_list_fragment);
    }
  }
}
