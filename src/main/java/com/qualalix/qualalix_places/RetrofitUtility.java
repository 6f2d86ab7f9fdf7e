/*
 * Supplies the Retrofit interface for place endpoints as one lazily built, shared instance.
 * GetService creates it on first use through the inherited Create helper and caches it in a static
 * field. The resetter handed to Create clears that field, so the next GetService call builds a
 * fresh service. Each interface method maps to one HTTP route: @Path values are placed into the
 * URL and @Query values are appended as query parameters.
 */
package com.qualalix.qualalix_places;

import com.qualalix.core_sdk.DateTime;
import com.qualalix.core_sdk.MobileMenuModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    /**
     * Null until the first GetService call, and null again after the resetter runs.
     */
    private static PlacesService sPlacesService;

    /**
     * Passed to Create so the base class can drop the cached service; this only clears the field,
     * and the rebuild happens lazily on the next GetService call.
     */
    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sPlacesService = null;
        }
    };

    /**
     * Synchronized so that two threads calling it first at the same time cannot both build a
     * service; every caller gets the same instance until a reset.
     */
    public static synchronized PlacesService GetService() {
        if (sPlacesService == null) {
            sPlacesService = RetrofitUtility.Create(PlacesService.class, sServiceResetter);
        }
        return sPlacesService;
    }

    public interface PlacesService {
        @GET("/v1/Brands/{brandId}/Navigation/Mobile")
        Call<MobileMenuModel> BrandsNavigation_Query(@Path("brandId") Integer brandId);

        @GET("/v1/Place/{placeId}/Config")
        Call<PlaceConfigModel> HotelConfig_GetHotelConfig(@Path("placeId") Integer placeId);

        @POST("/v1/Places/{placeId}/Transportation")
        Call<ResponseBody> HotelTransportation_PostHotelTransportation(@Path("placeId") Integer placeId, @Query("requestedTime") Long requestedTime, @Query("transportationType") PlacesApi.Hotel_Transportation.TransportationType transportationType, @Query("additionalNotes") String additionalNotes, @Query("culture") String culture);

        /**
         * Here requestedTime is an Integer, while the general transport route takes a Long.
         */
        @POST("/v1/Places/{placeId}/Transportation/Valet")
        Call<ResponseBody> HotelTransportation_PostValetTransportation(@Path("placeId") Integer placeId, @Query("requestedTime") Integer requestedTime, @Query("ticket") String ticket, @Query("who") String who, @Query("additionalNotes") String additionalNotes, @Query("culture") String culture);

        @GET("/v1/Images/MarketingCards")
        Call<MarketingCardListModel> MarketingCard_GetMarketingCards();

        @GET("/v1/Places/{placeId}/MobileMore")
        Call<List<MoreModel>> MobileMore_GetAll(@Path("placeId") Integer placeId, @Query("culture") String culture);

        @GET("/v1/Navigation/Mobile")
        Call<MobileMenuModel> Nav_Get(@Query("placeId") Integer placeId, @Query("culture") String culture);

        @GET("/v1/Places/{placeId}/Navigation")
        Call<NavigationModel> Nav_Query(@Path("placeId") Integer placeId);

        /**
         * The Java parameter is named mapUrl but is sent under the "urlType" query key.
         */
        @GET("/v1/Places/{placeId}/Navigation/DynamicUrl")
        Call<String> DynamicUrl(@Path("placeId") Integer placeId, @Query("urlType") String mapUrl, @Query("stayId") String stayId);

        @GET("/v1/Places/{placeId}/Info")
        Call<PlaceModel> PlaceInfo_GetPropertyInfo(@Path("placeId") Integer placeId, @Query("culture") String culture);

        @GET("/v1/Places/{placeId}/TopSail")
        Call<String> PlaceIntegration_GetTopSail(@Path("placeId") Integer placeId, @Query("culture") String culture, @Query("checkIn") DateTime checkIn, @Query("checkOut") DateTime checkOut, @Query("adults") Integer adults, @Query("children") Integer children, @Query("rooms") Integer rooms, @Query("bed") String bed, @Query("nonSmoking") Boolean nonSmoking, @Query("promo") String promo, @Query("group") String group, @Query("rate") String rate, @Query("packageId") Integer packageId);

        @GET("/v1/Places/{placeId}/Theme")
        Call<ThemeModel> Theme_GetPlaceTheme(@Path("placeId") Integer placeId);

        /**
         * Shares this route with getPlaceBookingURL; the two differ only in the culture parameter
         * and in the model the response is read into.
         */
        @GET("/v1/Places/{placeId}")
        Call<PlaceModel> Place_GetPlace(@Path("placeId") Integer placeId, @Query("culture") String culture);

        /**
         * Same route as Place_GetPlace, but without culture; the response is read into
         * PlaceBookingURLModel, which keeps only the place's uris.
         */
        @GET("/v1/Places/{placeId}")
        Call<PlaceBookingURLModel> getPlaceBookingURL(@Path("placeId") Integer placeId);

        @GET("/v1/Places/{placeId}/UIConfig")
        Call<PlaceModel> Place_GetPlaceUIConfig(@Path("placeId") Integer placeId);

        @GET("/v1/Places/{placeId}/ExplorerConfig")
        Call<ExploreModel> Place_GetPlaceExplorerConfig(@Path("placeId") Integer placeId, @Query("culture") String culture);

        @GET("/v1/Places/{placeId}/FeaturedItems")
        Call<List<FeaturedItemModel>> Place_GetPlaceExplorerByType(@Path("placeId") Integer placeId, @Query("featureType") FeaturedItemModel.FeaturedItemType featureType);

        @GET("/v1/Places/Groups/WithWaitTime")
        Call<PlaceSearchResponse> GetPlaceListWithWaitTime(@Query("query") String query, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("radius") Integer radius, @Query("page") Integer page, @Query("limit") Integer limit);

        /**
         * Has no leading slash, so Retrofit resolves it against the base URL's path, unlike the
         * root-relative routes; the request model is sent as a query value, not a body.
         */
        @POST("v1/Places/{placeId}/Availability")
        Call<AvailabilityModel> PlaceAvailability_GetPlaceAvailability(@Path("placeId") Integer placeId, @Query("request") AvailabilityQueryModel request);

        /**
         * Sends the request model as the body, and the brand segment of the path is fixed rather
         * than passed as a parameter.
         */
        @POST("/v1/Brand/80/Availability")
        Call<BookingModel> BookingWidgetRoomData(@Body AvailabilityQueryModel request);

        @GET("/v1/countries")
        Call<CountriesModel> Countries_GetCountries();

        /**
         * Radius is a Double here, whereas the other place searches send an Integer.
         */
        @GET("/v2/Users/Me/Places")
        Call<List<PlaceModel>> UserPlace_GetUserStaffPlaces(@Query("query") String query, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("radius") Double radius, @Query("page") Integer page, @Query("limit") Integer limit);

        @GET("/v2/Places/Groups")
        Call<ReachGroupModel> Place_GetPlacesSearchElasticSearch(@Query("parentReachGroupId") Integer reachGroupId, @Query("query") String likeName, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("radius") Integer radius, @Query("brandId") Integer brandId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("usePropertyGroups") Boolean usePropertyGroups);
    }

}
