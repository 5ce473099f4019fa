/*
 * Lets the user enter one or more keywords, choose cities, and submit both as JSON arrays through
 * TelephoneRequest. onCreate binds the views and calls init. init may preset a single city from
 * the "city" intent extra and hide the picker, then adds the first keyword row and requests the
 * city list. Each row's text watcher and setSelectedCities both call updateSaveState. That method
 * rebuilds keywords and enables save only when there is a non-blank keyword and a non-empty city
 * selection. A successful submit sets result code 1 and finishes.
 */
package com.mibetra.crm.activity.office.telephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.office.telephone.TelephoneCityBean;
import com.mibetra.crm.bean.office.telephone.TelephoneConfigBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.widget.dialog.CityDialog;

import office.telephone.TelephoneRequest;

import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddKeywordsActivity extends BaseActivity implements TelephoneRequest.TelephoneCityListener {

    public CityDialog cityDialog = null;
    public TelephoneConfigBean cityConfig;
    /**
     * Full city list with its selection flags; onCitiesLoaded fills it, and a confirmed dialog
     * replaces it with the dialog's list.
     */
    public ArrayList<TelephoneCityBean> cities = new ArrayList<>();
    /**
     * Cities chosen last; it stays null until setSelectedCities runs, and updateSaveState treats
     * null as empty.
     */
    public List<TelephoneCityBean> selectedCities;

    /**
     * City numbers sent on save; setSelectedCities rebuilds it on each selection.
     */
    public JSONArray cityNos;
    /**
     * Trimmed non-blank keywords; it stays null until the first updateSaveState call, which
     * rebuilds it every time.
     */
    public JSONArray keywords = null;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.add_keywords_city_layout)
    public LinearLayout add_keywords_city_layout;
    @BindView(R.id.add_keywords_city)
    public TextView add_keywords_city;
    @BindView(R.id.add_keywords_container)
    public LinearLayout add_keywords_container;
    @BindView(R.id.add_keywords_save)
    public TextView add_keywords_save;

    /**
     * Rescans every row in add_keywords_container instead of tracking edits one by one, so cleared
     * rows need no bookkeeping. Example: rows "a", "  " and " b " give keywords ["a","b"] and
     * keywordCount 2, so save is enabled if any city is selected.
     */
    public void updateSaveState() {

        this.keywords = new JSONArray();
        int keywordCount = 0;

        for (int i = 0; i < this.add_keywords_container.getChildCount(); ++i) {
            View view = this.add_keywords_container.getChildAt(i);
            EditText etKeywords = (EditText) view.findViewById(R.id.item_add_keyword);
            if (!TextUtils.isEmpty(etKeywords.getText().toString().trim())) {
                ++keywordCount;
                this.keywords.put(etKeywords.getText().toString().trim());
            }
        }
        if (keywordCount == 0 || EmptyUtils.isListEmpty(this.selectedCities)) {
            this.add_keywords_save.setEnabled(false);
        } else {
            this.add_keywords_save.setEnabled(true);
        }
    }

    /**
     * Inflates one keyword row and appends it to the container. The row's clear button shows only
     * while the field is focused and holds non-blank text (focus listener), or while its filtered
     * text is non-empty (watcher).
     */
    public void addKeywordView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.item_add_keywords, null);
        final EditText etKeywords = (EditText) view.findViewById(R.id.item_add_keyword);
        final ImageButton button = (ImageButton) view.findViewById(R.id.item_clear);

        etKeywords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {

                if (focused) {
                    if (etKeywords.getText().toString().trim().length() > 0) {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.INVISIBLE);
                    }
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
            }
        });


        etKeywords.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String oldValue = etKeywords.getText().toString();
                // Runs the whole text through StringUtils.filterText. If that changes it, setText
                // writes the filtered value back and moves the cursor to the end. The nested
                // setText fires this watcher again, but the second pass finds nothing to change
                // and stops.
                String newValue = StringUtils.filterText(s.toString());
                if (!oldValue.equals(newValue)) {
                    etKeywords.setText(newValue);
                    etKeywords.setSelection(newValue.length());
                }
                if (newValue.length() > 0) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
                // Runs on every edit so the save button always matches the current rows.
                AddKeywordsActivity.this.updateSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the watcher then hides the button and
                // refreshes the save state.
                etKeywords.setText("");
            }
        });

        this.add_keywords_container.addView(view);
    }

    public void showCityDialog() {
        // Round-trips cities through Gson JSON to give the dialog a separate copy. Toggling
        // selections in the dialog therefore leaves cities unchanged unless the user confirms.
        List<TelephoneCityBean> cityList = App.getApp().getGson().fromJson(App.getApp().getGson().toJson(this.cities), new TypeToken<List<TelephoneCityBean>>() {
        }.getType());
        this.cityDialog = new CityDialog(this.getLifecycle(), this, (ArrayList<TelephoneCityBean>) cityList, new CityDialog.ConfirmListener() {
            @Override
            public void onConfirm(List<TelephoneCityBean> allList, List<TelephoneCityBean> selectList) {
                AddKeywordsActivity.this.cities.clear();
                // On confirm, cities takes the dialog's full list, so its selection flags carry
                // into the next time the dialog opens.
                AddKeywordsActivity.this.cities.addAll(allList);
                AddKeywordsActivity.this.setSelectedCities(selectList);
            }
        });
        this.cityDialog.setTitle("请选择城市");
        this.cityDialog.show(this.findViewById(2131230817));
    }

    /**
     * Builds the comma-joined city names and cityNos from the list. A city numbered "0" discards
     * everything gathered so far and ends the loop. Example: A(5), B(0), C(7) appends A, then
     * resets at B, giving the text "B" and cityNos ["0"]; C is never read.
     */
    public void setSelectedCities(List<TelephoneCityBean> cityList) {
        this.selectedCities = cityList;


        this.cityNos = new JSONArray();
        StringBuffer cityBuffer = new StringBuffer();

        for (int i = 0; i < cityList.size(); ++i) {
            // 城市编号为 "0" 时只保留这一项
            if (cityList.get(i).getCity_no().equals("0")) {
                cityBuffer = new StringBuffer();
                cityBuffer.append(cityList.get(i).getCity_name() + ",");
                this.cityNos = new JSONArray();
                this.cityNos.put(cityList.get(i).getCity_no());
                break;
            }
            cityBuffer.append(cityList.get(i).getCity_name() + ",");
            this.cityNos.put(cityList.get(i).getCity_no());
        }

        String cityString = cityBuffer.toString();
        // Removes the trailing comma; the guard stops an empty list from calling substring with
        // -1.
        if (cityString.length() > 0) {
            cityString = cityString.substring(0, cityString.length() - 1);
        }
        this.add_keywords_city.setText(cityString);
        this.updateSaveState();
    }

    @Override
    public void onError(Throwable error) {
        // Ends the loading state before the shared error handling runs.
        EventBus.getDefault().post(new LoadingEvent(false));
        this.handleError(error);
    }

    @Override
    public void init() {
        super.init();

        // With a "city" extra the city is fixed: the picker is hidden and the selection is set to
        // that one city, so only a keyword is needed to enable save.
        if (this.getIntent().hasExtra("city")) {
            this.cityConfig = (TelephoneConfigBean) this.getIntent().getSerializableExtra("city");
            this.add_keywords_city_layout.setVisibility(View.GONE);
            List<TelephoneCityBean> selectedCityList = new ArrayList<>();
            selectedCityList.add(new TelephoneCityBean(this.cityConfig.getCity_no(), this.cityConfig.getCity_name(), true));
            this.setSelectedCities(selectedCityList);
        }

        this.toolbar_title.setText("添加关键词");
        // One empty row is there from the start, so the user can type before pressing add.
        this.addKeywordView();
        // Results come back through onCitiesLoaded, which appends them to cities.
        TelephoneRequest.loadTelephoneCities(this, this);
    }

    @OnClick({R.id.toolbar_back, R.id.add_keywords_city_layout, R.id.add_keywords_add, R.id.add_keywords_save})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.add_keywords_add:
                AddKeywordsActivity.this.addKeywordView();
                break;
            case R.id.add_keywords_city_layout:
                KeyboardUtils.hideKeyboard(this);
                AddKeywordsActivity.this.showCityDialog();
                break;
            case R.id.add_keywords_save:
                // Sends cityNos and keywords as JSON array strings, as last built by
                // setSelectedCities and updateSaveState.
                TelephoneRequest.submitTelephoneData(this, cityNos.toString(), keywords.toString(), this);
                break;
            case R.id.toolbar_back:
                this.finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_keywords);
        ButterKnife.bind(this);
        this.init();
    }

    @Override
    public void onCitiesLoaded(List<TelephoneCityBean> cities) {
        // Appends rather than replaces, so a city list already in place is kept.
        this.cities.addAll(cities);
    }

    @Override
    public void onSubmitted(Object str) {
        ToastUtilsKt.showToast("提交成功");
        // Result code 1 is what RecordSettingActivity checks, together with request code 1, before
        // it refreshes its list.
        this.setResult(1);
        this.finish();
    }

}
