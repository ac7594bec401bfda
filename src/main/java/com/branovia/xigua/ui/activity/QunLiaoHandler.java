/*
 * Drives the outcome of a simulated group call. Message 2 either opens a call screen or ends with
 * "no answer", depending on VIP status and chance. Message 1000 vibrates and closes the screen.
 */
package com.branovia.xigua.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.branovia.xigua.MyApp;
import com.branovia.xigua.util.LogUtils;
import com.branovia.xigua.util.ToastUtils;

class QunLiaoHandler extends Handler {
  final QunLiaoActivity activity;

  QunLiaoHandler(QunLiaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Any what value other than 2 or 1000 is ignored.
    switch (msg.what) {
      case 2:
        // If there is no user info, message 2 does nothing and the activity stays open.
        if (MyApp.getInstance().getUserInfo() != null) {
          LogUtils.info(activity.TAG, "vip=" + MyApp.getInstance().getUserInfo().vip);
          // A vip value of "0" always leads straight to ShinpinActivity with call type 2.
          if (MyApp.getInstance().getUserInfo().vip.equals("0")) {
            ShinpinActivity.startCallWithType(2, activity);
            activity.finish();
          } else {
            // Math.random()*10 lies in [0,10), and the cast yields 0 to 9, so % 2 gives 0 or 1.
            // For example, 0.42 gives 4 and then 0, which means no answer, while 0.37 gives 3 and
            // then 1, which starts the call.
            int randomBit = (int) (Math.random() * 10) % 2;
            LogUtils.info(activity.TAG, "a=" + randomBit);
            if (randomBit == 0) {
              // The 200 is milliseconds of vibration.
              activity.vibrator.vibrate(200);
              ToastUtils.showToast(activity, "当前无用户应答");
              activity.finish();
            } else {
              ShinpinActivity.startCallWithType(2, activity);
              activity.finish();
            }
          }
        }
        break;
      case 1000:
        activity.vibrator.vibrate(200);
        activity.finish();
        break;
    }
  }
}
