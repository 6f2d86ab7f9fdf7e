/*
 * Holds the mobile menu configuration for one place as Gson-mapped fields. Each menu section is a
 * list of NavigationModel buttons, and each button carries its theme, two visibility conditions, a
 * button type and its own sub_items, so a section forms a tree of buttons. Buttons order
 * themselves by ordinal through both Comparable and Comparator, which lets callers sort a section
 * or a sub_items list. Nothing here sorts, filters or evaluates conditions; it only stores what
 * the JSON supplied.
 */
package com.qualalix.core_sdk;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

/**
 * Model for mobile menu
 <pre>{@code
        {
           "place_id": 4715,
           "ref_id": "xx",
           "tab_bar": {}
           "explore": {},
           "special_ui": {},
           "brand": {},
           "property": {},
           "enhance_your_stay": {},
           "how_can_ihelp": {},
           "more": {}
         }
   }</pre>
 */
public class MobileMenuModel
    {
    /**
     * Gson leaves this at 0 when the JSON has no place_id key, so 0 cannot be told apart from a
     * missing id.
     */
    @SerializedName("place_id")
    public int mPlaceId;

    @SerializedName("ref_id")
    public String mRefId;

    /**
     * Every section list stays null when its key is absent from the JSON, and an empty array gives
     * an empty list, so callers must check for null before iterating any section.
     */
    @SerializedName("tab_bar")
    public List<NavigationModel> mTabBar;

    @SerializedName("explore")
    public List<NavigationModel> mExplore;

    @SerializedName("property")
    public List<NavigationModel> mProperty;

    @SerializedName("special_ui")
    public List<NavigationModel> mSpecialUI;

    @SerializedName("brand")
    public List<NavigationModel> mBrand;

    @SerializedName("enhance_your_stay")
    public List<NavigationModel> mEnhanceYourStay;

    @SerializedName("how_can_ihelp")
    public List<NavigationModel> mHowCanIhelp;

    @SerializedName("more")
    public List<NavigationModel> mMore;

    public interface NavigationViewHolderData { }

    /**
     * Model for a button in the mobile menu
     <pre>{@code
            {
                "value": "StayDetails",
                "display_name": "Weather",
                "theme": {
                   "hex_color": "#7f242473",
                   "image_path": "clock-icon",
                },
                "condition": {
                   "condition": "Or",
                   "statuses": [
                      "LoggedOut"
                   ]
                },
                "stay_state": {
                   "condition": "Nor",
                   "statuses": [
                      "CheckedIn"
                   ]
                },
                "sub_items": [],
                "ordinal": 0,
                "type": "Weather"
            }
        }</pre>
     */
    public static class NavigationModel implements Comparator<NavigationModel>, Comparable<NavigationModel>
        {
        /**
         * Theme used for display stuff
         */
        @SerializedName("theme")
        public ThemeModel mTheme;

        /**
         * Condition used for visibility
         */
        @SerializedName("condition")
        public ConditionModel mCondition;

        /**
         * State specific visibility
         */
        @SerializedName("stay_state")
        public ConditionModel mStayState;

        @SerializedName("display_name")
        public String mDisplayName;

        @SerializedName("value")
        public String mValue;

        /**
         * Sort key used by compare: lower values come first, and equal values are allowed.
         */
        @SerializedName("ordinal")
        public int mOrdinal;

        /**
         * Gson matches the JSON string exactly against constant names; a string that names no
         * constant leaves this null rather than failing the parse.
         */
        @SerializedName("type")
        public MobileMenuButtonType mType;

        //nested buttons of this button
        @SerializedName("sub_items")
        public List<NavigationModel> mSubItems;

        /**
         * Ignores this instance and compares only the two arguments' ordinals. Using > and <
         * instead of subtraction avoids int overflow: lhs -2147483648 against rhs 1 returns -1,
         * where lhs - rhs would wrap to a positive number. Equal ordinals return 0, so a stable
         * sort keeps such buttons in their list order.
         */
        @Override
        public int compare(NavigationModel lhs, NavigationModel rhs)
            {
            if (lhs.mOrdinal > rhs.mOrdinal)
                return 1;
            else if (lhs.mOrdinal < rhs.mOrdinal)
                return -1;
            else
                return 0;
            }

        /**
         * Uses the same ordering as compare, so natural sorting and sorting with any instance as a
         * Comparator agree. Because equal ordinals compare as 0, a TreeSet or TreeMap keyed on
         * buttons keeps only one button per ordinal.
         */
        @Override
        public int compareTo(NavigationModel another)
            {
            return compare(this, another);
            }

        /**
         * All different types a mobile menu button can be
         */
        public enum MobileMenuButtonType
            {
            /**
             * Gson reads the type by constant name, so renaming a constant stops the matching JSON
             * value from parsing to it.
             */
            Weather,
            Flights,
            LocalRecommendations,
            HotelInfo,
            Events,
            RoomService,
            LocalMaps,
            Requests,
            MyRequests,
            GetMyVehicle,
            Transportation,
            Call,
            CheckIn,
            CheckOut,
            Directions,
            Postcards,
            More,
            Profile,
            Folio,
            MyReservations,
            DigitalKeys,
            Reservations,
            MyCard,
            Benefits,
            Explore,
            Wayfinding,
            StayDetails,
            Url,
            LiveStream,
            ConvenientCare,
            PropertyInfo,
            Feature,
            FeatureCategory,
            Recommendation,
            RequestTemplate,
            Event,
            RoomControls,
            DoorLock,
            PropertySearch,
            Property,
            Home,
            Stays,
            Destinations,
            Marketing,
            DynamicUrl,
            Rewards,
            Unauthorized,
            Photo,
            Cab,
            Limo,
            Shuttle,
            Buggy;
            }

        /**
         * Condition used to determine if a button should be shown or hidden based on some condition
         <pre>{@code
                "condition": {
                    "condition": "Or",
                    "statuses": [
                      "LoggedOut"
                    ]
                }
                 }</pre>
         */
        public static class ConditionModel
            {
            /**
             * Operator read from the JSON condition key; this class stores it together with
             * mStatuses and evaluates neither.
             */
            @SerializedName("condition")
            public ConditionTypes mCondition;

            @SerializedName("statuses")
            public List<VisibilityTypes> mStatuses;

            public enum VisibilityTypes
                {
                /**
                 * As with the button type, statuses bind by exact constant name, and an
                 * unrecognized name becomes a null entry in mStatuses.
                 */
                Always, WhenLoggedIn, CheckedIn, CheckedOut, CheckinAvailable, CheckoutAvailable, LoggedOut, Current
                }

            public enum ConditionTypes
                {
                Or, And, Nor, Xor, Not
                }
            }

        /**
         * Theme used to style the button
         <pre>{@code
                "theme": {
                    "hex_color": "#7f242473",
                    "image_path": "clock-icon",
                 }
            }</pre>
         */
        public static class ThemeModel
            {
            @SerializedName("image_path")
            public String mImagePath;

            /**
             * Kept as the raw JSON string, such as eight hex digits after '#', and not parsed or
             * validated here.
             */
            @SerializedName("hex_color")
            public String mHexColor;
            }
        }
    }
