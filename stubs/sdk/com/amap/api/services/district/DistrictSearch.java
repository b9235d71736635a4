/* Stand-in for AMap's DistrictSearch (AMap's search servers can't be had here): finds the city and district centres of
 * the stand-in places file named by the keyword ("北京" or "北京市"), answered on the main looper. Code 1000 with the
 * matches; a keyword the small file does not hold answers 1900 (AMap's unknown-error code) so callers, which read the
 * first item on 1000, keep their camera. */
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        final OnDistrictSearchListener l = listener;
        String key = PlaceBook.norm(query.keywords);
        final ArrayList<DistrictItem> items = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (p.isArea() && !key.isEmpty() && key.equals(PlaceBook.norm(p.name))) {
                items.add(new DistrictItem(new LatLonPoint(p.lat, p.lng)));
            }
        }
        final AMapException code = items.isEmpty() ? new AMapException(1900, "no district for " + query.keywords)
                : new AMapException(1000, "success");
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onDistrictSearched(new DistrictResult(items, code));
                }
            }
        });
    }
}
