package com.qualalix.qualalix_recommendations;

import java.util.List;

/**
 * A place nearby that the property recommends: its name, images, tags and distance in miles.
 */
public class RecommendationModel {
    public String mName;
    public List<String> mImageUrls;
    public List<String> mTags;
    public float mDistanceFromPropertyMi;
}
