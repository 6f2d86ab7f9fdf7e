/*
 * Builds and caches a Retrofit client for the OAuth token endpoint, whose base URL comes from the
 * OAuthPath system property. Every request first passes sOAuthInterceptor, which marks the request
 * started and adds client credentials and scope as query parameters. It then passes
 * sNetworkInterceptor, which on each network exchange captures the error body of a failed
 * password-grant call, flags a rejected refresh token, and reports the call before marking it
 * ended. The OAuthService methods differ only in grant type and the credentials they send.
 */
package com.qualalix.core_sdk.authentication;

import com.qualalix.core_sdk.Qualalix;
import com.qualalix.core_sdk.R;
import com.qualalix.core_sdk.utilities.GeneralUtilities;
import com.qualalix.core_sdk.utilities.ResourceUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Utility for providing an authenticated OAuthService
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility
    {
    /**
     * Filled by the first GetService call that manages to build a client and reused afterwards; it
     * stays null while OAuthPath is blank.
     */
    private static OAuthService sOAuthService;

    /**
     * Get the authenticated OAuth service
     *
     * @return authenticated OAuth service
     */
    public static synchronized OAuthService GetService()
        {
        // The cache is filled only when a client was built, so a blank OAuthPath makes this return
        // null and the next call tries again. Synchronized keeps two threads from building two
        // clients.
        if (sOAuthService == null)
            {
            Retrofit retrofit = null;
            String baseUrl = System.getProperty("OAuthPath");
            if (GeneralUtilities.IsNullOrWhitespace(baseUrl) == false)
                {
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                //request URLs carry the client secret and sign-in bodies the user password, so they are not logged
                okHttpClientBuilder.addInterceptor(sOAuthInterceptor).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).addNetworkInterceptor(sNetworkInterceptor);
                // Connect and read timeouts are each 300 seconds, so a stalled token call can hold
                // its caller that long.
                OkHttpClient okHttpClient = okHttpClientBuilder.build();
                retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
                }

            if (retrofit != null)
                sOAuthService = retrofit.create(OAuthService.class);
            }

        return sOAuthService;
        }

    private static Interceptor sOAuthInterceptor = new Interceptor()
    {
    @Override
    public Response intercept(Chain chain) throws IOException
        {
        Request originalRequest = chain.request();

        // Runs before the URL is rewritten, so the request reported as started is the one without
        // the added query parameters.
        Qualalix.RequestStarted(originalRequest);

        HttpUrl url = originalRequest.url().newBuilder()
            .addQueryParameter("client_id", ResourceUtility.GetString(R.string.client_id))
            .addQueryParameter("client_secret", ResourceUtility.GetString(R.string.client_secret))
            .addQueryParameter("scope", "android").build();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        // If proceeding throws, the network interceptor may not have reached its own RequestEnded
        // call, so the request is ended here before the exception is rethrown.
        try {
            return chain.proceed(request);
        } catch (Exception x) {
                Qualalix.RequestEnded(request);
                throw x;
            }
        }
    };

    /**
     * Service for authenticating OAuth request
     */
    public interface OAuthService
        {
        String kGrantType = "grant_type";
        String kEndpoint = "auth/oauth/token";

        /**
         * Sends username and password as a form body, while the grant type travels in the query
         * string.
         */
        @FormUrlEncoded
        @POST(kEndpoint)
        Call<TokenModel> AuthenticateUser(@Query(kGrantType) String grantType, @Field("username") String username, @Field("password") String password);

        @POST(kEndpoint)
        Call<TokenModel> AuthenticateApp(@Query(kGrantType) String grantType);

        @POST(kEndpoint)
        Call<TokenModel> RefreshTokens(@Query(kGrantType) String grantType, @Query("refresh_token") String refreshToken);
        }

    //report the initial OAuth call
    private static Interceptor sNetworkInterceptor = new Interceptor()
    {
    @Override
    public Response intercept(Chain chain) throws IOException
        {
        Request initialRequest = chain.request();
        Response response = chain.proceed(initialRequest);
        String errorBody = "";

        // Matches the URL text grant_type= plus the password grant value. peekBody copies the body
        // up to the given byte limit without consuming it, so the response stays readable for the
        // caller. With Long.MAX_VALUE as the limit, the whole error body is buffered in memory.
        if (response.isSuccessful() == false && initialRequest.url().toString().contains(OAuthService.kGrantType + "=" + AuthenticationUtility.kPasswordGrant))
            {
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(response.peekBody(Long.MAX_VALUE).byteStream()));
            String line;
            while ((line = streamReader.readLine()) != null)
                errorBody += line;
            }

        // A 401 answer to a refresh-grant call triggers InvalidRefreshToken before the call is
        // reported.
        if (response.code() == 401 && response.request().url().toString().contains(OAuthService.kGrantType + "=" + AuthenticationUtility.kRefreshGrant))
            Qualalix.InvalidRefreshToken();

        // errorBody stays empty unless a failed password-grant call filled it above.
        Qualalix.ReportAPICall(initialRequest, response, errorBody, null);
        Qualalix.RequestEnded(initialRequest);

        return response;
        }
    };
    }
