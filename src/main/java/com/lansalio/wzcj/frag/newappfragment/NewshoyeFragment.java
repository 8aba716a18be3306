/*
 * Builds the app's home screen as a fragment. initData sends a batch of presenter requests, and
 * onRespose switches on each request code to fill the banner, icon grid, two ad lists, teacher
 * list and course tabs, to store customer-service data, or to show and hide sections. The
 * module-layout response (code 6) can send follow-up requests 21 and 50; their responses either
 * log in to the live SDK and launch the live room, or open the course detail screen. Fields such
 * as databnr, gglist, dataicon, servicephone, zhiboid, mZbidint and mLiveid are written by
 * responses and read later by click listeners, so a tap acts on whatever the latest response
 * stored. Taps on the banner, icons, ad lists and module images first check the stored token and
 * send users without one to the login screen, while the stored flag ischeckveision hides
 * mNowLinview, skips module 21 and turns banner taps into image previews.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.adapter.HomeGgAdapter;
import com.lansalio.wzcj.adapter.HomeiconAdapter;
import com.lansalio.wzcj.adapter.NewGugAdapter;
import com.lansalio.wzcj.adapter.HomeTeacherAdapter;
import com.lansalio.wzcj.bean.BeanBanner;
import com.lansalio.wzcj.bean.BeanHomeicon;
import com.lansalio.wzcj.bean.BeanHomemoudle;
import com.lansalio.wzcj.bean.BeanLiveQX;
import com.lansalio.wzcj.bean.BeanTeacherList;
import com.lansalio.wzcj.bean.BeanUrl;
import com.lansalio.wzcj.bean.BeankefuPhone;
import com.lansalio.wzcj.bean.Beantabenter;
import com.lansalio.wzcj.bean.Beantiaomini;
import com.lansalio.wzcj.bean.HomePageBean;
import com.lansalio.wzcj.frag.hometabfragment.TaboneFragment;
import com.lansalio.wzcj.frag.hometabfragment.TabtwoFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.ClipBoardUtil;
import com.lansalio.wzcj.util.ScreenUtils;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.util.SpacesItemDecoration;
import com.lansalio.wzcj.view.AllTeacherActivity;
import com.lansalio.wzcj.view.EveryDayActivity;
import com.lansalio.wzcj.view.GuanggaoActivity;
import com.lansalio.wzcj.view.JpjiemuActivity;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;
import com.lansalio.wzcj.view.NewXqActivity;
import com.lansalio.wzcj.view.NewZxvideoActivity;
import com.lansalio.wzcj.view.OnePayActivity;
import com.lansalio.wzcj.view.Shuangonectivity;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.scenes.ToastliveActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 新版app首页
 */
public class NewshoyeFragment extends BaseNetFragment<ConmmonPresenter,FirstPageModel> implements IConmmonView {

    /**
     * Tag for the live-login failure log written through PLVCommonLog in loginLive.
     */
    private static final String TAG = "NewshouyeFragment";

    @BindView(R.id.img_alltea)
    ImageView imgAlltea;

    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;

    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;

    @BindView(R.id.tea_recyclerview)
    RecyclerView teaRecyclerview;

    @BindView(R.id.banner_home)
    Banner bannerHome;

    @BindView(R.id.recy_homeicon)
    RecyclerView recyHomeicon;

    @BindView(R.id.recy_top)
    RecyclerView recyTop;

    @BindView(R.id.img_everyday)
    ImageView imgEveryday;

    /**
     * Adapter behind gugRecyclerview; created in initView with the empty gglist and handed the new
     * list by each successful request 15 response.
     */
    private HomeGgAdapter homeGgAdapter;

    @BindView(R.id.btn_zd)
    Button btnZd;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.liveheadimg)
    ImageView liveheadimg;

    @BindView(R.id.tv_zbz)
    TextView tvZbz;

    @BindView(R.id.tv_livename)
    TextView tvLivename;

    @BindView(R.id.tv_khleft)
    TextView tvKhleft;

    @BindView(R.id.tv_khright)
    TextView tvKhright;

    @BindView(R.id.gug_recyclerview)
    RecyclerView gugRecyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Banner items. The list starts empty, is replaced by each successful request 0 response, and
     * is read by position in the banner click listener, so a tap always looks up the latest list.
     */
    private List<BeanBanner.DataBean> databnr=new ArrayList<>();
    /**
     * The last TaboneFragment created by a request 4 response, or null before one arrives; btnZd
     * calls ontoplist on it.
     */
    private TaboneFragment taboneFragment;
    private TabtwoFragment tabtwoFragment;
    /**
     * Tab pages with their titles, rebuilt by each request 4 response; ViewPagerAdapter and the
     * tab mediator read it live by position.
     */
    private List<HomePageBean> fragment_list=new ArrayList<>();
    /**
     * Course id parsed from module 21's extra. It is sent with request 21, and the request 21
     * response passes it to loginLive.
     */
    private int zhiboid;

    /**
     * Icon items from request 5; the icon click reads jump, extra and name from this list by
     * position.
     */
    private List<BeanHomeicon.DataBean> dataicon=new ArrayList<>();
    /**
     * Items of the first ad list, replaced by request 15 and read by position when one of its
     * items is tapped.
     */
    private List<BeanBanner.DataBean> gglist=new ArrayList<>();
    /**
     * Items of the second ad list, replaced by request 18; the name of the first item becomes the
     * section title.
     */
    private List<BeanBanner.DataBean> newgglist=new ArrayList<>();

    private HomeiconAdapter homeiconAdapter;

    @BindView(R.id.gugnew_recyclerview)
    RecyclerView gugnewRecyclerview;
    private NewGugAdapter mNewGugAdapter;
    @BindView(R.id.tv_newgugname)
    TextView tvNewgugname;
    @BindView(R.id.nowLinview)
    LinearLayout mNowLinview;
    /**
     * Read once in initView from SPUtils. When true, mNowLinview is hidden, module 21 is skipped
     * and every banner tap only previews its image.
     */
    private boolean ischeckveision;
    /**
     * Customer-service dialog built by startPopup; kept in a field so the third option's listener
     * can dismiss it before opening the popup.
     */
    private AlertDialog dialog1;
    /**
     * Third phone number from request 11, also saved in SPUtils under kefuphone.
     */
    private String servicephone;
    /**
     * Share link from request 11, also saved in SPUtils under url_fx.
     */
    private String share_url;

    /**
     * Pulsing animation on tvZbz. Module 25 creates it when the entry has dynamic text; onPause
     * cancels it and onResume builds a new one only if one already exists.
     */
    private ScaleAnimation mScaleAnimation;
    /**
     * Reset to 0 in initView. The first login result, success or failure, sets it to 1, and after
     * that a successful login no longer launches the live screen until initView runs again.
     */
    private int toastcount;

    /**
     * Creates the live login manager once the base class has built the view; onStop destroys it,
     * and loginLive needs it to exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loginManager = new PLVSceneLoginManager();
        return view;
    }

    /**
     * Reads the clipboard for an invite code and stores it. Example: "wzyqm12345" has length 10,
     * its first 5 characters are "wzyqm", so "12345" is saved under fenxid.
     */
    private void getClipboardData() {
        // The read is posted to the decor view, so it runs on the UI thread after the work already
        // queued there, not inside onResume itself.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String clipbord = ClipBoardUtil.paste();
                // More than 5 characters are needed so something follows the 5-character prefix; a
                // clip of just "wzyqm" is ignored.
                if(clipbord.length()>5){
                    String other=clipbord.substring(0,5);
                    if("wzyqm".equals(other)){
                        // substring(5, length) keeps everything after the prefix, so any earlier
                        // fenxid value is overwritten by the new code.
                        String fxid = clipbord.substring(5, clipbord.length());
                        Log.e("wxx","剪贴板内容two:"+fxid);
                        SPUtils.getInstance().put("fenxid",fxid);
                    }
                }
            }
        });
    }

    /**
     * Stops the pulsing text while the fragment is paused; onResume can start a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mScaleAnimation!=null){
            mScaleAnimation.cancel();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the live login manager created in onCreateView; onCreateView is the only place
        // that creates it.
        loginManager.destroy();
    }

    /**
     * Each return to this screen checks the clipboard again and, 2000 ms later, restarts the
     * pulsing text.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("wxx","回到了主页");
        getClipboardData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new animation is built only when one already exists, that is after module 25
                // had dynamic text; otherwise nothing restarts.
                if(mScaleAnimation!=null){
                // Scales from 70% to 100% on both axes around the view centre (0.5, 0.5 of its own
                // size). With REVERSE and INFINITE it grows for 1000 ms, shrinks for 1000 ms, and
                // repeats until canceled.
                mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(1000);// animation duration
                mScaleAnimation.setRepeatCount(Animation.INFINITE);// animation repeat count
                mScaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
                // The view can already be gone by the time the 2-second delay ends, so it is
                // checked before the animation starts.
                if(tvZbz!=null){
                    tvZbz.startAnimation(mScaleAnimation);
                  }
                }
            }
        },2000);
    }

    /**
     * Sets up views before any response arrives. The adapters created here must exist before
     * onRespose calls setList on them, and useBanner must have installed the banner adapter before
     * request 0 supplies data.
     */
    @Override
    public void initView() {
        // The flag defaults to false, so without a stored value mNowLinview is shown.
        ischeckveision = SPUtils.getInstance().getBoolean("ischeckveision", false);
        toastcount=0;
        if (ischeckveision){
            mNowLinview.setVisibility(View.GONE);
        }else{
            mNowLinview.setVisibility(View.VISIBLE);
        }
        teaRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
        recyHomeicon.addItemDecoration(new SpacesItemDecoration(15));
        gugRecyclerview.addItemDecoration(new SpacesItemDecoration(15));
        // The tab layout is made focusable and asked for focus, so it holds focus when the screen
        // opens.
        keTabLayout.setFocusable(true);
        keTabLayout.setFocusableInTouchMode(true);
        keTabLayout.requestFocus();

        useBanner();

        // Each adapter starts with its field list, which is empty here; later responses give it a
        // new list through setList.
        homeiconAdapter = new HomeiconAdapter(getActivity(), dataicon);
        recyHomeicon.setAdapter(homeiconAdapter);

        homeGgAdapter = new HomeGgAdapter(getActivity(), gglist);
        gugRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        gugRecyclerview.setAdapter(homeGgAdapter);

        mNewGugAdapter = new NewGugAdapter(getActivity(),newgglist);
        gugnewRecyclerview.setAdapter(mNewGugAdapter);

        // Scrolls both tab pages back to their top, if they exist, and then expands the app bar.
        btnZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(taboneFragment!=null){
                    taboneFragment.ontoplist();
                }
                if(tabtwoFragment!=null){
                    tabtwoFragment.ontoplistx();
                }

                // The app bar's position is held by its CoordinatorLayout behaviour; other
                // behaviour types are left alone.
                CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = p.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior barLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = barLayoutBehavior.getTopAndBottomOffset();
                    // An offset of 0 is the fully expanded position, and a collapsed bar has a
                    // negative offset such as -300, which is reset to 0 here.
                    if (topAndBottomOffset != 0) {
                        barLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        });

    }

    //客服电话弹窗
    private void startPopup(String kefuphone) {
        // Builds and shows the customer-service dialog for the given number. Its three options
        // dial the number, copy it, or open a bottom popup for saving it as a contact. A null
        // kefuphone, before request 11 has answered, is still concatenated into the tel: URI and
        // the extras.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_dialog, null, false);
        // Uses the fullscreen dialog style; the width is narrowed after show() below.
        dialog1 = new AlertDialog.Builder(getActivity(),R.style.dialog_fullscreen).create();
        // A view spacing of 0 on all sides lets the inflated layout fill the dialog window.
        dialog1.setView(dialogView, 0, 0, 0, 0);
        TextView one=dialogView.findViewById(R.id.tv_one);
        TextView two=dialogView.findViewById(R.id.tv_two);
        TextView three=dialogView.findViewById(R.id.tv_three);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + kefuphone));
                startActivity(intent);
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clip = ClipData.newPlainText("Label",kefuphone);
                //把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clip);
                // The toast confirms the copy; the clip label "Label" is not shown to the user.
                ToastUtils.showShort("复制成功");

            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so only the popup stays on screen.
                dialog1.dismiss();

                PopupWindow mPopWindow = new PopupWindow(getActivity());
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_popupwindow, null, false);
                TextView tv_new = contentView.findViewById(R.id.tv_new);
                TextView tv_old = contentView.findViewById(R.id.tv_old);
                TextView tv_qx = contentView.findViewById(R.id.tv_qx);


                tv_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_INSERT on the contacts URI opens the new-contact form with the
                        // phone number filled in.
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphone);
                        startActivity(intent);

                    }
                });

                tv_old.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds the number to an existing contact or a new one through the contacts
                        // app's picker.
                        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
                        // Each setType call replaces the type set before it, so only the
                        // raw_contact item type stays on the intent.
                        intent.setType("vnd.android.cursor.item/person");
                        intent.setType("vnd.android.cursor.item/contact");
                        intent.setType("vnd.android.cursor.item/raw_contact");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, kefuphone);
                        // The number is offered as a work phone.
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);
                    }
                });

                tv_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindow.dismiss();
                    }
                });

                // The popup spans the full width and is only as tall as its content.
                mPopWindow.setContentView(contentView);
                // 设置弹出窗体的宽和高
                mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置弹出窗体可点击
                mPopWindow.setTouchable(true);

                // With outside touches enabled, a tap outside closes the popup, which then runs
                // poponDismissListener.
                mPopWindow.setOutsideTouchable(true);

                // A background drawable is set so the outside-touch setting can dismiss the popup.
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());

                LayoutInflater inflater = getLayoutInflater();
                // The anchor view is a fresh inflation of this fragment's layout; only its window
                // is used for placement.
                View view = inflater.inflate(R.layout.fragment_newshoye, null);


                // The popup sits at the bottom centre, and the window behind it is dimmed to half
                // opacity until the dismiss listener restores it.
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpha(0.5f);
                // 设置popWindow关闭监听
                mPopWindow.setOnDismissListener(new poponDismissListener());

            }
        });
        // Width is set after show(), when the dialog window exists. Integer division gives 4/5 of
        // the screen: 1080 / 5 * 4 = 864 px, and 1079 / 5 * 4 = 860 px.
        dialog1.show();
        int windowWidth = ScreenUtils.getScreenWidth(getActivity());
        dialog1.getWindow().setLayout(windowWidth / 5 * 4,  ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // pop监听回调
    class poponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Sets the window back to full opacity when the popup closes, undoing the 0.5 dim applied
         * when it opened.
         */
        @Override
        public void onDismiss() {
           backgroundAlpha(1f);
        }
    }

    // 设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 1f is opaque and 0.5f is half
        // transparent. The activity must still be attached, because getActivity() is used twice.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void initData() {
        // Only whether a token exists is logged; the token itself is masked.
        Log.e("wxx",  "获取的token:" + (ObjectUtils.isEmpty(SpUtil.getString("token","")) ? "empty" : "***"));
        // The first arguments of these calls equal the request codes that onRespose handles: 0,
        // 18, 15, 5, 3, 4, 6 and 11.
        mPresenter.getData(0,3,0,1);
        mPresenter.getData(18,3,0,8);
        mPresenter.getData(15, 3, 0, 5);
        mPresenter.getData(5,55);
        mPresenter.getData(3,5);
        mPresenter.getData(4,56);
        mPresenter.getData(6,54);
        mPresenter.getData(11,51);

        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//设置头布局
        // A pull repeats requests 0, 15, 5, 3, 4 and 18 but not 6 or 11, so section visibility and
        // the stored phone keep their earlier values. The spinner ends when request 3 answers or
        // in onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(0,3,0,1);
                mPresenter.getData(15, 3, 0, 5);
                mPresenter.getData(5,55);
                mPresenter.getData(3,5);
                mPresenter.getData(4,56);
                mPresenter.getData(18,3,0,8);
            }
        });

    }

    /**
     * Supplies the presenter for the BaseNetFragment type parameters; each call builds a new
     * ConmmonPresenter.
     */
    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * Handles every response with separate if blocks keyed by requestCode. Each block casts object
     * to the bean type for its code and treats code 10001 as success. A return inside any block
     * ends the whole method, and because request codes are distinct only one block runs for a
     * given call.
     */
    @Override
    public void onRespose(int requestCode, int totalpage, Object object) {
        if (requestCode == 6) {
            BeanHomemoudle beanHomemoudle = (BeanHomemoudle) object;
            int code2 = beanHomemoudle.getCode();
            String msg2 = beanHomemoudle.getMsg();
            if(code2==10001){
                List<BeanHomemoudle.DataBean> data = beanHomemoudle.getData();
                // An empty module list leaves every section as it was.
                if (ObjectUtils.isEmpty(data)) return;
                for (int i=0;i<data.size();i++){
                    int homeid = data.get(i).getId();
                    int ard = data.get(i).getArd();
                    // The pair id 1 / ard 1 is filtered out here and the only id 1 branch hides
                    // recyTop, so this handler can only ever hide the top list. Pairs not listed
                    // below have no effect.
                    if(homeid!=1||ard!=1){
                        // For ids 2 to 6 and 24, ard 1 shows the section and ard 2 hides it; for
                        // example id 3 with ard 2 hides bannerHome.
                        if (homeid==1&&ard==2){
                            //首页顶部
                            recyTop.setVisibility(View.GONE);
                        }else if (homeid==2&&ard==1){
                            //头部图标
                            recyHomeicon.setVisibility(View.VISIBLE);
                        }else if (homeid==2&&ard==2){
                            //头部图标
                            recyHomeicon.setVisibility(View.GONE);
                        } else if(homeid==3&&ard==1){
                            //Banner
                            bannerHome.setVisibility(View.VISIBLE);
                        }else if(homeid==3&&ard==2){
                            //Banner
                            bannerHome.setVisibility(View.GONE);
                        }else if(homeid==4&&ard==1){
                            gugRecyclerview.setVisibility(View.VISIBLE);
                        }else if(homeid==4&&ard==2){
                            gugRecyclerview.setVisibility(View.GONE);
                        }else if(homeid==5&&ard==1){
                            //所有老师
                            imgAlltea.setVisibility(View.VISIBLE);
                            // The image is loaded with rounded corners of radius 16, and the click
                            // listener is set here, so it exists only after module 5 arrives with
                            // ard 1.
                            String img_url = data.get(i).getImg_url();
                            RequestOptions myOptions = new RequestOptions().transform(new RoundedCorners(16));
                            Glide.with(getActivity()).load(img_url).apply(myOptions).into(imgAlltea);
                            imgAlltea.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Users without a token go to login; others open the
                                    // all-teachers screen.
                                    if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                                        startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                                    }else{
                                    startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                                    }
                                }
                            });

                        }else if(homeid==5&&ard==2){
                            //所有老师
                            imgAlltea.setVisibility(View.GONE);
                        }else if(homeid==6&&ard==1){
                            //授课老师
                            keTabLayout.setVisibility(View.VISIBLE);
                            // The tabs and pager become visible here, while their content comes
                            // from request 4.
                            keViewPager.setVisibility(View.VISIBLE);
                        }else if(homeid==6&&ard==2){
                            //授课老师
                            keTabLayout.setVisibility(View.GONE);
                            //授课老师
                            keViewPager.setVisibility(View.GONE);
                        }else if(homeid==21&&ard==1){
                            // Skips only this module; later module entries are still applied.
                            if(ischeckveision){
                                continue;
                            }
                            //直播头部
                            String extra = data.get(i).getExtra();
                            // Same as above: an empty extra skips this module only.
                            if(ObjectUtils.isEmpty(extra))continue;
                            // extra is JSON parsed into BeanUrl; course_id and show_long are read
                            // from it.
                            Gson gson =new Gson();
                            BeanUrl beanUrl = gson.fromJson(extra, BeanUrl.class);
                            String course_id = beanUrl.getCourse_id();
                            // show_long is stored even when no request follows; loginLive later
                            // passes it to launchLivexs.
                            show_long = beanUrl.getShow_long();
                          // Request 21 is sent only with a non-empty course id and a stored token.
                          // parseInt needs a numeric id: "37" becomes 37, while a non-numeric id
                          // throws NumberFormatException.
                          if(!ObjectUtils.isEmpty(course_id)){
                              if(!ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                              zhiboid = Integer.parseInt(course_id);
                              mPresenter.getData(21,14,zhiboid);
                                 }
                            }
                        }else if(homeid==24&&ard==1){
                            //每日速评
                            imgEveryday.setVisibility(View.VISIBLE);
                            // Loaded without rounding, unlike the all-teachers image; the click
                            // opens the daily screen only with a token.
                            String img_url = data.get(i).getImg_url();
                            Glide.with(getActivity()).load(img_url).into(imgEveryday);
                            imgEveryday.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(!ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                                       startActivity(new Intent(getActivity(), EveryDayActivity.class));
                                    }else{
                                        startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                                    }
                                }
                            });
                        }else if(homeid==24&&ard==2){
                            //每日速评
                            imgEveryday.setVisibility(View.GONE);
                        }else if(homeid==25&&ard==1){
                            //直播间入口
                            String extra = data.get(i).getExtra();
                            String img_url = data.get(i).getImg_url();
                            // An empty extra skips this module and mZbidint keeps its previous
                            // value.
                            if(ObjectUtils.isEmpty(extra))continue;
                            Gson gson=new Gson();
                            BeanUrl beanUrl = gson.fromJson(extra, BeanUrl.class);
                            // getId() must be numeric. mZbidint is read by the head-image click,
                            // which sends it with request 50.
                            mZbidint = Integer.parseInt(beanUrl.getId());
                            // The entry's name becomes the live room title shown next to the head
                            // image.
                            final String name = data.get(i).getName();
                            tvLivename.setText(name);
                            // The head image uses a radius of 10, and errimg is shown if loading
                            // fails.
                            RequestOptions myOptions = new RequestOptions().transform(new RoundedCorners(10));
                            Glide.with(getActivity())
                                    .load(img_url).apply(myOptions)
                                    .error(R.drawable.errimg)
                                    .into(liveheadimg);
                            final String dynamic_text = beanUrl.getDynamic_text();
                            // Without dynamic text, the two side labels and the pulsing text are
                            // hidden, and no animation is created, so onResume will not start one.
                            if(ObjectUtils.isEmpty(dynamic_text)){
                                tvKhleft.setVisibility(View.GONE);
                                tvKhright.setVisibility(View.GONE);
                                tvZbz.setVisibility(View.GONE);
                            }else{
                                tvZbz.setText(dynamic_text);
                                tvKhleft.setVisibility(View.VISIBLE);
                                tvKhright.setVisibility(View.VISIBLE);
                                tvZbz.setVisibility(View.VISIBLE);
                                // Same pulse as in onResume: 70% to 100% around the centre, 1000
                                // ms each way, repeating without end.
                                mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                mScaleAnimation.setDuration(1000);// animation duration
                                mScaleAnimation.setRepeatCount(Animation.INFINITE);// animation repeat count
                                mScaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
                                tvZbz.startAnimation(mScaleAnimation);
                            }

                            // The listener reads mZbidint when tapped, so a later module 25 entry
                            // changes which course it requests.
                            liveheadimg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                                        startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                                    }else {
                                        mPresenter.getData(50, 14, mLiveid = mZbidint);
                                    }
                                }
                            });



                        }else if(homeid==25&&ard==2){
                            //直播间入口
                            tvLivename.setVisibility(View.GONE);
                            // Hides the title and head image; the dynamic-text views keep whatever
                            // state they had.
                            liveheadimg.setVisibility(View.GONE);
                        }
                    }


                }
            }else{
                //请求失败
                ToastUtils.showShort(msg2);
            }
        }

        // Second ad list. An empty list hides both its title and its list view.
        if(requestCode==18){
            BeanBanner beanBanner = (BeanBanner) object;
            int code8 = beanBanner.getCode();
            String msg8 = beanBanner.getMsg();
            String tip = beanBanner.getTip();
            if(code8==10001){
                // The field now points to the response list, which is also what the adapter
                // receives.
                newgglist = beanBanner.getData();
                if(ObjectUtils.isEmpty(newgglist)){
                    tvNewgugname.setVisibility(View.GONE);
                    gugnewRecyclerview.setVisibility(View.GONE);
                    return;
                }
                // name is captured by the click listener, so tapping any item opens
                // Shuangonectivity with the first item's name.
                final String name = newgglist.get(0).getName();
                tvNewgugname.setText(name);
                mNewGugAdapter.setList(newgglist);
                // The span count equals the item count, so a vertical grid puts every item in one
                // row: 3 items make 3 equal columns. An empty list never reaches this point, so
                // the count is at least 1.
                GridLayoutManager manager =new GridLayoutManager(getActivity(),newgglist.size());
                manager.setOrientation(RecyclerView.VERTICAL);
                gugnewRecyclerview.setLayoutManager(manager);
                mNewGugAdapter.notifyDataSetChanged();
                mNewGugAdapter.setOnItemClickListener(new NewGugAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        // Users without a token go to login instead of the ad screen.
                        if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                            startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                        }else {
                            Intent intent = new Intent(getActivity(), Shuangonectivity.class);
                            intent.putExtra("ggname", name);
                            startActivity(intent);
                        }
                    }
                });
            }else{
                //请求失败
                ToastUtils.showShort(tip+msg8);
            }
        }

        //查询直播权限
        if(requestCode==21){
            // Response to the course request sent from module 21; on success it may log in to the
            // live SDK for the returned channel.
            BeanLiveQX beanLiveQX = (BeanLiveQX) object;
            int code6 = beanLiveQX.getCode();
            String msg6 = beanLiveQX.getMsg();
            String tip6 = beanLiveQX.getTip();
            if (code6 == 10001) {
                //有直播权限
                BeanLiveQX.DataBean data = beanLiveQX.getData();
                String channel_id = data.getChannel_id();
                // Without a channel id the user sees a toast and no login is attempted.
                if(ObjectUtils.isEmpty(channel_id)){
                    ToastUtils.showShort("直播房间号为空");
                    return;
                }
                long timeMills = TimeUtils.getNowMills();
                //查看缓存里面是否有过登录记录
                long livelog = SPUtils.getInstance().getLong("livelog", timeMills);
                // timeSpan is in milliseconds (unit MSEC). The stored "livelog" defaults to now, so
                // with no saved login the span is 0 and a login runs. Otherwise a login runs only
                // once 12 h have passed: 12*60*60*1000 = 43,200,000 ms. Inside that window nothing
                // is launched.
                long timeSpan = TimeUtils.getTimeSpan(timeMills, livelog, TimeConstants.MSEC);
                Log.e("qqqq",timeSpan+"");
                if(timeSpan>=12*60*60*1000||timeSpan==0){
                    loginLive(channel_id, zhiboid);//距上次登录达到12小时需重新登录
                    // The time is stored right after login starts and before its result arrives,
                    // so the next 12-hour window counts from this attempt even if the login fails.
                    SPUtils.getInstance().put("livelog",timeMills);
                }
            } else {
                ToastUtils.showShort(tip6+msg6);
          }
        }

        // First ad list. A failure code shows nothing, unlike most other blocks here.
        if(requestCode == 15){
            BeanBanner beanBanner = (BeanBanner) object;
            int code1 = beanBanner.getCode();
            if (code1 == 10001) {
                gglist = beanBanner.getData();
                // An empty list returns before the adapter is touched, so the adapter keeps the
                // items it had before.
                if(ObjectUtils.isEmpty(gglist)) return;
                homeGgAdapter.setList(gglist);
                homeGgAdapter.notifyDataSetChanged();

                // The listener is set again on every response and reads gglist when tapped, not
                // the list captured here.
                homeGgAdapter.setOnItemClickListener(new HomeGgAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        //跳转类型，0-不跳转，1-外部链接地址-带分销邀请码，2-老师详情，3-课程详情，4-无（用于发帖），5-无（用于判断考级），
                        // 6-小程序 7-拨打电话，8-所有老师，9-一对一页面,10-最新直播,11-课程公告
                        if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                            startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                        }else {
                            int jump_type = gglist.get(position).getJump_type();
                            String jump_url = gglist.get(position).getJump_url();
                            // Types 0, 4, 5 and 11 do nothing when tapped.
                            if (jump_type == 0) {

                            } else if (jump_type == 1) {
                                // Device and version are added as query parameters: "page" becomes
                                // "page?device=ard&version=" plus the app version name, and
                                // "page?a=1" becomes "page?a=1&device=ard&version=" plus that
                                // name.
                                if (!ObjectUtils.isEmpty(jump_url)) {
                                    Intent intent4 = new Intent(getActivity(), MoreWebviewActivity.class);
                                    String version = AppUtils.getAppVersionName();
                                    if (jump_url.contains("?")) {
                                        jump_url = jump_url + "&device=ard&version=" + version;
                                    } else {
                                        jump_url = jump_url + "?device=ard&version=" + version;
                                    }
                                    intent4.putExtra("urll", jump_url);
                                    startActivity(intent4);

                                }
                            } else if (jump_type == 2) {
                                if (ObjectUtils.isEmpty(jump_url)) return;
                                // Types 2 and 3 need jump_url to be a numeric id; a non-numeric
                                // value throws NumberFormatException.
                                int id1 = Integer.parseInt(jump_url);
                                Intent intent5 = new Intent(getActivity(), NewXqActivity.class);
                                intent5.putExtra("teacherid", id1);
                                startActivity(intent5);
                            } else if (jump_type == 3) {
                                if (ObjectUtils.isEmpty(jump_url)) return;
                                int id1 = Integer.parseInt(jump_url);
                                Intent intent6 = new Intent(getActivity(), LastxqActivity.class);
                                intent6.putExtra("courseids", id1);
                                startActivity(intent6);

                            } else if (jump_type == 4) {

                            } else if (jump_type == 5) {

                            } else if (jump_type == 6) {
                                //小程序
                                if (!"".equals(jump_url)) {
                                    // jump_url holds JSON with the mini program's user name and
                                    // path, which are sent as a release-type launch request
                                    // through the static GuanggaoActivity.wapi.
                                    Gson gs7 = new Gson();
                                    Beantiaomini beantiaomini1 = gs7.fromJson(jump_url, Beantiaomini.class);
                                    String userName1 = beantiaomini1.getUserName();
                                    String path1 = beantiaomini1.getPath();
                                    WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                                    req1.userName = userName1;
                                    req1.path = path1;
                                    req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    GuanggaoActivity.wapi.sendReq(req1);
                                }

                            } else if (jump_type == 7) {
                                //拨打电话
                                Intent intent3 = new Intent();
                                // The system chooses a handler for the URI's scheme, so a tel:
                                // value opens the dialer.
                                intent3.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(jump_url);
                                intent3.setData(content_url);
                                startActivity(intent3);

                            } else if (jump_type == 8) {
                                //所有老师
                                startActivity(new Intent(getActivity(), AllTeacherActivity.class));

                            } else if (jump_type == 9) {
                                //一对一
                                startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                            } else if (jump_type == 10) {
                                //最新直播
                                startActivity(new Intent(getActivity(), NewZxvideoActivity.class));
                            } else if (jump_type == 11) {
                                //课程公告
                            }
                        }

                    }
                });
            }
        }

        // Customer-service data; the values are kept both in fields and in SPUtils.
        if (requestCode == 11) {
            BeankefuPhone beankefuPhone = (BeankefuPhone) object;
            int code3 = beankefuPhone.getCode();
            String msg3 = beankefuPhone.getMsg();
            if (code3 == 10001) {
                BeankefuPhone.DataBean data1 = beankefuPhone.getData();
                if (ObjectUtils.isEmpty(data1)) return;
                // servicephone stays null until this response arrives; icon jump 11 passes it to
                // startPopup.
                servicephone = data1.getPhone_three();//存储第三个电话
                share_url = data1.getShare_url();
                // Both values are saved even when null, under the keys url_fx and kefuphone.
                SPUtils.getInstance().put("url_fx", share_url);
                SPUtils.getInstance().put("kefuphone",servicephone);

            } else {
                ToastUtils.showShort("" + msg3);
            }
        }

        // Banner images. An empty list leaves the banner showing its earlier data.
        if(requestCode==0){
            BeanBanner beanBanner = (BeanBanner) object;
            int code = beanBanner.getCode();
            String msg = beanBanner.getMsg();
            String tip5 = beanBanner.getTip();
            if(code==10001){
                databnr = beanBanner.getData();
                if(ObjectUtils.isEmpty(databnr))return;
                // The banner receives the new list, and the click listener reads databnr, so both
                // use the same items.
                bannerHome.setDatas(databnr);
            }else{
                //请求失败
                ToastUtils.showShort(tip5+msg);
            }
        }

        // Head icons; each successful response replaces the list and sets the click listener
        // again.
        if(requestCode==5){
            //获取首页头部图标
            BeanHomeicon beanHomeicon = (BeanHomeicon) object;
            int code1 = beanHomeicon.getCode();
            String msg1 = beanHomeicon.getMsg();
            if(code1==10001){
                dataicon = beanHomeicon.getData();
                if(ObjectUtils.isEmpty(dataicon)) return;
                homeiconAdapter.setList(dataicon);
                homeiconAdapter.notifyDataSetChanged();

                homeiconAdapter.setOnItemClickListener(new HomeiconAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {

                        if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                            startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                        }else{
                            // extra is JSON parsed into BeanUrl on each tap. Jumps 1, 6 and 7 use
                            // its url, jumps 2 and 3 its id, and jump 10 its course_type. A null
                            // url throws on contains() for jump 1.
                            int jump = dataicon.get(position).getJump();
                            String extra = dataicon.get(position).getExtra();//每个跳转都携带的有链接id或者url等信息
                            Gson gson = new Gson();
                            BeanUrl url = gson.fromJson(extra, BeanUrl.class);
                            if (jump==1){
                                //外部跳转
                                String urlh5 = url.getUrl();
                                // Adds device and version the same way as ad type 1: with "?"
                                // already in the url it appends "&device=ard&version=", otherwise
                                // "?device=ard&version=".
                                Intent intent3= new Intent(getActivity(),MoreWebviewActivity.class);
                                String version = AppUtils.getAppVersionName();
                                if(urlh5.contains("?")){
                                    urlh5=urlh5+"&device=ard&version="+version;
                                }else{
                                    urlh5=urlh5+"?device=ard&version="+version;
                                }
                                intent3.putExtra("urll",urlh5);
                                startActivity(intent3);

                            }else if(jump==2){
                                //老师详情
                                int id = Integer.parseInt(url.getId());
                                Intent intent1= new Intent(getActivity(), NewXqActivity.class);
                                intent1.putExtra("teacherid",id);
                                startActivity(intent1);
                            }else if(jump==3){
                                //直播间
                                int id = Integer.parseInt(url.getId());
                                // Opens through the request-50 response, which builds the course
                                // screen from mLiveid.
                                mPresenter.getData(50, 14, mLiveid = id);
                            }else if(jump==4){

                            }else if(jump==5){

                            }else if (jump == 6) {
                                // For jump 6 the url field itself holds the mini program JSON,
                                // which is parsed a second time into Beantiaomini.
                                String urlh5 = url.getUrl();
                                if (!"".equals(urlh5)) {
                                    Gson gs7 = new Gson();
                                    Beantiaomini beantiaomini1 = gs7.fromJson(urlh5, Beantiaomini.class);
                                    String userName1 = beantiaomini1.getUserName();
                                    String path1 = beantiaomini1.getPath();
                                    WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                                    req1.userName = userName1;
                                    req1.path = path1;
                                    req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    GuanggaoActivity.wapi.sendReq(req1);
                                }

                            } else if (jump == 7){
                                // Opened with ACTION_VIEW, so the URI's scheme chooses the
                                // handling app.
                                String urlh5 = url.getUrl();
                                Intent intent3 = new Intent();
                                intent3.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(urlh5);
                                intent3.setData(content_url);
                                startActivity(intent3);
                            } else if (jump == 8) {
                                startActivity(new Intent(getActivity(), AllTeacherActivity.class));
                            } else if (jump == 9) {
                                startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                            } else if (jump == 10) {
                                // The icon's name and the course type are passed on as extras for
                                // the latest-live screen.
                                String course_type = url.getCourse_type();
                                String course_name = dataicon.get(position).getName();
                                Intent intent5 = new Intent(getActivity(), NewZxvideoActivity.class);
                                intent5.putExtra("course_type", course_type);
                                intent5.putExtra("course_name", course_name);
                                startActivity(intent5);
                            } else if (jump == 11){
                                //拨打第三个电话
                                startPopup(servicephone);

                            } else if (jump == 12) {
                                //跳转1元课程
                                startActivity(new Intent(getActivity(), OnePayActivity.class));
                            }

                        }

                    }
                });


            }else{
                //请求失败
                ToastUtils.showShort(msg1);
            }
        }
        // Opens the course detail for mLiveid. A success with a channel adds the live-entry
        // extras; any other code opens the plain detail screen.
        if(requestCode==50){
            BeanLiveQX beanLiveQX = (BeanLiveQX) object;
            int code6 = beanLiveQX.getCode();
            if (code6 == 10001) {
                //有直播权限
                BeanLiveQX.DataBean data = beanLiveQX.getData();
                String channel_id = data.getChannel_id();
                if(ObjectUtils.isEmpty(channel_id)){
                    ToastUtils.showShort("直播房间号为空");
                    return;
                }
                // isjinzhibo is 1 and iscannelid is the channel, together with the course id.
                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                intent.putExtra("courseids",mLiveid);
                intent.putExtra("isjinzhibo",1);
                intent.putExtra("iscannelid",channel_id);
                startActivity(intent);
            } else {
                // A course id of 0 is sent as 1, and mLiveid itself is changed to 1.
                if(mLiveid==0){
                    mLiveid=1;
                }
                Intent intent = new Intent(getActivity(), LastxqActivity.class);
                intent.putExtra("courseids",mLiveid);
                startActivity(intent);
            }
        }

        // Teacher list; the loading indicator is dismissed only on success.
        if(requestCode==3){
            //教师团
            BeanTeacherList beanTeacherList = (BeanTeacherList) object;
            int code2 = beanTeacherList.getCode();
            String msg2 = beanTeacherList.getMsg();
            String tip2 = beanTeacherList.getTip();
            if(code2==10001){
                dismissLoading();
                List<BeanTeacherList.DataBean> data = beanTeacherList.getData();
                if(ObjectUtils.isEmpty(data)){
                    // getContext() is cast to AppCompatActivity for TipDialog, so the host must be
                    // an AppCompatActivity.
                    TipDialog.show((AppCompatActivity) getContext(), "暂无数据", TipDialog.TYPE.WARNING);
                    refreshLayout.finishRefresh(true);
                    return;
                }
                // A new adapter is created for each response, and its click uses the list captured
                // here, not a field.
                final HomeTeacherAdapter adapter=new HomeTeacherAdapter(data,getActivity());
                teaRecyclerview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new HomeTeacherAdapter.OnItemClickListeners() {
                    @Override
                    public void onItemClicks(int position) {
                        int id = data.get(position).getId();
                        Intent intent1= new Intent(getActivity(), NewXqActivity.class);
                        intent1.putExtra("teacherid",id);
                        startActivity(intent1);
                    }
                });

            }else{
                //请求失败
                ToastUtils.showShort(tip2+msg2);
            }
            // This runs for both success and failure codes (the empty list ends it above). This
            // response is what ends a pull-to-refresh.
            refreshLayout.finishRefresh(true);
        }
        // Course tabs. An empty list shows a toast and leaves the current tabs in place.
        if (requestCode==4) {
            Beantabenter beantabenter = (Beantabenter) object;
            int code4 = beantabenter.getCode();
            String msg4 = beantabenter.getMsg();
            if(code4==10001){
                List<Beantabenter.DataBean> data = beantabenter.getData();
                if(ObjectUtils.isEmpty(data)){
                    ToastUtils.showShort("数据为空");
                    return;
                }
                // The list is cleared before being rebuilt, so tabs from the last response do not
                // pile up.
                fragment_list.clear();
                for (int i = 0; i <data.size() ; i++) {
                    String name = data.get(i).getName();
                    int t = data.get(i).getTab();
                    Log.e("wxx","返回的tab:"+t);
                    // Tab value 1 makes a TaboneFragment; any other value makes a TabtwoFragment.
                    // The field keeps the last one of each kind for btnZd.
                    if(t==1){
                        taboneFragment=new TaboneFragment();
                        HomePageBean homePageBean = new HomePageBean(taboneFragment, name);
                        String inrtcourid = data.get(i).getExtra();
                        // Both branches put the extra under inrtcourid, even when it is empty or
                        // null.
                        if(!ObjectUtils.isEmpty(inrtcourid)){
                            Bundle bundle= new Bundle();
                            bundle.putString("inrtcourid",inrtcourid);
                            taboneFragment.setArguments(bundle);
                        }else{
                            Bundle bundle= new Bundle();
                            bundle.putString("inrtcourid",inrtcourid);
                            taboneFragment.setArguments(bundle);
                        }
                        fragment_list.add(homePageBean);
                    }else{
                        tabtwoFragment=new TabtwoFragment();
                        HomePageBean homePageBean = new HomePageBean(tabtwoFragment, name);
                        String inrtcourid = data.get(i).getExtra();
                        if(!ObjectUtils.isEmpty(inrtcourid)){
                            Bundle bundle= new Bundle();
                            bundle.putString("inrtcourid",inrtcourid);
                            tabtwoFragment.setArguments(bundle);
                        }else{
                            Bundle bundle= new Bundle();
                            bundle.putString("inrtcourid",inrtcourid);
                            tabtwoFragment.setArguments(bundle);
                        }
                        fragment_list.add(homePageBean);
                    }

//                viewpager的显示逻辑
                    ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
                    keViewPager.setAdapter(mPagerAdapter);
                    // 默认显示的页面
                    keViewPager.setCurrentItem(0);
                    // 将TabLayout和ViewPager进行关联，让两者联动起来
                    new TabLayoutMediator(keTabLayout, keViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            // Tab titles are read from fragment_list by position when the mediator
                            // attaches.
                            tab.setText(""+fragment_list.get(position).getTitle());
                        }
                    }).attach();
                }
            }else{
                ToastUtils.showShort(msg4);
            }
        }
    }

//直播功能
    private PLVSceneLoginManager loginManager;
    /**
     * The live course id from module 25; read by the head-image click.
     */
    private int mZbidint;
    /**
     * The course id sent with the last request 50; its response opens that course.
     */
    private int mLiveid;
    /**
     * Value from module 21's extra, passed unchanged to launchLivexs.
     */
    private String show_long;

    /**
     * Logs in to the live SDK and, on the first result since initView, launches the live room for
     * channelId and course id. The floating player is cleared first. User details and live account
     * values come from SpUtil, where empty strings are used if they were never stored.
     */
    private void loginLive(String channelId,int id) {
        //登录前,先释放直播悬浮播放器
        PLVFloatingPlayerManager.getInstance().clear();

        final String infouserid = SpUtil.getString("infouserid", "");
        final String infousername = SpUtil.getString("infousername", "");
        final String headurl = SpUtil.getString("headurl", "");

        final String newuserId = SpUtil.getString("plvuserid", "");
        final String newappId = SpUtil.getString("plvappid", "");
        final String newappSecret = SpUtil.getString("plvappSecret", "");

        // Login is asynchronous; the listener runs later and calls getActivity(), so the fragment
        // must still be attached then.
        loginManager.loginLiveNew(newappId, newappSecret, newuserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                dismissLoading();
                // Only when toastcount is still 0 does a success set up the account and launch the
                // room; either result then sets it to 1.
                if(toastcount==0){
                //支持的直播类型
                PLVLiveChannelConfigFiller.setupAccount(newuserId, newappId, newappSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                // Unsupported channel types show a toast instead of launching.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult plvLaunchResult = ToastliveActivity.launchLivexs(getActivity(),
                            channelId, channelType, infouserid, infousername, headurl, newuserId, newappId, newappSecret, show_long,id);
                    if (!plvLaunchResult.isSuccess()) {
                        ToastUtils.showShort(plvLaunchResult.getErrorMessage());
                    }
                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }}
                toastcount=1;
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable error) {
                // Failure also sets the counter to 1, so a later successful login no longer
                // launches the room.
                toastcount=1;
                dismissLoading();
                ToastUtils.showShort(errorMessage);
                PLVCommonLog.e(TAG, "loginLive onLoginFailed:" + error.getMessage());
            }
        });
    }


    //首页轮播图
    public void useBanner(){
        // The adapter is built around databnr as it is now (empty in initView); request 0 later
        // supplies data through setDatas. addBannerLifecycleObserver links the banner to this
        // fragment's lifecycle.
        bannerHome.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databnr) {
            @Override
            public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image loads the android URL from img_arr, shows errimg while loading and on
                // failure, and is stretched with FIT_XY.
                Glide.with(holder.itemView)
                        .load(data.getImg_arr().getArd())
                        .placeholder(R.drawable.errimg)
                        .error(R.drawable.errimg)
                        .into(holder.imageView);

            }
        }).addBannerLifecycleObserver(this);
        // Users without a token go to login. Others get the same jump types as the first ad list,
        // read from databnr by position.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if(ObjectUtils.isEmpty(SpUtil.getString("token",""))){
                    startActivity(new Intent(getActivity(), NewOtherLoginActivity.class));
                }else {
                    //跳转类型，0-不跳转，1-外部链接地址-带分销邀请码，2-老师详情，3-课程详情，4-无（用于发帖），5-无（用于判断考级），
                    // 6-小程序 7-拨打电话，8-所有老师，9-一对一页面,10-最新直播,11-课程公告
                    int jump_type = databnr.get(position).getJump_type();
                    String jump_url = databnr.get(position).getJump_url();
                    // With the flag set, every banner opens the image preview regardless of its
                    // jump type.
                    if(ischeckveision){
                        jump_type=0;
                    }
                    // The preview gets one image, so index 0 is that image.
                    if (jump_type == 0) {
                        //不跳转，预览图片
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity
                                .setContext(getActivity())
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                .setImage(databnr.get(position).getImg_arr().getArd())
                                // 开启预览
                                .start();
                    }else if (jump_type==1){
                        //外部链接地址
                        if(!ObjectUtils.isEmpty(jump_url)){
                            Intent intent4= new Intent(getActivity(),MoreWebviewActivity.class);
                            String version = AppUtils.getAppVersionName();
                            if(jump_url.contains("?")){
                                jump_url=jump_url+"&device=ard&version="+version;
                            }else{
                                jump_url=jump_url+"?device=ard&version="+version;
                            }
                            intent4.putExtra("urll",jump_url);
                            startActivity(intent4);
                        }
                    }else if(jump_type==2){
                        //老师详情
                        if(ObjectUtils.isEmpty(jump_url))return;
                        // The id must be numeric, or parseInt throws NumberFormatException.
                        int id1 = Integer.parseInt(jump_url);
                        Intent intent5= new Intent(getActivity(), NewXqActivity.class);
                        intent5.putExtra("teacherid",id1);
                        startActivity(intent5);
                    }else if(jump_type==3){
                        //课程详情
                        if(ObjectUtils.isEmpty(jump_url))return;
                        int id1 = Integer.parseInt(jump_url);
                        Intent intent6= new Intent(getActivity(),LastxqActivity.class);
                        intent6.putExtra("courseids",id1);
                        startActivity(intent6);

                    }else if(jump_type==4){

                    }else if(jump_type==5){

                    }else if(jump_type==6){
                        //小程序
                        if (!"".equals(jump_url)) {
                            Gson gs7 = new Gson();
                            Beantiaomini beantiaomini1 = gs7.fromJson(jump_url, Beantiaomini.class);
                            String userName1 = beantiaomini1.getUserName();
                            String path1 = beantiaomini1.getPath();
                            WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                            req1.userName = userName1;
                            req1.path = path1;
                            req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            GuanggaoActivity.wapi.sendReq(req1);
                        }

                    } else if(jump_type == 7){
                        //拨打电话
                        Intent intent3 = new Intent();
                        intent3.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(jump_url);
                        intent3.setData(content_url);
                        startActivity(intent3);

                    }else if(jump_type == 8){
                        //所有老师
                        startActivity(new Intent(getActivity(),AllTeacherActivity.class));

                    }else if(jump_type==9){
                        //一对一
                        startActivity(new Intent(getActivity(), JpjiemuActivity.class));
                    }else if(jump_type==10){
                        //最新直播
                        startActivity(new Intent(getActivity(),NewZxvideoActivity.class));
                    }else if(jump_type==11){
                        //课程公告
                    }
                }

            }
        });

    }

    /**
     * Any failed request ends the refresh after a 3000 ms delay and marks it failed; the last
     * false means the "no more data" state is not set.
     */
    @Override
    public void onError(int requestCode, Throwable throwable) {
        dismissLoading();
        Log.e("wxx","错误："+throwable);
        refreshLayout.finishRefresh(3000,false,false);
    }

    /**
     * The same layout is inflated again in startPopup to anchor the popup.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_newshoye;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Feeds the pager from fragment_list, so it shows whatever the last request 4 response built.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment instance stored in the list instead of creating a new one.
            return fragment_list.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            // The count follows fragment_list, which is 0 until request 4 succeeds.
            return fragment_list.size();
        }
    }

}
