package com.branovia.xigua.ui.activity;

import android.content.Intent;

import com.branovia.xigua.MainActivity;
import com.branovia.xigua.util.PrefsUtils;

class SplashRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashRunnable(SplashScreenActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        boolean isRead = PrefsUtils.getBoolean("isRead",false);

        if(isRead){
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();

        } else {
            Intent intent = new Intent(activity, Guide1Activity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
