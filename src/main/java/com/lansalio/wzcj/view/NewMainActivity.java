package com.lansalio.wzcj.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.HomePageBean;
import com.lansalio.wzcj.frag.newappfragment.NewLiveFragment;
import com.lansalio.wzcj.frag.newappfragment.NewMineFragment;
import com.lansalio.wzcj.frag.newappfragment.NewshoyeFragment;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.DestroyActivityUtil;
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

    private final List<HomePageBean> fragment_list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initView() {
        DestroyActivityUtil.addDestoryActivityToMap(this, "NewMainActivity");
        fragment_list.add(new HomePageBean(new NewshoyeFragment(), "首页"));
        fragment_list.add(new HomePageBean(new NewLiveFragment(), "直播"));
        fragment_list.add(new HomePageBean(new NewMineFragment(), "我的"));
        TabLayout tabLayout = findViewById(R.id.main_tab_layout);
        ViewPager2 viewPager = findViewById(R.id.main_view_pager);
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
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(fragment_list.get(position).getTitle())).attach();
    }

    @Override
    public void initData() {
        String pushId = getIntent().getStringExtra("tspushid");
        int pushType = getIntent().getIntExtra("tstype", 0);
        Intent intent = null;
        if (pushType == 1) {
            intent = new Intent(this, MoreWebviewActivity.class);
            intent.putExtra("urll", pushId);
        } else if (pushType == 2) {
            intent = new Intent(this, NewXqActivity.class);
            intent.putExtra("teacherid", Integer.parseInt(pushId));
        } else if (pushType == 3) {
            intent = new Intent(this, LastxqActivity.class);
            intent.putExtra("courseids", Integer.parseInt(pushId));
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public ConmmonPresenter getPresenter() {
        return null;
    }

    @Override
    public FirstPageModel getModel() {
        return null;
    }

    @Override
    public void onRespose(int type, int arg, Object data) {
    }

    @Override
    public void onError(int type, Throwable e) {
    }
}
