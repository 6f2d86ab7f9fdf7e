/*
 * Maps only the nested "place" → "uris" array of a place response into a list of URI entries;
 * every other key in the JSON is ignored.
 */
package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceBookingURLModel {

    @SerializedName("place")
    public PlacesModel placesModel;

    public static class PlacesModel {

        @SerializedName("uris")
        public List<URIModel> URIModelList;

    }

    public static class URIModel {
        @SerializedName("id")
        public int id;

        @SerializedName("type")
        public String type;

        @SerializedName("name")
        public String name;

        @SerializedName("uri")
        public String uri;

        @Override
        public String toString() {
            return "PlaceBookingURLModel{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", uri='" + uri + '\'' +
                    '}';
        }
    }

}
