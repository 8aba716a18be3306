/*
 * Connects WeiHuActivity's imgWeihu field to the img_weihu view in the activity's window, and
 * clears that field again on unbind.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class WeiHuActivity_ViewBinding implements Unbinder {
  private WeiHuActivity target;

  @UiThread
  public WeiHuActivity_ViewBinding(WeiHuActivity target) {
    // With no explicit root, the view lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiHuActivity_ViewBinding(WeiHuActivity target, View source) {
    this.target = target;

    target.imgWeihu = Utils.findRequiredViewAsType(source, R.id.img_weihu, "field 'imgWeihu'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeiHuActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWeihu = null;
  }
}
