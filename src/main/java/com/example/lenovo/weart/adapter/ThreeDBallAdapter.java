/*
 * Supplies artists' attention entries to a 3D tag-cloud view, one inflated view per entry showing
 * a nickname and an avatar loaded with Glide. The cloud asks for a count, a view and a popularity
 * weight per position. Theme color changes are ignored, and the list passed to the constructor is
 * used directly.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtistDetailBean;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThreeDBallAdapter extends TagsAdapter {

    private List<ArtistDetailBean.AttentionBean> mList = new ArrayList<>();

    /**
     * Clearing the freshly created empty list has no effect on caller data, because the reference
     * is replaced right after.
     */
    public ThreeDBallAdapter(List<ArtistDetailBean.AttentionBean> list) {
        this.mList.clear();
        mList = list;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }

    @Override
    public int getPopularity(int position) {
        // Weights cycle through 0..6 by index, so position 9 gets 2 and position 14 gets 0.
        return position % 7;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        // A new view is inflated on every call, with no reuse.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ball_layout, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.item_ball_tv);
        ImageView iv = (ImageView) view.findViewById(R.id.item_ball_iv);
        // A null or empty nickname shows as an empty string.
        tv.setText(TextUtils.isEmpty(mList.get(position).getNickname())?"":mList.get(position).getNickname());
        Glide.with(context).load(mList.get(position).getHead()).into(iv);

        return view;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }
}
