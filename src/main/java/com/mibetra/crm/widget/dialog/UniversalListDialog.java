/*
 * Shows a full-width list of strings pinned to the bottom of the screen, with a cancel view
 * beneath it, and reports taps through an ItemListener. The constructor stores the strings and the
 * listener. onCreateView inflates the layout and calls setupViews, which puts a TextAdapter over
 * the same list and wires the cancel handler. onStart stretches and positions the window once it
 * exists. Every tap goes through onItemClicked or onCancelClicked, and those call back into the
 * listener.
 */
package com.mibetra.crm.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.widget.recycleview.RecyclerViewSplitDecoration;

import app.bootstrap.DisplayUtils;

import java.util.List;

public class UniversalListDialog extends DialogFragment implements LifecycleObserver {

    /**
     * Both click handlers do nothing while this is null. That is the state after the framework
     * recreates the fragment through the no-argument constructor.
     */
    public ItemListener listener;
    public List<String> items;

    /**
     * TextAdapter reads this on every bind and passes it to getColor, so a change made before the
     * rows are bound recolors them.
     */
    public int textColorRes = 2131034166;

    /**
     * The framework uses this constructor when it recreates the fragment. items and listener then
     * stay null, and setStyle is never called, so the default style applies.
     */
    public UniversalListDialog() {
    }

    public UniversalListDialog(List<String> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131821286);
    }

    /**
     * The transaction is committed with commitAllowingStateLoss, so showing the dialog after the
     * host has saved its state does not throw. The added dialog is then not part of that saved
     * state.
     */
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131427414, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() only has a window once the dialog exists, so this runs in onStart after
        // super.onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = 2131821300;
        window.setAttributes(lp);
    }

    public final void setupViews(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        View cancelView = rootView.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(this::onCancelClicked);

        AbsAdapter adapter = new TextAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewSplitDecoration(getContext(), DisplayUtils.dpToPx(getContext(), .5f)));
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    /**
     * 点击的是取消按钮
     */
    private void onCancelClicked(View view) {
        if (listener != null) {
            // The dialog is dismissed before onCancel runs.
            dismiss();
            listener.onCancel();
        }
    }

    /**
     * 根据位置区别相应的事件处理
     */
    private void onItemClicked(View view, int position) {
        if (listener != null) {
            // Position 0 leaves the dialog open but still reports the tap. Every other position
            // dismisses the dialog first and then reports the tap.
            if (position != 0) {
                dismiss();
            }
            listener.onItemSelected(position);
        }

    }

    public interface ItemListener {
        void onItemSelected(int position);

        void onCancel();
    }

    public class TextAdapter extends AbsAdapter<String> {

        public TextAdapter(Context context, List<String> mItems) {
            super(context, mItems);
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            return 2131427448;
        }

        @Override
        public void bindItem(AbsViewHolder holder, int position, String item) {
            holder.findTextView(R.id.text).setTextColor(getResources().getColor(textColorRes));
            holder.findTextView(R.id.text).setText(getItems().get(position));
        }

    }
}
