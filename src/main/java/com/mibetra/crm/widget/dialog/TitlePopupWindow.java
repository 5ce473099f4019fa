/*
 * Lets the user drill into a tree of TopTitleBean nodes, check entries within one top-level branch
 * and confirm that branch as the selected title filter. pathStack holds the nodes opened from the
 * root. The adapter's click callback pushes onto it, the breadcrumb spans pop it, and
 * buildBreadcrumb redraws the path after each change. A node's check value is -1 when unchecked,
 * and updateCheck sets parents to 0 or -1 from their checkNumber counts, walking up the path.
 * Confirm deep-copies the tree by Java serialization, prunes it with removeUnchecked, and sends
 * the first remaining top-level node to the listener as JSON and as an object.
 */
package com.mibetra.crm.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.TitlePopupWindowAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.databinding.PopupwindowTitleBinding;

import app.net.LogUtil;
import app.util.ToastUtilsKt;
import app.util.statusbar.StatusBarUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class TitlePopupWindow extends PopupWindow implements LifecycleObserver {

    /**
     * Header height plus status bar height. setupWindow subtracts it from the display height to
     * get the popup height.
     */
    public final int titleBarHeight;
    /**
     * Nodes opened from the root, bottom first; when it is empty, the root list is shown.
     */
    public final Stack<TopTitleBean> pathStack;
    /**
     * Holds the caller's list itself, not a copy: the constructor and reset mark its first entry
     * with check 1, so the caller's beans change.
     */
    public final List<TopTitleBean> items;
    public final TitleSelectListener listener;
    public final PopupwindowTitleBinding binding;
    public TitlePopupWindowAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    public TitlePopupWindow(int headerHeight, Context context, List<TopTitleBean> items, TitleSelectListener listener) {
        super(context);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        this.listener = listener;
        // An empty list is allowed; the default check applies only when a first entry exists.
        if (items.size() > 0) {
            items.get(0).setCheck(1);

        }
        this.items = items;
        titleBarHeight = headerHeight + StatusBarUtils.getStatusBarHeight(context);
        pathStack = new Stack<>();
        binding = PopupwindowTitleBinding.bind(LayoutInflater.from(context).inflate(R.layout.popupwindow_title, null, false));
        setupWindow();
        setupAdapter();
        setContentView(binding.getRoot());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void onCancelClick(View it) {
        dismiss();
    }

    //清空按钮操作
    private void onResetClick(View it) {
        // Returns to the root, asks the adapter to clear checks under items, and restores the
        // default check on the first entry, as after construction.
        pathStack.clear();
        adapter.clearChildrenCheck(items);
        buildBreadcrumb();
        if (items.size() > 0) {
            items.get(0).setCheck(1);
        }
        adapter.setItems(items);
    }

    //确定按钮操作
    private void onConfirmClick(View v) {
        // Pruning works on a deep copy, so the live tree shown by the adapter keeps its state.
        // TopTitleBean and its children must be Serializable, or serialize throws.
        List<TopTitleBean> copy = (List<TopTitleBean>) deserialize(serialize(items));
        removeUnchecked(copy);

        // Only the first remaining top-level node is sent. If nothing remains, a toast asks for a
        // choice and the popup stays open.
        if (copy.size() > 0) {
            if (listener != null) {
                String res = App.getApp().getGson().toJson(copy.get(0));
                listener.onTitleSelected(res, copy.get(0));
                LogUtil.logClick("标题弹窗", "选中" + res);

            }
            dismiss();
        } else {
            ToastUtilsKt.showToast("请选择过滤条件");
        }
    }

    /**
     * An IOException, such as a non-serializable member, is rethrown unchecked with only its
     * message.
     */
    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ObjectOutputStream os = new ObjectOutputStream(out);
            os.writeObject(obj);
            os.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Any failure, including an unknown class, is rethrown unchecked with only its message.
     */
    public static Object deserialize(byte[] data) {
        Object objs;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            ObjectInputStream is = new ObjectInputStream(in);
            objs = is.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        return objs;
    }

    /**
     * listener.dismiss runs after the window closes, on every path that calls dismiss, including
     * cancel, confirm and the destroy event.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    // Removes unchecked items from the tree, recursing into the checked ones
    public final void removeUnchecked(List<TopTitleBean> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<TopTitleBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                TopTitleBean item = iterator.next();
                // Per node: -1 is removed, and 0 is kept with its children pruned recursively. Any
                // other value keeps the node; if checkNumber is below the child count, its
                // children are replaced by an empty list, otherwise they are pruned. For example,
                // check 1 with checkNumber 2 of 3 children leaves no children.
                if (item.getCheck() > -1) {
                    if (item.getCheck() == 0) {
                        removeUnchecked(item.getChildren());
                        continue;
                    }
                    if (item.getChildren() != null && item.getCheckNumber() < item.getChildren().size()) {
                        item.setChildren(new ArrayList<>());
                        continue;
                    }
                    removeUnchecked(item.getChildren());
                    continue;
                }
                iterator.remove();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupAdapter() {
        buildBreadcrumb();
        adapter = new TitlePopupWindowAdapter(pathStack, items, new TitlePopupWindowAdapter.PopupCallback() {
            @Override
            public void onItemClicked(TopTitleBean item) {
                // Opening a node pushes it, adds its breadcrumb segment and shows its children.
                pathStack.push(item);
                buildBreadcrumb();
                adapter.setItems(item.getChildren());
            }

            @Override
            public void onItemChecked(TopTitleBean item, boolean checked) {
                //更新选中状态
                int size = pathStack.size() - 1;
                // Walks from the deepest level up to the root, updating each parent from the child
                // one level below. For example, with stack [A, B] and item C, the calls are
                // updateCheck(C, B) and then updateCheck(B, A). An empty stack skips the loop.
                for (int i = size; i >= 0; --i) {
                    TopTitleBean popItem = i == pathStack.size() - 1 ? item : pathStack.get(i + 1);
                    updateCheck(popItem, pathStack.get(i), checked);
                }

                // The top-level node that owns the change: the bottom of the path, or the item
                // itself when it is checked at the root.
                TopTitleBean selected = pathStack.size() > 0 ? pathStack.get(0) : item;

                boolean hasSelected = false;
                // Only one top-level branch may hold checks. Every other checked top-level item is
                // reset along with its subtree. setSelectedItem is set only to the owning item when
                // it still holds checks.
                for (TopTitleBean it : items) {
                    if (it.getCheck() > -1) {
                        if (it != selected) {
                            it.setCheck(-1);
                            it.setCheckNumber(0);
                            adapter.clearChildrenCheck(it.getChildren());
                        } else {
                            adapter.setSelectedItem(it);
                            hasSelected = true;
                        }
                    }
                }
                if (!hasSelected) {
                    adapter.setSelectedItem(null);
                }
                // Only the root level is refreshed here. The refresh is posted when the
                // RecyclerView is mid-layout, because RecyclerView rejects data change
                // notifications during layout.
                if (pathStack.size() == 0) {
                    if (binding.list.isComputingLayout()) {
                        binding.list.post(() -> refreshAdapter());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            private void refreshAdapter() {
                adapter.notifyDataSetChanged();
            }


        });

        binding.list.setAdapter(adapter);
        binding.footer.setOnClickListener(this::onCancelClick);
        binding.title.setOnClickListener(this::onResetClick);
        binding.label.setOnClickListener(this::onConfirmClick);
    }

    public final void updateCheck(TopTitleBean item, TopTitleBean parent, boolean checked) {// item is a child of parent
        // The child's current state adjusts the parent's count: -1 lowers it, never below 0, and 1
        // raises it by one; 0 leaves it unchanged. The parent becomes -1 only on an uncheck where
        // the child is -1, the count is 0 and no child is above -1; every other case sets it to 0.
        // For example, 3 children with count 2, plus a child at 1, gives count 3 and check 0.
        switch (item.getCheck()) {
            case -1:
                //减少父项选中
                if (parent.getCheckNumber() > 0) {
                    parent.setCheckNumber(parent.getCheckNumber() - 1);
                }
                break;
            case 1:
                //增加父项选中
                parent.setCheckNumber(parent.getCheckNumber() + 1);
                break;
        }
        //父项
        if (parent.getChildren().size() == parent.getCheckNumber()) {
            parent.setCheck(0);
        } else if (!checked && item.getCheck() < 0 && parent.getCheckNumber() <= 0 && !hasCheckedChild(parent)) {
            parent.setCheck(-1);
        } else {
            parent.setCheck(0);
        }
    }

    /**
     * True when any direct child is 0 or above, which keeps the parent at 0 while a partly checked
     * child remains even though the count is 0.
     */
    private boolean hasCheckedChild(TopTitleBean parent) {
        for (TopTitleBean child : parent.getChildren()) {
            if (child.getCheck() > -1) {
                return true;
            }
        }
        return false;
    }

    public final void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height: for example, a 2340 display with a 168 title bar gives 2172.
        int windowHeight = App.getApp().getResources().getDisplayMetrics().heightPixels;
        setHeight(windowHeight - titleBarHeight);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.dialog_animation);
    }

    //渲染面包屑
    public final void buildBreadcrumb() {
        // Starts with a root segment, then adds one segment per stacked node, each followed by the
        // separator and made clickable.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String breadcrumbHead = "所有";
        String breadcrumbSuffix = "  >  ";
        stringBuilder.append(breadcrumbHead).append(breadcrumbSuffix);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Root segment: shows the top-level list and empties the path; check state is left
                // as it is.
                adapter.setItems(items);
                pathStack.clear();
                buildBreadcrumb();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContentView().getResources().getColor(R.color.app_color_blue));
                ds.setUnderlineText(true);
            }
        }, 0, breadcrumbHead.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (TopTitleBean item : pathStack) {
            String name = item.getName();
            SpannableStringBuilder additional = new SpannableStringBuilder();
            additional.append(name).append(breadcrumbSuffix);
            stringBuilder.append(additional);
            String check = stringBuilder.toString();
            // Takes the last occurrence of name in the text built so far, so the span targets the
            // segment just appended rather than an earlier one with the same name.
            int scrollTo = check.lastIndexOf(name);
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Pops the nodes above the clicked one, compared by identity. For example,
                    // clicking B in [A, B, C] pops only C, and B's children are then shown.
                    for (int i = pathStack.size() - 1; i >= 0; --i) {
                        if (pathStack.get(i) == item) {
                            break;
                        }
                        pathStack.pop();
                    }
                    adapter.setItems(item.getChildren());
                    buildBreadcrumb();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getContentView().getResources().getColor(R.color.app_color_blue));
                    ds.setUnderlineText(true);
                }
            }, scrollTo, scrollTo + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod makes the spans respond to taps; the cursor is placed after the last
        // segment.
        binding.input.setText(stringBuilder);
        binding.input.setLongClickable(false);
        binding.input.setSelection(stringBuilder.length());
        binding.input.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * listener.show runs before the popup appears directly below view, with no offset.
     */
    public void showAt(View view) {
        if (listener != null) {
            listener.show();
        }
        showAsDropDown(view, 0, 0, 0);
    }

    /**
     * show and dismiss follow the popup's own visibility changes. onTitleSelected gets the pruned
     * top-level node both as JSON and as an object.
     */
    public interface TitleSelectListener {
        void onTitleSelected(String condition, TopTitleBean bean);

        void dismiss();

        void show();
    }
}
