/*
 * Receives WeChat callbacks through the shared API object held by GuanggaoActivity, and turns an
 * approved authorization into an app login. onCreate passes the launching intent to that API,
 * which calls onReq or onResp. For an approved authorization, onResp sends the returned code and
 * the saved device token to the server, and the reply arrives in onRespose. There the session is
 * saved and the main screen restarted, or the union id is forwarded to phone binding. Refusals,
 * cancellations and results of other request types close this screen at once.
 */
package com.lansalio.wzcj.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanWxLogin;
import com.lansalio.wzcj.frag.login.BdPhoneActivity;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.GuanggaoActivity;
import com.lansalio.wzcj.view.NewMainActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IWXAPIEventHandler, IConmmonView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GuanggaoActivity.wapi is a static field; it must already be set when WeChat starts this
        // activity, or this line throws a NullPointerException.
        GuanggaoActivity.wapi.handleIntent(getIntent(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onRespose(int status, int what, Object o) {
        if (status == 0) {
            BeanWxLogin login = (BeanWxLogin) o;
            int code = login.getCode();
            String msg = login.getMsg();
            String tip = login.getTip();
            // Empty data closes the screen; an error code is shown first.
            if (ObjectUtils.isEmpty(login.getData())) {
                // 10000 and 10001 are the two codes treated as success in this method; the toast
                // text is tip and msg joined with no separator.
                if (code != 10000 && code != 10001) ToastUtils.showShort(tip + msg);
                finish();
                return;
            }
            if (code == 10000 || code == 10001) {
                int is_login = login.getData().getIs_login();
                // is_login 1 stores the returned session; any other value forwards union_id to
                // BdPhoneActivity.
                if (is_login == 1) {
                    String name = login.getData().getName();
                    String phone = login.getData().getPhone();
                    String token = login.getData().getToken();
                    int user_id = login.getData().getUser_id();
                    String refresh_token = login.getData().getRefresh_token();
                    // Appending "" turns each value into text, so a null refresh_token, phone or
                    // token is saved as the string "null", while username is saved as returned.
                    SpUtil.put("user_id", user_id + "");
                    SpUtil.put("refresh_token", refresh_token + "");
                    SpUtil.put("phone", phone + "");
                    SpUtil.put("token", token + "");
                    SpUtil.put("username", name);
                    DestroyActivityUtil.destoryActivity("NewOtherLoginActivity");
                    DestroyActivityUtil.destoryActivity("NewMainActivity");
                    // NEW_TASK with CLEAR_TASK drops every activity in the task, so the new
                    // NewMainActivity becomes the only screen; the two named activities are also
                    // closed explicitly before it starts.
                    Intent intent = new Intent(WXEntryActivity.this, NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    String unionid = login.getData().getUnion_id();
                    Intent intent = new Intent(this, BdPhoneActivity.class);
                    intent.putExtra("unionid", unionid);
                    startActivity(intent);
                }
                // Reached from both branches, so this screen closes after starting either the main
                // screen or the binding screen.
                finish();
            } else {
                // A failure code that comes with data keeps this screen open after the toast.
                ToastUtils.showShort(tip + msg);
            }
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        // Any request failure closes the screen after a generic server-error toast.
        ToastUtils.showShort("服务器异常");
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = resp.errCode;
        int type = resp.getType();
        // Logs errCode and type together, for example "0==1" for an approved authorization.
        Log.e("wxxzheshi", result + "==" + type);

        //        第三方授权的回调
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {//授权
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    String wxcode = authResp.code;
                    String deviceToken = SpUtil.getString("deviceToken", "");
                    // Request 31 carries the one-time WeChat code and the stored device token,
                    // which is empty if none was saved. The screen stays open until onRespose or
                    // onError handles the reply.
                    presenter.getData(0, 31, wxcode, deviceToken);
                    break;
                default:
                    finish();
                    break;
            }

        } else {
            // A response of any other type closes the screen whatever its errCode.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    finish();

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    finish();

                    break;
                case BaseResp.ErrCode.ERR_OK:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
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
    public int getLayoutId() {
        return R.layout.activity_wxentry;
    }
}
