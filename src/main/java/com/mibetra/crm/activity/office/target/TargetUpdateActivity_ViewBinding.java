/*
 * Wires a TargetUpdateActivity's view fields to views found in a source layout, and sends clicks
 * on the back icon and the save text to the activity's onClickView. The constructor looks up each
 * required view by id and assigns it straight into the activity's fields. It keeps the two
 * clickable views in its own fields so that unbind can later detach their listeners. unbind works
 * once: it nulls the activity's bound fields, removes both listeners and drops its references, and
 * any later call throws.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

/**
 * TargetUpdateActivity 的 ButterKnife 视图绑定类
 */
public class TargetUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public TargetUpdateActivity target;

    /**
     * Holds the back view apart from target.toolbar_back, so its listener can still be removed
     * after unbind has nulled the activity field.
     */
    public View viewToolbarBack;

    public View viewSave;

    @UiThread
    public TargetUpdateActivity_ViewBinding(final TargetUpdateActivity target, View source) {
        this.target = target;

        View view;
        // 绑定目标更新页面的标题布局字段与控件 ID
        target.toolbar_back = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'"), R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        viewToolbarBack = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap on
        // back reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        // 绑定目标更新页面的 TextView 字段
        target.target_total = Utils.findRequiredViewAsType(source, R.id.target_total, "field 'target_total'", TextView.class);
        target.target_sell = Utils.findRequiredViewAsType(source, R.id.target_sell, "field 'target_sell'", TextView.class);
        target.target_date = Utils.findRequiredViewAsType(source, R.id.target_date, "field 'target_date'", TextView.class);
        target.target_sum = Utils.findRequiredViewAsType(source, R.id.target_sum, "field 'target_sum'", TextView.class);
        // 绑定目标更新页面的 RecyclerView 字段
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // 绑定保存按钮字段与点击事件
        target.save = Utils.castView(view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClickView'"), R.id.save, "field 'save'", TextView.class);
        viewSave = view;
        // Save shares onClickView with back, so the activity must tell the two apart by view id.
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
        TargetUpdateActivity target = this.target;
        // Throws instead of returning, so a second unbind fails loudly rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // 清空目标更新页面字段引用
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.target_total = null;
        target.target_sell = null;
        target.target_date = null;
        target.target_sum = null;
        target.rv = null;
        target.save = null;

        // Listeners are detached through the stored views because the matching activity fields
        // were nulled just above.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
