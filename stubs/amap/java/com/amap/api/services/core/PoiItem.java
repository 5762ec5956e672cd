// Stand-in for the AMap search SDK's PoiItem (com.amap.api.services.core): one place a POI search
// found, with its name, address, city, district, category and coordinates.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String adName;
    private final String typeDes;

    public PoiItem(LatLonPoint latLonPoint, String title, String snippet,
                   String cityName, String adName, String typeDes) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
        this.typeDes = typeDes;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    /** The category, "大类;中类" as the search types name them. */
    public String getTypeDes() {
        return typeDes;
    }
}
