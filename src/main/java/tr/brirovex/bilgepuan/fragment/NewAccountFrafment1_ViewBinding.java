/*
 * Binds NewAccountFrafment1's views by id and routes clicks on five of them to its onViewClicked.
 * The constructor finds each view in the given root, casts it to the field's type and assigns it
 * into the fragment. It also keeps its own reference to each clickable view, so unbind can still
 * detach the listeners after the fragment's fields are cleared. unbind may run only once for each
 * binding.
 */
package tr.brirovex.bilgepuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class NewAccountFrafment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NewAccountFrafment1 target;

  private View tvBirthdayView;
  private View imgWomanView;
  private View imgManView;
  private View layBackView;
  private View btnContunieView;

  @UiThread
  public NewAccountFrafment1_ViewBinding(final NewAccountFrafment1 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different type, throws IllegalStateException with the quoted
    // field name in its message.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editSurname = Utils.findRequiredViewAsType(source, R.id.editSurname, "field 'editSurname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", MyTextView.class);
    tvBirthdayView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same steps repeat for the gender images, the back area and the continue button: find,
    // cast, store, then attach a listener.
    view = Utils.findRequiredView(source, R.id.imgWoman, "field 'imgWoman'");
    target.imgWoman = Utils.castView(view, R.id.imgWoman, "field 'imgWoman'", ImageView.class);
    imgWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMan, "field 'imgMan'");
    target.imgMan = Utils.castView(view, R.id.imgMan, "field 'imgMan'", ImageView.class);
    imgManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContunie, "field 'btnContunie'");
    target.btnContunie = Utils.castView(view, R.id.btnContunie, "field 'btnContunie'", Button.class);
    btnContunieView = view;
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
    // A local copy keeps the fragment reachable after the field is set to null.
    NewAccountFrafment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a destroyed layout.
    target.editName = null;
    target.editSurname = null;
    target.tvBirthday = null;
    target.imgWoman = null;
    target.imgMan = null;
    target.layBack = null;
    target.btnContunie = null;

    // Listeners are removed through the stored views, because the fragment's own fields are
    // already null at this point.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    imgWomanView.setOnClickListener(null);
    imgWomanView = null;
    imgManView.setOnClickListener(null);
    imgManView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    btnContunieView.setOnClickListener(null);
    btnContunieView = null;
  }
}
