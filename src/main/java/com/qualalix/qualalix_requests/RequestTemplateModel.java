package com.qualalix.qualalix_requests;

/**
 * A template from which a guest request is made. Only its image type is used here.
 */
public class RequestTemplateModel {
    /**
     * An image of a template or feature; the binding classes only pass it along.
     */
    public static class ImageModel {
    }
}
