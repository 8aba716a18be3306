/*
 * Lists courses returned by a type-0 presenter request. A loading view is shown first, and
 * onRespose turns the returned BeanUserKe list into a MykeAdapter on the RecyclerView. Tapping a
 * row opens LastxqActivity for that row's course id, and the back row closes the screen.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.MykeAdapter;
import com.lansalio.wzcj.bean.BeanUserKe;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpacesItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.util.List;

/*
    我的 课程
 */
public class MyUserKeActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recycler_myke)
    RecyclerView recyclerMyke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown right after super.onCreate; the type-0 reply and onError both dismiss it.
        showLoading();
    }

    @Override
    public void initView() {
        titleName.setText("我的课程");
        // Adds a SpacesItemDecoration built with 20 to the list.
        recyclerMyke.addItemDecoration(new SpacesItemDecoration(20));
    }




    @Override
    public void initData() {
        // Request type 0 here is the one onRespose handles as a BeanUserKe.
        presenter.getData(0, 44);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_user_ke;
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
    public void onRespose(int type, int code, Object s) {
        if (type == 0) {
            BeanUserKe beanUserKe = (BeanUserKe) s;
            int code1 = beanUserKe.getCode();
            String msg = beanUserKe.getMsg();
            // Only code 10001 fills the list, and any other code shows the server message. An
            // empty or null list shows "暂无课程" and leaves the RecyclerView without an adapter.
            if (code1 == 10001) {
                dismissLoading();
                List<BeanUserKe.DataBean> data = beanUserKe.getData();
                if(ObjectUtils.isEmpty(data)){
                   ToastUtils.showShort("暂无课程");
                   return;
                }


                // A new adapter and layout manager are set on each successful reply, replacing any
                // earlier ones.
                MykeAdapter mykeAdapter = new MykeAdapter(this, data);
                recyclerMyke.setAdapter(mykeAdapter);
                recyclerMyke.setLayoutManager(new LinearLayoutManager(this));
                mykeAdapter.notifyDataSetChanged();

                mykeAdapter.setOnItemClickListener(new MykeAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // position indexes the same data list handed to the adapter, so each row
                        // maps to its own course id.
                        int course_id = data.get(position).getCourse_id();
                        //跳转到课程详情
                        Intent intent = new Intent(MyUserKeActivity.this,LastxqActivity.class);
                        intent.putExtra("courseids",course_id);
                        startActivity(intent);


                    }
                });


            } else {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        // Only hides the loading view; no message is shown on failure.
        dismissLoading();
    }

    /**
     * Bound through ButterKnife to the back row.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
