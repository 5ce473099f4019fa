// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a map renderer built on native code for
// Android devices and AMap's tile servers: the camera: its
// target point and zoom level.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
