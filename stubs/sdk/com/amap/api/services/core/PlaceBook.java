/* Part of the stand-in for AMap's search services (AMap's servers can't be had here; not an AMap class): loads the
 * small places file places.tsv next to this class and does the matching the stand-in searches and location share. */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceBook {
    /** Places farther than this from every entry are outside the file's cover and get no address. */
    private static final double COVER_M = 100000;
    private static List<Place> places;

    private PlaceBook() {
    }

    /** One line of places.tsv: name, address, lat, lng, province, city, district, adcode. */
    public static final class Place {
        public final String name, address, province, city, district, adcode;
        public final double lat, lng;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            lat = Double.parseDouble(f[2]);
            lng = Double.parseDouble(f[3]);
            province = f[4];
            city = f[5];
            district = f[6];
            adcode = f.length > 7 ? f[7] : "";
        }

        /** A city or district centre line (its name is its city or district) rather than a point of interest. */
        public boolean isArea() {
            return name.equals(city) || name.equals(district);
        }

        public String formattedAddress() {
            return province + (city.equals(province) ? "" : city) + district + address + (isArea() ? "" : name);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(this);
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceBook.class.getResourceAsStream("/com/amap/api/services/core/places.tsv")) {
                if (in == null) {
                    throw new IllegalStateException("places.tsv is not on the classpath");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    /** The nearest place (area centres included), or null when none is within the file's cover. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = COVER_M;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Name without its last 市/省/区/县, so "北京" and "北京市" match. */
    public static String norm(String s) {
        s = s == null ? "" : s.trim();
        return s.length() > 2 && "市省区县".indexOf(s.charAt(s.length() - 1)) >= 0 ? s.substring(0, s.length() - 1) : s;
    }

    /** True when city (a city, district or province name, or an adcode) is empty or names the place's area. */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = norm(city);
        return c.equals(norm(p.city)) || c.equals(norm(p.district)) || c.equals(norm(p.province)) || city.trim().equals(p.adcode);
    }

    /** Results go to listeners on the main looper, as AMap's do. */
    public static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
