/*
 * Connects the duel-like game activity to its layout: the constructor finds each view by id under
 * a source view and stores it in the matching field of the activity, and unbind drops those
 * references again. One binding instance serves one bind and one unbind. The field list in unbind
 * mirrors the lookups in the constructor, and a second unbind throws.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.cardstack.CardStack;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.tagContainerLayout.TagContainerLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view through a single
 * call.
 */
public class MainGames_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private MainGames target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required views are not found.
   */
  @UiThread
  public MainGames_ViewBinding(MainGames target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is absent under source or the
   * view is not of the stated class. A layout change that drops or retypes one of these views
   * therefore breaks binding at once, not at first use.
   */
  @UiThread
  public MainGames_ViewBinding(MainGames target, View source) {
    this.target = target;

    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", LinearLayout.class);
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'tvCorrect'", TextView.class);
    target.tvInCorrect = Utils.findRequiredViewAsType(source, R.id.tvInCorrect, "field 'tvInCorrect'", TextView.class);
    target.layOption1 = Utils.findRequiredViewAsType(source, R.id.layOption1, "field 'layOption1'", LinearLayout.class);
    target.tvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tvQuestion1, "field 'tvQuestion1'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rvOption, "field 'rvOption'", RecyclerView.class);
    target.layOption2 = Utils.findRequiredViewAsType(source, R.id.layOption2, "field 'layOption2'", LinearLayout.class);
    target.tvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tvQuestion2, "field 'tvQuestion2'", TextView.class);
    target.editMyAnswer = Utils.findRequiredViewAsType(source, R.id.editMyAnswer, "field 'editMyAnswer'", EditText.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.layOption3 = Utils.findRequiredViewAsType(source, R.id.layOption3, "field 'layOption3'", LinearLayout.class);
    // The field mCardStack is filled from the view with id container, not an id of its own name,
    // so renaming either side means changing this line.
    target.mCardStack = Utils.findRequiredViewAsType(source, R.id.container, "field 'mCardStack'", CardStack.class);
    target.lay_not_remember = Utils.findRequiredViewAsType(source, R.id.lay_not_remember, "field 'lay_not_remember'", LinearLayout.class);
    target.lay_remember = Utils.findRequiredViewAsType(source, R.id.lay_remember, "field 'lay_remember'", LinearLayout.class);
    target.layOption4 = Utils.findRequiredViewAsType(source, R.id.layOption4, "field 'layOption4'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MyTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", MyTextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", MyTextView.class);
    target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", TagContainerLayout.class);
    target.container2 = Utils.findRequiredViewAsType(source, R.id.container2, "field 'container2'", TagContainerLayout.class);
    target.layOption5 = Utils.findRequiredViewAsType(source, R.id.layOption5, "field 'layOption5'", LinearLayout.class);
    target.tvQuestion5 = Utils.findRequiredViewAsType(source, R.id.tvQuestion5, "field 'tvQuestion5'", TextView.class);
    target.rvOption5 = Utils.findRequiredViewAsType(source, R.id.rvOption5, "field 'rvOption5'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as the annotation requires, so these fields
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainGames target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call stops here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, which releases the binding's hold on the activity and
    // routes later calls to the check above.
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer keeps the old view tree
    // alive; a lookup added above needs a matching line here.
    target.top_bar = null;
    target.layClose = null;
    target.tvTimer = null;
    target.tvCorrect = null;
    target.tvInCorrect = null;
    target.layOption1 = null;
    target.tvQuestion1 = null;
    target.rvOption = null;
    target.layOption2 = null;
    target.tvQuestion2 = null;
    target.editMyAnswer = null;
    target.tvAnswer = null;
    target.btnSend = null;
    target.layOption3 = null;
    target.mCardStack = null;
    target.lay_not_remember = null;
    target.lay_remember = null;
    target.layOption4 = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_send = null;
    target.container1 = null;
    target.container2 = null;
    target.layOption5 = null;
    target.tvQuestion5 = null;
    target.rvOption5 = null;
    target.tvCount = null;
  }
}
