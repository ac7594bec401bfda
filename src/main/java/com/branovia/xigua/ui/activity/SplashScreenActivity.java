/*
 * Shows the splash layout, then after 1500 ms runs SplashRunnable through a Handler created with
 * the activity; destroying the activity first cancels that pending run.
 */
package com.branovia.xigua.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.branovia.xigua.R;

/**
 * 启动页：稍等片刻后由 SplashRunnable 打开主页或引导页
 */
public class SplashScreenActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private final SplashRunnable splashRunnable = new SplashRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The delay is in milliseconds, so 1500 means 1.5 seconds.
        handler.postDelayed(splashRunnable, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This keeps SplashRunnable from firing after the activity is gone, for example when the
        // user backs out within the 1.5 seconds.
        handler.removeCallbacks(splashRunnable);
    }
}
