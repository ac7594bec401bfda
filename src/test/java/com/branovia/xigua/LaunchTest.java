/*
 * Checks the splash screen's delayed routing and that call() reaches the test server. Nothing
 * starts at once; after 2 seconds of looper time a fresh install gets the guide, while signedIn,
 * which stores isRead, leads to MainActivity.
 */
package com.branovia.xigua;

import com.branovia.xigua.ui.activity.Guide1Activity;
import com.branovia.xigua.ui.activity.SplashScreenActivity;
import com.branovia.xigua.util.PrefsUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The splash screen waits, then opens the main screen once isRead is stored, else the guide. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchOpensTheGuideAfterTheWait() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        assertNull(next(splash));
        advance(2000);
        assertEquals(Guide1Activity.class, next(splash).getClass());
    }

    @Test
    public void storedIsReadOpensTheMainScreen() {
        signedIn("13800000001", false);
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        advance(2000);
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void theServerSettingTakesRequestsForTheCodesHosts() {
        // An unregistered number's check returns data "0"; this only holds if the request reached
        // the test server.
        assertEquals("0", new com.google.gson.Gson().fromJson(call("user/check?mobile=13800000002"),
                com.branovia.xigua.bean.BasefBean.class).data);
    }
}
