/*
 * Runs a multiple-choice list of TelephoneCityBean in a RecyclerView, where the entry whose
 * city_no is "0" acts as an all option. A click flips the tapped bean's selected flag and then
 * calls updateSelection, which reconciles the all entry with the rest and redraws the list.
 * Selection is stored on the beans in the list reference handed to the constructor, so the caller
 * reads the choices straight from its own list.
 */
package com.mibetra.crm.adapter.office.telephone;

import android.content.Context;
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

import com.mibetra.crm.bean.office.telephone.TelephoneCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityChoiceDialogAdapter extends RecyclerView.Adapter<CityChoiceDialogAdapter.ListDialogViewHolder> {

    public Context context;
    public List<TelephoneCityBean> cities = new ArrayList<>();

    public CityChoiceDialogAdapter(Context context,List<TelephoneCityBean> cities){
        this.context = context;
        this.cities = cities;
    }

    /**
     * Expects the bean's selected flag to be flipped already. Its city_no is compared with equals,
     * so it must be non-null.
     */
    public void updateSelection(TelephoneCityBean bean){
        if(!bean.getCity_no().equals("0")){
            int allSelectCount = 0;
            // Counts selected entries from index 1 and stops at the first unselected one. With
            // [all, A, B, C] and A, B and C all selected, the count reaches 3, which equals size -
            // 1, so the all entry is ticked. If B is unselected, the loop stops with a count of 1
            // and the all entry is cleared.
            for(int i=1;i<cities.size();i++){
                if(cities.get(i).isSelected()){
                    allSelectCount++;
                }else{
                    break;
                }
            }
            if(allSelectCount == cities.size() - 1){
                //如果其它选项都选中了，则将全部选中
                for(int i=0;i<cities.size();i++){
                    if(cities.get(i).getCity_no().equals("0")){
                        cities.get(i).setSelected(true);
                        break;
                    }
                }
            }else{
                //不全为选中，则全部置为未选中
                for(int i=0;i<cities.size();i++){
                    if(cities.get(i).getCity_no().equals("0")){
                        cities.get(i).setSelected(false);
                        break;
                    }
                }
            }
        }
        // Ticking the all entry selects every entry including itself, and unticking it clears
        // every entry.
        if(bean.getCity_no().equals("0")){
            //选择全部时，直接判断点不点击全部并设置所有item的选择状态
            if(bean.isSelected()){
                for(int i=0;i<cities.size();i++){
                    cities.get(i).setSelected(true);
                }
            }else{
                for(int i=0;i<cities.size();i++){
                    cities.get(i).setSelected(false);
                }
            }
        }
        // The whole list is refreshed because one click can change the check mark of every row.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(2131427474, parent, false);
        return new ListDialogViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, final int position) {
        holder.item_multiple_choice_name.setText(cities.get(position).getCity_name());
        // The divider is hidden only under the last row.
        if(position == cities.size() - 1){
            holder.item_list_dialog_line.setVisibility(View.GONE);
        }else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }
        if(cities.get(position).isSelected()){
            holder.item_multiple_choice_check.setVisibility(View.VISIBLE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(2131034239));
        }else {
            holder.item_multiple_choice_check.setVisibility(View.GONE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(2131034241));
        }
        // The bean travels on the row's tag, so the click handler acts on the item bound to the
        // view at click time rather than on a captured position.
        holder.item_multiple_choice_layout.setTag(cities.get(position));
        holder.item_multiple_choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TelephoneCityBean multipleChoiceBean = (TelephoneCityBean)view.getTag();
                multipleChoiceBean.setSelected(!multipleChoiceBean.isSelected());
                updateSelection(multipleChoiceBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder{

        @BindView(2131231272)
        public LinearLayout item_multiple_choice_layout;
        @BindView(2131231273)
        public TextView item_multiple_choice_name;
        @BindView(2131231271)
        public ImageView item_multiple_choice_check;

        @BindView(2131231262)
        public View item_list_dialog_line;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
