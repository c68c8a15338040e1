package com.meiqia.meiqiasdk.imageloader;

/**
 * Stand-in for the Meiqia chat SDK's MQImage (a chat service not available here): takes the image
 * loader the chat screens would use. The stand-in chat screen shows no images, so it is not kept.
 */
public class MQImage {

    public static void setImageLoader(MQImageLoader loader) {
    }
}
