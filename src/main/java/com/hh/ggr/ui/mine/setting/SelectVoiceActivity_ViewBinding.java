/*
 * Finds the sound-selection screen's title, confirm text and list in a root view and assigns them
 * to the activity, sending taps on the confirm text to its doClick through a debouncing listener.
 * ButterKnife.bind in the activity's initView creates it, and unbind clears the fields and the
 * listener, working only once.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class SelectVoiceActivity_ViewBinding implements Unbinder {
  private SelectVoiceActivity target;

  /**
   * Kept so unbind can remove the listener from the same confirm view.
   */
  private View view2131297424;

  @UiThread
  public SelectVoiceActivity_ViewBinding(SelectVoiceActivity target) {
    // Uses the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVoiceActivity_ViewBinding(final SelectVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'action' and method 'doClick'");
    target.action = Utils.castView(view, R.id.save_textview, "field 'action'", TextView.class);
    view2131297424 = view;
    // The activity's doClick compares the view id against save_textview, which is the only id
    // routed here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.voiceList = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'voiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVoiceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.action = null;
    target.voiceList = null;

    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
