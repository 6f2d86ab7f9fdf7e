package com.qualalix.qualalix_features;

import com.qualalix.core_sdk.AttachmentModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Features-specific subclass that keeps one lazily built FeaturesService on top of the core Create().
 */
public class RetrofitUtility extends com.qualalix.core_sdk.utilities.RetrofitUtility {
    private static FeaturesService sFeaturesService;

    private static RetrofitServiceResetter sServiceResetter = new RetrofitServiceResetter() {
        @Override
        public void Reset() {
            sFeaturesService = null;
        }
    };

    public static synchronized FeaturesService GetService() {
        if (sFeaturesService == null) {
            sFeaturesService = RetrofitUtility.Create(FeaturesService.class, sServiceResetter);
        }
        return sFeaturesService;
    }

    public interface FeaturesService {
        @GET("/v1/Places/{placeId}/Amenities/{id}")
        Call<FeatureModel> PlaceAmenity_Get(@Path("id") Integer id, @Path("placeId") Integer placeId, @Query("culture") String culture);

        @GET("/v1/Places/{placeId}/Amenities/{id}/Blobs")
        Call<List<AttachmentModel>> AmenityBlob_Query(@Path("placeId") Integer placeId, @Path("id") Integer id);

        /**
         * The url is one the feature gives (RestUrlModel.mUri); a path is taken from the API's host.
         */
        @GET
        Call<List<AttachmentModel>> AmenityBlob_Query(@Url String url);

        @GET
        Call<List<FeatureModel>> GetChildFeatures(@Url String url);
    }
}
