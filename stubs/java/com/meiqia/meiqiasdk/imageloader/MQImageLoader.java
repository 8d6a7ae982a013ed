// Stand-in for the Meiqia chat SDK's image loader: the type that draws the chat screen's images.
package com.meiqia.meiqiasdk.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws one image, named by its path or URL, into an ImageView of the chat screen.
 */
public interface MQImageLoader {

    void displayImage(Context context, ImageView imageView, String path);
}
