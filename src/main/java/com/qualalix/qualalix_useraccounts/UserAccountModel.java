package com.qualalix.qualalix_useraccounts;

/**
 * The signed-in user's account: name, e-mail, phone and address.
 */
public class UserAccountModel {
    public String mFirstName;
    public String mLastName;
    public ContactModel mEmails;
    public ContactModel mPhones;
    public AddressesModel mAddresses;

    public static class ContactModel {
        public String mPrimary;
    }

    public static class AddressesModel {
        public AddressModel mPrimary;

        public static class AddressModel {
            public String mStreetNumber;
            public String mRoute;
            public String mPostalCode;
        }
    }
}
