/* Stand-in for AMap's GeocodeResult (AMap's search servers can't be had here): only named by the listener interface;
 * the app never asks for a geocode by name, so nothing makes one. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
