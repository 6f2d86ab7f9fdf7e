/*
 * Checks FcmApi's device calls after a real sign-in. SetUp signs in and waits until the server
 * holds the device. One test deletes the device directly through FcmApi; the other signs out
 * through Activity and checks that later calls go without the user's token.
 */
package com.qualalix.connect_common.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.authentication.AuthenticationUtility;
import com.qualalix.qualalix_useraccounts.UsersAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class FcmApiTest {
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestBackend.Start();
        Robolectric.buildActivity(Activity.class).setup();
        GlobalData.sUserAccount = null;
        GlobalData.SignIn("guest@example.com", "guest-password", null);
        // Both the user and the registered device must exist before a test deletes anything.
        TestBackend.Await(() -> GlobalData.sUserAccount != null && !mServer.mDevices.isEmpty());
    }

    @Test
    public void deletePersonalDevice_removesTheDeviceThatSignInPut() throws Exception {
        // Carries the response out of the callback, which runs on the main looper, to the polling
        // lambda.
        final AtomicReference<Response<ResponseBody>> answer = new AtomicReference<>();
        FcmApi.DeletePersonalDevice(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

        TestBackend.Await(() -> answer.get() != null);
        // 204 is the delete answered with no content, and the device map must then be empty.
        assertEquals(204, answer.get().code());
        assertTrue(mServer.mDevices.isEmpty());
    }

    @Test
    public void signOut_deletesTheDevice_andTheNextCallGoesWithoutTheUsersToken() throws Exception {
        Activity.SignOut();

        // A header value of just "Bearer" means no token follows it.
        TestBackend.Await(() -> mServer.mDevices.isEmpty() && AuthenticationUtility.GetAuthorizationHeaderParms().second.equals("Bearer"));
        assertTrue(mServer.mLog.contains("DELETE /v1/Users/101/Devices 204"));
        // execute() runs synchronously; the 403 shows the request went without the user's token.
        assertEquals(403, UsersAPI.Users.User_GetUserV2().execute().code());
    }
}
