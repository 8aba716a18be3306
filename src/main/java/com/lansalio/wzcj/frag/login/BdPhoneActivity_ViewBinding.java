/*
 * Connects BdPhoneActivity's annotated fields and click method to its layout. The constructor
 * finds each view by id, assigns it to the activity field, and attaches debouncing listeners that
 * forward tv_findcode and login_btn_getqr clicks to onViewClicked. unbind reverses this and may
 * run once.
 */
package com.lansalio.wzcj.frag.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BdPhoneActivity_ViewBinding implements Unbinder {
  private BdPhoneActivity target;

  private View tvFindcodeView;

  private View loginBtnGetqrView;

  public BdPhoneActivity_ViewBinding(BdPhoneActivity target) {
    // Uses the window's decor view as the search root, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public BdPhoneActivity_ViewBinding(final BdPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", MaterialEditText.class);
    target.loginEtYzm = Utils.findRequiredViewAsType(source, R.id.login_et_yzm, "field 'loginEtYzm'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findcode, "field 'tvFindcode' and method 'onViewClicked'");
    target.tvFindcode = Utils.castView(view, R.id.tv_findcode, "field 'tvFindcode'", TextView.class);
    // The view is also kept here so unbind can remove its listener after the activity's field has
    // been cleared.
    tvFindcodeView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_getqr, "field 'loginBtnGetqr' and method 'onViewClicked'");
    target.loginBtnGetqr = Utils.castView(view, R.id.login_btn_getqr, "field 'loginBtnGetqr'", Button.class);
    loginBtnGetqrView = view;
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
    BdPhoneActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginEtYzm = null;
    target.tvFindcode = null;
    target.loginBtnGetqr = null;
    target.tvTime = null;

    tvFindcodeView.setOnClickListener(null);
    tvFindcodeView = null;
    loginBtnGetqrView.setOnClickListener(null);
    loginBtnGetqrView = null;
  }
}
