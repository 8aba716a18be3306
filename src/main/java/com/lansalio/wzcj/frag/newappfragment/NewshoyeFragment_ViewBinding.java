/*
 * Binds twenty-one views from a NewshoyeFragment's layout into its fields by resource id, checking
 * each one against its declared type. Unlike NewLiveFragment_ViewBinding and
 * NewMineFragment_ViewBinding, it attaches no click listeners, so it keeps no per-view holders,
 * and unbind() only has to null the fragment's fields. Every id must be present when the
 * constructor runs, and unbind() may be called only once.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewshoyeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() resets it to null, and a second unbind() call detects that.
   */
  private NewshoyeFragment target;

  /**
   * target is not final here because no anonymous listener captures it. Each lookup throws
   * IllegalStateException, naming the field, if its id is missing under source or the view has
   * another type.
   */
  public NewshoyeFragment_ViewBinding(NewshoyeFragment target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.gugRecyclerview = Utils.findRequiredViewAsType(source, R.id.gug_recyclerview, "field 'gugRecyclerview'", RecyclerView.class);
    target.teaRecyclerview = Utils.findRequiredViewAsType(source, R.id.tea_recyclerview, "field 'teaRecyclerview'", RecyclerView.class);
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyTop = Utils.findRequiredViewAsType(source, R.id.recy_top, "field 'recyTop'", RecyclerView.class);
    target.recyHomeicon = Utils.findRequiredViewAsType(source, R.id.recy_homeicon, "field 'recyHomeicon'", RecyclerView.class);
    target.imgAlltea = Utils.findRequiredViewAsType(source, R.id.img_alltea, "field 'imgAlltea'", ImageView.class);
    // btnZd is type-checked as a Button, but this binding sets no listener on it.
    target.btnZd = Utils.findRequiredViewAsType(source, R.id.btn_zd, "field 'btnZd'", Button.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.gugnewRecyclerview = Utils.findRequiredViewAsType(source, R.id.gugnew_recyclerview, "field 'gugnewRecyclerview'", RecyclerView.class);
    target.tvNewgugname = Utils.findRequiredViewAsType(source, R.id.tv_newgugname, "field 'tvNewgugname'", TextView.class);
    target.tvLivename = Utils.findRequiredViewAsType(source, R.id.tv_livename, "field 'tvLivename'", TextView.class);
    target.liveheadimg = Utils.findRequiredViewAsType(source, R.id.liveheadimg, "field 'liveheadimg'", ImageView.class);
    target.imgEveryday = Utils.findRequiredViewAsType(source, R.id.img_everyday, "field 'imgEveryday'", ImageView.class);
    target.tvKhleft = Utils.findRequiredViewAsType(source, R.id.tv_khleft, "field 'tvKhleft'", TextView.class);
    target.tvZbz = Utils.findRequiredViewAsType(source, R.id.tv_zbz, "field 'tvZbz'", TextView.class);
    target.tvKhright = Utils.findRequiredViewAsType(source, R.id.tv_khright, "field 'tvKhright'", TextView.class);
    // The field name mNowLinview differs from its id nowLinview, and the error text names the
    // field, so search both names when changing the layout.
    target.mNowLinview = Utils.findRequiredViewAsType(source, R.id.nowLinview, "field 'mNowLinview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so its fields can still be cleared after this.target
    // is nulled.
    NewshoyeFragment target = this.target;
    // A repeated unbind() throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view tree be collected while the fragment object lives
    // on; any later access to these fields yields null.
    target.bannerHome = null;
    target.gugRecyclerview = null;
    target.teaRecyclerview = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.refreshLayout = null;
    target.recyTop = null;
    target.recyHomeicon = null;
    target.imgAlltea = null;
    target.btnZd = null;
    target.coordinator = null;
    target.appbar = null;
    target.gugnewRecyclerview = null;
    target.tvNewgugname = null;
    target.tvLivename = null;
    target.liveheadimg = null;
    target.imgEveryday = null;
    target.tvKhleft = null;
    target.tvZbz = null;
    target.tvKhright = null;
    target.mNowLinview = null;
  }
}
