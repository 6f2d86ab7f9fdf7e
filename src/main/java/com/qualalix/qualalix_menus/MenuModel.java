package com.qualalix.qualalix_menus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The menus of a feature: each entry holds one menu's id and data.
 */
public class MenuModel {
    @SerializedName("data")
    public List<DataContainerModel> mData;

    public static class DataContainerModel {
        @SerializedName("id")
        public int mId;
        @SerializedName("data")
        public MenuDataModel mData;
    }

    public static class MenuDataModel {
        @SerializedName("name")
        public ValueModel name;
    }

    /**
     * A value in the language asked for.
     */
    public static class ValueModel {
        @SerializedName("value")
        public String mValue;
    }
}
