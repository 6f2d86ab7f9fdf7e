package com.qualalix.core_sdk;

/**
 * The server's images: how an image is scaled to its view.
 */
public class ImagesApi {
    public enum ImageMode {
        ZOOM,
        UNIFORM
    }
}
