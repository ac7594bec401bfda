package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.R;
import com.branovia.xigua.bean.AlbumList;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.LogUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class MineAlbumCallback extends StringCallback {
    final MineFragement fragment;

    MineAlbumCallback( MineFragement mineFragement) {
        this.fragment = mineFragement;
    }

    public void handleAlbumResponse(String json, Call call, Response response) {
        AlbumList albumList = JsonUtils.fromJson(json, AlbumList.class);
        // Status is a string here, so it is compared with "1". Other statuses leave the album
        // adapter untouched.
        if (albumList.status.equals("1")) {
            if (albumList.data.size() > 0) {
                this.fragment.adapter.setNewData(albumList.data);
                LogUtils.error(this.fragment.tag, "albumList.data.size()" + albumList.data.size());
                return;
            }
            // An empty list shows the placeholder layout in rclAlbum. The adapter data is not
            // replaced.
            this.fragment.adapter.setEmptyView(R.layout.empty_img, this.fragment.rclAlbum);
            LogUtils.error(this.fragment.tag, "setEmptyView");
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        handleAlbumResponse(json, call, response);
    }
}
