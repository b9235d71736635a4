/*
 * Connects the SearcMapAddActivity layout's views to the activity's fields: the back button,
 * search icon, search text, map view and two result lists. Only the back button gets a click
 * listener, which calls onViewClicked, and that view is kept so unbind() can remove the listener.
 * unbind() nulls the activity's fields, detaches the listener and throws if the binder was already
 * unbound.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hh.ggr.view.DhImageView;

public class SearcMapAddActivity_ViewBinding implements Unbinder {
  private SearcMapAddActivity target;

  private View view7f090052;

  @UiThread
  public SearcMapAddActivity_ViewBinding(SearcMapAddActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearcMapAddActivity_ViewBinding(final SearcMapAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    view7f090052 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mapFillView = Utils.findRequiredViewAsType(source, R.id.map_fill_view, "field 'mapFillView'", DhImageView.class);
    target.mapFillText = Utils.findRequiredViewAsType(source, R.id.map_fill_text, "field 'mapFillText'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.map_address_listview, "field 'listview'", ListView.class);
    target.plistview = Utils.findRequiredViewAsType(source, R.id.map_poi_listview, "field 'plistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearcMapAddActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mapFillView = null;
    target.mapFillText = null;
    target.mMapView = null;
    target.listview = null;
    target.plistview = null;

    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}
