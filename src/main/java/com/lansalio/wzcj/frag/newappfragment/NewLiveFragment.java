/*
 * Live tab screen. initData asks only for the home modules (request 6), and the course id taken
 * from them starts the detail (1), subscription (2) and user type (51) requests. onRespose
 * dispatches each reply by request code. Clicks send requests 8, 11, 4 and 5, whose replies open
 * the live room or the support dialog, or flip the subscribe views. courseid and userType are
 * shared state: later requests and the live login read them, and onResume refreshes the
 * subscription once a course is known.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanDyOther;
import com.lansalio.wzcj.bean.BeanDyyes;
import com.lansalio.wzcj.bean.BeanHomemoudle;
import com.lansalio.wzcj.bean.BeanKexqnew;
import com.lansalio.wzcj.bean.BeanLTtoken;
import com.lansalio.wzcj.bean.BeanLiveQX;
import com.lansalio.wzcj.bean.BeanUrl;
import com.lansalio.wzcj.bean.BeankefuPhone;
import com.lansalio.wzcj.bean.HomePageBean;
import com.lansalio.wzcj.frag.lastxq.FirstFragment;
import com.lansalio.wzcj.frag.lastxq.SecendFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.LiveLogin;
import com.lansalio.wzcj.util.StickHeadScrollView;
import com.lansalio.wzcj.util.UPushAlias;
import com.lansalio.wzcj.view.SwichTcActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetFragment;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;

import java.util.ArrayList;
import java.util.List;

/** The live tab: the course that home module 25 names, with the course page's details, tabs and actions. */
public class NewLiveFragment extends BaseNetFragment<ConmmonPresenter, FirstPageModel> implements IConmmonView {
    /**
     * Filled by ButterKnife from these ids and null until the binding runs.
     */
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.kenone)
    TextView kenone;
    @BindView(R.id.kentwo)
    TextView kentwo;
    @BindView(R.id.dateone)
    TextView dateone;
    @BindView(R.id.datetwo)
    TextView datetwo;
    @BindView(R.id.btn_golive)
    Button btnGolive;
    @BindView(R.id.ke_tab_layout)
    TabLayout keTabLayout;
    @BindView(R.id.ke_view_pager)
    ViewPager2 keViewPager;
    @BindView(R.id.sv)
    StickHeadScrollView sv;
    /**
     * Pull-to-refresh reruns initData; each reply path that ends a refresh turns the spinner off.
     */
    @BindView(R.id.sl)
    SwipeRefreshLayout sl;
    @BindView(R.id.img_pl)
    ImageView imgPl;
    @BindView(R.id.tv_zexun)
    TextView tvZexun;
    @BindView(R.id.linone)
    LinearLayout linone;
    @BindView(R.id.lin_dy)
    LinearLayout linDy;
    @BindView(R.id.lin_yidy)
    LinearLayout linYidy;
    @BindView(R.id.but_pay)
    Button butPay;
    @BindView(R.id.rebotton)
    RelativeLayout rebotton;
    @BindView(R.id.lin_other)
    LinearLayout linOther;
    /**
     * Backs both the pager adapter and the tab titles; makeTabs clears and refills it before it
     * builds a new adapter.
     */
    private final List<HomePageBean> fragment_list = new ArrayList<>();
    /**
     * Live-room login helper kept for the fragment's whole life and destroyed in onDestroy.
     */
    private final PLVSceneLoginManager loginManager = new PLVSceneLoginManager();
    /**
     * Course from module 25. It is 0 when none was found, which skips onResume's refresh and
     * leaves the screen showing its empty text.
     */
    private int courseid;
    /**
     * Course whose tabs were built last, so later detail replies for the same course do not
     * rebuild the pager.
     */
    private int tabsCourse;
    /**
     * Kept so the old mediator can be detached before a new one links the tab layout to a new
     * adapter.
     */
    private TabLayoutMediator tabsMediator;
    /**
     * Course name from the detail reply, passed as the title when the live room opens.
     */
    private String ketittle;
    /**
     * Set from request 51. It stays null until that reply succeeds, and the live login gets
     * whatever it holds at the time.
     */
    private String userType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_live;
    }

    @Override
    public void initView() {
        // A refresh restarts from request 6, so a changed module 25 switches the course.
        sl.setOnRefreshListener(this::initData);
        sv.resetHeight(keTabLayout, keViewPager);
    }

    @Override
    public void initData() {
        // The course requests wait for this reply because they need courseid.
        mPresenter.getData(6, 54);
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
    public void onResume() {
        super.onResume();
        // Skipped until a course is known; on each return to the screen this refetches the
        // subscription state and service time.
        if (courseid != 0) mPresenter.getData(2, 30, courseid);
    }

    @Override
    public void onDestroy() {
        // Releases the live login helper before the base class tears down.
        loginManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onRespose(int what, int arg1, Object result) {
        if (what == 6) {
            BeanHomemoudle bean = (BeanHomemoudle) result;
            // A failure ends the refresh and leaves the previous course and views as they were.
            if (bean.getCode() != 10001) {
                sl.setRefreshing(false);
                ToastUtils.showShort(bean.getMsg());
                return;
            }
            // Reset first so that a module list with no matching entry leads to the empty state
            // instead of keeping the old course.
            courseid = 0;
            // A null list counts as empty; when several modules match, the last one wins.
            for (BeanHomemoudle.DataBean m : bean.getData() == null ? new ArrayList<BeanHomemoudle.DataBean>() : bean.getData()) {
                if (m.getId() == 25 && m.getArd() == 1 && !ObjectUtils.isEmpty(m.getExtra())) {
                    // Example: an extra of {"id":"123"} parses into a BeanUrl with id "123" and
                    // gives courseid 123. A non-numeric id makes parseInt throw
                    // NumberFormatException.
                    courseid = Integer.parseInt(new Gson().fromJson(m.getExtra(), BeanUrl.class).getId());
                }
            }
            // Without a course, none of the three course requests is sent, and the other views
            // keep what they showed.
            if (courseid == 0) {
                sl.setRefreshing(false);
                textName.setText("暂无直播课程");
                return;
            }
            // The detail, subscription and user type requests go out together, and onRespose
            // handles each reply on its own.
            mPresenter.getData(1, 45, courseid);
            mPresenter.getData(2, 30, courseid);
            mPresenter.getData(51, 62, 0, courseid);
        } else if (what == 1) {
            // The spinner stops on this reply whether or not it succeeds; replies 2 and 51 do not
            // touch it.
            sl.setRefreshing(false);
            BeanKexqnew bean = (BeanKexqnew) result;
            if (bean.getCode() != 10001 || bean.getData() == null) {
                ToastUtils.showShort(bean.getTip() + bean.getMsg());
                return;
            }
            BeanKexqnew.DataBean data = bean.getData();
            ketittle = data.getName();
            textName.setText(ketittle);
            // The empty-string prefix hands setText a String even for a null desc, which then
            // shows as the text null.
            textContent.setText("" + data.getDesc());
            kentwo.setText(data.getPrice());
            // Loads the cover's Android URL; errimg shows while loading and when loading fails.
            Glide.with(this).load(data.getImg_info_arr().getArd()).placeholder(R.drawable.errimg).error(R.drawable.errimg).into(imgTop);
            BeanKexqnew.DataBean.CourseInfoButtonBean buttons = data.getCourse_info_button();
            // GONE rather than INVISIBLE, so a hidden button takes no space.
            btnGolive.setVisibility(buttons.getLive_button().isIs_show() ? View.VISIBLE : View.GONE);
            btnGolive.setText(buttons.getLive_button().getName());
            butPay.setVisibility(buttons.getBuy_button().isIs_show() ? View.VISIBLE : View.GONE);
            butPay.setText("" + buttons.getBuy_button().getName());
            // Tabs are built only for a course other than the one last built, so a refresh of the
            // same course keeps the existing pages.
            if (tabsCourse != courseid) makeTabs(data.getTab_mulu());
        } else if (what == 2) {
            // Handles the reply to the request sent after the module list and to onResume's
            // refetch.
            BeanDyOther bean = (BeanDyOther) result;
            if (bean.getCode() == 10001 && bean.getData() != null) {
                datetwo.setText(bean.getData().getService_time());
                follow(bean.getData().isIs_subscribe());
            }
        } else if (what == 51) {
            BeanLTtoken bean = (BeanLTtoken) result;
            if (bean.getCode() == 10001) userType = bean.getData().getData().getUserType();
        } else if (what == 4 || what == 5) {
            // Requests 4 and 5 are the subscribe and unsubscribe calls, and both answer with
            // BeanDyyes.
            BeanDyyes bean = (BeanDyyes) result;
            // These calls succeed with code 10000, not the 10001 that the other replies use.
            if (bean.getCode() != 10000) {
                ToastUtils.showShort(bean.getTip() + bean.getMsg());
                return;
            }
            // Example: a tap on lin_dy sends request 4; on success follow(true) shows lin_yidy,
            // hides lin_dy, and the alias is added for push.
            follow(what == 4);
            if (bean.getData() != null) {
                String alias = bean.getData().getAlias_name();
                // The alias name is passed as both arguments of the alias call.
                if (what == 4) UPushAlias.add(getActivity(), alias, alias);
                else UPushAlias.delete(getActivity(), alias, alias);
            }
        } else if (what == 8) {
            BeanLiveQX bean = (BeanLiveQX) result;
            // Opens the live room only on success with a non-empty channel id; otherwise a toast
            // says why.
            if (bean.getCode() != 10001) {
                ToastUtils.showShort(bean.getTip() + bean.getMsg());
            } else if (ObjectUtils.isEmpty(bean.getData().getChannel_id())) {
                ToastUtils.showShort("直播房间号为空");
            } else {
                loginLive(bean.getData().getChannel_id());
            }
        } else if (what == 11) {
            BeankefuPhone bean = (BeankefuPhone) result;
            if (bean.getCode() == 10001 && bean.getData() != null) {
                kefuDialog(bean.getData().getPhone_three());
            } else {
                ToastUtils.showShort("" + bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        // Only the module and detail requests drive the spinner, so only their failures stop it
        // here.
        if (what == 6 || what == 1) sl.setRefreshing(false);
        ToastUtils.showShort("网络错误");
    }

    /**
     * True shows the subscribed view and hides the subscribe view, and false does the reverse, so
     * exactly one of the two is visible.
     */
    private void follow(boolean subscribed) {
        linYidy.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        linDy.setVisibility(subscribed ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: a tab_mulu with is_show true gives two pages, the intro page and one titled with
     * tab_mulu's name; a null or hidden tab_mulu gives the intro page alone.
     */
    private void makeTabs(BeanKexqnew.DataBean.TabMuluBean tabMulu) {
        // Recorded first so the detail reply can tell whether this course already has tabs.
        tabsCourse = courseid;
        fragment_list.clear();
        // The old mediator is detached before the adapter is swapped, so it stops reading the list
        // being replaced.
        if (tabsMediator != null) tabsMediator.detach();
        Bundle bundle = new Bundle();
        // Both pages get the same Bundle, so both read the same course id under "courseids".
        bundle.putInt("courseids", courseid);
        FirstFragment first = new FirstFragment();
        first.setArguments(bundle);
        fragment_list.add(new HomePageBean(first, "简介"));
        if (tabMulu != null && tabMulu.isIs_show()) {
            SecendFragment secend = new SecendFragment();
            secend.setArguments(bundle);
            fragment_list.add(new HomePageBean(secend, tabMulu.getName()));
        }
        // A new adapter is built on each call. Created from this fragment, it keeps its pages as
        // child fragments tied to this fragment's lifecycle.
        keViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragment_list.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return fragment_list.size();
            }
        });
        // Titles come from the same list index as the pages, so each title stays paired with its
        // page.
        tabsMediator = new TabLayoutMediator(keTabLayout, keViewPager, (tab, position) -> tab.setText(fragment_list.get(position).getTitle()));
        tabsMediator.attach();
    }

    /**
     * Dispatches by view id. Every course request uses the current courseid, which is 0 until
     * module 25 has been found.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_golive) {
            mPresenter.getData(8, 14, courseid);
        } else if (id == R.id.tv_zexun) {
            mPresenter.getData(11, 51);
        } else if (id == R.id.lin_dy) {
            // The last argument is 1 to subscribe and 2 to unsubscribe; the replies come back
            // under request codes 4 and 5.
            mPresenter.getData(4, 19, courseid, 1);
        } else if (id == R.id.lin_yidy) {
            mPresenter.getData(5, 19, courseid, 2);
        } else if (id == R.id.but_pay) {
            // The buy button opens the selection screen with the course id as "courseids".
            startActivity(new Intent(getActivity(), SwichTcActivity.class).putExtra("courseids", courseid));
        }
    }

    /**
     * Dialog with three actions for one number: dial it, copy it to the clipboard, or add it as a
     * new contact.
     */
    private void kefuDialog(String phone) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog_fullscreen).create();
        dialog.setView(view, 0, 0, 0, 0);
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        view.findViewById(R.id.tv_one).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        view.findViewById(R.id.tv_two).setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the number as plain text and leaves the dialog open.
            manager.setPrimaryClip(ClipData.newPlainText("Label", phone));
            ToastUtils.showShort("复制成功");
        });
        view.findViewById(R.id.tv_three).setOnClickListener(v -> {
            // Only this action closes the dialog; the other two leave it open.
            dialog.dismiss();
            // Opens the contacts insert screen with the number prefilled in the phone field.
            startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone));
        });
        dialog.show();
    }

    private void loginLive(String channelId) {
        // Passes the channel, the course id, the title from the detail reply and the user type
        // from request 51; nothing is done in the callback.
        LiveLogin.start(requireActivity(), loginManager, channelId, courseid, ketittle, userType, () -> { });
    }
}
