/*
 * Binds SelectVoiceActivity's title, list, confirm and back views from its layout, and sends
 * clicks on confirm and back to the activity's doClick. Each view is looked up by id, and the
 * lookup fails if a required view is missing or has the wrong type. The two clickable views are
 * kept so that unbind can clear their listeners. unbind then nulls the activity's view fields and
 * throws if it is called a second time.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectVoiceActivity_ViewBinding implements Unbinder {
  private SelectVoiceActivity target;

  /**
   * Holds the confirm view so unbind can detach its click listener.
   */
  private View view2131296809;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296338;

  @UiThread
  public SelectVoiceActivity_ViewBinding(SelectVoiceActivity target) {
    // Lookups are made under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVoiceActivity_ViewBinding(final SelectVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.voice_list = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'voice_list'", RecyclerView.class);
    // Found once, so the same view is both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'action' and method 'doClick'");
    target.action = Utils.castView(view, R.id.save_textview, "field 'action'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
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
    SelectVoiceActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.voice_list = null;
    target.action = null;
    target.back = null;

    // Removing listeners drops the views' path back to the activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
