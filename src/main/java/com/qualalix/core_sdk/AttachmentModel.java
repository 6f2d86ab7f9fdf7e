package com.qualalix.core_sdk;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a feature: its name and where it is downloaded from.
 */
public class AttachmentModel
    {
    @SerializedName("name")
    public String mName;

    @SerializedName("url")
    public String mUrl;
    }
