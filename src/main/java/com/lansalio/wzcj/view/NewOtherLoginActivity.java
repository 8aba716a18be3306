/*
 * Runs the phone-and-code and WeChat login screen, including the agreement links and a post-login
 * popup. Work starts with request 1, which fetches the agreement names and URLs; request 2 sends a
 * verification code; request 3 logs in. All three results come back through onRespose, keyed by
 * the request id passed to presenter.getData. Phone login and WeChat login both need is_agree to
 * be set first; otherwise showDialogtwo asks for agreement and then resumes the action saved in
 * oncliklogin. A successful login stores the session values and either shows mSfddialog or opens
 * NewMainActivity in a cleared task.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanAgreeContent;
import com.lansalio.wzcj.bean.BeanLogin;
import com.lansalio.wzcj.bean.GetQRBean;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.disposables.Disposable;

public class NewOtherLoginActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    /**
     * Agreement state. It is set by the checkbox button, by its row, or by the confirm button in
     * the agreement dialog, and it gates both login paths.
     */
    private boolean is_agree;
    @BindView(R.id.edit_phone)
    MaterialEditText editPhone;
    @BindView(R.id.edit_yzm)
    MaterialEditText editYzm;
    @BindView(R.id.btn_getyzm)
    TextView btnGetyzm;
    @BindView(R.id.frag_login_btn_agree)
    Button fragLoginBtnAgree;
    @BindView(R.id.frag_login_tv_agree)
    TextView fragLoginTvAgree;
    @BindView(R.id.frag_login_ll_agree)
    LinearLayout fragLoginLlAgree;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.lin_wxlogin)
    LinearLayout linWxlogin;
    @BindView(R.id.img_back)
    TextView imgBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Built once in initView by sfdialog and only shown after a successful login whose response
     * asks for the popup, so initView must run before any request 3 response arrives.
     */
    private AlertDialog mSfddialog;
    private Disposable codevery;
    /**
     * Drives the 60-second resend lock on the code button; it is started only when request 2
     * succeeds.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Pending login action for the agreement dialog: 2 for WeChat and 3 for phone login, as set in
     * onViewClicked.
     */
    private int oncliklogin;
    /**
     * Kept so the dialog's own buttons can dismiss it.
     */
    private CustomDialog showtwo;
    /**
     * xyone and xyoneurl hold the service agreement and xytwo and xytwourl hold the privacy
     * policy, as filled from the request 1 response; both link builders read them.
     */
    private String xyone = "";
    private String xytwo = "";
    private String xyoneurl = "";
    private String xytwourl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        is_agree = false;


        // Registers this activity with DestroyActivityUtil under its class name as the key.
        DestroyActivityUtil.addDestoryActivityToMap(this, "NewOtherLoginActivity");

    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        /**
         * Integer division truncates the remaining time, so 45300 ms left shows "45s". Each tick
         * also keeps the code button unclickable while the countdown runs.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetyzm.setClickable(false);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * Hides the countdown label and re-enables the code button, so a new code can be requested
         * after 60 seconds.
         */
        @Override
        public void onFinish() {
            tvTime.setVisibility(View.GONE);
            btnGetyzm.setClickable(true);

        }
    }

    /**
     * Prepares the popup without showing it: a full-screen dialog that cannot be cancelled, with
     * an image that scales from half to full size around its center over one second and plays
     * once.
     */
    private void sfdialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.sf_scal_dialog, null, false);
        mSfddialog = new AlertDialog.Builder(this,
                R.style.dialog_fullscreen)
                .create();

        mSfddialog.setView(view);
        mSfddialog.setCancelable(false);
        ImageView sf = view.findViewById(R.id.img_sf);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        sf.startAnimation(scaleAnimation);
        // Tapping the image is the only way to close the non-cancelable popup. It dismisses the
        // popup, shows a success tip, and after a 1000 ms delay replaces the task with
        // NewMainActivity.
        sf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSfddialog.dismiss();
                TipDialog.show(NewOtherLoginActivity.this, "领取成功", TipDialog.TYPE.SUCCESS);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(NewOtherLoginActivity.this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);


            }
        });
    }

    @Override
    public void initView() {

        // 60 * 1000 ms with a 1000 ms interval gives about one tick per second for a minute.
        mMyCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        sfdialog();
    }

    @Override
    public void initData() {
        // Request 1 loads the agreement names and URLs that initAgree turns into links.
        presenter.getData(1, 52);

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * Dispatches on requestid. The checks are independent ifs, so exactly one branch applies to
     * each id. Note that request 1 treats code 10001 as success, while requests 2 and 3 use 10000.
     */
    @Override
    public void onRespose(int requestid, int id, Object result) {
        if (requestid == 1) {
            BeanAgreeContent beanAgreeContent = (BeanAgreeContent) result;
            int code = beanAgreeContent.getCode();
            String msg = beanAgreeContent.getMsg();
            if (code == 10001) {
                BeanAgreeContent.DataBean data = beanAgreeContent.getData();
                // With no data the message is shown and the fields keep their earlier values, so
                // the agreement line is not built.
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                String privacy_name = data.getPrivacy_name();
                String privacy_url = data.getPrivacy_url();
                String service_name = data.getService_name();
                String service_url = data.getService_url();
                // The service agreement becomes the first link and the privacy policy the second.
                xyone = service_name;
                xyoneurl = service_url;
                xytwo = privacy_name;
                xytwourl = privacy_url;
                initAgree();

            } else {
                ToastUtils.showLong(msg);
            }
        }
        if (requestid == 3) {

            // Request 3 is the only one started with showLoading, so its spinner is closed here
            // before the result is checked.
            dismissLoading();
            BeanLogin bean = (BeanLogin) result;
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code == 10000) {
                BeanLogin.DataBean data = bean.getData();
                // An empty data block on a success code returns silently. The user stays on this
                // screen with no message.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                int uid = bean.getData().getUser_id();
                String rftoken = bean.getData().getRefresh_token();
                String phone = bean.getData().getPhone();
                String token = bean.getData().getToken();
                String username = bean.getData().getName();

                // The session values are saved through SpUtil; numeric and possibly null fields
                // are turned into strings by concatenating them with an empty string.
                SpUtil.put("user_id", uid + "");
                SpUtil.put("refresh_token", rftoken + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                SpUtil.put("username", username);
                Log.e("wxx", "登录得到的token");

                // A value of 1 shows the reward popup, whose tap handler later opens the main
                // screen; any other value goes straight to NewMainActivity, with the flags
                // clearing the back stack.
                if (data.getShow_welfare_popup() == 1) {
                    mSfddialog.show();
                } else {
                    Intent intent =
                            new Intent(NewOtherLoginActivity.this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    NewOtherLoginActivity.this.finish();
                }

            } else {
                TipDialog.show(NewOtherLoginActivity.this, msg, TipDialog.TYPE.WARNING);
            }
        }

        if (requestid == 2) {

            GetQRBean bean = (GetQRBean) result;
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();
            // Only a success code starts the resend countdown. On failure the tip and message are
            // joined without a separator.
            if (code == 10000) {
                mMyCountDownTimer.start();
                ToastUtils.showShort("发送成功");
            }  else {
                ToastUtils.showShort(tip + msg);

            }

        }


    }

    /**
     * Called for a failure of any request, so the loading dialog is dismissed even when none was
     * shown; the toast appends the throwable's string form.
     */
    @Override
    public void onError(int requestid, Throwable result) {
        dismissLoading();
        ToastUtils.showShort("服务器异常" + result);

    }


    /**
     * Builds the agreement line under the form. Each name is underlined and clickable and opens
     * its page in MoreWebviewActivity.
     */
    private void initAgree(){
        final String prefix = "已阅读并同意 ";
        // The two names are joined by " & " (three characters), which is why the second span
        // starts three past the end of the first.
        final String allAgreeString = prefix + xyone + " & " + xytwo;
        SpannableStringBuilder sp1 = new SpannableStringBuilder(allAgreeString);
        // span bounds follow the actual lengths of both agreement names
        int oneStart = prefix.length();
        int oneEnd = oneStart + String.valueOf(xyone).length();
        // For example, the prefix is 7 characters long, so a 4-character first name gives oneStart
        // 7, oneEnd 11 and twoStart 14, and the second span runs to the end of the string. If a
        // name is null, the concatenation and String.valueOf both yield "null", so the bounds
        // still match the text.
        int twoStart = oneEnd + 3;

        ClickableSpan clickableOne = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, MoreWebviewActivity.class);
                intent.putExtra("titsname", xyone);
                intent.putExtra("urll", xyoneurl);
                startActivity(intent);
            }
        };
        ClickableSpan clickableTwo = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, MoreWebviewActivity.class);
                intent.putExtra("titsname", xytwo);
                intent.putExtra("urll", xytwourl);
                startActivity(intent);
            }
        };

        sp1.setSpan(clickableOne, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(clickableTwo, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan uspan1 = new UnderlineSpan();
        UnderlineSpan uspan2 = new UnderlineSpan();

        sp1.setSpan(uspan1, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(uspan2, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0C2646"));

        sp1.setSpan(span1, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(span2, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight removes the tap highlight color.
        fragLoginTvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        fragLoginTvAgree.setText(sp1);
        fragLoginTvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    /**
     * Builds the same linked agreement text as initAgree, but into the given TextView with a
     * question prefix that is 9 characters long; it is used inside the agreement dialog.
     */
    private void initAgree2(TextView tv) {
        // Empty names are replaced with built-in defaults and written back to the fields, so the
        // links in the dialog have titles even before request 1 has succeeded. The URLs stay as
        // they are.
        if ("".equals(xyone)) {
            xyone = "服务协议";
        }
        if ("".equals(xytwo)) {
            xytwo = "隐私政策";
        }
        final String prefix = "您是否阅读并同意 ";
        final String allAgreeString = prefix + xyone + " & " + xytwo;
        SpannableStringBuilder sp1 = new SpannableStringBuilder(allAgreeString);
        // span bounds follow the actual lengths of both agreement names
        int oneStart = prefix.length();
        int oneEnd = oneStart + String.valueOf(xyone).length();
        int twoStart = oneEnd + 3;

        ClickableSpan clickableOne = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, MoreWebviewActivity.class);
                intent.putExtra("titsname", xyone);
                intent.putExtra("urll", xyoneurl);
                startActivity(intent);
            }
        };
        ClickableSpan clickableTwo = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(NewOtherLoginActivity.this, MoreWebviewActivity.class);
                intent.putExtra("titsname", xytwo);
                intent.putExtra("urll", xytwourl);
                startActivity(intent);
            }
        };
        Log.e("wxx", "字符串数量：" + allAgreeString.length());

        sp1.setSpan(clickableOne, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(clickableTwo, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan uspan1 = new UnderlineSpan();
        UnderlineSpan uspan2 = new UnderlineSpan();

        sp1.setSpan(uspan1, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(uspan2, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#0C2646"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0C2646"));

        sp1.setSpan(span1, oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(span2, twoStart, allAgreeString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(sp1);
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    /**
     * ButterKnife routes the clicks of all six bound views here; each case is chosen by the view
     * id.
     */
    @OnClick({R.id.btn_getyzm, R.id.frag_login_btn_agree, R.id.frag_login_ll_agree, R.id.btn_login, R.id.lin_wxlogin, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends request 2 with the typed phone number. An empty field only shows a toast, and
            // no countdown starts until the request succeeds.
            case R.id.btn_getyzm:
                String edit_phone = editPhone.getText().toString();
                if (!ObjectUtils.isEmpty(edit_phone)) {
                    presenter.getData(2, 1, edit_phone);
                } else {
                    ToastUtils.showShort("请输入手机号");
                }
                break;
            // The button and its surrounding row toggle the same flag and image, so tapping either
            // one flips the agreement state.
            case R.id.frag_login_btn_agree:
                if (!is_agree) {
                    is_agree = true;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_unselect);

                }

                break;
            case R.id.frag_login_ll_agree:
                if (!is_agree) {
                    is_agree = true;

                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                } else {
                    is_agree = false;
                    fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_unselect);

                }

                break;
            // The pending action is recorded before the agreement check, so confirming in the
            // dialog can carry on with this phone login.
            case R.id.btn_login:
                oncliklogin = 3;
                if (!is_agree) {
                    showDialogtwo();
                    return;
                }
                getLogin();
                break;
            case R.id.lin_wxlogin:
                oncliklogin = 2;
                if (!is_agree) {
                    showDialogtwo();
                    return;
                }
                // WeChat installation is checked through the API object held statically by
                // GuanggaoActivity. The request asks for the snsapi_userinfo scope with a fixed
                // state string.
                if (!GuanggaoActivity.wapi.isWXAppInstalled()) {

                    ToastUtils.showShort("您还未安装微信客户端");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();

                    req.scope = "snsapi_userinfo";

                    req.state = "wechat_sdk_demo_test";

                    GuanggaoActivity.wapi.sendReq(req);


                }

                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Reads the phone and code fields together with the stored device token, which defaults to
     * "123", and a share id, which defaults to empty, and sends them as request 3.
     */
    private void getLogin() {
        String edit_phone1 = editPhone.getText().toString();
        String edityzm = editYzm.getText().toString();
        String deviceToken = SpUtil.getString("deviceToken", "123");
        String fenxid = SPUtils.getInstance().getString("fenxid", "");
        if (!ObjectUtils.isEmpty(edit_phone1) && !ObjectUtils.isEmpty(edityzm)) {

            // The loading dialog is shown only when the request is actually sent; it is closed in
            // the request 3 branch of onRespose or in onError.
            showLoading();
            presenter.getData(3, 2, edit_phone1, edityzm, "", deviceToken, fenxid);
        } else {
            ToastUtils.showShort("手机号和验证码不能为空");
        }

    }

    /**
     * Shows the agreement prompt. Confirming marks the agreement as accepted and resumes the
     * action saved in oncliklogin; cancelling only closes the dialog and leaves is_agree false.
     */
    private void showDialogtwo() {
        showtwo = CustomDialog.show(this, R.layout.dialog_agree, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv = v.findViewById(R.id.dialog_agree_tv);
                initAgree2(tv);
                Button btncancel = v.findViewById(R.id.dialog_agree_btn_cancel);
                Button btnsure = v.findViewById(R.id.dialog_agree_btn_sure);

                btnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showtwo.doDismiss();
                        // The flag and the checkbox image are updated before resuming, so the
                        // resumed action passes the same state that onViewClicked checks.
                        is_agree = true;
                        fragLoginBtnAgree.setBackgroundResource(R.mipmap.img_login_select);
                        // These steps repeat the WeChat and phone login branches of onViewClicked
                        // without their agreement check.
                        if (oncliklogin == 2) {
                            if (!GuanggaoActivity.wapi.isWXAppInstalled()) {

                                ToastUtils.showShort("您还未安装微信客户端");
                            } else {
                                final SendAuth.Req req = new SendAuth.Req();

                                req.scope = "snsapi_userinfo";

                                req.state = "wechat_sdk_demo_test";

                                GuanggaoActivity.wapi.sendReq(req);


                            }

                        } else if (oncliklogin == 3) {
                            getLogin();
                        }

                    }
                });

                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        showtwo.doDismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks from touching this activity's
        // views after it is destroyed.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_other_login;
    }


}
