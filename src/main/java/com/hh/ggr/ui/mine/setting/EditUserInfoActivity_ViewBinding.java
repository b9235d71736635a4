/*
 * Looks up the edit-profile screen's views in a root view, stores them in the activity's fields,
 * and sends taps on six of them to the activity's single doClick method. The constructor fills the
 * fields and attaches the listeners, and unbind undoes both. The target field links the two: the
 * constructor sets it and unbind clears it, so unbind works only once and a second call throws
 * IllegalStateException.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private EditUserInfoActivity target;

  /**
   * Each of these six view fields keeps a view that was given a click listener, so unbind can
   * remove the listener from that same instance.
   */
  private View view2131297452;

  private View view2131297396;

  private View view2131297397;

  private View view2131296886;

  private View view2131297497;

  private View view2131297398;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text only names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.tvIsAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_is_authentication, "field 'tvIsAuthentication'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.select_user_img, "field 'selectUserImg' and method 'doClick'");
    target.selectUserImg = Utils.castView(view, R.id.select_user_img, "field 'selectUserImg'", RelativeLayout.class);
    view2131297452 = view;
    // The debouncing listener ignores further taps on bound views until the main thread has
    // handled the current one, so a double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same doClick, which has to tell the source apart by the
        // view's id.
        target.doClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_age, "field 'rlChooseAge' and method 'doClick'");
    target.rlChooseAge = Utils.castView(view, R.id.rl_choose_age, "field 'rlChooseAge'", RelativeLayout.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvWorkerAge = Utils.findRequiredViewAsType(source, R.id.tv_worker_age, "field 'tvWorkerAge'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_sex, "field 'rlChooseSex' and method 'doClick'");
    target.rlChooseSex = Utils.castView(view, R.id.rl_choose_sex, "field 'rlChooseSex'", RelativeLayout.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.li_authentication, "field 'liAuthentication' and method 'doClick'");
    target.liAuthentication = Utils.castView(view, R.id.li_authentication, "field 'liAuthentication'", LinearLayout.class);
    view2131296886 = view;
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
    target.tvMainTag = Utils.findRequiredViewAsType(source, R.id.tv_main_tag, "field 'tvMainTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_tag, "field 'rlChooseTag' and method 'doClick'");
    target.rlChooseTag = Utils.castView(view, R.id.rl_choose_tag, "field 'rlChooseTag'", RelativeLayout.class);
    view2131297398 = view;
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
    EditUserInfoActivity target = this.target;
    // Repeated unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivUserIcon = null;
    target.nickName = null;
    target.tvIsAuthentication = null;
    target.selectUserImg = null;
    target.tvAge = null;
    target.rlChooseAge = null;
    target.tvWorkerAge = null;
    target.tvSex = null;
    target.rlChooseSex = null;
    target.tvWorkerMoney = null;
    target.liAuthentication = null;
    target.submitBtn = null;
    target.tvMainTag = null;
    target.rlChooseTag = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable after unbind.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
