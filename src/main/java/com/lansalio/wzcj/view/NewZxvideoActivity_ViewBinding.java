/*
 * Binds NewZxvideoActivity's title text, list and back row to the views with those ids, and sends
 * back-row clicks to the activity's onViewClicked. The constructor fills the activity's fields and
 * keeps the clickable view, so unbind can later detach its listener and null every bound field;
 * unbind may run only once.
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

public class NewZxvideoActivity_ViewBinding implements Unbinder {
  private NewZxvideoActivity target;

  /**
   * Kept so unbind can remove the back row's click listener.
   */
  private View view7f0800a0;

  @UiThread
  public NewZxvideoActivity_ViewBinding(NewZxvideoActivity target) {
    // Looks up ids across the window's whole decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewZxvideoActivity_ViewBinding(final NewZxvideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.zuixinRecyclerview = Utils.findRequiredViewAsType(source, R.id.zuixin_recyclerview, "field 'zuixinRecyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click handler; if the id is missing, ButterKnife
    // throws and puts this text in the message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    view7f0800a0 = view;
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
    NewZxvideoActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.zuixinRecyclerview = null;
    target.linBack = null;

    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
