// Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch). The real one asks
// AMap's cloud service; this one searches a small list of places it keeps (Beijing and Shanghai),
// by keyword (in the name or address), city, category types and, when a bound is set, distance
// from its centre (nearest first). searchPOIAsyn answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: a keyword, category types ("大类|大类|..."), a city; pages from 1. */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: places within radiusInMeters of center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private static final List<PoiItem> PLACES = Arrays.asList(
            place(39.903740, 116.397827, "天安门广场", "东长安街", "北京市", "东城区", "风景名胜;风景名胜"),
            place(39.899040, 116.397980, "全聚德(前门店)", "前门大街30号", "北京市", "东城区", "餐饮服务;中餐厅"),
            place(39.914480, 116.410470, "王府井百货大楼", "王府井大街255号", "北京市", "东城区", "购物服务;商场"),
            place(39.912280, 116.417330, "北京协和医院", "帅府园1号", "北京市", "东城区", "医疗保健服务;综合医院"),
            place(39.902930, 116.427010, "北京站", "毛家湾胡同甲13号", "北京市", "东城区", "交通设施服务;火车站"),
            place(39.910620, 116.373720, "西单大悦城", "西单北大街131号", "北京市", "西城区", "购物服务;商场"),
            place(39.894930, 116.321830, "北京西站", "莲花池东路118号", "北京市", "丰台区", "交通设施服务;火车站"),
            place(39.933810, 116.454590, "三里屯太古里", "三里屯路19号", "北京市", "朝阳区", "购物服务;商场"),
            place(39.992860, 116.396540, "国家体育场", "国家体育场南路1号", "北京市", "朝阳区", "体育休闲服务;体育场馆"),
            place(39.983590, 116.315500, "中关村广场", "中关村大街", "北京市", "海淀区", "商务住宅;楼宇"),
            place(39.992710, 116.305530, "北京大学", "颐和园路5号", "北京市", "海淀区", "科教文化服务;学校"),
            place(39.999870, 116.275480, "颐和园", "新建宫门路19号", "北京市", "海淀区", "风景名胜;公园"),
            place(31.240070, 121.490860, "外滩", "中山东一路", "上海市", "黄浦区", "风景名胜;风景名胜"),
            place(31.249560, 121.455720, "上海站", "秣陵路303号", "上海市", "静安区", "交通设施服务;火车站"));

    private static PoiItem place(double lat, double lon, String title, String address,
                                 String city, String district, String type) {
        return new PoiItem(new LatLonPoint(lat, lon), title, address, city, district, type);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here; the real PoiSearch uses it to reach AMap's service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = searchPOI();
            // The code is always CODE_AMAP_SUCCESS, even for an empty page, whereas the real
            // search reports other codes when a request fails.
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private PoiResult searchPOI() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        Set<String> types = new HashSet<>();
        if (query.getCategory() != null) {
            for (String type : query.getCategory().split("\\|")) {
                if (!type.trim().isEmpty()) types.add(type.trim());
            }
        }
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : PLACES) {
            if (!keyword.isEmpty() && !poi.getTitle().contains(keyword) && !poi.getSnippet().contains(keyword)) continue;
            // A city matches only as a name prefix, so "北京" finds "北京市"; the real search also
            // accepts city codes and adcodes.
            if (!city.isEmpty() && !poi.getCityName().startsWith(city)) continue;
            // Only the first category level is compared, so "购物服务" matches "购物服务;商场" but "商场"
            // matches nothing, whereas AMap also accepts lower-level names and type codes.
            if (!types.isEmpty() && !types.contains(poi.getTypeDes().split(";")[0])) continue;
            if (bound != null && distance(bound.getCenter(), poi.getLatLonPoint()) > bound.getRange()) continue;
            found.add(poi);
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(poi -> distance(bound.getCenter(), poi.getLatLonPoint())));
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * size);
        int to = Math.min(found.size(), from + size);
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)));
    }

    /** Metres between two points on the sphere. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
