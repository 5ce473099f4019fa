/*
 * Lets the user pick a city from a letter-grouped list and returns its name to the caller as the
 * activity result. onCreate binds the views, builds the adapter over displayCities, starts
 * location and requests the cities. The response fills allCities, and displayCities is filled from
 * it. Typing filters allCities into displayCities locally, and every rebuild of displayCities
 * redraws the letter sidebar through showLetterIndex. The sidebar and the pinned header keep
 * currentLetterIndex in step, while scrollingToLetter marks scrolls that a letter tap started.
 */
package com.mibetra.crm.activity.office.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.CityListAdapter;
import com.mibetra.crm.bean.office.client.CityBean;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.utils.LocationUtils;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.expandableListview.PinnedHeaderExpandableListView;
import com.mibetra.crm.widget.expandableListview.ScrollExpandableListView;

import app.office.client.api.CityApi;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.UserPrefs;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener
        , EmptyLayout.OnClickReTryListener {
    @BindView(R.id.toolbar_edit)
    public EditText toolbar_edit;
    @BindView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @BindView(R.id.city_expand)
    public ScrollExpandableListView city_expand;
    @BindView(R.id.city_letters)
    public LinearLayout city_letters;
    @BindView(R.id.view_city)
    public RelativeLayout view_city;
    @BindView(R.id.city_list_location)
    public TextView city_list_location;
    @BindView(R.id.empty_layout)
    public EmptyLayout empty_layout;
    @BindView(R.id.city_shadow_bg)
    public View city_shadow_bg;

    public CityListAdapter cityAdapter = null;
    /**
     * Full list from the last successful load. Filtering reads from it but never changes it.
     */
    public List<CityBean> allCities = new ArrayList<>();
    /**
     * Only cleared and refilled in place, never reassigned, so it stays the same list that init
     * gives to the adapter.
     */
    public List<CityBean> displayCities = new ArrayList<>();
    /**
     * Index of the highlighted sidebar letter; -1 means no letter is highlighted.
     */
    public int currentLetterIndex = -1;
    /**
     * Set by a letter tap so that the next header update leaves the highlight alone; that update
     * then clears it.
     */
    public boolean scrollingToLetter = false;
    public KeyboardUtils keyboardHelper = null;
    /**
     * Page number sent with the city request; it starts at 1.
     */
    public int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        // Views must be bound before init, which uses them and creates the cityAdapter that later
        // callbacks rely on.
        ButterKnife.bind(this);
        init();
        locate();
        loadCities(toolbar_edit.getText().toString().trim());
    }

    @Override
    public void init() {
        super.init();
        toolbar_edit.setHint("请输入城市名进行搜索");
        toolbar_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field restores the full list without another server request.
                if (StringUtils.isEmpty(s.toString())) {
                    displayCities.clear();
                    displayCities.addAll(allCities);
                    empty_layout.hideContent();
                    view_city.setVisibility(View.VISIBLE);
                    cityAdapter.notifyDataSetChanged();
                    showLetterIndex(displayCities);
                } else {
                    filterCities(s.toString());
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        toolbar_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed. Because filtering already happens while
                // typing, the key only hides the keyboard when there is text, and otherwise shows
                // a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(toolbar_edit.getText().toString().trim())) {
                        KeyboardUtils.hideKeyboard(CityListActivity.this);
                    } else {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });
        // A shadow covers the list while the keyboard is showing.
        keyboardHelper = KeyboardUtils.with(CityListActivity.this);
        keyboardHelper.setKeyboardListener(new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                city_shadow_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                city_shadow_bg.setVisibility(View.GONE);
            }
        });
        cityAdapter = new CityListAdapter(this, displayCities);
        city_expand.setOnHeaderUpdateListener(this);
        city_expand.setAdapter(cityAdapter);
    }

    @Override
    public View getHeaderView() {
        View headerView = getLayoutInflater().inflate(2131427588, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 28.0F)));
        // Under Android's View behaviour this marks the header clickable with no action, so taps
        // on the pinned header are consumed.
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updateHeader(View headerView, int firstVisibleGroupPos) {
        TextView letter = headerView.findViewById(R.id.city_list_group_letter);
        // A negative position means no group is visible, so the header is left unchanged.
        if (firstVisibleGroupPos >= 0) {
            letter.setText(displayCities.get(firstVisibleGroupPos).getKey());
            // After a letter tap the letter is already highlighted, so this update skips
            // highlighting once and clears the flag. Otherwise the highlight moves only when the
            // top group changes.
            if (!scrollingToLetter) {
                if (currentLetterIndex != firstVisibleGroupPos) {
                    currentLetterIndex = firstVisibleGroupPos;
                    highlightLetter(firstVisibleGroupPos);
                }
            } else {
                scrollingToLetter = false;
            }
        }
    }

    @Override
    public void onClickReTry(View view) {
        loadCities(toolbar_edit.getText().toString().trim());
    }

    @OnClick(value = {2131231814
            , R.id.city_list_location
            , 2131230911})
    public void onClickView(View view) {
        // One control closes the screen without a result, the location text returns whatever it
        // currently shows, and the third control only hides the keyboard.
        switch (view.getId()) {
            case 2131231814:
                finish();
                break;
            case R.id.city_list_location:
                returnSelectedCity(city_list_location.getText().toString().trim());
                break;
            case 2131230911:
                KeyboardUtils.hideKeyboard(CityListActivity.this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard so it is not left on screen after the activity closes.
        KeyboardUtils.hideKeyboard(CityListActivity.this);
    }

    public void locate() {
        // The located city fills city_list_location, and tapping it returns that text.
        LocationUtils.getLocationInfo(this, this::showLocatedCity);
    }

    private Unit showLocatedCity(AMapLocation location) {
        city_list_location.setText(location.getCity());
        // Returns null to satisfy the Unit-returning callback type.
        return null;
    }

    public final void filterCities(String condition) {
        displayCities.clear();
        for (int i = 0; i < allCities.size(); i++) {
            CityBean city = allCities.get(i);
            // Example with condition "b": a group keyed "B" is kept whole, because keys compare
            // ignoring case. In other groups, only cities whose names contain "b" (case-sensitive)
            // are copied into a new CityBean with the same key. Groups with no match are dropped.
            if (city.getKey().equalsIgnoreCase(condition)) {
                displayCities.add(allCities.get(i));
            } else {
                List<CityBean.DataBean> data = city.getData();
                List<CityBean.DataBean> cities = new ArrayList<>();
                for (int c = 0; c < data.size(); c++) {
                    if (data.get(c).getCity_name().contains(condition)) {
                        cities.add(data.get(c));
                    }
                }
                if (cities.size() > 0) {
                    CityBean resultCity = new CityBean();
                    resultCity.setKey(city.getKey());
                    resultCity.setData(cities);
                    displayCities.add(resultCity);
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
        // With no match, a message replaces the list and the highlight index resets. Otherwise the
        // sidebar is rebuilt for the groups that remain.
        if (EmptyUtils.isListEmpty(displayCities)) {
            empty_layout.showMessageWithDetail("什么也没搜到", " 换个关键字试试吧～");
            view_city.setVisibility(View.GONE);
            currentLetterIndex = -1;
        } else {
            view_city.setVisibility(View.VISIBLE);
            empty_layout.hideContent();
            showLetterIndex(displayCities);
        }
    }

    public void loadCities(String filter) {
        // Sends the stored user token. Success with a non-empty list fills both lists and rebuilds
        // the sidebar, while an empty list leaves the message set below in place.
        CityApi.loadCities(this, UserPrefs.getToken(this), pageIndex, filter, new CityApi.CityCallback() {
            @Override
            public void onSuccess(List<CityBean> cityBeans) {
                allCities = cityBeans;
                if (!EmptyUtils.isListEmpty(allCities)) {
                    empty_layout.hideContent();
                    displayCities.clear();
                    displayCities.addAll(cityBeans);
                    cityAdapter.notifyDataSetChanged();
                    showLetterIndex(displayCities);
                }
            }

            @Override
            public void onError(Throwable e) {
                empty_layout.showError(CityListActivity.this, e);
            }
        });
        // Set right after the request is issued. Success with cities calls hideContent, onError
        // shows an error view, and a retry tap reloads with the current search text.
        empty_layout.showMessage("还没有开通任何城市哦~");
        empty_layout.setOnClickReTryListener(this);
    }

    public void showLetterIndex(List<CityBean> data) {
        // Rebuilt from scratch on every call, so the sidebar holds one letter per group of data,
        // in the same order.
        city_letters.removeAllViews();
        currentLetterIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            TextView letterView = (TextView) LayoutInflater.from(this).inflate(2131427469, null);
            letterView.setText(data.get(i).getKey());
            LinearLayout.LayoutParams letterLp = new LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(this, 20.0F), DisplayUtils.dpToPx(this, 20.0F));
            letterLp.setMargins(0, DisplayUtils.dpToPx(this, 10.0F), 0, 0);
            letterView.setLayoutParams(letterLp);
            city_letters.addView(letterView);
            // The tag holds the group index, which is read back on tap to select that group.
            letterView.setTag(i);
            letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentLetterIndex = (Integer) v.getTag();
                    scrollingToLetter = true;
                    city_expand.setSelectedGroup(currentLetterIndex);
                    highlightLetter(currentLetterIndex);
                }
            });
        }
        // Jumps to the first group and expands every group so that all cities show under their
        // letters, then ends the loading indicator.
        city_expand.setSelectedGroup(0);
        for (int i = 0; i < cityAdapter.getGroupCount(); i++) {
            city_expand.expandGroup(i);
        }
        updateLoading(new LoadingEvent(false));
    }

    public void highlightLetter(int currentIndex) {
        // Sidebar child i corresponds to group i because showLetterIndex adds the letters in group
        // order.
        for (int i = 0; i < city_letters.getChildCount(); i++) {
            TextView letterView = (TextView) city_letters.getChildAt(i);
            if (currentIndex == i) {
                letterView.setBackground(getResources().getDrawable(2131165465));
                letterView.setTextColor(getResources().getColor(2131034436));
            } else {
                letterView.setBackground(null);
                letterView.setTextColor(getResources().getColor(2131034241));
            }
        }
    }

    public void returnSelectedCity(String cityName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("city_name", cityName);
        intent.putExtra("bundle", bundle);
        // Result code 1, with the name stored under "city_name" inside the "bundle" extra.
        setResult(1, intent);
        finish();
    }
}
