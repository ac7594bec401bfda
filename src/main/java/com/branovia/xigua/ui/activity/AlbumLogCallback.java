package com.branovia.xigua.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.branovia.xigua.util.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

class AlbumLogCallback extends StringCallback {
    final AlbumActivity activity;

    AlbumLogCallback(AlbumActivity activity) {
        this.activity = activity;

    }

    public void logResponse(String s, Call call, Response response) {
        LogUtils.error(activity.TAG,"s=" +s);

    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.logResponse(body, call, response);
    }
}
