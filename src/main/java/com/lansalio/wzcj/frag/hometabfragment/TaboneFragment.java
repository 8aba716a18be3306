/*
 * Shows the courses of one home category in a list. initData sends request 0 with the category
 * key, and onRespose replaces the list with the reply on code 10001. A tap opens the course
 * detail, or the login screen when no token is stored.
 */
package com.lansalio.wzcj.frag.hometabfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.KexqAdapter;
import com.lansalio.wzcj.bean.Beankexq;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程分类页：该分类的课程（"inrtcourid" 为分类的 key）
 */
public class TaboneFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    private RecyclerView recyTabke;
    /**
     * Final and handed to the adapter at creation, so every update clears and refills this same
     * list and then notifies the adapter.
     */
    private final List<Beankexq.DataBean> kelist = new ArrayList<>();
    private KexqAdapter kexqAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyTabke = view.findViewById(R.id.recy_tabke);
        kexqAdapter = new KexqAdapter(kelist, getActivity());
        kexqAdapter.setOnItemClickListener(position -> {
            // The stored "token" is read with an empty default; an empty value counts as logged
            // out, so the tap goes to login instead of the detail.
            if (ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
                startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                // Passes the tapped course's int id as "courseids"; position indexes kelist, the
                // list the adapter was given.
                intent.putExtra("courseids", kelist.get(position).getId());
                startActivity(intent);
            }
        });
        recyTabke.setAdapter(kexqAdapter);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabke;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A missing Bundle or key becomes an empty string, so the request still goes out.
        String key = getArguments() == null ? null : getArguments().getString("inrtcourid");
        // Request code 0 is the only code onRespose handles.
        mPresenter.getData(0, 57, key == null ? "" : key);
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
            // The cast relies on request 0 answering with a Beankexq.
            Beankexq beankexq = (Beankexq) data;
            if (beankexq.getCode() == 10001) {
                // Cleared before the empty check, so a success with no data empties the list
                // instead of keeping old rows.
                kelist.clear();
                if (!ObjectUtils.isEmpty(beankexq.getData())) {
                    kelist.addAll(beankexq.getData());
                }
                kexqAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(beankexq.getMsg());
            }
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Any failure, whatever its request code, only shows a toast; the list keeps its current
        // rows.
        ToastUtils.showShort("网络请求失败");
    }

    //回到顶部
    public void ontoplist() {
        // Guards calls that come before onCreateView has found the list.
        if (recyTabke != null) {
            recyTabke.scrollToPosition(0);
        }
    }
}
