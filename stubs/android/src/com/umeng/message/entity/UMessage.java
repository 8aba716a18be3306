// Stands in for Umeng push's message entity: parses a push body.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String msg_id, custom;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id");
        custom = json.getJSONObject("body").optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
