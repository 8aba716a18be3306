/*
 * ButterKnife binding for MyUserKeActivity. It binds the back button, the title and recyclerMyke
 * into the activity's fields and routes back-button clicks through a debouncing listener to the
 * no-argument onViewClicked. unbind undoes all of it.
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

public class MyUserKeActivity_ViewBinding implements Unbinder {
  private MyUserKeActivity target;

  /**
   * Kept so unbind can detach the listener after the field is nulled.
   */
  private View linBackClick;

  public MyUserKeActivity_ViewBinding(MyUserKeActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyUserKeActivity_ViewBinding(final MyUserKeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerMyke = Utils.findRequiredViewAsType(source, R.id.recycler_myke, "field 'recyclerMyke'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyUserKeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.recyclerMyke = null;

    linBackClick.setOnClickListener(null);
    linBackClick = null;
  }
}
