/*
 * Pages through a list of image URLs in a ViewPager. Each page is a new ImageView created when the
 * page is needed and removed again when it is destroyed. The list must not be null, because
 * getCount reads its size.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

public class ImgVPAdapter extends PagerAdapter{

    private List<String> list;
    private Context context;   //上下文

    public ImgVPAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches only its
        // own view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for each instantiated page. Nothing is reused between pages.
        ImageView view = new ImageView(context);         //创建图片控件
        GlideHelper.setImage(list.get(position), view);//加载图片地址
        container.addView(view);						 //添加图片
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem, so the container holds only the pages the
        // ViewPager keeps alive.
        container.removeView((View) object);
    }
}
