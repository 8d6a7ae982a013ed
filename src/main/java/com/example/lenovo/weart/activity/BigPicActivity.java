/*
 * Shows a full-screen, swipeable gallery of images, taking the URLs and the starting index from
 * the launching intent. onCreate reads the "imgUrl" list and the "position" extra, then builds an
 * inner PagerAdapter over the list and moves the pager to the starting index. The adapter creates
 * a fresh ImageView for each page and loads its image through GlideHelper. Tapping any page closes
 * the activity.
 */
package com.example.lenovo.weart.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.view.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class BigPicActivity extends AppCompatActivity {
    @BindView(R.id.abp_vp)
    ImageViewPager abpVp;
    private int position;
    private ArrayList<String> imgUrls;
    private ImgVPAdapter imgVPAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the status bar is hidden from the
        // first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_pic);
        ButterKnife.bind(this);
        // When the extra is missing, the gallery opens on the first image (index 0).
        position = getIntent().getIntExtra("position", 0);
        imgUrls = getIntent().getStringArrayListExtra("imgUrl");
        imgVPAdapter = new ImgVPAdapter(imgUrls, this);
        abpVp.setAdapter(imgVPAdapter);
        abpVp.setCurrentItem(position);
    }

    /**
     * Pages are not cached. Each one is created when the pager asks for it and removed from the
     * container when the pager discards it.
     */
    private class ImgVPAdapter extends PagerAdapter {
        private List<String> list;
        private Context context;

        public ImgVPAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            // Every page closes the activity on a tap. This relies on context being the hosting
            // Activity, which is what onCreate passes in.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
            GlideHelper.setImage(list.get(position), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the ImageView itself, so the pager can
            // match keys to views by identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
