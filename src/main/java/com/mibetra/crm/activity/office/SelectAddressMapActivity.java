/*
 * Lets the user pick an address from a paged list of places around the map centre or from a paged
 * keyword search, and returns the choice as one string. Startup locates the device, centres the
 * map on it and loads page 1 of nearby places. Each finished map move reloads that list for the
 * new centre, and typing swaps the map for keyword results. Both request types share one callback
 * object, so isKeywordSearch, set before each request and again on each result, decides which list
 * and adapter a result or error goes to. page and keywordPage are reset to 1 before every fresh
 * query and raised by one on load more.
 */
package com.mibetra.crm.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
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
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.utils.LocationUtils;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import app.office.LocationApi;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.RegexUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.core.main.widget.recycler.listener.ListCallback;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking an address on a map. The nearby list shows addresses around the map centre,
 * and typing a keyword swaps the map for a keyword result list. Tapping an entry in either list
 * returns it to the caller. Nearby results arrive in onSuccess and keyword results in
 * onSearchSuccess.
 */
public class SelectAddressMapActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        AMap.OnMapLoadedListener, LocationApi.LocationListCallback {
    /**
     * Stays null until the first location result; initMap uses this to set up listeners and
     * markers only once.
     */
    public AMap aMap;
    @BindView(R.id.address_cancel)
    public TextView address_cancel;
    @BindView(R.id.address_city_name)
    public TextView address_city_name;
    @BindView(R.id.address_key_recycle)
    public SuperRecyclerView address_key_recycle;
    @BindView(R.id.address_map)
    public MapView address_map;
    @BindView(R.id.address_map_delete)
    public ImageView address_map_delete;
    @BindView(R.id.address_map_layout)
    public LinearLayout address_map_layout;
    @BindView(R.id.address_map_search)
    public EditText address_map_search;
    @BindView(R.id.address_recycle)
    public SuperRecyclerView address_recycle;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    // addresses around the map centre
    public AddressMapAdapter addressAdapter = null;
    // addresses found by keyword
    public AddressMapAdapter keywordAdapter = null;
    /**
     * showResults and onError clear and append to these lists in place and then notify the adapter
     * built over each in init.
     */
    public List<LocationBean> addressList = new ArrayList<>();
    public List<LocationBean> keywordList = new ArrayList<>();
    /**
     * Centre for the nearby request: first the device's fix, then the target of each finished
     * camera move.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    // city the keyword search runs in, chosen from the city list
    public String searchCity = "上海市";
    /**
     * Latest search box text; empty means no keyword search. loadNearby also passes it to the
     * nearby request.
     */
    public String keyword = "";
    // city of the current location, used for the addresses around the map centre
    public String locationCity = "上海市";
    /**
     * Page numbers start at 1, and a result for page 1 replaces its list instead of appending to
     * it.
     */
    public int page = 1;
    public int keywordPage = 1;
    // whether the last request sent or result received came from the keyword search
    public boolean isKeywordSearch = false;
    // set once a first result arrived; pulling to refresh before that does nothing
    public boolean hasLoaded = false;
    /**
     * Runs the delayed stopRefreshing work; onDestroy clears its queue and then sets it to null.
     */
    public Handler handler = new Handler();

    /**
     * Called with each fix from LocationUtils: the search city and the location city both become
     * the fix's city, the map is set up or recentred, the map view is shown, and page 1 of nearby
     * places is requested.
     */
    private Unit onLocationResult(AMapLocation location) {
        searchCity = location.getCity();
        address_city_name.setText(searchCity);
        locationCity = searchCity;
        // The coordinates must be stored before initMap, which places the markers and the camera
        // at them.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        initMap();
        showMapLayout();
        page = 1;
        loadNearby(locationCity);
        return null;
    }

    /**
     * Called from init and from one of the click cases in onClickView.
     */
    public void locate() {
        LocationUtils.getLocationInfo(this, location -> onLocationResult(location));
    }

    /**
     * Finishes with RESULT_OK, reusing the intent that started this screen and putting city,
     * county and address joined with no separator under "location_data". For example, city A,
     * county B and address C give "ABC".
     */
    public final void returnLocation(LocationBean bean) {
        Intent intent = getIntent();
        intent.putExtra("location_data", bean.getCity() + bean.getCounty() + bean.getAddress());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Applies one page of results to the list that isKeywordSearch selects. Load more stays on
     * while the current page is below totalPage, and page 1 clears the old entries before the new
     * ones are appended. Example: keywordPage 2 with totalPage 3 keeps load more on and appends;
     * keywordPage 3 turns it off.
     */
    public void showResults(List<LocationBean> list, int totalPage) {
        hasLoaded = true;
        if (isKeywordSearch) {
            if (address_key_recycle != null) {
                if (keywordPage < totalPage) {
                    address_key_recycle.setEnableMore(true);
                } else {
                    address_key_recycle.setEnableMore(false);
                }
            }
            if (keywordPage == 1) {
                keywordList.clear();
            }
            keywordList.addAll(list);
            keywordAdapter.notifyDataSetChanged();
        } else {
            if (address_recycle != null) {
                if (page < totalPage) {
                    address_recycle.setEnableMore(true);
                } else {
                    address_recycle.setEnableMore(false);
                }
            }
            if (page == 1) {
                addressList.clear();
            }
            addressList.addAll(list);
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
        if (isKeywordSearch) {
            keywordList.clear();
            keywordAdapter.notifyDataSetChanged();
        } else {
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first call only takes the map from the view, zooms to level 16, registers this activity
     * for camera and load events, hides the zoom buttons and adds two markers. Every call then
     * moves the camera to latitude and longitude.
     */
    public void initMap() {
        if (aMap == null) {
            aMap = address_map.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            try {
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            } catch (Exception e) {
                String mapError = "地图报错信息：" + e.getMessage();
            }
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoBottomMargin(-50);
            // This first marker is placed at fixed coordinates, so it stays where the map first
            // opened.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(2131558445));
            aMap.addMarker(markerOptions);
            markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558447)));
            Marker marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();
            // keep this marker fixed at the centre of the map
            marker.setPositionByPixels(address_map.getWidth() / 2, address_map.getHeight() / 2);
            animateMarker(marker);
        }
        // Runs on every call, so a later fix recentres the existing map without adding markers
        // again.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    public void onSearchSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> data) {
        isKeywordSearch = true;
        showResults(data.data.data, data.data.total_page);
    }

    /**
     * Two seconds after a refresh or load more starts, clears the spinner and load-more state on
     * both lists whether or not the response has come. The isFinishing check keeps it from
     * touching the views of a closing screen.
     */
    public void stopRefreshing() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    address_recycle.setRefreshing(false);
                    address_recycle.finishLoadMore();
                    address_key_recycle.setRefreshing(false);
                    address_key_recycle.finishLoadMore();
                }
            }
        }, 2000);
    }

    public final void searchByKeyword(String city, String mKeyword) {
        // The flag is set before the request so an error that arrives before any result clears the
        // keyword list.
        isKeywordSearch = true;
        LocationApi.searchLocations(this, city, mKeyword, keywordPage, this);
    }

    public final void loadNearby(String city) {
        // Every caller passes locationCity, so the nearby list ignores a city picked from the city
        // list.
        isKeywordSearch = false;
        LocationApi.loadLocationList(this, latitude, longitude, city, keyword, page, this);
    }

    /**
     * Keyword mode hides the map block and shows the keyword list and the clear button;
     * showMapLayout reverses all three.
     */
    public void showKeywordList() {
        address_map_layout.setVisibility(View.GONE);
        address_key_recycle.setVisibility(View.VISIBLE);
        address_map_delete.setVisibility(View.VISIBLE);
    }

    public void showMapLayout() {
        address_map_layout.setVisibility(View.VISIBLE);
        address_key_recycle.setVisibility(View.GONE);
        address_map_delete.setVisibility(View.GONE);
    }

    /**
     * Grows the marker from zero to full size on both axes over 400 ms at a constant rate. A null
     * marker is skipped.
     */
    public final void animateMarker(Marker marker) {
        if (marker != null) {
            Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar_title.setText("定位地址");
        address_recycle
                .setRefreshingColorResources(2131034188, android.R.color.holo_orange_light,
                        android.R.color.holo_blue_light,
                        android.R.color.holo_green_light);
        address_recycle.setRefreshListener(() -> {
            // Until a first result has arrived, pulling the nearby list only ends the gesture,
            // with no request.
            if (hasLoaded) {
                stopRefreshing();
                page = 1;
                loadNearby(locationCity);
            }
        });
        address_recycle.setLoadMoreListener(new ListCallback() {
            @Override
            public void onLoadMore(int overallCount, int itemsBeforeMore, int lastVisiblePosition) {
                stopRefreshing();
                // Raising page makes showResults append the next page instead of replacing the
                // list.
                page++;
                loadNearby(locationCity);
            }
        }, 1);
        address_recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tapping an entry returns it to the caller at once; the second callback argument is
        // ignored.
        addressAdapter = new AddressMapAdapter(this, addressList, (data, size) -> returnLocation(data));
        address_recycle.setAdapter(addressAdapter);
        address_recycle.showProgress();

        locate();

        // The cancel button shows only while the soft keyboard is open.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit restarts the keyword search from page 1, and clearing the box brings
                // back the map. Text that fails RegexUtils.isWordText only shows a toast and
                // leaves the current view and results, but keyword is stored before that check.
                keyword = s.toString();
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!RegexUtils.isWordText(keyword)) {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                        return;
                    }
                    keywordPage = 1;
                    showKeywordList();
                    searchByKeyword(searchCity, keyword);
                } else {
                    showMapLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        address_key_recycle
                .setRefreshingColorResources(2131034188, android.R.color.holo_orange_light,
                        android.R.color.holo_blue_light,
                        android.R.color.holo_green_light);
        // Unlike the nearby list, the keyword list's refresh always sends a request, using the
        // stored keyword.
        address_key_recycle.setRefreshListener(() -> {
            stopRefreshing();
            keywordPage = 1;
            searchByKeyword(searchCity, keyword);
        });
        address_key_recycle.setLoadMoreListener(new ListCallback() {
            @Override
            public void onLoadMore(int overallCount, int itemsBeforeMore, int lastVisiblePosition) {
                stopRefreshing();
                keywordPage++;
                searchByKeyword(searchCity, keyword);
            }
        }, 1);
        address_key_recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        keywordAdapter = new AddressMapAdapter(this, keywordList, (data, size) -> returnLocation(data));
        address_key_recycle.setAdapter(keywordAdapter);
        address_key_recycle.showProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (requestCode == 1 && data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                String city = bundle.getString("city_name");
                address_city_name.setText(city);
                searchCity = city;
                if (!StringUtils.isEmpty(keyword)) {
                    keywordPage = 1;
                    showKeywordList();
                    searchByKeyword(searchCity, keyword);
                }
            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (position != null) {
            LatLng latLng = position.target;
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            page = 1;
            showMapLayout();
            loadNearby(locationCity);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.address_map_delete, R.id.address_cancel, 2131230820, 2131231380})
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131230820:
                startActivityForResult(
                        new Intent(this, CityListActivity.class),
                        1);
                break;
            case 2131231380:
                locate();
                break;
            case R.id.address_map_delete:
                // Setting empty text fires onTextChanged, which switches back to the map view.
                address_map_search.setText("");
                break;
            case R.id.address_cancel:
                KeyboardUtils.hideKeyboard(this);
                address_map_search.setText("");
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427359);
        // Views must be bound before the map view's onCreate and before init, which uses every
        // bound field.
        ButterKnife.bind(this);
        // MapView needs the activity lifecycle forwarded to it; the overrides below pass on
        // resume, pause, save and destroy.
        address_map.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Dropping pending callbacks stops the delayed stopRefreshing runnable from running
            // after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        address_map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        address_map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        address_map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        address_map.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> data) {
        // Nearby results arrive here; like onSearchSuccess, it sets the flag again before showing
        // them.
        isKeywordSearch = false;
        showResults(data.data.data, data.data.total_page);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onMapLoaded() {
    }
}
