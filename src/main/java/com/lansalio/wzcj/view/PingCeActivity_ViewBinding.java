/*
 * Binds PingCeActivity's eight fields to the views with those ids, including the
 * ScrollBottomScrollView and the collapsible list. The back row, the agreement button and the
 * header row each get a click listener that calls the activity's onViewClicked, which switches on
 * the view id. The three clickable views are kept in fields so unbind can detach their listeners
 * after nulling the activity's fields; unbind may run only once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.util.ScrollBottomScrollView;

public class PingCeActivity_ViewBinding implements Unbinder {
  private PingCeActivity target;

  /**
   * view7f0800a0, view7f0800b3 and view7f0802f6 keep the three clickable views so unbind can reach
   * them after the activity's fields are cleared.
   */
  private View view7f0800a0;

  private View view7f0800b3;

  private View view7f0802f6;

  @UiThread
  public PingCeActivity_ViewBinding(PingCeActivity target) {
    // Looks up ids across the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingCeActivity_ViewBinding(final PingCeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes ButterKnife throw, with this text naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The button gets a listener here whether or not it is enabled; PingCeActivity enables it only
    // after a scroll to the bottom.
    view = Utils.findRequiredView(source, R.id.btn_yuedu, "field 'btnYuedu' and method 'onViewClicked'");
    target.btnYuedu = Utils.castView(view, R.id.btn_yuedu, "field 'btnYuedu'", Button.class);
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Finding a view of another class under this id also throws, since the cast is checked against
    // ScrollBottomScrollView.
    target.scrollxy = Utils.findRequiredViewAsType(source, R.id.scrollxy, "field 'scrollxy'", ScrollBottomScrollView.class);
    target.imgXq = Utils.findRequiredViewAsType(source, R.id.img_xq, "field 'imgXq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.retclayout, "field 'retclayout' and method 'onViewClicked'");
    target.retclayout = Utils.castView(view, R.id.retclayout, "field 'retclayout'", RelativeLayout.class);
    view7f0802f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listviewtc = Utils.findRequiredViewAsType(source, R.id.listviewtc, "field 'listviewtc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingCeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvName = null;
    target.btnYuedu = null;
    target.tvPrice = null;
    target.scrollxy = null;
    target.imgXq = null;
    target.retclayout = null;
    target.listviewtc = null;

    // Listeners are removed after the fields are nulled, so no click can reach the activity
    // through this binding once unbind returns.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
  }
}
