/*
 * Shows a paged video list, optionally filtered by the course_type extra, loaded with request 7
 * and extended by SmartRefreshLayout's load-more footer; pull-to-refresh is off. page counts the
 * pages already shown and rises only when a reply brings rows, so a failed or empty load asks for
 * the same page next time. Tapping a row opens the live room through TiaoActivity, after a confirm
 * dialog when the row has a tip. Content type 2 opens a web page instead.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.MuluAdapter;
import com.lansalio.wzcj.bean.BeanVideoList;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.lansalio.wzcj.util.SpUtil;
import com.blankj.utilcode.util.AppUtils;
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
 * 最新直播（或某一类课程）的视频列表，上拉加载更多
 */
public class NewZxvideoActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.zuixin_recyclerview)
    RecyclerView zuixinRecyclerview;
    @BindView(R.id.lin_back)
    LinearLayout linBack;

    private SmartRefreshLayout refreshLayout;
    /**
     * All loaded rows, in order; this same list is given to MuluAdapter, and each new page is
     * appended here before notifyDataSetChanged.
     */
    private final List<BeanVideoList.DataBeanX.DataBean> zonglist = new ArrayList<>();
    private MuluAdapter muluAdapter;
    private String course_type;
    /**
     * 已加载的页数
     */
    private int page;
    /**
     * The row whose tip dialog is open; the dialog's confirm button opens it with openTiao.
     */
    private BeanVideoList.DataBeanX.DataBean tipbean;
    private CommonDialog medialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_zxvideo;
    }

    @Override
    public void initView() {
        course_type = getIntent().getStringExtra("course_type");
        String course_name = getIntent().getStringExtra("course_name");
        titleName.setText(ObjectUtils.isEmpty(course_name) ? "最新直播" : course_name);
        medialog = new CommonDialog(this);
        // One reusable dialog with a single button and no input field; its message is replaced
        // with each row's tip before it is shown.
        medialog.setMessage("").setTitle("温馨提示").setIseditvisb(false).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                medialog.dismiss();
                openTiao(tipbean);
            }

            @Override
            public void onNegtiveClick() {
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> loadPage());
        muluAdapter = new MuluAdapter(zonglist, this);
        muluAdapter.setOnItemClickListener(this::onVideoClick);
        zuixinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        zuixinRecyclerview.setAdapter(muluAdapter);
    }

    @Override
    public void initData() {
        loadPage();
    }

    private void loadPage() {
        // Asks for page + 1: starting from 0 the first call asks for page 1, and after two filled
        // pages the next call asks for 3. A null course_type is sent as an empty string.
        presenter.getData(0, 7, 10, page + 1, 0, course_type == null ? "" : course_type, "");
    }

    private void onVideoClick(int position) {
        BeanVideoList.DataBeanX.DataBean bean = zonglist.get(position);
        int content_type = bean.getContent_type();
        // Types 1 and 3 open the room, type 2 opens a web page, and other types do nothing.
        if (content_type == 1 || content_type == 3) {
            if (ObjectUtils.isEmpty(bean.getClick_tip())) {
                openTiao(bean);
            } else {
                tipbean = bean;
                medialog.setMessage(bean.getClick_tip());
                medialog.show();
            }
        } else if (content_type == 2) {
            // The stored token is sent reversed, so abc123 becomes 321cba.
            String token_re = new StringBuffer(SpUtil.getString("token", "")).reverse().toString();
            String html_url = bean.getHtml_url();
            Intent intent = new Intent(this, MoreWebviewActivity.class);
            // The joining character depends on the URL: page?id=1 gets &device=ard..., while a
            // plain page gets ?device=ard....
            intent.putExtra("urll", html_url + (html_url.contains("?") ? "&" : "?") + "device=ard&version="
                    + AppUtils.getAppVersionName() + "&video_id=" + bean.getId() + "&token=" + token_re);
            startActivity(intent);
        }
    }

    private void openTiao(BeanVideoList.DataBeanX.DataBean bean) {
        Intent intent = new Intent(this, TiaoActivity.class);
        intent.putExtra("newvideoid", bean.getId());
        intent.putExtra("newcourseid", bean.getCourse_id());
        intent.putExtra("channel_id", bean.getChannel_id());
        intent.putExtra("ketittle", bean.getTitle());
        intent.putExtra("islist_or_chat", bean.getList_or_chat());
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
    public void onRespose(int requestCode, int arg, Object data) {
        if (requestCode == 0) {
            BeanVideoList bean = (BeanVideoList) data;
            if (bean.getCode() == 10001) {
                List<BeanVideoList.DataBeanX.DataBean> list = bean.getData().getData();
                // An empty page ends loading: the adapter gets load state 3, the footer stops
                // offering more, and page is not advanced.
                if (ObjectUtils.isEmpty(list)) {
                    // 没有更多数据
                    muluAdapter.setLoadState(3);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                zonglist.addAll(list);
                muluAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);
            } else {
                // A failure code keeps page unchanged, so the next pull asks for the same page
                // again.
                refreshLayout.finishLoadMore(false);
                ToastUtils.showShort(bean.getTip() + bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // A network error is handled like a failure code: the footer resets and page stays.
        refreshLayout.finishLoadMore(false);
        ToastUtils.showShort("网络请求失败");
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked(View view) {
        finish();
    }
}
