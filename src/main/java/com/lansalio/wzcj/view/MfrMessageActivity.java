/*
 * Opens as the landing screen for a push message delivered through a phone maker's channel, and
 * passes its intent to mNotificationClick both on first creation and in onNewIntent when the
 * activity is reused. The click helper calls onMessage with the parsed message. The custom payload
 * is read as a BeanTsgo, NewMainActivity is started as the root of a fresh task with tspushid and
 * tstype extras, and then this screen finishes.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanTsgo;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

/**
 * mfr push 消息对应的 actvity
 *
 */

public class MfrMessageActivity extends AppCompatActivity {

    private static final String TAG = "MfrMessageActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mfr_message);

        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate hands it the launch
     * intent.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage uMessage) {
            String body = uMessage.getRaw().toString();
            Log.d(TAG , "body: " + body);
            if (TextUtils.isEmpty(body)) {
                return;
            }
            // Posts the routing to the UI thread, where startActivity and finish are issued.
            MfrMessageActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    BeanTsgo beanTsgo = null;
                    try {
                        // Gson returns null for a null custom string, and a malformed one throws
                        // JsonSyntaxException, caught here; either way beanTsgo stays null and
                        // NewMainActivity opens without extras.
                        beanTsgo = new Gson().fromJson(uMessage.custom, BeanTsgo.class);
                    } catch (JsonSyntaxException e) {
                        Log.d(TAG, "custom: " + uMessage.custom);
                    }
                    Intent intent = new Intent(MfrMessageActivity.this, NewMainActivity.class);
                    // CLEAR_TASK combined with NEW_TASK removes every activity already in the
                    // target task, so the home screen starts alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (beanTsgo != null) {
                        intent.putExtra("tspushid", beanTsgo.getJump_url());
                        intent.putExtra("tstype", beanTsgo.getJump_type());
                    }
                    startActivity(intent);
                    finish();
                }
            });

        }
    };

}
