package com.qualalix.connect_common.navigation;

/**
 * App navigation. The start-up page is shown once, when the app's navigation is first ready.
 */
public class NavigationUtility {
    private static boolean sStartupPageShown;

    public static boolean NeedInitialNavigation() {
        return !sStartupPageShown;
    }

    public static void GoToStartupPage() {
        sStartupPageShown = true;
    }
}
