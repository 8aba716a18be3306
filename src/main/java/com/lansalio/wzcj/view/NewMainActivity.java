/*
 * Builds the main screen: three tab pages in a ViewPager2 with swiping turned off, titled by a
 * TabLayoutMediator from one shared list. On start it refreshes the login token and asks for the
 * user profile when a token is stored. Then, if the launch intent carries a push target, it opens
 * that screen on top. Replies reach onRespose keyed by the first argument given to
 * presenter.getData, and their results are written to SpUtil; errors are ignored.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanLogin;
import com.lansalio.wzcj.bean.BeanUserInfo;
import com.lansalio.wzcj.bean.HomePageBean;
import com.lansalio.wzcj.frag.newappfragment.NewLiveFragment;
import com.lansalio.wzcj.frag.newappfragment.NewMineFragment;
import com.lansalio.wzcj.frag.newappfragment.NewshoyeFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
import com.lansalio.wzcj.util.SpUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版主页：首页 / 直播 / 我的
 */
public class NewMainActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {

    /**
     * Pages in tab order; the adapter and the mediator both read it by position, so index 0 is the
     * first tab and size() is the page count.
     */
    private final List<HomePageBean> fragment_list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initView() {
        // Registers this screen under the name NewMainActivity so
        // DestroyActivityUtil.destoryActivity can close it by that name later.
        DestroyActivityUtil.addDestoryActivityToMap(this, "NewMainActivity");
        fragment_list.add(new HomePageBean(new NewshoyeFragment(), "首页"));
        fragment_list.add(new HomePageBean(new NewLiveFragment(), "直播"));
        fragment_list.add(new HomePageBean(new NewMineFragment(), "我的"));
        TabLayout tabLayout = findViewById(R.id.main_tab_layout);
        ViewPager2 viewPager = findViewById(R.id.main_view_pager);
        // Pages change only through the tabs, not by swiping.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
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
        // TabLayoutMediator.attach needs the adapter already set, which is why it comes after
        // setAdapter.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(fragment_list.get(position).getTitle())).attach();
    }

    @Override
    public void initData() {
        // Both requests need a stored token; with none, only the push handling below runs. Type 0
        // is the refresh and sends the stored refresh token, and type 1 is the profile.
        if (!ObjectUtils.isEmpty(SpUtil.getString("token", ""))) {
            //刷新token, 获取用户信息 (as MainActivity)
            presenter.getData(0, 9, SpUtil.getString("refresh_token", ""));
            presenter.getData(1, 47);
        }
        String pushId = getIntent().getStringExtra("tspushid");
        // A missing tstype gives 0, which matches no branch, so no screen is opened.
        int pushType = getIntent().getIntExtra("tstype", 0);
        Intent intent = null;
        // Types 2 and 3 parse the id as a number; for an id like abc, or a missing one, parseInt
        // throws before intent is assigned, so the app stays on the tabs.
        try {
            if (pushType == 1) {
                intent = new Intent(this, MoreWebviewActivity.class);
                intent.putExtra("urll", pushId);
            } else if (pushType == 2) {
                intent = new Intent(this, NewXqActivity.class).putExtra("teacherid", Integer.parseInt(pushId));
            } else if (pushType == 3) {
                intent = new Intent(this, LastxqActivity.class).putExtra("courseids", Integer.parseInt(pushId));
            }
        } catch (NumberFormatException e) {
            //推送的id不是数字时留在首页
        }
        if (intent != null) {
            startActivity(intent);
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

    @Override
    public void onRespose(int type, int arg, Object data) {
        if (type == 0) {
            BeanLogin bean = (BeanLogin) data;
            // Both 10000 and 10001 count as a successful refresh; any other code leaves the stored
            // keys as they were.
            if (bean.getCode() == 10000 || bean.getCode() == 10001) {
                SpUtil.put("token", "" + bean.getData().getToken());
                SpUtil.put("refresh_token", "" + bean.getData().getRefresh_token());
            }
        } else if (type == 1) {
            BeanUserInfo bean = (BeanUserInfo) data;
            BeanUserInfo.DataBean info = bean.getData();
            // Only 10001 is success; a success with empty data stores nothing and shows no
            // message.
            if (bean.getCode() != 10001) {
                ToastUtils.showShort(bean.getMsg());
            } else if (!ObjectUtils.isEmpty(info)) {
                SpUtil.put("infousername", info.getUsername());
                SpUtil.put("infophone", info.getPhone());
                SpUtil.put("infouserid", "" + info.getId());
                SpUtil.put("infoname", info.getName());
                SpUtil.put("headurl", info.getHead_url());
            }
        }
    }

    @Override
    public void onError(int type, Throwable e) {
    }
}
