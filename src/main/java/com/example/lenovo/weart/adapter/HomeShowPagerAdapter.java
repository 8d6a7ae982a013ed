/*
 * Supplies HomeShowFragment pages to a ViewPager from a list handed in by the caller. Because
 * getItemPosition always returns POSITION_NONE, every page is dropped and rebuilt from the list
 * whenever the owner calls notifyDataSetChanged.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.lenovo.weart.fragment.HomeShowFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeShowPagerAdapter extends FragmentStatePagerAdapter{
    /**
     * The constructor that takes a list replaces this empty default. The page count and the pages
     * both come from whichever list is held.
     */
    private List<HomeShowFragment> mList = new ArrayList<>();
    private Context mContext;
    public HomeShowPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance already stored at this index instead of creating a new
        // one.
        return mList.get(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no page kept its place, so each page is destroyed and
        // asked for again after a data change.
        return POSITION_NONE;
    }
    public HomeShowPagerAdapter(List<HomeShowFragment> mList, Context mContext, FragmentManager fm){
        this(fm);
        this.mList=mList;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        return mList.size();
    }
}
