/*
 * Binds AddKeywordsActivity's title, city row, city label, keyword container and save button. It
 * sends clicks on four views (city row, save, back and add) to onClickView, which tells them apart
 * by id. Back and add get only a click listener and are not stored in any activity field. unbind
 * reverses this once: it nulls the five activity fields, detaches the four listeners through the
 * views it stored, and throws if called again.
 */
package com.mibetra.crm.activity.office.telephone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

/**
 * AddKeywordsActivity 的 ButterKnife 视图绑定类
 */
public class AddKeywordsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a second call can be detected.
     */
    public AddKeywordsActivity target;

    /**
     * Views are stored per listener because back and add have no activity field, and the fields
     * are cleared before the listeners are removed.
     */
    public View viewAdd;

    public View viewCityLayout;

    public View viewSave;

    public View viewToolbarBack;

    @UiThread
    public AddKeywordsActivity_ViewBinding(final AddKeywordsActivity target, View source) {
        this.target = target;

        View view;
        // 绑定电话关键词页面的标题字段与控件 ID
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // 绑定电话关键词页面的控件字段与点击事件
        target.add_keywords_city_layout = Utils.castView(view = Utils.findRequiredView(source, R.id.add_keywords_city_layout, "field 'add_keywords_city_layout' and method 'onClickView'"), R.id.add_keywords_city_layout, "field 'add_keywords_city_layout'", LinearLayout.class);
        // Keeps the city row view so that unbind can remove its listener.
        viewCityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
        target.add_keywords_city = Utils.findRequiredViewAsType(source, R.id.add_keywords_city, "field 'add_keywords_city'", TextView.class);
        target.add_keywords_container = Utils.findRequiredViewAsType(source, R.id.add_keywords_container, "field 'add_keywords_container'", LinearLayout.class);
        // 绑定保存按钮字段与点击事件
        target.add_keywords_save = Utils.castView(view = Utils.findRequiredView(source, R.id.add_keywords_save, "field 'add_keywords_save' and method 'onClickView'"), R.id.add_keywords_save, "field 'add_keywords_save'", TextView.class);
        // Save reaches onClickView like every other bound click, so the activity's switch must
        // cover its id.
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
        // 绑定返回按钮点击事件
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
        // Only the click is bound here, but findRequiredView still fails if the layout has no
        // toolbar_back.
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
        // 绑定添加关键词按钮点击事件
        view = Utils.findRequiredView(source, R.id.add_keywords_add, "method 'onClickView'");
        // The add button has no activity field, so this stored view is the only handle unbind has
        // to it.
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddKeywordsActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // 清空电话关键词页面字段引用
        this.target = null;

        target.toolbar_title = null;
        target.add_keywords_city_layout = null;
        target.add_keywords_city = null;
        target.add_keywords_container = null;
        target.add_keywords_save = null;

        // Detaches listeners through the stored views, because the activity fields were nulled
        // above.
        viewCityLayout.setOnClickListener(null);
        viewCityLayout = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
