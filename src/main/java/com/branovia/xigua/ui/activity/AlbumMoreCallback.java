package com.branovia.xigua.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.branovia.xigua.bean.AlbumList;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class AlbumMoreCallback extends StringCallback {
    final AlbumActivity activity;

    AlbumMoreCallback(AlbumActivity activity) {
        this.activity = activity;

    }

    public void finishLoading(String s, Exception e) {

        super.onAfter(s, e);
        activity.loadingDialog.dismiss();
    }

    public void appendAlbums(String s, Call call, Response response) {

        LogUtils.error(activity.TAG,s);
        AlbumList albumList = JsonUtils.fromJson(s, AlbumList.class);
        if (albumList.status.equals("1")) {
            activity.albumList.addAll(albumList.data);
            activity.albumAdapter.notifyDataSetChanged();
            activity.albumChanged = true;
        } else {
            ToastUtils.showToast(activity, albumList.msg);
        }
    }

    @Override
    public void onAfter(String body, Exception e) {
        this.finishLoading(body, e);
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.appendAlbums(body, call, response);
    }

}
