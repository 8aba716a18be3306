// Stands in for Umeng push's UTrack: records message clicks (in memory and in the log).
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();
    final List<String> clicked = new ArrayList<>();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        clicked.add(msg.msg_id);
        Log.i("UTrack", "msg click " + msg.msg_id);
    }
}
