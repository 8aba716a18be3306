/*
 * Connects SwichTcActivity's layout to its fields and sends clicks on five views to its
 * onViewClicked, using ButterKnife's helpers. The constructor looks up each id under a root view.
 * The clicked views are also kept here so unbind can remove their listeners. unbind clears every
 * field and listener and may run only once; later calls throw.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SwichTcActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private SwichTcActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; re_shq has no field in
   * the activity.
   */
  private View reShqClick;

  private View relaTcxqClick;

  private View btnPayClick;

  private View linBackClick;

  private View btnGoquanmaiClick;

  /**
   * Both constructors touch views, so they must run on the main thread.
   */
  @UiThread
  public SwichTcActivity_ViewBinding(SwichTcActivity target) {
    // With only the activity given, the window's decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwichTcActivity_ViewBinding(final SwichTcActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing from the layout or the
    // view has another type.
    target.tcRecycle = Utils.findRequiredViewAsType(source, R.id.tc_recycle, "field 'tcRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_shq, "method 'onViewClicked'");
    reShqClick = view;
    // DebouncingOnClickListener blocks clicks on all such listeners until a reset posted to the
    // main thread runs, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShq = Utils.findRequiredViewAsType(source, R.id.tv_shq, "field 'tvShq'", TextView.class);
    target.tvTcxx = Utils.findRequiredViewAsType(source, R.id.tv_tcxx, "field 'tvTcxx'", TextView.class);
    target.tvTcmoney = Utils.findRequiredViewAsType(source, R.id.tv_tcmoney, "field 'tvTcmoney'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.rela_tcxq, "field 'relaTcxq' and method 'onViewClicked'");
    target.relaTcxq = Utils.castView(view, R.id.rela_tcxq, "field 'relaTcxq'", RelativeLayout.class);
    relaTcxqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleTcxq = Utils.findRequiredViewAsType(source, R.id.recycle_tcxq, "field 'recycleTcxq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    target.viewTcz = Utils.findRequiredViewAsType(source, R.id.view_tcz, "field 'viewTcz'", View.class);
    target.tvZhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tvZhu'", TextView.class);
    target.linTcz = Utils.findRequiredViewAsType(source, R.id.lin_tcz, "field 'linTcz'", LinearLayout.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editXqaddress = Utils.findRequiredViewAsType(source, R.id.edit_xqaddress, "field 'editXqaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goquanmai, "field 'btnGoquanmai' and method 'onViewClicked'");
    target.btnGoquanmai = Utils.castView(view, R.id.btn_goquanmai, "field 'btnGoquanmai'", Button.class);
    btnGoquanmaiClick = view;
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
    SwichTcActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tcRecycle = null;
    target.tvShq = null;
    target.tvTcxx = null;
    target.tvTcmoney = null;
    target.relaTcxq = null;
    target.recycleTcxq = null;
    target.btnPay = null;
    target.imgJt = null;
    target.viewTcz = null;
    target.tvZhu = null;
    target.linTcz = null;
    target.linAddress = null;
    target.editName = null;
    target.editPhone = null;
    target.editXqaddress = null;
    target.linBack = null;
    target.btnGoquanmai = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    reShqClick.setOnClickListener(null);
    reShqClick = null;
    relaTcxqClick.setOnClickListener(null);
    relaTcxqClick = null;
    btnPayClick.setOnClickListener(null);
    btnPayClick = null;
    linBackClick.setOnClickListener(null);
    linBackClick = null;
    btnGoquanmaiClick.setOnClickListener(null);
    btnGoquanmaiClick = null;
  }
}
