package com.branovia.xigua.ui.activity;

import com.lzy.okgo.callback.StringCallback;
import com.branovia.xigua.MyApp;
import com.branovia.xigua.bean.MessageEvent;
import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.util.JsonUtils;
import com.branovia.xigua.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

class SetInfoSaveCallback extends StringCallback {
    final SetInfoActivity activity;

    SetInfoSaveCallback(SetInfoActivity activity) {
        this.activity = activity;

    }

    public void onSaveInfoResponse(String s, Call call, Response response) {

        UpdataInfo info = JsonUtils.fromJson(s, UpdataInfo.class);
        if (info.status.equals("1")) {
            User data = info.data;
            MyApp.getInstance().setUser(data);
            EventBus.getDefault().post(new MessageEvent(1004,""));
            LogUtils.info(activity.TAG,data.toString());

        }
        LogUtils.info(activity.TAG,info.msg);
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.onSaveInfoResponse(body, call, response);
    }
}
