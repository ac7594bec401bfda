/*
 * Keeps the current User as one JSON string under "user_json" in the default preferences, with
 * JsonUtils converting in both directions and PrefsUtils storing the text.
 */
package com.branovia.xigua.util;

import android.content.Context;
import android.text.TextUtils;

import com.branovia.xigua.bean.User;

public class UserStorage {

    /**
     * get current user
     */
    public static User getUser(Context context) {
        String userJson = PrefsUtils.getString("user_json", null);
        // When nothing is stored the read gives null, and null is returned without parsing.
        if (!TextUtils.isEmpty(userJson)) {
            return JsonUtils.fromJson(userJson, User.class);
        }
        return null;
    }

    public static void saveUser(Context context, User user) {
        String userJson = JsonUtils.toJson(user);
        PrefsUtils.commitString("user_json", userJson);
    }
}
