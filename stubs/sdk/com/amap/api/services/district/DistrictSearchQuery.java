/* Stand-in for AMap's DistrictSearchQuery (AMap's search servers can't be had here): the keyword to look up. */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords = "";
    boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** Kept only: the stand-in has no boundary data. */
    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
