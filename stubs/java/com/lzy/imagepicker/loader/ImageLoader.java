// Stand-in for the image picker's image loader: the type the picker's screens draw thumbnails with.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Draws one image, named by its path, into an ImageView of a picker screen.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView);
}
