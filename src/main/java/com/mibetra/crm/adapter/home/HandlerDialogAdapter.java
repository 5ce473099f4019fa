/*
 * Lists scene conditions as tappable option rows, with the text color chosen by a mode string.
 * Each row shows a condition's name and a line below it, except on the last row. A tap on the row
 * layout goes through ClickThrottle and posts a Message with what 0 and the row index in arg1 to
 * the handler. setConditions and setMode replace the data or the mode and redraw every row.
 */
package com.mibetra.crm.adapter.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.filter.SceneCondition;

import app.util.click.ClickThrottle;
import rx.functions.Action1;

import java.util.List;

public class HandlerDialogAdapter extends RecyclerView.Adapter<HandlerDialogAdapter.HandlerDialogViewHolder>{

    public Context context;
    public List<SceneCondition> conditions;
    public String mode;
    public Handler handler;

    public HandlerDialogAdapter(Context context, List<SceneCondition> conditions, String mode, Handler handler) {
        this.context = context;
        this.conditions = conditions;
        this.mode = mode;
        this.handler = handler;
    }

    @NonNull
    @Override
    public HandlerDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_handler_dialog, parent, false);
        return new HandlerDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HandlerDialogViewHolder holder, int position) {
        holder.handle_options.setText(conditions.get(position).name);
        // mode must not be null because equals is called on it. Any value other than "mode_black"
        // takes the second color.
        if (mode.equals("mode_black")) {
            holder.handle_options.setTextColor(context.getResources().getColor(2131034436));
        }else {
            holder.handle_options.setTextColor(context.getResources().getColor(2131034239));
        }


        // Visibility is reset in both branches because holders are recycled. With 2 conditions,
        // only row 1 hides its line.
        if (position == conditions.size() - 1) {
            holder.handler_line.setVisibility(View.GONE);
        } else {
            holder.handler_line.setVisibility(View.VISIBLE);
        }

        // The whole row layout takes the throttled tap, not only the text. Each bind passes an
        // action that carries the position from that bind.
        ClickThrottle.throttleClicksDefault(holder.item_handler_layout, new Action1<View>() {
            @Override
            public void call(View v) {
                Message message = handler.obtainMessage();
                message.what = 0;
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public class HandlerDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_handler_layout)
        public LinearLayout item_handler_layout;
        @BindView(R.id.handle_options)
        public TextView handle_options;
        @BindView(R.id.handler_line)
        public View handler_line;

        public HandlerDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it appear on
     * the next redraw.
     */
    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
        notifyDataSetChanged();
    }

    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
