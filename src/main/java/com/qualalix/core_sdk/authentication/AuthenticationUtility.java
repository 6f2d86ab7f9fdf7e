package com.qualalix.core_sdk.authentication;

import android.util.Log;
import android.util.Pair;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the current token, the user's after a sign-in or else the app's, and gets new ones from
 * the OAuth service. Every API call carries the current token (GetAuthorizationHeaderParms); with
 * no token yet the header has no credentials, the call gets a 401, and the authenticator asks for
 * the app's token.
 */
public class AuthenticationUtility {
    public static final String kPasswordGrant = "password";
    public static final String kRefreshGrant = "refresh_token";
    public static final String kAppGrant = "client_credentials";

    private static volatile TokenModel sToken;

    /**
     * Password grant. The token is stored before inCallback runs.
     */
    public static Call<TokenModel> AuthenticateUser(String inEmail, String inPassword, final Callback<TokenModel> inCallback) {
        Call<TokenModel> call = RetrofitUtility.GetService().AuthenticateUser(kPasswordGrant, inEmail, inPassword);
        call.enqueue(new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                if (response.isSuccessful()) {
                    sToken = response.body();
                }
                inCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
                inCallback.onFailure(call, t);
            }
        });
        return call;
    }

    public static Pair<String, String> GetAuthorizationHeaderParms() {
        TokenModel token = sToken;
        return new Pair<>("Authorization", token == null ? "Bearer" : token.mTokenType + " " + token.mAccessToken);
    }

    /**
     * Blocking: replaces the token with the app's own.
     */
    public static void AuthenticateApp() {
        Execute(RetrofitUtility.GetService().AuthenticateApp(kAppGrant));
    }

    /**
     * Blocking: renews the token with its refresh token; the token stays as it was when there is
     * none or it is refused.
     */
    public static void RefreshTokens() {
        TokenModel token = sToken;
        if (token != null && token.mRefreshToken != null) {
            Execute(RetrofitUtility.GetService().RefreshTokens(kRefreshGrant, token.mRefreshToken));
        }
    }

    /**
     * Drops the user's tokens: later calls get a 401, and then the app's token.
     */
    public static void DropTokens() {
        sToken = null;
    }

    private static void Execute(Call<TokenModel> inCall) {
        try {
            Response<TokenModel> response = inCall.execute();
            if (response.isSuccessful()) {
                sToken = response.body();
            }
        } catch (IOException e) {
            Log.w("AuthenticationUtility", e);
        }
    }
}
