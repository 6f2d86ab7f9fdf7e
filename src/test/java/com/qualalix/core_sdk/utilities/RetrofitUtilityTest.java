/*
 * Tests the token handling of the Retrofit clients against the test backend. setUp signs a user in
 * and clears the server's request log, so each test's log holds only its own requests. Each
 * request is logged as method, path, grant type for token calls, and status. The tests expire or
 * revoke tokens and expect this sequence: a 401, one refresh_token request, a client_credentials
 * fallback when that is refused, and a single retry. Calls made during a refresh must wait and
 * reuse its token.
 */
package com.qualalix.core_sdk.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.core_sdk.authentication.AuthenticationUtility;
import com.qualalix.core_sdk.authentication.TokenModel;
import com.qualalix.qualalix_places.PlacesApi;
import com.qualalix.qualalix_useraccounts.UsersAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilityTest {
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestBackend.Start();
        final AtomicInteger done = new AtomicInteger();
        // onFailure leaves done at zero, so a failed sign-in keeps the Await below waiting instead
        // of going on without a token.
        AuthenticationUtility.AuthenticateUser("guest@example.com", "guest-password", new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                done.incrementAndGet();
            }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
            }
        });
        TestBackend.Await(() -> done.get() == 1);
        mServer.mLog.clear();
    }

    @Test
    public void signIn_sendsThePasswordInTheBody_notTheUrl() throws Exception {
        Response<TokenModel> response = com.qualalix.core_sdk.authentication.RetrofitUtility.GetService()
                .AuthenticateUser(AuthenticationUtility.kPasswordGrant, "guest@example.com", "guest-password").execute();

        assertEquals(200, response.code());
        // The 200 shows the sign-in worked, and a request URL without the password shows the
        // password travelled in the body.
        assertFalse(response.raw().request().url().toString().contains("guest-password"));
    }

    @Test
    public void expiredToken_isRefreshed_andTheCallRetriedOnce() throws Exception {
        // The header value before expiry, kept to prove later that the refresh replaced it.
        String header = AuthenticationUtility.GetAuthorizationHeaderParms().second;
        mServer.ExpireAccessTokens();

        assertEquals(200, PlacesApi.Places.Place_GetPlace(4715).execute().code());

        // The exact log pins the order: the first try is refused with 401, one refresh_token
        // request succeeds, and the same GET is sent once more. A second refresh or retry would
        // add lines.
        assertEquals(Arrays.asList("GET /v1/Places/4715 401", "POST /auth/oauth/token refresh_token 200", "GET /v1/Places/4715 200"), mServer.mLog);
        assertNotEquals(header, AuthenticationUtility.GetAuthorizationHeaderParms().second);
    }

    @Test
    public void retriedCallThatFails_letsLaterCallsThrough() throws Exception {
        mServer.ExpireAccessTokens();
        // The token path is added to mHeldPaths now and removed only once the 401 is logged, so
        // the refresh is answered after the first attempt has failed.
        mServer.mHeldPaths.add("/auth/oauth/token");
        Call<?> call = PlacesApi.Places.Place_GetPlace(4715);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
        TestBackend.Await(() -> mServer.mLog.contains("GET /v1/Places/4715 401"));
        // The place path is held before the token path is released, so the GET resent after the
        // refresh gets no answer before it is cancelled below.
        mServer.mHeldPaths.add("/v1/Places/4715");
        mServer.mHeldPaths.remove("/auth/oauth/token");
        TestBackend.Await(() -> mServer.mLog.contains("POST /auth/oauth/token refresh_token 200"));

        // The resent call ends with an error instead of an answer
        call.cancel();
        mServer.mHeldPaths.remove("/v1/Places/4715");

        // The later call runs on another thread with a five-second limit. Refresh state left
        // behind by the cancelled retry then shows as a TimeoutException instead of a hung test.
        // An IOException maps to 0, which fails the 200 check.
        assertEquals(200, (int) CompletableFuture.supplyAsync(() -> {
            try {
                return UsersAPI.Users.User_GetUserV2().execute().code();
            } catch (IOException e) {
                return 0;
            }
        }).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void refusedRefreshToken_fallsBackToTheAppToken() throws Exception {
        // With the refresh token refused, the expected path runs through a client_credentials
        // request for the app's token before the retry.
        mServer.RevokeTokens();

        assertEquals(200, PlacesApi.Places.Place_GetPlace(4715).execute().code());

        assertEquals(Arrays.asList("GET /v1/Places/4715 401", "POST /auth/oauth/token refresh_token 401",
                "POST /auth/oauth/token client_credentials 200", "GET /v1/Places/4715 200"), mServer.mLog);
    }

    @Test
    public void otherCalls_waitForTheRefresh_andRenewTheTokenOnce() throws Exception {
        mServer.ExpireAccessTokens();
        final AtomicInteger succeeded = new AtomicInteger();
        final AtomicInteger answered = new AtomicInteger();
        // A raw Callback, so one instance serves three calls of different response types. answered
        // counts failures too, so the Await below ends even if a call fails.
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                answered.incrementAndGet();
                if (response.isSuccessful()) {
                    succeeded.incrementAndGet();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                answered.incrementAndGet();
            }
        };

        // Three calls from three services all start with an expired token at about the same time.
        PlacesApi.Places.Place_GetPlace(4715).enqueue(callback);
        UsersAPI.Users.User_GetUserV2().enqueue(callback);
        com.qualalix.qualalix_places.RetrofitUtility.GetService().Nav_Get(4715, "en-US").enqueue(callback);

        TestBackend.Await(() -> answered.get() == 3);
        assertEquals(3, succeeded.get());
        List<String> log = mServer.mLog;
        // Exactly one refresh_token line: calls that hit the 401 while a refresh runs must wait
        // and reuse its token, and none may fall back to the app token. The log text serves as the
        // failure message.
        assertEquals(log.toString(), 1, log.stream().filter(line -> line.contains("refresh_token")).count());
        assertTrue(log.toString(), log.stream().noneMatch(line -> line.contains("client_credentials")));
    }
}
