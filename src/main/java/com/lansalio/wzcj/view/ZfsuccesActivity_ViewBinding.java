/*
 * Binds ZfsuccesActivity's five view fields to their layout ids and routes clicks on lin_back and
 * btn_gogk to onViewClicked. The two clickable views are also kept in this object's own fields, so
 * that unbind can detach their listeners after clearing the activity's references. unbind must be
 * called at most once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class ZfsuccesActivity_ViewBinding implements Unbinder {
  private ZfsuccesActivity target;

  private View linBackView;

  private View btnGogkView;

  @UiThread
  public ZfsuccesActivity_ViewBinding(ZfsuccesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfsuccesActivity_ViewBinding(final ZfsuccesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method for the error raised when the id
    // is absent. castView then checks the type, so one lookup serves both the field and the click
    // wiring.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing each click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTcxx = Utils.findRequiredViewAsType(source, R.id.tv_tcxx, "field 'tvTcxx'", TextView.class);
    target.recycleXq = Utils.findRequiredViewAsType(source, R.id.recycle_xq, "field 'recycleXq'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gogk, "field 'btnGogk' and method 'onViewClicked'");
    target.btnGogk = Utils.castView(view, R.id.btn_gogk, "field 'btnGogk'", Button.class);
    btnGogkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZfsuccesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTcxx = null;
    target.recycleXq = null;
    target.tvMoney = null;
    target.btnGogk = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reach the cleared activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnGogkView.setOnClickListener(null);
    btnGogkView = null;
  }
}
