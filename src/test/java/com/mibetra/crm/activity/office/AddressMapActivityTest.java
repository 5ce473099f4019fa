/*
 * Tests the map-based address pickers with the stub server, a logged-in user, map consent granted
 * through the splash screen's own methods, and a simulated GPS fix. The add-client form's address
 * field opens AddressMapActivity. Its nearby list comes from the fix, and its keyword search
 * covers both seeded cities until CityListActivity sets one. Choosing a result fills both the
 * street and the region line of the form. SelectAddressMapActivity returns the picked address as a
 * result extra.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.client.CityListActivity;
import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.bean.LocationBean;
import com.mibetra.crm.databinding.LayoutClientInfoBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class AddressMapActivityTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        ClientInfoActivityTest.login();
        // the map consent as the splash screen gives it once the user agrees
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.updateMapPrivacyShow();
        splash.updateMapPrivacyAgree();
        // the device: location allowed, a GPS fix at the West Lake Cultural Square (no geocoder, so no city name)
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the GPS provider is enabled before the fix is
        // simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Keeps the list's order, so the assertions also check the order of the rows.
     */
    private static List<String> names(List<LocationBean> rows) {
        List<String> out = new ArrayList<>();
        for (LocationBean row : rows) out.add(row.getName());
        return out;
    }

    @Test
    public void mapSearchPickFillsTheAddress() throws Exception {
        AddOrEditClientActivity add = Robolectric.buildActivity(AddOrEditClientActivity.class).setup().get();
        Screens.settle(500);
        LayoutClientInfoBinding form = add.bind.include;
        Screens.tap(form.clientSelectAddress);
        AddressMapActivity map = (AddressMapActivity) Screens.next();
        Screens.settle(500);
        // nearby the location stand-in's position
        assertEquals(Arrays.asList("西湖文化广场", "黄龙体育中心"), names(map.nearbyList));
        // Only fetches the view of row 1. Nothing is tapped.
        Screens.row(map.address_recycle.getRecyclerView(), 1);
        // by keyword in the city
        Screens.shown(map.address_map_search).setText("灵隐");
        Screens.settle(500);
        assertEquals(Arrays.asList("灵隐寺"), names(map.searchList));
        // Picking the keyword hit finishes the map and returns to the form.
        Screens.tap(Screens.row(map.address_key_recycle.getRecyclerView(), 0).findViewById(R.id.map_search_layout));
        Screens.settle(500);
        assertTrue(map.isFinishing());
        // The pick's street goes to clientAddress, and its four administrative levels go to
        // clientInfoCity.
        assertEquals("法云弄1号", form.clientAddress.getText().toString());
        assertEquals("浙江省 杭州市 西湖区 灵隐街道", form.clientInfoCity.getText().toString());
        // a place with no town leaves the town out
        Screens.tap(form.clientSelectAddress);
        map = (AddressMapActivity) Screens.next();
        Screens.settle(500);
        Screens.shown(map.address_map_search).setText("滨江");
        Screens.settle(500);
        assertEquals(Arrays.asList("滨江科技园"), names(map.searchList));
        Screens.tap(Screens.row(map.address_key_recycle.getRecyclerView(), 0).findViewById(R.id.map_search_layout));
        Screens.settle(500);
        assertEquals("浙江省 杭州市 滨江区", form.clientInfoCity.getText().toString());
    }

    @Test
    public void cityListChoiceSearchesThatCity() throws Exception {
        AddressMapActivity map = Robolectric.buildActivity(AddressMapActivity.class).setup().get();
        Screens.settle(500);
        // No city is set yet, so "中心" matches places in both Hangzhou and Shanghai.
        Screens.shown(map.address_map_search).setText("中心");
        Screens.settle(500);
        assertEquals(Arrays.asList("黄龙体育中心", "陆家嘴金融中心"), names(map.searchList));
        Screens.tap(map.findViewById(R.id.address_city_layout));
        CityListActivity cities = (CityListActivity) Screens.next();
        Screens.settle(500);
        // open cities only, grouped by initial
        List<String> shown = Screens.texts(cities.findViewById(R.id.city_expand));
        // shown.toString() is the failure message, so a failing run prints every text the list
        // showed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("H", "杭州市", "N", "宁波市", "S", "上海市", "苏州市")));
        assertFalse(shown.contains("北京市"));
        Screens.tap(cities.findViewById(R.id.city_expand), "上海市");
        assertTrue(cities.isFinishing());
        // The map started the city list for a result, and Robolectric does not deliver that result
        // by itself. The list's result code and intent are therefore handed to the map explicitly.
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent,
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Screens.settle(500);
        assertEquals("上海市", map.address_city_name.getText().toString());
        // After the switch, the same "中心" query keeps only the Shanghai hit.
        assertEquals(Arrays.asList("陆家嘴金融中心"), names(map.searchList));
    }

    @Test
    public void selectScreenReturnsThePickedAddress() throws Exception {
        SelectAddressMapActivity select = Robolectric.buildActivity(SelectAddressMapActivity.class).setup().get();
        Screens.settle(500);
        // The select screen opens with the same two nearby places that come from the fix.
        assertEquals(Arrays.asList("西湖文化广场", "黄龙体育中心"), names(select.addressList));
        Screens.tap(Screens.row(select.address_recycle.getRecyclerView(), 1).findViewById(R.id.map_search_layout));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result carries the picked place's full address string under the "location_data"
        // extra.
        assertEquals("杭州市西湖区黄龙路1号", shadowOf(select).getResultIntent().getStringExtra("location_data"));
    }
}
