/*
 * Bottom popup that lists TelephoneCityBean entries in a MaxHeightRecyclerView for multiple
 * choice. The confirm button collects the entries flagged as selected and passes both the full
 * list and that subset to ConfirmListener, then closes; if nothing is selected it shows a toast
 * and stays open. show dims the activity window to 0.7 alpha and dismiss restores it to 1.0. An
 * observer on the supplied lifecycle closes the popup when that lifecycle is destroyed.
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
import com.mibetra.crm.adapter.office.telephone.CityChoiceDialogAdapter;
import com.mibetra.crm.bean.office.telephone.TelephoneCityBean;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import app.util.ToastUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends PopupWindow implements LifecycleObserver {
    public AppCompatActivity activity;
    public View contentView;
    public MaxHeightRecyclerView recyclerView;

    public CityChoiceDialogAdapter adapter = null;

    /**
     * The constructor replaces this empty list with the caller's list, and the confirm handler
     * reads the selected flags from that same list object.
     */
    public List<TelephoneCityBean> cities = new ArrayList<>();
    public TextView titleView;
    public ImageView closeButton;
    public LinearLayout confirmButton;
    public ConfirmListener listener;

    public CityDialog(Lifecycle lifecycle, AppCompatActivity activity, List<TelephoneCityBean> cities,ConfirmListener listener) {
        this.activity = activity;
        this.cities = cities;
        this.listener = listener;
        // onDestroy is tied to the lifecycle passed in, which is not necessarily the activity's
        // own lifecycle.
        lifecycle.addObserver(this);
        // Must come after the fields are assigned, because initView passes activity and cities to
        // the adapter and inflates through activity.
        initView();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the PopupWindow holds the view itself; any layout
        // params on the root element are therefore not applied.
        contentView = inflater.inflate(R.layout.dialog_choice_city, null);
        recyclerView = contentView.findViewById(R.id.recycle_view);
        titleView=contentView.findViewById(R.id.tv_choice_title);
        closeButton=contentView.findViewById(R.id.img_close);
        confirmButton=contentView.findViewById(R.id.ll_choice_confirm);
        adapter = new CityChoiceDialogAdapter(activity,cities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps list order: if A and C are selected out of A, B, C, this list becomes [A,
                // C].
                List<TelephoneCityBean> select_cities=new ArrayList<>();
                for (int i=0;i<cities.size();i++){
                    if (cities.get(i).isSelected()){
                        select_cities.add(cities.get(i));
                    }
                }
                if (select_cities.size()>0){
                    // The listener is called before dismiss, so the popup is still showing while
                    // the callback runs; listener must be non-null by this point.
                    listener.onConfirm(cities,select_cities);
                    dismiss();
                }else {
                    ToastUtilsKt.showToast("请选择城市");
                }
            }
        });
        setContentView(contentView);
        // Full screen width with content height; show anchors it to the bottom of the anchor
        // view's window.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the popup take key input and be closed by a tap
        // outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.time_dialog_style);
    }
    /**
     * 设置标题
     */
    public void setTitle(String title){
        titleView.setText(title);
    }
    /**
     * 显示Dialog，已显示时关闭
     */
    public void show(View view){
        // Works as a toggle: calling show while the popup is visible closes it instead.
        if (!isShowing()){
            if (activity != null && !activity.isFinishing()){
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Dims the entire activity window, not only the area behind the popup; dismiss is
                // the only place that resets it.
                lp.alpha = 0.7f;
                window.setAttributes(lp);
            }
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }else {
            dismiss();
        }
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        // The alpha reset is skipped when there is no activity or it is finishing, but
        // super.dismiss still runs either way.
        if (activity != null && !activity.isFinishing()){
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            window.setAttributes(lp);
        }
        super.dismiss();
    }

    /**
     * Receives the full list and a subset of it that is never empty.
     */
    public interface ConfirmListener{
        void onConfirm(List<TelephoneCityBean> cities,List<TelephoneCityBean> select_Cities);
    }
}
