/*
 * Connects CertificateActivity's seven bound fields to views found under a source view. Taps on
 * the front image, reverse image, submit button and jump text all go to the activity's doClick.
 * Each of those four views is also kept here, so unbind can later take its listener off. unbind
 * clears the activity's fields and these references, and throws if it is called a second time.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * The four view fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296806;

  private View view2131296822;

  private View view2131297497;

  private View view2131297528;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has another type.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtIdentityNumber = Utils.findRequiredViewAsType(source, R.id.edt_identity_number, "field 'edtIdentityNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_front_id_card, "field 'imgFrontIdCard' and method 'doClick'");
    target.imgFrontIdCard = Utils.castView(view, R.id.img_front_id_card, "field 'imgFrontIdCard'", ImageView.class);
    view2131296806 = view;
    // DebouncingOnClickListener ignores further taps until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reverse_id_card, "field 'imgReverseIdCard' and method 'doClick'");
    target.imgReverseIdCard = Utils.castView(view, R.id.img_reverse_id_card, "field 'imgReverseIdCard'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'doClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jump, "field 'textJump' and method 'doClick'");
    target.textJump = Utils.castView(view, R.id.text_jump, "field 'textJump'", TextView.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtIdentityNumber = null;
    target.imgFrontIdCard = null;
    target.imgReverseIdCard = null;
    target.submitBtn = null;
    target.textJump = null;
    target.textType = null;

    // Removing the listeners drops their references to the activity.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
  }
}
