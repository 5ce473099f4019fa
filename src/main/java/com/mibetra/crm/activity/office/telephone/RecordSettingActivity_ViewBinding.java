/*
 * Extends the list activity's binding to also bind RecordSettingActivity's title and right toolbar
 * text. It sends clicks on the right text and the back icon to onClickView. The superclass
 * constructor runs first and binds the base list views. unbind clears this class's fields and
 * listeners and then calls super.unbind, so the base bindings are released last.
 */
package com.mibetra.crm.activity.office.telephone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseListActivity_ViewBinding;

/**
 * RecordSettingActivity 的 ButterKnife 视图绑定类
 */

public class RecordSettingActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Set to null by unbind; a second call throws here, before super.unbind runs.
     */
    public RecordSettingActivity target;

    /**
     * Stored click views let unbind remove their listeners after the activity fields are cleared.
     */
    public View viewToolbarRight;

    public View viewToolbarBack;

    @UiThread
    public RecordSettingActivity_ViewBinding(final RecordSettingActivity target, View source) {
        // The base list bindings must be in place before this subclass binds its own views.
        super(target, source);
        this.target = target;

        View view;
        // 绑定录音设置页面的标题字段与控件 ID
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // 绑定添加关键词按钮字段与点击事件
        target.toolbar_right = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'"), R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
        // 绑定返回按钮点击事件
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
        // Back has no activity field; it is bound only for its click.
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onClickView(p_view);
            }
        });
    }

    @Override
    public void unbind() {
        RecordSettingActivity target = this.target;
        // Throws on a repeated unbind, so the superclass is never asked to unbind twice through
        // this path.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // 清空录音设置页面字段引用
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_right = null;

        // Listeners are removed through the stored views, because the fields above were just
        // nulled.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;

        // Runs last, so the base bindings are released after this class's own.
        super.unbind();
    }
}
