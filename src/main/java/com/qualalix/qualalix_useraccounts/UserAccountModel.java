/*
 * Maps the user JSON onto nested holders by their Gson names, so a body like
 * {"ids":{"id":7},"emails":{"primary":"..."}} lands in mIds.mId and mEmails.mPrimary. Absent keys
 * leave the objects and strings null and mId at 0. E-mails and phones share one holder type, and
 * only the primary entry of each is kept.
 */
package com.qualalix.qualalix_useraccounts;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account: ids, name, e-mail, phone and address.
 */
public class UserAccountModel {
    @SerializedName("ids")
    public IdsModel mIds;
    @SerializedName("first_name")
    public String mFirstName;
    @SerializedName("last_name")
    public String mLastName;
    @SerializedName("emails")
    public ContactModel mEmails;
    @SerializedName("phones")
    public ContactModel mPhones;
    @SerializedName("addresses")
    public AddressesModel mAddresses;

    public static class IdsModel {
        @SerializedName("id")
        public int mId;
    }

    public static class ContactModel {
        @SerializedName("primary")
        public String mPrimary;
    }

    public static class AddressesModel {
        @SerializedName("primary")
        public AddressModel mPrimary;

        public static class AddressModel {
            @SerializedName("street_number")
            public String mStreetNumber;
            @SerializedName("route")
            public String mRoute;
            @SerializedName("postal_code")
            public String mPostalCode;
        }
    }
}
