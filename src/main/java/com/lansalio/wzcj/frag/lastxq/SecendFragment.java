/*
 * Lists a course's entries page by page. initData requests the first page under request code 0,
 * and each load-more gesture asks for the next one. onRespose appends each page to zonglist, which
 * MuluAdapter shows. A tap routes by content type: types 1 and 3 open TiaoActivity, either
 * directly or, when the entry carries a click tip, through the one-button dialog built in
 * initView. Type 2 opens MoreWebviewActivity with a URL carrying device, version, entry id and
 * reversed token. The m fields carry the tapped entry from the click handler to the dialog's
 * button.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.MuluAdapter;
import com.lansalio.wzcj.bean.BeanVideoList;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.TiaoActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SecendFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.mululistview)
    RecyclerView mululistview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the most recent page; each successful response replaces it.
     */
    private List<BeanVideoList.DataBeanX.DataBean> data;
    private MuluAdapter muluAdapter;
    /**
     * Starts at 1 and goes up by one before each load-more request; a failed or refused request
     * takes it back.
     */
    private int page = 1;
    /**
     * Every page received so far, in arrival order; it is only appended to, and the click handler
     * indexes it by adapter position.
     */
    private List<BeanVideoList.DataBeanX.DataBean> zonglist = new ArrayList<>();
    private int courseids;
    /**
     * These fields hold the last tapped entry; the dialog's positive button reads them, so they
     * must be set before medialog.show.
     */
    private int mId;
    private int mCourseidlt;
    private String mChannel_id;
    private String mTitle;
    private int mList_or_chat;
    private CommonDialog medialog;
    private String mClick_tip;

    public static SecendFragment newInstance() {
        Bundle args = new Bundle();
        SecendFragment fragment = new SecendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Runs for any request code, including the first page: if page 1 fails, page drops to 0
        // and the next load-more asks for page 1 again.
        page--;
        ToastUtils.showShort("网络请求失败");
    }

    @Override
    public void initView() {
        // The dialog must exist before the first tap, because the click handler calls
        // medialog.setMessage.
        dialogmessage();
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        // Pull-to-refresh is off, so the list only grows through load-more and page moves back
        // only after a failed or refused request.
        refreshLayout.setEnableRefresh(false);//是否启用刷新功能
        // The adapter is created here, but the list gets it only once the first non-empty page
        // arrives in onRespose.
        muluAdapter = new MuluAdapter(zonglist, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mululistview.setLayoutManager(linearLayoutManager);
    }

    private void dialogmessage() {
        medialog = new CommonDialog(getActivity());
        // The message starts empty and is replaced by the entry's click tip before each show; the
        // negative button does nothing.
        medialog.setMessage("").setTitle("温馨提示").setIseditvisb(false).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(getActivity(), TiaoActivity.class);
                intent.putExtra("newvideoid", mId);
                intent.putExtra("newcourseid", mCourseidlt);
                intent.putExtra("channel_id", mChannel_id);
                intent.putExtra("ketittle", mTitle);
                intent.putExtra("islist_or_chat", mList_or_chat);
                startActivity(intent);
                medialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
            }
        });
    }


    @Override
    public void initData() {
        courseids = getArguments().getInt("courseids");
        Log.e("wxx", "传过来的课程id:" + courseids);
        // Request code 0 matches onRespose; page is still 1 here.
        mPresenter.getData(0, 7, 10, page, courseids, "", "");
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the footer animation after 1000 ms, whether or not the response has come
                // back.
                refreshLayout.finishLoadMore(1000);
                // Incremented before the request, so after the first page the first load-more asks
                // for page 2.
                page++;
                mPresenter.getData(0, 7, 10, page, courseids, "", "");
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
    public void onRespose(int requestCode, int arg1, Object data) {
        if (requestCode==0){
            BeanVideoList beanVideoLst= (BeanVideoList) data;
            int code = beanVideoLst.getCode();
            String msg = beanVideoLst.getMsg();
            String tip = beanVideoLst.getTip();
            if (code == 10001) {
                BeanVideoList.DataBeanX dataBeanX = beanVideoLst.getData();
                this.data = dataBeanX.getData();
                // An empty page does not step page back, so if page 3 comes back empty the next
                // load-more asks for page 4.
                if (ObjectUtils.isEmpty(this.data)){
                    // 没有更多数据
                    muluAdapter.setLoadState(3);
                    return;
                }
                zonglist.addAll(this.data);
                // Set once, so a later page keeps the scroll position.
                if (mululistview.getAdapter() == null) mululistview.setAdapter(muluAdapter);
                muluAdapter.notifyDataSetChanged();
                // Set again after every page; the handler always reads zonglist, so it sees every
                // page loaded so far.
                muluAdapter.setOnItemClickListener(new MuluAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        mId = zonglist.get(position).getId();
                        mCourseidlt = zonglist.get(position).getCourse_id();
                        mChannel_id = zonglist.get(position).getChannel_id();
                        mTitle = zonglist.get(position).getTitle();
                        mList_or_chat = zonglist.get(position).getList_or_chat();
                        int content_type = zonglist.get(position).getContent_type();
                        String html_url = zonglist.get(position).getHtml_url();
                        mClick_tip = zonglist.get(position).getClick_tip();
                        // Types 1 and 3 go to the player screen and type 2 to the web screen; any
                        // other type does nothing on tap.
                        if (content_type == 1 || content_type == 3) {
                            // An empty tip opens the entry directly; any other text is shown in
                            // the dialog, and its button opens the same screen with the same
                            // extras.
                            if (mClick_tip.equals("")) {
                                Intent intent = new Intent(getActivity(), TiaoActivity.class);
                                intent.putExtra("newvideoid", mId);
                                intent.putExtra("newcourseid", mCourseidlt);
                                intent.putExtra("channel_id", mChannel_id);
                                intent.putExtra("ketittle", mTitle);
                                intent.putExtra("islist_or_chat", mList_or_chat);
                                startActivity(intent);
                            } else {
                                medialog.setMessage(mClick_tip);
                                medialog.show();
                            }
                        } else if (content_type == 2) {
                            // An empty string is used when no token is stored, which reverses to
                            // an empty string.
                            String token = SpUtil.getString("token", "");
                            Intent intent = new Intent(getActivity(), MoreWebviewActivity.class);
                            String appVersionName = AppUtils.getAppVersionName();//获取版本号
                            String device = "ard";//设备安卓
                            String token_re = new StringBuffer(token).reverse().toString();//翻转（parmas传过去的字符串）

                            String urlapp;
                            // The separator depends on whether a query already exists: "page?x=1"
                            // becomes "page?x=1&device=..." and "page" becomes "page?device=...".
                            if (html_url.contains("?")) {
                                urlapp = html_url + "&device=" + device + "&version=" + appVersionName + "&video_id=" + mId + "&token=" + token_re;
                            } else {
                                urlapp = html_url + "?device=" + device + "&version=" + appVersionName + "&video_id=" + mId + "&token=" + token_re;
                            }
                            Log.e("wxx", html_url + "=====");
                            // MoreWebviewActivity receives the full address under the key "urll".
                            intent.putExtra("urll", urlapp);
                            startActivity(intent);

                        }

                    }
                });
            } else {
                // Any other code shows tip followed by msg, leaves the list unchanged and takes the
                // page back, so the next load-more asks for it again.
                page--;
                ToastUtils.showShort(tip + msg);
                return;
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secend;
    }
}
