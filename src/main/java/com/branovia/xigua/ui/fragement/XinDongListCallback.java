package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.YuanfenBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 加载数据并填充卡片集合
 */
class XinDongListCallback extends StringCallback {
    final XinDongFragement fragment;

    XinDongListCallback( XinDongFragement xinDongFragement) {
        this.fragment = xinDongFragement;
    }

    public void handleListResponse(String json, Call call, Response response) {
        LogUtils.info(this.fragment.tag, "s------1");
        LogUtils.info(this.fragment.tag, "s------" + json);
        // isLoading is cleared before parsing so a later load can start whatever status arrives.
        this.fragment.isLoading = false;
        Gson parser = new Gson();
        YuanfenBean yuanfenBean = parser.fromJson(json, YuanfenBean.class);
        LogUtils.info(this.fragment.tag, "data=" + yuanfenBean.getData() + "msg=" + yuanfenBean.getMsg());
        if (yuanfenBean.getStatus() == 1) {
            // Cards are appended, never cleared, so earlier indices and the stored position stay
            // valid.
            this.fragment.cardList.addAll(yuanfenBean.getData());
            if (this.fragment.cardList.size() == 0) {
                ToastUtils.showToast(this.fragment.getActivity(), "没有用户数据");
            }
            if (this.fragment.slidePanel != null) {
                this.fragment.slidePanel.notifyDataChanged();
            }
            return;
        }
        // Only status -1 shows the server message. Other statuses add no cards.
        if (yuanfenBean.getStatus() == -1) {
            ToastUtils.showToast(this.fragment.getActivity(), yuanfenBean.getMsg());
        }
    }


    @Override
    public void onSuccess(String json, Call call, Response response) {
        handleListResponse(json, call, response);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Clears the loading flag so the next near-end card can request again.
        this.fragment.isLoading = false;
        ToastUtils.showToast(this.fragment.getActivity(), "网络有问题，请稍后重试！");
    }
}
