/* Stand-in for AMap's PoiSearch (AMap's search servers can't be had here): searches the stand-in places file by keyword
 * within the query city and the search bound, nearest first, one page, answered on the main looper with 1000. */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** query: keyword ("" for any); ctgr: POI type, not used by the stand-in; city: name or adcode ("" for any). */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query.trim();
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        /** Pages count from 1 (0 is taken as the first page too). */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The matching and sorting run on the calling thread and only the listener call is posted,
     * whereas AMap's searchPOIAsyn sends the query off on its own thread.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        List<PlaceBook.Place> found = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (!p.isArea() && (p.name.contains(q.query) || p.address.contains(q.query)) && PlaceBook.inCity(p, q.city)
                    && (b == null || distance(b, p) <= b.radiusInMeters)) {
                found.add(p);
            }
        }
        if (b != null) {
            Collections.sort(found, new Comparator<PlaceBook.Place>() {
                @Override
                public int compare(PlaceBook.Place x, PlaceBook.Place y) {
                    return Double.compare(distance(b, x), distance(b, y));
                }
            });
        }
        final ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = (Math.max(1, q.pageNum) - 1) * q.pageSize; i < found.size() && page.size() < q.pageSize; i++) {
            page.add(found.get(i).toPoiItem());
        }
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(new PoiResult(q, page), 1000);
                }
            }
        });
    }

    private static double distance(SearchBound b, PlaceBook.Place p) {
        return PlaceBook.distance(b.center.getLatitude(), b.center.getLongitude(), p.lat, p.lng);
    }
}
