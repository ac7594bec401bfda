/*
 * Chat tab container: a TabLayout over a ViewPager with two child pages, a message list and a
 * notification list. initTabs runs in onActivityCreated, after onCreateView has bound the views,
 * and builds the pages with the child fragment manager. The lazy loadData hook is empty here;
 * LiaotianMessageFragement loads its own data.
 */
package com.branovia.xigua.ui.fragement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.adapter.TabPagerAdapter;
import com.branovia.xigua.ui.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class LiaoTianFragement extends BaseLazyFragment {


    private String TAG="LiaoTianFragement";
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private View rootView;

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.fragment_liaotian,container,false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    private void initTabs(){

        List<String> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added in the same order: index 0 is messages and index 1 is
        // notifications.
        tabTitles.add(getString(R.string.liaotian));
        tabTitles.add(getString(R.string.tongzhi));
        //通过tab标题个数生成不同的tab
        for (int i = 0; i < tabTitles.size(); i++) {
            tabs.addTab(tabs.newTab().setText(tabTitles.get(i)));
        }

        //普通消息
        LiaotianMessageFragement messageFragement=new LiaotianMessageFragement();

        //通知
        TongzhiFragement tongzhiFragement=new TongzhiFragement();

        fragments.add(messageFragement);
        fragments.add(tongzhiFragement);

        // getChildFragmentManager makes the pages children of this fragment, so their lifecycle
        // follows this fragment rather than the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),tabTitles,fragments);
        // With two titles the limit is 1, so both pages are kept alive and keep their state when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size()-1);
        viewPager.setAdapter(adapter);//给ViewPager添加适配器

        tabs.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
    }

}
