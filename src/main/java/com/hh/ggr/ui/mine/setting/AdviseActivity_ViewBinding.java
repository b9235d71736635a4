/*
 * Sets the three view fields of AdviseActivity by looking each one up by id under a root view; the
 * one-argument constructor uses the window's decor view as that root. unbind clears those fields
 * and the stored target, so a second call finds target null and throws IllegalStateException.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class AdviseActivity_ViewBinding implements Unbinder {
  private AdviseActivity target;

  @UiThread
  public AdviseActivity_ViewBinding(AdviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviseActivity_ViewBinding(AdviseActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.adviseText = Utils.findRequiredViewAsType(source, R.id.advise_text, "field 'adviseText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.adviseText = null;
  }
}
