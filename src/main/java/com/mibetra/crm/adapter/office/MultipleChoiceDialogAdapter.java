/*
 * Shows a list of form options in a dialog, one row per option, with a check mark and a blue title
 * on options whose selected flag is set. The selected state lives on the option objects in the
 * list passed to the constructor, so the caller can read the outcome from that same list after
 * clicks. Depending on selectMode, a click on a row either makes it the only selection and posts
 * message 1 to the handler, or toggles it. Either way the whole list is redrawn after each click.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.client.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialogAdapter extends RecyclerView.Adapter<MultipleChoiceDialogAdapter.ListDialogViewHolder> {

    public Context context;
    /**
     * The constructor replaces this with the caller's list, so clicks change the selected flags on
     * the caller's own option objects.
     */
    public List<ConfigBean.FormListBean.OptionsBean> options = new ArrayList<>();
    /**
     * Only used in single-choice mode; multiple-choice clicks never send anything through it.
     */
    public Handler handler = null;
    // "2" means single choice, anything else allows multiple choices
    public String selectMode;

    public MultipleChoiceDialogAdapter(Context context, List<ConfigBean.FormListBean.OptionsBean> options, String selectMode, Handler handler) {
        this.context = context;
        this.options = options;
        this.selectMode = selectMode;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multiple_choice_dialog, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        holder.item_multiple_choice_name.setText(options.get(position).getTitle());

        // Hides the divider under the last row only; with 3 options, position 2 has no line and
        // positions 0 and 1 show it.
        if (position == options.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        } else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }

        // Selection drives both the check icon and the text colour, so the two always agree for a
        // row, including rows that are reused.
        if (options.get(position).isSelected()) {
            holder.item_multiple_choice_check.setVisibility(View.VISIBLE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.color_blue_1467ff));
        } else {
            holder.item_multiple_choice_check.setVisibility(View.GONE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.color_gray_656565));
        }

        holder.item_multiple_choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In single-choice mode every selected option is cleared first. This leaves at
                // most one selected after the click, even if the list started with several.
                if (selectMode.equals("2")) {
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isSelected()) {
                            options.get(i).setSelected(false);
                        }
                    }

                    // Clicking the row that is already selected keeps it selected, so clicks alone
                    // can never leave single-choice mode with nothing selected.
                    options.get(position).setSelected(true);

                    notifyDataSetChanged();
                    // Message 1 carries no payload, so the receiver has to read the chosen option
                    // back from the shared list.
                    handler.sendEmptyMessage(1);

                } else {
                    // Multiple-choice mode flips only the clicked row and sends no message; a row
                    // can be selected and deselected freely.
                    options.get(position).setSelected(!options.get(position).isSelected());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holder for one row; its four fields are filled when ButterKnife.bind runs in the
     * constructor.
     */
    public class ListDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_multiple_choice_layout)
        public LinearLayout item_multiple_choice_layout;
        @BindView(R.id.item_multiple_choice_name)
        public TextView item_multiple_choice_name;
        @BindView(R.id.item_multiple_choice_check)
        public ImageView item_multiple_choice_check;
        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
