/*
 * Confirms a finished payment by reading an order id, a flag and a course id from the launching
 * intent, registering push aliases saved in preferences, then requesting the order and filling in
 * the package name, price and item list. initView must run before initData, because the request in
 * initData sends orderid, which only initView sets. The reply arrives in onRespose, which also
 * hides the loading indicator shown in onCreate. The confirm button either closes the payment flow
 * screens or opens the course detail screen, depending on the ispayye flag.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.NewTcxqAdapter;
import com.lansalio.wzcj.bean.BeanOrderInfo;
import com.lansalio.wzcj.bean.BeanOrderList;
import com.lansalio.wzcj.bean.BeanTCxq;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.util.UPushAlias;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ZfsuccesActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_tcxx)
    TextView tvTcxx;
    @BindView(R.id.recycle_xq)
    RecyclerView recycleXq;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_gogk)
    Button btnGogk;
    private List<BeanOrderList.DataBeanX.DataBean.OrderInfoBean> tcxqlist;
    private BeanTCxq.DataBean dataBean;
    /**
     * Order id from the intent, 0 when the extra is absent, sent unchanged in the order request.
     */
    private int orderid;
    /**
     * 1 makes the confirm button close the payment flow; any other value, including the default 0,
     * opens LastxqActivity instead.
     */
    private int ispayye;
    private int courseids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The indicator stays up until onRespose gets status 0 or onError runs.
        showLoading();

    }

    @Override
    public void initData() {
        presenter.getData(0, 38, orderid);
    }

    @Override
    public void onError(int what, Throwable e) {
        dismissLoading();
    }

    @Override
    public void onRespose(int status, int what, Object o) {
        // Only status 0 is handled, and the object is cast to BeanOrderInfo without checking what,
        // so the order query must be this screen's only request.
        if (status == 0) {
            BeanOrderInfo orderInfo = (BeanOrderInfo) o;
            dismissLoading();
            int code = orderInfo.getCode();
            String msg = orderInfo.getMsg();
            // Only 10001 counts as success here; any other code shows the server msg as a toast
            // and leaves the views empty.
            if (code == 10001) {
                List<BeanOrderInfo.DataBean.OrderInfoBean> tclxlists;
                BeanOrderInfo.DataBean data = orderInfo.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String package_name = data.getPackage_name();
                tvTcxx.setText(package_name);
                String price = data.getPrice();
                // The price text is shown unchanged after the sign, so "99.00" appears as
                // "¥99.00".
                tvMoney.setText("¥" + price);
                tclxlists = data.getOrder_info();
                // A new adapter and layout manager are set on every successful reply, replacing
                // whatever list was shown before.
                NewTcxqAdapter newTcxqAdapter = new NewTcxqAdapter(this, tclxlists);
                recycleXq.setLayoutManager(new LinearLayoutManager(this));
                recycleXq.setAdapter(newTcxqAdapter);
                newTcxqAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void initView() {
        orderid = getIntent().getIntExtra("orderid", 0);
        ispayye = getIntent().getIntExtra("ispayye", 0);
        courseids = getIntent().getIntExtra("courseids", 0);

        List<Integer> aliasIds = new ArrayList<>();
        // The preference holds a JSON array of integers and defaults to empty, so nothing is
        // registered when no ids were saved.
        String alisid = SpUtil.getString("alisid", "");
        if (alisid != null && !alisid.isEmpty()) {
            aliasIds = new Gson().fromJson(alisid, new TypeToken<List<Integer>>() {
            }.getType());
            for (int i = 0; i < aliasIds.size(); i++) {
                // Each id is used as text for both the alias and its type, so [3, 7] gives
                // add("3","3") and then add("7","7").
                UPushAlias.add(ZfsuccesActivity.this, aliasIds.get(i) + "", aliasIds.get(i) + "");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zfsucces;
    }


    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    @OnClick({R.id.lin_back, R.id.btn_gogk})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.btn_gogk) {
            //判断是选择弹窗界面还是课程列表界面
            if (ispayye == 1) {
                // The three named activities are closed by name before this one finishes, so the
                // user lands behind the whole payment flow.
                DestroyActivityUtil.destoryActivity("SwichTcActivity");
                DestroyActivityUtil.destoryActivity("DingdPayActivity");
                DestroyActivityUtil.destoryActivity("NewBfActivity");
                finish();
            } else {

                // This screen is not finished here, so pressing back in LastxqActivity returns to
                // it.
                Intent intent = new Intent(this, LastxqActivity.class);
                intent.putExtra("courseids", courseids);
                startActivity(intent);
            }
        }
    }
}
