package com.branovia.xigua.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * object to json string
     *
     * @param object any type
     * @return json string
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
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
        return gson.fromJson(json, classOfT);
    }
}
