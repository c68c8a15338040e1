package com.meiqia.meiqiasdk.imageloader;

/**
 * Stand-in for the Meiqia chat SDK's MQImage (a chat service not available here): holds the image
 * loader the chat screens would use.
 */
public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
