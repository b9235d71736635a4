/* Stand-in for AMap's RegeocodeAddress (AMap's search servers can't be had here): the address the stand-in reverse
 * geocode takes from the stand-in places file ("" outside its cover, as AMap gives for no address). */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, district, formatAddress;

    RegeocodeAddress(String province, String city, String district, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
