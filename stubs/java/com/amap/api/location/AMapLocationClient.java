// Stand-in for the AMap location SDK (com.amap.api.location), which locates through native code on
// Android devices and AMap's servers: the location client. It locates through the device's own
// LocationManager: startLocation answers the listener on the main thread with the newest last-known
// fix (its address filled in through the platform Geocoder where one answers), or with AMap's error
// code 12 when no location permission is held and 13 when the device has no fix. Unless the option
// asks for one location only, it answers again every interval until stopLocation. As in AMap, the
// constructor throws until the privacy consent has been shown and agreed to; the answers are kept
// in SharedPreferences, so the consent given once holds on later starts.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * Never turns on GPS or network location itself. Every answer is rebuilt from fixes the system
 * already holds, so repeated answers keep the same coordinates until something else on the device
 * updates them. AMap's client, by contrast, locates actively.
 */
public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    private static final String PRIVACY_PREFS = "amap_location_privacy";
    private static final String KEY_SHOW = "privacy_show";
    private static final String KEY_CONTAINS = "privacy_contains";
    private static final String KEY_AGREE = "privacy_agree";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locateTask = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        SharedPreferences prefs = privacyPrefs(context);
        if (!prefs.getBoolean(KEY_SHOW, false) || !prefs.getBoolean(KEY_CONTAINS, false)
                || !prefs.getBoolean(KEY_AGREE, false)) {
            throw new Exception("AMap location: privacy consent not shown or not agreed "
                    + "(call updatePrivacyShow and updatePrivacyAgree first)");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyPrefs(context).edit().putBoolean(KEY_CONTAINS, isContains).putBoolean(KEY_SHOW, isShow).commit();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyPrefs(context).edit().putBoolean(KEY_AGREE, isAgree).commit();
    }

    private static SharedPreferences privacyPrefs(Context context) {
        return context.getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        AMapLocation result = currentLocation();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(locateTask, Math.max(1000, option.getInterval()));
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private AMapLocation currentLocation() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
        }
        if (best.isFromMockProvider() && !option.isMockEnable()) {
            return error(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION, "定位结果被模拟导致定位失败");
        }
        // The platform fix is passed on in the device's WGS-84 coordinates without conversion,
        // whereas AMap reports positions inside mainland China in GCJ-02, so points can sit some
        // distance apart from AMap's.
        AMapLocation location = new AMapLocation(best);
        if (option.isNeedAddress()) {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            location.setProvince(orEmpty(address.getAdminArea()));
            location.setCity(orEmpty(address.getLocality()));
            location.setDistrict(orEmpty(address.getSubLocality()));
            location.setStreet(orEmpty(address.getThoroughfare()));
            location.setStreetNum(orEmpty(address.getSubThoroughfare()));
            location.setAoiName(orEmpty(address.getPremises()));
            location.setAddress(orEmpty(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        } catch (Exception e) {
            Log.w(TAG, "address lookup failed", e);
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
