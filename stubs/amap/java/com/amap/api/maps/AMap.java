// Stand-in for the AMap map SDK's AMap (com.amap.api.maps), the map object a MapView shows. This
// one draws no tiles; its camera stays where it starts, on central Beijing.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    private final CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.397470));

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
