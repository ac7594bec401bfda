package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.TongzhiBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class NotificationListCallback extends StringCallback {
    final TongzhiFragement fragment;

    NotificationListCallback( TongzhiFragement tongzhiFragement) {
        this.fragment = tongzhiFragement;
    }


    /**
     * cacheLoaded lets cached data fill the list only once. A later cache hit does not redraw over
     * loaded rows.
     */
    public void handleCacheSuccess(String json, Call call) {
        super.onCacheSuccess(json, call);
        if (!this.fragment.cacheLoaded) {
            handleListResponse(json, call, null);
            this.fragment.cacheLoaded = true;
        }
    }

    public void handleListResponse(String json, Call call, Response response) {
        // Spinner and loading flag are cleared first, so they reset whatever status comes back.
        if (this.fragment.mSwipeLayout != null) {
            this.fragment.mSwipeLayout.setRefreshing(false);
        }
        this.fragment.isLoading = false;
        Gson parser = new Gson();
        TongzhiBean tongzhiBean = parser.fromJson(json, TongzhiBean.class);
        LogUtils.info(this.fragment.tag, "data=" + tongzhiBean.getData() + "msg=" + tongzhiBean.getMsg());
        if (tongzhiBean.getStatus() == 1) {
            // There is no paging here. Every success replaces the whole list: it is cleared, one
            // blank header entry is added, then the items.
            this.fragment.dataList.clear();
            this.fragment.dataList.add(new TongzhiBean.DataBean());
            this.fragment.dataList.addAll(tongzhiBean.getData());
            if (this.fragment.dataList.size() == 1) {
                ToastUtils.showToast(this.fragment.getActivity(), "没有数据");
            }
            this.fragment.adapter.notifyDataSetChanged();
            return;
        }
        // Only status -1 shows the server message. Other statuses keep the current list.
        if (tongzhiBean.getStatus() == -1) {
            ToastUtils.showToast(this.fragment.getActivity(), tongzhiBean.getMsg());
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
        super.onError(call, response, e);
        // Clears the same flags as the success path so another refresh can start.
        if (this.fragment.mSwipeLayout != null) {
            this.fragment.mSwipeLayout.setRefreshing(false);
        }
        this.fragment.isLoading = false;
        ToastUtils.showToast(this.fragment.getActivity(), "网络有问题，请稍后重试！");
    }
}
