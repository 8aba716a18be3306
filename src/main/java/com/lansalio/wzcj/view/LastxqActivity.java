/*
 * Shows one course's detail screen: the course id from the launching intent drives five requests
 * in initData, and onRespose dispatches each reply by its what value to fill the header, buttons,
 * subscription bar and tab pager. Comment, subscribe, unsubscribe and go-live actions send further
 * requests, and their replies also come back through onRespose. Buy and contact-support actions
 * open another activity or a local dialog instead. Joining a live channel goes through loginLive,
 * which reads the course title from reply 1 and the user type from reply 51. liveAfter counts
 * those two replies, so an auto-join requested by the intent waits for both. The tab fragments are
 * kept in fragment_list, which the inner adapter reads directly, so the list must be filled before
 * the adapter is set.
 */
package com.lansalio.wzcj.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanDyOther;
import com.lansalio.wzcj.bean.BeanDyyes;
import com.lansalio.wzcj.bean.BeanKexqnew;
import com.lansalio.wzcj.bean.BeanLTtoken;
import com.lansalio.wzcj.bean.BeanLiveQX;
import com.lansalio.wzcj.bean.BeanRongQx;
import com.lansalio.wzcj.bean.BeanUserInfo;
import com.lansalio.wzcj.bean.BeanaddPl;
import com.lansalio.wzcj.bean.BeankefuPhone;
import com.lansalio.wzcj.bean.HomePageBean;
import com.lansalio.wzcj.frag.lastxq.FirstFragment;
import com.lansalio.wzcj.frag.lastxq.SecendFragment;
import com.lansalio.wzcj.frag.lastxq.ThreeFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.CommonDialog;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.ScreenUtils;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.util.StickHeadScrollView;
import com.lansalio.wzcj.util.UPushAlias;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.thirdpart.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the IConmmonView callbacks onRespose and onError, which is where the ConmmonPresenter
 * built by getPresenter delivers replies.
 */
public class LastxqActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.but_pay)
    Button butPay;
    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;
    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;
    @BindView(R.id.sv)
    StickHeadScrollView sv;
    @BindView(R.id.sl)
    SwipeRefreshLayout sl;
    @BindView(R.id.img_pl)
    ImageView imgPl;
    /**
     * Tab pages in display order, added when reply 1 succeeds; the adapter and the tab title
     * strategy both index it by position.
     */
    private List<HomePageBean> fragment_list;
    private AlertDialog alertDialog;
    private String mulutitle = "";
    /**
     * Star rating sent with a comment; it stays 5 unless the user moves the rating bar, whose
     * listener truncates fractions, e.g. 3.5 becomes 3.
     */
    private int starCount = 5;
    private static final String TAG = "LastxqActivity";
    /**
     * Course id from the intent; 0 when the extra is missing, in which case the go-live click
     * sends no channel request.
     */
    private int courseids;
    @BindView(R.id.linone)
    LinearLayout linone;
    @BindView(R.id.kentwo)
    TextView kentwo;
    @BindView(R.id.datetwo)
    TextView datetwo;
    @BindView(R.id.tv_dy)
    TextView tvDy;
    @BindView(R.id.lin_dy)
    LinearLayout linDy;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_golive)
    Button btnGolive;
    @BindView(R.id.lin_yidy)
    LinearLayout linYidy;
    @BindView(R.id.lin_other)
    LinearLayout linOther;
    private String chat_name;
    private int chat_id;
    /**
     * Expiry reminder, built once in dialogmills and shown from the what 2 branch.
     */
    private CommonDialog todialog;
    /**
     * Prompt shown after a successful subscribe (what 4), built once in dialogding.
     */
    private CommonDialog dingdialog;
    private String nameke;
    /**
     * When true, the live button and the linOther section stay hidden whatever the server flags
     * say.
     */
    private boolean ischeckveision;
    private boolean isshowbuy;
    private PLVSceneLoginManager loginManager;
    /**
     * Rounded-corner transform with a 10 px radius, applied to the header image in the what 1
     * branch.
     */
    private RequestOptions options1;

    private PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS;//当前登录直播的场景，默认为云课堂场景
    private String headuser;
    private String nameuser;
    private String phoneuser;
    /**
     * Support number from reply 11; startPopup receives it on the linone click, so it is null
     * until that reply succeeds.
     */
    private String phone_one;
    /**
     * Set by reply 51 and handed to launchLive; it stays null if that reply fails.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.destoryActivity("TiaoActivity");
        initViews();
        // Closed again by the what 1 reply or by onError.
        showLoading();
        // Both dialogs are built up front because reply branches show them later.
        dialogmills();
        dialogding();
        options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    private void initViews() {
        fragment_list = new ArrayList<>();
        // Pull-to-refresh only stops the spinner and shows a toast; it does not re-request any
        // data.
        sl.setOnRefreshListener(() -> {
            ToastUtils.showShort("刷新完成");
            sl.setRefreshing(false);
        });
        dialog();
        keTabLayout.setFocusable(true);
        keTabLayout.setFocusableInTouchMode(true);
        keTabLayout.requestFocus();
        sv.resetHeight(keTabLayout, keViewPager);

    }

    @Override
    public void initView() {
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        loginManager = new PLVSceneLoginManager();
        boolean showbuy = SPUtils.getInstance().getBoolean("isshowbuy");
        // linOther is visible only when ischeckveision is false and isshowbuy is true; a missing
        // isshowbuy key reads as false.
        if (!ischeckveision) {
            if (showbuy) {
                linOther.setVisibility(View.VISIBLE);
            } else {
                linOther.setVisibility(View.GONE);
            }
        } else {
            linOther.setVisibility(View.GONE);
        }
        tvDy.setVisibility(View.GONE);
        // Defaults to 0 when the intent carries no course id.
        courseids = getIntent().getIntExtra("courseids", 0);
        int isjinzhibo = getIntent().getIntExtra("isjinzhibo", 0);
        String iscannelid = getIntent().getStringExtra("iscannelid");
        // When isjinzhibo is 1, this logs into the channel passed in the intent, skipping the what 8
        // channel lookup, once the what 1 and what 51 responses have arrived (see liveAfter).
        if (isjinzhibo == 1) {
            liveChannel = iscannelid;
        }
    }

    /**
     * Support dialog, recreated on each startPopup call; kept in a field so the third option's
     * listener can dismiss it.
     */
    private AlertDialog dialog1;
    /**
     * Channel to join automatically; set only when isjinzhibo is 1, otherwise it stays null and
     * liveAfter never logs in.
     */
    private String liveChannel;
    /**
     * Number of replies still awaited before auto-join: one for what 1 and one for what 51.
     */
    private int liveWait = 2;

    /**
     * Called first in both onRespose and onError, so a failed request still counts. Example: reply
     * 1 takes liveWait from 2 to 1, and reply 51 takes it to 0, which posts the login. Later calls
     * push it negative, so the login never fires again. Posting to the view's queue delays
     * loginLive until the current onRespose has finished, so ketittle or userType from that same
     * reply are already stored.
     */
    private void liveAfter(int what) {
        if ((what == 1 || what == 51) && --liveWait == 0 && liveChannel != null) {
            sl.post(() -> loginLive(liveChannel));
        }
    }

    /**
     * Builds the comment dialog once. OK sends the text and starCount as request 3, and only a
     * successful what 3 reply cancels the dialog, so a failed post keeps the typed text.
     */
    private void dialog() {
        alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pl, null);
        alertDialog.setView(dialogView);
        EditText edcontent = dialogView.findViewById(R.id.ed_contnt);
        Button but_ok = dialogView.findViewById(R.id.but_ok);
        Button but_no = dialogView.findViewById(R.id.but_no);
        RatingBar xingpros = dialogView.findViewById(R.id.xingpross);
        xingpros.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                starCount = (int) rating;
            }
        });
        but_ok.setOnClickListener(v -> {
            // Only the exact empty string is rejected; text made only of spaces is still sent.
            if ("".equals(edcontent.getText().toString())) {
                ToastUtils.showShort("评论文字不能为空");
            } else {
                presenter.getData(3, 34, courseids, edcontent.getText().toString(), starCount);
            }
        });
        but_no.setOnClickListener(v -> alertDialog.cancel());
    }

    /**
     * Each call's first argument is the what value whose branch in onRespose handles the reply: 1
     * course data, 2 subscription flag and service time, 51 user type, 6 user profile, 11 support
     * phone. Requests 1 and 51 also feed liveAfter.
     */
    @Override
    public void initData() {
        presenter.getData(1, 45, courseids);
        presenter.getData(2, 30, courseids);
        presenter.getData(51, 62, 0, courseids);
        presenter.getData(6, 47);
        presenter.getData(11, 51);
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    private String ketittle;

    @Override
    public void onRespose(int what, int arg1, Object result) {
        // Runs before the branches below so the auto-join count sees every reply, including
        // replies whose branch returns early.
        liveAfter(what);
        if (what == 1) {
            BeanKexqnew beanKexqnew = (BeanKexqnew) result;
            String msg = beanKexqnew.getMsg();
            String tip = beanKexqnew.getTip();
            beanKexqnew.getOther_data();
            // Closes the loading indicator shown in onCreate, whether or not the reply succeeded.
            dismissLoading();
            if (beanKexqnew.getCode() == 10001) {
                BeanKexqnew.DataBean data = beanKexqnew.getData();
                // Empty data returns from onRespose entirely; no other branch matches what 1, so
                // nothing else is skipped.
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                ketittle = data.getName();
                BeanKexqnew.DataBean.CourseInfoButtonBean.LiveButtonBean live_button = data.getCourse_info_button().getLive_button();
                BeanKexqnew.DataBean.CourseInfoButtonBean.BuyButtonBean buy_button = data.getCourse_info_button().getBuy_button();
                BeanKexqnew.DataBean.TabMuluBean tab_mulu = data.getTab_mulu();
                // Buy-button visibility is only set when ischeckveision is false; otherwise the
                // button keeps its layout default.
                if (!ischeckveision) {
                    if (live_button.isIs_show()) {
                        btnGolive.setVisibility(View.VISIBLE);
                        String name = live_button.getName();
                        btnGolive.setText(name);
                    } else {
                        btnGolive.setVisibility(View.GONE);
                    }
                    if (buy_button.isIs_show()) {
                        butPay.setVisibility(View.VISIBLE);
                        butPay.setText("" + buy_button.getName());
                    } else {
                        butPay.setVisibility(View.GONE);
                    }
                } else {
                    btnGolive.setVisibility(View.GONE);
                }
                BeanKexqnew.DataBean.ChatDataBean course_chat = data.getCourse_chat();
                if (!ObjectUtils.isEmpty(course_chat)) {
                    chat_id = course_chat.getChat_id();
                    chat_name = course_chat.getChat_name();
                    Log.e("wxx", "拿到的群聊id:" + chat_id);
                }
                String kechen_image = data.getImg_info_arr().getArd();
                Glide.with(this)
                        .load(kechen_image)
                        .placeholder(R.drawable.errimg)
                        .error(R.drawable.errimg)
                        .apply(options1)
                        .into(imgTop);

                //显示目录时为简介、目录和评论三页，否则为简介和评论两页
                if (tab_mulu.isIs_show()) {
                    // The directory tab's title comes from the server, while the other two titles
                    // are fixed strings.
                    String name = tab_mulu.getName();
                    FirstFragment weikefragment = new FirstFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseids", courseids);
                    weikefragment.setArguments(bundle);
                    fragment_list.add(new HomePageBean(weikefragment, "简介"));
                    SecendFragment secendFragment = new SecendFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("courseids", courseids);
                    secendFragment.setArguments(bundle1);
                    fragment_list.add(new HomePageBean(secendFragment, name));
                    fragment_list.add(new HomePageBean(new ThreeFragment(), "评论"));
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
                    keViewPager.setAdapter(adapter);
                    // Opens on the second tab (the directory), which exists only in this branch.
                    keViewPager.setCurrentItem(1);
                    // The mediator asks for a title for each position and reads it from
                    // fragment_list in the same order the adapter uses. attach() comes after
                    // setAdapter because the mediator needs the pager to have an adapter.
                    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            //给每一个Tab设置标题
                            tab.setText("" + fragment_list.get(position).getTitle());
                        }
                    });
                    tabLayoutMediator.attach();
                } else {
                    FirstFragment weikefragment = new FirstFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseids", courseids);
                    weikefragment.setArguments(bundle);
                    fragment_list.add(new HomePageBean(weikefragment, "简介"));
                    fragment_list.add(new HomePageBean(new ThreeFragment(), "评论"));
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
                    keViewPager.setAdapter(adapter);
                    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            //给每一个Tab设置标题
                            tab.setText("" + fragment_list.get(position).getTitle());
                        }
                    });
                    tabLayoutMediator.attach();
                }

                // Comes from the same name field as ketittle; this copy is only used for the title
                // text.
                nameke = data.getName();
                textName.setText(nameke);
                String desc = data.getDesc();
                textContent.setText("" + desc);
                String price = data.getPrice();
                kentwo.setText(price);
            } else {
                ToastUtils.showShort(tip + msg);
            }

        }
        // A successful reply with data does nothing further here; a failure shows the server
        // message.
        if (what == 33) {
            BeanRongQx beanRongQx = (BeanRongQx) result;
            int code = beanRongQx.getCode();
            String msg = beanRongQx.getMsg();
            if (code == 10001) {
                if (ObjectUtils.isEmpty(beanRongQx.getData())) {
                    return;
                }

            } else {
                ToastUtils.showShort(msg);
            }
        }

        if (what == 2) {
            BeanDyOther beanDyOther = (BeanDyOther) result;
            String msg = beanDyOther.getMsg();
            String tip = beanDyOther.getTip();
            if (beanDyOther.getCode() == 10001) {
                Log.e("wxx", "走了请求接口");
                BeanDyOther.DataBean data = beanDyOther.getData();
                if (!ObjectUtils.isEmpty(data)) {
                    boolean is_subscribe = data.isIs_subscribe();
                    String service_time = data.getService_time();
                    datetwo.setText(service_time);
                    if (!ObjectUtils.isEmpty(service_time)) {
                        // Only service times whose first character is "2" go through the expiry
                        // check. The isEmpty guard above keeps substring(0, 1) from throwing on an
                        // empty string.
                        String toStr = service_time.substring(0, 1);
                        String now_time = data.getNow_time();
                        if ("2".equals(toStr)) {
                            long l = TimeUtils.string2Millis(now_time);
                            long l1 = TimeUtils.string2Millis(service_time);
                            // 432000000 ms is 5 days (5 × 24 × 3600 × 1000). Example: a
                            // service_time 3 days after now_time gives l2 = 259200000, which is
                            // below the limit, so the reminder shows. A service_time already in
                            // the past gives a negative l2 and shows it too.
                            long l2 = l1 - l;
                            if (l2 < 432000000L) {
                                todialog.show();
                            }
                        }
                    }

                    // Exactly one of the two bars is visible: linYidy when subscribed, linDy when
                    // not.
                    if (is_subscribe) {
                        linYidy.setVisibility(View.VISIBLE);
                        linDy.setVisibility(View.GONE);
                    } else {
                        linYidy.setVisibility(View.GONE);
                        linDy.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        if (what == 3) {
            BeanaddPl beanaddPl = (BeanaddPl) result;
            String msg = beanaddPl.getMsg();
            String tip = beanaddPl.getTip();
            // Write replies report success as 10000, unlike the 10001 checked by the read replies.
            if (beanaddPl.getCode() == 10000) {
                ToastUtils.showShort(msg);
                alertDialog.cancel();
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        // Reply to the lin_dy click. The bars switch before the alias step, so they change even
        // when data is null, and dingdialog is shown in either case.
        if (what == 4) {
            BeanDyyes beanDyyes = (BeanDyyes) result;
            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();
            if (beanDyyes.getCode() == 10000) {
                linDy.setVisibility(View.GONE);
                linYidy.setVisibility(View.VISIBLE);
                if (beanDyyes.getData() != null) {
                    String alias_name = beanDyyes.getData().getAlias_name();
                    UPushAlias.add(this, alias_name, alias_name);
                    Log.e("wxx", "关注成功");
                }
                dingdialog.show();
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }

        // Counterpart of what 4 for unsubscribing: it switches the bars back and removes the same
        // alias through UPushAlias, with no prompt.
        if (what == 5) {
            BeanDyyes beanDyyes = (BeanDyyes) result;
            String msg = beanDyyes.getMsg();
            String tip = beanDyyes.getTip();
            if (beanDyyes.getCode() == 10000) {
                linDy.setVisibility(View.VISIBLE);
                linYidy.setVisibility(View.GONE);
                if (beanDyyes.getData() != null) {
                    String alias_name = beanDyyes.getData().getAlias_name();
                    UPushAlias.delete(this, alias_name, alias_name);
                    Log.e("wxx", "取消关注成功");
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        // Reply to the go-live click; it closes the loading shown by that click and joins the
        // returned channel only when the channel id is non-empty.
        if (what == 8) {
            dismissLoading();
            BeanLiveQX beanLiveQX = (BeanLiveQX) result;
            int code = beanLiveQX.getCode();
            String msg = beanLiveQX.getMsg();
            String tip = beanLiveQX.getTip();
            if (code == 10001) {
                String channel_id = beanLiveQX.getData().getChannel_id();
                if (!ObjectUtils.isEmpty(channel_id)) {
                    loginLive(channel_id);
                } else {
                    ToastUtils.showShort("直播房间号为空");
                }
            } else {
                ToastUtils.showShort(tip + msg);
            }
        }
        if (what == 51) {
            BeanLTtoken beanLTtoken = (BeanLTtoken) result;
            int code = beanLTtoken.getCode();
            String msg = beanLTtoken.getMsg();
            String tip = beanLTtoken.getTip();
            if (code == 10001) {
                userType = beanLTtoken.getData().getData().getUserType();
            } else {
                ToastUtils.showLong(tip + msg);
            }
        }
        if (what == 6) {
            BeanUserInfo beanUserInfo = (BeanUserInfo) result;
            if (beanUserInfo.getCode() == 10001) {
                BeanUserInfo.DataBean userInfo = beanUserInfo.getData();
                if (ObjectUtils.isEmpty(userInfo)) return;
                headuser = userInfo.getHead_url();
                nameuser = userInfo.getUsername();
                phoneuser = userInfo.getPhone();

            }
        }

        // phone_one takes the data's phone_three value; the support dialog dials, copies and saves
        // this number.
        if (what == 11) {
            BeankefuPhone beankefuPhone = (BeankefuPhone) result;
            int code = beankefuPhone.getCode();
            String msg = beankefuPhone.getMsg();
            if (code == 10001) {
                BeankefuPhone.DataBean data = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data)) return;
                phone_one = data.getPhone_three();
            } else {
                ToastUtils.showShort("" + msg);
            }
        }
    }

    /**
     * Single-button reminder. Only the positive button dismisses it; the negative callback is
     * empty.
     */
    private void dialogmills() {
        todialog = new CommonDialog(this);
        todialog.setMessage("您购买的课程即将到期,请及时续费。")
                .setTitle("温馨提示")
                .setIseditvisb(false)
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                todialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {

            }
        });
    }

    /**
     * Two-button prompt. Both buttons only dismiss it, so the choice is not passed on anywhere.
     */
    private void dialogding() {
        dingdialog = new CommonDialog(this);
        dingdialog.setMessage("您是否接收该关注课程的通知栏推送？")
                .setTitle("温馨提示")
                .setIseditvisb(false)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dingdialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dingdialog.dismiss();
            }
        });
    }


    /**
     * A failed request still counts toward liveWait and clears the loading indicator, without any
     * message to the user.
     */
    @Override
    public void onError(int what, Throwable e) {
        liveAfter(what);
        dismissLoading();
    }

    /**
     * Re-sends request 2 whenever the screen returns to the foreground, so the subscription bar
     * and expiry check refresh after another activity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(2, 30, courseids);
    }


    /**
     * Serves pages straight from fragment_list by position and returns the instances stored there
     * rather than building new ones.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragment_list.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return fragment_list.size();
        }
    }

    /**
     * 登录直播
     *
     * @param channelId 直播频道号
     */
    private void loginLive(String channelId) {
        // Clears any floating player first. It then reads the app credentials and viewer data
        // saved in SpUtil and SPUtils, using empty strings where a key was never saved.
        PLVFloatingPlayerManager.getInstance().clear();
        //填充数据
        String user_ids = SpUtil.getString("infouserid", "");
        String name = SpUtil.getString("infousername", "");
        String headurl = SpUtil.getString("headurl", "");
        String urlfx = SPUtils.getInstance().getString("url_fx", "");
        String newuserId = SpUtil.getString("plvuserid", "");
        String newappId = SpUtil.getString("plvappid", "");
        String newappSecret = SpUtil.getString("plvappSecret", "");

        // On success, the account is registered with PLVLiveChannelConfigFiller before launchLive,
        // and only channel types the cloud-class scene supports are launched. The course id is
        // passed as a string, along with ketittle and userType from replies 1 and 51.
        loginManager.loginLiveNew(newappId, newappSecret, newuserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                dismissLoading();
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult playResult = PLVLCCloudClassActivity.launchLive(LastxqActivity.this, channelId, channelType,
                            user_ids, name, headurl, courseids + "", urlfx, ketittle, userType);
                    if (!playResult.isSuccess()) {
                        // 有错误信息
                        ToastUtils.showShort(playResult.getErrorMessage());
                    }
                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable error) {
                // A failed login closes the loading indicator and shows the error text as a toast.
                dismissLoading();
                ToastUtils.showShort(errorMsg);
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + error.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lastxq;
    }

    @OnClick({R.id.btn_golive, R.id.img_pl, R.id.lin_back, R.id.lin_dy, R.id.lin_yidy, R.id.linone, R.id.but_pay, R.id.raw_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_pl:
                alertDialog.show();
                break;
            case R.id.lin_back:
                finish();
                break;
            // Subscribe and unsubscribe share request 19 with the course id. The last argument is
            // 1 to subscribe and 2 to cancel, and the replies come back as what 4 and what 5.
            case R.id.lin_dy:
                //关注
                presenter.getData(4, 19, courseids, 1);
                break;
            case R.id.lin_yidy:
                presenter.getData(5, 19, courseids, 2);
                break;
            // Loading stays visible until reply 8 or onError; without a course id nothing is
            // requested, so it closes at once.
            case R.id.btn_golive:
                showLoading();
                if (courseids != 0) {
                    presenter.getData(8, 14, courseids);
                } else {
                    dismissLoading();
                }
                break;
            case R.id.linone:
                //联系客服
                startPopup(phone_one);
                break;
            case R.id.but_pay:
                // Passes only the course id to SwichTcActivity; onResume re-checks the
                // subscription when this screen returns.
                Intent intent1 = new Intent(this, SwichTcActivity.class);
                intent1.putExtra("courseids", courseids);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds a new dialog on each call with three actions on the given number: dial it, copy it,
     * or open a bottom popup to save it as a contact.
     */
    private void startPopup(String kefuphonenum) {
        View view = LayoutInflater.from(this).inflate(R.layout.kefu_dialog, null, false);
        dialog1 = new AlertDialog.Builder(this, R.style.dialog_fullscreen).create();
        dialog1.setView(view, 0, 0, 0, 0);
        TextView tvOne = view.findViewById(R.id.tv_one);
        TextView tvTwo = view.findViewById(R.id.tv_two);
        TextView tvThree = view.findViewById(R.id.tv_three);
        tvOne.setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuphonenum));
            startActivity(intent1);
        });
        tvTwo.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", kefuphonenum);
            manager.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        });
        tvThree.setOnClickListener(v -> {
            // The dialog closes before the popup opens, so only one of them is on screen.
            dialog1.dismiss();
            PopupWindow popupWindow = new PopupWindow(this);
            View view1 = LayoutInflater.from(this).inflate(R.layout.kefu_popupwindow, null, false);
            TextView tvNew = view1.findViewById(R.id.tv_new);
            TextView tvOld = view1.findViewById(R.id.tv_old);
            TextView tvQx = view1.findViewById(R.id.tv_qx);
            // Opens the contacts app's new-contact screen with the number filled in; the popup
            // stays open behind it.
            tvNew.setOnClickListener(v1 -> {
                Intent intent1 = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                intent1.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);
                startActivity(intent1);
            });
            tvOld.setOnClickListener(v12 -> {
                // Each setType call replaces the previous type and clears the data URI set in the
                // constructor, so the intent leaves with only the raw_contact type plus the phone
                // extras.
                Intent intent1 = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                intent1.setType("vnd.android.cursor.item/person");
                intent1.setType("vnd.android.cursor.item/contact");
                intent1.setType("vnd.android.cursor.item/raw_contact");
                intent1.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphonenum);
                intent1.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                startActivity(intent1);
            });
            tvQx.setOnClickListener(v13 -> popupWindow.dismiss());
            popupWindow.setContentView(view1);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            View rootview = getLayoutInflater().inflate(R.layout.activity_dingd_pay, null);
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Dims the activity window while the popup is open; the dismiss listener restores it.
            backgroundAlpha(0.5f);//0.0-1.0
            popupWindow.setOnDismissListener(new poponDismissListener());
        });
        dialog1.show();
        // The width is four fifths of the screen; for a 1080 px screen, 1080 / 5 * 4 = 864. The
        // division is integer and happens first, so 1081 px also gives 864. The size is set after
        // show() so it applies to the window that now exists.
        dialog1.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /*** popwindow 显示消失，背景透明度*/
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the support popup is open, 1
        // once it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Restores full opacity however the popup closes, including an outside touch or the cancel
     * text.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
