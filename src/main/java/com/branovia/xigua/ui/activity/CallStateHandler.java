package com.branovia.xigua.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.util.IntentUtils;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

class CallStateHandler extends Handler {
    final ShinpinActivity activity;

    CallStateHandler(ShinpinActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        int index;
        switch (msg.what) {
            case 1:
            case 2:
                //等待通话 对方拒接 挂断
                activity.vibrator.vibrate(200);
                if (MyApp.getInstance().getUserInfo()!=null) {
                    LogUtils.info(activity.logTag, "vip=" + MyApp.getInstance().getUserInfo().vip);
                    if (MyApp.getInstance().getUserInfo().vip.equals("0")) {
                        activity.type = 1004;
                        activity.handler.sendEmptyMessageDelayed(activity.type, 0);
                    } else {
                        index = (int) (Math.random() * 10) % 2;
                        LogUtils.info(activity.logTag, "a=" + index);
                        if (index == 0) {
                            activity.tvDz.setText("当前信号异常");
                        } else if (index == 1) {
                            activity.tvDz.setText("对方已挂断");
                        }
                        activity.handler.sendEmptyMessageDelayed(1002, 3000);
                    }
                }
                break;
            case 1003:
                //等待接听，信号差，对方已经接听，拒接，挂断，
                activity.vibrator.vibrate(200);
                if (MyApp.getInstance().getUserInfo() !=null) {
                    LogUtils.info(activity.logTag, "vip=" + MyApp.getInstance().getUserInfo().vip);
                    if (MyApp.getInstance().getUserInfo().vip.equals("0")) {
                        ToastUtils.showToast(activity, "对方已经接听，请稍后！");
                        activity.tvDz.setText("正在接通");
                        activity.type = 1004;
                        activity.handler.sendEmptyMessageDelayed(activity.type, 3000);
                    } else {
                        index = (int) (Math.random() * 10) % 3;
                        LogUtils.info(activity.logTag, "a=" + index);
                        if (index == 0) {
                            activity.tvDz.setText("当前信号差");
                        } else if (index == 1) {
                            activity.tvDz.setText("对方已拒接");
                        } else {
                            activity.tvDz.setText("对方无应答");
                        }
                        activity.handler.sendEmptyMessageDelayed(1002, 3000);
                    }
                }
                break;
            case 1002:
                activity.handler.removeMessages(activity.type);
                ToastUtils.showToast(activity,"已经挂断");
                activity.vibrator.vibrate(100);
                activity.finish();
                break;
            case 1004:
                activity.tvDz.setText("正在通话中");
                ToastUtils.showToast(activity,"VIP才有通话权限，请先成为Vip");
                IntentUtils.startActivity(activity, PayVipActivity.class);
                activity.finish();
            default:
        }
    }
}
