/*
 * Binds FirstFragment's image field to the R.id.img_jianjie view inside the given root, failing if
 * that view is missing, and clears the field in unbind.
 */
package com.lansalio.wzcj.frag.lastxq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    target.imgJianjie = Utils.findRequiredViewAsType(source, R.id.img_jianjie, "field 'imgJianjie'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // Unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJianjie = null;
  }
}
