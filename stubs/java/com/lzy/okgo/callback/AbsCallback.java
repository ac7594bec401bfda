// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: base of request callbacks.
// convertSuccess runs on okhttp's thread; the on* methods run on the main thread, onAfter last.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Turns a successful response into the value handed to onSuccess / onCacheSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A stored body (see CacheMode); the response is not available here. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** Network failure, non-2xx code (response set) or a failing convertSuccess. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** After onSuccess (t set, e null) or onError (t null, e set). */
    public void onAfter(T t, Exception e) {
    }
}
