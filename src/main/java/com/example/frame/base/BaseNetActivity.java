/*
 * Gives request-sending screens one shared start-up order. onCreate lays out and binds the views
 * before it asks the subclass for its presenter and model, so getPresenter() and getModel() can
 * already use bound views, and initView() and initData() run only after the presenter is attached.
 * The screen is passed as receiver only when it implements IConmmonView; otherwise null is
 * attached and the presenter's getData returns without sending. onDestroy detaches first, so
 * replies still queued for this screen are dropped.
 */
package com.example.frame.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.frame.ConmmonPresenter;
import com.example.frame.interfaces.IConmmonModel;
import com.example.frame.interfaces.IConmmonView;

import butterknife.ButterKnife;

/**
 * Base of the screens that send requests: lays out getLayoutId(), binds the views, joins the
 * presenter and model, then runs initView() and initData().
 */
public abstract class BaseNetActivity<P extends ConmmonPresenter, M extends IConmmonModel> extends AppCompatActivity {
    public P presenter;
    protected M model;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = getPresenter();
        model = getModel();
        if (presenter != null) {
            presenter.attach(this instanceof IConmmonView ? (IConmmonView) this : null, model);
        }
        initView();
        initData();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // Skipped while the activity is finishing; the dialog stays built and is reused by the
        // next call.
        if (!isFinishing()) loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detach();
        dismissLoading();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract P getPresenter();

    public abstract M getModel();
}
