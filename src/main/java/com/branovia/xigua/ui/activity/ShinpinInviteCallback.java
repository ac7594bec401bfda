package com.branovia.xigua.ui.activity;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.xigua.bean.ShipinBean;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class ShinpinInviteCallback extends StringCallback {
    final ShinpinActivity activity;

    ShinpinInviteCallback(ShinpinActivity activity) {
        this.activity = activity;

    }

    public void showInvite(String s, Call call, Response response) {
        LogUtils.info(activity.logTag,"s------1");
        LogUtils.info(activity.logTag,"s------" + s);
        // A call screen closed meanwhile shows nothing.
        if (activity.isFinishing()) return;
        ShipinBean result = new Gson().fromJson(s, ShipinBean.class);
        LogUtils.info(activity.logTag, "data=" + result.getData() + "msg=" + result.getMsg());
        if (result.getStatus() == 1) {
            if (activity.type == 1) {
                activity.statusText = result.getData().getNickname() + "邀请你视频聊天";
                activity.waitingText = "立刻接听";

            } else {
                activity.statusText = result.getData().getNickname() + "接受你的群聊邀请";
                activity.waitingText = "立刻接听";

            }
            Glide.with(activity).load(result.getData().getImg()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(activity.ivSpTu);
            activity.tvName.setText(activity.statusText);
            activity.tvDz.setText(activity.waitingText);
        } else if (result.getStatus() == -1) {
            Glide.with(activity).load("http://wx2.sinaimg.cn/large/005HN8digy1fiegh6yhgeg30f00qou0y.gif").asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(activity.ivSpTu);
            activity.tvName.setText("MM邀请你视频聊天");
            activity.tvDz.setText("立刻接听");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        activity.finish();
        ToastUtils.showToast(activity,"网络有问题，请稍后重试！");
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.showInvite(body, call, response);
    }
}
