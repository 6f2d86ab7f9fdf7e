package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The countries list (GET /v1/countries).
 */
public class CountriesModel {
    @SerializedName("countries")
    public List<String> mCountries;
}
