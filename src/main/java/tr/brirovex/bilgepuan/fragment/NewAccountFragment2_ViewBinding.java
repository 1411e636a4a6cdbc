/*
 * Binds NewAccountFragment2's views through ButterKnife. The constructor looks up each view in
 * source, stores it in the fragment's fields, and attaches debounced click listeners that all call
 * target.onViewClicked with the clicked view, so that method must tell views apart by id. unbind
 * reverses this by clearing the fragment's fields and detaching the listeners, and it may succeed
 * only once per binding.
 */
package tr.brirovex.bilgepuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dpizarro.uipicker.library.picker.PickerUI;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class NewAccountFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private NewAccountFragment2 target;

  /**
   * These views are kept only so unbind can remove their click listeners; the fragment's own
   * fields are cleared separately.
   */
  private View tvEducationView;
  private View tvJobView;
  private View imgCompleteView;
  private View btnContunieView;
  private View layBackView;
  private View tvReadView;

  @UiThread
  public NewAccountFragment2_ViewBinding(final NewAccountFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.editMail = Utils.findRequiredViewAsType(source, R.id.editMail, "field 'editMail'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.editPass, "field 'editPass'", EditText.class);
    // Clickable views are found and cast in two steps so the raw View can also be kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", MyTextView.class);
    tvEducationView = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread runs the task it
    // posts after each click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJob, "field 'tvJob'");
    target.tvJob = Utils.castView(view, R.id.tvJob, "field 'tvJob'", MyTextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgComplete, "field 'imgComplete'");
    target.imgComplete = Utils.castView(view, R.id.imgComplete, "field 'imgComplete'", ImageView.class);
    imgCompleteView = view;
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
    // The picker gets no listener, so unbind only nulls its field.
    target.mPickerUI = Utils.findRequiredViewAsType(source, R.id.picker_ui_view, "field 'mPickerUI'", PickerUI.class);
    // layBack and tvRead are optional: when the layout lacks them, findViewById returns null, no
    // listener is set and the kept field stays null.
    view = source.findViewById(R.id.layBack);
    if (view != null) {
      layBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tvRead);
    if (view != null) {
      tvReadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountFragment2 target = this.target;
    // A second unbind stops here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the fragment holds no reference to the old view tree after unbinding.
    target.editMail = null;
    target.editPhone = null;
    target.editPass = null;
    target.tvEducation = null;
    target.tvJob = null;
    target.imgComplete = null;
    target.btnContunie = null;
    target.mPickerUI = null;

    // These four were required in the constructor, so they are non-null here, while the two
    // optional views below need a null check.
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    imgCompleteView.setOnClickListener(null);
    imgCompleteView = null;
    btnContunieView.setOnClickListener(null);
    btnContunieView = null;
    if (layBackView != null) {
      layBackView.setOnClickListener(null);
      layBackView = null;
    }
    if (tvReadView != null) {
      tvReadView.setOnClickListener(null);
      tvReadView = null;
    }
  }
}
