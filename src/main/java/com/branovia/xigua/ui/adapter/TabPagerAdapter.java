/*
 * Feeds a ViewPager from two parallel lists: position i yields fragments.get(i) as the page and
 * titles.get(i) as its tab title. The page count comes from fragments alone, so titles needs at
 * least as many entries.
 */
package com.branovia.xigua.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm,List<String> titles,List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
