package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.HuihuaBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 对于对话
 */
class LiaotianListCallback extends StringCallback {
    /**
     * Shared by cache and network paths. Both end in handleListResponse, so list state and loading
     * flags are reset the same way.
     */
    final LiaotianMessageFragement fragment;

    LiaotianListCallback( LiaotianMessageFragement liaotianMessageFragement) {
        this.fragment = liaotianMessageFragement;
    }


    /**
     * cacheLoaded lets cached data fill the list only once. A later cache hit cannot redraw over
     * rows already loaded.
     */
    public void handleCacheSuccess(String json, Call call) {
        super.onCacheSuccess(json, call);
        if (!this.fragment.cacheLoaded) {
            handleListResponse(json, call, null);
            this.fragment.cacheLoaded = true;
        }
    }

    public void handleListResponse(String json, Call call, Response response) {
        LogUtils.info(this.fragment.tag, "page------" + this.fragment.page);
        LogUtils.info(this.fragment.tag, "s------" + json);
        // The loading flag and spinner are cleared before parsing, so they reset whatever status
        // comes back.
        this.fragment.isLoading = false;
        if (this.fragment.mSwipeLayout != null) {
            this.fragment.mSwipeLayout.setRefreshing(false);
        }
        Gson parser = new Gson();
        HuihuaBean huihuaBean = parser.fromJson(json, HuihuaBean.class);
        LogUtils.info(this.fragment.tag, "data=" + huihuaBean.getData() + "msg=" + huihuaBean.getMsg());
        if (huihuaBean.getStatus() == 1) {

            if (this.fragment.page == 1) {//下载的是第一页数据，先清除后添加
                this.fragment.dataList.clear();
                //添加投图
                this.fragment.dataList.add(new HuihuaBean.DataBean());

            }

            this.fragment.dataList.addAll(huihuaBean.getData());
            if (this.fragment.dataList.size() == 1) {
                ToastUtils.showToast(this.fragment.getActivity(), "用户没有数据");
            }
            // Example for the load-more branch: 10 rows held, 5 arrive, size becomes 15, and
            // five insertions are reported from index 10.
            if (this.fragment.page ==1) {
                // The count includes the blank header entry. Below 6 means the first page brought
                // at most 5 items.
                if (this.fragment.dataList.size() < 6) {
                    this.fragment.noMoreData = true;
                }
                this.fragment.adapter.notifyDataSetChanged();//如果是第一页或者是刷新
            } else {
                this.fragment.adapter.notifyItemRangeInserted(this.fragment.dataList.size() - huihuaBean.getData().size(), huihuaBean.getData().size());//如果是加载更多,添加集合大小-新增余的大小
            }
            return;
        }
        // Only status -1 shows the server message. Any other status leaves the list as it was.
        if (huihuaBean.getStatus() == -1) {
            ToastUtils.showToast(this.fragment.getActivity(), huihuaBean.getMsg());
        }
    }

    @Override
    public void onCacheSuccess(String json, Call call) {
        handleCacheSuccess(json, call);
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        handleListResponse(json, call, response);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Resets the same flags as the success path, and steps back from a page that did not
        // load, so a later refresh or load-more can start again.
        super.onError(call, response, e);
        this.fragment.isLoading = false;
        if (this.fragment.page > 1) {
            this.fragment.page--;
        }
        if (this.fragment.mSwipeLayout != null) {
            this.fragment.mSwipeLayout.setRefreshing(false);
        }
        ToastUtils.showToast(this.fragment.getActivity(), "网络有问题，请稍后重试！");
    }
}
