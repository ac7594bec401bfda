package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.TuBean;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

class NotificationHeaderCallback extends StringCallback {
    final TongzhiFragement fragment;

    NotificationHeaderCallback( TongzhiFragement tongzhiFragement) {
        this.fragment = tongzhiFragement;
    }

    /**
     * Fills the header object and redraws only row 0, the header row.
     */
    public void handleHeaderResponse(String json, Call call, Response response) {
        TuBean tuBean = new Gson().fromJson(json, TuBean.class);
        // Any status other than 1 leaves the header unchanged with no redraw.
        if (tuBean.getStatus() == 1) {
            this.fragment.header.setImg(tuBean.getData().getImg());
            this.fragment.header.setDiscription(tuBean.getData().getDiscription());
            this.fragment.adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        handleHeaderResponse(json, call, response);
    }
}
