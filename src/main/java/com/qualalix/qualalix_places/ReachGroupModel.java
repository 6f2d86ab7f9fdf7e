package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

/**
 * A group of places (GET /v2/Places/Groups); its label is shown in the search list.
 */
public class ReachGroupModel implements LocationSearchViewHolderData {
    @SerializedName("label")
    public String mLabel;
}
