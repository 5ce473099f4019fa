/*
 * Shows the user's colleagues grouped under letter keys in a pinned-header expandable list, with a
 * column of letter buttons beside it and a search toolbar above it. onCreate binds the views, init
 * wires the listeners, and loadPartners then fetches the groups through one of two PartnerApi
 * calls, chosen by the transfer flag. updatePartnerList keeps the unfiltered result in allPartners
 * and copies it into displayList, the list the adapter shares. Typing filters allPartners locally,
 * and buildLetterIndex rebuilds the letter buttons to match the shown groups. In transfer mode the
 * adapter reports a chosen user to onTransfer, which posts a RemovePartnerEvent and closes the
 * screen.
 */
package com.mibetra.crm.activity.office;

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
import com.mibetra.crm.event.office.client.RemovePartnerEvent;
import com.mibetra.crm.widget.ClearableEditText;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.expandableListview.PinnedHeaderExpandableListView;

import app.office.client.api.PartnerApi;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.KeyboardUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事列表
 **/

public class PartnerActivity extends BaseActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener, PartnerAdapter.TransferListener, EmptyLayout.OnClickReTryListener {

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

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String clientId;

    private boolean searchMode = false;

    private PartnerAdapter adapter = null;

    private KeyboardUtils keyboardHelper = null;

    /**
     * Index of the highlighted letter button, which equals a group position in displayList; -1
     * means no letter is highlighted.
     */
    private int selectedLetterIndex = -1;
    /**
     * Set by a letter tap so that the next updateHeader call keeps the tapped letter highlighted;
     * that call clears it again.
     */
    private boolean skipHeaderUpdate = false;

    /**
     * The adapter holds this same list object, so the code only clears and refills it and never
     * assigns a new list, or the adapter would keep showing the old one.
     */
    private List<PartnerDataBean.ListBean> displayList = new ArrayList<>();
    /**
     * Groups from the last request made with empty search text. It is the response's own list, and
     * local filtering reads from it.
     */
    private List<PartnerDataBean.ListBean> allPartners = new ArrayList<>();

    private boolean isTransfer = false;   // true:转交
    private int transferType;
    /**
     * Latest search box text, updated on every keystroke; pull-to-refresh reloads only while it is
     * empty.
     */
    private String searchText;

    /**
     * Intent extras are stored under the keys that init reads back, so the key strings in both
     * places must match.
     */
    public static void start(Context context, String clientId, int ignored, int transferType, boolean isTransfer) {
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("TRANSFER_TYPE", transferType);
        intent.putExtra("IS_TRANTER", isTransfer);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();

        // transferType defaults to 1 when the extra is absent and is passed unchanged into
        // RemovePartnerEvent.
        transferType = getIntent().getIntExtra("TRANSFER_TYPE", 1);
        clientId = getIntent().getStringExtra("CLIENT_ID");
        isTransfer = getIntent().getBooleanExtra("IS_TRANTER", false);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // The refresh body runs 100 ms later. While search text is present it skips the reload but
        // still stops the spinner, so a refresh never replaces filtered results.
        swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(
                () -> {
                    if (StringUtils.isEmpty(searchText)) {
                        loadPartners(false);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, 100));

        // The adapter gets the shared displayList and this activity as its TransferListener.
        adapter = new PartnerAdapter(this, displayList, isTransfer, this);

        partner_expand.setOnHeaderUpdateListener(this);
        partner_expand.setAdapter(adapter);

        keyboardHelper = KeyboardUtils.with(this);
        keyboardHelper.setKeyboardListener(new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                partner_shadow_bg.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown() {
                partner_shadow_bg.setVisibility(View.VISIBLE);
            }
        });

        toolbar_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                searchText = s.toString();

                // Empty text restores the full list from allPartners without a network call; any
                // other text filters allPartners locally.
                if (StringUtils.isEmpty(searchText)) {
                    adapter.setHighlightText(searchText);
                    displayList.clear();
                    displayList.addAll(allPartners);
                    adapter.notifyDataSetChanged();
                    if (!EmptyUtils.isListEmpty(displayList)) {
                        partner_expand.setVisibility(View.VISIBLE);
                        empty.hideContent();
                        buildLetterIndex(displayList);
                    } else {
                        empty.showMessage("这里还没有同事");
                    }
                } else {
                    filterPartners(searchText);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        toolbar_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Results already follow each keystroke, so the search key only hides the keyboard
                // when the text is not blank, or shows a toast when it is; returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(toolbar_edit.getText().toString().trim())) {
                        KeyboardUtils.hideKeyboard(PartnerActivity.this);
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

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View firstVisibleItemView = absListView.getChildAt(firstVisibleItem);
                // Refresh is enabled only while the list is at its first item, so a downward swipe
                // in mid-list scrolls the list instead of refreshing.
                if (firstVisibleItem == 0 && (firstVisibleItemView == null || firstVisibleItemView.getTop() == 0)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });


        // The empty state shows until the first successful load hides it.
        empty.showMessage("这里还没有同事");
        empty.setOnClickReTryListener(this);
    }

    /**
     * 切换搜索
     */
    public void setSearchMode(boolean isSearchMode) {
        // Leaving search mode restores the full list and clears the box; clearing fires
        // onTextChanged with empty text, which restores the list again and rebuilds the letter
        // index.
        searchMode = isSearchMode;
        if (searchMode) {
            partner_normal_layout.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar_edit.setFocusable(true);
            toolbar_edit.setFocusableInTouchMode(true);
            toolbar_edit.requestFocus();
            KeyboardUtils.showKeyboard(this, toolbar_edit);
        } else {
            partner_expand.setVisibility(View.VISIBLE);
            displayList.clear();
            displayList.addAll(allPartners);
            adapter.notifyDataSetChanged();
            KeyboardUtils.hideKeyboard(this);
            partner_normal_layout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            toolbar_edit.setText("");
        }
    }

    /**
     * 展示数据
     */
    private void updatePartnerList(PartnerDataBean data, String searchText) {
        // Only an unfiltered response replaces allPartners, so later local filters work on the
        // full set. On first open the box is empty, so the first response fills it.
        if (TextUtils.isEmpty(searchText)) {
            allPartners = data.getList();
        }
        displayList.clear();
        displayList.addAll(data.getList());
        // The highlight uses the current box text held in the field, not the request's text
        // parameter.
        adapter.setHighlightText(this.searchText);
        adapter.notifyDataSetChanged();
        if (!EmptyUtils.isListEmpty(displayList)) {
            partner_expand.setVisibility(View.VISIBLE);
            empty.hideContent();
            buildLetterIndex(displayList);
        } else {
            empty.showMessage("这里还没有同事");
            partner_expand.setVisibility(View.GONE);
            partner_letters.removeAllViews();
            selectedLetterIndex = -1;
        }
    }

    /**
     * 过滤数据
     */
    private void filterPartners(String searchText) {
        // A group whose key equals the text, ignoring case, is kept whole. Otherwise a new group
        // holds only users whose name contains the text (case-sensitive), and groups with no match
        // are dropped. Example: for "Lin", group "L" with "Lina" and "Lee" does not match on its
        // key, so it becomes a new "L" group holding only "Lina".
        displayList.clear();
        for (int i = 0; i < allPartners.size(); i++) {
            PartnerDataBean.ListBean entity = allPartners.get(i);
            if (entity.getKey().equalsIgnoreCase(searchText)) {
                displayList.add(allPartners.get(i));
            } else {
                List<PartnerDataBean.ListBean.DataBean> list = entity.getData();
                List<PartnerDataBean.ListBean.DataBean> searchList = new ArrayList<>();
                for (int x = 0; x < list.size(); x++) {
                    PartnerDataBean.ListBean.DataBean user = list.get(x);
                    if (user.getUser_name().contains(searchText)) {
                        searchList.add(user);
                    }
                }
                if (searchList.size() > 0) {
                    // A new bean is built so the groups in allPartners are left unchanged.
                    PartnerDataBean.ListBean listBean = new PartnerDataBean.ListBean();
                    listBean.setKey(entity.getKey());
                    listBean.setData(searchList);
                    displayList.add(listBean);
                }
            }
        }
        adapter.setHighlightText(searchText);
        adapter.notifyDataSetChanged();
        if (!EmptyUtils.isListEmpty(displayList)) {
            partner_expand.setVisibility(View.VISIBLE);
            empty.hideContent();
            buildLetterIndex(displayList);
        } else {
            empty.showMessageWithDetail("什么也没搜到", "换个关键字试试吧～");
            partner_expand.setVisibility(View.GONE);
            partner_letters.removeAllViews();
            selectedLetterIndex = -1;
        }
    }

    /**
     * （被）负责人列表数据请求
     */
    public void requestPartners(final String searchText, boolean isLoadingSolid) {
        // The request's own searchText is handed to updatePartnerList on success so it can decide
        // whether to replace allPartners. On error, the error is shown in the empty layout and
        // then passed to handleError.
        String token = UserPrefs.getToken(this);
        PartnerApi.loadPartnerData(this, token, searchText, isLoadingSolid, clientId, new PartnerApi.PartnerCallback() {
            @Override
            public void onSuccess(PartnerDataBean data) {
                updatePartnerList(data, searchText);
            }

            @Override
            public void onError(Throwable error) {
                empty.showError(PartnerActivity.this, error);
                handleError(error);
            }
        });

    }

    /**
     * 同事搜索请求
     */
    public void requestSearchPartners(final String searchText, boolean isLoadingSolid) {
        // Used in transfer mode; no token is passed here. On error the list and the letter column
        // are hidden.
        PartnerApi.loadPartnerDataBySource(this, searchText, clientId, isLoadingSolid, new PartnerApi.PartnerCallback() {
            @Override
            public void onSuccess(PartnerDataBean data) {
                updatePartnerList(data, searchText);
            }

            @Override
            public void onError(Throwable error) {
                empty.showError(PartnerActivity.this, error);
                partner_expand.setVisibility(View.GONE);
                partner_letters.removeAllViews();
            }
        });

    }

    public void buildLetterIndex(List<PartnerDataBean.ListBean> entityList) {
        // Builds one 20 dp square button per group with a 10 dp top margin. Each button's tag is
        // its group index, so a tap maps straight to a group.
        partner_letters.removeAllViews();
        selectedLetterIndex = -1;

        for (int i = 0; i < entityList.size(); i++) {
            TextView letterView = (TextView) LayoutInflater.from(this).inflate(R.layout.partner_letter_view, null);
            letterView.setText(entityList.get(i).getKey());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 20.0F), DisplayUtils.dpToPx(this, 20.0F));
            params.setMargins(0, DisplayUtils.dpToPx(this, 10.0F), 0, 0);
            letterView.setLayoutParams(params);

            partner_letters.addView(letterView);

            letterView.setTag(i);

            letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedLetterIndex = ((Integer) v.getTag()).intValue();
                    // The flag is set before scrolling so that the header callback fired by this
                    // scroll does not move the highlight away from the tapped letter.
                    skipHeaderUpdate = true;
                    partner_expand.setSelectedGroup(selectedLetterIndex);
                    highlightLetter(selectedLetterIndex);
                }
            });
        }

        // Jumps back to the first group and expands every group the adapter reports, so all users
        // are visible without tapping headers.
        partner_expand.setSelectedGroup(0);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            partner_expand.expandGroup(i);
        }
    }

    /**
     * 请求数据
     */
    private void loadPartners(boolean isLoadingSolid) {
        // Both requests use the trimmed box text; transfer mode uses the by-source request.
        if (isTransfer) {
            requestSearchPartners(toolbar_edit.getText().toString().trim(), isLoadingSolid);
        } else {
            requestPartners(toolbar_edit.getText().toString().trim(), isLoadingSolid);
        }
    }

    public void highlightLetter(int selectedIndex) {
        // Only the child at selectedIndex gets the highlight background and white text, and all
        // others are reset; an index of -1 clears every letter.
        for (int i = 0; i < partner_letters.getChildCount(); ++i) {
            TextView letterView = (TextView) partner_letters.getChildAt(i);
            if (selectedIndex == i) {
                letterView.setBackground(getResources().getDrawable(R.drawable.partner_letter_view_bg));
                letterView.setTextColor(getResources().getColor(R.color.white));
            } else {
                letterView.setBackground(null);
                letterView.setTextColor(getResources().getColor(R.color.textColor));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        // Views are bound before init, because init uses the bound fields.
        ButterKnife.bind(this);

        init();

        // The first open and retry load with isLoadingSolid true; pull-to-refresh passes false.
        loadPartners(true);
    }

    @Override
    public View getHeaderView() {

        // Pinned header is 28 dp tall; the null click listener is set on it explicitly.
        View headerView = getLayoutInflater().inflate(R.layout.partner_header_group, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 28.0F)));
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updateHeader(View headerView, int firstVisibleGroupPos) {
        // A negative position means no group is visible, so nothing is updated. Otherwise the
        // header shows the first visible group's key, and the highlight follows the scroll unless
        // a tap set the skip flag, which is then consumed once.
        if (firstVisibleGroupPos >= 0) {
            TextView text = headerView.findViewById(R.id.partner_header_group_text);
            text.setText(displayList.get(firstVisibleGroupPos).getKey());

            if (!skipHeaderUpdate) {
                // Skips redrawing all letters when the highlighted group has not changed.
                if (selectedLetterIndex != firstVisibleGroupPos) {
                    selectedLetterIndex = firstVisibleGroupPos;
                    highlightLetter(firstVisibleGroupPos);
                }
            } else {
                skipHeaderUpdate = false;
            }
        }
    }

    @Override
    public void onTransfer(PartnerDataBean.ListBean.DataBean user) {
        //转交责任人成功
        EventBus.getDefault().post(new RemovePartnerEvent(user, transferType));
        finish();
    }

    @Override
    public void onClickReTry(View view) {
        // A retry from the empty layout reloads with isLoadingSolid true, as the first open does.
        loadPartners(true);
    }

    @OnClick({R.id.partner_cancel,
            R.id.partner_search,
            R.id.toolbar_cancel,
            R.id.partner_shadow_bg})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.partner_cancel:
                finish();
                break;
            case R.id.partner_search:
                setSearchMode(true);
                break;
            case R.id.toolbar_cancel:
                setSearchMode(false);
                break;
            // The shadow is visible only while the keyboard is shown, so a tap on it outside the
            // box dismisses the keyboard.
            case R.id.partner_shadow_bg:
                KeyboardUtils.hideKeyboard(PartnerActivity.this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard so it does not stay open after the screen is gone.
        KeyboardUtils.hideKeyboard(this);
    }
}
