/*
 * Handles SMS-code login for a phone number passed in the "phone" argument. When the view is
 * created with a phone, it wires the views, sends a code request under tag 1 and starts a 60-step
 * one-second countdown on the resend label. When CodeEditText reports finished input, it hides the
 * keyboard and sends a login under tag 0. A successful login stores the user fields, opens
 * MainActivity and finishes the host activity. The back row and the back key both return the phone
 * through toActivityListener.onTypeClick.
 */
package com.lansalio.wzcj.frag.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanLogin;
import com.lansalio.wzcj.bean.GetQRBean;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CodeEditText;
import com.lansalio.wzcj.util.IProgressDialog;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MainActivity;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CodeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView, FragmentUtils.OnBackClickListener {
    private CodeEditText et_code;
    private String phone;

    private LinearLayout ll_back;
    private LinearLayout ll_resend;

    private TextView tv_resend;
    private TextView tv_phone;
    private Bundle arguments;

    private Disposable codevery;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        arguments = getArguments();
        // An empty phone shows a warning and returns the view unwired, so no listeners are set, no
        // code is sent and et_code stays null.
        phone = arguments.getString("phone", "");
        if (ObjectUtils.isEmpty(phone)) {
            TipDialog.show((AppCompatActivity) getContext(), "数据错误", TipDialog.TYPE.WARNING);
            return view;
        }
        initView(view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }


    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }


    private IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public TipDialog getDialog() {
            return WaitDialog.show((AppCompatActivity) getContext(), "载入中...");
        }
    };


    @Override
    public void onError(int tag, Throwable error) {
        // Either request failing, code or login, ends in the same generic toast.
        ToastUtils.showShort("服务器异常");
    }

    @Override
    public void onRespose(int tag, int type, Object data) {
        if (tag == 0) {
            final BeanLogin bean = (BeanLogin) data;
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code == 10000) {
                if (ObjectUtils.isEmpty(bean.getData())) {
                    return;
                }
                int user_id = bean.getData().getUser_id();
                String refresh_token = bean.getData().getRefresh_token();
                String phone = bean.getData().getPhone();
                String token = bean.getData().getToken();
                String name = bean.getData().getName();
                SpUtil.put("user_id", user_id + "");
                SpUtil.put("refresh_token", refresh_token + "");
                SpUtil.put("phone", phone + "");
                SpUtil.put("token", token + "");
                SpUtil.put("username", name);
                // Clears the host activity after MainActivity starts, so back does not return to
                // the login flow.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else {
                TipDialog.show((AppCompatActivity) getContext(), msg, TipDialog.TYPE.WARNING);
            }
        }
        if (tag == 1) {
            final GetQRBean bean = (GetQRBean) data;
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tipText = bean.getTip();
            if (code == 10000) {
                // Only a toast here: the resend countdown was started in jishi before the reply,
                // so it runs whether or not the send succeeded.
                ToastUtils.showShort("发送成功");
            } else {
                ToastUtils.showShort(tipText + msg);
            }
        }
    }

    private void initView(View view) {
        et_code = view.findViewById(R.id.frag_code_et);
        ll_back = view.findViewById(R.id.frag_code_ll_back);
        ll_resend = view.findViewById(R.id.frag_code_ll_resend);
        tv_phone = view.findViewById(R.id.frag_code_tv_phone);
        tv_resend = view.findViewById(R.id.frag_code_tv_resend);
        ClickUtils.expandClickArea(ll_back, 20);
        /** 取出保存的设备token */
        final String deviceToken = SpUtil.getString("deviceToken", "123");



        //验证码输入完成后收起键盘并提交登录
        et_code.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence mResult, int length) {
                View view = getActivity().getWindow().peekDecorView();
                // peekDecorView can return null before the window has a decor view, and then
                // hiding the keyboard is skipped.
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // An empty result is not sent, so the login request goes out only with a code. The
                // third argument is always the empty string here.
                if (!ObjectUtils.isEmpty(mResult)) {
                    mPresenter.getData(0, 2, phone, mResult, "", deviceToken);
                }
            }
        });

        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivityListener.onTypeClick(phone);
            }
        });
        // Called last, once the views are found, so a code is requested as soon as the screen
        // appears.
        getCode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // et_code is null when the phone argument was empty, and this check skips the reset in
        // that case.
        if (!ObjectUtils.isEmpty(et_code)) {
            et_code.requestFocus();
            et_code.setText("");
            et_code.showInputTips();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged:" + hidden);
        if (!hidden && !ObjectUtils.isEmpty(et_code)) {
            et_code.requestFocus();
            et_code.setText("");
            et_code.showInputTips();
        }

    }

    private void getCode() {
        jishi();
        LogUtils.d("zscjapp","getCode: ", "成功");
    }

    /**
     * The resend label is disabled and greyed before the request, so a second tap cannot start
     * another countdown during the 60 seconds.
     */
    private void jishi() {
        tv_phone.setText("已发送至手机 " + phone);
        tv_resend.setClickable(false);
        tv_resend.setTextColor(Color.parseColor("#ff939599"));

        mPresenter.getData(1, 1, phone);

        // intervalRange emits 0 to 59 one second apart, starting at once, so the label counts
        // "重新发送60" down to "重新发送1". observeOn puts every update on the main thread where the views
        // can be touched.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is kept so onDestroy can stop the countdown. A new one replaces it
                // only after the previous countdown completes and the label is clickable again.
                codevery = d;
            }

            @Override
            public void onNext(Long aLong) {
                tv_resend.setText("重新发送" + (60 - aLong));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Restores the label text, re-enables tapping and switches back to the highlight
                // colour.
                tv_resend.setText("重新获取验证码");
                tv_resend.setClickable(true);
                tv_resend.setTextColor(Color.parseColor("#F1422F"));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the running countdown so it no longer updates tv_resend after the fragment is
        // destroyed.
        if (codevery != null) codevery.dispose();
    }

    @Override
    public boolean onBackClick() {
        toActivityListener.onTypeClick(phone);
        return false;
    }
}
