/*
 * Assigns each of 107 names a distinct int constant, numbered consecutively from 0 to 106, so
 * other code can refer to a named item by a small number instead of a string. The numbering
 * follows sorted name order, with _all fixed at 0 ahead of the rest, so a value only has meaning
 * through its constant name and never through the literal number.
 */
package com.qualalix.connect_common;

/**
 * Holds only public static final ints, with no methods or instance state; each field is a
 * compile-time constant and so can serve as a case label in a switch.
 */
public class BR {
  /**
   * _all takes 0 and sits before the sorted run; the other 106 names start at 1, so 0 is never
   * shared with a named entry.
   */
  public static final int _all = 0;

  /**
   * Capitalised names come first, from 1 to 17, because the order is by character code, where
   * uppercase letters sort before lowercase ones.
   */
  public static final int AmenityModel = 1;

  public static final int ChildFeatureModel = 2;

  public static final int EmptyListView = 3;

  /**
   * EventGroup (4) and eventGroup (38) differ only in case yet get different values; the same
   * holds for MenuItem (8) and menuItem (60) and for UserModel (16) and userModel (98), so the
   * exact spelling picks the number.
   */
  public static final int EventGroup = 4;

  public static final int EventsFrag = 5;

  public static final int MapModel = 6;

  public static final int MenuCartItem = 7;

  public static final int MenuItem = 8;

  public static final int MenuItemDetail = 9;

  public static final int MenuModel = 10;

  public static final int MenuSection = 11;

  public static final int MenuSectionModel = 12;

  public static final int Modifier = 13;

  public static final int NestedChildFeatureModel = 14;

  public static final int ScheduleModel = 15;

  public static final int UserModel = 16;

  public static final int WebsiteModel = 17;

  /**
   * Lowercase names run from 18 to 106 in alphabetical order; adding a name in the middle of this
   * run would move every later value up by one.
   */
  public static final int airportId = 18;

  public static final int airportModel = 19;

  public static final int airportName = 20;

  public static final int alreadyValidated = 21;

  public static final int attachmentModel = 22;

  public static final int calendar = 23;

  public static final int callBundle = 24;

  public static final int category = 25;

  public static final int childFeature = 26;

  public static final int clickListener = 27;

  public static final int controller = 28;

  public static final int createResModel = 29;

  public static final int currentUser = 30;

  public static final int dateTimePickerDialogFragment = 31;

  public static final int directionsBundle = 32;

  public static final int emptyListDrawableResId = 33;

  public static final int emptyListTextResId = 34;

  public static final int emptyListViewController = 35;

  public static final int emptyViewController = 36;

  public static final int eventAttachmentModel = 37;

  public static final int eventGroup = 38;

  public static final int eventGroupModel = 39;

  public static final int eventModel = 40;

  public static final int eventSectionModel = 41;

  public static final int eventSponsorship = 42;

  public static final int featureModel = 43;

  public static final int flightArrivingOrDeparting = 44;

  public static final int flightModel = 45;

  public static final int flightStatusType = 46;

  public static final int folioCurrentOrPast = 47;

  public static final int folioItem = 48;

  public static final int folioModel = 49;

  public static final int folioSection = 50;

  public static final int foodAndBeverageTimeInfo = 51;

  public static final int hcwhImagePath = 52;

  public static final int imagePath = 53;

  public static final int isDownloading = 54;

  public static final int isSelected = 55;

  public static final int isVerticalMode = 56;

  public static final int itemName = 57;

  public static final int itemViewModel = 58;

  public static final int logData = 59;

  public static final int menuItem = 60;

  public static final int mobileMenu = 61;

  public static final int mode = 62;

  public static final int moreModel = 63;

  public static final int needsValidation = 64;

  public static final int now = 65;

  public static final int phoneModel = 66;

  public static final int place = 67;

  public static final int placeImage = 68;

  public static final int placeModel = 69;

  public static final int placeName = 70;

  public static final int profileAction = 71;

  public static final int reachGroup = 72;

  public static final int reachGroupHeaderText = 73;

  public static final int recommendation = 74;

  public static final int recommendationCategory = 75;

  public static final int request = 76;

  public static final int requestActionListModel = 77;

  public static final int requestActionModel = 78;

  public static final int requestCategory = 79;

  public static final int requestModel = 80;

  public static final int requestOptionsModel = 81;

  public static final int requestTemplate = 82;

  public static final int requestTemplateModel = 83;

  public static final int reservation = 84;

  public static final int reservationModel = 85;

  public static final int reservationToModify = 86;

  public static final int room = 87;

  public static final int selected = 88;

  public static final int selectedPrice = 89;

  public static final int sevenDayModel = 90;

  public static final int stay = 91;

  public static final int stayModel = 92;

  public static final int title = 93;

  public static final int totalPages = 94;

  public static final int transportationBundle = 95;

  public static final int unitFormat = 96;

  public static final int user = 97;

  public static final int userModel = 98;

  public static final int valetBundle = 99;

  public static final int weatherModel = 100;

  /**
   * weatherModelNew (101) follows weatherModel (100) because a name sorts after any shorter name
   * it extends, and weatherMonth (102) comes after both since 'n' sorts after 'd'.
   */
  public static final int weatherModelNew = 101;

  public static final int weatherMonth = 102;

  public static final int weatherPlaceModel = 103;

  public static final int weatherPlaceName = 104;

  public static final int weatherPlannerModel = 105;

  /**
   * webViewBundle holds the highest value, 106, which with _all at 0 gives 107 distinct ids.
   */
  public static final int webViewBundle = 106;
}
