/*
 * Binds a phone number to an account that arrived with a "unionid" extra, in two network round
 * trips routed back through onRespose by tag. Tapping tv_findcode sends the typed phone under tag
 * 0, and a successful send starts a 60-second countdown that keeps that link unclickable. Tapping
 * the bind button sends phone, code, unionid, the stored device token and "fenxid" under tag 1. A
 * successful bind stores the returned user id, tokens and phone, then either shows the full-screen
 * welfare dialog built in initView or goes straight to NewMainActivity.
 */
package com.lansalio.wzcj.frag.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanLogin;
import com.lansalio.wzcj.bean.GetQRBean;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.NewMainActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.TipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BdPhoneActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.login_et_phone)
    MaterialEditText loginEtPhone;
    @BindView(R.id.login_et_yzm)
    MaterialEditText loginEtYzm;
    @BindView(R.id.tv_findcode)
    TextView tvFindcode;
    @BindView(R.id.login_btn_getqr)
    Button loginBtnGetqr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private AlertDialog mSfddialog;
    private MyCountDownTimer mMyCountDownTimer;
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bd_phone;
    }

    @Override
    public void initView() {
        sfdialog();
        // Ticks come once a second for 60 seconds; the first tick shows "60s" because 60000 / 1000
        // = 60, and later values are truncated (59400 ms shows "59s").
        mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
        // Read once here and sent unchanged with every bind request; if the extra is missing this
        // stays null.
        unionid = getIntent().getStringExtra("unionid");
        Log.e("wxx", "这是unid::" + unionid);
    }

    @Override
    public void initData() {

    }

    /**
     * Built once at setup but shown only after a successful bind whose data has show_welfare_popup
     * == 1. It cannot be cancelled by back or an outside touch, so tapping the image is the only
     * way on.
     */
    private void sfdialog() {
        View view = LayoutInflater.from(BdPhoneActivity.this).inflate(R.layout.sf_scal_dialog, null, false);
        mSfddialog = new AlertDialog.Builder(BdPhoneActivity.this, R.style.dialog_fullscreen).create();
        mSfddialog.setView(view);
        mSfddialog.setCancelable(false);
        ImageView img_sf = view.findViewById(R.id.img_sf);
        //缩放动画的效果
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置持续的时间
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        img_sf.startAnimation(scaleAnimation);
        img_sf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSfddialog.dismiss();
                TipDialog.show(BdPhoneActivity.this, "领取成功", TipDialog.TYPE.SUCCESS);
                // The 1000 ms delay gives the success tip time to show before the login activity
                // named "NewOtherLoginActivity" is closed and this one finishes, leaving
                // NewMainActivity on top.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DestroyActivityUtil.destoryActivity("NewOtherLoginActivity");
                        startActivity(new Intent(BdPhoneActivity.this, NewMainActivity.class));
                        finish();
                    }
                }, 1000);
            }
        });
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
    public void onError(int tag, Throwable throwable) {

    }

    @Override
    public void onRespose(int tag, int type, Object data) {
        if (tag == 0) {
            final GetQRBean bean = (GetQRBean) data;
            dismissLoading();
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();
            if (code == 10000) {
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the link clickable for another try.
                mMyCountDownTimer.start();
                ToastUtils.showShort("发送成功");
            } else {
                ToastUtils.showShort(tip + " " + msg);
            }
        }
        if (tag == 1) {
            final BeanLogin bean = (BeanLogin) data;
            int code = bean.getCode();
            String tip = bean.getTip();
            String msg = bean.getMsg();
            if (code == 10000) {
                BeanLogin.DataBean bean1 = bean.getData();
                // A success code with no data object ends here without storing anything or
                // navigating, so the user stays on this screen.
                if (ObjectUtils.isEmpty(bean1)) {
                    return;
                }
                int user_id = bean.getData().getUser_id();
                String refresh_token = bean.getData().getRefresh_token();
                String phone = bean.getData().getPhone();
                String token = bean.getData().getToken();
                // Each value is stored as a string, for example user_id 42 becomes "42"; a null
                // token would be stored as "null" because of the concatenation.
                SpUtil.put("user_id", user_id + "");
                SpUtil.put("refresh_token", refresh_token + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                int show_welfare_popup = bean1.getShow_welfare_popup();
                // 1 shows the welfare dialog, whose image click finishes the navigation; any other
                // value navigates at once.
                if (show_welfare_popup == 1) {
                    mSfddialog.show();
                } else {
                    DestroyActivityUtil.destoryActivity("NewOtherLoginActivity");
                    startActivity(new Intent(BdPhoneActivity.this, NewMainActivity.class));
                    finish();
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @OnClick({R.id.tv_findcode, R.id.login_btn_getqr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_findcode:
                String phone_dx = loginEtPhone.getText().toString();
                presenter.getData(0, 1, phone_dx);
                break;
            case R.id.login_btn_getqr:
                String phone_btn = loginEtPhone.getText().toString();
                String yzm_btn = loginEtYzm.getText().toString();
                String deviceToken = SpUtil.getString("deviceToken", "");
                String fenxid = SPUtils.getInstance().getString("fenxid", "");
                Log.e("wxx", unionid + "这是unid");
                presenter.getData(1, 2, phone_btn, yzm_btn,unionid, deviceToken,fenxid);
                break;
        }
    }

    /**
     * While it runs, each tick keeps tvFindcode unclickable, so start() cannot be called again on
     * a running timer from the link.
     */
    private class MyCountDownTimer extends CountDownTimer {  //内部类

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvFindcode.setClickable(false);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }


        @Override
        public void onFinish() {
            // Hides the seconds label and makes the link clickable again for a new request.
            tvTime.setVisibility(View.GONE);
            tvFindcode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views after the activity is gone.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }
}
