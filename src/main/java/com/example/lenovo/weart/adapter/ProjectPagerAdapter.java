/*
 * Feeds a ViewPager from a caller-supplied list of project fragments, saving and restoring
 * fragment state as pages leave and return. Each position returns the fragment already held at
 * that index in the list. Reporting every page as changed makes notifyDataSetChanged rebuild all
 * pages after the list changes.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.lenovo.weart.fragment.ProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectPagerAdapter extends FragmentStatePagerAdapter {


    private List<ProjectFragment> mList = new ArrayList<>();
    private Context mContext;

    public ProjectPagerAdapter(FragmentManager fm) {
        super(fm);

    }
    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance, so each fragment must appear in the list once.
        return mList.get(position);
    }


    /**
     * Keeps the caller's list reference, so later edits to that list show after
     * notifyDataSetChanged.
     */
    public ProjectPagerAdapter(List<ProjectFragment> mList, Context mContext, FragmentManager fm) {
        this(fm);
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;  //不能复用，重新生成，所以notifyDataSetChanged();才有用
    }



}
