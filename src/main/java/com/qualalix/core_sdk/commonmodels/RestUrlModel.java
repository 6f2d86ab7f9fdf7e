package com.qualalix.core_sdk.commonmodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A link a model gives to more of its data: what it holds, and the path to GET it from.
 */
public class RestUrlModel
    {
    public enum UrlTypes
        {
        Attachments,
        ChildFeatures,
        Menus
        }

    @SerializedName("name")
    public UrlTypes mName;

    @SerializedName("uri")
    public String mUri;

    /**
     * The first of the links of that type, or null.
     */
    public static RestUrlModel GetUrl(List<RestUrlModel> urls, UrlTypes type)
        {
        if (urls != null)
            {
            for (RestUrlModel url : urls)
                {
                if (url.mName == type)
                    return url;
                }
            }
        return null;
        }
    }
