package com.qualalix.skyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualalix.backend.BackendServer;
import com.qualalix.backend.TestBackend;
import com.qualalix.connect.R;
import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect_common.places.PlaceUtility;
import com.qualalix.skyview.wayfinding.AmericanAirlinesWayfindingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AmericanAirlinesActivityTest {
    private BackendServer mServer;
    private AmericanAirlinesActivity mActivity;
    private LinearLayout mButtons;

    @Before
    public void setUp() throws Exception {
        mServer = TestBackend.Start();
    }

    private void Launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mActivity = Robolectric.buildActivity(AmericanAirlinesActivity.class).setup().get();
        mButtons = mActivity.findViewById(R.id.menu_buttons);
    }

    private void Tap(String inText) {
        for (int i = 0; i < mButtons.getChildCount(); i++) {
            Button button = (Button) mButtons.getChildAt(i);
            if (button.getText().toString().equals(inText)) {
                button.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment Shown() {
        mActivity.getSupportFragmentManager().executePendingTransactions();
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcher_showsTheMenuButtonsOfTheConfiguredPlace() throws Exception {
        Launch();

        TestBackend.Await(() -> mButtons.getChildCount() == 4 && PlaceUtility.sCurrentPlace != null);
        assertEquals("Home", ((Button) mButtons.getChildAt(0)).getText().toString());
        assertEquals("Map", ((Button) mButtons.getChildAt(1)).getText().toString());
        assertEquals("Profile", ((Button) mButtons.getChildAt(3)).getText().toString());
        assertEquals(4715, PlaceUtility.sCurrentPlace.mId);
        assertTrue(mServer.mLog.toString(), mServer.mLog.contains("GET /v1/Navigation/Mobile 200"));
    }

    @Test
    public void wayfindingButton_opensTheIndoorMapScreenThroughTheAppsMapping() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 4);

        Tap("Map");

        assertTrue(Shown() instanceof AmericanAirlinesLokionFragment);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(AmericanAirlinesWayfindingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("nomap", false));
    }

    @Test
    public void refusedMenu_leavesTheShellUp_andReportsTheFailure() throws Exception {
        mServer.mRefusedPaths.add("/v1/Navigation/Mobile");
        Launch();

        TestBackend.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Unable to find the menu.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(mActivity.isFinishing());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(0, mButtons.getChildCount());
    }

    @Test
    public void navigation_typeToFragment_argumentsHandedOn_goBack_andNoScreenForUnmappedButtons() throws Exception {
        Launch();
        TestBackend.Await(() -> mButtons.getChildCount() == 4);

        Tap("Home");
        assertNull(Shown());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        Bundle arguments = new Bundle();
        arguments.putString("kKey", "value");
        NavigationUtility.GoTo(NavigationUtility.CommonNavigationType.kWayfindingMapFragment, arguments);
        Fragment shown = Shown();
        assertTrue(shown instanceof AmericanAirlinesLokionFragment);
        assertSame(arguments, shown.getArguments());

        NavigationUtility.MakeGoBackClickListener(AmericanAirlinesLokionFragment.class).onClick(null);
        assertNull(Shown());
    }
}
