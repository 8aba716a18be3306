/*
 * Shows the account page and acts on its rows and buttons. initData sends two requests through the
 * presenter: request 0 (api 47) for the user's info and request 1 (api 52) for the agreement
 * addresses. onRespose tells the replies apart by request code and either fills the header views
 * or stores the two addresses. onViewClicked maps each clicked view to an action: opening a screen
 * or web page, the dialer, a share chooser, the app store, notification settings, cache clearing,
 * logout, or the account-cancel dialog built in initView. That dialog sends request 2 (api 46),
 * and a successful reply leads into the same logout path the logout button uses.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanAgreeContent;
import com.lansalio.wzcj.bean.BeanSavered;
import com.lansalio.wzcj.bean.BeanUserInfo;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.MyUserKeActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;

/**
 * 我的
 */
public class NewMineFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.img_headuser)
    ImageView imgHeaduser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_xg)
    TextView btnXg;
    @BindView(R.id.re_update)
    RelativeLayout reUpdate;
    @BindView(R.id.rered)
    LinearLayout rered;
    @BindView(R.id.re_mydingdan)
    RelativeLayout reMydingdan;
    @BindView(R.id.re_myke)
    RelativeLayout reMyke;
    @BindView(R.id.re_mydy)
    RelativeLayout reMydy;
    @BindView(R.id.re_kefu)
    RelativeLayout reKefu;
    @BindView(R.id.re_wenti)
    RelativeLayout reWenti;
    @BindView(R.id.re_qingchu)
    RelativeLayout reQingchu;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    @BindView(R.id.btn_xh)
    Button btnXh;
    @BindView(R.id.re_myyhq)
    RelativeLayout reMyyhq;
    @BindView(R.id.tvbanquan)
    TextView tvbanquan;
    @BindView(R.id.re_tongzhi)
    RelativeLayout reTongzhi;

    /**
     * Filled by the request-1 reply in onRespose. Until that reply arrives, or if it fails, both
     * stay empty and openWeb shows an error toast instead of opening a page.
     */
    private String serviceurl = "";
    private String privacyurl = "";
    /**
     * Built once in initView and shown again on each tap of the cancel button, so its text and
     * listener are set only once.
     */
    private CommonDialog xhdialog;

    @Override
    public void initView() {
        tvVersion.setText("v" + AppUtils.getAppVersionName());
        xhdialog = new CommonDialog(getActivity());
        xhdialog.setMessage("注销后账号信息将被删除且无法恢复，确定注销吗？").setTitle("注销账号")
                .setIseditvisb(false).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                xhdialog.dismiss();
                // Request code 2 with api 46 (user/cancel). Its reply goes to the requestCode 2
                // branch of onRespose, which logs out only when the code is 10000.
                mPresenter.getData(2, 46);
            }

            @Override
            public void onNegtiveClick() {
                xhdialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        //用户信息
        mPresenter.getData(0, 47);
        //协议
        mPresenter.getData(1, 52);
    }

    /**
     * Dispatches on the clicked view's id; any id not listed falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_myke:
                startActivity(new Intent(getActivity(), MyUserKeActivity.class));
                break;
            case R.id.re_kefu:
                // Read from the kefuphone preference. An empty or missing value stops here with a
                // toast, before any intent is built.
                String phone = SPUtils.getInstance().getString("kefuphone", "");
                if (ObjectUtils.isEmpty(phone)) {
                    ToastUtils.showShort("暂无客服电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.re_fuwuxy:
                openWeb(serviceurl);
                break;
            case R.id.re_ysxy:
                openWeb(privacyurl);
                break;
            case R.id.re_mydingdan:
                openWeb(h5url("orders"));
                break;
            case R.id.re_mydy:
                openWeb(h5url("subscribes"));
                break;
            case R.id.re_myyhq:
                openWeb(h5url("coupons"));
                break;
            case R.id.re_wenti:
                openWeb(h5url("questions"));
                break;
            case R.id.rered:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Shares the text stored under url_fx, or an empty string when nothing is stored.
                share.putExtra(Intent.EXTRA_TEXT, SPUtils.getInstance().getString("url_fx", ""));
                startActivity(Intent.createChooser(share, "分享"));
                break;
            case R.id.re_update:
                // A market: link needs a store app on the device. Without one, startActivity
                // throws ActivityNotFoundException, which is caught here and shown as a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName())));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("未找到应用市场");
                }
                break;
            case R.id.re_tongzhi:
                // EXTRA_APP_PACKAGE tells the system notification settings screen which app's page
                // to open.
                Intent tz = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                tz.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName());
                startActivity(tz);
                break;
            case R.id.re_qingchu:
                // Glide's clearMemory must run on the main thread and clearDiskCache must run off
                // it, hence the split. The toast appears before the disk clearing has finished.
                Glide glide = Glide.get(getActivity());
                glide.clearMemory();
                new Thread(glide::clearDiskCache).start();
                ToastUtils.showShort("缓存已清除");
                break;
            case R.id.btn_tuichu:
                logout();
                break;
            case R.id.btn_xh:
                xhdialog.show();
                break;
        }
    }

    /**
     * Builds base + "h5/" + page + "?device=ard&version=" + the app's version name + "&token=" +
     * the stored token reversed. For example, a token "abc" is sent as "cba", and an empty token
     * gives an empty token parameter.
     */
    private String h5url(String page) {
        String token = SpUtil.getString("token", "");
        String token_re = new StringBuffer(token).reverse().toString();//翻转
        return FirstPageModel.serverUrl() + "h5/" + page + "?device=ard&version=" + AppUtils.getAppVersionName() + "&token=" + token_re;
    }

    /**
     * Rejects a null or empty address with a toast; this is what the agreement rows do before
     * request 1 has answered. Otherwise the web screen receives the address in the extra "urll".
     */
    private void openWeb(String url) {
        if (ObjectUtils.isEmpty(url)) {
            ToastUtils.showShort("页面地址获取失败");
            return;
        }
        Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
        intent.putExtra("urll", url);
        startActivity(intent);
    }

    /**
     * Clears the five stored account keys, then starts the login screen with NEW_TASK and
     * CLEAR_TASK. CLEAR_TASK removes every existing activity in the task, so pressing back cannot
     * return here. Used by both the logout button and a successful account cancel.
     */
    private void logout() {
        for (String key : new String[]{"token", "refresh_token", "user_id", "phone", "username"}) {
            SpUtil.put(key, null);
        }
        Intent intent = new Intent(getActivity(), NewOtherLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
        return R.layout.fragment_new_mine;
    }

    /**
     * arg is not used here. data is the bean that FirstPageModel parsed for the api, so each cast
     * matches the api sent with that request code: 0 is BeanUserInfo, 1 is BeanAgreeContent and 2
     * is BeanSavered.
     */
    @Override
    public void onRespose(int requestCode, int arg, Object data) {
        if (requestCode == 0) {
            BeanUserInfo beanUserInfo = (BeanUserInfo) data;
            // Only code 10001 with non-empty data counts as success; any other reply shows the
            // server's msg.
            if (beanUserInfo.getCode() == 10001 && !ObjectUtils.isEmpty(beanUserInfo.getData())) {
                BeanUserInfo.DataBean info = beanUserInfo.getData();
                tvUsername.setText(info.getUsername());
                tvPhone.setText(info.getPhone());
                // Shows errimg when the head image address fails to load.
                Glide.with(this).load(info.getHead_url()).error(R.drawable.errimg).into(imgHeaduser);
            } else {
                ToastUtils.showShort(beanUserInfo.getMsg());
            }
        }
        if (requestCode == 1) {
            BeanAgreeContent beanAgreeContent = (BeanAgreeContent) data;
            if (beanAgreeContent.getCode() == 10001 && !ObjectUtils.isEmpty(beanAgreeContent.getData())) {
                serviceurl = beanAgreeContent.getData().getService_url();
                privacyurl = beanAgreeContent.getData().getPrivacy_url();
            }
        }
        if (requestCode == 2) {
            BeanSavered bean = (BeanSavered) data;
            // Account cancel counts as successful on code 10000, unlike the 10001 checked for the
            // two reads above.
            if (bean.getCode() == 10000) {
                ToastUtils.showShort("账号已注销");
                logout();
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // All three requests share this one generic toast; neither the request code nor the
        // exception is shown.
        ToastUtils.showShort("网络请求失败");
    }
}
