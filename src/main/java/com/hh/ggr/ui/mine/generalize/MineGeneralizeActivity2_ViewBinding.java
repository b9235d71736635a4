/*
 * Assigns the views of MineGeneralizeActivity2's layout to its fields. Each view is looked up by
 * id in the given root view and cast to the field's type. Clicks on the save text view go to the
 * activity's doClick through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set when it runs. unbind nulls the
 * bound fields and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.hh.ggr.ui.mine.generalize;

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
import com.hh.ggr.view.RoundImageView;

public class MineGeneralizeActivity2_ViewBinding implements Unbinder {
  private MineGeneralizeActivity2 target;

  /**
   * Holds the view that got the click listener, so unbind can remove the listener from that same
   * view.
   */
  private View view2131297424;

  @UiThread
  public MineGeneralizeActivity2_ViewBinding(MineGeneralizeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGeneralizeActivity2_ViewBinding(final MineGeneralizeActivity2 target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that needed the view.
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'saveTextview' and method 'doClick'");
    target.saveTextview = Utils.castView(view, R.id.save_textview, "field 'saveTextview'", TextView.class);
    view2131297424 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.liScan = Utils.findRequiredViewAsType(source, R.id.li_scan, "field 'liScan'", LinearLayout.class);
    target.flScan = Utils.findRequiredViewAsType(source, R.id.fl_scan, "field 'flScan'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGeneralizeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above instead
    // of clearing the fields again.
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.imgScan = null;
    target.ivUserAvatar = null;
    target.tvName = null;
    target.liScan = null;
    target.flScan = null;

    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
