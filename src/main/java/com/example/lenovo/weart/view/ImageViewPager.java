package com.example.lenovo.weart.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the full-screen picture viewer (BigPicActivity), one image per page.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
