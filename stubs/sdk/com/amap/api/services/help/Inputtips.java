/* Stand-in for AMap's Inputtips (AMap's search servers can't be had here): up to 10 places of the stand-in places file
 * whose name or address holds the keyword, name-prefix matches and the query city first (only that city with the city
 * limit), answered on the main looper with 1000. */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener l = listener;
        List<PlaceBook.Place> found = new ArrayList<>();
        if (!q.keyword.isEmpty()) {
            for (PlaceBook.Place p : PlaceBook.all()) {
                if ((p.name.contains(q.keyword) || p.address.contains(q.keyword)) && (!q.cityLimit || PlaceBook.inCity(p, q.city))) {
                    found.add(p);
                }
            }
        }
        Collections.sort(found, new Comparator<PlaceBook.Place>() {
            @Override
            public int compare(PlaceBook.Place x, PlaceBook.Place y) {
                return rank(x) - rank(y);
            }

            private int rank(PlaceBook.Place p) {
                return (p.name.startsWith(q.keyword) ? 0 : 2) + (PlaceBook.inCity(p, q.city) ? 0 : 1);
            }
        });
        final List<Tip> tips = new ArrayList<>();
        for (PlaceBook.Place p : found.subList(0, Math.min(MAX_TIPS, found.size()))) {
            tips.add(new Tip(p.name, p.address, p.isArea() ? null : new LatLonPoint(p.lat, p.lng)));
        }
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
