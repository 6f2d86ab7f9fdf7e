/*
 * Builds the menus service once through the core Create and keeps it. The resetter handed to
 * Create clears that cache, so the next GetService builds it again.
 */
package com.qualalix.qualalix_menus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Menus-specific subclass that keeps one lazily built MenusService on top of the core Create().
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static MenusService sMenusService;

    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sMenusService = null;
        }
    };

    public static synchronized MenusService GetService() {
        if (sMenusService == null) {
            sMenusService = RetrofitUtility.Create(MenusService.class, sServiceResetter);
        }
        return sMenusService;
    }

    public interface MenusService {
        @GET
        Call<MenuModel> GetMenus(@Url String url);
    }
}
