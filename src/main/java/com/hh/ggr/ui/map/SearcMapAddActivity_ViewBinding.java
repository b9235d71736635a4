/*
 * Binds the address-search activity's seven layout views into its fields by id, and each must
 * exist with the expected class. The one-argument constructor searches the window's decor view.
 * unbind nulls the same seven fields and throws if it is called twice. No listeners are attached
 * here, so the activity wires its own handlers.
 */
package com.hh.ggr.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyMapView;

public class SearcMapAddActivity_ViewBinding implements Unbinder {
  private SearcMapAddActivity target;

  @UiThread
  public SearcMapAddActivity_ViewBinding(SearcMapAddActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearcMapAddActivity_ViewBinding(SearcMapAddActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.mapFillText = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mapFillText'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MyMapView.class);
    target.plistview = Utils.findRequiredViewAsType(source, R.id.map_poi_listview, "field 'plistview'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.map_address_listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearcMapAddActivity target = this.target;
    // target doubles as the unbound flag: null means an earlier call already cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mapFillText = null;
    target.searchLayout = null;
    target.saveTextview = null;
    target.mMapView = null;
    target.plistview = null;
    target.listview = null;
  }
}
