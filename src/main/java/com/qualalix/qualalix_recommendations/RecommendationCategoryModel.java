package com.qualalix.qualalix_recommendations;

/**
 * A category of recommendations.
 */
public class RecommendationCategoryModel {
    public String mName;
}
