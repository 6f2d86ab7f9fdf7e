/*
 * Holds the card strings that Gson reads from the JSON "cards" array; if the key is absent, the
 * list stays null.
 */
package com.qualalix.qualalix_places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The marketing cards (GET /v1/Images/MarketingCards).
 */
public class MarketingCardListModel {
    @SerializedName("cards")
    public List<String> mCards;
}
