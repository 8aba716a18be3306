/*
 * Binds ThreeFragment's RecyclerView field to the R.id.recycle_pl view inside the given root,
 * failing if it is missing.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.recyclePl = Utils.findRequiredViewAsType(source, R.id.recycle_pl, "field 'recyclePl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePl = null;
  }
}
