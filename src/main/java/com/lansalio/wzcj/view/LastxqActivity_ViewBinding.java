/*
 * ButterKnife binding for LastxqActivity. The constructor finds each required view in the source
 * tree and stores it in the activity's fields. For eight clickable views it installs a debouncing
 * listener that forwards the clicked view to onViewClicked, so that method must tell them apart by
 * id. unbind reverses this once: it nulls every field and removes each listener through the View
 * references this class keeps.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.util.StickHeadScrollView;
import com.google.android.material.tabs.TabLayout;

public class LastxqActivity_ViewBinding implements Unbinder {
  private LastxqActivity target;
  /**
   * Each of these keeps a clicked view, so unbind can detach its listener after the activity's
   * fields are nulled.
   */
  private View butPayView;
  private View imgPlView;
  private View linoneView;
  private View linDyView;
  private View linBackView;
  private View btnGoliveView;
  private View linYidyView;
  /**
   * Holds the raw_click view, which has a listener but no field in the activity.
   */
  private View view7f090592;

  @UiThread
  public LastxqActivity_ViewBinding(LastxqActivity target) {
    // Binds against the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastxqActivity_ViewBinding(final LastxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if the id is missing from the layout, so a layout
    // change that drops any of these views fails at bind time.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'butPay' and method 'onViewClicked'");
    // castView checks the found view's type and fails with the field's name if it does not match.
    target.butPay = Utils.castView(view, R.id.but_pay, "field 'butPay'", Button.class);
    butPayView = view;
    // Passing p0 lets the single onViewClicked handler branch on which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    // sv is typed as StickHeadScrollView, so the layout's view with this id must be that class.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StickHeadScrollView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pl, "field 'imgPl' and method 'onViewClicked'");
    target.imgPl = Utils.castView(view, R.id.img_pl, "field 'imgPl'", ImageView.class);
    imgPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linone, "field 'linone' and method 'onViewClicked'");
    target.linone = Utils.castView(view, R.id.linone, "field 'linone'", LinearLayout.class);
    linoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kentwo = Utils.findRequiredViewAsType(source, R.id.kentwo, "field 'kentwo'", TextView.class);
    target.datetwo = Utils.findRequiredViewAsType(source, R.id.datetwo, "field 'datetwo'", TextView.class);
    target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dy, "field 'linDy' and method 'onViewClicked'");
    target.linDy = Utils.castView(view, R.id.lin_dy, "field 'linDy'", LinearLayout.class);
    linDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_golive, "field 'btnGolive' and method 'onViewClicked'");
    target.btnGolive = Utils.castView(view, R.id.btn_golive, "field 'btnGolive'", Button.class);
    btnGoliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yidy, "field 'linYidy' and method 'onViewClicked'");
    target.linYidy = Utils.castView(view, R.id.lin_yidy, "field 'linYidy'", LinearLayout.class);
    linYidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    // The description names only the method, so a missing raw_click is reported against
    // onViewClicked rather than against a field.
    view = Utils.findRequiredView(source, R.id.raw_click, "method 'onViewClicked'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LastxqActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.textName = null;
    target.textContent = null;
    target.butPay = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.sv = null;
    target.sl = null;
    target.imgPl = null;
    target.linone = null;
    target.kentwo = null;
    target.datetwo = null;
    target.tvDy = null;
    target.linDy = null;
    target.linBack = null;
    target.titleName = null;
    target.btnGolive = null;
    target.linYidy = null;
    target.linOther = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above.
    butPayView.setOnClickListener(null);
    butPayView = null;
    imgPlView.setOnClickListener(null);
    imgPlView = null;
    linoneView.setOnClickListener(null);
    linoneView = null;
    linDyView.setOnClickListener(null);
    linDyView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnGoliveView.setOnClickListener(null);
    btnGoliveView = null;
    linYidyView.setOnClickListener(null);
    linYidyView = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
  }
}
