/*
 * Connects a RedPackageEditActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches click listeners that all forward to
 * the activity's single onClick handler. The five clickable views are kept in this object's own
 * fields so that unbind can detach their listeners later. unbind clears the activity's view fields
 * and listeners and can run once; a second call throws.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class RedPackageEditActivity_ViewBinding implements Unbinder {
  private RedPackageEditActivity target;

  private View rationView;

  private View randomView;

  private View redpackageSubmitView;

  private View oneRedPacketView;

  private View randomRedPacketView;

  /**
   * Convenience constructor that searches the whole window, using the decor view as the lookup
   * root, so the activity's content view must already be set.
   */
  @UiThread
  public RedPackageEditActivity_ViewBinding(RedPackageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageEditActivity_ViewBinding(final RedPackageEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.checkRation = Utils.findRequiredViewAsType(source, R.id.check_ration, "field 'checkRation'", TextView.class);
    target.redpackageRation = Utils.findRequiredViewAsType(source, R.id.redpackage_ration, "field 'redpackageRation'", EditText.class);
    // Views that are both fields and click targets are fetched once untyped and then cast, so the
    // same reference fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ration, "field 'ration' and method 'onClick'");
    target.ration = Utils.castView(view, R.id.ration, "field 'ration'", FrameLayout.class);
    rationView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a rapid double tap reaches onClick once. The activity tells
    // the sources apart by the view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkRandom = Utils.findRequiredViewAsType(source, R.id.check_random, "field 'checkRandom'", TextView.class);
    target.maximum = Utils.findRequiredViewAsType(source, R.id.maximum, "field 'maximum'", EditText.class);
    target.minimum = Utils.findRequiredViewAsType(source, R.id.minimum, "field 'minimum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.random, "field 'random' and method 'onClick'");
    target.random = Utils.castView(view, R.id.random, "field 'random'", LinearLayout.class);
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", LinearLayout.class);
    target.manner = Utils.findRequiredViewAsType(source, R.id.manner, "field 'manner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.redpackage_submit, "field 'redpackageSubmit' and method 'onClick'");
    target.redpackageSubmit = Utils.castView(view, R.id.redpackage_submit, "field 'redpackageSubmit'", TextView.class);
    redpackageSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surplusMoney = Utils.findRequiredViewAsType(source, R.id.surplus_money, "field 'surplusMoney'", EditText.class);
    target.textRation = Utils.findRequiredViewAsType(source, R.id.text_ration, "field 'textRation'", TextView.class);
    target.textRandom = Utils.findRequiredViewAsType(source, R.id.text_random, "field 'textRandom'", TextView.class);
    // These two buttons have no field in the activity; only this binding holds them, and only so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_one_red_packet, "method 'onClick'");
    oneRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random_red_packet, "method 'onClick'");
    randomRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageEditActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_text = null;
    target.tvSpecification = null;
    target.checkRation = null;
    target.redpackageRation = null;
    target.ration = null;
    target.checkRandom = null;
    target.maximum = null;
    target.minimum = null;
    target.random = null;
    target.recharge = null;
    target.manner = null;
    target.redpackageSubmit = null;
    target.surplusMoney = null;
    target.textRation = null;
    target.textRandom = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    rationView.setOnClickListener(null);
    rationView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    redpackageSubmitView.setOnClickListener(null);
    redpackageSubmitView = null;
    oneRedPacketView.setOnClickListener(null);
    oneRedPacketView = null;
    randomRedPacketView.setOnClickListener(null);
    randomRedPacketView = null;
  }
}
