package com.qualalix.qualalix_features;

import com.qualalix.qualalix_requests.RequestTemplateModel;

import java.util.List;

/**
 * A feature (amenity) of a place: its name and images.
 */
public class FeatureModel {
    public String mName;
    public List<RequestTemplateModel.ImageModel> mImages;
}
