/*
 * Describes a place as Gson reads it from JSON. It covers scalar details, address and geocode,
 * phone and airport lists, transport flags with their request template ids, a time zone and a
 * weekly hours table. It also holds image lists, a brand, links and a nested place object. The
 * nested static classes model those sub-objects and are filled the same way, by their
 * SerializedName keys. A few fields carry no key and are left for code outside this file to set.
 * toString joins every field, nested ones through their own toString, into one line.
 */
package com.qualalix.qualalix_places;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.commonmodels.AddressModel;
import com.qualalix.core_sdk.commonmodels.GeocodeModel;
import com.qualalix.core_sdk.commonmodels.PhoneModel;
import com.qualalix.qualalix_flights.AirportModel;

import java.util.List;

public class PlaceModel implements LocationSearchViewHolderData {

    /**
     * Gson reads this from either "id" or "place_id". As an int it is 0 when both keys are
     * missing, so a 0 here cannot be told apart from a real id of 0.
     */
    @SerializedName(value = "id", alternate = "place_id")
    public int mId;
    @SerializedName("name")
    public String mName;
    /**
     * Has no SerializedName, so Gson only matches a JSON key spelled "mSpannedName"; nothing in
     * this file sets it.
     */
    public Spanned mSpannedName;
    @SerializedName("brand_id")
    public int mBrandId;
    @SerializedName("address")
    public AddressModel mAddress;
    @SerializedName("geocode")
    public GeocodeModel mGeocode;
    /**
     * Either "description" or "brief_summary" fills this; if a response carries both, the one Gson
     * reads last wins.
     */
    @SerializedName(value = "description", alternate = "brief_summary")
    public String mDescription;
    @SerializedName("default_image")
    public String mDefaultImage;
    @SerializedName("mobile_background_image")
    public String mBackgroundImage;
    @SerializedName("phones")
    public List<PhoneModel> mPhones;
    @SerializedName("reach_group_id")
    public int mReachGroupId;
    /**
     * Boxed Double, unlike the int fields, so a missing coordinate stays null rather than becoming
     * 0; unbox only after a null check.
     */
    @SerializedName("latitude")
    public Double mLatitude;
    @SerializedName("longitude")
    public Double mLongitude;
    @SerializedName("street_address")
    public String mStreetAddress;
    @SerializedName("city")
    public String mCity;
    @SerializedName("state")
    public String mState;
    @SerializedName("zip")
    public String mZip;
    /**
     * Template ids are primitive ints, so each absent key yields 0.
     */
    @SerializedName("valet_request_template_id")
    public int mValetRequestTemplateId;
    @SerializedName("check_in_request_template_id")
    public int mCheckInRequestTemplateId;
    @SerializedName("airports")
    public List<AirportModel> mPropertyAirports;
    /**
     * Primitive booleans read as false when their key is absent.
     */
    @SerializedName("cab_enabled")
    public boolean mCabEnabled;
    @SerializedName("shuttle_enabled")
    public boolean mShuttleEnabled;
    @SerializedName("limo_enabled")
    public boolean mLimoEnabled;
    @SerializedName("cab_request_template_id")
    public int mCabRequestTemplateId;
    @SerializedName("shuttle_request_template_id")
    public int mShuttleRequestTemplateId;
    @SerializedName("limo_request_template_id")
    public int mLimoRequestTemplateId;
    @SerializedName("default_postcard_message")
    public String mDefaultPostcardMessage;
    @SerializedName("ref_id")
    public String mRefId;
    @SerializedName("requests_enabled")
    public boolean mRequestsEnabled;
    @SerializedName("time_zone_model")
    public TimeZoneModel mTimeZoneModel;
    @SerializedName("wait_time")
    public int mWaitTime;
    @SerializedName("operating_hours")
    public OperatingHoursWeek mOperatingHours;
    /**
     * Has no SerializedName and is primitive, so it stays 0.0 unless code outside this file
     * assigns it after parsing.
     */
    public float mDistanceFromLocation;
    /**
     * "property_images" and "image_urls" are separate lists, and mPlace carries a third
     * "image_urls" list; each one stays null if its key is absent.
     */
    @SerializedName("property_images")
    public List<String> mPropertyImages;
    @SerializedName("image_urls")
    public List<String> mImageUrls;
    @SerializedName("brand")
    public BrandModel mBrand;

    /**
     * Nested "place" object, of which only "image_urls" is read, into Place.mImageUrls.
     */
    @SerializedName("place")
    public Place mPlace;

    public static class Place {
        @SerializedName("image_urls")
        public List<String> mImageUrls;

        @Override
        public String toString() {
            return "Place{" +
                    "mImageUrls=" + mImageUrls +
                    '}';
        }
    }

    @SerializedName("links")
    public List<LinksModel> mLinks;

    public static class LinksModel {

        @SerializedName("id")
        public int mId;
        @SerializedName("type")
        public String mType;
        @SerializedName("name")
        public String mName;

        @SerializedName("uri")
        public String mUri;

        @Override
        public String toString() {
            return "LinksModel{" +
                    "mId=" + mId +
                    ", mType='" + mType + '\'' +
                    ", mName='" + mName + '\'' +
                    ", mUri='" + mUri + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "PlaceModel{" +
                "mId:" + mId +
                ", mName:" + mName +
                ", mSpannedName:" + mSpannedName +
                ", mBrandId:" + mBrandId +
                ", mAddress:" + mAddress +
                ", mGeocode:" + mGeocode +
                ", mDescription:" + mDescription +
                ", mDefaultImage:" + mDefaultImage +
                ", mBackgroundImage:" + mBackgroundImage +
                ", mPhones:" + mPhones +
                ", mReachGroupId:" + mReachGroupId +
                ", mLatitude:" + mLatitude +
                ", mLongitude:" + mLongitude +
                ", mStreetAddress:" + mStreetAddress +
                ", mCity:" + mCity +
                ", mState:" + mState +
                ", mZip:" + mZip +
                ", mValetRequestTemplateId:" + mValetRequestTemplateId +
                ", mCheckInRequestTemplateId:" + mCheckInRequestTemplateId +
                ", mPropertyAirports:" + mPropertyAirports +
                ", mCabEnabled:" + mCabEnabled +
                ", mShuttleEnabled:" + mShuttleEnabled +
                ", mLimoEnabled:" + mLimoEnabled +
                ", mCabRequestTemplateId:" + mCabRequestTemplateId +
                ", mShuttleRequestTemplateId:" + mShuttleRequestTemplateId +
                ", mLimoRequestTemplateId:" + mLimoRequestTemplateId +
                ", mDefaultPostcardMessage:" + mDefaultPostcardMessage +
                ", mRefId:" + mRefId +
                ", mRequestsEnabled:" + mRequestsEnabled +
                ", mTimeZoneModel:" + mTimeZoneModel +
                ", mWaitTime:" + mWaitTime +
                ", mOperatingHours:" + mOperatingHours +
                ", mDistanceFromLocation:" + mDistanceFromLocation +
                ", mPropertyImages:" + mPropertyImages +
                ", mImageUrls:" + mImageUrls +
                ", mBrand:" + mBrand +
                ", mLinks:" + mLinks +
                ", mPlace:" + mPlace +
                '}';
    }

    /**
     * Only the brand's logo path is read; any other brand keys are dropped.
     */
    public static class BrandModel {
        @SerializedName("logo_path")
        public String mLogoPath;

        @Override
        public String toString() {
            return "BrandModel{" +
                    "mLogoPath='" + mLogoPath + '\'' +
                    '}';
        }
    }

    public static class TimeZoneModel {
        /**
         * Read as sent, next to the zone id string; this class converts neither value.
         */
        @SerializedName("raw_offset")
        public int mRawOffset;
        @SerializedName("time_zone_id")
        public String mTimeZoneId;

        @Override
        public String toString() {
            return "TimeZoneModel{" +
                    "mRawOffset=" + mRawOffset +
                    ", mTimeZoneId='" + mTimeZoneId + '\'' +
                    '}';
        }
    }

    public static class OperatingHoursWeek {
        /**
         * JSON keys are capitalised English weekday names; a day missing from the response leaves
         * its field null.
         */
        @SerializedName("Sunday")
        public OperatingHours mSunday;
        @SerializedName("Monday")
        public OperatingHours mMonday;
        @SerializedName("Tuesday")
        public OperatingHours mTuesday;
        @SerializedName("Wednesday")
        public OperatingHours mWednesday;
        @SerializedName("Thursday")
        public OperatingHours mThursday;
        @SerializedName("Friday")
        public OperatingHours mFriday;
        @SerializedName("Saturday")
        public OperatingHours mSaturday;

        public static class OperatingHours {
            /**
             * Open and Close are kept as raw strings, with no time parsing done here.
             */
            @SerializedName("Open")
            public String mOpen;
            @SerializedName("Close")
            public String mClose;
            /**
             * Not mapped from JSON by key, and the day fields above never set it, so it stays null
             * unless assigned elsewhere.
             */
            public String mDay;
        }
    }
}
