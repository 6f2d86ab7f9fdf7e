/*
 * Maps a website link from JSON as a title and its URL, both kept as plain strings.
 */
package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;

/**
 * Standardized website model
 */
public class WebsiteModel
    {
    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
    }
