/*
 * Shows a package name and price passed in the Intent, loads an order's item list into a
 * collapsible list, and enables the agreement button only after the scroll view reaches the
 * bottom. initView reads the extras and sets the scroll listener; initData then requests the order
 * details as type 2. Tapping the enabled button sends request type 1, and a success reply opens
 * PingCetwoActivity with the same orderid and courseids. On creation the activity registers itself
 * with DestroyActivityUtil under its own name.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.NewTcxqAdapter;
import com.lansalio.wzcj.bean.BeanOrderInfo;
import com.lansalio.wzcj.bean.BeanSavered;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.ScrollBottomScrollView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.util.List;

public class PingCeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_yuedu)
    Button btnYuedu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.scrollxy)
    ScrollBottomScrollView scrollxy;
    @BindView(R.id.img_xq)
    ImageView imgXq;
    @BindView(R.id.retclayout)
    RelativeLayout retclayout;
    @BindView(R.id.listviewtc)
    RecyclerView listviewtc;
    private int orderid;
    /**
     * 1 means the item list is collapsed and the next tap expands it; 2 means the reverse.
     */
    private int isonclick=1;
    private int courseids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the key "PingCeActivity" in DestroyActivityUtil.
        DestroyActivityUtil.addDestoryActivityToMap(this, "PingCeActivity");

    }

    @Override
    public void initView() {
        // Both ids default to 0 when the extra is absent, and that 0 is then sent in the later
        // requests.
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);
        String package_name = getIntent().getStringExtra("package_name");
        String tcprice = getIntent().getStringExtra("tcprice");
        // A missing package_name or tcprice extra shows up as the text "null", since Java string
        // concatenation renders null that way.
        tvName.setText("开通"+package_name);

        tvPrice.setText("支付价格："+tcprice+"元");
        scrollxy.setScanScrollChangedListener(new ScrollBottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Checks the position again, so the button is enabled only when the view is really
                // at the bottom; nothing here disables it again.
                if (scrollxy.isScrolledToBottom()) {
                    btnYuedu.setText("我已阅读并同意以上内容");
                    btnYuedu.setAlpha(1.0f);
                    btnYuedu.setEnabled(true);
                }
            }

            @Override
            public void onScrolledToTop() {

            }

        });
    }

    @Override
    public void initData() {
        // The type 2 tag routes the order-details reply to the second branch of onRespose.
        presenter.getData(2, 38,orderid);//订单详情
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
        // Reply to the request sent from btn_yuedu; only code 10001 moves on to the next screen.
        if (type==1){//提交性息
            BeanSavered data = (BeanSavered) response;
            int code = data.getCode();
            String msg = data.getMsg();
            if (code==10001){
                Intent in = new Intent(this,PingCetwoActivity.class);
                in.putExtra("orderid", orderid);
                in.putExtra("courseids", courseids);
                startActivity(in);
            }else{
                ToastUtils.showShort(msg);
            }
        }
        if (type==2){//订单详情
            BeanOrderInfo data = (BeanOrderInfo) response;
            int code = data.getCode();
            String msg = data.getMsg();
            if (code==10001){
                dismissLoading();
                BeanOrderInfo.DataBean data1 = data.getData();
                // An empty data object returns early and leaves the item list unfilled.
                if (ObjectUtils.isEmpty(data1)){
                    return;
                }
                // The rows come from the order's order_info list, with a new adapter on each
                // reply.
                List<BeanOrderInfo.DataBean.OrderInfoBean> order_info = data1.getOrder_info();
                NewTcxqAdapter adapter = new NewTcxqAdapter(this,order_info);
                listviewtc.setLayoutManager(new LinearLayoutManager(this));
                listviewtc.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else{
                ToastUtils.showShort(msg);
            }
        }

    }

    @Override
    public void onError(int type, Throwable result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_ce;
    }

    @OnClick({R.id.lin_back, R.id.btn_yuedu,R.id.retclayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_yuedu:
                // Sends courseids with the value 2; the reply comes back under type 1.
                presenter.getData(1, 41,courseids,2);
                break;
            case R.id.retclayout:
                // Each tap flips between showing and hiding listviewtc and swaps the arrow image
                // to match.
                if (isonclick==1){
                    listviewtc.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.rightjticon).into(imgXq);
                    isonclick=2;
                }else {
                    listviewtc.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.bottomjticon).into(imgXq);
                    isonclick=1;
                }
                break;
        }
    }
}
