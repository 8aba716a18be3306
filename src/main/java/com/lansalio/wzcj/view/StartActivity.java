/*
 * Splash screen that schedules a one-shot Timer task in initView to open NewMainActivity and
 * finish itself after 5 seconds. onDestroy cancels the timer so that leaving early stops the
 * pending launch. It makes no network calls: getPresenter and getModel return null and the
 * response callbacks do nothing.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.model.FirstPageModel;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        Intent intent = new Intent(StartActivity.this, NewMainActivity.class);
        timer = new Timer();
        TimerTask mTask = new TimerTask() {
            public void run() {
                // 开启主页Activity
                StartActivity.this.startActivity(intent);
                StartActivity.this.finish();
            }
        };
        // The delay is 1000 * 5 = 5000 ms; the task then runs on the Timer's own background
        // thread, not the main thread.
        timer.schedule(mTask, 1000 * 5);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling discards the task if it has not run yet, so a splash closed early does not
        // open the main screen later.
        timer.cancel();
    }

    @Override
    public void initData() {

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return null;
    }

    @Override
    public FirstPageModel getModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onRespose(int type, int arg, Object response) {

    }

    @Override
    public void onError(int type, Throwable error) {

    }
}
