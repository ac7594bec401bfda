/*
 * Holds back loadData until the fragment is both visible to the user and past onActivityCreated,
 * then runs it once per instance. Either event can come first, because a ViewPager may set the
 * hint before creation, so each event retries.
 */
package com.branovia.xigua.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean loaded;
    private boolean created;

    /**
     * 加载数据
     */
    public abstract void loadData();

    private void tryLoadData() {
        if (getUserVisibleHint() && created && !loaded) {
            loadData();
            // loaded is never cleared here, so showing the page again does not reload.
            loaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }
}
