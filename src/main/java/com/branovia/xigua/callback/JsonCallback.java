/*
 * OkGo callback that reads the whole response body and turns it into T with Gson.
 */
package com.branovia.xigua.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把返回的 json 解析成 T。T 取自匿名子类的泛型父类，所以要这样用：new JsonCallback&lt;PersonInfo&gt;() {...}
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The direct superclass is parameterized only for a subclass such as new
        // JsonCallback<Foo>() {}; index 0 is its only type argument.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body().string();
        return new Gson().fromJson(body, type);
    }
}
