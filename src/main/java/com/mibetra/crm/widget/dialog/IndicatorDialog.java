/*
 * Shows a list of TypeBean options at the bottom of the screen and reports the one the user taps.
 * The constructor wires a FilterListAdapter to the handler. A message with what 1 carries the
 * chosen position in arg1; handling it marks that row, calls the listener, logs the choice and
 * closes the dialog. selectById and selectIndex let callers preset the marked row.
 */
package com.mibetra.crm.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.FilterListAdapter;
import com.mibetra.crm.bean.TypeBean;

import app.net.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IndicatorDialog extends BottomDialogDialog {
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Position of the marked row, where -1 means none; it goes to the adapter once at creation,
     * and the select methods push later changes to it.
     */
    public int selectedIndex = -1;
    public String title;

    public Context context;
    public OnItemSelectedListener listener;

    public List<TypeBean> typeList = new ArrayList<>();


    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public IndicatorDialog(Context context, List<TypeBean> typeList, String title, OnItemSelectedListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.typeList = typeList;
        // initViews uses recycleView and tv_title, so both must already be bound when the
        // superclass constructor returns. handler is non-null here because field initializers run
        // before this constructor body.
        initViews();
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);// 设置窗口外点击取消
        // The window is anchored to the bottom with full width and content height; zero decor
        // padding lets MATCH_PARENT reach both screen edges.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        window.getDecorView().setPadding(0, 0, 0, 0);

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public FilterListAdapter adapter = null;
    public Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The row is marked before the listener runs so the listener sees the updated
            // selectedIndex, and dismiss comes last.
            if (msg.what == 1) {
                selectIndex(msg.arg1);
                listener.onItemSelected(msg.arg1);
                int position = msg.arg1;
                // Logging happens only when there is a title and the position lies inside the
                // list; for example, position 3 in a 3-item list is skipped.
                if (title != null && typeList != null && typeList.size() > position) {
                    LogUtil.logClick(title, typeList.get(position).toString());
                }
                dismiss();
            }
        }
    };

    public final void initViews() {

        // The adapter receives the selectedIndex current at construction and the handler that
        // processes message 1.
        adapter = new FilterListAdapter(context, typeList, selectedIndex, handler);

        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(adapter);
        tv_title.setText(title);
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        // Only the adapter's mark is cleared; selectedIndex keeps its old value.
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
        }
    }

    /**
     * 根据id来选中选项
     * @param id 选项id
     */
    public void selectById(String id){
        if (typeList.size() < 1) {
            return;
        }
        // The loop has no break, so with duplicate ids the last match wins, and when nothing
        // matches selectedIndex keeps its previous value. For example, ids [a, b, a] searched for
        // a give index 2.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getId().equals(id)){
                selectedIndex = i;
            }
        }
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
        }
    }

    /**
     * 根据索引来选中选项
     *
     * @param index 下标
     */
    public void selectIndex(int index) {
        // Only the upper bound is checked. For 3 items, index 3 is ignored, while -1 passes and
        // clears the mark.
        if (index > (typeList.size() - 1)) {
            return;
        }
        selectedIndex = index;
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
        }
    }

    @OnClick({R.id.iv_dismiss})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_dismiss) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_indicator;
    }
}
