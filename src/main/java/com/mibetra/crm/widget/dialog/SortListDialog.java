/*
 * Shows a full-screen drop-down list of SortCondition entries over a colored background and
 * remembers which entry is selected. The adapter gets the handler; a message with what 1 carries a
 * position in arg1. handleMessage records that position, tells the listener and closes the popup.
 * The overridden showAsDropDown toggles like the other pickers and calls onBeforeShow first. On
 * API 24 and up it fits the height to the space below the anchor. Tapping the mask or destroying
 * the activity dismisses the popup.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.Fliter.SortAdapter;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import app.core.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SortListDialog extends PopupWindow implements LifecycleObserver {

    public SortAdapter adapter = null;
    public AppCompatActivity activity;
    public View contentView;
    public List<SortCondition> items = new ArrayList<>();
    public OnSortListener listener;
    public View maskView;
    /**
     * Passed to the adapter at construction and updated by setSelectedPosition.
     */
    public int selectedPosition = 0;// 选中字段的位置

    /**
     * Bound to the looper of the thread that constructs the dialog, so handleMessage runs on that
     * thread.
     */
    public Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages whose what is not 1 are ignored. With a null listener, a what-1 message is
            // dropped entirely: the position is not recorded and the popup stays open.
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        setSelectedPosition(msg.arg1);
                        listener.onSortSelected(msg.arg1);
                        dismiss();
                    }
                    break;
            }
        }
    };

    public MaxHeightRecyclerView recyclerView;

    /**
     * items must be assigned before setupView because the adapter receives them.
     */
    public SortListDialog(AppCompatActivity activity, List<SortCondition> items, OnSortListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        activity.getLifecycle().addObserver(this);
        setupView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The MATCH_PARENT height set here makes showAsDropDown take its resizing branch on API 24 and
     * up.
     */
    public final void setupView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_sort_select, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        maskView = contentView.findViewById(R.id.maskView);

        // selectedPosition is still 0 here, because field initializers run before the constructor
        // body that calls setupView.
        adapter = new SortAdapter(activity, items, selectedPosition, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.app_color_blue_shadow)));
        setAnimationStyle(R.style.dialog_animation_1);
    }

    /**
     * Rejects only positions past the end: with 3 items, position 3 fails because 3 > 2. Negative
     * values pass. The adapter is updated once it exists.
     */
    public void setSelectedPosition(int position) {
        if (position > (items.size() - 1)) {
            return;
        }
        this.selectedPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!isShowing()) {
            if (listener != null) {
                listener.onBeforeShow();
            }
            // On API 24 and up, any height other than WRAP_CONTENT is fitted to the space below
            // the anchor: screen height minus the anchor's top on screen minus its height. For
            // example, screen 2000, anchor top 300 and anchor height 100 give 1600. If the content
            // view's context is not an Activity, nothing is shown on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (getContentView().getContext() instanceof Activity) {
                    Activity activity = (Activity) getContentView().getContext();
                    int screenHeight = ScreenUtils.getScreenHeight(activity);
                    int[] array = new int[2];
                    anchor.getLocationOnScreen(array);
                    int requireHeight = screenHeight - array[1] - anchor.getHeight();

                    // No popup is shown for a finishing activity, although onBeforeShow has
                    // already run.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // A positive height that fits below the anchor is kept. MATCH_PARENT is
                    // negative, so it fails the test and is replaced by requireHeight, which then
                    // stays set for later shows.
                    if (getHeight() > 0 && getHeight() < requireHeight) {
                        super.showAsDropDown(anchor, xoff, yoff, gravity);
                    } else {
                        setHeight(requireHeight);
                        super.showAsDropDown(anchor, xoff, yoff, gravity);
                    }
                }
            } else {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }

        } else {
            dismiss();
        }
    }

    /**
     * onBeforeShow runs on each show attempt, before the checks that may stop the popup from
     * appearing.
     */
    public interface OnSortListener {
        void onBeforeShow();

        void onSortSelected(int index);
    }
}
