/*
 * Maps a phone entry from JSON and offers a helper that chooses one number from a list.
 */
package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.utilities.GeneralUtilities;

import java.util.List;

/**
 * Standardized phone model
 */
public class PhoneModel
    {
    @SerializedName("name")
    public String mName;

    /**
     * Gson reads either the phone or the number key into this field, and writes it back under
     * phone.
     */
    @SerializedName(value = "phone", alternate = "number")
    public String mPhone;

    @SerializedName("primary")
    public boolean mPrimary;

    @SerializedName("sms")
    public boolean mSMS;

    @SerializedName("type")
    public String mType;

    @SerializedName("verified")
    public boolean mIsVerified;

    @SerializedName("id")
    public String mId;

    @SerializedName("ref_id")
    public String mRefId;

    /**
     * Starts from the first entry and overwrites the choice with every primary entry, so the last
     * primary phone wins. With A, B primary and C primary it returns C's number; with no primary
     * it returns A's.
     */
    public static String GetPrimaryOrFirstPhone(List<PhoneModel> phones)
        {
        PhoneModel chosenPhone = null;

        if (GeneralUtilities.IsNullOrEmpty(phones) == false)
            {
            chosenPhone = phones.get(0);
            for (PhoneModel phone : phones)
                {
                if (phone.mPrimary == true)
                    chosenPhone = phone;
                }
            }

        // chosenPhone is null here only when the list is null or empty, so this returns null
        // instead of dereferencing it.
        if (chosenPhone == null && GeneralUtilities.IsNullOrEmpty(phones))
            return null;

        return chosenPhone.mPhone;
        }

    @Override
    public String toString()
        {
        return "PhoneModel{" +
            "mName='" + mName + '\'' +
            ", mPhone='" + mPhone + '\'' +
            ", mPrimary=" + mPrimary +
            ", mSMS=" + mSMS +
            ", mType='" + mType + '\'' +
            ", mIsVerified=" + mIsVerified +
            ", mId='" + mId + '\'' +
            ", mRefId='" + mRefId + '\'' +
            '}';
        }
    }
