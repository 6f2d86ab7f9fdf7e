package com.qualalix.qualalix_useraccounts;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account.
 */
public class UserAccountModel {
    @SerializedName("ids")
    public IdsModel mIds;

    public static class IdsModel {
        @SerializedName("id")
        public int mId;
    }
}
