package com.qualalix.qualalix_places;

import com.qualalix.core_sdk.DateTime;
import com.qualalix.core_sdk.EndpointValidator;
import com.qualalix.core_sdk.utilities.LocaleUtility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Static entry points that check required arguments and pass them to the cached PlacesService.
 * Each returns an unexecuted Call, so the caller chooses execute() or enqueue().
 */
public class PlacesApi {

    public static class Hotel_Transportation {

        /**
         * Sent as a query value through Retrofit's default string conversion, which gives the
         * constant name such as "Cab".
         */
        public enum TransportationType {
            Cab,
            Limo,
            Shuttle,
            Valet
        }

        /**
         * Create a booking for transportation request including Cab, Shuttle, Limo and Valet.
         *
         * @param placeId        Place Id
         * @param requestedTime  Requested Time
         * @param type           TransportationType
         * @param additionalNotes   Additional additionalNotes [optional]
         * @param culture        Language to return data in [optional]
         * @return Call<ResponseBody>
         */
        public static Call<ResponseBody> HotelTransportation_PostHotelTransportation(Integer placeId, Long requestedTime, TransportationType type, String additionalNotes, String culture) {
            // Required values are checked before the Call is built, because a null @Path value
            // makes Retrofit throw IllegalArgumentException. type, additionalNotes and culture may
            // be null, and Retrofit leaves null query parameters out of the URL.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId),
                    new EndpointValidator.ValidationPair("requestedTime", requestedTime));

            return RetrofitUtility.GetService().HotelTransportation_PostHotelTransportation(placeId, requestedTime, type, additionalNotes, culture);
        }

        /**
         * Create a booking for valet request.
         *
         * @param placeId         Place Id
         * @param requestedTime   Requested Time
         * @param ticket          Ticket
         * @param who             Who
         * @param additionalNotes    Notes [optional]
         * @param culture         Language to return data in [optional]
         * @return Call<ResponseBody>
         */
        public static Call<ResponseBody> HotelTransportation_PostValetTransportation(Integer placeId, Integer requestedTime, String ticket, String who, String additionalNotes, String culture) {
            // Here requestedTime is an Integer and is checked under the label "minutes". who,
            // additionalNotes and culture are optional and are omitted from the URL when null.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId),
                    new EndpointValidator.ValidationPair("minutes", requestedTime),
                    new EndpointValidator.ValidationPair("ticket", ticket));

            return RetrofitUtility.GetService().HotelTransportation_PostValetTransportation(placeId, requestedTime, ticket, who, additionalNotes, culture);
        }
    }

    public static class Places {

        /**
         * Get the Property Info
         *
         * @param placeId Place Id
         * @return Call<PlaceModel>
         */
        public static Call<PlaceModel> PlaceInfo_GetPropertyInfo(Integer placeId) {
            // Without a culture argument, the language from LocaleUtility is sent.
            return PlaceInfo_GetPropertyInfo(placeId, LocaleUtility.GetLanguage());
        }

        /**
         * Get the Property Info
         *
         * @param placeId  Place Id
         * @param culture Locale
         * @return Call<PlaceModel>
         */
        public static Call<PlaceModel> PlaceInfo_GetPropertyInfo(Integer placeId, String culture) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().PlaceInfo_GetPropertyInfo(placeId, culture);
        }

        /**
         * Find a specific place
         *
         * @param placeId Place Id
         * @return Call<PlaceModel>
         */
        public static Call<PlaceModel> Place_GetPlace(Integer placeId) {
            // Without a culture argument, the language from LocaleUtility is sent.
            return Place_GetPlace(placeId, LocaleUtility.GetLanguage());
        }

        /**
         * Get booking Url
         *
         * @param placeId Place Id
         * @return Call<PlaceBookingURLModel>
         */

        public static Call<PlaceBookingURLModel> getPlaceBookingURL(Integer placeId) {
            // Same endpoint as Place_GetPlace but without culture. The response is parsed into
            // PlaceBookingURLModel, so only the place's uris are kept.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().getPlaceBookingURL(placeId);
        }

        /**
         * Find a specific place
         *
         * @param placeId        Place Id
         * @param culture        Language to return data in [optional]
         * @return Call<PlaceModel>
         */
        public static Call<PlaceModel> Place_GetPlace(Integer placeId, String culture) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().Place_GetPlace(placeId, culture);
        }

        /**
         * Get the TopSail result for this place
         *
         * @param placeId           Place Id
         * @param culture           Language to return data in
         * @param checkIn           Check In
         * @param checkOut          Check Out
         * @param adults            Number of Adults
         * @param children          Number of Children [optional]
         * @param rooms             Number of Rooms [optional]
         * @param bed               Bed [optional]
         * @param nonSmoking        Non Smoking [optional]
         * @param promo             Promo [optional]
         * @param group             Group [optional]
         * @param rate              Rate [optional]
         * @param packageId         Package Id [optional]
         * @return Call<String>
         */
        public static Call<String> PlaceIntegration_GetTopSail(Integer placeId, String culture, DateTime checkIn, DateTime checkOut, Integer adults, Integer children, Integer rooms, String bed, Boolean nonSmoking, String promo, String group, String rate, Integer packageId) {
            // Unlike the other place lookups, culture is required here, along with the stay dates
            // and the adult count. The remaining filters are left out of the query when null.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId),
                    new EndpointValidator.ValidationPair("culture", culture),
                    new EndpointValidator.ValidationPair("checkIn", checkIn),
                    new EndpointValidator.ValidationPair("checkOut", checkOut),
                    new EndpointValidator.ValidationPair("adults", adults));

            return RetrofitUtility.GetService().PlaceIntegration_GetTopSail(placeId, culture, checkIn, checkOut, adults, children, rooms, bed, nonSmoking, promo, group, rate, packageId);
        }

        /**
         * View Configuration for Place Details
         *
         * @param placeId Place Id
         * @return Call<PlaceModel>
         */
        public static Call<PlaceModel> Place_GetPlaceUIConfig(Integer placeId) {
            // No culture is sent for the UI config.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().Place_GetPlaceUIConfig(placeId);
        }

        /**
         * Finds the explorer config for a place
         *
         * @param placeId Place ID
         * @return Call<ExploreModel>
         */
        public static Call<ExploreModel> Place_GetPlaceExplorerConfig(Integer placeId) {
            return Place_GetPlaceExplorerConfig(placeId, LocaleUtility.GetLanguage());
        }

        /**
         * Finds the explorer config for a place
         *
         * @param placeId Place ID
         * @param culture Language to return data in [optional]
         * @return Call<ExploreModel>
         */
        public static Call<ExploreModel> Place_GetPlaceExplorerConfig(Integer placeId, String culture) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().Place_GetPlaceExplorerConfig(placeId, culture);
        }

        /**
         * Finds the featured items of the given type for a place
         *
         * @param placeId     Place ID
         * @param featureType Feature type filter
         * @return Call<List<FeaturedItemModel>>
         */
        public static Call<List<FeaturedItemModel>> Place_GetPlaceExplorerByType(Integer placeId, FeaturedItemModel.FeaturedItemType featureType) {
            // featureType is not validated. A null type sends no featureType parameter.
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().Place_GetPlaceExplorerByType(placeId, featureType);
        }

        /**
         * Finds places by latitude and longitude
         *
         * @param locationQuery Location Search Query [optional]
         * @param latitude      Latitude [optional]
         * @param longitude     Longitude [optional]
         * @param radius        Radius [optional]
         * @param page          Page [optional]
         * @param limit         Limit [optional]
         * @return Call<PlaceSearchResponse>
         */
        public static Call<PlaceSearchResponse> Place_GetPlaceListWithWaitTime(String locationQuery, Double latitude, Double longitude, Integer radius, Integer page, Integer limit) {
            // No argument is validated, and any null one is omitted from the query. radius is an
            // Integer here.
            return RetrofitUtility.GetService().GetPlaceListWithWaitTime(locationQuery, latitude, longitude, radius, page, limit);
        }

        /**
         * Get the Country List
         *
         * @return Call<CountriesModel>
         */
        public static Call<CountriesModel> Countries_GetCountries() {
            return RetrofitUtility.GetService().Countries_GetCountries();
        }

        /**
         * Return the places assigned to this staff member
         *
         * @param searchString Search String [optional]
         * @param latitude     Latitude [optional]
         * @param longitude    Longitude [optional]
         * @param radius       Radius [optional]
         * @param page         Page [optional]
         * @param limit        Limit [optional]
         * @return Call<List < PlaceModel>>
         */
        public static Call<List<PlaceModel>> UserPlace_GetUserStaffPlaces(String searchString, Double latitude, Double longitude, Double radius, Integer page, Integer limit) {
            // All filters are optional, and null ones are omitted. radius is a Double here but an
            // Integer in the other searches.
            return RetrofitUtility.GetService().UserPlace_GetUserStaffPlaces(searchString, latitude, longitude, radius, page, limit);
        }

        /**
         * Finds places by query
         *
         * @param reachGroupId          Parent reach group ID [optional]
         * @param likeName              Search query [optional]
         * @param latitude              Latitude of current user [optional]
         * @param longitude             Longitude of current user [optional]
         * @param radius                Radius [optional]
         * @param brandId               Brand ID [optional]
         * @param page                  Page [optional]
         * @param limit                 Limit, at most 10000 [optional]
         * @param usePropertyGroups     Use Property Groups [optional]
         * @return Call<ReachGroupModel>
         * @throws IllegalArgumentException if limit > 10000
         */
        public static Call<ReachGroupModel> Place_GetPlacesSearchElasticSearch(Integer reachGroupId, String likeName, Double latitude, Double longitude, Integer radius, Integer brandId, Integer page, Integer limit, Boolean usePropertyGroups) throws IllegalArgumentException {
            // Only an explicit limit is checked. Null passes and is omitted from the query; 10000
            // is accepted, while 10001 throws before any Call exists.
            if (limit != null && limit > 10000) {
                throw new IllegalArgumentException("\"limit\" should be <= 10000");
            }

            return RetrofitUtility.GetService().Place_GetPlacesSearchElasticSearch(reachGroupId, likeName, latitude, longitude, radius, brandId, page, limit, usePropertyGroups);
        }

        /**
         * Find availability of room types on a property
         *
         * @param placeId   Place Id
         * @param roomsRequestQueryModel Availability Request Model
         * @return Call<AvailabilityModel>
         */
        public static Call<AvailabilityModel> PlaceAvailability_GetPlaceAvailability(Integer placeId, AvailabilityQueryModel roomsRequestQueryModel) {
            // placeId is not validated here. If it is null, Retrofit rejects the @Path value when
            // this Call is created.
            return RetrofitUtility.GetService().PlaceAvailability_GetPlaceAvailability(placeId, roomsRequestQueryModel);
        }

        /**
         * Checks which rooms are available for the given criteria, for use with the booking widget.
         *
         * @param request Request to get rooms
         * @return Call<BookingModel>
         */

        public static Call<BookingModel> BookingWidgetRoomData(AvailabilityQueryModel request) {
            // The request is passed through as the body without any checks.
            return RetrofitUtility.GetService().BookingWidgetRoomData(request);
        }

    }


}
