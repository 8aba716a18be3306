/*
 * Hosts the home screen: a tab strip over a ViewPager2 filled from fragment_list, plus a share
 * button and a button that opens the personal centre. In onCreate the page list is built before
 * initViews, because the pager adapter and tab mediator both read it. Two optional launch routes
 * then run: the tstype/tspushid extras, and an ACTION_VIEW link with jump_type and jump_url query
 * parameters, each opening a detail or web screen. initData sends two presenter requests whose
 * replies come back through onRespose by type: 0 stores fresh tokens and 1 stores user profile
 * fields in SpUtil.
 */
package com.lansalio.wzcj.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.BeanLogin;
import com.lansalio.wzcj.bean.BeanUserInfo;
import com.lansalio.wzcj.bean.HomePageBean;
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
 *
 * 首页
 */

public class MainActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {



    private TabLayout tab_layout;
    private ViewPager2 viewpager;
    private LinearLayout myview;

    /**
     * Page entries shown by the pager; each pairs a fragment with its tab title, and a page's
     * position in this list is its tab index.
     */
    private List<HomePageBean> fragment_list;
    private TextView tvfx;
    /**
     * Refresh token loaded from SpUtil here in onCreate and read again in initData just before the
     * refresh request.
     */
    private String refresh_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the key "CenterActivity" to DestroyActivityUtil; screens register under such keys,
        // as MoreWebviewActivity does with its own name.
        DestroyActivityUtil.destoryActivity("CenterActivity");

        fragment_list = new ArrayList<>();
        // Only one page is added, so the pager and the tab strip each show a single "首页" tab.
        fragment_list.add(new HomePageBean(new NewshoyeFragment(), "首页"));

        refresh_token = SpUtil.getString("refresh_token","");


        // Must run after fragment_list is filled, because the adapter's getItemCount and the tab
        // mediator read it when attached.
        initViews();

        String pushId = getIntent().getStringExtra("tspushid");
        // tstype defaults to 0 when absent, which skips the whole push branch; these keys match
        // the extras the notification activities put.
        int pushType = getIntent().getIntExtra("tstype",0);
        // Types 2, 3 and 5 parse tspushid as an int, and a missing or non-numeric id makes
        // Integer.parseInt throw NumberFormatException, caught below so the home page simply
        // stays. Example: tstype 2 with "42" opens NewXqActivity with teacherid 42, while "abc"
        // opens nothing.
        if(pushType != 0) try {
            if(pushType == 1){
                // Type 1 passes tspushid unparsed as the web address, under the "urll" key that
                // MoreWebviewActivity reads.
                Intent intent = new Intent(MainActivity.this, MoreWebviewActivity.class);
                intent.putExtra("urll",pushId);
                startActivity(intent);
            }else if(pushType == 2){
                int teacherids = Integer.parseInt(pushId);
                Intent intent = new Intent(MainActivity.this, NewXqActivity.class);
                intent.putExtra("teacherid",teacherids);
                startActivity(intent);
            }else if(pushType == 3){
                int courseids = Integer.parseInt(pushId);
                Intent intent = new Intent(MainActivity.this, LastxqActivity.class);
                intent.putExtra("courseids",courseids);
                startActivity(intent);
            } else if (pushType == 5) {
                int goodsId = Integer.parseInt(pushId);
            }
        } catch (NumberFormatException e) {
            //推送的id不是数字时留在首页
        }

        //获取全局启动(scheme)
        Intent intent = getIntent();
        // Only intents with ACTION_VIEW are examined; a normal launcher start carries another
        // action and skips this block.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) try {
                //获取scheme的参数：
                String type = uri.getQueryParameter("jump_type");
                String jump_url = uri.getQueryParameter("jump_url");
                // A missing jump_type gives null, and Integer.parseInt(null) also throws
                // NumberFormatException, so such links end in the catch and stay on the home page.
                int jump_type = Integer.parseInt(type);
                if(jump_type == 0){
                    // jump_type 0 starts another MainActivity on top of this one.
                    Intent intents = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intents);
                }else if(jump_type == 1 && jump_url != null && jump_url.startsWith(FirstPageModel.serverUrl())){
                    //内部网页，只打开本应用服务器上的网页
                    Intent intents = new Intent(MainActivity.this, MoreWebviewActivity.class);
                    // Reached only when jump_url begins with FirstPageModel.serverUrl(), so a
                    // type-1 link pointing elsewhere, or one with no jump_url, opens nothing.
                    intents.putExtra("urll",jump_url);
                    startActivity(intents);
                }else if(jump_type == 2){
                    // Here jump_url carries a teacher id; for example jump_type=2&jump_url=15
                    // opens NewXqActivity with teacherid 15.
                    int teacherids = Integer.parseInt(jump_url);
                    Intent intents = new Intent(MainActivity.this, NewXqActivity.class);
                    intents.putExtra("teacherid",teacherids);
                    startActivity(intents);
                }else if(jump_type == 3){
                    //跳转到课程详情
                    int courseids = Integer.parseInt(jump_url);
                    Intent intents = new Intent(MainActivity.this, LastxqActivity.class);
                    intents.putExtra("courseids",courseids);
                    startActivity(intents);
                }else if(jump_type == 5){
                    int intentLaunchMiniProgram = Integer.parseInt(jump_url);
                }
            } catch (NumberFormatException e) {
                //链接缺少jump_type或参数不是数字时留在首页
            }
        }
    }



    @Override
    public void initView() {

    }

    private void initViews() {
        tab_layout = findViewById(R.id.main_tab_layout);
        viewpager = findViewById(R.id.main_view_pager);
        myview = findViewById(R.id.main_rl_mine);
        tvfx = findViewById(R.id.tv_fx);

        // Turns off swiping, so pages change only through the tab strip.
        viewpager.setUserInputEnabled(false);

        tvfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("分享");
            }
        });
        myview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyView();
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter is tied to this activity's FragmentManager and lifecycle, so its fragments
        // are added and removed along with the activity.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(supportFragmentManager, getLifecycle());

        viewpager.setAdapter(viewPagerAdapter);
        // Labels each tab from fragment_list at the same position; the +"" turns a null title into
        // the text "null" rather than failing.
        new TabLayoutMediator(tab_layout, viewpager,
                (tab, position) -> tab.setText(fragment_list.get(position).getTitle()+"")).attach();

    }

    //跳转到个人中心
    private void openMyView() {
        Intent intent = new Intent(this,MyviewActivity.class);
        startActivity(intent);
    }

    /**
     * Feeds the pager from fragment_list: the item count is the list size, and each position
     * returns the fragment instance stored at that index.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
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

    @Override
    public void initData() {

        //请求刷新token的接口
        refresh_token = SpUtil.getString("refresh_token","");
            // Request type 0 sends the stored refresh token, or an empty string when none is
            // stored, and its reply is handled as a BeanLogin in onRespose; the type-1 request
            // that follows returns the BeanUserInfo handled in the second branch.
            presenter.getData(0,9,refresh_token);

        //获取用户信息的接口
        presenter.getData(1,47);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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
     * Routes each reply by the request type given to presenter.getData; the casts require type 0
     * to carry a BeanLogin and type 1 a BeanUserInfo.
     */
    @Override
    public void onRespose(int type, int code, Object s) {
        if(type == 0){
            BeanLogin beanRefreshToken = (BeanLogin) s;
            int code1 = beanRefreshToken.getCode();
            String msg = beanRefreshToken.getMsg();

            // Only codes 10000 and 10001 store new tokens, and any other code is ignored without a
            // message. The ""+ prefix stores the text "null" when a value is missing.
            if(code1 == 10000 || code1 == 10001){
                String token = beanRefreshToken.getData().getToken();
                // This local shadows the field, so the field keeps the value read in initData.
                String refresh_token = beanRefreshToken.getData().getRefresh_token();
                SpUtil.put("token",""+token);
                SpUtil.put("refresh_token",""+refresh_token);
                Log.e("wxx","走了刷新token");
            }
        }

        if(type == 1){
            BeanUserInfo beanUserInfo = (BeanUserInfo) s;
            int code1 = beanUserInfo.getCode();
            String msg = beanUserInfo.getMsg();

            // Code 10001 with data saves the profile fields under the info* and headurl keys, with
            // the id stored as a string. An empty data object returns without saving, and any
            // other code shows the server message.
            if(code1 == 10001){
                BeanUserInfo.DataBean data = beanUserInfo.getData();
                if(ObjectUtils.isEmpty(data)){
                    return;
                }
                String username = data.getUsername();
                String phone = data.getPhone();
                int id = data.getId();
                String name = data.getName();
                String head_url = data.getHead_url();
                SpUtil.put("infousername",username);
                SpUtil.put("infophone",phone);
                SpUtil.put("infouserid",""+id);
                SpUtil.put("infoname",name);
                SpUtil.put("headurl",head_url);

            }else {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * Shared by both requests: closes the loading view and shows one generic failure toast,
     * whichever type failed.
     */
    @Override
    public void onError(int type, Throwable e) {
        dismissLoading();
        ToastUtils.showLong("网络请求失败");
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
