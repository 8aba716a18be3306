/*
 * Connects a NewLiveFragment to the views under a root view. Twenty widgets are looked up by
 * resource id, checked against their expected types and stored in the fragment's fields. Five of
 * them also get a click listener that forwards to the fragment's single onViewClicked(View). The
 * constructor does all of the binding at once, so every listed id must exist in the layout passed
 * as source. unbind() reverses this by nulling the fragment fields and detaching the five
 * listeners, and it may be called only once per instance.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.util.StickHeadScrollView;
import com.google.android.material.tabs.TabLayout;

public class NewLiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private NewLiveFragment target;

  /**
   * Clickable views are also kept here, apart from the fragment's fields, so unbind() can still
   * detach their listeners after it has nulled the fragment's references.
   */
  private View btnGoliveView;

  private View tvZexunView;

  private View linDyView;

  private View linYidyView;

  private View butPayView;

  /**
   * Each lookup throws IllegalStateException, naming the field, if the id is absent under source
   * or the view is not of the declared type. A layout change that drops or retypes one of these
   * ids therefore fails here at bind time, not later on first use.
   */
  public NewLiveFragment_ViewBinding(final NewLiveFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: the view is found once, cast into the
    // fragment field, remembered in its holder field and then given a listener.
    View view;
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.kenone = Utils.findRequiredViewAsType(source, R.id.kenone, "field 'kenone'", TextView.class);
    target.kentwo = Utils.findRequiredViewAsType(source, R.id.kentwo, "field 'kentwo'", TextView.class);
    target.dateone = Utils.findRequiredViewAsType(source, R.id.dateone, "field 'dateone'", TextView.class);
    target.datetwo = Utils.findRequiredViewAsType(source, R.id.datetwo, "field 'datetwo'", TextView.class);
    // The description names both the field and the method, so a missing id also reports which
    // click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.btn_golive, "field 'btnGolive' and method 'onViewClicked'");
    target.btnGolive = Utils.castView(view, R.id.btn_golive, "field 'btnGolive'", Button.class);
    btnGoliveView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread, so a quick double tap calls onViewClicked
    // once. Because all five views share that one handler, it has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StickHeadScrollView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SwipeRefreshLayout.class);
    target.imgPl = Utils.findRequiredViewAsType(source, R.id.img_pl, "field 'imgPl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zexun, "field 'tvZexun' and method 'onViewClicked'");
    target.tvZexun = Utils.castView(view, R.id.tv_zexun, "field 'tvZexun'", TextView.class);
    tvZexunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linone = Utils.findRequiredViewAsType(source, R.id.linone, "field 'linone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_dy, "field 'linDy' and method 'onViewClicked'");
    target.linDy = Utils.castView(view, R.id.lin_dy, "field 'linDy'", LinearLayout.class);
    linDyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yidy, "field 'linYidy' and method 'onViewClicked'");
    target.linYidy = Utils.castView(view, R.id.lin_yidy, "field 'linYidy'", LinearLayout.class);
    linYidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'butPay' and method 'onViewClicked'");
    target.butPay = Utils.castView(view, R.id.but_pay, "field 'butPay'", Button.class);
    butPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rebotton = Utils.findRequiredViewAsType(source, R.id.rebotton, "field 'rebotton'", RelativeLayout.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared so that its view fields can
    // still be nulled below.
    NewLiveFragment target = this.target;
    // A second call fails here instead of dereferencing null further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the view tree be collected while the fragment instance lives on; fragment
    // code that reads these fields after unbind() will get null.
    target.imgTop = null;
    target.textName = null;
    target.textContent = null;
    target.kenone = null;
    target.kentwo = null;
    target.dateone = null;
    target.datetwo = null;
    target.btnGolive = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.sv = null;
    target.sl = null;
    target.imgPl = null;
    target.tvZexun = null;
    target.linone = null;
    target.linDy = null;
    target.linYidy = null;
    target.butPay = null;
    target.rebotton = null;
    target.linOther = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target, so these
    // views no longer keep the fragment reachable.
    btnGoliveView.setOnClickListener(null);
    btnGoliveView = null;
    tvZexunView.setOnClickListener(null);
    tvZexunView = null;
    linDyView.setOnClickListener(null);
    linDyView = null;
    linYidyView.setOnClickListener(null);
    linYidyView = null;
    butPayView.setOnClickListener(null);
    butPayView = null;
  }
}
