package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.bean.TuBean;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  获取投图回调
 */
class LiaotianHeaderCallback extends StringCallback {
    final LiaotianMessageFragement fragment;

    LiaotianHeaderCallback( LiaotianMessageFragement liaotianMessageFragement) {
        this.fragment = liaotianMessageFragement;
    }

    /**
     * Fills the header object, then redraws only row 0, which is the header row.
     */
    public void handleHeaderResponse(String json, Call call, Response response) {
        TuBean tuBean = new Gson().fromJson(json, TuBean.class);
        // Any status other than 1 leaves the header unchanged and triggers no redraw.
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
