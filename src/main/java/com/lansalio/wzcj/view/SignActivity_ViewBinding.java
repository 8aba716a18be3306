/*
 * Binds SignActivity's back row: it finds lin_back under the given root view, stores it in linBack
 * and sends debounced clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the target, the field and the click listener, so it may
 * run only once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view7f090282;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the layout lacks lin_back; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;

    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
