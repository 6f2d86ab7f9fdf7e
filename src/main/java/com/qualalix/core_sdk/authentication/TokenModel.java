/*
 * Gson fills this from an OAuth token answer; AuthenticationUtility joins token_type and
 * access_token into the Authorization header.
 */
package com.qualalix.core_sdk.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth token answer.
 */
public class TokenModel {
    @SerializedName("access_token")
    public String mAccessToken;
    @SerializedName("token_type")
    public String mTokenType;
    @SerializedName("expires_in")
    public long mExpiresIn;
    @SerializedName("refresh_token")
    public String mRefreshToken;
}
