/*
 * Lets the user pick a package for a course and buy it. initData requests the package list (type
 * 0) for the courseids and packageids extras. The first package is preselected and its details
 * requested (type 1), and a type 10 request decides whether the buy-all button shows. Tapping a
 * list item switches the selected id, price and address rule and reloads the details. The pay
 * button sends a type 3 request with the selected id and the address form. Its reply either shows
 * the prebuilt dialog or opens DingdPayActivity with the order id and detail data. Responses write
 * fields such as id, is_address, show_days, datatcxq, infoxq, mSize and mPurchase_package_id, and
 * later clicks read them.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.TCxqAdapter;
import com.lansalio.wzcj.adapter.TcListAdapter;
import com.lansalio.wzcj.bean.BeanKexqnew;
import com.lansalio.wzcj.bean.BeanMakePay;
import com.lansalio.wzcj.bean.BeanTClist;
import com.lansalio.wzcj.bean.BeanTCxq;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.util.SpacesItemDecoration;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwichTcActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.tc_recycle)
    RecyclerView tcRecycle;
    @BindView(R.id.tv_shq)
    TextView tvShq;
    @BindView(R.id.tv_tcxx)
    TextView tvTcxx;
    @BindView(R.id.tv_tcmoney)
    TextView tvTcmoney;
    /**
     * Province, city and district text from the picker; each stays empty until a selection is
     * made, and is_address 2 requires all three.
     */
    private String addresssheng = "";
    private String addressshi = "";
    private String addressqu = "";
    /**
     * Created with the field, but usable only after mPicker.init(this) in onCreate.
     */
    CityPickerView mPicker = new CityPickerView();
    @BindView(R.id.rela_tcxq)
    RelativeLayout relaTcxq;
    @BindView(R.id.recycle_tcxq)
    RecyclerView recycleTcxq;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.view_tcz)
    View viewTcz;
    @BindView(R.id.tv_zhu)
    TextView tvZhu;
    @BindView(R.id.lin_tcz)
    LinearLayout linTcz;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_xqaddress)
    EditText editXqaddress;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.btn_goquanmai)
    Button btnGoquanmai;
    private int courseids;
    private int packageids;
    /**
     * Details-list toggle: 1 means the list is shown with the right arrow, 2 means hidden with the
     * down arrow.
     */
    private int isonclick = 1;
    private List<BeanTCxq.DataBean.InfoBean> infoxq;
    private BeanTCxq.DataBean datatcxq;
    /**
     * Id of the selected package, taken from the first list item and then from item clicks; both
     * the details and purchase requests send it.
     */
    private int id;
    private String pricediyi;
    private String name;
    /**
     * 1 hides the address form; 2 shows it and makes every field mandatory at purchase; any other
     * value shows it without checking.
     */
    private int is_address;
    private int show_days;
    private CommonDialog dialog;
    /**
     * Package id from the type 10 reply; 0 hides the buy-all button, and the button relaunches
     * this screen with it.
     */
    private int mPurchase_package_id;
    /**
     * Number of packages from the type 0 reply; a count of 1 also hides the buy-all button.
     */
    private int mSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner is dismissed only by a type 0 reply or by onError.
        showLoading();
        mPicker.init(this);
        // Registers this screen under its own name, then asks DestroyActivityUtil to close
        // whatever is registered under the two other names.
        DestroyActivityUtil.addDestoryActivityToMap(this, "SwichTcActivity");
        DestroyActivityUtil.destoryActivity("TiaoActivity");
        DestroyActivityUtil.destoryActivity("MoreWebviewActivity");
        // Panning keeps the focused address field visible above the keyboard instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void initView() {
        // The dialog is built here, before any type 3 reply can call show on it.
        xhdialog();
//        当前切换的课程id
        courseids = getIntent().getIntExtra("courseids", 0);

//        传递过来的套餐id
        packageids = getIntent().getIntExtra("packageids", 0);

        // Ten visible rows, custom row layout and text view, and Hong Kong, Macau and Taiwan data
        // included.
        CityConfig cityConfig = new CityConfig.Builder()
            .setCustomItemLayout(R.layout.item_city) // 省市区 item的view
            .setCustomItemTextViewId(R.id.item_city_name_tv) // 省市区 item的 textView 的id
            .visibleItemsCount(10) // 可见的 item的数量
            .setShowGAT(true) // 是否显示港澳台数据
            .build();
        mPicker.setConfig(cityConfig);

        // Added once here; item decorations accumulate, so adding one per response would widen the
        // spacing each time.
        tcRecycle.addItemDecoration(new SpacesItemDecoration(10));

//        选择省市区
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {//返回选择的省市区
                // The picker beans are joined through their string form, and the same text is kept
                // for the request.
                tvShq.setText(province + "," + city + "," + district);
                addresssheng = "" + province;
                addressshi = "" + city;
                addressqu = "" + district;
                mPicker.hide();
            }
            @Override
            public void onCancel() {//取消选择省市区
                mPicker.hide();
            }
        });
    }

    @Override
    public void initData() {
        // Type 0 routes the reply to the package-list branch of onRespose.
        presenter.getData(0, 36, courseids, packageids);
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
    public int getLayoutId() {
        return R.layout.activity_swich_tc;
    }

    @Override
    public void onRespose(int type, int arg, Object response) {
        // Each block checks one type independently, so a reply runs only the branch for its own
        // tag.
        if (type==10){
            BeanKexqnew bean = (BeanKexqnew) response;
            String msg = bean.getMsg();
            String tip = bean.getTip();
            int code = bean.getCode();
            if (code==10001){
                BeanKexqnew.DataBean data = bean.getData();
                if (ObjectUtils.isEmpty(data)){
                    return;
                }
                mPurchase_package_id = data.getPurchase_package_id();
                // The button hides when there is no package to switch to (id 0) or the list holds
                // a single package.
                if (mPurchase_package_id==0||mSize==1){
                    btnGoquanmai.setVisibility(View.GONE);
                }else {
                    btnGoquanmai.setVisibility(View.VISIBLE);
                }

            }else {
                ToastUtils.showShort(msg);
            }
        }

        if (type == 0) {
//            套餐列表
            BeanTClist bean = (BeanTClist) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();
            if (code == 10001) {
                dismissLoading();
                List<BeanTClist.DataBean> data = bean.getData();
                // With nothing to select the screen closes after the toast.
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtils.showShort("暂时没有相关套餐");
                    finish();
                    return;
                }

                mSize = data.size();
                Log.e("wxx", "套餐数量" + mSize);

                 // The first package is preselected; these assignments mirror the ones in the item
                 // click handler below.
                 name = bean.getData().get(0).getName();
                 id = bean.getData().get(0).getId();
                pricediyi = bean.getData().get(0).getPrice();
                is_address = bean.getData().get(0).getIs_address();
                show_days = bean.getData().get(0).getShow_days();
                if (is_address == 1) {
                    linAddress.setVisibility(View.GONE);
                } else {
                    linAddress.setVisibility(View.VISIBLE);
                }

                tvTcmoney.setText("¥" + pricediyi);

                // Loads details for the preselected package; the reply lands in the type 1 branch.
                presenter.getData(1, 37, id);


                tvTcxx.setText(name);

                TcListAdapter tcAdapter = new TcListAdapter(SwichTcActivity.this, data);
                tcRecycle.setAdapter(tcAdapter);

                tcAdapter.notifyDataSetChanged();
                // Sent after mSize is assigned, so the buy-all check can use the package count.
                presenter.getData(10,45,courseids);

//                点击出现套餐详情
                tcAdapter.setOnItemClickListener(new TcListAdapter.OnItemClickListeners() {

                    @Override
                    public void onItemClicks(int position) {
                        // position indexes the same list handed to the adapter, so the id matches
                        // the tapped row.
                        id = data.get(position).getId();
                        String name = data.get(position).getName();
                        tvTcxx.setText(name);
                        String price = data.get(position).getPrice();
                        tvTcmoney.setText("¥" + price);
                        is_address = data.get(position).getIs_address();
                        show_days = data.get(position).getShow_days();
                        if (is_address == 1) {
                            linAddress.setVisibility(View.GONE);
                        } else {
                            linAddress.setVisibility(View.VISIBLE);
                        }
                        presenter.getData(1, 37, id);
                    }
                });
            } else {
                dismissLoading();
                ToastUtils.showShort(tip + msg);
            }

        }
        if (type == 1) {
//            套餐详情接口
            BeanTCxq bean = (BeanTCxq) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code == 10001) {
                datatcxq = bean.getData();
                if (ObjectUtils.isEmpty(datatcxq)) {
                    return;
                }
//                获取套餐下方注的字段
                String tip = datatcxq.getTip();
//                套餐主是否为空为空时不展示
                if (ObjectUtils.isEmpty(tip)){
                    linTcz.setVisibility(View.GONE);
                    viewTcz.setVisibility(View.GONE);
                }else {
                    linTcz.setVisibility(View.VISIBLE);
                    viewTcz.setVisibility(View.VISIBLE);
                }
                tvZhu.setText(""+tip);

                infoxq = bean.getData().getInfo();
                // Collects the course ids of the package's courses and stores them as JSON under
                // "alisid"; ids 3 and 7 are stored as "[3,7]".
                List<Integer> alisid=new ArrayList<>();
                for (int i = 0; i < infoxq.size(); i++) {
                    alisid.add(infoxq.get(i).getCourse_id());
                }
                SpUtil.put("alisid",new Gson().toJson(alisid));
                // A new adapter per details reply replaces the previous package's rows.
                TCxqAdapter tcxqAdapter = new TCxqAdapter(SwichTcActivity.this, infoxq, datatcxq,show_days);
                recycleTcxq.setLayoutManager(new LinearLayoutManager(SwichTcActivity.this));
                recycleTcxq.setAdapter(tcxqAdapter);

                tcxqAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.showShort(msg);
            }


        }

        if (type == 3) {
//            立即购买或者购买意向
            BeanMakePay bean = (BeanMakePay) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();
            if (code==10001){
                // Status 2 shows the dialog built in xhdialog; any other status opens the payment
                // screen with this order.
                if (bean.getData().getOrder_status() == 2) {
                    dialog.show();
                } else {
                    int orderid = bean.getData().getOrder_id();
                    Intent intent = new Intent(SwichTcActivity.this, DingdPayActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("courseids", courseids);
                    intent.putExtra("tcxqbean", datatcxq);
                    // The cast selects the Serializable putExtra overload for the list.
                    intent.putExtra("tcxqlist", (Serializable) infoxq);
                    startActivity(intent);
                }
            }else {
                ToastUtils.showShort(tip+msg);
            }

        }
    }

    private void xhdialog() {
        dialog = new CommonDialog(this);
        dialog.setMessage("购买成功是否返回？")
            .setTitle("提示")
            .setIseditvisb(false)
            .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                dialog.dismiss();
                SwichTcActivity.this.finish();
            }
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(int type, Throwable error) {
        // Only hides the spinner; the user gets no message.
        dismissLoading();
    }

    @OnClick({R.id.re_shq, R.id.rela_tcxq, R.id.btn_pay, R.id.lin_back, R.id.btn_goquanmai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_shq:
//                点击选择省市区
                mPicker.showCityPicker();
                break;
            case R.id.rela_tcxq:
                if (isonclick == 1) {
                    recycleTcxq.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.bottomjticon).into(imgJt);
                    isonclick = 2;
                } else {
                    recycleTcxq.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.rightjticon).into(imgJt);
                    isonclick = 1;
                }
                break;
            case R.id.btn_pay:
//                立即购买/购买意向
                String name = editName.getText().toString();
                String phone = editPhone.getText().toString();
                String address = editXqaddress.getText().toString();

                // Only value 2 checks the form; for 1 and other values the fields are sent as they
                // are, possibly empty.
                if (is_address == 2) {
//                    校验必填信息
                    if ("".equals(name) || "".equals(phone) || "".equals(address) || "".equals(addresssheng) || "".equals(addressshi) || "".equals(addressqu)) {
                        ToastUtils.showShort("请填写下方必填信息");
                    } else {
                        presenter.getData(3, 28, id, is_address, name, phone, addresssheng, addressshi, addressqu, address);
                    }
                } else {
                    presenter.getData(3, 28, id, is_address, name, phone, addresssheng, addressshi, addressqu, address);
                }
                break;
            case R.id.lin_back:
//                退出
                finish();
                break;
            case R.id.btn_goquanmai:
//                购买全科
                Intent intent = new Intent(SwichTcActivity.this,SwichTcActivity.class);
                intent.putExtra("courseids",courseids);
                intent.putExtra("packageids",mPurchase_package_id);
                startActivity(intent);
                break;
        }
    }
    
}
