/*
 * ButterKnife binding for AllTeacherActivity. The constructor finds the back button, title, tvHua
 * and recyTea views, stores them in the activity's fields, and wires the back button to
 * onViewClicked. unbind nulls them and detaches the listener, and it may run only once.
 */
package com.lansalio.wzcj.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansalio.wzcj.R;

public class AllTeacherActivity_ViewBinding implements Unbinder {
  private AllTeacherActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View linBackClick;

  public AllTeacherActivity_ViewBinding(AllTeacherActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AllTeacherActivity_ViewBinding(final AllTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClick = view;
    // The debouncing listener drops clicks that follow too closely on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvHua = Utils.findRequiredViewAsType(source, R.id.tv_hua, "field 'tvHua'", TextView.class);
    target.recyTea = Utils.findRequiredViewAsType(source, R.id.recy_tea, "field 'recyTea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllTeacherActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.tvHua = null;
    target.recyTea = null;

    linBackClick.setOnClickListener(null);
    linBackClick = null;
  }
}
