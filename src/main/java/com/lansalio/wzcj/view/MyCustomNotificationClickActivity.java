/*
 * Handles a notification tap. The "body" extra holds the push message JSON, which is rebuilt as a
 * UMessage, reported as clicked through UTrack, and has its custom payload read as a BeanTsgo.
 * NewMainActivity is then started as the root of a new task with tspushid and tstype, and this
 * activity finishes on every path.
 */
package com.lansalio.wzcj.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lansalio.wzcj.bean.BeanTsgo;
import com.google.gson.Gson;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 自定义的通知栏点击处理，解析推送内容后跳转到主页
 *
 */

public class MyCustomNotificationClickActivity extends Activity {

    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String body = intent.getStringExtra(EXTRA_BODY);
            // Without a body nothing opens, and the activity just finishes below.
            if (body != null) {
                try {
                    UMessage msg = new UMessage(new JSONObject(body));
                    // The click is reported before the custom payload is parsed, so it is counted
                    // even when routing falls back to the plain home screen.
                    UTrack.getInstance().trackMsgClick(msg);

                    Log.e("wxx","走了点击通知栏到的activity");
                    Gson gson = new Gson();
                    BeanTsgo beanTsgo = gson.fromJson(msg.custom, BeanTsgo.class);
                    int jump_type = beanTsgo.getJump_type();
                    String jump_url = beanTsgo.getJump_url();

                    Intent intentss = new Intent(MyCustomNotificationClickActivity.this, NewMainActivity.class);
                    intentss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intentss.putExtra("tspushid",jump_url);
                    intentss.putExtra("tstype",jump_type);
                    startActivity(intentss);

                } catch (Exception e) {
                    // Any failure lands here, such as malformed body JSON, or a null bean when
                    // custom is missing; the home screen then opens with no extras.
                    e.printStackTrace();
                    //推送内容无法解析时只打开首页
                    startActivity(new Intent(this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        }
        // Runs on every path, so this screen never stays visible.
        finish();
    }

}
