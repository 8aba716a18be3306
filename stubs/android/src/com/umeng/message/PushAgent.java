// Stands in for Umeng push's PushAgent: a device token made and kept on the device, aliases kept per type.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
    }

    /** The store is the app's own preferences, so each call reads the current app's state. */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /**
     * The token is made on the device from 22 random bytes, giving 44 hex characters, and kept in
     * preferences; Umeng's SDK gets it from its servers.
     */
    public void register(final UPushRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        boolean saved = true;
        if (token == null) {
            byte[] b = new byte[22];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            token = sb.toString();
            saved = prefs.edit().putString("device_token", token).commit();
        }
        final String t = saved ? token : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (t != null) callback.onSuccess(t);
                else callback.onFailure("-1", "设备标识保存失败");
            }
        });
    }

    /**
     * Aliases go only into local preferences, one set per type, with no call to Umeng's servers.
     */
    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        changeAlias(alias, type, true, callback);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        changeAlias(alias, type, false, callback);
    }

    private synchronized void changeAlias(String alias, String type, boolean add, final UPushAliasCallback callback) {
        final boolean ok;
        final String msg;
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            ok = false;
            msg = "alias or type is empty";
        } else if (!prefs.contains("device_token")) {
            ok = false;
            msg = "device not registered";
        } else {
            Set<String> set = new HashSet<>(prefs.getStringSet("alias_" + type, new HashSet<String>()));
            boolean changed = add ? set.add(alias) : set.remove(alias);
            ok = prefs.edit().putStringSet("alias_" + type, set).commit();
            msg = (add ? "add " : "delete ") + alias + (changed ? "" : add ? " (already set)" : " (not set)");
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMessage(ok, msg);
                }
            });
        }
    }
}
