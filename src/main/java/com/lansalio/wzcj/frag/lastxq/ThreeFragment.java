/*
 * Shows the comment list for a course. initView reads the course id from the hosting activity's
 * intent, initData requests the list under request code 0, and onRespose puts the returned entries
 * into a fresh PLAdapter. A non-success code shows a toast; an empty list or a failed request
 * leaves the view unchanged.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.PLAdapter;
import com.lansalio.wzcj.bean.BeanPLlist;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;

import java.util.List;

public class ThreeFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.recycle_pl)
    RecyclerView recyclePl;
    private int courseid;

    public static ThreeFragment newInstance() {
        Bundle args = new Bundle();
        ThreeFragment fragment = new ThreeFragment();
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

    }

    @Override
    public void initView() {
        // The id is read from the activity's intent, not the fragment arguments, and is 0 when the
        // extra is absent.
        courseid = getActivity().getIntent().getIntExtra("courseids",0);//得到课程courseid
    }

    @Override
    public void initData() {
        // Runs after initView has set courseid; 0 is the request code that onRespose checks.
        mPresenter.getData(0, 33, courseid);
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
        if (requestCode == 0) {
            BeanPLlist beanPLlist = (BeanPLlist) data;
            int code = beanPLlist.getCode();
            String msg = beanPLlist.getMsg();
            String tip = beanPLlist.getTip();
            if (code == 10001) {
                //解析
                BeanPLlist.DataBeanX dataBeanX = beanPLlist.getData();
                List<BeanPLlist.DataBeanX.DataBean> dataBeanList = dataBeanX.getData();
                // An empty or null list returns before any adapter is set, so the list view stays
                // as it was.
                if (ObjectUtils.isEmpty(dataBeanList)) {
                    return;
                }
                // Each successful response builds a new adapter and layout manager, replacing the
                // previous list rather than adding to it.
                PLAdapter plAdapter = new PLAdapter(getActivity(), dataBeanList);
                recyclePl.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclePl.setAdapter(plAdapter);
                plAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(tip + msg);
                return;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }


}
