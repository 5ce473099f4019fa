package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.bean.office.block.OperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the client list adapters (private, public and blacklisted clients): the search
 * keyword, the operate buttons that the first page's operate_btn shows, and select mode, in which
 * the buttons give way to a check box. Subclasses say how a row keeps its selected flag.
 */
public abstract class ClientOperateAdapter<T> extends AbsAdapter<T> {

    public String keyword;
    public boolean selectMode = false;
    public OperateBean operate;
    public boolean batchOperate = false;

    public ClientOperateAdapter(Context context) {
        super(context);
    }

    protected abstract boolean isSelected(T item);

    protected abstract void setSelected(T item, boolean selected);

    /**
     * The check box shows only in select mode. A tap flips the row's flag, then calls onToggled.
     */
    protected void bindCheck(View check, T bean, Runnable onToggled) {
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setSelected(isSelected(bean));
        check.setOnClickListener(v -> {
            setSelected(bean, !isSelected(bean));
            check.setSelected(isSelected(bean));
            onToggled.run();
        });
    }

    /**
     * A button shows only outside select mode, when the server sent it with show set.
     */
    protected void bindButton(TextView button, OperateBean.OperateItemBean item, View.OnClickListener onClick) {
        if (!selectMode && item != null && item.show) {
            button.setVisibility(View.VISIBLE);
            button.setText(item.btn_name);
            button.setOnClickListener(onClick);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            clearSelected();
        }
        notifyDataSetChanged();
    }

    public void setOperateInfo(OperateBean operate, boolean batchOperate) {
        this.operate = operate;
        this.batchOperate = batchOperate;
        notifyDataSetChanged();
    }

    /**
     * The selected rows in list order.
     */
    public List<T> getSelected() {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (isSelected(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void clearSelected() {
        for (T item : items) {
            setSelected(item, false);
        }
        notifyDataSetChanged();
    }
}
