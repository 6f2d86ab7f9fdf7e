/*
 * Gson fills this from a features-service answer such as PlaceAmenity_Get. Each field takes the
 * JSON key in its annotation. A key the answer lacks leaves a list or object null, a number 0 and
 * a boolean false. Linked data is not embedded: mUrls carries the paths that FeaturesApi and
 * MenusApi fetch.
 */
package com.qualalix.qualalix_features;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.commonmodels.AddressModel;
import com.qualalix.core_sdk.commonmodels.ChildFeatureModel;
import com.qualalix.core_sdk.commonmodels.GeocodeModel;
import com.qualalix.core_sdk.commonmodels.PhoneModel;
import com.qualalix.core_sdk.commonmodels.RestUrlModel;
import com.qualalix.core_sdk.commonmodels.WebsiteModel;
import com.qualalix.qualalix_requests.RequestTemplateModel;

import java.util.List;

/**
 * A feature (amenity) of a place: what it is, how to reach it, when it is open, and the links to
 * its attachments, child features and menus.
 */
public class FeatureModel {
    @SerializedName("id")
    public int mId;
    @SerializedName("ref_id")
    public String mRefId;
    @SerializedName("name")
    public String mName;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("image_urls")
    public List<String> mImageUrls;
    @SerializedName("images")
    public List<RequestTemplateModel.ImageModel> mImages;
    @SerializedName("contact_description")
    public String mContactDesc;
    @SerializedName("address")
    public AddressModel mAddress;
    @SerializedName("placemark")
    public GeocodeModel mPlacemark;
    @SerializedName("phones")
    public List<PhoneModel> mPhones;
    @SerializedName("schedules")
    public List<ScheduleModel> mSchedules;
    @SerializedName("schedule_description")
    public String mScheduleDescription;
    @SerializedName("menus")
    public List<FeatureMenuModel> mMenus;
    @SerializedName("has_menus")
    public boolean mHasMenus;
    @SerializedName("uris")
    public List<WebsiteModel> mUris;
    @SerializedName("website")
    public String mWebsite;
    @SerializedName("reservation_phone")
    public String mReservationPhone;
    @SerializedName("reservation_email")
    public String mReservationEmail;
    @SerializedName("allow_reservations")
    public boolean mAllowReservations;
    /**
     * Boxed, so an absent or null request_template_id stays null rather than becoming 0, which
     * tells no template apart from id 0.
     */
    @SerializedName("request_template_id")
    public Integer mRequestTemplateId;
    /**
     * Look links up with RestUrlModel.GetUrl. For example, GetUrl(mUrls, UrlTypes.Menus) gives the
     * first Menus link or null, and its mUri goes to MenusApi.Menus.GetMenus.
     */
    @SerializedName("urls")
    public List<RestUrlModel> mUrls;
    @SerializedName("child_features")
    public List<ChildFeatureModel> childFeatures;

    /**
     * Opening hours: the days and the hours of those days.
     */
    public static class ScheduleModel {
        /**
         * Both are plain strings as the server formats them; nothing here parses them into times.
         */
        @SerializedName("days")
        public String mDays;
        @SerializedName("hours")
        public String mHours;
    }

    /**
     * A menu of the feature, by its id.
     */
    public static class FeatureMenuModel {
        @SerializedName("menu_id")
        public int menuId;
    }
}
