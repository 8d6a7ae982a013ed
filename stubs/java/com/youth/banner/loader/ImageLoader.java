// Stand-in for the Banner library's image loader: the base type that fills a banner page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills the ImageView of one banner page from one entry of the list given to Banner.setImages.
 */
public abstract class ImageLoader {

    /**
     * @param path the entry of the banner's image list, e.g. a URL string or a drawable id
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
