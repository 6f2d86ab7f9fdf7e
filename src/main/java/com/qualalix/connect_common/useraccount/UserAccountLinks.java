/*
 * Keeps one shared list of the Profile-type buttons, rebuilt on request from every group in the
 * app's navigation map.
 */
package com.qualalix.connect_common.useraccount;

import com.qualalix.connect_common.GlobalData;
import com.qualalix.core_sdk.MobileMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The links of the user's profile: the Profile buttons of the app's navigation menu.
 */
public class UserAccountLinks {
    private static UserAccountLinks sInstance;

    public final List<MobileMenuModel.NavigationModel> mProfileLinks = new ArrayList<>();

    public static synchronized UserAccountLinks GetInstance() {
        if (sInstance == null) {
            sInstance = new UserAccountLinks();
        }
        return sInstance;
    }

    public void BuildProfileLinks() {
        // Cleared first, so a rebuild keeps no stale links and the list stays empty while the
        // navigation is not loaded.
        mProfileLinks.clear();
        if (GlobalData.sAppNavigation == null) {
            return;
        }
        // The map's keys are ignored; links keep their order within each group, and the groups
        // come in the map's iteration order.
        for (List<MobileMenuModel.NavigationModel> items : GlobalData.sAppNavigation.values()) {
            for (MobileMenuModel.NavigationModel item : items) {
                if (item.mType == MobileMenuModel.NavigationModel.MobileMenuButtonType.Profile) {
                    mProfileLinks.add(item);
                }
            }
        }
    }
}
