/*
 * Binds SecendFragment's RecyclerView and SmartRefreshLayout fields to the R.id.mululistview and
 * R.id.refreshLayout views inside the given root, failing if either is missing. unbind clears both
 * fields again.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SecendFragment_ViewBinding implements Unbinder {
  private SecendFragment target;

  @UiThread
  public SecendFragment_ViewBinding(SecendFragment target, View source) {
    this.target = target;

    target.mululistview = Utils.findRequiredViewAsType(source, R.id.mululistview, "field 'mululistview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecendFragment target = this.target;
    // Unbind may run only once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mululistview = null;
    target.refreshLayout = null;
  }
}
