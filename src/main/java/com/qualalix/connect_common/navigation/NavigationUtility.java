package com.qualalix.connect_common.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.UnAuthorizedFragment;
import com.qualalix.connect_common.baseclasses.Activity;

/**
 * App navigation: a navigation type is turned into its fragment, which replaces the one in the
 * current screen's fragment container. Apps replace the shared sNavigationUtility with their own
 * subclass to map types of their own. The start-up page is shown once, when the app's navigation
 * is first ready.
 */
public class NavigationUtility {
    public enum CommonNavigationType {
        kWayfindingMapFragment,
        kUnAuthorizedFragment
    }

    protected static NavigationUtility sNavigationUtility = new NavigationUtility();

    private static boolean sStartupPageShown;

    public static boolean NeedInitialNavigation() {
        return !sStartupPageShown;
    }

    public static void GoToStartupPage() {
        sStartupPageShown = true;
    }

    /**
     * Opens the fragment of a navigation type in the current screen's fragment container.
     */
    protected static Fragment NavigateTo(Enum inType, Bundle inArguments) {
        Activity lActivity = Activity.GetActivity();
        return sNavigationUtility.Navigate(inType, R.id.fragment_container, inArguments, lActivity.getSupportFragmentManager());
    }

    /**
     * A type this mapping does not know opens nothing.
     */
    protected Fragment Navigate(Enum type, int containerId, Bundle argBundle, FragmentManager argFragmentManager) {
        if (type == CommonNavigationType.kUnAuthorizedFragment) {
            return Navigate(UnAuthorizedFragment.class, containerId, argBundle, argFragmentManager);
        }
        return null;
    }

    /**
     * Creates the fragment, hands it the arguments and puts it in the container; the back button
     * returns to the one before.
     */
    protected Fragment Navigate(Class<? extends Fragment> inFragmentClass, int inContainerId, Bundle inArguments, FragmentManager inFragmentManager) {
        try {
            return Navigate(inFragmentClass.newInstance(), inContainerId, inArguments, inFragmentManager);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same for a fragment made by its own factory.
     */
    protected Fragment Navigate(Fragment inFragment, int inContainerId, Bundle inArguments, FragmentManager inFragmentManager) {
        inFragment.setArguments(inArguments);
        inFragmentManager.beginTransaction()
                .replace(inContainerId, inFragment)
                .addToBackStack(inFragment.getClass().getSimpleName())
                .commit();
        return inFragment;
    }

    /**
     * A toolbar's back arrow: goes back from the screen of the given class.
     */
    public static View.OnClickListener MakeGoBackClickListener(final Class inClickContextClass) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity.GetActivity().getSupportFragmentManager().popBackStack();
            }
        };
    }
}
