/*
 * Shows the same bottom popup list as the tap-to-select picker. When showSure is true, the choice
 * is reported only when the confirm row is tapped. The constructor stores showSure before calling
 * setupView, which reads it to show or hide that row. The adapter keeps the current selection, and
 * the confirm handler reads it back. With showSure false, nothing in this class calls the
 * listener, so rows can only be browsed and closed. showAt toggles visibility and dims the
 * activity window to 0.7 alpha; dismiss, which the activity's destroy event also triggers,
 * restores full opacity.
 */
package com.mibetra.crm.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.SingleChoiceShowSureDialogAdapter;
import com.mibetra.crm.bean.office.client.ClientLevelBean;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceShowSureDialog extends PopupWindow implements LifecycleObserver {

    public SingleChoiceShowSureDialogAdapter adapter = null;
    public AppCompatActivity activity;
    public View rootView;
    public List<ClientLevelBean> items = new ArrayList<>();
    public TextView titleView;
    public MaxHeightRecyclerView recyclerView;
    public ImageView closeButton;
    public OnSureSelectedListener listener;
    public LinearLayout sureLayout;
    /**
     * Read only once, in setupView; changing it afterwards does not show or hide the confirm row.
     */
    public boolean showSure;

    /**
     * showSure must be assigned before setupView, which branches on it.
     */
    public SingleChoiceShowSureDialog(boolean showSure, AppCompatActivity activity, List<ClientLevelBean> items, OnSureSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        activity.getLifecycle().addObserver(this);
        this.showSure = showSure;
        this.listener = listener;
        setupView();
    }
    /**
     * Closes a popup that is still visible when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void setupView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_dymaic_selector_select, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        titleView = rootView.findViewById(R.id.title_view);
        closeButton = rootView.findViewById(R.id.close);
        sureLayout = rootView.findViewById(R.id.sure_layout);
        if (showSure){
            sureLayout.setVisibility(View.VISIBLE);
            // The handler reads adapter only when clicked, so it can be registered before the
            // adapter is created further down.
            sureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means no row is chosen: the listener is skipped, but the popup still
                    // closes.
                    int postion = adapter.getSelectedPosition();
                    if (postion != -1){
                        listener.onSureSelected(postion);
                    }
                    // 确定按钮
                    dismiss();
                }
            });
        } else {
            sureLayout.setVisibility(View.GONE);
        }
        // Unlike the tap-to-select variant, the adapter gets no callback, so the choice stays
        // inside it until confirm.
        adapter = new SingleChoiceShowSureDialogAdapter(activity, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.dialog_animation);
    }

    /**
     * titleView exists once the constructor has run setupView; the text is a fixed prompt followed
     * by title.
     */
    public void setTitleText(String title){
        titleView.setText("请选择" + title);
    }

    /**
     * Sets the activity window alpha back to 1 after showAt lowered it to 0.7, unless the activity
     * is finishing; the popup closes in both cases.
     */
    @Override
    public void dismiss() {
        if (activity != null && !activity.isFinishing()) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.alpha = 1f;
            window.setAttributes(windowAttributes);
        }
        super.dismiss();
    }
    /**
     * Receives the confirmed adapter position, which is never -1.
     */
    public interface OnSureSelectedListener {
        void onSureSelected(int index);
    }
    /**
     * Acts as a toggle: while showing, the call closes the popup. Otherwise the window is dimmed
     * and the popup is shown at the bottom with no offset.
     */
    public void showAt(View view) {
        if (!isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams windowAttributes = window.getAttributes();
                windowAttributes.alpha = 0.7f;
                window.setAttributes(windowAttributes);
            }

            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

}
