package com.fensavik.zclive.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensavik.zclive.ZCLiveApplication;

/**
 * Values kept in the app's shared preferences. put needs no Context: it goes through the
 * application.
 */
public class SPUtils {
    public static final String FILE_NAME = "zclive_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp(ZCLiveApplication.getInstance()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored string under key, or defaultValue when none is stored.
     */
    public static String getString(String key, String defaultValue) {
        return getSp(ZCLiveApplication.getInstance()).getString(key, defaultValue);
    }

    /**
     * Forgets everything stored (log-out).
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
