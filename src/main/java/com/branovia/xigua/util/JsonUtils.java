package com.branovia.xigua.util;

import com.b.a.k;
import com.b.a.r;

public class JsonUtils {

    private static k gson = new r().a("yyyy-MM-dd HH:mm:ss").a();

    /**
     * object to json string
     *
     * @param object any type
     * @return json string
     */
    public static String toJson(Object object) {
        return gson.a(object);
    }

    /**
     * json string to type T
     *
     * @param json     json string
     * @param classOfT class of T
     * @param <T>      any type
     * @return T object
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.a(json, classOfT);
    }
}
