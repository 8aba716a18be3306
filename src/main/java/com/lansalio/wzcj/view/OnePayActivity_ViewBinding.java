/*
 * Binds OnePayActivity's back row, switch label, list and lin_xz row to the views with those ids.
 * Clicks on the two rows are both routed to the activity's onViewClicked, which tells them apart
 * by view id. unbind clears the four fields and both listeners and may run only once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class OnePayActivity_ViewBinding implements Unbinder {
  private OnePayActivity target;

  /**
   * Kept with view7f0800eb so unbind can detach the two click listeners it set.
   */
  private View view7f0800a0;

  private View view7f0800eb;

  @UiThread
  public OnePayActivity_ViewBinding(OnePayActivity target) {
    // Looks up ids in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnePayActivity_ViewBinding(final OnePayActivity target, View source) {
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
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", TextView.class);
    target.payrecyclerview = Utils.findRequiredViewAsType(source, R.id.payrecyclerview, "field 'payrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_xz, "field 'linXz' and method 'onViewClicked'");
    target.linXz = Utils.castView(view, R.id.lin_xz, "field 'linXz'", LinearLayout.class);
    view7f0800eb = view;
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
    OnePayActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.btnSwitch = null;
    target.payrecyclerview = null;
    target.linXz = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}
