/*
 * Drives a checkbox list for one level of a title tree inside a popup. Each row shows a
 * TopTitleBean's name, a checkbox that mirrors its check value, and a drill-down icon that appears
 * only when the bean has children. Checking or unchecking a row clears its children's check state
 * and reports to the PopupCallback, while an icon click reports the bean so the caller can descend
 * a level. setItems swaps the level on show, parentStack being empty marks the top level, and
 * rootBean, defaulting to the first item, gates the top-level icons.
 */
package com.mibetra.crm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.databinding.ItemTitlePopupBinding;

import app.bootstrap.PrefsHelper;
import app.util.ToastUtilsKt;

import java.util.List;
import java.util.Stack;

public class TitlePopupWindowAdapter extends RecyclerView.Adapter {
    public List<TopTitleBean> items;
    public Stack<TopTitleBean> parentStack;
    public TopTitleBean rootBean;

    public void setSelectedItem(TopTitleBean rootBean) {
        this.rootBean = rootBean;
    }

    public void setItems(List<TopTitleBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface PopupCallback {
        void onItemClicked(TopTitleBean item);
        void onItemChecked(TopTitleBean item,boolean isChecked);
    }

    public PopupCallback listener;

    /**
     * items must not be empty, because its first entry becomes rootBean.
     */
    public TitlePopupWindowAdapter(Stack<TopTitleBean> parentStack, List<TopTitleBean> items,PopupCallback listener) {
        this.rootBean = items.get(0);
        this.items = items;
        this.parentStack = parentStack;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_title_popup, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemTitlePopupBinding binding = ItemTitlePopupBinding.bind(holder.itemView);
        // Listeners are cleared first because a recycled row still holds the previous bean's
        // listener, which setChecked in bindCheckState would otherwise fire for the wrong item.
        binding.checkbox.setOnCheckedChangeListener(null);
        binding.checkbox.setOnTouchListener(null);

        TopTitleBean bean = items.get(position);
        binding.checkbox.setText(bean.getName());
        bindItem(binding, bean);
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handleCheckChanged(bean,binding,buttonView, isChecked);
        });
    }

    private void handleCheckChanged(TopTitleBean bean,ItemTitlePopupBinding binding,CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checking sets 1, and unchecking sets -1 and resets the count to 0. Both paths then
            // clear every child whose check is 0 or above.
            bean.setCheck(1);
            //清除后面子集数据
            clearChildrenCheck(bean.getChildren());
        } else {
            bean.setCheck(-1);
            bean.setCheckNumber(0);
            //清除后面子集数据
            clearChildrenCheck(bean.getChildren());
        }
        bindCheckState(binding, bean);
        if (listener != null) {
            listener.onItemChecked(bean,isChecked);
        }
         //表示本页能不能点击复选框，只限制最上层
        if(!PrefsHelper.getInstance(App.getApp()).getBoolean("POPUPWIND_ISSHOW") && parentStack.size() == 0) {
            if (rootBean != null) {
                ToastUtilsKt.showToast("一级菜单仅能勾选一次");
                PrefsHelper instance = PrefsHelper.getInstance(App.getApp());
                instance.put("POPUPWIND_ISSHOW", true);
                instance.apply();
                notifyDataSetChanged();
            }

        }
    }

    private void handleItemClick(TopTitleBean bean, View view) {
        if (listener != null) {
            listener.onItemClicked(bean);
        }
    }


    public void clearChildrenCheck(List<TopTitleBean> children) {
        if (children == null || children.size() == 0) return;

        for (TopTitleBean child : children) {
            // Only children at 0 or above are reset and descended into, so a child already at -1
            // is skipped along with its subtree. Example: a child at 1 becomes -1 with count 0,
            // and its own children at 0 become -1 as well.
            if (child.getCheck() >= 0) {
                child.setCheck(-1);
                child.setCheckNumber(0);

                List<TopTitleBean> subChild= child.getChildren();
                if (subChild != null) {
                    clearChildrenCheck(subChild);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public final void bindCheckState(ItemTitlePopupBinding binding, TopTitleBean bean) {
        // 设置复选框状态
        if (bean.getCheck() > 0) {
            if (!binding.checkbox.isChecked()) binding.checkbox.setChecked(true);
            binding.checkbox.setSelected(true);
            binding.icon.setEnabled(false);
        } else if (bean.getCheck() == 0) {
            if (binding.checkbox.isChecked()) binding.checkbox.setChecked(false);
            binding.checkbox.setSelected(true);
            binding.icon.setEnabled(bean.getChildren() != null && bean.getChildren().size() > 0);
        } else {
            if (binding.checkbox.isChecked()) binding.checkbox.setChecked(false);
            binding.checkbox.setSelected(false);
            binding.icon.setEnabled(bean.getChildren() != null && bean.getChildren().size() > 0);
        }

        // 设置跳转按钮状态
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            binding.icon.setVisibility(View.VISIBLE);
            // On the top level, once rootBean is checked, the icon of each row with children is
            // disabled, overriding the enabled state set above.
            if (parentStack.size() == 0 && rootBean != null && rootBean.getCheck() > 0) {
                binding.icon.setEnabled(false);
            }
        } else {
            binding.icon.setVisibility(View.GONE);
        }
    }
    public final void bindItem(ItemTitlePopupBinding binding, TopTitleBean bean) {
        bindCheckState(binding, bean);
        // The icon listener captures this bean and is replaced on every bind, so a recycled row
        // reports its current item.
        binding.icon.setOnClickListener(view -> handleItemClick(bean, view));
    }

}
