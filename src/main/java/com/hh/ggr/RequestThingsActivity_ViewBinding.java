/*
 * Connects the views of a RequestThingsActivity layout to that activity's fields, using
 * ButterKnife helpers, and wires eight of them to the activity's single doClick(View) handler. The
 * constructor finds each view by id under a root view, casts it to the field's type and assigns
 * it. Clickable views are also kept in this binder's own view fields. unbind() reverses both steps
 * and may run only once per binder: it clears the activity's fields, then removes each stored
 * click listener.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.MyGridView;

public class RequestThingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private RequestThingsActivity target;

  /**
   * Each of the eight view fields holds a clickable view only so unbind() can remove the listener
   * set on it; the activity never sees these fields.
   */
  private View view7f090052;

  private View view7f09001d;

  private View view7f0901f1;

  private View view7f090081;

  private View view7f09007f;

  private View view7f09007d;

  private View view7f0902c2;

  private View view7f09027c;

  @UiThread
  public RequestThingsActivity_ViewBinding(RequestThingsActivity target) {
    // With no root given, the activity window's decor view becomes the search root, so every id is
    // looked up in the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestThingsActivity_ViewBinding(final RequestThingsActivity target, View source) {
    this.target = target;

    // Reused holder: each clickable view is first fetched untyped, then cast, stored and given a
    // listener.
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message; castView likewise fails if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view7f090052 = view;
    // Every clickable view forwards to the same target.doClick and passes the clicked view, so the
    // activity tells the buttons apart by that argument; DebouncingOnClickListener drops repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionlayout' and method 'doClick'");
    target.actionlayout = Utils.castView(view, R.id.action_layout, "field 'actionlayout'", LinearLayout.class);
    view7f09001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.actionText = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'actionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushToCategory' and method 'doClick'");
    target.pushToCategory = Utils.castView(view, R.id.push_to_category, "field 'pushToCategory'", RelativeLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStarttime' and method 'doClick'");
    target.chooseStarttime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStarttime'", LinearLayout.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_end_time, "field 'choose_end_time' and method 'doClick'");
    target.choose_end_time = Utils.castView(view, R.id.choose_end_time, "field 'choose_end_time'", LinearLayout.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'doClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address_layout, "field 'chooseAddress'", RelativeLayout.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTime'", TextView.class);
    target.end_time_text = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'end_time_text'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandlayout' and method 'doClick'");
    target.expandlayout = Utils.castView(view, R.id.to_expand_listview, "field 'expandlayout'", LinearLayout.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.expandimg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandimg'", ImageView.class);
    target.memoText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.photolist = Utils.findRequiredViewAsType(source, R.id.photolist, "field 'photolist'", MyGridView.class);
    target.address_text_detail = Utils.findRequiredViewAsType(source, R.id.address_text_detail, "field 'address_text_detail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestThingsActivity target = this.target;
    // A null target means unbind() already ran; a second call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so this binder counts as used even if a later
    // step throws.
    this.target = null;

    // After this, the activity's view fields read null, so any activity code that runs after
    // unbinding must expect null views.
    target.back = null;
    target.title = null;
    target.actionlayout = null;
    target.actionText = null;
    target.pushToCategory = null;
    target.listView = null;
    target.chooseStarttime = null;
    target.choose_end_time = null;
    target.chooseAddress = null;
    target.startTime = null;
    target.end_time_text = null;
    target.addressText = null;
    target.expandlayout = null;
    target.expandimg = null;
    target.memoText = null;
    target.submit = null;
    target.photolist = null;
    target.address_text_detail = null;

    // Each stored view still holds a listener that captures the target activity; that listener is
    // removed first, then the binder drops its own reference.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f09001d.setOnClickListener(null);
    view7f09001d = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
  }
}
