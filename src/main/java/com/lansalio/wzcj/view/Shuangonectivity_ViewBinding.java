/*
 * Binds Shuangonectivity's back link, title and list views by id, following ButterKnife's
 * generated-binding pattern. The back link is the only view with a listener, and unbind clears
 * both the fields and that listener.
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

public class Shuangonectivity_ViewBinding implements Unbinder {
  private Shuangonectivity target;

  private View linBackClick;

  public Shuangonectivity_ViewBinding(Shuangonectivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Shuangonectivity_ViewBinding(final Shuangonectivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced click calls the activity's no-argument onViewClicked, which finishes the
        // screen.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyNewoneone = Utils.findRequiredViewAsType(source, R.id.recy_newoneone, "field 'recyNewoneone'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Shuangonectivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.recyNewoneone = null;

    // Removing the listener stops the back link from calling the activity after unbinding.
    linBackClick.setOnClickListener(null);
    linBackClick = null;
  }
}
