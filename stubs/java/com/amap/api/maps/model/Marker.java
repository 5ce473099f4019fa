// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a map renderer built on native code for
// Android devices and AMap's tile servers: a marker on the
// map. It keeps its position (or the screen pixel it is pinned to), icon and animation; nothing is
// drawn.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;
    private int pixelX = -1;
    private int pixelY = -1;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Returns whether an animation was set to start; with nothing drawn, it ends at once.
     */
    public boolean startAnimation() {
        return animation != null;
    }
}
