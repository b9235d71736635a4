/*
 * Looks up the title, the save text, the distance input and the clear image of
 * DistanceSettingActivity in a view tree and stores them in the activity's fields. No listeners
 * are set here, so any click or text handling for these views is left to the activity. unbind
 * nulls all four fields and may run only once.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of DistanceSettingActivity to its fields; unbind clears them again.
 */
public class DistanceSettingActivity_ViewBinding implements Unbinder {
  private DistanceSettingActivity target;

  @UiThread
  public DistanceSettingActivity_ViewBinding(DistanceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistanceSettingActivity_ViewBinding(DistanceSettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // The save_textview view is stored in the field action, and clear_edit in clear; the field
    // names differ from the ids.
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear_edit, "field 'clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistanceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.action = null;
    target.distance = null;
    target.clear = null;
  }
}
