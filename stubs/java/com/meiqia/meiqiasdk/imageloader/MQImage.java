// Stand-in for the Meiqia chat SDK's image settings: keeps the image loader the app hands it.
package com.meiqia.meiqiasdk.imageloader;

/**
 * Holds the image loader for the chat screen. The stand-in chat screen shows no images, so the
 * loader is kept and not used.
 */
public class MQImage {
    private static MQImageLoader imageLoader;

    private MQImage() {
    }

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
