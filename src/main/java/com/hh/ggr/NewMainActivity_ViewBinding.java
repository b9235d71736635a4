/*
 * Connects NewMainActivity's view fields to the widgets in its content layout and wires click
 * handling for the clickable ones. The constructor looks up each widget by resource id under a
 * root view and stores it in the activity field. For a clickable widget it also keeps the view in
 * a private field and attaches a debouncing listener that forwards to the activity's doClick.
 * unbind reverses this: it clears every activity field it set, then detaches and forgets each view
 * that carries a listener. The constructor must run after the layout is inflated, and unbind may
 * run only once per binding.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hh.ggr.sectionbutton.SectorMenuButton;
import com.hh.ggr.view.MarqueeView;
import com.hh.ggr.view.RoundImageView;
import com.youth.banner.Banner;

/**
 * Holds the bound activity plus one reference for each view that carries a listener, because
 * unbind needs those views to detach listeners after the activity's own fields are already nulled.
 */
public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private NewMainActivity target;

  /**
   * Each bound...View field keeps the exact view a listener was set on. unbind clears the
   * activity's field for the same widget first, so these fields are the only remaining handles for
   * removing the listener.
   */
  private View boundShowMenuView;
  private View boundShowMessageView;
  private View boundLocationTxtView;
  private View boundPushToUserCenterView;
  private View boundTipsPanelView;
  private View boundRequestPersonView;
  private View boundRequestThingsView;
  private View boundRequestComView;
  private View boundPushToOrderCenterView;
  private View boundPushToSettingView;
  private View boundPushToCertificateView;
  private View boundPushToWalletView;
  private View boundPushToDistanceView;
  private View boundPushToShareView;
  private View boundPushToHowuseView;
  private View boundPushToGgcoinView;
  private View boundPushToInfocenterView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Call it only after setContentView, otherwise the required lookups fail.
   */
  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every id below must exist under source, and a missing id or a
   * wrong widget class throws instead of leaving a field null.
   */
  @UiThread
  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    // Reused for every clickable widget: each is looked up once as a plain View, then cast into
    // the typed activity field, stored, and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted string only
    // names the field in the error message when the id is absent or the class does not match.
    target.sectorMenuButton = Utils.findRequiredViewAsType(source, R.id.bottom_sector_menu, "field 'sectorMenuButton'", SectorMenuButton.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.main_mapview, "field 'mapview'", MapView.class);
    // The lookup and the cast are split here because the same View object is needed untyped for
    // the bound field and the listener, and typed for the activity field.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'showMenu' and method 'doClick'");
    target.showMenu = Utils.castView(view, R.id.user_icon, "field 'showMenu'", ImageView.class);
    boundShowMenuView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one until a
    // reset posted to the main thread has run, so a fast double tap reaches doClick once. Every
    // listener in this class forwards to the same activity method, which must tell widgets apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_message, "field 'showMessage' and method 'doClick'");
    target.showMessage = Utils.castView(view, R.id.show_message, "field 'showMessage'", ImageView.class);
    boundShowMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_location, "field 'locationTxt' and method 'doClick'");
    target.locationTxt = Utils.castView(view, R.id.tv_main_location, "field 'locationTxt'", TextView.class);
    boundLocationTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // A widget bound without a listener gets only its typed activity field and no bound...View
    // entry, so unbind just nulls it.
    target.MainTitile = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'MainTitile'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_to_usercenter, "field 'push_to_usercenter' and method 'doClick'");
    target.push_to_usercenter = Utils.castView(view, R.id.push_to_usercenter, "field 'push_to_usercenter'", LinearLayout.class);
    boundPushToUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mainDrawlayout = Utils.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'mainDrawlayout'", DrawerLayout.class);
    target.svUserMenue = Utils.findRequiredViewAsType(source, R.id.sv_user_menue, "field 'svUserMenue'", ScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", RoundImageView.class);
    // Layout containers such as this panel and the push_to_ rows are made clickable the same way
    // as buttons, with the listener set on the container view itself.
    view = Utils.findRequiredView(source, R.id.tips_panel, "field 'tipsPanel' and method 'doClick'");
    target.tipsPanel = Utils.castView(view, R.id.tips_panel, "field 'tipsPanel'", RelativeLayout.class);
    boundTipsPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // requestPerson, requestThings and requestCom each need an ImageButton at their id. A
    // different widget class there fails in castView even though findRequiredView succeeded.
    view = Utils.findRequiredView(source, R.id.request_for_person, "field 'requestPerson' and method 'doClick'");
    target.requestPerson = Utils.castView(view, R.id.request_for_person, "field 'requestPerson'", ImageButton.class);
    boundRequestPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_for_things, "field 'requestThings' and method 'doClick'");
    target.requestThings = Utils.castView(view, R.id.request_for_things, "field 'requestThings'", ImageButton.class);
    boundRequestThingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_for_com, "field 'requestCom' and method 'doClick'");
    target.requestCom = Utils.castView(view, R.id.request_for_com, "field 'requestCom'", ImageButton.class);
    boundRequestComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.animationText1 = Utils.findRequiredViewAsType(source, R.id.animation_text1, "field 'animationText1'", TextView.class);
    // animationText2 is requested as MarqueeView, so the layout must use that custom class at
    // animation_text2. A plain TextView there fails the cast, unlike animationText1.
    target.animationText2 = Utils.findRequiredViewAsType(source, R.id.animation_text2, "field 'animationText2'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.push_to_ordercenter, "field 'pushtoOrderCenter' and method 'doClick'");
    target.pushtoOrderCenter = Utils.castView(view, R.id.push_to_ordercenter, "field 'pushtoOrderCenter'", RelativeLayout.class);
    boundPushToOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "field 'pushtoSetting' and method 'doClick'");
    target.pushtoSetting = Utils.castView(view, R.id.setting_layout, "field 'pushtoSetting'", RelativeLayout.class);
    boundPushToSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_certificate, "field 'push_to_certificate' and method 'doClick'");
    target.push_to_certificate = Utils.castView(view, R.id.push_to_certificate, "field 'push_to_certificate'", RelativeLayout.class);
    boundPushToCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_wallet, "field 'push_to_wallet' and method 'doClick'");
    target.push_to_wallet = Utils.castView(view, R.id.push_to_wallet, "field 'push_to_wallet'", RelativeLayout.class);
    boundPushToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_distance, "field 'push_to_distance' and method 'doClick'");
    target.push_to_distance = Utils.castView(view, R.id.push_to_distance, "field 'push_to_distance'", RelativeLayout.class);
    boundPushToDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_share, "field 'push_to_share' and method 'doClick'");
    target.push_to_share = Utils.castView(view, R.id.push_to_share, "field 'push_to_share'", RelativeLayout.class);
    boundPushToShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_howuse, "field 'push_to_howuse' and method 'doClick'");
    target.push_to_howuse = Utils.castView(view, R.id.push_to_howuse, "field 'push_to_howuse'", RelativeLayout.class);
    boundPushToHowuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_ggcoin, "field 'push_to_ggcoin' and method 'doClick'");
    target.push_to_ggcoin = Utils.castView(view, R.id.push_to_ggcoin, "field 'push_to_ggcoin'", RelativeLayout.class);
    boundPushToGgcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_infocenter, "field 'push_to_infocenter' and method 'doClick'");
    target.push_to_infocenter = Utils.castView(view, R.id.push_to_infocenter, "field 'push_to_infocenter'", RelativeLayout.class);
    boundPushToInfocenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The last two fields are display-only, so the constructor ends without attaching further
    // listeners.
    target.is_credit = Utils.findRequiredViewAsType(source, R.id.is_credit, "field 'is_credit'", TextView.class);
    target.sharenumber_text = Utils.findRequiredViewAsType(source, R.id.sharenumber_text, "field 'sharenumber_text'", TextView.class);
  }

  /**
   * Call once, when the activity's views are going away. Afterward the activity fields read null,
   * and the views no longer hold listeners that reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMainActivity target = this.target;
    // A second call finds target already null and throws here, before the bound...View fields
    // below, which the first call cleared, could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binding stops referring to the activity, while the
    // local copy is still used for the nulling below.
    this.target = null;

    // Nulls every field the constructor assigned, including the ones whose widgets also have
    // listeners. The widgets themselves are not changed here.
    target.sectorMenuButton = null;
    target.mapview = null;
    target.showMenu = null;
    target.showMessage = null;
    target.locationTxt = null;
    target.MainTitile = null;
    target.banner = null;
    target.userName = null;
    target.push_to_usercenter = null;
    target.mainDrawlayout = null;
    target.svUserMenue = null;
    target.ivUserAvatar = null;
    target.tipsPanel = null;
    target.requestPerson = null;
    target.requestThings = null;
    target.requestCom = null;
    target.animationText1 = null;
    target.animationText2 = null;
    target.pushtoOrderCenter = null;
    target.pushtoSetting = null;
    target.push_to_certificate = null;
    target.push_to_wallet = null;
    target.push_to_distance = null;
    target.push_to_share = null;
    target.push_to_howuse = null;
    target.push_to_ggcoin = null;
    target.push_to_infocenter = null;
    target.is_credit = null;
    target.sharenumber_text = null;

    // Each listener is removed before its view reference is dropped. Removing it is what releases
    // the anonymous listener, and the activity it captured, from the view.
    boundShowMenuView.setOnClickListener(null);
    boundShowMenuView = null;
    boundShowMessageView.setOnClickListener(null);
    boundShowMessageView = null;
    boundLocationTxtView.setOnClickListener(null);
    boundLocationTxtView = null;
    boundPushToUserCenterView.setOnClickListener(null);
    boundPushToUserCenterView = null;
    boundTipsPanelView.setOnClickListener(null);
    boundTipsPanelView = null;
    boundRequestPersonView.setOnClickListener(null);
    boundRequestPersonView = null;
    boundRequestThingsView.setOnClickListener(null);
    boundRequestThingsView = null;
    boundRequestComView.setOnClickListener(null);
    boundRequestComView = null;
    boundPushToOrderCenterView.setOnClickListener(null);
    boundPushToOrderCenterView = null;
    boundPushToSettingView.setOnClickListener(null);
    boundPushToSettingView = null;
    boundPushToCertificateView.setOnClickListener(null);
    boundPushToCertificateView = null;
    boundPushToWalletView.setOnClickListener(null);
    boundPushToWalletView = null;
    boundPushToDistanceView.setOnClickListener(null);
    boundPushToDistanceView = null;
    boundPushToShareView.setOnClickListener(null);
    boundPushToShareView = null;
    boundPushToHowuseView.setOnClickListener(null);
    boundPushToHowuseView = null;
    boundPushToGgcoinView.setOnClickListener(null);
    boundPushToGgcoinView = null;
    boundPushToInfocenterView.setOnClickListener(null);
    boundPushToInfocenterView = null;
  }
}
