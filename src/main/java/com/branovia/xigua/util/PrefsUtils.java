/*
 * Reads and writes single booleans, ints and strings in the app's default SharedPreferences, which
 * are looked up through MyApp's context on every call. Each write opens its own editor and uses
 * commit, which stores the value synchronously and blocks the caller until it is written.
 * saveString and saveInt simply call the commit methods. Each read returns the given default when
 * the key is absent.
 */
package com.branovia.xigua.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.branovia.xigua.MyApp;

public final class PrefsUtils {
    /**
     * Looked up on each call rather than cached, so MyApp.getContext() must already return a
     * context before the first use.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getContext());
    }

    public static void commitBoolean(String key, boolean value) {
        SharedPreferences.Editor e = prefs().edit();
        e.putBoolean(key, value);
        e.commit();
    }

    public static void commitInt(String key, int value) {
        SharedPreferences.Editor e = prefs().edit();
        e.putInt(key, value);
        e.commit();
    }

    public static void commitString(String key, String value) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString(key, value);
        e.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }


    public static void saveString(String key, String value) {
        commitString(key, value);
    }

    public static void saveInt(String key, int value) {
        commitInt(key, value);
    }
}
