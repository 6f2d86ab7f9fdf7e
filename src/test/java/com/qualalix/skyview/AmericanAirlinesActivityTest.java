/*
 * Tests the activity's shell against the test backend. Launch loads the configured place and the
 * navigation menu into a row of buttons, and taps on the buttons show fragments in the container
 * or start activities. Tap clicks buttons by text and idles the main looper so posted work runs.
 * Shown applies pending fragment transactions before reading the container, and asynchronous
 * results are polled with TestBackend.Await. PlaceUtility.sCurrentPlace, the default locale and
 * GlobalData's menu data are shared static state.
 */
package com.qualalix.skyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect.R;
import com.qualalix.connect.features.FeatureFragment;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect.navigation.TestScreen;
import com.qualalix.connect.weather.WeatherListFragment;
import com.qualalix.connect_common.GlobalData;
import com.qualalix.connect_common.UnAuthorizedFragment;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel;
import com.qualalix.skyview.wayfinding.AmericanAirlinesWayfindingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AmericanAirlinesActivityTest {
    private BackendServer mServer;
    private ActivityController<AmericanAirlinesActivity> mController;
    private AmericanAirlinesActivity mActivity;
    private LinearLayout mButtons;

    @Before
    public void setUp() throws Exception {
        mServer = TestBackend.Start();
        // The current place is static; clearing it makes the waits for a non-null place see this
        // test's load, not one left by an earlier test.
        PlaceUtility.sCurrentPlace = null;
    }

    /** Ends the activity, so that the app's work still running after a test finds no current activity. */
    @After
    public void tearDown() {
        // mController stays null if a test fails before Launch.
        if (mController != null) {
            mController.pause().stop().destroy();
        }
    }

    private void Launch() {
        // Granted before the activity is built, so any check made while it starts already sees the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() runs the activity through create, start and resume to a visible state.
        mController = Robolectric.buildActivity(AmericanAirlinesActivity.class).setup();
        mActivity = mController.get();
        mButtons = mActivity.findViewById(R.id.menu_buttons);
    }

    private void Tap(String inText) {
        // Every button with matching text is clicked, not only the first.
        for (int i = 0; i < mButtons.getChildCount(); i++) {
            Button button = (Button) mButtons.getChildAt(i);
            if (button.getText().toString().equals(inText)) {
                button.performClick();
            }
        }
        // Idling the main looper runs what the click posted, such as fragment commits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment Shown() {
        // Commits can be queued. Running them first makes the lookup see the latest screen, or
        // null when the container is empty.
        mActivity.getSupportFragmentManager().executePendingTransactions();
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcher_showsTheMenuButtonsOfTheConfiguredPlace() throws Exception {
        Launch();

        // Five buttons and a set place mean both the menu answer and the place answer were
        // handled.
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);
        assertEquals("Map", ((Button) mButtons.getChildAt(0)).getText().toString());
        assertEquals("Profile", ((Button) mButtons.getChildAt(4)).getText().toString());
        assertEquals(4715, PlaceUtility.sCurrentPlace.mId);
        assertTrue(mServer.mLog.toString(), mServer.mLog.contains("GET /v1/Navigation/Mobile 200"));
    }

    @Test
    public void wayfindingButton_opensTheIndoorMapScreenThroughTheAppsMapping() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5);

        Tap("Map");

        assertTrue(Shown() instanceof AmericanAirlinesLokionFragment);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(AmericanAirlinesWayfindingActivity.class.getName(), started.getComponent().getClassName());
        // The wayfinding screen is started with nomap set.
        assertTrue(started.getBooleanExtra("nomap", false));

        // The shell made again (rotation) keeps the map's place without opening the screen again
        mController.recreate();
        // recreate replaces the activity object, so the field is read again.
        mActivity = mController.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shown() instanceof AmericanAirlinesLokionFragment);
        // The first started intent was already taken above, so null here means the rebuild started
        // no second one.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void refusedMenu_leavesTheShellUp_andReportsTheFailure() throws Exception {
        // Paths in mRefusedPaths are answered with an error; here the menu request fails.
        mServer.mRefusedPaths.add("/v1/Navigation/Mobile");
        Launch();

        TestBackend.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Unable to find the menu.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The failure shows in a dialog while the activity stays open, with its toolbar shown and
        // no buttons.
        assertFalse(mActivity.isFinishing());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(0, mButtons.getChildCount());
    }

    @Test
    public void navigation_typeToFragment_argumentsHandedOn_goBack_andNoScreenForUnmappedButtons() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5);

        Tap("Profile");
        // The Profile button has no mapped screen: nothing is shown and no activity is started.
        assertNull(Shown());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        Bundle arguments = new Bundle();
        arguments.putString("kKey", "value");
        NavigationUtility.GoTo(NavigationUtility.CommonNavigationType.kWayfindingMapFragment, arguments);
        Fragment shown = Shown();
        assertTrue(shown instanceof AmericanAirlinesLokionFragment);
        // assertSame: the very Bundle passed to GoTo becomes the fragment's arguments.
        assertSame(arguments, shown.getArguments());

        // Called with a null view. The listener pops the map screen and leaves the container
        // empty.
        NavigationUtility.MakeGoBackClickListener(AmericanAirlinesLokionFragment.class).onClick(null);
        assertNull(Shown());
    }

    @Test
    public void weatherButton_showsTheCurrentPlacesWeather() throws Exception {
        // The US locale makes the weather screen use Fahrenheit; setDefault is JVM-wide and stays
        // set after the test.
        Locale.setDefault(Locale.US);
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);

        Tap("Weather");

        assertTrue(Shown() instanceof WeatherListFragment);
        TestBackend.Await(() -> TestScreen.Texts(Shown().getView()).contains("Temperature: 91 °F"));
    }

    @Test
    public void featureButton_showsItsFeature() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);

        Tap("Lounge");

        assertTrue(Shown() instanceof FeatureFragment);
        TestBackend.Await(() -> TestScreen.Texts(Shown().getView()).contains("Skyline Lounge"));
    }

    /** The colour at the top left of the shown screen's image view inId, the clock run on first (Picasso hands on in timed batches). */
    private int ImageColor(int inId) {
        // The looper clock is paused, so it is moved on 50 ms to let timed batches arrive before
        // the pixel is read. The cast expects the image view to hold a bitmap drawable, the
        // placeholder included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((BitmapDrawable) ((ImageView) Shown().getView().findViewById(inId)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * NATIVE graphics mode makes bitmaps hold real pixels, which the colour checks need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void featureButton_showsTheServedImageOnTop() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);

        Tap("Lounge");

        TestBackend.Await(() -> TestScreen.Texts(Shown().getView()).contains("Skyline Lounge"));
        // ImageColor runs inside the poll, so each try moves the clock again until the served
        // image's colour shows.
        TestBackend.Await(() -> ImageColor(R.id.imageView) == 0xFF2E7D32);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusedImage_leavesThePlaceholder() throws Exception {
        // The current conditions' icon: no other test loads it into Picasso's memory cache.
        mServer.mRefusedPaths.add("/images/DROPLET_PARTLY_CLOUDY.PNG");
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);

        Tap("Weather");

        // The 503 in the log confirms the icon request was refused before the placeholder is
        // checked.
        TestBackend.Await(() -> mServer.mLog.contains("GET /images/DROPLET_PARTLY_CLOUDY.PNG 503"));
        // Ten checks about 20 ms apart, with the clock moved each time, make sure no late answer
        // replaces the placeholder.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            assertEquals(0xFFC8C8C8, ImageColor(R.id.weatherIcon));
        }
    }

    @Test
    public void placeAnsweringAfterAScreenShows_leavesThatScreensToolbarTitle() throws Exception {
        // Holding the place answer lets a screen appear first, so the place arrives after that
        // screen has set the title.
        mServer.mHeldPaths.add("/v1/Places/4715");
        Launch();
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);

        // The button type is mapped to a navigation type first, then shown with empty arguments.
        NavigationUtility.GoTo(NavigationUtility.GetNavigationType(NavigationModel.MobileMenuButtonType.Unauthorized), new Bundle());
        assertTrue(Shown() instanceof UnAuthorizedFragment);
        assertEquals("Campus Information", toolbar.getTitle().toString());

        mServer.mHeldPaths.clear();
        TestBackend.Await(() -> PlaceUtility.sCurrentPlace != null);
        // The late place answer must not overwrite the shown screen's title.
        assertEquals("Campus Information", toolbar.getTitle().toString());
    }

    @Test
    public void goingBack_setsTheToolbarAsAtStart() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);

        // Going back from Campus must restore the starting toolbar: the place's name as title and
        // no navigation icon.
        Tap("Campus");
        mActivity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DFW Terminal D", toolbar.getTitle().toString());
        assertNull(toolbar.getNavigationIcon());

        Tap("Lounge");
        // The feature screen hides the toolbar once shown; going back must show it again.
        TestBackend.Await(() -> toolbar.getVisibility() == View.GONE);
        mActivity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void loadingIndicator_showsWhileACallIsOpen() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);
        View indicator = mActivity.findViewById(R.id.loading_indicator);
        // Hidden once the launch's calls have been answered.
        assertEquals(View.GONE, indicator.getVisibility());

        // With the amenity request held, the indicator must show right after the tap, while the
        // call stays open.
        mServer.mHeldPaths.add("/v1/Places/4715/Amenities/101");
        Tap("Lounge");
        assertEquals(View.VISIBLE, indicator.getVisibility());

        mServer.mHeldPaths.clear();
        TestBackend.Await(() -> TestScreen.Texts(Shown().getView()).contains("Skyline Lounge"));
        // Gone again once the held call was answered and the screen filled.
        assertEquals(View.GONE, indicator.getVisibility());
    }

    @Test
    public void weatherMenu_showsOverTheScreen_andSwitchesTheUnit() throws Exception {
        Locale.setDefault(Locale.US);
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);
        Tap("Weather");
        TestBackend.Await(() -> TestScreen.Texts(Shown().getView()).contains("Temperature: 91 °F"));
        ViewGroup fab = mActivity.findViewById(R.id.weatherFab);

        // The menu button is found by content description and the item by its text; TapVisible
        // lets each appear first.
        TapVisible(fab, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        TapVisible(fab, "Switch to Metric (°C)", View.FIND_VIEWS_WITH_TEXT);

        // 91 °F is (91 − 32) × 5 ⁄ 9 = 32.8 °C, so 33 °C matches the same temperature rounded.
        assertTrue(TestScreen.Texts(Shown().getView()).contains("Temperature: 33 °C"));
    }

    /** Taps the view under inParent with that text or description, once laid out where it shows. */
    private static void TapVisible(ViewGroup inParent, String inText, int inFlags) {
        // Moving the clock 100 ms lets layout and any show animation run before the view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> views = new ArrayList<>();
        inParent.findViewsWithText(views, inText, inFlags);
        // getGlobalVisibleRect returns false for a view not shown on screen, so an item not yet
        // laid out fails here with its text as the message. An empty result throws at get(0).
        assertTrue(inText, views.get(0).getGlobalVisibleRect(new Rect()));
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void featureButtonWithoutAnId_showsTheScreensAlert() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 5 && PlaceUtility.sCurrentPlace != null);
        // The shared menu data is changed after the buttons exist, so the tap is expected to read
        // the feature id at click time.
        for (NavigationModel item : GlobalData.sAppNavigation.get("tab_bar")) {
            if (item.mType == NavigationModel.MobileMenuButtonType.Feature) {
                item.mValue = "";
            }
        }

        Tap("Lounge");

        assertTrue(Shown() instanceof FeatureFragment);
        // The feature screen still opens, but reports the missing id in an alert.
        assertEquals("Unable to find feature.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
