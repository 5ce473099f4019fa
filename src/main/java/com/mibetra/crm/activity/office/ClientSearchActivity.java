/*
 * Search screen that hosts a ClientFragment and feeds it searches from a toolbar text field and
 * from a location fix. onCreate binds views before init, because init uses toolbar_edit. init
 * creates and adds the fragment, then wires typing and the Enter key to keyword searches. The
 * location callback saves the coordinates and asks the fragment for a nearby search. keyword is
 * shared state, written by the text and key handlers and read by searchFragment.
 */
package com.mibetra.crm.activity.office;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.android.material.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.fragment.office.ClientFragment;
import com.mibetra.crm.utils.LocationUtils;

import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.UserPrefs;
import app.bootstrap.RegexUtils;
import app.bootstrap.KeyboardUtils;

import kotlin.Unit;

public class ClientSearchActivity extends BaseActivity {

    @BindView(2131231815)
    public EditText toolbar_edit;
    public ClientFragment fragment = null;
    /**
     * Starts empty and is replaced by typed text or by the trimmed text on Enter.
     */
    public String keyword = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427376);
        ButterKnife.bind(this);
        init();
        requestLocation();
    }

    public void requestLocation() {
        // handleLocation is passed as a Kotlin function callback, which is why it returns Unit.
        LocationUtils.getLocationInfo(this, this::handleLocation);
    }

    private Unit handleLocation(AMapLocation aMapLocation) {
        // Coordinates are saved as latitude then longitude but passed to searchNearby as longitude
        // then latitude; for a fix at 31.2, 121.5 that is saveLocation(…, 31.2, 121.5) and
        // searchNearby(121.5, 31.2).
        UserPrefs.saveLocation(this, aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (fragment != null) {
            fragment.searchNearby(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        }
        return null;
    }

    /**
     * isloding is passed through unchanged: typing passes false and Enter passes true.
     */
    public final void searchFragment(boolean isloding) {
        if (fragment != null) {
            fragment.searchByKeyword(keyword, isloding);
        }
    }

    @Override
    public void init() {
        fragment = ClientFragment.newInstance();
        // The fragment goes into the container view, and the field keeps this instance so later
        // searches reach it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        toolbar_edit.setHint("请输入搜索关键字");
        toolbar_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text failing StringUtils.isNotEmpty leaves keyword unchanged and starts no search.
                // Passing text is used untrimmed, with isloding false.
                if (StringUtils.isNotEmpty(editable.toString())) {
                    keyword = editable.toString();
                    searchFragment(false);
                }
            }
        });
        toolbar_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是回车事件的话，同时该事件为键盘抬起时间
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Enter uses trimmed text, so " abc " becomes "abc", unlike typed text, which
                    // is kept as is.
                    keyword = toolbar_edit.getText().toString().trim();
                    if (RegexUtils.isWordText(keyword)) {
                        KeyboardUtils.hideKeyboard(ClientSearchActivity.this);
                        searchFragment(true);
                    } else {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                        return true;
                    }
                }
                // Returning false lets the key, including an accepted Enter, continue to default
                // handling.
                return false;
            }
        });
    }

    @OnClick(2131231814)
    public void onClickView(View view) {
        // Only the back id is acted on, even though the method receives every bound click.
        if (view.getId() == 2131231814) {
            onBackPressed();
        }
    }
}
