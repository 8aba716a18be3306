/*
 * Lets the user pick one entry from a list loaded from the server, shown in a drop-down popup,
 * then loads and shows a second list for that pick; tapping one of its rows opens SwichTcActivity.
 * initData sends request type 0. Its reply in onRespose fills mjslistx behind a placeholder entry
 * and builds the popup. A pick in the popup sends request type 1, whose reply fills
 * payrecyclerview. The lin_xz click shows the popup only once mjslistx has entries, so it needs
 * the type 0 reply to have arrived first.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.JsAdapter;
import com.lansalio.wzcj.adapter.XpaykelistAdapter;
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.lansalio.wzcj.bean.BeanTeacherXQ;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;

import java.util.ArrayList;
import java.util.List;

public class OnePayActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.payrecyclerview)
    RecyclerView payrecyclerview;
    @BindView(R.id.btn_switch)
    TextView btnSwitch;
    @BindView(R.id.lin_xz)
    LinearLayout linXz;
    /**
     * Created by twopopup after the first list arrives and null until then; onViewClicked sets its
     * size and touch options before each showing.
     */
    private PopupWindow mjspop;
    /**
     * Once filled, index 0 holds the placeholder entry added in onRespose, so server entries start
     * at index 1.
     */
    private List<BeanTeacherList.DataBean> mjslistx=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The first argument tags the reply, letting onRespose tell this request apart from the
        // type 1 request sent after a popup pick.
        presenter.getData(0,5);//获取老师列表
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }
    /**
     * Inflates the popup and attaches an adapter over mjslistx; the popup is only shown later,
     * from onViewClicked.
     */
    private void twopopup(){
        View view = LayoutInflater.from(this).inflate(R.layout.jspop_layout, null);
        mjspop = new PopupWindow();
        mjspop.setContentView(view);
        RecyclerView xpayid = view.findViewById(R.id.rec_js);
        JsAdapter xadapter = new JsAdapter(this, mjslistx);
        xpayid.setLayoutManager(new LinearLayoutManager(this));
        xpayid.setAdapter(xadapter);
        xadapter.notifyDataSetChanged();
        //行点击事件
        xadapter.setOnItemClickListener(new JsAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int pos) {
                // Position 0 is the placeholder, which carries no id, so picking it resets the
                // button label and hides the second list instead of sending a request.
                if (pos==0){
                    mjspop.dismiss();
                    btnSwitch.setText("点我选择讲师");
                    payrecyclerview.setVisibility(View.GONE);
                }else{
                    // A pick at position 3 sends the id of mjslistx entry 3 in the type 1 request;
                    // the button shows that entry's name.
                    int id = mjslistx.get(pos).getId();
                    btnSwitch.setText(mjslistx.get(pos).getName());
                    presenter.getData(1,8,0,id,0);
                    mjspop.dismiss();
                }
            }
        });
    }
    @Override
    public void onRespose(int type, int arg, Object response) {
        if (type==0){//老师列表
            BeanTeacherList data = (BeanTeacherList) response;
            int code = data.getCode();
            String msg = data.getMsg();
            // 10001 is the only code handled as success; any other code shows the server's message
            // in a toast.
            if (code==10001){
                List<BeanTeacherList.DataBean> data1 = data.getData();
                // An empty or missing list returns before the placeholder is added, leaving
                // mjslistx empty, so lin_xz clicks keep showing the wait toast.
                if (ObjectUtils.isEmpty(data1)){
                    return;
                }
                BeanTeacherList.DataBean datas = new BeanTeacherList.DataBean();
                datas.setName("点我选择讲师");
                mjslistx.add(datas);
                mjslistx.addAll(data1);
                twopopup();
            }else{
                ToastUtils.showShort(""+msg);
            }
        }
        if (type==1){//课程列表
            BeanTeacherXQ data = (BeanTeacherXQ) response;
            int code = data.getCode();
            String msg = data.getMsg();
            if (code==10001){
                // The rows sit one level down, inside the data object of the reply.
                List<BeanTeacherXQ.DataBeanX.DataBean> data1 = data.getData().getData();
                if (ObjectUtils.isEmpty(data1)){
                    // With no rows, the list is hidden so rows from an earlier pick do not stay on
                    // screen.
                    payrecyclerview.setVisibility(View.GONE);
                    return;
                }
                payrecyclerview.setVisibility(View.VISIBLE);
                // Each reply gets a new adapter, which replaces the rows of the previous pick.
                XpaykelistAdapter listAdapter = new XpaykelistAdapter(this, data1);
                payrecyclerview.setLayoutManager(new LinearLayoutManager(this));
                payrecyclerview.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                //行点击事件
                listAdapter.setOnItemClickListener(new XpaykelistAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos) {
                        // data1 is the list captured for this reply, so pos indexes the rows on
                        // screen.
                        int id = data1.get(pos).getId();
                        Intent in = new Intent(OnePayActivity.this, SwichTcActivity.class);
                        // SwichTcActivity gets the tapped row's id under the key "courseids".
                        in.putExtra("courseids",id);
                        startActivity(in);

                    }
                });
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
        return R.layout.activity_one_pay;
    }

    @OnClick({R.id.lin_back, R.id.lin_xz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_xz:
                // A non-empty mjslistx means a type 0 reply succeeded and twopopup has already
                // created mjspop.
                if (mjslistx.size() != 0) {
                    mjspop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mjspop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mjspop.setTouchable(true);
                    mjspop.setOutsideTouchable(true);
                    // A background drawable set together with outside-touchable lets a tap outside
                    // the popup close it.
                    mjspop.setBackgroundDrawable(new BitmapDrawable());
                    // Shows the popup directly below lin_xz, with no offset.
                    mjspop.showAsDropDown(linXz, 0, 0, Gravity.BOTTOM);
                } else {
                    ToastUtils.showShort("您的网速较慢，请稍后再试");
                }
                break;
        }
    }
}
