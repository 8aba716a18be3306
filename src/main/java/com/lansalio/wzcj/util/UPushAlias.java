/*
 * Binds or unbinds a push alias of the given type on the Umeng PushAgent; the outcome is only
 * logged under TAG, so callers get no success signal.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;

public class UPushAlias {
    private static final String TAG = "UPushAlias";

    public static void add(Context context, String alias, String aliasType) {
        PushAgent.getInstance(context).addAlias(alias, aliasType,
                (success, message) -> Log.i(TAG, "add alias " + alias + " " + aliasType + ": " + success + " " + message));
    }

    public static void delete(Context context, String alias, String aliasType) {
        PushAgent.getInstance(context).deleteAlias(alias, aliasType,
                (success, message) -> Log.i(TAG, "delete alias " + alias + " " + aliasType + ": " + success + " " + message));
    }
}
