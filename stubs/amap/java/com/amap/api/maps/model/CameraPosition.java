// Stand-in for the AMap map SDK's CameraPosition (com.amap.api.maps.model): where the map looks,
// its target being the point at the map's centre.
package com.amap.api.maps.model;

/**
 * Holds only the target; AMap's CameraPosition also carries zoom, tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
