package com.qualalix.qualalix_menus;

import retrofit2.Call;

/**
 * Static entry points of the menus service; each returns an unexecuted Call.
 */
public class MenusApi {
    public static class Menus {
        /**
         * The menus at a feature's Menus url (RestUrlModel.mUri).
         */
        public static Call<MenuModel> GetMenus(String url) {
            return RetrofitUtility.GetService().GetMenus(url);
        }
    }
}
