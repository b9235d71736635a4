/*
 * Connects IdentityActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id under the given root and fails if a required view is
 * missing or has the wrong type. It attaches a debouncing click listener that forwards to
 * onViewClicked to the three cards and the next button. Those four clickable views are also kept
 * in fields so that unbind can detach their listeners later.
 */
package com.hh.ggr.ui.mine.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * The clickable views are kept so unbind can clear their listeners; the assignments in the
   * constructor show which view each field holds.
   */
  private View view2131296688;

  private View view2131297097;

  private View view2131297055;

  private View view2131296686;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    // findRequiredView throws if the id is absent, and castView then checks the type. A
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // rapid double tap on the next button reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageFindSomeone = Utils.findRequiredViewAsType(source, R.id.image_find_someone, "field 'imageFindSomeone'", ImageView.class);
    target.textCheck1 = Utils.findRequiredViewAsType(source, R.id.text_check1, "field 'textCheck1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_someone, "field 'findSomeone' and method 'onViewClicked'");
    target.findSomeone = Utils.castView(view, R.id.find_someone, "field 'findSomeone'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePickUpLive = Utils.findRequiredViewAsType(source, R.id.image_pick_up_live, "field 'imagePickUpLive'", ImageView.class);
    target.textCheck2 = Utils.findRequiredViewAsType(source, R.id.text_check2, "field 'textCheck2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_up_live, "field 'pickUpLive' and method 'onViewClicked'");
    target.pickUpLive = Utils.castView(view, R.id.pick_up_live, "field 'pickUpLive'", LinearLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageFindAll = Utils.findRequiredViewAsType(source, R.id.image_find_all, "field 'imageFindAll'", ImageView.class);
    target.textCheck3 = Utils.findRequiredViewAsType(source, R.id.text_check3, "field 'textCheck3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_all, "field 'findAll' and method 'onViewClicked'");
    target.findAll = Utils.castView(view, R.id.find_all, "field 'findAll'", LinearLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityText1 = Utils.findRequiredViewAsType(source, R.id.identity_text1, "field 'identityText1'", TextView.class);
    target.identityText2 = Utils.findRequiredViewAsType(source, R.id.identity_text2, "field 'identityText2'", TextView.class);
    target.identityText3 = Utils.findRequiredViewAsType(source, R.id.identity_text3, "field 'identityText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nextBtn = null;
    target.imageFindSomeone = null;
    target.textCheck1 = null;
    target.findSomeone = null;
    target.imagePickUpLive = null;
    target.textCheck2 = null;
    target.pickUpLive = null;
    target.imageFindAll = null;
    target.textCheck3 = null;
    target.findAll = null;
    target.identityText1 = null;
    target.identityText2 = null;
    target.identityText3 = null;

    // Each listener is cleared before its reference is dropped, so clicks after unbind no longer
    // reach the activity.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
