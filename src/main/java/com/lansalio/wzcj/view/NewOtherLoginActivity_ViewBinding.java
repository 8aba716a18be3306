/*
 * Binds NewOtherLoginActivity's views by id and connects its clickable views to onViewClicked. The
 * constructor looks up ten views under a root view, stores them in the activity's fields, and
 * gives six of them a debouncing click listener that forwards the clicked view. Those six views
 * are also kept here, so unbind can remove their listeners and clear every bound field, but only
 * once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewOtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that to detect a second call.
   */
  private NewOtherLoginActivity target;

  /**
   * Each of these six fields keeps one view that received a click listener, so unbind can detach
   * that listener.
   */
  private View view7f0900bf;

  private View view7f0901b8;

  private View view7f0901bc;

  private View view7f0900c5;

  private View view7f09029b;

  private View view7f0901f9;

  public NewOtherLoginActivity_ViewBinding(NewOtherLoginActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another type makes binding fail instead
   * of leaving a null field.
   */
  public NewOtherLoginActivity_ViewBinding(final NewOtherLoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", MaterialEditText.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'editYzm'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getyzm, "field 'btnGetyzm' and method 'onViewClicked'");
    target.btnGetyzm = Utils.castView(view, R.id.btn_getyzm, "field 'btnGetyzm'", TextView.class);
    view7f0900bf = view;
    // A DebouncingOnClickListener ignores a click that follows another too quickly, then passes
    // the clicked view on, and onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_login_btn_agree, "field 'fragLoginBtnAgree' and method 'onViewClicked'");
    target.fragLoginBtnAgree = Utils.castView(view, R.id.frag_login_btn_agree, "field 'fragLoginBtnAgree'", Button.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragLoginTvAgree = Utils.findRequiredViewAsType(source, R.id.frag_login_tv_agree, "field 'fragLoginTvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_login_ll_agree, "field 'fragLoginLlAgree' and method 'onViewClicked'");
    target.fragLoginLlAgree = Utils.castView(view, R.id.frag_login_ll_agree, "field 'fragLoginLlAgree'", LinearLayout.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wxlogin, "field 'linWxlogin' and method 'onViewClicked'");
    target.linWxlogin = Utils.castView(view, R.id.lin_wxlogin, "field 'linWxlogin'", LinearLayout.class);
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", TextView.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOtherLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editYzm = null;
    target.btnGetyzm = null;
    target.fragLoginBtnAgree = null;
    target.fragLoginTvAgree = null;
    target.fragLoginLlAgree = null;
    target.btnLogin = null;
    target.linWxlogin = null;
    target.imgBack = null;
    target.tvTime = null;

    // Listeners are removed from the views so that the views no longer point back to the activity
    // through the anonymous listeners.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
