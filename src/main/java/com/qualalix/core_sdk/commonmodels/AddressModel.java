/*
 * Maps a postal address from JSON and turns its parts into display strings. A null or
 * whitespace-only part is treated as absent, so no stray separators appear.
 */
package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;
import com.qualalix.core_sdk.utilities.GeneralUtilities;

/**
 * Standardized Address model.
 */
public class AddressModel
    {
    @SerializedName("city")
    public String mCity;

    @SerializedName("country")
    public String mCountry;

    @SerializedName("state")
    public String mState;

    @SerializedName("street")
    public String mStreet;

    @SerializedName("street2")
    public String mStreet2;

    @SerializedName("postal")
    public String mPostal;

    @SerializedName("ref_id")
    public String mRefId;

    @SerializedName("formatted_address")
    public String mFormattedAddress;

    //formats the street, city, state and postal code into a displayable string
    public String Format()
        {
            // Builds from the inside out: state and postal join with a space, the city takes that
            // after a comma, and the streets join with a space before a final comma. For example,
            // street 1 Main St, street2 Apt 2, city Springfield, state IL and postal 62701 give 1
            // Main St Apt 2, Springfield, IL 62701.
            String statePostal = "";
            String city = "";
            if(!GeneralUtilities.IsNullOrWhitespace(mState)){
                statePostal += mState;
                if(!GeneralUtilities.IsNullOrWhitespace(mPostal))
                    statePostal += " " +mPostal;
            }
            else if(!GeneralUtilities.IsNullOrWhitespace(mPostal))
                statePostal += mPostal;

            if(!GeneralUtilities.IsNullOrWhitespace(mCity)){
                city += mCity;
                if(!GeneralUtilities.IsNullOrWhitespace(statePostal))
                    city += ", "+statePostal;
            }
            else if(!GeneralUtilities.IsNullOrWhitespace(statePostal))
                city += statePostal;

            String street = "";
            if(!GeneralUtilities.IsNullOrWhitespace(mStreet))
                street = mStreet;
            if(!GeneralUtilities.IsNullOrWhitespace(mStreet2)){
                if(!GeneralUtilities.IsNullOrWhitespace(street))
                    street += " ";
                street += mStreet2;
            }

            // Missing pieces drop out with their separator. Without a city, the example above
            // gives 1 Main St Apt 2, IL 62701, and with every part blank it returns an empty
            // string, never null.
            String address = "";
            if(!GeneralUtilities.IsNullOrWhitespace(street)){
                address += street;
                if(!GeneralUtilities.IsNullOrWhitespace(city)){
                    address +=", ";
                    address += city;
                }
            }
            else if(!GeneralUtilities.IsNullOrWhitespace(city))
                address += city;

            return address;
        }

    /**
     * Get the city or state and country as one string
     *
     * @return formatted string
     */
    public String GetCityOrStateAndCountry()
        {
        // Starts from mCity, but a non-blank state replaces it, so city Springfield, state IL and
        // country US give IL, US. With state and country blank, the raw mCity is returned, which
        // may be null.
        String label = mCity;

        if(!GeneralUtilities.IsNullOrWhitespace(mState))
            label = mState;

        if(!GeneralUtilities.IsNullOrWhitespace(mCountry))
            label = GeneralUtilities.IsNullOrWhitespace(label) ? mCountry : label + ", " + mCountry;


        return label;
        }

    @Override
    public String toString()
        {
        return "AddressModel{" +
            "mCity:" + mCity +
            ", mCountry:" + mCountry +
            ", mState:" + mState +
            ", mStreet:" + mStreet +
            ", mStreet2:" + mStreet2 +
            ", mPostal:" + mPostal +
            ", mRefId:" + mRefId +
            "}";
        }
    }
