// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: hands the body over as a
// String. Typed as Object because the app's subclasses override onSuccess(Object, ...) etc.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<Object> {
    @Override
    public Object convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
