package com.qualalix.qualalix_useraccounts;

/**
 * A stay at a property: where, when, which room, what it costs and its confirmation number.
 * Dates are the server's ("yyyy-MM-dd'T'HH:mm:ss").
 */
public class StayModel {
    public PropertyModel mProperty;
    public String mStayCardImage;
    public DatesModel mDates;
    public RevenueModel mRevenue;
    public RoomModel mRoom;
    public String mConfirmation;

    public static class PropertyModel {
        public PlaceModel mPlace;

        public static class PlaceModel {
            public String mName;
        }
    }

    public static class DatesModel {
        public String mArrival;
        public String mDeparture;
    }

    public static class RevenueModel {
        public RevenueItemModel mTotal;

        public static class RevenueItemModel {
            public float mAmount;
            public String mCurrency;
        }
    }

    public static class RoomModel {
        public String mNumber;
        public RoomTypeModel mRoomType;

        public static class RoomTypeModel {
            public String mDescription;
        }
    }
}
