/*
 * Connects PublishMsgActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view by id, checks its type and stores it in the activity, then gives the
 * back and submit views debouncing click listeners that call the activity's doClick. The two
 * clickable views are kept in fields so that unbind can detach their listeners and drop every view
 * reference.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.MyGridView;

public class PublishMsgActivity_ViewBinding implements Unbinder {
  private PublishMsgActivity target;

  private View view2131296338;

  private View view2131296892;

  @UiThread
  public PublishMsgActivity_ViewBinding(PublishMsgActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMsgActivity_ViewBinding(final PublishMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has the wrong
    // type, so layout mismatches show up at bind time.
    target.photo_list = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photo_list'", MyGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'content'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread has handled the
    // first one, which keeps a quick double tap from running doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMsgActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_list = null;
    target.content = null;
    target.title = null;
    target.action_layout = null;
    target.back = null;
    target.submit = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
