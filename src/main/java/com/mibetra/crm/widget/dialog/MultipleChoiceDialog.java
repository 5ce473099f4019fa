/*
 * A bottom popup that lists the options of one ConfigBean form field for selection and writes them
 * back on submit. The constructor copies the field's options into a local list, builds the views
 * and the adapter, and registers for the activity's destroy event. toggle either shows the popup
 * with the activity window dimmed to 0.7 alpha or closes it, and the overridden dismiss restores
 * full alpha. Submitting, from the confirm bar or from a handler message with what 1, stores the
 * list on the field, calls the OnSubmitListener and closes the popup.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.MultipleChoiceDialogAdapter;
import com.mibetra.crm.bean.office.client.ConfigBean;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多项选择弹窗
 */
public class MultipleChoiceDialog extends PopupWindow implements LifecycleObserver {

    public AppCompatActivity activity;

    public View contentView;
    public MaxHeightRecyclerView recyclerView;
    public TextView titleView;
    public ImageView closeButton;
    public LinearLayout confirmLayout;

    //点击确定监听
    public OnSubmitListener submitListener;

    public MultipleChoiceDialogAdapter adapter = null;
    public ConfigBean.FormListBean formList = null;
    /**
     * Working copy of the field's options, shared with the adapter; submit hands this same list
     * back to formList.
     */
    public List<ConfigBean.FormListBean.OptionsBean> options = new ArrayList<>();

    /**
     * Form field type; the value "2" hides the confirm bar, which leaves handler messages as the
     * only way to submit.
     */
    public String type;


    //点击确定监听
    public interface OnSubmitListener {
        void onSubmit();
    }


    public MultipleChoiceDialog(AppCompatActivity activity, ConfigBean.FormListBean formList, OnSubmitListener submitListener) {
        this.activity = activity;
        this.formList = formList;
        // Registered unconditionally, so the destroy hook always closes a popup that is still
        // showing.
        activity.getLifecycle().addObserver(this);
        if (this.formList != null) {
            this.options.clear();
            // Filled before initViews so the adapter starts on the full list. With a null
            // formList, the list stays empty and type stays null.
            this.options.addAll(this.formList.getOptions());
            this.type = this.formList.getType();
        }
        this.submitListener = submitListener;
        initViews();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Created during field initialization, before the constructor body, so initViews can pass it
     * to the adapter. The no-argument Handler binds to the looper of the thread that constructs
     * the popup.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                //提交多项选择
                submit();
            }
        }
    };

    /**
     * 点击提交
     */
    public void submit() {
        // The working list is stored on the field before the listener runs, so the listener reads
        // the edited options.
        formList.setOptions(options);
        //回调提交数据
        submitListener.onSubmit();
        dismiss();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        //加载我们的布局文件
        contentView = inflater.inflate(R.layout.dialog_thirty_source, null);

        recyclerView = contentView.findViewById(R.id.recycleView);
        titleView = contentView.findViewById(2131231452);
        closeButton = contentView.findViewById(2131231451);
        confirmLayout = contentView.findViewById(2131231453);

        if (formList != null) {
            // The field title gets a choose prompt in front of it.
            titleView.setText("请选择"+formList.getTitle());

            if (type.equals("2")){
                confirmLayout.setVisibility(View.GONE);
            }else {
                confirmLayout.setVisibility(View.VISIBLE);
            }
        }

        adapter = new MultipleChoiceDialogAdapter(activity, options, type, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        //关闭窗口
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击提交
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交多项选择
                submit();
            }
        });

        this.setContentView(contentView);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Focusable so the popup receives key events. With outside touches enabled, a tap outside
        // closes the popup through the overridden dismiss, which also undoes the dimming.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // A transparent background lets the layout's own background show through.
        Drawable dw = activity.getResources().getDrawable(android.R.color.transparent);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.AnimBottom);
    }

    public void toggle(View v) {
        // Dimming is skipped for a finishing activity, but the popup is still shown at the bottom
        // of v's window.
        if (!this.isShowing()) {
            Activity activity = this.activity;
            if (activity != null && !activity.isFinishing()) {
                Window window = this.activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 0.7f;
                window.setAttributes(params);
            }

            // 在底部显示popupwindow
            this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the popup closes; a finishing activity's window is left
        // unchanged.
        if (activity != null && !activity.isFinishing()) {
            WindowManager.LayoutParams params = activity.getWindow()
                    .getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }
        super.dismiss();
    }
}
