/*
 * Shows the test's result text from the scoreres extra and closes the test screens behind it. It
 * sends no requests, and both the back button and the done button just finish it.
 */
package com.lansalio.wzcj.view;

import android.os.Bundle;
import android.widget.TextView;

import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;

/**
 * End of the risk test: shows the result text and closes the test screens behind it.
 */
public class PingceSuccesActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the screens registered under these two names, so leaving this one goes past the
        // test pages.
        DestroyActivityUtil.destoryActivity("PingCeActivity");
        DestroyActivityUtil.destoryActivity("QuestiontwoActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingce_succes;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_result)).setText(getIntent().getStringExtra("scoreres"));
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_wancheng).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public ConmmonPresenter getPresenter() {
        // With no presenter or model returned, this screen does no network work.
        return null;
    }

    @Override
    public FirstPageModel getModel() {
        return null;
    }

    @Override
    public void onRespose(int type, int arg, Object response) {
    }

    @Override
    public void onError(int type, Throwable error) {
    }
}
