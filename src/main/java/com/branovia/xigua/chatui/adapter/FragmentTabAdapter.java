/*
 * Feeds a ViewPager from a caller-supplied list of fragments, returning the fragment stored at
 * each position.
 */
package com.branovia.xigua.chatui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return fragments != null ? fragments.size() : 0;
    }
}
