/*
 * Lists colleagues grouped under index keys, lets the user filter them, and assigns the pending
 * items whose ids arrived in the intent to the colleague the adapter reports through onTransfer.
 * onCreate calls init, which wires the refresh, adapter, keyboard and search listeners, then
 * reloadPartners fetches data through WorkbenchRequest.loadPartnerData. refreshPartnerList copies
 * the result into displayList, and buildLetterIndex draws a side letter bar whose child positions
 * match group positions. Typed text filters allList locally into displayList, so allList must hold
 * the last load made without a keyword. onTransfer submits every pending id with the chosen
 * colleague's id, posts ActionDealWaitEvent and closes the screen on success.
 */
package com.mibetra.crm.activity.office.waitdeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.PartnerAdapter;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean.ListBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean.ListBean.DataBean;
import com.mibetra.crm.event.office.client.ActionDealWaitEvent;
import com.mibetra.crm.widget.ClearableEditText;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.expandableListview.PinnedHeaderExpandableListView;

import office.workbench.WorkbenchRequest;

import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AssignMemberActivity extends BaseActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener, PartnerAdapter.TransferListener, EmptyLayout.OnClickReTryListener {

    @BindView(R.id.slrl)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.partner_normal_layout)
    LinearLayout partner_normal_layout;

    @BindView(R.id.partner_cancel)
    TextView partner_cancel;

    @BindView(R.id.partner_search)
    LinearLayout partner_search;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.toolbar_edit)
    ClearableEditText toolbar_edit;

    @BindView(R.id.toolbar_cancel)
    TextView toolbar_cancel;

    @BindView(R.id.partner_expand)
    PinnedHeaderExpandableListView partner_expand;

    @BindView(R.id.partner_letters)
    LinearLayout partner_letters;

    @BindView(R.id.partner_shadow_bg)
    View partner_shadow_bg;

    @BindView(R.id.empty)
    EmptyLayout empty;

    /** 搜索模式切换 */
    private boolean searchMode = false;

    /**
     * Built once in init over displayList; displayList is only cleared and refilled, never
     * reassigned, so the same list instance given to the adapter stays in use.
     */
    private PartnerAdapter adapter = null;
    /**
     * Its listener shows partner_shadow_bg while the soft keyboard is up, and hides it when the
     * keyboard goes away.
     */
    private KeyboardUtils keyboardHelper = null;

    /** 选中的组 */
    private int selectedGroup = -1;

    /** 点击后取消上滑联动 */
    private boolean suppressHeaderUpdate = false;

    /** 待处理 ID 列表 */
    private ArrayList<String> dealWithIds;

    /** 显示的列表 */
    private List<ListBean> displayList = new ArrayList<>();

    /** 正常的列表，用来搜索恢复过滤 */
    private List<ListBean> allList = new ArrayList<>();

    /**
     * Raw text from the search box, untrimmed; refreshPartnerList highlights with this field
     * rather than with the trimmed keyword it was called with.
     */
    private String keyword;

    /**
     * Puts the ids under "deal_with_id_list", the same key init reads back. With a null or empty
     * list, init finishes the screen.
     */
    public static void start(Context context, ArrayList<String> ids) {
        Intent intent = new Intent(context, AssignMemberActivity.class);
        intent.putStringArrayListExtra("deal_with_id_list", ids);
        context.startActivity(intent);
    }

    @Override
    public View getHeaderView() {
        // Builds the pinned group header at 28 dp tall. updateHeader then fills in the key text of
        // whichever group is at the top.
        View headerView = getLayoutInflater().inflate(R.layout.header_partner, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 28f)));
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updateHeader(View headerView, int groupPosition) {
        // A negative position is ignored before it is used as an index into displayList.
        if (groupPosition < 0) {
            return;
        }
        TextView header_name = headerView.findViewById(R.id.partner_header);
        header_name.setText(displayList.get(groupPosition).getKey());

        // A tap on the letter bar sets suppressHeaderUpdate and highlights the tapped letter
        // itself. The next header update only clears the flag, so a scroll step can't replace that
        // highlight; e.g. a tap on index 3 keeps 3 lit even if the header first reports another
        // group.
        if (!suppressHeaderUpdate) {
            if (selectedGroup != groupPosition) {
                selectedGroup = groupPosition;
                highlightLetter(selectedGroup);
            }
        } else {
            suppressHeaderUpdate = false;
        }
    }

    @Override
    public void onTransfer(DataBean dataBean) {
        // Every pending id goes into one JSON array, so all items are assigned in a single request
        // with the chosen member's id.
        JSONArray dataJson = new JSONArray();
        for (String id : dealWithIds) {
            dataJson.put(id);
        }

        WorkbenchRequest.submitJsonArray(this, dataJson, dataBean.getId(), new WorkbenchRequest.SubmitListener() {

            @Override
            public void onError(Throwable error) {
                // The activity stays open on failure, so the user can pick again.
                handleError(error);
            }

            @Override
            public void onSuccess(Object json) {
                // The event lets other screens holding the pending list refresh before this one
                // closes.
                EventBus.getDefault().post(new ActionDealWaitEvent());
                ToastUtilsKt.showToast("指派成功");
                finish();
            }
        });
    }

    @Override
    public void onClickReTry(View v) {
        // Reloads with the current search text and the flag set to true, as on first load.
        reloadPartners(true);
    }

    @OnClick({R.id.partner_cancel, R.id.partner_search, R.id.toolbar_cancel, R.id.partner_shadow_bg})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.partner_cancel:
                finish();
                break;

            case R.id.partner_search: {
                // Search mode swaps the normal bar for the editable toolbar and opens the
                // keyboard; leaving it restores the full list.
                setSearchMode(true);
                break;
            }

            case R.id.toolbar_cancel: {
                setSearchMode(false);
                break;
            }

            case R.id.partner_shadow_bg: {
                // partner_shadow_bg is only visible while the keyboard is shown, so tapping it
                // dismisses the keyboard.
                KeyboardUtils.hideKeyboard(this);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_partner_office);
        ButterKnife.bind(this);

        init();
        reloadPartners(true);
    }

    @Override
    public void init() {
        super.init();

        dealWithIds = getIntent().getStringArrayListExtra("deal_with_id_list");
        // finish() does not return from init, so the setup below still runs on a screen that is
        // closing.
        if (EmptyUtils.isListEmpty(dealWithIds)) {
            finish();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The reload runs 100 ms later, for the typed keyword or, with none, the whole
                // list. The spinner is stopped either way.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        reloadPartners(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 100);
            }
        });

        // false and this are passed straight to the adapter; this is both its context and the
        // TransferListener that receives the chosen member.
        adapter = new PartnerAdapter(this, displayList, false, this);

        partner_expand.setOnHeaderUpdateListener(this);
        partner_expand.setAdapter(adapter);

        keyboardHelper = KeyboardUtils.with(this);
        keyboardHelper.setKeyboardListener(new KeyboardUtils.KeyboardListener() {

            @Override
            public void onKeyboardShown() {
                partner_shadow_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                partner_shadow_bg.setVisibility(View.GONE);
            }
        });

        toolbar_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters locally from allList without a network request. An
                // empty box restores the full list and rebuilds the letter bar.
                keyword = s.toString();

                if(StringUtils.isEmpty(keyword)){
                    adapter.setHighlightText(keyword);

                    displayList.clear();
                    displayList.addAll(allList);

                    adapter.notifyDataSetChanged();
                    // Unlike refreshPartnerList, this branch neither hides the list nor clears the
                    // letter bar when allList is empty.
                    if (!EmptyUtils.isListEmpty(displayList)) {
                        partner_expand.setVisibility(View.VISIBLE);
                        empty.hideContent();

                        buildLetterIndex(displayList);
                    } else {
                        empty.showMessage("这里还没有同事");
                    }

                }else{
                    filterPartners(keyword);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        toolbar_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering already ran as text changed, so the search key only hides the
                // keyboard, or asks for a keyword when the trimmed text is empty. Returning true
                // consumes the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索行为
                    String key = toolbar_edit.getText().toString().trim();

                    if (!TextUtils.isEmpty(key)) {
                        KeyboardUtils.hideKeyboard(AssignMemberActivity.this);
                    } else {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });

        partner_expand.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // do nothing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 嵌套滚动，下拉刷新冲突
                View firstChildView = view.getChildAt(firstVisibleItem);

                // Pull-to-refresh is enabled only while the list sits at its very top, so a
                // downward swipe lower in the list scrolls instead of refreshing. Only position 0
                // is tested, where the child index and the adapter position are the same.
                if (firstVisibleItem == 0 && (firstChildView == null || firstChildView.getTop() == 0)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Starts in the empty state until the first load shows content or an error.
        empty.showMessage("这里还没有同事");
        empty.setOnClickReTryListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a keyboard that may still be open from search mode.
        KeyboardUtils.hideKeyboard(this);
    }

    /** 搜索模式切换 */
    public void setSearchMode(boolean isEnable) {
        searchMode = isEnable;

        if (searchMode) {
            partner_normal_layout.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar_edit.setFocusable(true);
            toolbar_edit.setFocusableInTouchMode(true);
            toolbar_edit.requestFocus();
            KeyboardUtils.showKeyboard(this, toolbar_edit);
        } else {
            // 退出搜索后清空搜索输入框
            partner_expand.setVisibility(View.VISIBLE);
            // Rebuilds the full list before the box is cleared; clearing non-empty text then runs
            // the watcher's empty branch, which also rebuilds the letter index.
            displayList.clear();
            displayList.addAll(allList);
            adapter.notifyDataSetChanged();
            KeyboardUtils.hideKeyboard(this);
            partner_normal_layout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            toolbar_edit.setText("");
        }
    }

    /** 更新列表 */
    private void refreshPartnerList(PartnerDataBean bean, String keyword) {

        // allList is replaced only by a load made without a keyword, so a server-filtered result
        // never becomes the base that local filtering and leaving search restore.
        if (TextUtils.isEmpty(keyword)) {
            allList = bean.getList();
        }
        displayList.clear();
        displayList.addAll(bean.getList());

        adapter.setHighlightText(this.keyword);
        adapter.notifyDataSetChanged();
        if (!EmptyUtils.isListEmpty(displayList)) {
            partner_expand.setVisibility(View.VISIBLE);
            empty.hideContent();
            buildLetterIndex(displayList);
        } else {
            // With no groups, the list and letter bar are cleared and selectedGroup goes back to
            // -1, so no stale letter stays highlighted.
            empty.showMessage("这里还没有同事");
            partner_expand.setVisibility(View.GONE);
            partner_letters.removeAllViews();
            selectedGroup = -1;
        }
    }

    private void reloadPartners(boolean showLoading) {
        // Trimmed text is sent, so a box holding only spaces loads the full list and also
        // refreshes allList.
        String keyword = toolbar_edit.getText().toString().trim();
        requestPartners(keyword, showLoading);
    }

    /** 请求合作伙伴信息 */
    public void requestPartners(String keyword, boolean requestByKeyword) {

        // The boolean is passed on unchanged: reloadPartners gives true on create and retry and
        // false on swipe refresh. The keyword captured here decides, in refreshPartnerList,
        // whether allList is replaced.
        WorkbenchRequest.loadPartnerData(this, keyword, requestByKeyword, new WorkbenchRequest.PartnerDataListener(){

            @Override
            public void onError(final Throwable error) {
                // The empty layout shows the error, and its retry click comes back through
                // onClickReTry.
                empty.showError(AssignMemberActivity.this, error);
                handleError(error);
            }

            @Override
            public void onPartnerLoaded(PartnerDataBean bean) {
                refreshPartnerList(bean, keyword);
            }
        });
    }

    /** 构建首字母索引 */
    public void buildLetterIndex(List<ListBean> partnerList) {

        // The bar is rebuilt from scratch each time, and selectedGroup is reset so the next header
        // update highlights afresh.
        partner_letters.removeAllViews();
        selectedGroup = -1;

        for (int i = 0; i < partnerList.size(); i++) {

            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_partner_letter, null);
            textView.setText(partnerList.get(i).getKey());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(this, 20f), DisplayUtils.dpToPx(this, 20f));
            lp.setMargins(0, DisplayUtils.dpToPx(this, 10f), 0, 0);
            textView.setLayoutParams(lp);

            partner_letters.addView(textView);

            // The tag holds the group index, which is also this view's child index in
            // partner_letters. For keys A, B, C the views are tagged 0, 1, 2, and tapping B jumps
            // to group 1.
            textView.setTag(i);

            textView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    selectedGroup = (int)v.getTag();
                    suppressHeaderUpdate = true;
                    partner_expand.setSelectedGroup(selectedGroup);
                    highlightLetter(selectedGroup);
                }
            });
        }

        // Jumps back to the first group. Every group the adapter reports is then expanded, so
        // filtered children show without extra taps.
        partner_expand.setSelectedGroup(0);

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            partner_expand.expandGroup(i);
        }
    }

    private void filterPartners(String key) {
        displayList.clear();
        for(int i=0;i<allList.size();i++){
            ListBean bean = allList.get(i);
            // A keyword equal to a group key, ignoring case, keeps that whole group. Otherwise
            // only children whose user_name contains the keyword, case-sensitively, are kept. E.g.
            // with "a", group "A" stays whole, while group "W" keeps only names containing a
            // lowercase "a".
            if(bean.getKey().equalsIgnoreCase(key)){
                displayList.add(allList.get(i));
            }else{
                List<DataBean> children = bean.getData();
                List<DataBean> cacheList = new ArrayList<>();
                for(int j=0;j<children.size();j++){
                    if(children.get(j).getUser_name().contains(key)){
                        cacheList.add(children.get(j));
                    }
                }
                if(cacheList.size()>0){
                    // Matches go into a new ListBean carrying the same key, so the groups in
                    // allList are never trimmed by a search.
                    ListBean lb = new ListBean();
                    lb.setKey(bean.getKey());
                    lb.setData(cacheList);
                    displayList.add(lb);
                }
            }
        }

        adapter.setHighlightText(key);
        adapter.notifyDataSetChanged();

        if(!EmptyUtils.isListEmpty(displayList)){
            partner_expand.setVisibility(View.VISIBLE);
            empty.hideContent();
            buildLetterIndex(displayList);
        }else{
            // No match hides the list and the letter bar, and resets the selection to -1.
            empty.showMessageWithDetail("什么也没搜到","换个关键字试试吧～");
            partner_expand.setVisibility(View.GONE);
            partner_letters.removeAllViews();
            selectedGroup = -1;
        }
    }

    /** 选中字母高亮 */
    public void highlightLetter(int index) {

        // An index of -1 or past the last child matches no child, so every letter is drawn plain.
        // The cast holds because buildLetterIndex adds only TextViews to this bar.
        for (int i = 0; i < partner_letters.getChildCount(); i++) {

            TextView textView = (TextView) partner_letters.getChildAt(i);

            if (index == i) {
                textView.setBackground(getResources().getDrawable(R.drawable.btn_copy_orange_bg));
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setBackground(null);
                textView.setTextColor(getResources().getColor(R.color.black_80));
            }
        }
    }
}
