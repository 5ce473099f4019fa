/*
 * Shows each FilterBean of a filter dialog as a row with a label, a four-column grid of options,
 * optional start and end inputs, a rule hint and a description icon. onBindViewHolder gives each
 * row a FilterSelectItemAdapter. Its selection callback toggles the row's input area, updates the
 * bean's flags and forwards the choice to FilterActionListener. Date rows open pickers through
 * onDateClick and keep their values in the beans through the id-keyed getters and setters. The
 * call-duration row of filterType 2 instead exposes its inputs for typed seconds, which
 * readCustomTimeRange checks against the minSeconds and maxSeconds found while binding.
 */
package com.mibetra.crm.adapter.office;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.client.ClientFilterDefineActivity;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;

import app.scale.px.LeadingIntParser;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.util.date.DatePattern;
import app.util.date.DateUtils;
import app.bootstrap.EmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for handling dialog filters in a RecyclerView.
 */
public class FiltersDialogAdapter extends RecyclerView.Adapter<FiltersDialogAdapter.FilterDialogViewHolder> {
    /**
     * Row data, read by position for binding. The id-keyed methods below scan it front to back,
     * matching on FilterBean.id.
     */
    public List<FilterBean> filters;
    /**
     * Inputs of the duration row, captured when that row is bound. Until then both are null and
     * readCustomTimeRange returns null.
     */
    public EditText endTimeInput;
    public EditText startTimeInput;
    public FilterActionListener listener;
    /**
     * Option adapter of the row bound most recently; each bind replaces it.
     */
    public FilterSelectItemAdapter selectItemAdapter;
    /**
     * Chooses row-specific behaviour. 1 adds a hint under the 创建时间 row. 2 adds a hint under the
     * 通话开始时间 row and turns the 通话时长 row into the duration row.
     */
    public int filterType = -1;
    /**
     * Allowed custom duration in seconds, taken during binding from the first duration option that
     * carries a between range. Both stay 0 until then, so any end above 0 is rejected.
     */
    public int maxSeconds = 0;
    public int minSeconds = 0;

    public FiltersDialogAdapter(List<FilterBean> filters, int filterType, FilterActionListener listener) {
        this.filters = filters;
        this.filterType = filterType;
        this.listener = listener;
    }

    /**
     * Callbacks into the host. position is the row index, adapterPosition is the option's index
     * inside that row's grid, and the flag tells multi-select or custom date.
     */
    public interface FilterActionListener {
        void onDateClick(int position, boolean isStartDate, TextView targetView);
        void onVisitItemSelected(FilterVisitItem1Bean item, int position, int adapterPosition, boolean isMultiSelect);
        void onDateItemSelected(FilterVisitItem2Bean item, int position, int adapterPosition, boolean isCustom);
    }

    /**
     * Views of one row, filled by ButterKnife.bind from the row view using the ids in the
     * annotations.
     */
    public class FilterDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_filter_dialog_recycle)
        public RecyclerView item_filter_dialog_recycle;
        @BindView(R.id.item_filter_dialog_type)
        public TextView item_filter_dialog_type;
        @BindView(R.id.time_select)
        public View time_select;
        @BindView(R.id.et_start_time)
        public EditText start_time;
        @BindView(R.id.et_end_time)
        public EditText end_time;
        @BindView(R.id.img_define)
        public ImageView img_define;
        @BindView(R.id.tvFilterRule)
        public TextView tvFilterRule;

        public FilterDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads the custom duration range from the inputs; shows a hint and returns null when it is missing or out of range.
     */
    public FilterTimeBean readCustomTimeRange() {
        // No duration row has been bound yet, so there is nothing to read.
        if (this.startTimeInput == null || this.endTimeInput == null) {
            return null;
        }
        String startText = this.startTimeInput.getText().toString();
        String endText = this.endTimeInput.getText().toString();
        // An empty start is reported before an empty end, so each call shows at most one hint.
        if (startText.isEmpty()) {
            ToastUtilsKt.showToast("请输入开始区间");
            return null;
        } else if (endText.isEmpty()) {
            ToastUtilsKt.showToast("请输入结束区间");
            return null;
        } else {
            int start = LeadingIntParser.INSTANCE.parseLeadingInt(startText);
            int end = LeadingIntParser.INSTANCE.parseLeadingInt(endText);
            // Example with min 10 and max 600: inputs 30 and 120 return FilterTimeBean(30, 120).
            // Inputs 120 and 30 pass the bounds but fail start <= end, so only a hint is shown.
            if (start >= this.minSeconds && end <= this.maxSeconds) {
                if (start <= end) {
                    return new FilterTimeBean(start, end);
                }
                ToastUtilsKt.showToast("开始区间不能大于结束区间！请重新输入区间！");
                return null;
            } else if (start < this.minSeconds) {
                this.startTimeInput.setText(String.valueOf(this.minSeconds));
                if (end > this.maxSeconds) {
                    this.endTimeInput.setText(String.valueOf(this.maxSeconds));
                }
                ToastUtilsKt.showToast("自定义只可输入" + this.minSeconds + "s至" + this.maxSeconds + "s区间");
                return null;
            } else {
                if (end > this.maxSeconds) {
                    this.endTimeInput.setText(String.valueOf(this.maxSeconds));
                }
                ToastUtilsKt.showToast("自定义只可输入" + this.minSeconds + "s至" + this.maxSeconds + "s区间");
                return null;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    /**
     * This getter and the three after it return the field of the first bean whose id equals the
     * given id. They return 0 when no bean matches, and binding treats 0 as unset.
     */
    public long getEndDateById(String id) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                return this.filters.get(i).getEndDate();
            }
        }
        return 0;
    }

    public long getShowEndDateById(String id) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                return this.filters.get(i).getShowEndDate();
            }
        }
        return 0;
    }

    public long getShowStartDateById(String id) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                return this.filters.get(i).getShowStartDate();
            }
        }
        return 0;
    }

    public long getStartDateById(String id) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                return this.filters.get(i).getStartDate();
            }
        }
        return 0;
    }

    /**
     * True only in filterType 2 for the row labelled 通话时长. That row takes typed seconds instead of
     * picked dates.
     */
    public final boolean isDurationFilter(String label) {
        return this.filterType == 2 && TextUtils.equals(label, "通话时长");
    }

    @Override
    public void onBindViewHolder(@NonNull FilterDialogViewHolder filterDialogViewHolder, int position) {
        // Holders are reused across rows, so both inputs are made non-focusable on every bind.
        // Date rows keep them that way and react to clicks instead; the duration branch below
        // re-enables touch focus.
        filterDialogViewHolder.start_time.setFocusable(false);
        filterDialogViewHolder.end_time.setFocusable(false);
        FilterBean filterBean = this.filters.get(position);
        String key = filterBean.key;
        boolean multi = filterBean.multi;
        boolean isShowDate = filterBean.isShowDate;
        filterDialogViewHolder.item_filter_dialog_type.setText(key);
        // Picks the rule hint by filterType and label. Only these three labels can show it; every
        // other row hides it.
        if (this.filterType == 1 && TextUtils.equals(key, "创建时间")) {
            filterDialogViewHolder.tvFilterRule.setVisibility(View.VISIBLE);
            filterDialogViewHolder.tvFilterRule.setText("* 仅支持查看连续3个月的跟进记录");
        } else if (this.filterType == 2 && TextUtils.equals(key, "通话开始时间")) {
            filterDialogViewHolder.tvFilterRule.setVisibility(View.VISIBLE);
            filterDialogViewHolder.tvFilterRule.setText("* 仅支持查看连续3个月的通话录音");
        } else if (isDurationFilter(key)) {
            filterDialogViewHolder.tvFilterRule.setVisibility(View.GONE);
            // Scans the options for the first FilterVisitItem1Bean with a non-null between range
            // and shows its bounds in the hint. If none has one, the hint stays hidden and
            // minSeconds and maxSeconds keep their earlier values.
            Iterator<FilterVisitItemBean> it = filterBean.list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FilterVisitItemBean next = it.next();
                if (next instanceof FilterVisitItem1Bean) {
                    FilterTimeBean between = ((FilterVisitItem1Bean) next).getBetween();
                    if (between != null) {
                        filterDialogViewHolder.tvFilterRule.setVisibility(View.VISIBLE);
                        this.minSeconds = between.getStart();
                        this.maxSeconds = between.getEnd();
                        filterDialogViewHolder.tvFilterRule.setText("* 自定义只可输入" + this.minSeconds + "s至" + this.maxSeconds + "s区间");
                        break;
                    } else {
                        continue;
                    }
                }
            }
        } else {
            filterDialogViewHolder.tvFilterRule.setVisibility(View.GONE);
        }
        List<FilterVisitItemBean> list = filterBean.list;
        // Option callback. It captures this row's bean, holder, label and position as they were at
        // bind time.
        FilterSelectItemAdapter.ItemSelectListener itemSelectListener = new FilterSelectItemAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterVisitItemBean item, int index) {
                // Date options: deselecting hides the inputs. Selecting a preset hides them too.
                // Any other selection is treated as custom, shows the inputs and fills them from
                // the saved dates.
                if (item instanceof FilterVisitItem2Bean) {
                    FilterVisitItem2Bean filterVisitItem2Bean = (FilterVisitItem2Bean) item;
                    if (!item.isSelect()) {
                        filterBean.isShowDate = false;
                        filterDialogViewHolder.time_select.setVisibility(View.GONE);
                    } else {
                        // An option that is not already custom counts as a preset only when its
                        // data has a nonzero created_at_beg or created_at_end. An option with both
                        // at 0 becomes the custom one.
                        if (!filterVisitItem2Bean.isCustom() && (filterVisitItem2Bean.data.created_at_beg != 0 || filterVisitItem2Bean.data.created_at_end != 0)) {
                            filterVisitItem2Bean.setCustom(false);
                            filterBean.isShowDate = false;
                            filterDialogViewHolder.time_select.setVisibility(View.GONE);
                        } else {
                            filterVisitItem2Bean.setCustom(true);
                            filterBean.isShowDate = true;
                            filterDialogViewHolder.time_select.setVisibility(View.VISIBLE);
                            // The display date wins over the confirmed date, and both are
                            // formatted as year-month-day. When both are 0, the field is emptied.
                            if (getShowStartDateById(filterBean.id) > 0) {
                                filterDialogViewHolder.start_time.setText(DateUtils.formatMillis(getShowStartDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
                            } else if (getStartDateById(filterBean.id) > 0) {
                                filterDialogViewHolder.start_time.setText(DateUtils.formatMillis(getStartDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
                            } else {
                                filterDialogViewHolder.start_time.setText("");
                            }
                            if (getShowEndDateById(filterBean.id) > 0) {
                                filterDialogViewHolder.end_time.setText(DateUtils.formatMillis(getShowEndDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
                            } else if (getEndDateById(filterBean.id) > 0) {
                                filterDialogViewHolder.end_time.setText(DateUtils.formatMillis(getEndDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
                            } else {
                                filterDialogViewHolder.end_time.setText("");
                            }
                        }
                    }
                    // The option is tagged with its row index and bean id before the host is
                    // notified. isCustom reports which branch above was taken.
                    filterVisitItem2Bean.setPatherPosition(position);
                    filterVisitItem2Bean.setSingleId(filterBean.id);
                    FiltersDialogAdapter.this.listener.onDateItemSelected(filterVisitItem2Bean, position, index, filterVisitItem2Bean.isCustom());
                } else if (item instanceof FilterVisitItem1Bean) {
                    // In the duration row, only the option flagged isCustomerBean controls the
                    // inputs, and they follow its selected state. Selecting any other option hides
                    // them and clears isShowTime.
                    if (isDurationFilter(key)) {
                        if (((FilterVisitItem1Bean) item).isCustomerBean()) {
                            ViewKt.setVisible(filterDialogViewHolder.time_select, item.isSelect());
                            filterBean.isShowTime = item.isSelect();
                            filterDialogViewHolder.start_time.setFocusableInTouchMode(true);
                            filterDialogViewHolder.end_time.setFocusableInTouchMode(true);
                        } else {
                            ViewKt.setVisible(filterDialogViewHolder.time_select, false);
                            filterBean.isShowTime = false;
                        }
                    }
                    // Sent for every FilterVisitItem1Bean, together with the row's multi flag.
                    FiltersDialogAdapter.this.listener.onVisitItemSelected((FilterVisitItem1Bean) item, position, index, multi);
                }
            }
        };
        this.selectItemAdapter = new FilterSelectItemAdapter(multi, list, itemSelectListener);
        // Initial state of the input area on bind. The duration row follows isShowTime. A date row
        // with isShowDate shows its saved dates. Any other row has its inputs emptied and hidden,
        // so a reused holder shows nothing left over from another row.
        if (isDurationFilter(key)) {
            ViewKt.setVisible(filterDialogViewHolder.time_select, filterBean.isShowTime);
            filterDialogViewHolder.start_time.setFocusableInTouchMode(true);
            filterDialogViewHolder.end_time.setFocusableInTouchMode(true);
        } else if (isShowDate) {
            filterDialogViewHolder.time_select.setVisibility(View.VISIBLE);
            // A confirmed start is copied into the display value when no display value exists yet.
            // For example, a confirmed start with a display start of 0 leaves both equal before
            // formatting. The end is handled the same way below.
            if (getStartDateById(filterBean.id) > 0 && getShowStartDateById(filterBean.id) == 0) {
                setShowStartDateById(filterBean.id, getStartDateById(filterBean.id));
            }
            if (getShowStartDateById(filterBean.id) > 0) {
                filterDialogViewHolder.start_time.setText(DateUtils.formatMillis(getShowStartDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
            } else {
                filterDialogViewHolder.start_time.setText("");
            }
            if (getEndDateById(filterBean.id) > 0 && getShowEndDateById(filterBean.id) == 0) {
                setShowEndDateById(filterBean.id, getEndDateById(filterBean.id));
            }
            if (getShowEndDateById(filterBean.id) > 0) {
                filterDialogViewHolder.end_time.setText(DateUtils.formatMillis(getShowEndDateById(filterBean.id), DatePattern.YYYY_MM_DD.getPattern()));
            } else {
                filterDialogViewHolder.end_time.setText("");
            }
        } else {
            filterDialogViewHolder.start_time.setText("");
            filterDialogViewHolder.end_time.setText("");
            filterDialogViewHolder.time_select.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = filterDialogViewHolder.item_filter_dialog_recycle;
        // Options are laid out four per line.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        filterDialogViewHolder.item_filter_dialog_recycle.setAdapter(this.selectItemAdapter);
        // Only the duration row hands its inputs to readCustomTimeRange, and it drops the click
        // listeners so the fields can be typed into. Other rows send taps to onDateClick with true
        // for the start field and false for the end field.
        if (isDurationFilter(key)) {
            this.startTimeInput = filterDialogViewHolder.start_time;
            this.endTimeInput = filterDialogViewHolder.end_time;
            filterDialogViewHolder.start_time.setOnClickListener(null);
            filterDialogViewHolder.end_time.setOnClickListener(null);
        } else {
            filterDialogViewHolder.start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FiltersDialogAdapter.this.listener.onDateClick(position, true, (TextView) view);
                }
            });
            filterDialogViewHolder.end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FiltersDialogAdapter.this.listener.onDateClick(position, false, (TextView) view);
                }
            });
        }
        // The description icon is shown only when the bean asks for it, but its click listener is
        // attached in both cases.
        if (filterBean.is_show_desc) {
            filterDialogViewHolder.img_define.setVisibility(View.VISIBLE);
        } else {
            filterDialogViewHolder.img_define.setVisibility(View.GONE);
        }
        // Opens ClientFilterDefineActivity, using an empty list for a missing desc and an empty
        // string for a missing str_desc.
        filterDialogViewHolder.img_define.setOnClickListener(view -> ClientFilterDefineActivity.start(view.getContext(),
                EmptyUtils.isListEmpty(filterBean.desc)?new ArrayList<>():filterBean.desc,
                filterBean.desc_type,
                StringUtils.isEmpty(filterBean.str_desc)?"":filterBean.str_desc));
    }

    @Override
    @NonNull
    public FilterDialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        return new FilterDialogViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131427461, viewGroup, false));
    }

    /**
     * Resets the confirmed start and end of every bean to 0, the value the getters treat as unset.
     * clearShowDates does the same for the display values.
     */
    public void clearDates() {
        for (int i = 0; i < this.filters.size(); i++) {
            this.filters.get(i).setStartDate(0);
            this.filters.get(i).setEndDate(0);
        }
    }

    public void clearShowDates() {
        for (int i = 0; i < this.filters.size(); i++) {
            this.filters.get(i).setShowStartDate(0);
            this.filters.get(i).setShowEndDate(0);
        }
    }

    /**
     * Unlike the getters, this setter and the three below update every bean whose id matches, not
     * just the first one.
     */
    public void setEndDateById(String id, long millis) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                this.filters.get(i).setEndDate(millis);
            }
        }
    }

    public void setShowEndDateById(String id, long millis) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                this.filters.get(i).setShowEndDate(millis);
            }
        }
    }

    public void setShowStartDateById(String id, long millis) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                this.filters.get(i).setShowStartDate(millis);
            }
        }
    }

    public void setStartDateById(String id, long millis) {
        for (int i = 0; i < this.filters.size(); i++) {
            if (this.filters.get(i).id.equals(id)) {
                this.filters.get(i).setStartDate(millis);
            }
        }
    }

}
