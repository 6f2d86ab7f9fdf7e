package com.qualalix.connect_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.qualalix.connect.navigation.NavigationUtility;
import com.qualalix.connect.navigation.TestScreen;
import com.qualalix.connect_common.baseclasses.Activity;
import com.qualalix.core_sdk.MobileMenuModel.NavigationModel.MobileMenuButtonType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnAuthorizedFragmentTest {
    @Test
    public void UnauthorizedButtonOpensTheScreenWithItsTitle() {
        Activity activity = TestScreen.Open();

        NavigationUtility.GoTo(NavigationUtility.GetNavigationType(MobileMenuButtonType.Unauthorized));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof UnAuthorizedFragment);
        assertEquals(activity.findViewById(R.id.fragment_container), shown.getView().getParent());
        // The shell applies a shown screen's toolbar wishes.
        Activity.SetToolbar((UnAuthorizedFragment) shown);
        assertEquals("Campus Information", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
