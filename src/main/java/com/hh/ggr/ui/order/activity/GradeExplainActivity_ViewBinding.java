/*
 * Binds and releases the seven views of GradeExplainActivity. The constructor fills each field
 * through a required, type-checked lookup. unbind nulls them once and throws if called again.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class GradeExplainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GradeExplainActivity target;

  @UiThread
  public GradeExplainActivity_ViewBinding(GradeExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeExplainActivity_ViewBinding(GradeExplainActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.cardContent2 = Utils.findRequiredViewAsType(source, R.id.card_content_2, "field 'cardContent2'", CardView.class);
    target.tvGradeHint = Utils.findRequiredViewAsType(source, R.id.tv_grade_hint, "field 'tvGradeHint'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeExplainActivity target = this.target;
    // Throws rather than ignoring a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that only one unbind can pass the guard.
    this.target = null;

    target.tvTitle = null;
    target.imgBg = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.cardContent2 = null;
    target.tvGradeHint = null;
    target.btnClose = null;
  }
}
