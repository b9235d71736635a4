/*
 * Binds CertificateActivity's annotated fields to views in its layout and wires the back and
 * submit buttons to its doClick. The constructor looks up each view by id under the given source
 * view and writes it straight into the activity's package-private fields. It also keeps the two
 * clickable views so that unbind can later detach their listeners and null every field.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * Held only so unbind can remove the listener set on back_btn; the next field does the same for
   * submit_btn.
   */
  private View view2131296338;

  private View view2131296892;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail when an id is missing from the layout or has the wrong type,
    // and the description string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // doClick, which compares it against back and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.sfzZmImgview = Utils.findRequiredViewAsType(source, R.id.sfz_zm_imgview, "field 'sfzZmImgview'", ImageView.class);
    target.sfzBmImgview = Utils.findRequiredViewAsType(source, R.id.sfz_bm_imgview, "field 'sfzBmImgview'", ImageView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
    target.identitycard = Utils.findRequiredViewAsType(source, R.id.credit_card_txt, "field 'identitycard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.action = null;
    target.back = null;
    target.submit = null;
    target.sfzZmImgview = null;
    target.sfzBmImgview = null;
    target.realname = null;
    target.identitycard = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
