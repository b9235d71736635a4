/*
 * Butter Knife binding for an activity: it looks up the submit button, title text and comment
 * field by id and writes them into the target, and unbind nulls them once.
 */
package com.hh.ggr.ui.tag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of AddMineTagActivity to its fields; unbind clears them again.
 */
public class AddMineTagActivity_ViewBinding implements Unbinder {
  private AddMineTagActivity target;

  /**
   * Binds against the window's decor view, so it must run after the content view is set, or the
   * required lookups below throw.
   */
  @UiThread
  public AddMineTagActivity_ViewBinding(AddMineTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMineTagActivity_ViewBinding(AddMineTagActivity target, View source) {
    this.target = target;

    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The third argument only names the field in the IllegalStateException thrown when the view is
    // missing or is not an EditText.
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMineTagActivity target = this.target;
    // unbind is one-shot: the local copy lets the fields be cleared after this.target is already
    // null, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.titleText = null;
    target.writeComment = null;
  }
}
