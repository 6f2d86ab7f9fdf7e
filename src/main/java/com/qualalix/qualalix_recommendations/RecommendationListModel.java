package com.qualalix.qualalix_recommendations;

/**
 * A list of recommendations under a name and an image.
 */
public class RecommendationListModel {
    public String mName;
    public RecommendationImageModel mImage;

    public static class RecommendationImageModel {
        public String mPath;
    }
}
