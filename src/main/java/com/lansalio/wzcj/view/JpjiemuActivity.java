/*
 * Shows a paged list of programmes that grows only through load-more. Each request asks for page +
 * 1. A non-empty successful reply appends its items, raises page and ends the footer. An empty
 * reply switches the footer to no-more-data, and a failure ends it as failed, so the next
 * load-more asks for the same page again. Tapping an item opens LastxqActivity with that item's
 * id.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.JmListAdapter;
import com.lansalio.wzcj.bean.BeanJmList;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品节目列表，上拉加载更多
 */
public class JpjiemuActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    private SmartRefreshLayout refreshLayout;
    /**
     * The backing list is shared with the adapter; positions from the click listener index into
     * it.
     */
    private final List<BeanJmList.DataBeanX.DataBean> jmlist = new ArrayList<>();
    private JmListAdapter jmListAdapter;
    /**
     * 已加载的页数
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jpjiemu;
    }

    @Override
    public void initView() {
        TextView titleName = findViewById(R.id.title_name);
        titleName.setText("精品节目");
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh is off, so the list only ever grows.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getData(0, 58, page + 1));
        jmListAdapter = new JmListAdapter(jmlist, this);
        jmListAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(JpjiemuActivity.this, LastxqActivity.class);
            intent.putExtra("courseids", jmlist.get(position).getId());
            startActivity(intent);
        });
        RecyclerView recyJiemu = findViewById(R.id.recy_jiemu);
        recyJiemu.setLayoutManager(new LinearLayoutManager(this));
        recyJiemu.setAdapter(jmListAdapter);
    }

    @Override
    public void initData() {
        // The same call as the load-more listener, so the first page goes through the same reply
        // path.
        presenter.getData(0, 58, page + 1);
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
    public void onRespose(int type, int arg, Object data) {
        if (type == 0) {
            BeanJmList bean = (BeanJmList) data;
            if (bean.getCode() == 10001) {
                List<BeanJmList.DataBeanX.DataBean> list = bean.getData().getData();
                if (ObjectUtils.isEmpty(list)) {
                    // Marks paging as finished; the footer stops asking for more after this.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // After pages 1 and 2, page is 2, so the next load-more asks for 3.
                page++;
                jmlist.addAll(list);
                jmListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMore(false);
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        // Any error type ends the footer as failed; page is unchanged, so another pull retries it.
        refreshLayout.finishLoadMore(false);
        ToastUtils.showShort("网络请求失败");
    }
}
