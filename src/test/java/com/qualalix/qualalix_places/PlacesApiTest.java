/*
 * Checks the places API against the test backend's data. It covers a place and its booking URL,
 * the navigation menu's condition statuses, the handling of a missing place, and the argument
 * check made when a call is built.
 */
package com.qualalix.qualalix_places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualalix.backend.TestBackend;
import com.qualalix.core_sdk.MobileMenuModel;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel.ConditionModel.VisibilityTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PlacesApiTest {
    @Before
    public void setUp() throws Exception {
        TestBackend.Start();
    }

    @Test
    public void getPlace_returnsThePlaceFromTheData() throws Exception {
        Response<PlaceModel> response = PlacesApi.Places.Place_GetPlace(4715).execute();

        assertEquals(200, response.code());
        assertEquals("DFW Terminal D", response.body().mName);
        // The booking answer nests its URIs; the first one's uri is checked.
        assertEquals("https://example.com/book", PlacesApi.Places.getPlaceBookingURL(4715).execute().body().placesModel.URIModelList.get(0).uri);
    }

    @Test
    public void navigationMenu_readsTheStatusesList() throws Exception {
        MobileMenuModel menu = RetrofitUtility.GetService().Nav_Get(4715, "en-US").execute().body();

        // The fifth tab-bar item's condition must read a list of two statuses, in their served
        // order.
        assertEquals(Arrays.asList(VisibilityTypes.WhenLoggedIn, VisibilityTypes.CheckedIn), menu.mTabBar.get(4).mCondition.mStatuses);
    }

    @Test
    public void missingPlace_givesTheCallerTheErrorBody_andReleasesTheCallsAfterIt() throws Exception {
        // The stand-in forgot every token, so this answer comes to the retry with the app's token.
        Response<PlaceModel> response = PlacesApi.Places.Place_GetPlace(9999).execute();

        assertEquals(404, response.code());
        // The 404's error body reaches the caller with the served message, rather than being
        // dropped.
        assertTrue(response.errorBody().string().contains("id 9999 not found"));
        final AtomicReference<Response<PlaceModel>> next = new AtomicReference<>();
        // A later call must still get an answer, so nothing may stay blocked after the failed
        // call. onFailure does nothing, so a failure leaves next null and keeps the Await waiting.
        PlacesApi.Places.Place_GetPlace(4715).enqueue(new Callback<PlaceModel>() {
            @Override
            public void onResponse(Call<PlaceModel> call, Response<PlaceModel> response) {
                next.set(response);
            }

            @Override
            public void onFailure(Call<PlaceModel> call, Throwable t) {
            }
        });
        TestBackend.Await(() -> next.get() != null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void endpointValidator_refusesAMissingPlaceId() {
        // A null place id is refused while the call is built, before any request is sent.
        PlacesApi.Places.Place_GetPlace(null, "en-US");
    }
}
