/*
 * Drives one order through the risk test, the signature and WeChat payment. The order id and
 * courseids come from the intent and are passed on to each screen opened here. The signature comes
 * back as an EventBus String event that fills signImage. Pay is refused until signImage is set;
 * after that the server returns payment fields, which are sent to WeChat through
 * GuanggaoActivity.wapi. Detail replies (type 0) refresh the name and price.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.TCxqAdapter;
import com.lansalio.wzcj.bean.BeanOrderInfo;
import com.lansalio.wzcj.bean.BeanTCxq;
import com.lansalio.wzcj.bean.BeanWxPay;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Order screen: package summary, risk test, e-signature and WeChat payment. Every onResume re-reads
 * the order; once it is paid the success screen opens.
 */
public class DingdPayActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView, View.OnClickListener {
    private TextView tvName, tvPrice, tvSign;
    private EditText editUsername, editSfnum;
    private ImageView imgSign;
    private Button btnZhifu;
    /**
     * Defaults to 0 when the intent lacks the extra; it is passed unchanged to every request and
     * to every screen opened here.
     */
    private int orderid;
    private int courseids;
    private String packageName = "";
    private String price = "";
    /**
     * Set only by onSigned; while it is empty, payment stays blocked.
     */
    private String signImage = "";
    /**
     * Becomes true the first time a detail reply reports status 2, so later resumes do not start
     * ZfsuccesActivity again.
     */
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "DingdPayActivity");
        // Pairs with the unregister in onDestroy; without it onSigned never runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingd_pay;
    }

    @Override
    public void initView() {
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        BeanTCxq.DataBean tcxqbean = (BeanTCxq.DataBean) getIntent().getSerializableExtra("tcxqbean");
        List<BeanTCxq.DataBean.InfoBean> tcxqlist = (List<BeanTCxq.DataBean.InfoBean>) getIntent().getSerializableExtra("tcxqlist");
        tvName = findViewById(R.id.tv_tcname);
        tvPrice = findViewById(R.id.tv_tcprice);
        tvSign = findViewById(R.id.tv_sign);
        editUsername = findViewById(R.id.edit_username);
        editSfnum = findViewById(R.id.edit_sfnum);
        imgSign = findViewById(R.id.img_sign);
        btnZhifu = findViewById(R.id.btn_zhifu);
        RecyclerView recycle = findViewById(R.id.recycle_ddxq);
        recycle.setAdapter(new TCxqAdapter(this, tcxqlist, tcxqbean, 0));
        // All four clickable views share onClick, which branches on the view id.
        for (int id : new int[]{R.id.lin_back, R.id.btn_pingce, R.id.btn_sign, R.id.btn_zhifu}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
//        订单详情，支付后由此进入支付成功页
        presenter.getData(0, 38, orderid);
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
    public void onRespose(int type, int arg, Object response) {
        // Called for both reply types, although only the pay request shows the loading indicator
        // first.
        dismissLoading();
        if (type == 0) {
            BeanOrderInfo bean = (BeanOrderInfo) response;
            // Any code other than 10001 is shown as a toast and leaves the screen unchanged.
            if (bean.getCode() != 10001) {
                ToastUtils.showShort(bean.getMsg());
                return;
            }
            BeanOrderInfo.DataBean data = bean.getData();
            if (ObjectUtils.isEmpty(data)) {
                return;
            }
            packageName = data.getPackage_name();
            price = data.getPrice();
            tvName.setText(packageName);
            tvPrice.setText("¥" + price);
            // Status 2 disables the pay button and opens the success screen with ispayye 1.
            if (data.getOrder_status() == 2 && !paid) {
                paid = true;
                btnZhifu.setText("已支付");
                btnZhifu.setEnabled(false);
                Intent intent = new Intent(this, ZfsuccesActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("ispayye", 1);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
            }
        }
        if (type == 1) {
            BeanWxPay bean = (BeanWxPay) response;
            // A success code with empty data also stops here and shows the server message.
            if (bean.getCode() != 10001 || ObjectUtils.isEmpty(bean.getData())) {
                ToastUtils.showShort(bean.getMsg());
                return;
            }
            BeanWxPay.DataBean data = bean.getData();
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            // sendReq returning true only means WeChat accepted the request; nothing here confirms
            // the payment.
            if (!GuanggaoActivity.wapi.isWXAppInstalled()) {
                ToastUtils.showShort("未安装微信，无法支付，订单未支付");
            } else if (!GuanggaoActivity.wapi.sendReq(req)) {
                ToastUtils.showShort("微信支付调起失败，订单未支付");
            }
        }
    }

    @Override
    public void onError(int type, Throwable error) {
        dismissLoading();
        // Any failed request, detail or pay, ends the loading and shows the same toast.
        ToastUtils.showShort("网络异常，请稍后重试");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both fields are read and trimmed on every click, so whitespace-only input counts as
        // empty; only the sign branch uses them.
        String username = editUsername.getText().toString().trim();
        String usersfnum = editSfnum.getText().toString().trim();
        if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.btn_pingce) {
//            风险测评
            Intent intent = new Intent(this, PingCeActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("courseids", courseids);
            intent.putExtra("package_name", packageName);
            intent.putExtra("tcprice", price);
            startActivity(intent);
        } else if (id == R.id.btn_sign) {
//            电子签名
            if ("".equals(username) || "".equals(usersfnum)) {
                ToastUtils.showShort("请填写姓名和身份证号码");
                return;
            }
            Intent intent = new Intent(this, SignActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("courseids", courseids);
            intent.putExtra("username", username);
            intent.putExtra("usersfnum", usersfnum);
            startActivity(intent);
        } else if (id == R.id.btn_zhifu) {
//            支付
            if ("".equals(signImage)) {
                ToastUtils.showShort("请先完成电子签名");
                return;
            }
            showLoading();
            presenter.getData(1, 29, orderid);
        }
    }

    /**
     * Runs on the main thread for any String posted to the default bus; the string is taken as the
     * signature image and loaded by Glide, with errimg shown if loading fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSigned(String image) {
        signImage = image;
        tvSign.setText("已签名");
        imgSign.setVisibility(View.VISIBLE);
        Glide.with(this).load(image).error(R.drawable.errimg).into(imgSign);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later String events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
