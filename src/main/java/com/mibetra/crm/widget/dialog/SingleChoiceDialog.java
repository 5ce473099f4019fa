/*
 * Shows a bottom popup list of ClientLevelBean rows in which tapping a row reports its index and
 * closes the popup. The constructor registers the popup as an observer of the activity's lifecycle
 * and builds the view at once. The adapter's row callback, the close button and the activity's
 * destroy event all end in dismiss. showAt works as a toggle: it dims the activity window and
 * shows the popup, or closes the popup if it is already showing, and dismiss restores full window
 * opacity before closing.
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
import com.mibetra.crm.adapter.office.SingleChoiceDialogAdapter;
import com.mibetra.crm.bean.office.client.ClientLevelBean;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialog extends PopupWindow implements LifecycleObserver {

    public SingleChoiceDialogAdapter adapter = null;
    public AppCompatActivity activity;
    public View rootView;
    /**
     * Replaced by the constructor argument, which setupView hands to the adapter.
     */
    public List<ClientLevelBean> items = new ArrayList<>();
    public TextView titleView;
    public MaxHeightRecyclerView recyclerView;
    public ImageView closeButton;
    public OnItemSelectedListener listener;
    public LinearLayout sureLayout;

    /**
     * setupView runs last because it reads activity and items. listener must be non-null before
     * any row is tapped, because selectItem calls it directly.
     */
    public SingleChoiceDialog(AppCompatActivity activity, List<ClientLevelBean> items, OnItemSelectedListener listener) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        this.items = items;
        this.listener = listener;
        setupView();
    }

    /**
     * Row callback passed to the adapter as a method reference; forwarding to selectItem makes a
     * tap behave the same as a direct call.
     */
    private void onItemPicked(int position) {
        selectItem(position);
    }

    /**
     * Closes a popup that is still visible when the activity is destroyed, so it does not outlive
     * its window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The listener runs before dismiss, so the popup is still showing while the listener handles
     * the index.
     */
    public void selectItem(int position) {
        listener.onItemSelected(position);
        dismiss();
    }

    public final void setupView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_dymaic_selector_select, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        titleView = rootView.findViewById(R.id.title_view);
        closeButton = rootView.findViewById(R.id.close);
        sureLayout = rootView.findViewById(R.id.sure_layout);
        // A tap selects at once here, so the layout's confirm row stays hidden.
        sureLayout.setVisibility(View.GONE);
        adapter = new SingleChoiceDialogAdapter(activity, items
                , this::onItemPicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(rootView);
        // Full width and content height, focusable so the popup takes input, and closed by touches
        // outside it.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.dialog_animation);


    }


    /**
     * Sets the activity window alpha back to 1 after showAt lowered it to 0.7. The reset is
     * skipped for a finishing activity, but the popup is dismissed either way.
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
     * titleView always exists by now, because the constructor runs setupView; the text is a fixed
     * prompt followed by title.
     */
    public void setTitleText(String title){
        titleView.setText("请选择" + title);
    }


    /**
     * A second call while the popup is showing closes it instead. Otherwise the activity window is
     * dimmed to 0.7 alpha and the popup is shown at the bottom of the window that holds view, with
     * zero offsets.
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

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
