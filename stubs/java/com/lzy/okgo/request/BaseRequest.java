// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: what GET and POST requests
// share — params, tag, cache mode, and execute(), which enqueues on okhttp and reports on the main
// thread. A non-2xx code is an error. Calls cancelled through OkGo.cancelTag report nothing.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Replaces the key's values unless isReplace is given as false, which adds one more value. */
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        List<File> values = fileParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParams.put(key, values);
        }
        if (files != null) values.addAll(files);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Builds the okhttp request (method, url, body) from the params. */
    protected abstract Request buildRequest();

    protected String cacheKey() {
        return getClass().getSimpleName() + " " + url + " " + urlParams + " " + fileParams;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler main = okGo.getDelivery();
        final Map<String, String> cache = okGo.getCache();
        final String key = cacheKey();
        final boolean useCache = cacheMode != CacheMode.DEFAULT && cacheMode != CacheMode.NO_CACHE;
        final String cached = useCache ? cache.get(key) : null;

        final Call call;
        try {
            call = okGo.getOkHttpClient().newCall(buildRequest());
        } catch (final RuntimeException e) { // e.g. an unparsable url
            main.post(new Runnable() {
                @Override public void run() {
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                }
            });
            return;
        }

        if (cached != null && (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST
                || cacheMode == CacheMode.IF_NONE_CACHE_REQUEST)) {
            deliverCache(main, callback, call, cached, cacheMode == CacheMode.IF_NONE_CACHE_REQUEST);
            if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) return;
        }

        call.enqueue(new Callback() {
            @Override public void onFailure(Call c, IOException e) {
                fail(c, null, e);
            }

            @Override public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(c, response, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T value;
                final MediaType type;
                final String text;
                try {
                    ResponseBody body = response.body();
                    type = body.contentType();
                    text = body.string();
                    Response copy = response.newBuilder().body(ResponseBody.create(type, text)).build();
                    value = callback.convertSuccess(copy);
                    if (useCache) cache.put(key, text);
                } catch (Exception e) {
                    fail(c, response, e);
                    return;
                }
                final Response delivered = response.newBuilder().body(ResponseBody.create(type, text)).build();
                main.post(new Runnable() {
                    @Override public void run() {
                        if (call.isCanceled()) return;
                        callback.onSuccess(value, call, delivered);
                        callback.onAfter(value, null);
                    }
                });
            }

            private void fail(final Call c, final Response response, final Exception e) {
                if (c.isCanceled()) return;
                if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
                    deliverCache(main, callback, c, cached, true);
                    return;
                }
                main.post(new Runnable() {
                    @Override public void run() {
                        if (c.isCanceled()) return;
                        callback.onError(c, response, e);
                        callback.onAfter(null, e);
                    }
                });
            }
        });
    }

    /** Converts the stored body on the main thread and hands it to onCacheSuccess (then onAfter if last). */
    private <T> void deliverCache(Handler main, final AbsCallback<T> callback, final Call call,
                                  final String body, final boolean last) {
        main.post(new Runnable() {
            @Override public void run() {
                if (call.isCanceled()) return;
                T value;
                try {
                    Response response = new Response.Builder().request(call.request())
                            .protocol(Protocol.HTTP_1_1).code(200).message("OK (cache)")
                            .body(ResponseBody.create(null, body)).build();
                    value = callback.convertSuccess(response);
                } catch (Exception e) {
                    if (last) {
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                    return;
                }
                callback.onCacheSuccess(value, call);
                if (last) callback.onAfter(value, null);
            }
        });
    }
}
