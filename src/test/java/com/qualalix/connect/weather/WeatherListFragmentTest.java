/*
 * Exercises the weather list screen against the test backend. Each test pins the US locale, resets
 * the backend and opens a toolbar-over-container screen through TestScreen. The screen is reached
 * by menu navigation for the current place, or directly by place key. AwaitWeather waits until the
 * list has an adapter or an alert has appeared. The tests then check the texts shown, the forecast
 * count, the unit preference stored after a switch and the alert shown for a failed call.
 */
package com.qualalix.connect.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect.R;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect.navigation.TestScreen;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.connect_common.baseclasses.RecyclerView;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.connect_common.utilities.SharedPreferencesUtility;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel.MobileMenuButtonType;
import com.qualalix.core_sdk.utilities.LocaleUtility.UnitFormats;
import com.qualalix.qualalix_places.PlaceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherListFragmentTest {
    private Activity mActivity;
    /**
     * The fragment container; it is assigned in AwaitWeather, so List() can only be used after
     * that has run.
     */
    private View mScreen;

    @Before
    public void SetUp() throws Exception {
        // Pinned so the numbers and units in the asserted texts do not follow the machine's
        // locale.
        Locale.setDefault(Locale.US);
        TestBackend.Start();
        mActivity = TestScreen.Open();
    }

    private void OpenWeatherOf(int inPlaceId) throws InterruptedException {
        PlaceUtility.sCurrentPlace = new PlaceModel();
        PlaceUtility.sCurrentPlace.mId = inPlaceId;
        // No arguments are passed; the screen is expected to take the place from
        // PlaceUtility.sCurrentPlace.
        NavigationUtility.GoTo(NavigationUtility.GetNavigationType(MobileMenuButtonType.Weather));
        AwaitWeather();
    }

    private void AwaitWeather() throws InterruptedException {
        // Idling first commits the pending fragment transaction, so the container holds the
        // weather views before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        mScreen = mActivity.findViewById(R.id.fragment_container);
        // Stops on either outcome, an adapter on success or an alert on failure, so the
        // failing-call test does not time out.
        TestBackend.Await(() -> List().getAdapter() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        // Runs callbacks posted by the response, so the views are filled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView List() {
        return mScreen.findViewById(R.id.weatherForecastRecyclerView);
    }

    @Test
    public void MenusWeatherShowsTheCurrentPlacesWeatherAndSevenDays() throws Exception {
        OpenWeatherOf(4715);

        List<String> texts = TestScreen.Texts(mScreen);
        assertEquals("Dallas", ((TextView) mScreen.findViewById(R.id.placeName)).getText().toString());
        assertTrue(texts.toString(), texts.contains("Temperature: 91 °F"));
        assertTrue(texts.contains("Weather: Partly cloudy"));
        assertEquals(7, List().getAdapter().getItemCount());
        assertEquals(View.GONE, mScreen.findViewById(R.id.emptyListView).getVisibility());
    }

    @Test
    public void PlaceKeysWeatherIsAskedForByKey() throws Exception {
        // commit() is asynchronous; the idle at the start of AwaitWeather is what applies it.
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, WeatherListFragment.NewInstance("dallas-tx", "Dallas")).commit();
        AwaitWeather();

        assertEquals(7, List().getAdapter().getItemCount());
        // Asking by key must go to /v1/Weather/Limited, and the log shows it answered 200.
        assertTrue(BackendServer.Get().mLog.contains("GET /v1/Weather/Limited 200"));
    }

    @Test
    public void SwitchingUnitsRedrawsInCelsiusAndKeepsIt() throws Exception {
        OpenWeatherOf(4715);
        ViewGroup fab = mScreen.findViewById(R.id.weatherFab);

        // The FAB menu is opened by its content description, then its item is found by its text.
        Tap(fab, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Tap(fab, "Switch to Metric (°C)", View.FIND_VIEWS_WITH_TEXT);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = TestScreen.Texts(mScreen);
        assertTrue(texts.toString(), texts.contains("Temperature: 33 °C"));
        assertTrue(texts.contains("35°"));
        // GetEnum falls back to kImperial, so kMetric comes back only if the switch stored it.
        assertEquals(UnitFormats.kMetric, SharedPreferencesUtility.GetEnum(SharedPreferencesUtility.Preferences.kUnitFormat, UnitFormats.kImperial));
        Tap(fab, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Once metric is stored, the menu must offer the switch back to Fahrenheit.
        assertTrue(TestScreen.Texts(fab).contains("Switch to Imperial (°F)"));
    }

    @Test
    public void FailedWeatherCallShowsTheAlertAndTheEmptyList() throws Exception {
        // The backend fails weather for this place, which is the path that must show the alert.
        OpenWeatherOf(9999);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to find weather.", shadowOf(alert).getMessage().toString());
        assertEquals(View.VISIBLE, mScreen.findViewById(R.id.emptyListView).getVisibility());
    }

    /** Taps the view under inParent with that text or description. */
    private static void Tap(ViewGroup inParent, String inText, int inFlags) {
        ArrayList<View> views = new ArrayList<>();
        inParent.findViewsWithText(views, inText, inFlags);
        // get(0) throws if nothing matched, which fails the test at the missing control.
        views.get(0).performClick();
    }
}
