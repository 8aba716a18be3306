/*
 * Shows a titled list of items fetched through the presenter when the screen opens. The title
 * comes from the "ggname" intent extra. The reply builds a ShuangoneAdapter, or hides the list
 * when it holds no items. Tapping an item dispatches on its jump_type. Types 0, 1, 2, 3, 6, 7, 8,
 * 9 and 10 each open an image preview, a web page, a detail screen, a mini program, an external
 * viewer or a fixed screen. Any other value does nothing.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.ShuangoneAdapter;
import com.lansalio.wzcj.bean.BeanBanner;
import com.lansalio.wzcj.bean.Beantiaomini;
import com.lansalio.wzcj.model.FirstPageModel;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.List;

public class Shuangonectivity  extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recy_newoneone)
    RecyclerView recyNewoneone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_shuangonectivity;
    }

    @Override
    public void initView() {
        String ggname = getIntent().getStringExtra("ggname");
        titleName.setText(ggname);
    }

    @Override
    public void initData() {
        // Request code 0 is the only code onRespose handles.
        presenter.getData(0,3,0,9);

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
     * Failures are ignored: no message is shown and the list stays as laid out.
     */
    @Override
    public void onError(int requestCode, Throwable e) {

    }

    @Override
    public void onRespose(int requestCode, int code, Object data) {
        if (requestCode == 0) {
            BeanBanner bean = (BeanBanner) data;
            int code1 = bean.getCode();
            String msg = bean.getMsg();
            String tip = bean.getTip();

            if (code1 == 10001) {

                List<BeanBanner.DataBean> datanewgug = bean.getData();
                // A null or empty list hides the RecyclerView and sets no adapter.
                if (ObjectUtils.isEmpty(datanewgug)) {
                    recyNewoneone.setVisibility(View.GONE);
                    return;
                }
                // A new adapter is built for each successful reply; clicks index into the list
                // captured from that reply.
                ShuangoneAdapter shuangoneAdapter = new ShuangoneAdapter(this, datanewgug);
                recyNewoneone.setLayoutManager(new LinearLayoutManager(this));
                recyNewoneone.setAdapter(shuangoneAdapter);
                shuangoneAdapter.notifyDataSetChanged();

                shuangoneAdapter.setOnItemClickListener(new ShuangoneAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int pos) {
                        int jump_type = datanewgug.get(pos).getJump_type();
                        String jump_url = datanewgug.get(pos).getJump_url();
                        if (jump_type == 0) {
                            // Opens a full-screen preview of this item's single image, starting at
                            // index 0.
                            ImagePreview.getInstance()
                                    // 上下文，必须是activity，不需要担心内存泄漏，本框架已经处理好；
                                    .setContext(Shuangonectivity.this)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)
                                    // 设置需要展示的大图
                                    .setImage(datanewgug.get(pos).getImg_arr().getArd()).start();


                        } else if (jump_type == 1) {
                            // An empty URL makes this tap do nothing.
                            if (!ObjectUtils.isEmpty(jump_url)) {
                                Intent intent = new Intent(Shuangonectivity.this, MoreWebviewActivity.class);
                                String versionName = AppUtils.getAppVersionName();
                                String last = "";

                                // The device and version are appended as query parameters. With
                                // version V, "page" becomes "page?device=ard&version=V", and
                                // "page?a=1" becomes "page?a=1&device=ard&version=V".
                                if (jump_url.contains("?")) {
                                    last = jump_url + "&device=ard&version=" + versionName;
                                } else {
                                    last = jump_url + "?device=ard&version=" + versionName;

                                }
                                intent.putExtra("urll", last  );
                                startActivity(intent);
                            }

                        } else if (jump_type == 2) {
                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            // jump_url must hold a plain integer here; a non-numeric value makes
                            // parseInt throw NumberFormatException.
                            int id = Integer.parseInt(jump_url);
                            Intent intent = new Intent(Shuangonectivity.this, NewXqActivity.class);
                            intent.putExtra("teacherid", id);
                            startActivity(intent);

                        } else if (jump_type == 3) {

                            if (ObjectUtils.isEmpty(jump_url)) {
                                return;
                            }
                            int id = Integer.parseInt(jump_url);
                            Intent intent = new Intent(Shuangonectivity.this, LastxqActivity.class);
                            intent.putExtra("courseids", id);
                            startActivity(intent);

                        } else if (jump_type == 6) {
                            if (!"".equals(jump_url)) {
                                // jump_url holds JSON that Gson maps to Beantiaomini, giving the
                                // mini program's user name and page path.
                                Beantiaomini beantiaomini = new Gson().fromJson(jump_url, Beantiaomini.class);
                                String userName = beantiaomini.getUserName();
                                String path = beantiaomini.getPath();
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = userName;  // 填小程序原始id
                                req.path = path;

                                ////拉起小程序页面的可带参路径，不填默认拉起正式版首页，
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                                // Sent through the static API object held in
                                // GuanggaoActivity.wapi, which must already be set when this runs.
                                GuanggaoActivity.wapi.sendReq(req);

                            }
                        } else if (jump_type == 7) {
                            // ACTION_VIEW lets the system pick an app to open the URI given in
                            // jump_url.
                            Intent action = new Intent();
                            action.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(jump_url);
                            action.setData(content_url);
                            startActivity(action);
                        } else if (jump_type == 8) {


                            Intent intent = new Intent(Shuangonectivity.this, AllTeacherActivity.class);
                            startActivity(intent);


                        } else if (jump_type == 9) {
                            Intent intent = new Intent(Shuangonectivity.this, JpjiemuActivity.class);
                            startActivity(intent);

                        } else if (jump_type == 10) {
                            Intent intent = new Intent(Shuangonectivity.this, NewZxvideoActivity.class);
                            startActivity(intent);

                        }
                    }
                });


            } else {
                // On failure the toast shows tip followed directly by msg.
                ToastUtils.showShort(tip + msg);
            }
        }

    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }
}
