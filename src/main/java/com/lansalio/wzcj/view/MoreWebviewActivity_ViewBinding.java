/*
 * Connects MoreWebviewActivity's @BindView fields and its @OnClick handler to views in a layout.
 * The constructor looks up each id under the given root, stores the views on the target and wires
 * the lin_back click to onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may be called only once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class MoreWebviewActivity_ViewBinding implements Unbinder {
  private MoreWebviewActivity target;

  private View linBackView;

  @UiThread
  public MoreWebviewActivity_ViewBinding(MoreWebviewActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWebviewActivity_ViewBinding(final MoreWebviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.webMore = Utils.findRequiredViewAsType(source, R.id.web_more, "field 'webMore'", WebView.class);
    target.btnOn = Utils.findRequiredViewAsType(source, R.id.btn_on, "field 'btnOn'", Button.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreWebviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webMore = null;
    target.btnOn = null;
    target.linBack = null;

    // linBackView is kept only so that its listener can be removed here.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
