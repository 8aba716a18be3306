/*
 * Wires QuestiontwoActivity's annotated fields and click handler to the views of its layout,
 * following ButterKnife's generated-binding pattern. The constructor looks up each view by id,
 * assigns it to the activity's field and attaches click listeners. The views that carry listeners
 * are kept so that unbind can detach them later.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class QuestiontwoActivity_ViewBinding implements Unbinder {
  private QuestiontwoActivity target;

  /**
   * Clicked views are held here so unbind can remove their listeners after the activity fields are
   * nulled.
   */
  private View linBackClick;
  private View btnShangClick;
  private View btnXiaClick;
  private View btnTijiaoClick;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public QuestiontwoActivity_ViewBinding(QuestiontwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestiontwoActivity_ViewBinding(final QuestiontwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a layout change
    // surfaces immediately at bind time.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClick = view;
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view so
    // onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.tvTiname = Utils.findRequiredViewAsType(source, R.id.tv_tiname, "field 'tvTiname'", TextView.class);
    target.recycleda = Utils.findRequiredViewAsType(source, R.id.recycleda, "field 'recycleda'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_shang, "field 'btnShang' and method 'onViewClicked'");
    target.btnShang = Utils.castView(view, R.id.btn_shang, "field 'btnShang'", Button.class);
    btnShangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xia, "field 'btnXia' and method 'onViewClicked'");
    target.btnXia = Utils.castView(view, R.id.btn_xia, "field 'btnXia'", Button.class);
    btnXiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    btnTijiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestiontwoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTiname = null;
    target.recycleda = null;
    target.btnShang = null;
    target.btnXia = null;
    target.btnTijiao = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    linBackClick.setOnClickListener(null);
    linBackClick = null;
    btnShangClick.setOnClickListener(null);
    btnShangClick = null;
    btnXiaClick.setOnClickListener(null);
    btnXiaClick = null;
    btnTijiaoClick.setOnClickListener(null);
    btnTijiaoClick = null;
  }
}
