/*
 * Lets the user pick an address from a map or from a keyword search, then reports the choice
 * through a LocationEvent and closes. Once location permission is granted, locate centers an AMap
 * on the device position and requests nearby places. Each camera move that finishes requests
 * nearby places again for the new center, and typing a word switches to a search list scoped to
 * the chosen city. Both lists are paged through one LocationApi callback, and the searchMode flag
 * decides which list and page counter a response or error affects. Picking a row posts its
 * LocationEvent either directly or after a reverse lookup of its coordinates, depending on
 * followMode.
 */
package com.mibetra.crm.activity.office;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.client.CityListActivity;
import com.mibetra.crm.adapter.office.AddressMapAdapter;
import com.mibetra.crm.bean.LocationBean;
import com.mibetra.crm.bean.LocationItemBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.event.LocationEvent;
import com.mibetra.crm.utils.LocationUtils;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import app.office.LocationApi;
import app.bootstrap.PermissionHelper;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.RegexUtils;
import app.bootstrap.KeyboardUtils;

import app.core.main.widget.recycler.listener.ListCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址定位地图
 */

public class AddressMapActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMapLoadedListener,
        LocationApi.LocationListCallback {

    @BindView(R.id.address_map)
    public MapView address_map;
    @BindView(R.id.address_city_name)
    public TextView address_city_name;
    @BindView(R.id.address_map_search)
    public EditText address_map_search;
    @BindView(R.id.address_map_layout)
    public LinearLayout address_map_layout;
    @BindView(R.id.address_map_delete)
    public ImageView address_map_delete;
    @BindView(R.id.address_recycle)
    public SuperRecyclerView address_recycle;//地址列表
    @BindView(R.id.address_cancel)
    public TextView address_cancel;
    @BindView(R.id.address_key_recycle)
    public SuperRecyclerView address_key_recycle;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;

    /**
     * Null until initMap first runs; after that it marks the one-time map and marker setup as
     * done.
     */
    public AMap aMap;
    public AddressMapAdapter nearbyAdapter = null;
    public AddressMapAdapter searchAdapter = null;
    public List<LocationBean> nearbyList = new ArrayList<>();
    public List<LocationBean> searchList = new ArrayList<>();

    public double latitude = 0.0; //纬度
    public double longitude = 0.0; //经度

    /**
     * City used for keyword searches; the city picker can change it, while nearby queries use
     * lastCity, which only locate updates.
     */
    public String cityName = "上海市";
    public String keyword = "";

    public String lastCity = "上海市";
    /**
     * Page counters start at 1. Each new query resets its counter to 1 and each load-more adds
     * one.
     */
    public int page = 1;
    public int searchPage = 1;
    /**
     * Set by each request method and by each success callback; updateList and onError read it to
     * choose the list.
     */
    public boolean searchMode = false;
    public int followMode = 1;
    /**
     * Becomes true on the first list response; until then pull-to-refresh on the nearby list does
     * nothing.
     */
    public boolean loaded = false;

    public void requestLocationPermission() {
        PermissionHelper.requestLocationPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                locate();
            }
        });
    }

    /**
     * Reverse-looks up the coordinates and posts an event that keeps addressText only when both it
     * and the returned town are non-empty; otherwise it uses the server's address. A null result
     * closes the screen without posting, and an error leaves the screen open.
     */
    public final void fetchAddressAndFinish(double mLatitude, double mLongitude, final String addressText) {
        LocationApi.loadLocationItem(AddressMapActivity.this, mLatitude, mLongitude, new LocationApi.LocationItemCallback() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onSuccess(BaseEntity<LocationItemBean> result) {
                if (result.data != null) {
                    if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(result.data.getTown())) {
                        EventBus.getDefault().post(new LocationEvent(result.data, addressText, mLatitude, mLongitude));
                    } else {
                        EventBus.getDefault().post(new LocationEvent(result.data, result.data.getAddress(), mLatitude, mLongitude));
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
        // searchMode reflects the last request sent, so this clears the list that failed to load.
        if (searchMode) {
            searchList.clear();
            searchAdapter.notifyDataSetChanged();
        } else {
            nearbyList.clear();
            nearbyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. Load-more stays enabled while the
     * current page is below total_page: for example, page 2 of 3 enables it and page 3 of 3
     * disables it.
     */
    public void updateList(List<LocationBean> list, int total_page) {
        loaded = true;
        if (searchMode) {
            if (address_key_recycle != null) {
                if (searchPage < total_page) {
                    address_key_recycle.setEnableMore(true);
                } else {
                    address_key_recycle.setEnableMore(false);
                }
            }
            if (searchPage == 1) {
                searchList.clear();
            }
            searchList.addAll(list);
            searchAdapter.notifyDataSetChanged();
        } else {
            if (address_recycle != null) {
                if (page < total_page) {
                    address_recycle.setEnableMore(true);
                } else {
                    address_recycle.setEnableMore(false);
                }
            }
            if (page == 1) {
                nearbyList.clear();
            }
            nearbyList.addAll(list);
            nearbyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> result) {
        // The mode comes from the callback that fired, so a nearby response always lands in
        // nearbyList even if a search was sent in the meantime.
        searchMode = false;
        updateList(result.data.data, result.data.total_page);
    }

    @Override
    public void onSearchSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> result) {
        searchMode = true;
        updateList(result.data.data, result.data.total_page);
    }

    /**
     * The first call builds the map at zoom 16 with a location marker and an animated center
     * marker. Later calls only move the camera to the current latitude and longitude.
     */
    public void initMap() {
        if (aMap == null) {
            aMap = address_map.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            try {
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            } catch (Exception e) {
                String error = "地图报错信息：" + e.getMessage();
            }
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            settings.setLogoBottomMargin(-50);
            // 添加marker
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(latitude, longitude));
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_locationing));
            aMap.addMarker(options);
            // 中心点
            MarkerOptions options3d = new MarkerOptions();
            options3d.position(new LatLng(latitude, longitude));
            options3d.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.loc_marker)));
            Marker marker = aMap.addMarker(options3d);
            marker.showInfoWindow();
            // Fixes this marker at the map view's center pixel, so it marks the camera target that
            // onCameraChangeFinish reads.
            marker.setPositionByPixels(address_map.getWidth() / 2, address_map.getHeight() / 2);
            startMarkerAnimation(marker);
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
    }

    public void finishRefresh() {
        // Hides the spinners on both lists 2000 ms after being called, whether or not the response
        // has arrived by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                address_recycle.setRefreshing(false);
                address_recycle.hideMoreProgress();
                address_key_recycle.setRefreshing(false);
                address_key_recycle.hideMoreProgress();
            }
        }, 2000);
    }

    public final void requestSearch(String city, String key) {
        // searchMode is set before sending so that onError clears the right list if this request
        // fails.
        searchMode = true;
        LocationApi.searchLocations(AddressMapActivity.this, city, key, searchPage, this);
    }

    public final void requestNearbyByCity(String city) {
        searchMode = false;
        // Nearby results depend on the current map center, lastCity, the typed keyword and the
        // page.
        LocationApi.loadLocationList(AddressMapActivity.this, latitude, longitude, city, keyword, page, this);
    }

    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.address_cancel:
                KeyboardUtils.hideKeyboard(AddressMapActivity.this);
                address_map_search.setText("");
                break;
            case R.id.address_city_layout:
                // Request code 1 is the one onActivityResult reads the chosen city from.
                startActivityForResult(new Intent(AddressMapActivity.this, CityListActivity.class), 1);
                break;
            case R.id.address_map_delete:
                address_map_search.setText("");
                break;
            case R.id.map_current:
                // Asks for permission again; once it is granted, locate recenters the map and
                // reloads page 1.
                requestLocationPermission();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_map_choose);
        ButterKnife.bind(this);
        // The MapView receives its lifecycle calls here and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        address_map.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        super.init();
        // When the intent has no "ADDRESS_FOLLOW", the value is 1, so a picked row is posted
        // directly.
        followMode = getIntent().getIntExtra("ADDRESS_FOLLOW", 1);
        toolbar_title.setText("定位地址");
        //附近位置列表
        address_recycle.setRefreshingColorResources(R.color.main_background, android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        address_recycle.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored until the first response, so an early pull cannot send a nearby query
                // before locate has set the coordinates.
                if (loaded) {
                    finishRefresh();
                    page = 1;
                    requestNearbyByCity(lastCity);
                }
            }
        });

        address_recycle.setupMoreListener(new ListCallback() {
            @Override
            public void onLoadMore(int currentPage, int pageSize, int totalNum) {
                finishRefresh();
                // The next page is appended in updateList, which also turns load-more off once the
                // last page arrives.
                page++;
                requestNearbyByCity(lastCity);
            }
        }, 1);

        address_recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        nearbyAdapter = new AddressMapAdapter(this, nearbyList, new AddressMapAdapter.AddressSelectListener() {
            @Override
            public void onSelect(LocationBean bean, int position) {
                // Mode 1 posts the row as it is; any other value sends its coordinates and address
                // through fetchAddressAndFinish first.
                if (followMode == 1) {
                    EventBus.getDefault().post(new LocationEvent(bean));
                    finish();
                } else {
                    fetchAddressAndFinish(bean.getLatitude(), bean.getLongitude(), bean.getAddress());
                }
            }
        });
        address_recycle.setAdapter(nearbyAdapter);
        address_recycle.showRecycler();

        // Starts the chain: permission granted, then locate, then initMap, then the first nearby
        // request.
        requestLocationPermission();

        KeyboardUtils.with(this).setKeyboardListener(new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                address_cancel.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown() {
                address_cancel.setVisibility(View.VISIBLE);
            }
        });

        address_map_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // keyword is stored before validation, so a rejected value is still used by later
                // refreshes, load-more and city changes.
                keyword = charSequence.toString();
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    // Text that fails the word check shows a toast and sends no request; clearing
                    // the field switches back to the nearby list without a request.
                    if (!RegexUtils.isWordText(keyword)) {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                        return;
                    }
                    searchPage = 1;
                    showSearchResult();
                    requestSearch(cityName, keyword);

                } else {
                    showNearbyList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //搜索列表页
        address_key_recycle.setRefreshingColorResources(R.color.main_background, android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        address_key_recycle.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the nearby list, this refresh has no loaded guard.
                finishRefresh();
                searchPage = 1;
                requestSearch(cityName, keyword);
            }
        });

        address_key_recycle.setupMoreListener(new ListCallback() {
            @Override
            public void onLoadMore(int currentPage, int pageSize, int totalNum) {
                finishRefresh();
                searchPage++;
                requestSearch(cityName, keyword);
            }
        }, 1);

        address_key_recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new AddressMapAdapter(this, searchList, new AddressMapAdapter.AddressSelectListener() {
            @Override
            public void onSelect(LocationBean bean, int position) {
                // Same selection rule as the nearby list, applied to search rows.
                if (followMode == 1) {
                    EventBus.getDefault().post(new LocationEvent(bean));
                    finish();
                } else {
                    fetchAddressAndFinish(bean.getLatitude(), bean.getLongitude(), bean.getAddress());
                }
            }
        });
        address_key_recycle.setAdapter(searchAdapter);
        address_key_recycle.showRecycler();

    }

    public void showSearchResult() {
        address_map_layout.setVisibility(View.GONE);
        address_key_recycle.setVisibility(View.VISIBLE);
        address_map_delete.setVisibility(View.VISIBLE);
    }

    public void showNearbyList() {
        address_map_layout.setVisibility(View.VISIBLE);
        address_key_recycle.setVisibility(View.GONE);
        address_map_delete.setVisibility(View.GONE);
    }

    /**
     * Sets both cityName and lastCity from the device location, so this replaces any city chosen
     * earlier in the picker. It then resets the nearby list to page 1.
     */
    public void locate() {
        LocationUtils.getLocationInfo(this, location -> {
            cityName = location.getCity();
            address_city_name.setText(cityName);
            lastCity = cityName;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            initMap();
            showNearbyList();
            page = 1;
            requestNearbyByCity(lastCity);
            return null;
        });
    }

    /**
     * 标记缩放动画
     *
     * @param marker
     */
    public final void startMarkerAnimation(Marker marker) {
        if (marker != null) {
            // Scales the marker from 0 to full size on both axes over 400 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (requestCode == 1) {
                if (null != data) {
                    // The picker returns the city under "city_name" inside a "bundle" extra. Only
                    // the search city changes; nearby queries keep lastCity.
                    Bundle bundle = data.getBundleExtra("bundle");
                    String city_name = bundle.getString("city_name");
                    address_city_name.setText(city_name);
                    cityName = city_name;
                    // An active keyword is searched again from page 1 in the new city; with no
                    // keyword, only the label and cityName change.
                    if (!StringUtils.isEmpty(keyword)) {
                        searchPage = 1;
                        showSearchResult();
                        requestSearch(cityName, keyword);
                    }
                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The new center replaces latitude and longitude, and the nearby list is shown again from
        // page 1, even while a search was displayed.
        if (cameraPosition != null) {
            LatLng latLng = cameraPosition.target;
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            page = 1;
            showNearbyList();
            requestNearbyByCity(lastCity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        address_map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        address_map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        address_map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        address_map.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {

    }
}
