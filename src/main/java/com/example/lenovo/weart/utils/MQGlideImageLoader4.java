/*
 * Adapts the chat library's image loader interface to Glide, loading each path it is asked for
 * straight into the given view.
 */
package com.example.lenovo.weart.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * Draws the chat screen's images with Glide 4.
 */
public class MQGlideImageLoader4 implements MQImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }
}
