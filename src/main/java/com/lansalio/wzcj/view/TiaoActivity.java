/*
 * Opens the live room for a list entry. It registers under the name TiaoActivity, shows a loading
 * indicator, and asks request 62 for the live user type of the newcourseid course. The reply, a
 * failure code or a network error each lead to loginLive. loginLive passes the channel, course,
 * title and any user type to LiveLogin.start. The indicator closes through LiveLogin's callback,
 * or at once when the channel is empty.
 */
package com.lansalio.wzcj.view;

import android.os.Bundle;
import android.widget.TextView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanLTtoken;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.LiveLogin;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;

/** A directory entry's room: asks the live user type (api 62), then logs in and opens the player. */
public class TiaoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    /**
     * One login manager per screen, released in onDestroy.
     */
    private final PLVSceneLoginManager loginManager = new PLVSceneLoginManager();
    private int courseid;
    private String channelId;
    private String ketittle;
    /**
     * Set only on code 10001; otherwise it is still null when passed to LiveLogin.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "TiaoActivity");
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiao;
    }

    @Override
    public void initView() {
        courseid = getIntent().getIntExtra("newcourseid", 0);
        channelId = getIntent().getStringExtra("channel_id");
        ketittle = getIntent().getStringExtra("ketittle");
        ((TextView) findViewById(R.id.title_name)).setText(ketittle);
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        presenter.getData(1, 62, 0, courseid);
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @Override
    public void onRespose(int what, int arg1, Object result) {
        if (what == 1) {
            BeanLTtoken beanLTtoken = (BeanLTtoken) result;
            if (beanLTtoken.getCode() == 10001) {
                userType = beanLTtoken.getData().getData().getUserType();
            } else {
                // A failure code is shown, but the login still goes ahead without a user type.
                ToastUtils.showLong(beanLTtoken.getTip() + beanLTtoken.getMsg());
            }
            loginLive();
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        loginLive();
    }

    private void loginLive() {
        // Without a channel there is no room to join, so the indicator closes and a toast explains
        // why.
        if (ObjectUtils.isEmpty(channelId)) {
            dismissLoading();
            ToastUtils.showShort("直播房间号为空");
            return;
        }
        LiveLogin.start(this, loginManager, channelId, courseid, ketittle, userType, this::dismissLoading);
    }

    @Override
    protected void onDestroy() {
        // Released here so the manager does not outlive the screen.
        loginManager.destroy();
        super.onDestroy();
    }
}
