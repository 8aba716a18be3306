/*
 * Hosts NewMineFragment as the whole screen by placing it in the myview_frame container when the
 * view is set up. The presenter and model hooks return null and the data and reply callbacks are
 * empty, so the activity itself sends and handles no requests.
 */
package com.lansalio.wzcj.view;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.frag.newappfragment.NewMineFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

/**
 * 个人中心
 */
public class MyviewActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.myview_frame, new NewMineFragment()).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myview;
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
    public void onRespose(int type, int arg, Object response) {

    }

    @Override
    public void onError(int type, Throwable error) {

    }
}
