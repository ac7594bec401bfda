package com.branovia.xigua.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.branovia.xigua.bean.AlbumList;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class AlbumLoadCallback extends StringCallback {
    final AlbumActivity activity;

    AlbumLoadCallback(AlbumActivity activity) {
        this.activity = activity;

    }

    public void setAlbums(String s, Call call, Response response) {
        LogUtils.error(activity.TAG,"s =" +s);
        AlbumList albumList = JsonUtils.fromJson(s, AlbumList.class);
        if (albumList.status.equals("1")) {
            activity.albumList = albumList.data;
            activity.albumAdapter.setNewData(activity.albumList);
        } else {
            ToastUtils.showToast(activity, albumList.msg);
        }
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.setAlbums(body, call, response);
    }
}
