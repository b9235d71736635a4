/*
 * Binds UserSettingActivity's views for ButterKnife. The constructor looks up four text views into
 * the activity's fields and attaches debounced click listeners to eleven views, each of which
 * forwards to the activity's single doClick method. Every view that gets a listener is also kept
 * in a field here, so unbind can detach that listener later. The constructor runs once on the UI
 * thread before the fields are used, and unbind may run only once after that.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  /**
   * Each of these fields holds one view that got a click listener. unbind reads them to clear that
   * listener, so every field set in the constructor needs a matching clear there.
   */
  private View view2131297794;

  private View view2131296471;

  private View view2131296351;

  private View view2131296431;

  private View view2131296394;

  private View view2131296421;

  private View view2131296468;

  private View view2131296429;

  private View view2131296340;

  private View view2131296412;

  private View view2131296361;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is not in the hierarchy or the view is not a TextView.
    // A layout that drops one of these ids therefore fails here at bind time, rather than later
    // through a null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvDistanceNumber = Utils.findRequiredViewAsType(source, R.id.tv_distance_number, "field 'tvDistanceNumber'", TextView.class);
    target.tvGetOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_get_order_number, "field 'tvGetOrderNumber'", TextView.class);
    // The version number view is both a bound field and a click target. It is found once as a
    // plain View, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_version_code_number, "field 'tvVersionCodeNumber' and method 'doClick'");
    target.tvVersionCodeNumber = Utils.castView(view, R.id.tv_version_code_number, "field 'tvVersionCodeNumber'", TextView.class);
    view2131297794 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still pending in the same main-thread pass, so a rapid double tap runs
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same doClick, so the activity must tell the clicks apart
        // by the view passed in.
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_info, "method 'doClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "method 'doClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_distance, "method 'doClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_order_music_number, "method 'doClick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_music_setting, "method 'doClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'doClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opinion, "method 'doClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'doClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'doClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_version_code, "method 'doClick'");
    view2131296361 = view;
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
    UserSettingActivity target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvDistanceNumber = null;
    target.tvGetOrderNumber = null;
    target.tvVersionCodeNumber = null;

    // Removing each listener drops the anonymous instances, which capture target, so the views
    // stop referencing the activity.
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
