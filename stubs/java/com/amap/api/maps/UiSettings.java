// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a map renderer built on native code for
// Android devices and AMap's tile servers: the map's
// on-screen controls; the settings are kept, nothing is drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoBottomMargin;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
