/*
 * Connects a HomeFragment's fields and its doClick handler to the views of the fragment's layout,
 * and later undoes that. The constructor looks up each required view under the given root by id
 * and casts it into the matching fragment field. For each clickable view it also keeps the view in
 * a private field and attaches a listener that forwards to target.doClick. unbind must be called
 * at most once after construction: it nulls the fragment's fields, detaches every listener and
 * drops the kept views.
 */
package com.hh.ggr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MarqueeView;
import com.hh.ggr.view.MyMapView;

/**
 * Implements Unbinder so the owner can release every view reference with one unbind call; between
 * construction and unbind this object holds the fragment and the clickable views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is the only marker that
   * unbinding has already happened.
   */
  private HomeFragment target;

  /**
   * This and the following view fields hold each view that got a click listener, so unbind can
   * detach it; they are written only in the constructor.
   */
  private View view2131296466;

  private View view2131296980;

  private View view2131296979;

  private View view2131297786;

  private View view2131296829;

  private View view2131297689;

  private View view2131296411;

  private View view2131297730;

  private View view2131296428;

  private View view2131296427;

  private View view2131297407;

  private View view2131296654;

  private View view2131296465;

  private View view2131296398;

  private View view2131296397;

  private View view2131296422;

  private View view2131296396;

  /**
   * Must run on the main thread with source as the root of the inflated layout; every lookup is
   * required, so an id missing from the layout makes the constructor throw partway, leaving only
   * the earlier fields of target filled.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message; a separate find and cast is used so
    // the same view can both fill the field and receive a click listener.
    view = Utils.findRequiredView(source, R.id.btn_to_news, "field 'btnToNews' and method 'doClick'");
    target.btnToNews = Utils.castView(view, R.id.btn_to_news, "field 'btnToNews'", ImageView.class);
    view2131296466 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a fast double tap normally reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same doClick, so the fragment must tell the
        // sources apart by the View it receives.
        target.doClick(p0);
      }
    });
    // Views that only need a field, not a listener, are found and cast in one call and are not
    // kept in a private field.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.main_mapview, "field 'mapview'", MyMapView.class);
    // map_v is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.map_v = Utils.findRequiredView(source, R.id.map_v, "field 'map_v'");
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'll_person' and method 'doClick'");
    // The view with id ll_person must be an ImageView here, otherwise castView throws with the
    // field description in the message.
    target.ll_person = Utils.castView(view, R.id.ll_person, "field 'll_person'", ImageView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_needs, "field 'll_needs' and method 'doClick'");
    target.ll_needs = Utils.castView(view, R.id.ll_needs, "field 'll_needs'", ImageView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_city, "field 'tvUserCity' and method 'doClick'");
    target.tvUserCity = Utils.castView(view, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_marker, "field 'imgUserMarker' and method 'doClick'");
    target.imgUserMarker = Utils.castView(view, R.id.img_user_marker, "field 'imgUserMarker'", ImageView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marker, "field 'tv_marker' and method 'doClick'");
    target.tv_marker = Utils.castView(view, R.id.tv_marker, "field 'tv_marker'", ImageView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'doClick'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", ImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The tv_switcher view must be a MarqueeView, the custom view class imported from the app's
    // view package.
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.tv_switcher, "field 'mTextSwitcher'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tip, "field 'tv_order_tip' and method 'doClick'");
    target.tv_order_tip = Utils.castView(view, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_person, "field 'btnOpenPerson' and method 'doClick'");
    target.btnOpenPerson = Utils.castView(view, R.id.btn_open_person, "field 'btnOpenPerson'", ImageView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_com, "field 'btnOpenCom' and method 'doClick'");
    target.btnOpenCom = Utils.castView(view, R.id.btn_open_com, "field 'btnOpenCom'", ImageView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The two RecyclerViews only get fields; any adapters or layout managers are left to the
    // fragment.
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_worker_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'recyclerHome'", RecyclerView.class);
    target.tvNewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_home_number, "field 'tvNewsNumber'", TextView.class);
    // The bottom sheet container must be a LinearLayout for this cast to pass.
    target.bottomSheets = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'bottomSheets'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_news_hint, "field 'rlNewsHint' and method 'doClick'");
    target.rlNewsHint = Utils.castView(view, R.id.rl_news_hint, "field 'rlNewsHint'", RelativeLayout.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.flBehavior1 = Utils.findRequiredViewAsType(source, R.id.fl_behavior_1, "field 'flBehavior1'", FrameLayout.class);
    target.flBehavior3 = Utils.findRequiredViewAsType(source, R.id.fl_behavior_3, "field 'flBehavior3'", LinearLayout.class);
    target.mengBg = Utils.findRequiredViewAsType(source, R.id.fl_meng_bg, "field 'mengBg'", FrameLayout.class);
    // From here on the views only get a click listener; the fragment has no field for them, so the
    // private view field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.edt_content, "method 'doClick'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_ins, "method 'doClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gold_worker, "method 'doClick'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gold_company, "method 'doClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_near_company, "method 'doClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gold_book, "method 'doClick'");
    view2131296396 = view;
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
    // The target is copied to a local so its fields can still be cleared after this.target has
    // been set to null.
    HomeFragment target = this.target;
    // A second unbind finds target null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself stays alive.
    target.btnToNews = null;
    target.mapview = null;
    target.map_v = null;
    target.ll_person = null;
    target.ll_needs = null;
    target.tvUserCity = null;
    target.imgUserMarker = null;
    target.tv_marker = null;
    target.btnLocation = null;
    target.mTextSwitcher = null;
    target.tv_order_tip = null;
    target.btnOpenPerson = null;
    target.btnOpenCom = null;
    target.recyclerType = null;
    target.recyclerHome = null;
    target.tvNewsNumber = null;
    target.bottomSheets = null;
    target.rlNewsHint = null;
    target.flBehavior1 = null;
    target.flBehavior3 = null;
    target.mengBg = null;

    // Clearing each listener removes the link from the view to the anonymous listener, which
    // captures the fragment through target.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
