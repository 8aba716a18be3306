/*
 * Shows a teacher's page: a header image and title from the launch intent, then the teacher's
 * courses fetched by request 8 and listed with LevelKeAdapter. Tapping a course opens
 * LastxqActivity with that course's id. An empty list shows the empty-state text instead, and a
 * failure code or failed request shows a toast.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.LevelKeAdapter;
import com.lansalio.wzcj.bean.BeanTeacherXQ;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.util.List;

/**
 * 老师详情：头图、名字和老师的课程
 */
public class NewXqActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    private RecyclerView recyTeake;
    private TextView tvKong;
    /**
     * From the teacherid extra, 0 when the intent has none; it is sent with the request in
     * initData.
     */
    private int teacherid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_xq;
    }

    @Override
    public void initView() {
        teacherid = getIntent().getIntExtra("teacherid", 0);
        String titlehead = getIntent().getStringExtra("titlehead");
        String imgteainfo = getIntent().getStringExtra("imgteainfo");
        TextView titleName = findViewById(R.id.title_name);
        titleName.setText(ObjectUtils.isEmpty(titlehead) ? "老师详情" : titlehead);
        ImageView imgTeainfo = findViewById(R.id.img_teainfo);
        // With no image URL the image view is hidden; otherwise Glide loads it and shows errimg if
        // loading fails.
        if (ObjectUtils.isEmpty(imgteainfo)) {
            imgTeainfo.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(imgteainfo).error(R.drawable.errimg).into(imgTeainfo);
        }
        tvKong = findViewById(R.id.tv_kong);
        recyTeake = findViewById(R.id.recy_teake);
        recyTeake.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.lin_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The first argument 0 comes back as type in onRespose; teacherid is the fourth value
        // sent.
        presenter.getData(0, 8, 0, teacherid, 0);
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
            BeanTeacherXQ bean = (BeanTeacherXQ) data;
            if (bean.getCode() == 10001) {
                List<BeanTeacherXQ.DataBeanX.DataBean> list = bean.getData().getData();
                // Returns before any adapter is set, so only the empty-state text shows.
                if (ObjectUtils.isEmpty(list)) {
                    tvKong.setVisibility(View.VISIBLE);
                    return;
                }
                LevelKeAdapter adapter = new LevelKeAdapter(this, list);
                // The listener keeps this reply's list, so position maps straight to a course in
                // it.
                adapter.setOnItemClickListener(position -> {
                    Intent intent = new Intent(NewXqActivity.this, LastxqActivity.class);
                    intent.putExtra("courseids", list.get(position).getId());
                    startActivity(intent);
                });
                recyTeake.setAdapter(adapter);
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        // Every failed request, whatever its type, ends in the same toast.
        ToastUtils.showShort("网络请求失败");
    }
}
