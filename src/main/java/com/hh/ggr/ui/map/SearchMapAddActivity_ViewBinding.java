/*
 * Connects six views of a SearchMapAddActivity layout to the activity's fields by resource id, and
 * clears them again on unbind(), which may run only once.
 */
package com.hh.ggr.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyMapView;

public class SearchMapAddActivity_ViewBinding implements Unbinder {
  private SearchMapAddActivity target;

  @UiThread
  public SearchMapAddActivity_ViewBinding(SearchMapAddActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMapAddActivity_ViewBinding(SearchMapAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mapFillText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mapFillText'", EditText.class);
    target.iv_closed = Utils.findRequiredViewAsType(source, R.id.iv_closed, "field 'iv_closed'", ImageView.class);
    target.iv_backd = Utils.findRequiredViewAsType(source, R.id.iv_backd, "field 'iv_backd'", ImageView.class);
    target.tv_bakcd = Utils.findRequiredViewAsType(source, R.id.tv_bakcd, "field 'tv_bakcd'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MyMapView.class);
    target.plistview = Utils.findRequiredViewAsType(source, R.id.map_poi_listview, "field 'plistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapAddActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapFillText = null;
    target.iv_closed = null;
    target.iv_backd = null;
    target.tv_bakcd = null;
    target.mMapView = null;
    target.plistview = null;
  }
}
