// Stand-in for the AMap location SDK (com.amap.api.location), which locates through native code on
// Android devices and AMap's servers: the listener that
// receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
