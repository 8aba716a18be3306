/*
 * Wires a NewMineFragment to its layout. Eighteen widgets are found by id, type-checked and stored
 * in the fragment's fields. Fourteen clickable views get a debounced listener that calls the
 * fragment's one onViewClicked(View). Two of those, re_fuwuxy and re_ysxy, are bound only for
 * clicks and have no fragment field. The constructor binds everything at once and needs every id
 * in the source layout; unbind() nulls the eighteen fields, detaches all fourteen listeners and
 * throws if called a second time.
 */
package com.lansalio.wzcj.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null and then treats null as "already unbound".
   */
  private NewMineFragment target;

  /**
   * Holder fields for each clickable view, kept so unbind() can remove listeners without going
   * through the fragment's fields, which it nulls first.
   */
  private View reUpdateView;

  /**
   * Holds the view for R.id.rered even though the fragment field is named rered, so match this
   * holder to its view by id rather than by name when editing.
   */
  private View redView;

  private View reMydingdanView;

  private View reMykeView;

  private View reMydyView;

  private View reKefuView;

  private View reWentiView;

  private View reQingchuView;

  private View btnTuichuView;

  private View btnXhView;

  private View reMyyhqView;

  private View reTongzhiView;

  /**
   * These two holders are the only references to the re_fuwuxy and re_ysxy views; without them
   * unbind() could not reach those views to clear their listeners.
   */
  private View reFuwuxyView;

  private View reYsxyView;

  /**
   * Every required lookup throws IllegalStateException, naming the field or method, when the id is
   * missing under source or has the wrong view type, so layout mismatches surface as soon as
   * binding starts.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    target.imgHeaduser = Utils.findRequiredViewAsType(source, R.id.img_headuser, "field 'imgHeaduser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // btnXg is bound as a TextView rather than a Button and gets no listener in this constructor.
    target.btnXg = Utils.findRequiredViewAsType(source, R.id.btn_xg, "field 'btnXg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_update, "field 'reUpdate' and method 'onViewClicked'");
    target.reUpdate = Utils.castView(view, R.id.re_update, "field 'reUpdate'", RelativeLayout.class);
    reUpdateView = view;
    // The debouncing listener ignores a click that arrives while one from any debouncing listener
    // is still pending, so a double tap runs onViewClicked once. The shared handler has to branch
    // on v's id, because all fourteen views here call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the RelativeLayout rows around it, this view must be a LinearLayout in the layout, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rered, "field 'rered' and method 'onViewClicked'");
    target.rered = Utils.castView(view, R.id.rered, "field 'rered'", LinearLayout.class);
    redView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydingdan, "field 'reMydingdan' and method 'onViewClicked'");
    target.reMydingdan = Utils.castView(view, R.id.re_mydingdan, "field 'reMydingdan'", RelativeLayout.class);
    reMydingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_myke, "field 'reMyke' and method 'onViewClicked'");
    target.reMyke = Utils.castView(view, R.id.re_myke, "field 'reMyke'", RelativeLayout.class);
    reMykeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydy, "field 'reMydy' and method 'onViewClicked'");
    target.reMydy = Utils.castView(view, R.id.re_mydy, "field 'reMydy'", RelativeLayout.class);
    reMydyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kefu, "field 'reKefu' and method 'onViewClicked'");
    target.reKefu = Utils.castView(view, R.id.re_kefu, "field 'reKefu'", RelativeLayout.class);
    reKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_wenti, "field 'reWenti' and method 'onViewClicked'");
    target.reWenti = Utils.castView(view, R.id.re_wenti, "field 'reWenti'", RelativeLayout.class);
    reWentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_qingchu, "field 'reQingchu' and method 'onViewClicked'");
    target.reQingchu = Utils.castView(view, R.id.re_qingchu, "field 'reQingchu'", RelativeLayout.class);
    reQingchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "field 'btnTuichu' and method 'onViewClicked'");
    target.btnTuichu = Utils.castView(view, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
    btnTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xh, "field 'btnXh' and method 'onViewClicked'");
    target.btnXh = Utils.castView(view, R.id.btn_xh, "field 'btnXh'", Button.class);
    btnXhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_myyhq, "field 'reMyyhq' and method 'onViewClicked'");
    target.reMyyhq = Utils.castView(view, R.id.re_myyhq, "field 'reMyyhq'", RelativeLayout.class);
    reMyyhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvbanquan = Utils.findRequiredViewAsType(source, R.id.tvbanquan, "field 'tvbanquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_tongzhi, "field 'reTongzhi' and method 'onViewClicked'");
    target.reTongzhi = Utils.castView(view, R.id.re_tongzhi, "field 'reTongzhi'", RelativeLayout.class);
    reTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No cast is done here, so these two ids may be any View type, but they must still exist, or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.re_fuwuxy, "method 'onViewClicked'");
    reFuwuxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_ysxy, "method 'onViewClicked'");
    reYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is taken into a local so its fields can be cleared after this.target is reset.
    NewMineFragment target = this.target;
    // Guards against a double unbind; the second call throws instead of failing on a null holder
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view hierarchy be released while the fragment instance
    // survives; the fragment must not touch these fields afterwards.
    target.imgHeaduser = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.btnXg = null;
    target.reUpdate = null;
    target.rered = null;
    target.reMydingdan = null;
    target.reMyke = null;
    target.reMydy = null;
    target.reKefu = null;
    target.reWenti = null;
    target.reQingchu = null;
    target.tvVersion = null;
    target.btnTuichu = null;
    target.btnXh = null;
    target.reMyyhq = null;
    target.tvbanquan = null;
    target.reTongzhi = null;

    // Each listener is an anonymous class capturing target, so clearing it stops the views from
    // keeping the fragment reachable.
    reUpdateView.setOnClickListener(null);
    reUpdateView = null;
    redView.setOnClickListener(null);
    redView = null;
    reMydingdanView.setOnClickListener(null);
    reMydingdanView = null;
    reMykeView.setOnClickListener(null);
    reMykeView = null;
    reMydyView.setOnClickListener(null);
    reMydyView = null;
    reKefuView.setOnClickListener(null);
    reKefuView = null;
    reWentiView.setOnClickListener(null);
    reWentiView = null;
    reQingchuView.setOnClickListener(null);
    reQingchuView = null;
    btnTuichuView.setOnClickListener(null);
    btnTuichuView = null;
    btnXhView.setOnClickListener(null);
    btnXhView = null;
    reMyyhqView.setOnClickListener(null);
    reMyyhqView = null;
    reTongzhiView.setOnClickListener(null);
    reTongzhiView = null;
    // These two views are reachable only through their holders, since the fragment has no field
    // for them.
    reFuwuxyView.setOnClickListener(null);
    reFuwuxyView = null;
    reYsxyView.setOnClickListener(null);
    reYsxyView = null;
  }
}
