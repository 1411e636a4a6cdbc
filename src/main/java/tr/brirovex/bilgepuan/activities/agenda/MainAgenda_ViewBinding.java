/*
 * Connects a MainAgenda to its layout: the constructor finds the calendar, month title and agenda
 * list views and writes them into the activity's fields, then routes clicks on the left, right,
 * share and back views to MainAgenda.onViewClicked. The four click views are kept in fields only
 * so unbind can detach their listeners later. unbind clears all references and works once; a
 * second call throws IllegalStateException.
 */
package tr.brirovex.bilgepuan.activities.agenda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import tr.brirovex.bilgepuan.R;

public class MainAgenda_ViewBinding implements Unbinder {
  private MainAgenda target;

  private View view2131296494;

  private View view2131296497;

  private View view2131296630;

  private View view2131296580;

  @UiThread
  public MainAgenda_ViewBinding(MainAgenda target) {
    // Searches the window's decor view, so every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAgenda_ViewBinding(final MainAgenda target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is absent or its view is not of the requested
    // type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CompactCalendarView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.rvAgenda = Utils.findRequiredViewAsType(source, R.id.rvAgenda, "field 'rvAgenda'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onViewClicked'");
    view2131296494 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on an arrow is
    // handled as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibRight, "method 'onViewClicked'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShare, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    view2131296580 = view;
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
    MainAgenda target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind hit the check above.
    this.target = null;

    target.calendarView = null;
    target.tvMonth = null;
    target.rvAgenda = null;

    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
