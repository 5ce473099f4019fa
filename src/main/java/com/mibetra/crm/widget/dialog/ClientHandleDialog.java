/*
 * Shows a drop-down popup listing SceneCondition entries for the user to pick from. The adapter
 * posts what == 0 with the clicked position. The handler looks that entry up in conditions, passes
 * it to the listener and closes the popup. The mode string switches the list background and icon
 * between a white and a dark style and is passed on to the adapter. toggle calls onBeforeShow
 * before anchoring the popup below the given view, and the activity's destroy event dismisses it.
 */
package com.mibetra.crm.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.home.HandlerDialogAdapter;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClientHandleDialog extends PopupWindow implements LifecycleObserver {
    public AppCompatActivity activity;
    public View contentView;
    public MaxHeightRecyclerView recyclerView;
    public ImageView modeIcon;
    public List<SceneCondition> conditions = new ArrayList<>();
    public HandlerDialogAdapter adapter = null;
    public OnHandleListener listener;
    public String mode = "mode_black";

    /**
     * The handler runs on the looper of the thread that builds the dialog. Its position is read
     * from this.conditions, so it must match the list the adapter shows.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                int position = msg.arg1;
                SceneCondition condition = conditions.get(position);
                listener.onConditionSelected(condition);
                dismiss();
            }
        }
    };

    /**
     * initView runs here, with the given conditions and the default mode, so any later change has
     * to go through setMode or setConditions.
     */
    public ClientHandleDialog(AppCompatActivity activity, List<SceneCondition> conditions, OnHandleListener listener) {
        this.activity = activity;
        this.activity.getLifecycle().addObserver(this);
        this.conditions = conditions;
        this.listener = listener;
        initView();
    }

    public interface OnHandleListener {
        void onConditionSelected(SceneCondition condition);

        void onBeforeShow();
    }

    /**
     * Called when the activity is destroyed, so an open popup is closed along with it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_change_mode, null);
        modeIcon = contentView.findViewById(R.id.mode_icon);
        recyclerView = contentView.findViewById(R.id.condition_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HandlerDialogAdapter(activity, conditions, mode, handler);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        setAnimationStyle(R.style.PopupTopWindowAnimation);
    }

    /**
     * A null or empty mode is ignored. Only the exact value "mode_WHITE" selects the white style,
     * and any other value selects the dark one.
     */
    public void setMode(String mode) {
        if (TextUtils.isEmpty(mode)) {
            return;
        }
        this.mode = mode;
        if (mode.equals("mode_WHITE")) {
            recyclerView.setBackgroundResource(R.drawable.bg_us_white_12);
            modeIcon.setImageResource(R.mipmap.ic_mode_white);
        } else {
            recyclerView.setBackgroundResource(R.drawable.bg_conner6_solid_44);
            modeIcon.setImageResource(R.mipmap.ic_mode_black);
        }
        adapter.setMode(mode);
    }

    /**
     * Replaces the list the handler reads and passes it to the adapter, keeping click positions in
     * line with the items shown.
     */
    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
        if (adapter != null) {
            adapter.setConditions(conditions);
        }
    }


    /**
     * onBeforeShow lets the caller prepare, for example by setting the mode or conditions, before
     * the popup opens below v with no offset. A second call dismisses the popup.
     */
    public void toggle(View v) {
        if (!isShowing()) {
            listener.onBeforeShow();
            showAsDropDown(v, 0, 0);
        } else {
            dismiss();
        }
    }

}
