/*
 * Builds the main screen: five page fragments go into one ViewPager behind a TabLayout, and all
 * pages are kept alive so switching tabs never rebuilds one.
 */
package com.branovia.xigua;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.branovia.xigua.ui.adapter.TabPagerAdapter;
import com.branovia.xigua.ui.base.BaseActivity;
import com.branovia.xigua.ui.fragement.FaXianFragement;
import com.branovia.xigua.ui.fragement.LiaoTianFragement;
import com.branovia.xigua.ui.fragement.MineFragement;
import com.branovia.xigua.ui.fragement.XinDongFragement;
import com.branovia.xigua.ui.fragement.YuanfenFragement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页：缘分、心动、发现、聊天、我的
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleBarVisible(false);
        // Titles and fragments are paired by index, so an entry added or moved in one list must be
        // added or moved at the same position in the other.
        List<String> titles = Arrays.asList("缘分", "心动", "发现", "聊天", "我的");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new YuanfenFragement());
        fragments.add(new XinDongFragement());
        fragments.add(new FaXianFragement());
        fragments.add(new LiaoTianFragement());
        fragments.add(new MineFragement());
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        //五个页面都保留，我的页在启动时就加载用户
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The adapter must be set before setupWithViewPager runs, since the tabs are created from
        // the adapter's page titles.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);
    }
}
