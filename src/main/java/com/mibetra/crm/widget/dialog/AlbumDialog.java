/*
 * Shows a full-width popup that lists media folders vertically and reports the user's choice
 * through AlbumDialogListener. The constructor registers the popup as a lifecycle observer and
 * builds its view at once, so the directories and listener must be ready before construction. The
 * popup is dismissed when a folder is chosen, when cancel is tapped, when showAsDropDown is called
 * while it is showing, or when the owner is destroyed.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.AlbumFolderAdapter;
import com.mibetra.crm.bean.MediaDirectory;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

import app.core.common.util.ScreenUtils;

import java.util.ArrayList;

public class AlbumDialog extends PopupWindow implements View.OnClickListener, LifecycleObserver {


    /**
     * These fields are set once in the constructor and read by initView and the folder-selection
     * callback.
     */
    public final AppCompatActivity activity;
    public MaxHeightRecyclerView recyclerView;
    public final ArrayList<MediaDirectory> directories;
    public final AlbumDialogListener listener;


    public AlbumDialog(Lifecycle lifecycle, AppCompatActivity activity, ArrayList<MediaDirectory> directories, AlbumDialogListener listener) {
        this.activity = activity;
        this.directories = directories;
        this.listener = listener;
        // Observing the lifecycle lets onDestroy dismiss the popup when the owner is destroyed, so
        // the window is not left attached to a finished activity.
        lifecycle.addObserver(this);
        initView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        dismiss();
    }


    public final void initView() {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_avatar, null);

        recyclerView = view.findViewById(R.id.recycler_view);
        // The recycler view must be looked up before initRecyclerView runs, because that method
        // sets its layout manager and adapter.
        initRecyclerView();
        View btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        final int height = activity.getWindowManager().getDefaultDisplay().getHeight()
        ;
        final int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(view);
        setWidth(width);
        // MATCH_PARENT is neither WRAP_CONTENT nor positive, so on Android 7.0 and later
        // showAsDropDown replaces it with the space below the anchor.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.avatar_popup_window_anim);
    }

    public final void initRecyclerView() {
        AlbumFolderAdapter albumFolderAdapter = new AlbumFolderAdapter(activity, directories, new AlbumFolderAdapter.OnFolderSelectListener() {
            @Override
            public void onFolderSelected(MediaDirectory mediaDirectory) {
                // The listener is told first and the popup is closed afterwards, so the callback
                // runs while the popup is still showing.
                if (listener != null) {
                    listener.onDirectorySelected(mediaDirectory);
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(albumFolderAdapter);

    }


    /**
     * 点击关闭按钮 隐藏弹窗
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * 已显示时再次调用则隐藏；Android 7.0 及以上限制弹窗高度不超过锚点下方的屏幕区域
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!isShowing()) {
            if (listener != null) {
                listener.onShow();
            }
            if (Build.VERSION.SDK_INT >= 24 && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (getContentView().getContext() instanceof Activity) {
                    Activity activity = (Activity) getContentView().getContext();
                    int displayHeight = ScreenUtils.getScreenHeight(activity);
                    int[] anchorPos = new int[2];
                    anchor.getLocationOnScreen(anchorPos);
                    // For example, a screen height of 1920 with the anchor's top at 300 and an
                    // anchor height of 100 leaves 1520 pixels below the anchor.
                    int canDisplayScreenHeight = displayHeight - anchorPos[1] - anchor.getHeight();
                    // A positive height that fits is kept. Otherwise, including the MATCH_PARENT
                    // set in initView, the height is cut to the space below the anchor and stays
                    // at that value for later shows.
                    if (getHeight() > 0 && getHeight() < canDisplayScreenHeight) {
                        super.showAsDropDown(anchor, xoff, yoff, gravity);
                    } else {
                        setHeight(canDisplayScreenHeight);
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
     * onShow fires on each call made while the popup is hidden, before showing is attempted.
     * onDirectorySelected fires once per folder tap, before the popup is dismissed.
     */
    public interface AlbumDialogListener {
        void onShow();

        void onDirectorySelected(MediaDirectory data);
    }
}
