package com.example.lenovo.weart.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.lenovo.weart.R;

/**
 * Loads an image (a URL or a local file path) into an ImageView with Glide. Loads go through the
 * application context, so an answer that arrives after its screen closed does not fail.
 */
public class GlideHelper {

    public static void setImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .into(imageView);
    }

    /**
     * Shows the default background while loading and when there is no image.
     */
    public static void setDefaultBg(String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_bg).error(R.drawable.default_bg))
                .into(imageView);
    }

    /**
     * Shows the default avatar while loading and when there is no image. No cross-fade, because a
     * round image view cannot draw one.
     */
    public static void setDefaultAvatorImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_avator).error(R.drawable.default_avator).dontAnimate())
                .into(imageView);
    }
}
