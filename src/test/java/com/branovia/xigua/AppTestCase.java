package com.branovia.xigua;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovia.xigua.bean.UpdataInfo;
import com.branovia.xigua.bean.User;
import com.branovia.xigua.util.PrefsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own stand-in server on the port of the app's server setting, with
 * the phone-state permission granted as a phone's user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StandInServer server;

    /**
     * The tests' own server. One that an earlier Robolectric sandbox of this JVM started is stopped;
     * one of another run is waited out, not shared.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Object earlier = System.getProperties().get("standin.server");
        if (server == null && earlier != null) earlier.getClass().getMethod("stop").invoke(earlier);
        for (int i = 0; server == null; i++) {
            try {
                server = StandInServer.start(8686);
                System.getProperties().put("standin.server", server);
            } catch (RuntimeException busy) {
                if (i == 600) throw busy;
                Thread.sleep(1000);
            }
        }
    }

    static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A fresh install: a new server state, an empty request cache and event bus, as in a new process. */
    @Before
    public void setUpApp() throws Exception {
        server.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        OkGo.getInstance().getCache().clear();
        Application app = MyApp.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Lets the main looper and every request in flight run until nothing is left. */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(idle ? 5 : 20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits a few seconds at most for the view to be given a picture, which it returns. */
    protected static Drawable picture(ImageView view) {
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) settle();
        return view.getDrawable();
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one asked for, as the host would; null when none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        settle();
        return (T) activity;
    }

    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers and logs in a user through the server, stores it as the app does and skips the guide. */
    protected static User signedIn(String mobile, boolean vip) {
        call("user/reg?sex=2&age=25&system=0&alias=t&nickname=tester&mobile=" + mobile);
        call("user/lg?mobile=" + mobile);
        if (vip) server.setVip(mobile, true);
        User user = new Gson().fromJson(call("user/get"), UpdataInfo.class).data;
        MyApp.getInstance().setUser(user);
        PrefsUtils.commitBoolean("isRead", true);
        return user;
    }

    /** A request as the app's HTTP client sends it (the server setting, the session cookie). */
    protected static String call(String pathAndQuery) {
        Request request = new Request.Builder().url("http://203.0.113.10/api/" + pathAndQuery).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
