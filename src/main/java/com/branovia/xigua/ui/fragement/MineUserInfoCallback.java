package com.branovia.xigua.ui.fragement;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.util.JsonUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class MineUserInfoCallback extends StringCallback {
    final MineFragement fragment;

    MineUserInfoCallback( MineFragement mineFragement) {
        this.fragment = mineFragement;
    }

    public void handleUserInfoResponse(String json, Call call, Response response) {
        UpdataInfo updataInfo = JsonUtils.fromJson(json, UpdataInfo.class);
        // Status is compared as the string "1". Any other value changes nothing.
        if (updataInfo.status.equals("1")) {
            User user = updataInfo.data;
            // The user is saved before showUserInfo runs, so the view reads the new values. A view
            // that is gone shows nothing.
            MyApp.getInstance().saveUser(user);
            if (this.fragment.ivHeadPic != null) {
                this.fragment.showUserInfo();
            }
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response) {
        handleUserInfoResponse(json, call, response);
    }
}
