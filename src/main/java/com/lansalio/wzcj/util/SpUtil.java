/*
 * A static wrapper over one private preferences file named wzcj; init must run before put or
 * getString, because sp is only assigned there.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("wzcj", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp.getString(key, def);
    }
}
