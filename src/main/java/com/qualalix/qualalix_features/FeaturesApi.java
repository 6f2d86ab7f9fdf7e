package com.qualalix.qualalix_features;

import com.qualalix.core_sdk.AttachmentModel;
import com.qualalix.core_sdk.EndpointValidator;

import java.util.List;

import retrofit2.Call;

/**
 * Static entry points of the features service; each returns an unexecuted Call.
 */
public class FeaturesApi {
    public static class Place_Amenities {
        /**
         * One feature of a place.
         *
         * @param id      Feature Id
         * @param placeId Place Id
         * @param culture Language to return data in [optional]
         */
        public static Call<FeatureModel> PlaceAmenity_Get(Integer id, Integer placeId, String culture) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("id", id),
                    new EndpointValidator.ValidationPair("placeId", placeId));

            return RetrofitUtility.GetService().PlaceAmenity_Get(id, placeId, culture);
        }

        /**
         * The attachments of a feature of a place.
         */
        public static Call<List<AttachmentModel>> AmenityBlob_Query(Integer placeId, Integer id) {
            EndpointValidator.ValidateNonNulls(
                    new EndpointValidator.ValidationPair("placeId", placeId),
                    new EndpointValidator.ValidationPair("id", id));

            return RetrofitUtility.GetService().AmenityBlob_Query(placeId, id);
        }

        /**
         * The attachments at the feature's Attachments url.
         */
        public static Call<List<AttachmentModel>> AmenityBlob_Query(String url) {
            return RetrofitUtility.GetService().AmenityBlob_Query(url);
        }

        /**
         * The child features at the feature's ChildFeatures url.
         */
        public static Call<List<FeatureModel>> GetChildFeatures(String url) {
            return RetrofitUtility.GetService().GetChildFeatures(url);
        }
    }
}
