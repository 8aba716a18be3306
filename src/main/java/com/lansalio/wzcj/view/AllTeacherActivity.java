/*
 * Shows teachers in a vertical RecyclerView and lets the user pin a row to the top. initData
 * relies on the adapter and dialogs that initView builds, so initView has to run first. When the
 * stored flag ischeckveision is true, initData parses a built-in JSON list and makes no request.
 * Otherwise it asks the presenter for data, and onRespose reorders the server list by the id order
 * saved under the "idlist" preference key. onRespose then gives that list to the adapter and
 * installs row handlers that open NewXqActivity, pin a row and save the new order, or show a row's
 * description. The clear-pin dialog removes "idlist" and requests the list again.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.MteachAdapter;
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IConmmonView for a ConmmonPresenter paired with a FirstPageModel. getPresenter and
 * getModel each return a newly built instance whenever they are called.
 */
public class AllTeacherActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    @BindView(R.id.lin_back) LinearLayout linBack;
    @BindView(R.id.title_name) TextView titleName;
    /**
     * Shows the teacher rows through linearLayoutManager, which onTop also reads to decide whether
     * to scroll back to the first row.
     */
    @BindView(R.id.recy_tea) RecyclerView recyTea;
    /**
     * The tap target that opens the clear-pin dialog. It is visible for the server list and hidden
     * for the built-in list.
     */
    @BindView(R.id.tv_hua) TextView tvHua;
    /**
     * Two-button confirm dialog built by todialog. Confirming deletes the saved order and reloads
     * the list.
     */
    private CommonDialog dialog;
    /**
     * Single-button dialog built once with a blank title and message. onItemQuanbu puts a row's
     * name and description into it before each show, so one instance serves every row.
     */
    private CommonDialog dialogquanbu;
    private MteachAdapter mteachAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The latest server list exactly as received, assigned in onRespose. The built-in path in
     * initData declares a local list with the same name, so that path never touches this field.
     */
    private List<BeanTeacherList.DataBean> data;
    /**
     * The list the adapter shows in the server path. It starts empty and the adapter is first
     * built on it. onRespose either appends rows to it in saved order or points it at the server
     * list itself, which makes it the same object as data.
     */
    private List<BeanTeacherList.DataBean> dataBeansnew = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_teacher;
    }

    @Override
    public void initView() {
        titleName.setText("金牌名师");
        tvHua.setVisibility(View.VISIBLE);
        // Both dialogs must exist before any handler can reach dialog.show() or
        // dialogquanbu.show(); otherwise those calls would hit a null field.
        todialog();
        todialogquanbu();
        // The adapter starts on the empty dataBeansnew, so the list stays blank until initData or
        // onRespose calls setList.
        mteachAdapter = new MteachAdapter(dataBeansnew, AllTeacherActivity.this);
        linearLayoutManager = new LinearLayoutManager(AllTeacherActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyTea.setLayoutManager(linearLayoutManager);
        recyTea.setAdapter(mteachAdapter);
        // A tap asks whether to clear the pinned order. The dialog's own buttons decide what
        // happens next.
        tvHua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    @Override
    public void initData() {
        // Reads a stored boolean that defaults to false when the key is absent. It chooses between
        // the built-in list and a network request.
        boolean ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        if (ischeckveision) {
            // In this branch the clear-pin control is hidden, because this list never saves an
            // order that could be cleared.
            tvHua.setVisibility(View.GONE);
            Gson gson = new Gson();
            // Three teacher records written in the same JSON shape as a server reply. Each record
            // has an id, a name, a description, tdk text and per-platform image URL maps. The
            // img_small, img_head and img_banner values hold nested JSON as plain string values.
            String teacherJson = "{\n" +
                    "    \"code\": 10001,\n" +
                    "    \"tip\": \"#2212\",\n" +
                    "    \"msg\": \"ok\",\n" +
                    "    \"data\": [{\n" +
                    "        \"id\": 9,\n" +
                    "        \"name\": \"张明\",\n" +
                    "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20220428150800_3551.png\\\"}\",\n" +
                    "        \"img_head\": \"{\\\"common\\\":\\\"/teacher/head/teacher_20220428150720_6329.jpg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220428151016_7926.jpg\\\",\\\"pc\\\":\\\"/teacher/head/teacher_20220428151250_1601.jpg\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220429151515_3127.jpg\\\"}\",\n" +
                    "        \"number\": \"\",\n" +
                    "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20220428150747_6243.jpg\\\"}\",\n" +
                    "        \"desc\": \"简介\",\n" +
                    "        \"tdk\": {\n" +
                    "            \"title\": \"张明\",\n" +
                    "            \"description\": \"张明\",\n" +
                    "            \"keywords\": \"张明\"\n" +
                    "        },\n" +
                    "        \"img_small_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/small/teacher_20220428150800_3551.png\"\n" +
                    "        },\n" +
                    "        \"img_head_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\",\n" +
                    "            \"web\": \"https://media.example/app/web/teacher/head/teacher_20220428151016_7926.jpg\",\n" +
                    "            \"pc\": \"https://media.example/app/pc/teacher/head/teacher_20220428151250_1601.jpg\",\n" +
                    "            \"ott\": \"https://media.example/app/ott/teacher/head/teacher_20220429151515_3127.jpg\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/head/teacher_20220428150720_6329.jpg\"\n" +
                    "        },\n" +
                    "        \"img_banner_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/banner/teacher_20220428150747_6243.jpg\"\n" +
                    "        }\n" +
                    "    }, {\n" +
                    "        \"id\": 10,\n" +
                    "        \"name\": \"李华\",\n" +
                    "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20220428151141_5355.png\\\"}\",\n" +
                    "        \"img_head\": \"{\\\"pc\\\":\\\"/teacher/head/teacher_20220430123352_5800.jpeg\\\",\\\"common\\\":\\\"/teacher/head/teacher_20220428151149_9080.jpg\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220430123359_7471.jpeg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220506144354_4040.jpg\\\"}\",\n" +
                    "        \"number\": \"A0690622050001\",\n" +
                    "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20220430123336_5748.jpeg\\\"}\",\n" +
                    "        \"desc\": \"简介\",\n" +
                    "        \"tdk\": {\n" +
                    "            \"title\": \"李华\",\n" +
                    "            \"description\": \"李华\",\n" +
                    "            \"keywords\": \"李华\"\n" +
                    "        },\n" +
                    "        \"img_small_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/small/teacher_20220428151141_5355.png\"\n" +
                    "        },\n" +
                    "        \"img_head_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\",\n" +
                    "            \"web\": \"https://media.example/app/web/teacher/head/teacher_20220506144354_4040.jpg\",\n" +
                    "            \"pc\": \"https://media.example/app/pc/teacher/head/teacher_20220430123352_5800.jpeg\",\n" +
                    "            \"ott\": \"https://media.example/app/ott/teacher/head/teacher_20220430123359_7471.jpeg\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/head/teacher_20220428151149_9080.jpg\"\n" +
                    "        },\n" +
                    "        \"img_banner_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/banner/teacher_20220430123336_5748.jpeg\"\n" +
                    "        }\n" +
                    "    },  {\n" +
                    "        \"id\": 2,\n" +
                    "        \"name\": \"王建国\",\n" +
                    "        \"img_small\": \"{\\\"common\\\":\\\"/teacher/small/teacher_20211103174157_5728.png\\\"}\",\n" +
                    "        \"img_head\": \"{\\\"common\\\":\\\"/teacher/head/teacher_20220413154947_9795.png\\\",\\\"ott\\\":\\\"/teacher/head/teacher_20220419142123_1079.jpg\\\",\\\"pc\\\":\\\"/teacher/head/teacher_20220506160421_1673.jpg\\\",\\\"web\\\":\\\"/teacher/head/teacher_20220506162648_4716.jpg\\\"}\",\n" +
                    "        \"number\": \"A0690621110001\",\n" +
                    "        \"img_banner\": \"{\\\"common\\\":\\\"/teacher/banner/teacher_20211217161629_5751.png\\\"}\",\n" +
                    "        \"desc\": \"简介\",\n" +
                    "        \"tdk\": {\n" +
                    "            \"title\": \"王建国，股市常青树\",\n" +
                    "            \"description\": \"台湾股市第一人，台湾第一家报纸证券版的创办人、台湾第一家证券专业报纸总编辑、台湾第一家投顾（财星）总经理、台湾第一家专业证券周刊（财星）总编辑、台湾第一个上电子媒体的证券分析师。台湾所有电视新闻台、财经台主讲嘉宾，香港凤凰卫视台场外联线财经评论嘉宾。股市常青树，桃李满天下。曾培训出台湾绝大多数知名证券分析师、财经评论员，被同行敬称为“王班长”， 全方位分析师，帮你抄底逃顶做主升段，专注抢短、预测趋势，顺大势，赚行情。\",\n" +
                    "            \"keywords\": \"台湾股市第一人，台湾第一家报纸证券版的创办人、台湾第一家证券专业报纸总编辑、台湾第一家投顾（财星）总经理、台湾第一家专业证券周刊（财星）总编辑、台湾第一个上电子媒体的证券分析师。台湾所有电视新闻台、财经台主讲嘉宾，香港凤凰卫视台场外联线财经评论嘉宾。股市常青树，桃李满天下。曾培训出台湾绝大多数知名证券分析师、财经评论员，被同行敬称为“王班长”， 全方位分析师，帮你抄底逃顶做主升段，专注抢短、预测趋势，顺大势，赚行情。\"\n" +
                    "        },\n" +
                    "        \"img_small_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/small/teacher_20211103174157_5728.png\"\n" +
                    "        },\n" +
                    "        \"img_head_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/head/teacher_20220413154947_9795.png\",\n" +
                    "            \"web\": \"https://media.example/app/web/teacher/head/teacher_20220506162648_4716.jpg\",\n" +
                    "            \"pc\": \"https://media.example/app/pc/teacher/head/teacher_20220506160421_1673.jpg\",\n" +
                    "            \"ott\": \"https://media.example/app/ott/teacher/head/teacher_20220419142123_1079.jpg\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/head/teacher_20220413154947_9795.png\"\n" +
                    "        },\n" +
                    "        \"img_banner_arr\": {\n" +
                    "            \"mp\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"ios\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"ard\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"web\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"pc\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"ott\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\",\n" +
                    "            \"min\": \"https://media.example/app/common/teacher/banner/teacher_20211217161629_5751.png\"\n" +
                    "        }\n" +
                    "    }]\n" +
                    "}";
            // Gson maps the literal onto the same BeanTeacherList type that onRespose receives.
            // The code field is not checked here.
            BeanTeacherList dataBeans = gson.fromJson(teacherJson, BeanTeacherList.class);
            List<BeanTeacherList.DataBean> data = dataBeans.getData();
            // The adapter now holds this local list in place of dataBeansnew. Every handler below
            // indexes into data, the same list passed to setList, so click positions match the
            // rows.
            mteachAdapter.setList(data);
            mteachAdapter.notifyDataSetChanged();
            mteachAdapter.setOnItemClickListener(new MteachAdapter.OnItemClickListeners() {
                @Override
                public void onItemClicks(int position) {
                    // Opens the detail screen with the id, the name and the "ard" banner URL under
                    // the extras "teacherid", "titlehead" and "imgteainfo". The server-path
                    // handler sends the same keys.
                    int teacher_id = data.get(position).getId();
                    String teacherhead = data.get(position).getName();
                    String imgteainfo = data.get(position).getImg_banner_arr().getArd();
                    Intent intent = new Intent(AllTeacherActivity.this,NewXqActivity.class);
                    intent.putExtra("teacherid",teacher_id);
                    intent.putExtra("titlehead",teacherhead);
                    intent.putExtra("imgteainfo",imgteainfo);
                    startActivity(intent);
                }

                @Override
                public void onTop(int position) {
                    // Moves the tapped row to index 0. For example, pinning position 2 of [A,B,C]
                    // gives [C,A,B]. The insert is reported at 0 and the removal at position+1
                    // (here 3), because the insert shifts the old row down by one.
                    BeanTeacherList.DataBean dataBean = data.get(position);
                    data.remove(dataBean);
                    mteachAdapter.notifyItemInserted(0);
                    // This path does not write the new order to "idlist", so the order lasts only
                    // until the list is rebuilt.
                    data.add(0,dataBean);
                    mteachAdapter.notifyItemRemoved(position+1);
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {//列表停在顶部时滚动到顶部，显示置顶的条目
                        recyTea.scrollToPosition(0);
                    }
                }

                @Override
                public void onItemQuanbu(int position) {
                }
            });

        }else {
            tvHua.setVisibility(View.VISIBLE);
            // Requests the list through the presenter with the arguments 0 and 5. The clear-pin
            // dialog repeats this same call.
            presenter.getData(0,5);
        }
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
     * Builds the confirm dialog behind tvHua. It shows the message with a title and two buttons,
     * and its edit field is turned off.
     */
    private void todialog() {
        dialog = new CommonDialog(AllTeacherActivity.this);
        dialog.setMessage("是否清空置顶？").setTitle("提示").setIseditvisb(false).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // With the key gone, getString returns an empty value, so the next onRespose takes
                // the branch that keeps the server order.
                SPUtils.getInstance().remove("idlist");
                // Reloads the list so the server order can be applied again.
                presenter.getData(0,5);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the description dialog in single-button mode. Only its positive handler does
     * anything, which is to close the dialog.
     */
    private void todialogquanbu() {
        dialogquanbu = new CommonDialog(AllTeacherActivity.this);
        dialogquanbu.setMessage("").setTitle("").setIseditvisb(false).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialogquanbu.dismiss();
            }

            @Override
            public void onNegtiveClick() {
            }
        });
    }

    /**
     * Handles only getconTag 0. Any other tag passes through the switch without effect.
     */
    @Override
    public void onRespose(int getconTag, int dataTag, Object jsonBean) {
        switch (getconTag) {
            case 0:
                // The cast assumes that tag 0 always carries a BeanTeacherList. Any other object
                // would throw a ClassCastException here.
                BeanTeacherList beanTeacherList = (BeanTeacherList) jsonBean;
                int code = beanTeacherList.getCode();
                String msg = beanTeacherList.getMsg();
                // Only code 10001 changes the list; any other code shows the server msg.
                if (code == 10001) {
                    // The loading indicator is dismissed only in this success branch.
                    dismissLoading();
                    data = beanTeacherList.getData();
                    // A null or empty list shows the server msg as a warning and leaves the
                    // adapter as it was.
                    if (ObjectUtils.isEmpty(data)) {
                        TipDialog.show(AllTeacherActivity.this, msg, TipDialog.TYPE.WARNING);
                    } else {
                        // 按保存的置顶顺序排列
                        String arrlist = SPUtils.getInstance().getString("idlist");
                        // An absent or empty saved order means nothing is pinned, so the server
                        // list is used unchanged.
                        if (ObjectUtils.isEmpty(arrlist)) {
                            dataBeansnew = data;
                        } else {
                            Gson gson = new Gson();
                            // Parses the saved order as a list of strings, which is the form onTop
                            // writes it in.
                            List<String> modelList = gson.fromJson(arrlist, new TypeToken<List<String>>() {
                            }.getType());
                            // The saved order is applied only when its length equals the server
                            // list. If a teacher was added or removed, the server order is used
                            // as-is. A teacher that matches no saved id goes to the end.
                            if (modelList.size() == data.size()) {
                                // The outer loop walks the saved ids and the inner loop walks the
                                // server list, so rows come out in saved order. For example, saved
                                // ["10","2","9"] and server ids 9,10,2 give the rows 10,2,9.
                                for (int i = 0; i < modelList.size(); i++) {
                                    String idstr = modelList.get(i);
                                    for (int j = 0; j < data.size(); j++) {
                                        // Ids are compared as strings, because onTop saves
                                        // getId()+"". A saved id with no match adds nothing.
                                        if (idstr.equals(data.get(j).getId()+"")) {
                                            dataBeansnew.add(data.get(j));
                                        }
                                    }
                                }
                                // Appends server rows that no saved id picked up. contains relies
                                // on DataBean.equals, which is identity unless the bean overrides
                                // it; that still works here because both lists hold the same
                                // objects. For example, saved ["10","7","2"] and server ids 9,10,2
                                // give 10,2 from the loop and then 9 from this step.
                                for (BeanTeacherList.DataBean bean : data) {
                                    if (!dataBeansnew.contains(bean)) dataBeansnew.add(bean);
                                }
                            }else {
                                // The saved length differs from the server count, so the server
                                // order is used and the saved ids are ignored.
                                dataBeansnew = data;
                            }
                        }
                        // The handlers below read dataBeansnew, the list just given to the
                        // adapter, so a click position points at the row that was tapped.
                        mteachAdapter.setList(dataBeansnew);
                        mteachAdapter.notifyDataSetChanged();
                        // A new listener is installed on each successful response, and it replaces
                        // the earlier one.
                        mteachAdapter.setOnItemClickListener(new MteachAdapter.OnItemClickListeners() {
                            @Override
                            public void onItemClicks(int position) {
                                // Sends the same three extras as the built-in path: id, name and
                                // the "ard" banner URL.
                                int teacher_id = dataBeansnew.get(position).getId();
                                String teacherhead = dataBeansnew.get(position).getName();
                                String imgteainfo = dataBeansnew.get(position).getImg_banner_arr().getArd();
                                Intent intent = new Intent(AllTeacherActivity.this,NewXqActivity.class);
                                intent.putExtra("teacherid",teacher_id);
                                intent.putExtra("titlehead",teacherhead);
                                intent.putExtra("imgteainfo",imgteainfo);
                                startActivity(intent);
                            }

                            @Override
                            public void onTop(int position) {
                                // Same move and notification order as the built-in path. For
                                // example, pinning position 1 of [A,B,C] gives [B,A,C], with the
                                // removal reported at 2.
                                BeanTeacherList.DataBean dataBean = dataBeansnew.get(position);
                                dataBeansnew.remove(dataBean);
                                mteachAdapter.notifyItemInserted(0);
                                dataBeansnew.add(0,dataBean);
                                mteachAdapter.notifyItemRemoved(position+1);
                                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {//列表停在顶部时滚动到顶部，显示置顶的条目
                                    recyTea.scrollToPosition(0);
                                }
                                // 保存当前顺序的ID
                                List<String> list = new ArrayList<>();
                                // Saves every id in the current order, not only the pinned one.
                                // That way the saved length matches the list size, and onRespose
                                // accepts it next time as long as the server count is unchanged.
                                for (int i = 0; i < dataBeansnew.size(); i++) {
                                    list.add(dataBeansnew.get(i).getId()+"");
                                }
                                Gson gson = new Gson();
                                String jsonList = gson.toJson(list);
                                // Overwrites the previous saved order, so only the latest
                                // arrangement is kept.
                                SPUtils.getInstance().put("idlist",jsonList);
                            }

                            @Override
                            public void onItemQuanbu(int position) {
                                // Replaces the shared dialog's title and message with this row's
                                // name and description before showing it.
                                String name = dataBeansnew.get(position).getName();
                                String desc = dataBeansnew.get(position).getDesc();
                                dialogquanbu.setTitle(name);
                                dialogquanbu.setMessage(desc);
                                dialogquanbu.show();
                            }
                        });

                    }
                } else {
                    // For any code other than 10001, the server msg is shown and the rows on
                    // screen stay as they are.
                    TipDialog.show(AllTeacherActivity.this, msg, TipDialog.TYPE.WARNING);
                }
                break;
        }
    }

    /**
     * A failed request shows a message; the list keeps its current rows.
     */
    @Override
    public void onError(int getconTag, Throwable e) {
        ToastUtils.showLong("网络请求失败");
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        // The back row closes this screen and returns to the previous one.
        finish();
    }
}
