package com.qualalix.connect;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect.R;
import com.qualalix.connect.databinding.AccountFragmentBindingImpl;
import com.qualalix.connect.databinding.AirportListFragmentBindingImpl;
import com.qualalix.connect.databinding.AirportViewHolderBindingImpl;
import com.qualalix.connect.databinding.AttachmentViewHolderBindingImpl;
import com.qualalix.connect.databinding.BrandViewHolderBindingImpl;
import com.qualalix.connect.databinding.ButtonStackViewHolderBindingImpl;
import com.qualalix.connect.databinding.CancelReservationDialogFragmentBindingImpl;
import com.qualalix.connect.databinding.CheckInFragmentBindingImpl;
import com.qualalix.connect.databinding.CheckOutFragmentBindingImpl;
import com.qualalix.connect.databinding.ChildFeatureImageGalleryFragmentBindingImpl;
import com.qualalix.connect.databinding.ChildFeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.ChooseRoomFragmentBindingImpl;
import com.qualalix.connect.databinding.ConnectActivityBindingImpl;
import com.qualalix.connect.databinding.CreateAccountFragmentBindingImpl;
import com.qualalix.connect.databinding.CreatePostcardFragmentBindingImpl;
import com.qualalix.connect.databinding.CreateReservationFragmentBindingImpl;
import com.qualalix.connect.databinding.CreateReservationTimeViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventAttachmentViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventDetailFragmentBindingImpl;
import com.qualalix.connect.databinding.EventGroupsFilterViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventSectionViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventSponsorshipViewholderBindingImpl;
import com.qualalix.connect.databinding.EventViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventsDateFilterViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventsFragmentBindingImpl;
import com.qualalix.connect.databinding.EventsGroupViewHolderBindingImpl;
import com.qualalix.connect.databinding.EventsListFragmentBindingImpl;
import com.qualalix.connect.databinding.ExploreFragmentBindingImpl;
import com.qualalix.connect.databinding.ExploreFullPageFragmentBindingImpl;
import com.qualalix.connect.databinding.ExploreNavigationViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureAmentityChildFeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureChildFeatureBindingImpl;
import com.qualalix.connect.databinding.FeatureListFragmentBindingImpl;
import com.qualalix.connect.databinding.FeatureNestedAmentityChildFeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureViewHolderBindingImpl;
import com.qualalix.connect.databinding.FeatureWebsiteViewHolderBindingImpl;
import com.qualalix.connect.databinding.FilterDialogFragmentBindingImpl;
import com.qualalix.connect.databinding.FlightsFragmentBindingImpl;
import com.qualalix.connect.databinding.FlightsListFragmentBindingImpl;
import com.qualalix.connect.databinding.FlightsListHeaderBindingImpl;
import com.qualalix.connect.databinding.FlightsViewHolderBindingImpl;
import com.qualalix.connect.databinding.FolioFragmentBindingImpl;
import com.qualalix.connect.databinding.FolioHotelInfoViewHolderBindingImpl;
import com.qualalix.connect.databinding.FolioItemViewHolderBindingImpl;
import com.qualalix.connect.databinding.FolioListFragmentBindingImpl;
import com.qualalix.connect.databinding.FolioSectionViewHolderBindingImpl;
import com.qualalix.connect.databinding.HowCanWeHelpFragmentBindingImpl;
import com.qualalix.connect.databinding.HowCanWeHelpNavigationViewHolderBindingImpl;
import com.qualalix.connect.databinding.HowCanWeHelpPlaceMenuItemBindingImpl;
import com.qualalix.connect.databinding.LoginFragmentBindingImpl;
import com.qualalix.connect.databinding.MapsFragmentBindingImpl;
import com.qualalix.connect.databinding.MapsHeaderViewHolderBindingImpl;
import com.qualalix.connect.databinding.MapsViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuCartFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuCartItemEditOrDeleteDialogFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuCartItemModiferViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuCartViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuItemDetailFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuItemListFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuItemViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuListFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuSectionListFragmentBindingImpl;
import com.qualalix.connect.databinding.MenuSectionViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuSubsectionViewHolderBindingImpl;
import com.qualalix.connect.databinding.MenuViewHolderBindingImpl;
import com.qualalix.connect.databinding.MetroGridButtonBindingImpl;
import com.qualalix.connect.databinding.ModifierViewHolderBindingImpl;
import com.qualalix.connect.databinding.MoreFragmentBindingImpl;
import com.qualalix.connect.databinding.MoreListFragmentBindingImpl;
import com.qualalix.connect.databinding.MorePhoneViewHolderBindingImpl;
import com.qualalix.connect.databinding.MoreViewHolderBindingImpl;
import com.qualalix.connect.databinding.MoreWebsiteViewHolderBindingImpl;
import com.qualalix.connect.databinding.MyProfileFragmentBindingImpl;
import com.qualalix.connect.databinding.NearbyCategorySelectionFragmentBindingImpl;
import com.qualalix.connect.databinding.NearbyCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.NearbyRecommendationFragmentBindingImpl;
import com.qualalix.connect.databinding.NearbyRecommendationViewHolderBindingImpl;
import com.qualalix.connect.databinding.NearbyRecommendationsFiltersFragmentBindingImpl;
import com.qualalix.connect.databinding.NestedChildFeatureDetailBindingImpl;
import com.qualalix.connect.databinding.PairingOrUpsellViewHolderBindingImpl;
import com.qualalix.connect.databinding.PlaceHomeButtonStackFragmentBindingImpl;
import com.qualalix.connect.databinding.PlaceHomeFragmentBindingImpl;
import com.qualalix.connect.databinding.PlaceHomeMetroGridFragmentBindingImpl;
import com.qualalix.connect.databinding.PlaceListFragmentBindingImpl;
import com.qualalix.connect.databinding.PlaceSearchHistoryFragmentBindingImpl;
import com.qualalix.connect.databinding.PlaceSearchViewBindingImpl;
import com.qualalix.connect.databinding.PlaceSuggestionViewHolderBindingImpl;
import com.qualalix.connect.databinding.PlaceViewHolderBindingImpl;
import com.qualalix.connect.databinding.PostcardFragmentBindingImpl;
import com.qualalix.connect.databinding.PostcardFrameViewHolderBindingImpl;
import com.qualalix.connect.databinding.PostcardListFragmentBindingImpl;
import com.qualalix.connect.databinding.PostcardViewHolderBindingImpl;
import com.qualalix.connect.databinding.PriceViewHolderBindingImpl;
import com.qualalix.connect.databinding.ProfileFragmentBindingImpl;
import com.qualalix.connect.databinding.PropertyFilterDialogBindingImpl;
import com.qualalix.connect.databinding.ReachGroupViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationByCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationCategoriesFragmentBindingImpl;
import com.qualalix.connect.databinding.RecommendationCategoryViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationListFragmentBindingImpl;
import com.qualalix.connect.databinding.RecommendationListViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationViewHolderBindingImpl;
import com.qualalix.connect.databinding.RecommendationsOrFeaturesFragmentBindingImpl;
import com.qualalix.connect.databinding.RequestActionListFragmentBindingImpl;
import com.qualalix.connect.databinding.RequestActionViewHolderBindingImpl;
import com.qualalix.connect.databinding.RequestListFragmentBindingImpl;
import com.qualalix.connect.databinding.RequestViewHolderBindingImpl;
import com.qualalix.connect.databinding.ReservationDetailsFragmentBindingImpl;
import com.qualalix.connect.databinding.ReservationNumberOfGuestOptionBindingImpl;
import com.qualalix.connect.databinding.ReservationTimeLeadSpaceViewHolderBindingImpl;
import com.qualalix.connect.databinding.ReservationTimeViewHolderBindingImpl;
import com.qualalix.connect.databinding.RoomSelectorFragmentBindingImpl;
import com.qualalix.connect.databinding.RoomSelectorViewHolderBindingImpl;
import com.qualalix.connect.databinding.ScheduleViewHolderBindingImpl;
import com.qualalix.connect.databinding.SeparatorBindingImpl;
import com.qualalix.connect.databinding.StackedButtonBindingImpl;
import com.qualalix.connect.databinding.StaysAndReservationsFragmentBindingImpl;
import com.qualalix.connect.databinding.StaysAndReservationsListFragmentBindingImpl;
import com.qualalix.connect.databinding.StaysAndReservationsViewHolderBindingImpl;
import com.qualalix.connect.databinding.StaysDetailFragmentBindingImpl;
import com.qualalix.connect.databinding.TransportationFragmentBindingImpl;
import com.qualalix.connect.databinding.TransportationListFragmentBindingImpl;
import com.qualalix.connect.databinding.UpcomingStayDetailFragmentBindingImpl;
import com.qualalix.connect.databinding.UserRequestsFragmentBindingImpl;
import com.qualalix.connect.databinding.ValetFragmentBindingImpl;
import com.qualalix.connect.databinding.WayfindingListFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherForecastViewHolderBindingImpl;
import com.qualalix.connect.databinding.WeatherFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherListFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherPlannerFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherPlannerViewHolderBindingImpl;
import com.qualalix.connect.databinding.WeatherSearchFragmentBindingImpl;
import com.qualalix.connect.databinding.WeatherSearchViewHolderBindingImpl;
import com.qualalix.connect.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their binding classes, and binding
 * variable ids to their names. Each layout has to appear in five places that must agree: a LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a getDataBinder case, an InnerLayoutIdLookup
 * entry, and the "layout/<name>_0" tag string. A layout added to only some of them is either
 * silently skipped (getDataBinder returns null) or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not a layout of this module" in getDataBinder, and no constant may ever take
   * it. The numbers only need to be unique and positive. Their order has no effect on lookup.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_AIRPORTLISTFRAGMENT = 2;

  private static final int LAYOUT_AIRPORTVIEWHOLDER = 3;

  private static final int LAYOUT_ATTACHMENTVIEWHOLDER = 4;

  private static final int LAYOUT_BRANDVIEWHOLDER = 5;

  private static final int LAYOUT_BUTTONSTACKVIEWHOLDER = 6;

  private static final int LAYOUT_CANCELRESERVATIONDIALOGFRAGMENT = 7;

  private static final int LAYOUT_CHECKINFRAGMENT = 8;

  private static final int LAYOUT_CHECKOUTFRAGMENT = 9;

  private static final int LAYOUT_CHILDFEATUREIMAGEGALLERYFRAGMENT = 10;

  private static final int LAYOUT_CHILDFEATUREVIEWHOLDER = 11;

  private static final int LAYOUT_CHOOSEROOMFRAGMENT = 12;

  private static final int LAYOUT_CONNECTACTIVITY = 13;

  private static final int LAYOUT_CREATEACCOUNTFRAGMENT = 14;

  private static final int LAYOUT_CREATEPOSTCARDFRAGMENT = 15;

  private static final int LAYOUT_CREATERESERVATIONFRAGMENT = 16;

  private static final int LAYOUT_CREATERESERVATIONTIMEVIEWHOLDER = 17;

  private static final int LAYOUT_EVENTATTACHMENTVIEWHOLDER = 18;

  private static final int LAYOUT_EVENTDETAILFRAGMENT = 19;

  private static final int LAYOUT_EVENTGROUPSFILTERVIEWHOLDER = 20;

  private static final int LAYOUT_EVENTSECTIONVIEWHOLDER = 21;

  private static final int LAYOUT_EVENTSPONSORSHIPVIEWHOLDER = 22;

  private static final int LAYOUT_EVENTVIEWHOLDER = 23;

  private static final int LAYOUT_EVENTSDATEFILTERVIEWHOLDER = 24;

  private static final int LAYOUT_EVENTSFRAGMENT = 25;

  private static final int LAYOUT_EVENTSGROUPVIEWHOLDER = 26;

  private static final int LAYOUT_EVENTSLISTFRAGMENT = 27;

  private static final int LAYOUT_EXPLOREFRAGMENT = 28;

  private static final int LAYOUT_EXPLOREFULLPAGEFRAGMENT = 29;

  private static final int LAYOUT_EXPLORENAVIGATIONVIEWHOLDER = 30;

  private static final int LAYOUT_FEATUREAMENTITYCHILDFEATUREVIEWHOLDER = 31;

  private static final int LAYOUT_FEATURECATEGORYVIEWHOLDER = 32;

  private static final int LAYOUT_FEATURECHILDFEATURE = 33;

  private static final int LAYOUT_FEATURELISTFRAGMENT = 34;

  private static final int LAYOUT_FEATURENESTEDAMENTITYCHILDFEATUREVIEWHOLDER = 35;

  private static final int LAYOUT_FEATUREVIEWHOLDER = 36;

  private static final int LAYOUT_FEATUREWEBSITEVIEWHOLDER = 37;

  private static final int LAYOUT_FILTERDIALOGFRAGMENT = 38;

  private static final int LAYOUT_FLIGHTSFRAGMENT = 39;

  private static final int LAYOUT_FLIGHTSLISTFRAGMENT = 40;

  private static final int LAYOUT_FLIGHTSLISTHEADER = 41;

  private static final int LAYOUT_FLIGHTSVIEWHOLDER = 42;

  private static final int LAYOUT_FOLIOFRAGMENT = 43;

  private static final int LAYOUT_FOLIOHOTELINFOVIEWHOLDER = 44;

  private static final int LAYOUT_FOLIOITEMVIEWHOLDER = 45;

  private static final int LAYOUT_FOLIOLISTFRAGMENT = 46;

  private static final int LAYOUT_FOLIOSECTIONVIEWHOLDER = 47;

  private static final int LAYOUT_HOWCANWEHELPFRAGMENT = 48;

  private static final int LAYOUT_HOWCANWEHELPNAVIGATIONVIEWHOLDER = 49;

  private static final int LAYOUT_HOWCANWEHELPPLACEMENUITEM = 50;

  private static final int LAYOUT_LOGINFRAGMENT = 51;

  private static final int LAYOUT_MAPSFRAGMENT = 52;

  private static final int LAYOUT_MAPSHEADERVIEWHOLDER = 53;

  private static final int LAYOUT_MAPSVIEWHOLDER = 54;

  private static final int LAYOUT_MENUCARTFRAGMENT = 55;

  private static final int LAYOUT_MENUCARTITEMEDITORDELETEDIALOGFRAGMENT = 56;

  private static final int LAYOUT_MENUCARTITEMMODIFERVIEWHOLDER = 57;

  private static final int LAYOUT_MENUCARTVIEWHOLDER = 58;

  private static final int LAYOUT_MENUITEMDETAILFRAGMENT = 59;

  private static final int LAYOUT_MENUITEMLISTFRAGMENT = 60;

  private static final int LAYOUT_MENUITEMVIEWHOLDER = 61;

  private static final int LAYOUT_MENULISTFRAGMENT = 62;

  private static final int LAYOUT_MENUSECTIONLISTFRAGMENT = 63;

  private static final int LAYOUT_MENUSECTIONVIEWHOLDER = 64;

  private static final int LAYOUT_MENUSUBSECTIONVIEWHOLDER = 65;

  private static final int LAYOUT_MENUVIEWHOLDER = 66;

  private static final int LAYOUT_METROGRIDBUTTON = 67;

  private static final int LAYOUT_MODIFIERVIEWHOLDER = 68;

  private static final int LAYOUT_MOREFRAGMENT = 69;

  private static final int LAYOUT_MORELISTFRAGMENT = 70;

  private static final int LAYOUT_MOREPHONEVIEWHOLDER = 71;

  private static final int LAYOUT_MOREVIEWHOLDER = 72;

  private static final int LAYOUT_MOREWEBSITEVIEWHOLDER = 73;

  private static final int LAYOUT_MYPROFILEFRAGMENT = 74;

  private static final int LAYOUT_NEARBYCATEGORYSELECTIONFRAGMENT = 75;

  private static final int LAYOUT_NEARBYCATEGORYVIEWHOLDER = 76;

  private static final int LAYOUT_NEARBYRECOMMENDATIONFRAGMENT = 77;

  /**
   * This is 79 while the view holder below is 78. The numbers follow the layout names in sorted
   * order ("nearby_recommendation_view_holder" sorts before
   * "nearby_recommendations_filters_fragment"), not the order of the declarations here. Only
   * uniqueness matters, so do not renumber to make them look sequential.
   */
  private static final int LAYOUT_NEARBYRECOMMENDATIONSFILTERSFRAGMENT = 79;

  private static final int LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER = 78;

  private static final int LAYOUT_NESTEDCHILDFEATUREDETAIL = 80;

  private static final int LAYOUT_PAIRINGORUPSELLVIEWHOLDER = 81;

  private static final int LAYOUT_PLACEHOMEBUTTONSTACKFRAGMENT = 82;

  private static final int LAYOUT_PLACEHOMEFRAGMENT = 83;

  private static final int LAYOUT_PLACEHOMEMETROGRIDFRAGMENT = 84;

  private static final int LAYOUT_PLACELISTFRAGMENT = 85;

  private static final int LAYOUT_PLACESEARCHHISTORYFRAGMENT = 86;

  private static final int LAYOUT_PLACESEARCHVIEW = 87;

  private static final int LAYOUT_PLACESUGGESTIONVIEWHOLDER = 88;

  private static final int LAYOUT_PLACEVIEWHOLDER = 89;

  private static final int LAYOUT_POSTCARDFRAGMENT = 90;

  private static final int LAYOUT_POSTCARDFRAMEVIEWHOLDER = 91;

  private static final int LAYOUT_POSTCARDLISTFRAGMENT = 92;

  private static final int LAYOUT_POSTCARDVIEWHOLDER = 93;

  private static final int LAYOUT_PRICEVIEWHOLDER = 94;

  private static final int LAYOUT_PROFILEFRAGMENT = 95;

  private static final int LAYOUT_PROPERTYFILTERDIALOG = 96;

  private static final int LAYOUT_REACHGROUPVIEWHOLDER = 97;

  private static final int LAYOUT_RECOMMENDATIONBYCATEGORYVIEWHOLDER = 98;

  private static final int LAYOUT_RECOMMENDATIONCATEGORIESFRAGMENT = 99;

  private static final int LAYOUT_RECOMMENDATIONCATEGORYVIEWHOLDER = 100;

  private static final int LAYOUT_RECOMMENDATIONLISTFRAGMENT = 101;

  private static final int LAYOUT_RECOMMENDATIONLISTVIEWHOLDER = 102;

  /**
   * As with the nearby pair above, 104 here and 103 below follow the sorted layout names
   * ("recommendation_view_holder" before "recommendations_or_features_fragment"). Keep the values
   * unique when adding entries.
   */
  private static final int LAYOUT_RECOMMENDATIONSORFEATURESFRAGMENT = 104;

  private static final int LAYOUT_RECOMMENDATIONVIEWHOLDER = 103;

  private static final int LAYOUT_REQUESTACTIONLISTFRAGMENT = 105;

  private static final int LAYOUT_REQUESTACTIONVIEWHOLDER = 106;

  private static final int LAYOUT_REQUESTLISTFRAGMENT = 107;

  private static final int LAYOUT_REQUESTVIEWHOLDER = 108;

  private static final int LAYOUT_RESERVATIONDETAILSFRAGMENT = 109;

  private static final int LAYOUT_RESERVATIONNUMBEROFGUESTOPTION = 110;

  private static final int LAYOUT_RESERVATIONTIMELEADSPACEVIEWHOLDER = 111;

  private static final int LAYOUT_RESERVATIONTIMEVIEWHOLDER = 112;

  private static final int LAYOUT_ROOMSELECTORFRAGMENT = 113;

  private static final int LAYOUT_ROOMSELECTORVIEWHOLDER = 114;

  private static final int LAYOUT_SCHEDULEVIEWHOLDER = 115;

  private static final int LAYOUT_SEPARATOR = 116;

  private static final int LAYOUT_STACKEDBUTTON = 117;

  private static final int LAYOUT_STAYSANDRESERVATIONSFRAGMENT = 118;

  private static final int LAYOUT_STAYSANDRESERVATIONSLISTFRAGMENT = 119;

  private static final int LAYOUT_STAYSANDRESERVATIONSVIEWHOLDER = 120;

  private static final int LAYOUT_STAYSDETAILFRAGMENT = 121;

  private static final int LAYOUT_TRANSPORTATIONFRAGMENT = 122;

  private static final int LAYOUT_TRANSPORTATIONLISTFRAGMENT = 123;

  private static final int LAYOUT_UPCOMINGSTAYDETAILFRAGMENT = 124;

  private static final int LAYOUT_USERREQUESTSFRAGMENT = 125;

  private static final int LAYOUT_VALETFRAGMENT = 126;

  private static final int LAYOUT_WAYFINDINGLISTFRAGMENT = 127;

  private static final int LAYOUT_WEATHERFORECASTVIEWHOLDER = 128;

  private static final int LAYOUT_WEATHERFRAGMENT = 129;

  private static final int LAYOUT_WEATHERLISTFRAGMENT = 130;

  private static final int LAYOUT_WEATHERPLANNERFRAGMENT = 131;

  private static final int LAYOUT_WEATHERPLANNERVIEWHOLDER = 132;

  private static final int LAYOUT_WEATHERSEARCHFRAGMENT = 133;

  private static final int LAYOUT_WEATHERSEARCHVIEWHOLDER = 134;

  /**
   * 135 is the highest local number and also the count of layouts, so the numbers run 1..135
   * without gaps. The table capacities below are sized from this count.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 135;

  /**
   * The capacity of 135 matches the number of entries put below, so filling the table needs no
   * growth. Keys are R.layout resource ids and values are the local LAYOUT_ numbers. Any R.layout
   * id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Every LAYOUT_ constant must be registered here. A constant that is missing from this table
    // can never reach its switch case, because the lookup yields 0 and getDataBinder returns null
    // before the switch runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airport_list_fragment, LAYOUT_AIRPORTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airport_view_holder, LAYOUT_AIRPORTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_view_holder, LAYOUT_ATTACHMENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_view_holder, LAYOUT_BRANDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_stack_view_holder, LAYOUT_BUTTONSTACKVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_reservation_dialog_fragment, LAYOUT_CANCELRESERVATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_fragment, LAYOUT_CHECKINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_out_fragment, LAYOUT_CHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_feature_image_gallery_fragment, LAYOUT_CHILDFEATUREIMAGEGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_feature_view_holder, LAYOUT_CHILDFEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_room_fragment, LAYOUT_CHOOSEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_activity, LAYOUT_CONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_fragment, LAYOUT_CREATEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_postcard_fragment, LAYOUT_CREATEPOSTCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_reservation_fragment, LAYOUT_CREATERESERVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_reservation_time_view_holder, LAYOUT_CREATERESERVATIONTIMEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_attachment_view_holder, LAYOUT_EVENTATTACHMENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_fragment, LAYOUT_EVENTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_groups_filter_view_holder, LAYOUT_EVENTGROUPSFILTERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_section_view_holder, LAYOUT_EVENTSECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_sponsorship_viewholder, LAYOUT_EVENTSPONSORSHIPVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_view_holder, LAYOUT_EVENTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_date_filter_view_holder, LAYOUT_EVENTSDATEFILTERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_fragment, LAYOUT_EVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_group_view_holder, LAYOUT_EVENTSGROUPVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_list_fragment, LAYOUT_EVENTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment, LAYOUT_EXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_full_page_fragment, LAYOUT_EXPLOREFULLPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_navigation_view_holder, LAYOUT_EXPLORENAVIGATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_amentity_child_feature_view_holder, LAYOUT_FEATUREAMENTITYCHILDFEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_category_view_holder, LAYOUT_FEATURECATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_child_feature, LAYOUT_FEATURECHILDFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_list_fragment, LAYOUT_FEATURELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_nested_amentity_child_feature_view_holder, LAYOUT_FEATURENESTEDAMENTITYCHILDFEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_view_holder, LAYOUT_FEATUREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_website_view_holder, LAYOUT_FEATUREWEBSITEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_dialog_fragment, LAYOUT_FILTERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_fragment, LAYOUT_FLIGHTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_list_fragment, LAYOUT_FLIGHTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_list_header, LAYOUT_FLIGHTSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_view_holder, LAYOUT_FLIGHTSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_fragment, LAYOUT_FOLIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_hotel_info_view_holder, LAYOUT_FOLIOHOTELINFOVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_item_view_holder, LAYOUT_FOLIOITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_list_fragment, LAYOUT_FOLIOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_section_view_holder, LAYOUT_FOLIOSECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_can_we_help_fragment, LAYOUT_HOWCANWEHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_can_we_help_navigation_view_holder, LAYOUT_HOWCANWEHELPNAVIGATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.how_can_we_help_place_menu_item, LAYOUT_HOWCANWEHELPPLACEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_fragment, LAYOUT_MAPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_header_view_holder, LAYOUT_MAPSHEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_view_holder, LAYOUT_MAPSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_cart_fragment, LAYOUT_MENUCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_cart_item_edit_or_delete_dialog_fragment, LAYOUT_MENUCARTITEMEDITORDELETEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_cart_item_modifer_view_holder, LAYOUT_MENUCARTITEMMODIFERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_cart_view_holder, LAYOUT_MENUCARTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_detail_fragment, LAYOUT_MENUITEMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_list_fragment, LAYOUT_MENUITEMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_view_holder, LAYOUT_MENUITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_fragment, LAYOUT_MENULISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_section_list_fragment, LAYOUT_MENUSECTIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_section_view_holder, LAYOUT_MENUSECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_subsection_view_holder, LAYOUT_MENUSUBSECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_view_holder, LAYOUT_MENUVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metro_grid_button, LAYOUT_METROGRIDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modifier_view_holder, LAYOUT_MODIFIERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_list_fragment, LAYOUT_MORELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_phone_view_holder, LAYOUT_MOREPHONEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_view_holder, LAYOUT_MOREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_website_view_holder, LAYOUT_MOREWEBSITEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment, LAYOUT_MYPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_category_selection_fragment, LAYOUT_NEARBYCATEGORYSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_category_view_holder, LAYOUT_NEARBYCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_recommendation_fragment, LAYOUT_NEARBYRECOMMENDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_recommendation_view_holder, LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_recommendations_filters_fragment, LAYOUT_NEARBYRECOMMENDATIONSFILTERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nested_child_feature_detail, LAYOUT_NESTEDCHILDFEATUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_or_upsell_view_holder, LAYOUT_PAIRINGORUPSELLVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_home_button_stack_fragment, LAYOUT_PLACEHOMEBUTTONSTACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_home_fragment, LAYOUT_PLACEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_home_metro_grid_fragment, LAYOUT_PLACEHOMEMETROGRIDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_list_fragment, LAYOUT_PLACELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_search_history_fragment, LAYOUT_PLACESEARCHHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_search_view, LAYOUT_PLACESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_suggestion_view_holder, LAYOUT_PLACESUGGESTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_view_holder, LAYOUT_PLACEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postcard_fragment, LAYOUT_POSTCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postcard_frame_view_holder, LAYOUT_POSTCARDFRAMEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postcard_list_fragment, LAYOUT_POSTCARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.postcard_view_holder, LAYOUT_POSTCARDVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_view_holder, LAYOUT_PRICEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_filter_dialog, LAYOUT_PROPERTYFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reach_group_view_holder, LAYOUT_REACHGROUPVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_by_category_view_holder, LAYOUT_RECOMMENDATIONBYCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_categories_fragment, LAYOUT_RECOMMENDATIONCATEGORIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_category_view_holder, LAYOUT_RECOMMENDATIONCATEGORYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_list_fragment, LAYOUT_RECOMMENDATIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_list_view_holder, LAYOUT_RECOMMENDATIONLISTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendation_view_holder, LAYOUT_RECOMMENDATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommendations_or_features_fragment, LAYOUT_RECOMMENDATIONSORFEATURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_action_list_fragment, LAYOUT_REQUESTACTIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_action_view_holder, LAYOUT_REQUESTACTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_list_fragment, LAYOUT_REQUESTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_view_holder, LAYOUT_REQUESTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_details_fragment, LAYOUT_RESERVATIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_number_of_guest_option, LAYOUT_RESERVATIONNUMBEROFGUESTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_time_lead_space_view_holder, LAYOUT_RESERVATIONTIMELEADSPACEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_time_view_holder, LAYOUT_RESERVATIONTIMEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_selector_fragment, LAYOUT_ROOMSELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_selector_view_holder, LAYOUT_ROOMSELECTORVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_view_holder, LAYOUT_SCHEDULEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.separator, LAYOUT_SEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stacked_button, LAYOUT_STACKEDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_and_reservations_fragment, LAYOUT_STAYSANDRESERVATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_and_reservations_list_fragment, LAYOUT_STAYSANDRESERVATIONSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_and_reservations_view_holder, LAYOUT_STAYSANDRESERVATIONSVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stays_detail_fragment, LAYOUT_STAYSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transportation_fragment, LAYOUT_TRANSPORTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transportation_list_fragment, LAYOUT_TRANSPORTATIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_stay_detail_fragment, LAYOUT_UPCOMINGSTAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_requests_fragment, LAYOUT_USERREQUESTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valet_fragment, LAYOUT_VALETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wayfinding_list_fragment, LAYOUT_WAYFINDINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_forecast_view_holder, LAYOUT_WEATHERFORECASTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_fragment, LAYOUT_WEATHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_list_fragment, LAYOUT_WEATHERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_planner_fragment, LAYOUT_WEATHERPLANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_planner_view_holder, LAYOUT_WEATHERPLANNERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_search_fragment, LAYOUT_WEATHERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_search_view_holder, LAYOUT_WEATHERSEARCHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single root view inflated from a layout of this module. It returns
   * null when layoutId is not one of this module's layouts. It throws when the layout is known but
   * the root view's tag is null or does not match the expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the small local number so the switch can dispatch on dense
    // constants. Resource ids themselves are not compile-time constants here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in INTERNAL_LAYOUT_ID_LOOKUP. That case falls through to
    // the null return, so a layout owned elsewhere is never mistaken for one of these.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views from unrelated layouts
      // therefore never reach the tag checks.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any binding class. This is
      // treated as an error rather than as "not handled", so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<layout name>_0", and the tag string must equal
      // the matching InnerLayoutIdLookup key. Every case either returns a binding or throws, so no
      // case falls through into the next one and none reaches the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTFRAGMENT: {
          // The literal is on the left of equals. A tag that is not a String (for example an
          // Integer set by other code) just compares unequal and reaches the throw below, instead
          // of failing with a ClassCastException.
          if ("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          // This layout id belongs to this module but the tag names something else, so the view
          // was not inflated from this layout as expected. The received tag is put in the message
          // so the mismatch can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPORTLISTFRAGMENT: {
          if ("layout/airport_list_fragment_0".equals(tag)) {
            return new AirportListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for airport_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPORTVIEWHOLDER: {
          if ("layout/airport_view_holder_0".equals(tag)) {
            return new AirportViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for airport_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTACHMENTVIEWHOLDER: {
          if ("layout/attachment_view_holder_0".equals(tag)) {
            return new AttachmentViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attachment_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDVIEWHOLDER: {
          if ("layout/brand_view_holder_0".equals(tag)) {
            return new BrandViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONSTACKVIEWHOLDER: {
          if ("layout/button_stack_view_holder_0".equals(tag)) {
            return new ButtonStackViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_stack_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELRESERVATIONDIALOGFRAGMENT: {
          if ("layout/cancel_reservation_dialog_fragment_0".equals(tag)) {
            return new CancelReservationDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_reservation_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINFRAGMENT: {
          if ("layout/check_in_fragment_0".equals(tag)) {
            return new CheckInFragmentBindingImpl(component, view);
          }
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
        case  LAYOUT_CHILDFEATUREVIEWHOLDER: {
          if ("layout/child_feature_view_holder_0".equals(tag)) {
            return new ChildFeatureViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_feature_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEROOMFRAGMENT: {
          if ("layout/choose_room_fragment_0".equals(tag)) {
            return new ChooseRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_room_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECTACTIVITY: {
          if ("layout/connect_activity_0".equals(tag)) {
            return new ConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEACCOUNTFRAGMENT: {
          if ("layout/create_account_fragment_0".equals(tag)) {
            return new CreateAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPOSTCARDFRAGMENT: {
          if ("layout/create_postcard_fragment_0".equals(tag)) {
            return new CreatePostcardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_postcard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATERESERVATIONFRAGMENT: {
          if ("layout/create_reservation_fragment_0".equals(tag)) {
            return new CreateReservationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_reservation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATERESERVATIONTIMEVIEWHOLDER: {
          if ("layout/create_reservation_time_view_holder_0".equals(tag)) {
            return new CreateReservationTimeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_reservation_time_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTATTACHMENTVIEWHOLDER: {
          if ("layout/event_attachment_view_holder_0".equals(tag)) {
            return new EventAttachmentViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_attachment_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILFRAGMENT: {
          if ("layout/event_detail_fragment_0".equals(tag)) {
            return new EventDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTGROUPSFILTERVIEWHOLDER: {
          if ("layout/event_groups_filter_view_holder_0".equals(tag)) {
            return new EventGroupsFilterViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_groups_filter_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSECTIONVIEWHOLDER: {
          if ("layout/event_section_view_holder_0".equals(tag)) {
            return new EventSectionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_section_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSPONSORSHIPVIEWHOLDER: {
          if ("layout/event_sponsorship_viewholder_0".equals(tag)) {
            return new EventSponsorshipViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_sponsorship_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTVIEWHOLDER: {
          if ("layout/event_view_holder_0".equals(tag)) {
            return new EventViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSDATEFILTERVIEWHOLDER: {
          if ("layout/events_date_filter_view_holder_0".equals(tag)) {
            return new EventsDateFilterViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_date_filter_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSFRAGMENT: {
          if ("layout/events_fragment_0".equals(tag)) {
            return new EventsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSGROUPVIEWHOLDER: {
          if ("layout/events_group_view_holder_0".equals(tag)) {
            return new EventsGroupViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_group_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSLISTFRAGMENT: {
          if ("layout/events_list_fragment_0".equals(tag)) {
            return new EventsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for events_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENT: {
          if ("layout/explore_fragment_0".equals(tag)) {
            return new ExploreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFULLPAGEFRAGMENT: {
          if ("layout/explore_full_page_fragment_0".equals(tag)) {
            return new ExploreFullPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_full_page_fragment is invalid. Received: " + tag);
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
        case  LAYOUT_FEATURECATEGORYVIEWHOLDER: {
          if ("layout/feature_category_view_holder_0".equals(tag)) {
            return new FeatureCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_category_view_holder is invalid. Received: " + tag);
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
        case  LAYOUT_FEATUREVIEWHOLDER: {
          if ("layout/feature_view_holder_0".equals(tag)) {
            return new FeatureViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWEBSITEVIEWHOLDER: {
          if ("layout/feature_website_view_holder_0".equals(tag)) {
            return new FeatureWebsiteViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_website_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERDIALOGFRAGMENT: {
          if ("layout/filter_dialog_fragment_0".equals(tag)) {
            return new FilterDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSFRAGMENT: {
          if ("layout/flights_fragment_0".equals(tag)) {
            return new FlightsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSLISTFRAGMENT: {
          if ("layout/flights_list_fragment_0".equals(tag)) {
            return new FlightsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSLISTHEADER: {
          if ("layout/flights_list_header_0".equals(tag)) {
            return new FlightsListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSVIEWHOLDER: {
          if ("layout/flights_view_holder_0".equals(tag)) {
            return new FlightsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLIOFRAGMENT: {
          if ("layout/folio_fragment_0".equals(tag)) {
            return new FolioFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folio_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLIOHOTELINFOVIEWHOLDER: {
          if ("layout/folio_hotel_info_view_holder_0".equals(tag)) {
            return new FolioHotelInfoViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folio_hotel_info_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLIOITEMVIEWHOLDER: {
          if ("layout/folio_item_view_holder_0".equals(tag)) {
            return new FolioItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folio_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLIOLISTFRAGMENT: {
          if ("layout/folio_list_fragment_0".equals(tag)) {
            return new FolioListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folio_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLIOSECTIONVIEWHOLDER: {
          if ("layout/folio_section_view_holder_0".equals(tag)) {
            return new FolioSectionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folio_section_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_HOWCANWEHELPFRAGMENT: {
          if ("layout/how_can_we_help_fragment_0".equals(tag)) {
            return new HowCanWeHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for how_can_we_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOWCANWEHELPNAVIGATIONVIEWHOLDER: {
          if ("layout/how_can_we_help_navigation_view_holder_0".equals(tag)) {
            return new HowCanWeHelpNavigationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for how_can_we_help_navigation_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_HOWCANWEHELPPLACEMENUITEM: {
          if ("layout/how_can_we_help_place_menu_item_0".equals(tag)) {
            return new HowCanWeHelpPlaceMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for how_can_we_help_place_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSFRAGMENT: {
          if ("layout/maps_fragment_0".equals(tag)) {
            return new MapsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maps_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSHEADERVIEWHOLDER: {
          if ("layout/maps_header_view_holder_0".equals(tag)) {
            return new MapsHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maps_header_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSVIEWHOLDER: {
          if ("layout/maps_view_holder_0".equals(tag)) {
            return new MapsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maps_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCARTFRAGMENT: {
          if ("layout/menu_cart_fragment_0".equals(tag)) {
            return new MenuCartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_cart_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCARTITEMEDITORDELETEDIALOGFRAGMENT: {
          if ("layout/menu_cart_item_edit_or_delete_dialog_fragment_0".equals(tag)) {
            return new MenuCartItemEditOrDeleteDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_cart_item_edit_or_delete_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCARTITEMMODIFERVIEWHOLDER: {
          if ("layout/menu_cart_item_modifer_view_holder_0".equals(tag)) {
            return new MenuCartItemModiferViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_cart_item_modifer_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCARTVIEWHOLDER: {
          if ("layout/menu_cart_view_holder_0".equals(tag)) {
            return new MenuCartViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_cart_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMDETAILFRAGMENT: {
          if ("layout/menu_item_detail_fragment_0".equals(tag)) {
            return new MenuItemDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMLISTFRAGMENT: {
          if ("layout/menu_item_list_fragment_0".equals(tag)) {
            return new MenuItemListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMVIEWHOLDER: {
          if ("layout/menu_item_view_holder_0".equals(tag)) {
            return new MenuItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULISTFRAGMENT: {
          if ("layout/menu_list_fragment_0".equals(tag)) {
            return new MenuListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUSECTIONLISTFRAGMENT: {
          if ("layout/menu_section_list_fragment_0".equals(tag)) {
            return new MenuSectionListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_section_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUSECTIONVIEWHOLDER: {
          if ("layout/menu_section_view_holder_0".equals(tag)) {
            return new MenuSectionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_section_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUSUBSECTIONVIEWHOLDER: {
          if ("layout/menu_subsection_view_holder_0".equals(tag)) {
            return new MenuSubsectionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_subsection_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUVIEWHOLDER: {
          if ("layout/menu_view_holder_0".equals(tag)) {
            return new MenuViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_METROGRIDBUTTON: {
          if ("layout/metro_grid_button_0".equals(tag)) {
            return new MetroGridButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metro_grid_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFIERVIEWHOLDER: {
          if ("layout/modifier_view_holder_0".equals(tag)) {
            return new ModifierViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modifier_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if ("layout/more_fragment_0".equals(tag)) {
            return new MoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MORELISTFRAGMENT: {
          if ("layout/more_list_fragment_0".equals(tag)) {
            return new MoreListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREPHONEVIEWHOLDER: {
          if ("layout/more_phone_view_holder_0".equals(tag)) {
            return new MorePhoneViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_phone_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREVIEWHOLDER: {
          if ("layout/more_view_holder_0".equals(tag)) {
            return new MoreViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREWEBSITEVIEWHOLDER: {
          if ("layout/more_website_view_holder_0".equals(tag)) {
            return new MoreWebsiteViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_website_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPROFILEFRAGMENT: {
          if ("layout/my_profile_fragment_0".equals(tag)) {
            return new MyProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYCATEGORYSELECTIONFRAGMENT: {
          if ("layout/nearby_category_selection_fragment_0".equals(tag)) {
            return new NearbyCategorySelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_category_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYCATEGORYVIEWHOLDER: {
          if ("layout/nearby_category_view_holder_0".equals(tag)) {
            return new NearbyCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_category_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYRECOMMENDATIONFRAGMENT: {
          if ("layout/nearby_recommendation_fragment_0".equals(tag)) {
            return new NearbyRecommendationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_recommendation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYRECOMMENDATIONVIEWHOLDER: {
          if ("layout/nearby_recommendation_view_holder_0".equals(tag)) {
            return new NearbyRecommendationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_recommendation_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYRECOMMENDATIONSFILTERSFRAGMENT: {
          if ("layout/nearby_recommendations_filters_fragment_0".equals(tag)) {
            return new NearbyRecommendationsFiltersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_recommendations_filters_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NESTEDCHILDFEATUREDETAIL: {
          if ("layout/nested_child_feature_detail_0".equals(tag)) {
            return new NestedChildFeatureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nested_child_feature_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAIRINGORUPSELLVIEWHOLDER: {
          if ("layout/pairing_or_upsell_view_holder_0".equals(tag)) {
            return new PairingOrUpsellViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pairing_or_upsell_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOMEBUTTONSTACKFRAGMENT: {
          if ("layout/place_home_button_stack_fragment_0".equals(tag)) {
            return new PlaceHomeButtonStackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_home_button_stack_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOMEFRAGMENT: {
          if ("layout/place_home_fragment_0".equals(tag)) {
            return new PlaceHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOMEMETROGRIDFRAGMENT: {
          if ("layout/place_home_metro_grid_fragment_0".equals(tag)) {
            return new PlaceHomeMetroGridFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_home_metro_grid_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACELISTFRAGMENT: {
          if ("layout/place_list_fragment_0".equals(tag)) {
            return new PlaceListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACESEARCHHISTORYFRAGMENT: {
          if ("layout/place_search_history_fragment_0".equals(tag)) {
            return new PlaceSearchHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_search_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACESEARCHVIEW: {
          if ("layout/place_search_view_0".equals(tag)) {
            return new PlaceSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACESUGGESTIONVIEWHOLDER: {
          if ("layout/place_suggestion_view_holder_0".equals(tag)) {
            return new PlaceSuggestionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_suggestion_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEVIEWHOLDER: {
          if ("layout/place_view_holder_0".equals(tag)) {
            return new PlaceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCARDFRAGMENT: {
          if ("layout/postcard_fragment_0".equals(tag)) {
            return new PostcardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postcard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCARDFRAMEVIEWHOLDER: {
          if ("layout/postcard_frame_view_holder_0".equals(tag)) {
            return new PostcardFrameViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postcard_frame_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCARDLISTFRAGMENT: {
          if ("layout/postcard_list_fragment_0".equals(tag)) {
            return new PostcardListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postcard_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCARDVIEWHOLDER: {
          if ("layout/postcard_view_holder_0".equals(tag)) {
            return new PostcardViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for postcard_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICEVIEWHOLDER: {
          if ("layout/price_view_holder_0".equals(tag)) {
            return new PriceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for price_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYFILTERDIALOG: {
          if ("layout/property_filter_dialog_0".equals(tag)) {
            return new PropertyFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_filter_dialog is invalid. Received: " + tag);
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
        case  LAYOUT_RECOMMENDATIONCATEGORIESFRAGMENT: {
          if ("layout/recommendation_categories_fragment_0".equals(tag)) {
            return new RecommendationCategoriesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_categories_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONCATEGORYVIEWHOLDER: {
          if ("layout/recommendation_category_view_holder_0".equals(tag)) {
            return new RecommendationCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_category_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONLISTFRAGMENT: {
          if ("layout/recommendation_list_fragment_0".equals(tag)) {
            return new RecommendationListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONLISTVIEWHOLDER: {
          if ("layout/recommendation_list_view_holder_0".equals(tag)) {
            return new RecommendationListViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_list_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDATIONVIEWHOLDER: {
          if ("layout/recommendation_view_holder_0".equals(tag)) {
            return new RecommendationViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommendation_view_holder is invalid. Received: " + tag);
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
        case  LAYOUT_REQUESTACTIONVIEWHOLDER: {
          if ("layout/request_action_view_holder_0".equals(tag)) {
            return new RequestActionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_action_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTLISTFRAGMENT: {
          if ("layout/request_list_fragment_0".equals(tag)) {
            return new RequestListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTVIEWHOLDER: {
          if ("layout/request_view_holder_0".equals(tag)) {
            return new RequestViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONDETAILSFRAGMENT: {
          if ("layout/reservation_details_fragment_0".equals(tag)) {
            return new ReservationDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONNUMBEROFGUESTOPTION: {
          if ("layout/reservation_number_of_guest_option_0".equals(tag)) {
            return new ReservationNumberOfGuestOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_number_of_guest_option is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONTIMELEADSPACEVIEWHOLDER: {
          if ("layout/reservation_time_lead_space_view_holder_0".equals(tag)) {
            return new ReservationTimeLeadSpaceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_time_lead_space_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONTIMEVIEWHOLDER: {
          if ("layout/reservation_time_view_holder_0".equals(tag)) {
            return new ReservationTimeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_time_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSELECTORFRAGMENT: {
          if ("layout/room_selector_fragment_0".equals(tag)) {
            return new RoomSelectorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSELECTORVIEWHOLDER: {
          if ("layout/room_selector_view_holder_0".equals(tag)) {
            return new RoomSelectorViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_selector_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEVIEWHOLDER: {
          if ("layout/schedule_view_holder_0".equals(tag)) {
            return new ScheduleViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SEPARATOR: {
          if ("layout/separator_0".equals(tag)) {
            return new SeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for separator is invalid. Received: " + tag);
        }
        case  LAYOUT_STACKEDBUTTON: {
          if ("layout/stacked_button_0".equals(tag)) {
            return new StackedButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stacked_button is invalid. Received: " + tag);
        }
        case  LAYOUT_STAYSANDRESERVATIONSFRAGMENT: {
          if ("layout/stays_and_reservations_fragment_0".equals(tag)) {
            return new StaysAndReservationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stays_and_reservations_fragment is invalid. Received: " + tag);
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
        case  LAYOUT_TRANSPORTATIONFRAGMENT: {
          if ("layout/transportation_fragment_0".equals(tag)) {
            return new TransportationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transportation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSPORTATIONLISTFRAGMENT: {
          if ("layout/transportation_list_fragment_0".equals(tag)) {
            return new TransportationListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transportation_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPCOMINGSTAYDETAILFRAGMENT: {
          if ("layout/upcoming_stay_detail_fragment_0".equals(tag)) {
            return new UpcomingStayDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_stay_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERREQUESTSFRAGMENT: {
          if ("layout/user_requests_fragment_0".equals(tag)) {
            return new UserRequestsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_requests_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VALETFRAGMENT: {
          if ("layout/valet_fragment_0".equals(tag)) {
            return new ValetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for valet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WAYFINDINGLISTFRAGMENT: {
          if ("layout/wayfinding_list_fragment_0".equals(tag)) {
            return new WayfindingListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wayfinding_list_fragment is invalid. Received: " + tag);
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
        case  LAYOUT_WEATHERLISTFRAGMENT: {
          if ("layout/weather_list_fragment_0".equals(tag)) {
            return new WeatherListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERPLANNERFRAGMENT: {
          if ("layout/weather_planner_fragment_0".equals(tag)) {
            return new WeatherPlannerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_planner_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERPLANNERVIEWHOLDER: {
          if ("layout/weather_planner_view_holder_0".equals(tag)) {
            return new WeatherPlannerViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_planner_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERSEARCHFRAGMENT: {
          if ("layout/weather_search_fragment_0".equals(tag)) {
            return new WeatherSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERSEARCHVIEWHOLDER: {
          if ("layout/weather_search_view_holder_0".equals(tag)) {
            return new WeatherSearchViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_search_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's layouts. The null result tells
    // the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Builds a binding whose content is spread over several root views. Only the first view's tag is
   * checked. A null or empty array returns null before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. Without this check an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same 0-means-unknown rule as the single-view overload above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check covers only views[0]. The other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every call ends in the null return below.
      // A known layout id with a null tag on the first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown layout ids and, because the switch above is empty, for known ones
    // whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a "layout/<name>_0" tag to its R.layout id. Both a null tag and an unknown
   * tag give 0, so 0 means "not found" and callers must not treat it as a real layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the null check returns early. This avoids loading
    // InnerLayoutIdLookup just to answer "not found".
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup. The JVM initializes a nested class on first
    // use, so its map is only built when a tag is first looked up, not when DataBinderMapperImpl
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers. The null check must come before unboxing, or a missing tag
    // would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. An id outside 0..106 gives null, because
   * SparseArray.get returns null for a missing key. The result is not checked, so callers receive
   * that null as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. Layouts and variables of those modules
   * are resolved by their own mappers, not by this one, so a module left off this list cannot have
   * its layouts bound through this mapper's dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Each call builds a new list and new
    // mapper instances, so callers own the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualalix.assaabloy_support.DataBinderMapperImpl());
    result.add(new com.qualalix.connect_common.DataBinderMapperImpl());
    result.add(new com.qualalix.doorlock_support.DataBinderMapperImpl());
    result.add(new com.qualalix.salto_support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that the table is filled only when convertBrIdToString is first
   * called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 107 matches the ids 0..106 put below, so filling the table needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      // Id 0 is "_all". The remaining names are in plain character order, which is why every name
      // that starts with an uppercase letter (ids 1..17) comes before the lowercase ones (ids
      // 18..106). The ids must stay unique, since a repeated put replaces the earlier name.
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
      sKeys.put(106, "webViewBundle");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: from tag string to R.layout id. It is held in a
   * nested class so the map is built only on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 135, HashMap rounds the table up to 256 buckets. At the default
     * load factor the resize threshold is 0.75 × 256 = 192. That is above the 135 entries, so
     * filling the map never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Every key here must equal the literal tested in the matching getDataBinder case, and every
      // value must be a layout listed in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise getLayoutId and
      // getDataBinder disagree about which layouts this module owns.
      sKeys.put("layout/account_fragment_0", com.qualalix.connect.R.layout.account_fragment);
      sKeys.put("layout/airport_list_fragment_0", com.qualalix.connect.R.layout.airport_list_fragment);
      sKeys.put("layout/airport_view_holder_0", com.qualalix.connect.R.layout.airport_view_holder);
      sKeys.put("layout/attachment_view_holder_0", com.qualalix.connect.R.layout.attachment_view_holder);
      sKeys.put("layout/brand_view_holder_0", com.qualalix.connect.R.layout.brand_view_holder);
      sKeys.put("layout/button_stack_view_holder_0", com.qualalix.connect.R.layout.button_stack_view_holder);
      sKeys.put("layout/cancel_reservation_dialog_fragment_0", com.qualalix.connect.R.layout.cancel_reservation_dialog_fragment);
      sKeys.put("layout/check_in_fragment_0", com.qualalix.connect.R.layout.check_in_fragment);
      sKeys.put("layout/check_out_fragment_0", com.qualalix.connect.R.layout.check_out_fragment);
      sKeys.put("layout/child_feature_image_gallery_fragment_0", com.qualalix.connect.R.layout.child_feature_image_gallery_fragment);
      sKeys.put("layout/child_feature_view_holder_0", com.qualalix.connect.R.layout.child_feature_view_holder);
      sKeys.put("layout/choose_room_fragment_0", com.qualalix.connect.R.layout.choose_room_fragment);
      sKeys.put("layout/connect_activity_0", com.qualalix.connect.R.layout.connect_activity);
      sKeys.put("layout/create_account_fragment_0", com.qualalix.connect.R.layout.create_account_fragment);
      sKeys.put("layout/create_postcard_fragment_0", com.qualalix.connect.R.layout.create_postcard_fragment);
      sKeys.put("layout/create_reservation_fragment_0", com.qualalix.connect.R.layout.create_reservation_fragment);
      sKeys.put("layout/create_reservation_time_view_holder_0", com.qualalix.connect.R.layout.create_reservation_time_view_holder);
      sKeys.put("layout/event_attachment_view_holder_0", com.qualalix.connect.R.layout.event_attachment_view_holder);
      sKeys.put("layout/event_detail_fragment_0", com.qualalix.connect.R.layout.event_detail_fragment);
      sKeys.put("layout/event_groups_filter_view_holder_0", com.qualalix.connect.R.layout.event_groups_filter_view_holder);
      sKeys.put("layout/event_section_view_holder_0", com.qualalix.connect.R.layout.event_section_view_holder);
      sKeys.put("layout/event_sponsorship_viewholder_0", com.qualalix.connect.R.layout.event_sponsorship_viewholder);
      sKeys.put("layout/event_view_holder_0", com.qualalix.connect.R.layout.event_view_holder);
      sKeys.put("layout/events_date_filter_view_holder_0", com.qualalix.connect.R.layout.events_date_filter_view_holder);
      sKeys.put("layout/events_fragment_0", com.qualalix.connect.R.layout.events_fragment);
      sKeys.put("layout/events_group_view_holder_0", com.qualalix.connect.R.layout.events_group_view_holder);
      sKeys.put("layout/events_list_fragment_0", com.qualalix.connect.R.layout.events_list_fragment);
      sKeys.put("layout/explore_fragment_0", com.qualalix.connect.R.layout.explore_fragment);
      sKeys.put("layout/explore_full_page_fragment_0", com.qualalix.connect.R.layout.explore_full_page_fragment);
      sKeys.put("layout/explore_navigation_view_holder_0", com.qualalix.connect.R.layout.explore_navigation_view_holder);
      sKeys.put("layout/feature_amentity_child_feature_view_holder_0", com.qualalix.connect.R.layout.feature_amentity_child_feature_view_holder);
      sKeys.put("layout/feature_category_view_holder_0", com.qualalix.connect.R.layout.feature_category_view_holder);
      sKeys.put("layout/feature_child_feature_0", com.qualalix.connect.R.layout.feature_child_feature);
      sKeys.put("layout/feature_list_fragment_0", com.qualalix.connect.R.layout.feature_list_fragment);
      sKeys.put("layout/feature_nested_amentity_child_feature_view_holder_0", com.qualalix.connect.R.layout.feature_nested_amentity_child_feature_view_holder);
      sKeys.put("layout/feature_view_holder_0", com.qualalix.connect.R.layout.feature_view_holder);
      sKeys.put("layout/feature_website_view_holder_0", com.qualalix.connect.R.layout.feature_website_view_holder);
      sKeys.put("layout/filter_dialog_fragment_0", com.qualalix.connect.R.layout.filter_dialog_fragment);
      sKeys.put("layout/flights_fragment_0", com.qualalix.connect.R.layout.flights_fragment);
      sKeys.put("layout/flights_list_fragment_0", com.qualalix.connect.R.layout.flights_list_fragment);
      sKeys.put("layout/flights_list_header_0", com.qualalix.connect.R.layout.flights_list_header);
      sKeys.put("layout/flights_view_holder_0", com.qualalix.connect.R.layout.flights_view_holder);
      sKeys.put("layout/folio_fragment_0", com.qualalix.connect.R.layout.folio_fragment);
      sKeys.put("layout/folio_hotel_info_view_holder_0", com.qualalix.connect.R.layout.folio_hotel_info_view_holder);
      sKeys.put("layout/folio_item_view_holder_0", com.qualalix.connect.R.layout.folio_item_view_holder);
      sKeys.put("layout/folio_list_fragment_0", com.qualalix.connect.R.layout.folio_list_fragment);
      sKeys.put("layout/folio_section_view_holder_0", com.qualalix.connect.R.layout.folio_section_view_holder);
      sKeys.put("layout/how_can_we_help_fragment_0", com.qualalix.connect.R.layout.how_can_we_help_fragment);
      sKeys.put("layout/how_can_we_help_navigation_view_holder_0", com.qualalix.connect.R.layout.how_can_we_help_navigation_view_holder);
      sKeys.put("layout/how_can_we_help_place_menu_item_0", com.qualalix.connect.R.layout.how_can_we_help_place_menu_item);
      sKeys.put("layout/login_fragment_0", com.qualalix.connect.R.layout.login_fragment);
      sKeys.put("layout/maps_fragment_0", com.qualalix.connect.R.layout.maps_fragment);
      sKeys.put("layout/maps_header_view_holder_0", com.qualalix.connect.R.layout.maps_header_view_holder);
      sKeys.put("layout/maps_view_holder_0", com.qualalix.connect.R.layout.maps_view_holder);
      sKeys.put("layout/menu_cart_fragment_0", com.qualalix.connect.R.layout.menu_cart_fragment);
      sKeys.put("layout/menu_cart_item_edit_or_delete_dialog_fragment_0", com.qualalix.connect.R.layout.menu_cart_item_edit_or_delete_dialog_fragment);
      sKeys.put("layout/menu_cart_item_modifer_view_holder_0", com.qualalix.connect.R.layout.menu_cart_item_modifer_view_holder);
      sKeys.put("layout/menu_cart_view_holder_0", com.qualalix.connect.R.layout.menu_cart_view_holder);
      sKeys.put("layout/menu_item_detail_fragment_0", com.qualalix.connect.R.layout.menu_item_detail_fragment);
      sKeys.put("layout/menu_item_list_fragment_0", com.qualalix.connect.R.layout.menu_item_list_fragment);
      sKeys.put("layout/menu_item_view_holder_0", com.qualalix.connect.R.layout.menu_item_view_holder);
      sKeys.put("layout/menu_list_fragment_0", com.qualalix.connect.R.layout.menu_list_fragment);
      sKeys.put("layout/menu_section_list_fragment_0", com.qualalix.connect.R.layout.menu_section_list_fragment);
      sKeys.put("layout/menu_section_view_holder_0", com.qualalix.connect.R.layout.menu_section_view_holder);
      sKeys.put("layout/menu_subsection_view_holder_0", com.qualalix.connect.R.layout.menu_subsection_view_holder);
      sKeys.put("layout/menu_view_holder_0", com.qualalix.connect.R.layout.menu_view_holder);
      sKeys.put("layout/metro_grid_button_0", com.qualalix.connect.R.layout.metro_grid_button);
      sKeys.put("layout/modifier_view_holder_0", com.qualalix.connect.R.layout.modifier_view_holder);
      sKeys.put("layout/more_fragment_0", com.qualalix.connect.R.layout.more_fragment);
      sKeys.put("layout/more_list_fragment_0", com.qualalix.connect.R.layout.more_list_fragment);
      sKeys.put("layout/more_phone_view_holder_0", com.qualalix.connect.R.layout.more_phone_view_holder);
      sKeys.put("layout/more_view_holder_0", com.qualalix.connect.R.layout.more_view_holder);
      sKeys.put("layout/more_website_view_holder_0", com.qualalix.connect.R.layout.more_website_view_holder);
      sKeys.put("layout/my_profile_fragment_0", com.qualalix.connect.R.layout.my_profile_fragment);
      sKeys.put("layout/nearby_category_selection_fragment_0", com.qualalix.connect.R.layout.nearby_category_selection_fragment);
      sKeys.put("layout/nearby_category_view_holder_0", com.qualalix.connect.R.layout.nearby_category_view_holder);
      sKeys.put("layout/nearby_recommendation_fragment_0", com.qualalix.connect.R.layout.nearby_recommendation_fragment);
      sKeys.put("layout/nearby_recommendation_view_holder_0", com.qualalix.connect.R.layout.nearby_recommendation_view_holder);
      sKeys.put("layout/nearby_recommendations_filters_fragment_0", com.qualalix.connect.R.layout.nearby_recommendations_filters_fragment);
      sKeys.put("layout/nested_child_feature_detail_0", com.qualalix.connect.R.layout.nested_child_feature_detail);
      sKeys.put("layout/pairing_or_upsell_view_holder_0", com.qualalix.connect.R.layout.pairing_or_upsell_view_holder);
      sKeys.put("layout/place_home_button_stack_fragment_0", com.qualalix.connect.R.layout.place_home_button_stack_fragment);
      sKeys.put("layout/place_home_fragment_0", com.qualalix.connect.R.layout.place_home_fragment);
      sKeys.put("layout/place_home_metro_grid_fragment_0", com.qualalix.connect.R.layout.place_home_metro_grid_fragment);
      sKeys.put("layout/place_list_fragment_0", com.qualalix.connect.R.layout.place_list_fragment);
      sKeys.put("layout/place_search_history_fragment_0", com.qualalix.connect.R.layout.place_search_history_fragment);
      sKeys.put("layout/place_search_view_0", com.qualalix.connect.R.layout.place_search_view);
      sKeys.put("layout/place_suggestion_view_holder_0", com.qualalix.connect.R.layout.place_suggestion_view_holder);
      sKeys.put("layout/place_view_holder_0", com.qualalix.connect.R.layout.place_view_holder);
      sKeys.put("layout/postcard_fragment_0", com.qualalix.connect.R.layout.postcard_fragment);
      sKeys.put("layout/postcard_frame_view_holder_0", com.qualalix.connect.R.layout.postcard_frame_view_holder);
      sKeys.put("layout/postcard_list_fragment_0", com.qualalix.connect.R.layout.postcard_list_fragment);
      sKeys.put("layout/postcard_view_holder_0", com.qualalix.connect.R.layout.postcard_view_holder);
      sKeys.put("layout/price_view_holder_0", com.qualalix.connect.R.layout.price_view_holder);
      sKeys.put("layout/profile_fragment_0", com.qualalix.connect.R.layout.profile_fragment);
      sKeys.put("layout/property_filter_dialog_0", com.qualalix.connect.R.layout.property_filter_dialog);
      sKeys.put("layout/reach_group_view_holder_0", com.qualalix.connect.R.layout.reach_group_view_holder);
      sKeys.put("layout/recommendation_by_category_view_holder_0", com.qualalix.connect.R.layout.recommendation_by_category_view_holder);
      sKeys.put("layout/recommendation_categories_fragment_0", com.qualalix.connect.R.layout.recommendation_categories_fragment);
      sKeys.put("layout/recommendation_category_view_holder_0", com.qualalix.connect.R.layout.recommendation_category_view_holder);
      sKeys.put("layout/recommendation_list_fragment_0", com.qualalix.connect.R.layout.recommendation_list_fragment);
      sKeys.put("layout/recommendation_list_view_holder_0", com.qualalix.connect.R.layout.recommendation_list_view_holder);
      sKeys.put("layout/recommendation_view_holder_0", com.qualalix.connect.R.layout.recommendation_view_holder);
      sKeys.put("layout/recommendations_or_features_fragment_0", com.qualalix.connect.R.layout.recommendations_or_features_fragment);
      sKeys.put("layout/request_action_list_fragment_0", com.qualalix.connect.R.layout.request_action_list_fragment);
      sKeys.put("layout/request_action_view_holder_0", com.qualalix.connect.R.layout.request_action_view_holder);
      sKeys.put("layout/request_list_fragment_0", com.qualalix.connect.R.layout.request_list_fragment);
      sKeys.put("layout/request_view_holder_0", com.qualalix.connect.R.layout.request_view_holder);
      sKeys.put("layout/reservation_details_fragment_0", com.qualalix.connect.R.layout.reservation_details_fragment);
      sKeys.put("layout/reservation_number_of_guest_option_0", com.qualalix.connect.R.layout.reservation_number_of_guest_option);
      sKeys.put("layout/reservation_time_lead_space_view_holder_0", com.qualalix.connect.R.layout.reservation_time_lead_space_view_holder);
      sKeys.put("layout/reservation_time_view_holder_0", com.qualalix.connect.R.layout.reservation_time_view_holder);
      sKeys.put("layout/room_selector_fragment_0", com.qualalix.connect.R.layout.room_selector_fragment);
      sKeys.put("layout/room_selector_view_holder_0", com.qualalix.connect.R.layout.room_selector_view_holder);
      sKeys.put("layout/schedule_view_holder_0", com.qualalix.connect.R.layout.schedule_view_holder);
      sKeys.put("layout/separator_0", com.qualalix.connect.R.layout.separator);
      sKeys.put("layout/stacked_button_0", com.qualalix.connect.R.layout.stacked_button);
      sKeys.put("layout/stays_and_reservations_fragment_0", com.qualalix.connect.R.layout.stays_and_reservations_fragment);
      sKeys.put("layout/stays_and_reservations_list_fragment_0", com.qualalix.connect.R.layout.stays_and_reservations_list_fragment);
      sKeys.put("layout/stays_and_reservations_view_holder_0", com.qualalix.connect.R.layout.stays_and_reservations_view_holder);
      sKeys.put("layout/stays_detail_fragment_0", com.qualalix.connect.R.layout.stays_detail_fragment);
      sKeys.put("layout/transportation_fragment_0", com.qualalix.connect.R.layout.transportation_fragment);
      sKeys.put("layout/transportation_list_fragment_0", com.qualalix.connect.R.layout.transportation_list_fragment);
      sKeys.put("layout/upcoming_stay_detail_fragment_0", com.qualalix.connect.R.layout.upcoming_stay_detail_fragment);
      sKeys.put("layout/user_requests_fragment_0", com.qualalix.connect.R.layout.user_requests_fragment);
      sKeys.put("layout/valet_fragment_0", com.qualalix.connect.R.layout.valet_fragment);
      sKeys.put("layout/wayfinding_list_fragment_0", com.qualalix.connect.R.layout.wayfinding_list_fragment);
      sKeys.put("layout/weather_forecast_view_holder_0", com.qualalix.connect.R.layout.weather_forecast_view_holder);
      sKeys.put("layout/weather_fragment_0", com.qualalix.connect.R.layout.weather_fragment);
      sKeys.put("layout/weather_list_fragment_0", com.qualalix.connect.R.layout.weather_list_fragment);
      sKeys.put("layout/weather_planner_fragment_0", com.qualalix.connect.R.layout.weather_planner_fragment);
      sKeys.put("layout/weather_planner_view_holder_0", com.qualalix.connect.R.layout.weather_planner_view_holder);
      sKeys.put("layout/weather_search_fragment_0", com.qualalix.connect.R.layout.weather_search_fragment);
      sKeys.put("layout/weather_search_view_holder_0", com.qualalix.connect.R.layout.weather_search_view_holder);
      sKeys.put("layout/web_view_activity_0", com.qualalix.connect.R.layout.web_view_activity);
    }
  }
}
