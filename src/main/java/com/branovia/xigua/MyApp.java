/*
 * Initialises the app-wide libraries once per process and keeps a static handle to itself so other
 * code can reach the Application context. Every OkGo request goes through one OkHttpClient that
 * sends it to the configured server and keeps session cookies in memory only. The current user is
 * read from and written to UserStorage on each call, and the VIP flag is derived from that stored
 * user.
 */
package com.branovia.xigua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.branovia.xigua.bean.User;
import com.branovia.xigua.util.GlideImageLoader;
import com.branovia.xigua.util.UserStorage;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.album.Album;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 应用入口：请求发往 server 设置所指的服务器，保存当前用户
 */
public class MyApp extends Application {
    private static MyApp instance;
    private final List<Activity> activities = new ArrayList<>();
    public ImageOptions xUtilsImageOptions;

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance and getContext return this object from here on.
        instance = this;
        x.Ext.init(this);
        xUtilsImageOptions = new ImageOptions.Builder().setUseMemCache(true).build();
        Album.initialize(new GlideImageLoader());
        OkGo.init(this);
        OkGo.getInstance().setOkHttpClient(newHttpClient(HttpUrl.parse(getString(R.string.server))));
    }

    /**
     * 代码里的地址保持原样，这里把每个请求的协议、主机和端口换成 server 设置；会话 cookie 跨请求保存
     */
    private static OkHttpClient newHttpClient(final HttpUrl server) {
        final Map<String, List<Cookie>> cookies = new HashMap<>();
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .cookieJar(new CookieJar() {
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // The jar is reached after the interceptor, so cookies are keyed by the
                        // server's host; a response that sets cookies replaces that host's whole
                        // stored list.
                        cookies.put(url.host(), new ArrayList<>(list));
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> list = cookies.get(url.host());
                        // An unknown host gets an empty list, never null.
                        return list != null ? list : new ArrayList<Cookie>();
                    }
                })
                .build();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public User getUserInfo() {
        return UserStorage.getUser(this);
    }

    public void setUser(User user) {
        UserStorage.saveUser(this, user);
    }

    public void saveUser(User user) {
        setUser(user);
    }

    public boolean isVip() {
        User user = getUserInfo();
        // Only the exact string "1" counts as VIP; "0", null or no stored user all give false.
        return user != null && "1".equals(user.vip);
    }

    public void setVip(boolean vip) {
        User user = getUserInfo();
        user.vip = vip ? "1" : "0";
        setUser(user);
    }

    /**
     * 提现只对会员开放：会员看到提现条件的答复，非会员看到开通会员的提示
     */
    public boolean isWithdrawRestricted() {
        return isVip();
    }
}
