/*
 * Base for fragments that show a paged list in an MRecyclerView; a subclass supplies the layout,
 * the adapter and loadData. onCreateView inflates and binds the layout, runs initList to wire the
 * adapter, empty view and loading listener, then calls loadData when autoLoad is true.
 * Pull-to-refresh and load-more only adjust the shared page counter before calling loadData, which
 * reads it. onError puts the list back on its first page with no items.
 */
package com.mibetra.crm.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.mrecyclerview.MRecyclerView;
import com.mibetra.crm.widget.EmptyLayout;

import app.lib.core.util.StringUtils;

public abstract class BaseXListFragment<S> extends BaseFragment
        implements MRecyclerView.LoadingListener, EmptyLayout.OnClickReTryListener {

    @BindView(R.id.x_recy) public MRecyclerView xRecy;

    public AbsAdapter adapter = null;
    public EmptyLayout emptyLayout;
    /**
     * One-based page number that loadData reads. For example, a refresh followed by two load-mores
     * makes loadData see 1, then 2, then 3.
     */
    public int page = 1;
    public boolean autoLoad = true;

    public abstract int getLayoutId();

    public abstract AbsAdapter createAdapter();

    public abstract void loadData();

    @Override public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override public void onLoadMore() {
        page++;
        loadData();
    }

    /**
     * Stops both loading indicators, turns load-more off and empties the adapter. The message is
     * replaced only when error is non-empty, so an empty string keeps the previous text.
     */
    @Override public void onError(String error) {
        resetRecyclerView();
        if (page > 1) {
            page = 1;
        }
        adapter.clear();

        if (!StringUtils.isEmpty(error)) {
            emptyLayout.setErrorMessage(error);
        }
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void resetRecyclerView() {
        // xRecy is null before binding and after the binding is cleared, so the reset is skipped
        // in those cases.
        if (xRecy != null) {
            xRecy.refreshComplete();
            xRecy.loadMoreComplete();
            xRecy.setLoadingMoreEnabled(false);
            xRecy.setPullRefreshEnabled(true);
        }
    }

    /**
     * No-op hooks that the adapter listeners set in initList forward to; subclasses override them.
     */
    public void onItemClick(View view, int pos) { }

    public void onItemLongClick(View view, int pos) { }

    /**
     * Needs xRecy to be bound and activity to be set. It throws when createAdapter returns null,
     * and it calls initData last so that subclasses can already use adapter and emptyLayout.
     */
    public void initList() {
        emptyLayout = new EmptyLayout(activity);
        adapter = createAdapter();
        if (adapter == null) {
            throw new RuntimeException("adapter can not be null !!!");
        }

        adapter.setOnItemClickListener(
                new AbsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        BaseXListFragment.this.onItemClick(view, pos);
                    }
                }
        );

        adapter.setOnItemLongClickListener(new AbsAdapter.OnItemLongClickListener() {
            @Override public void onItemLongClick(View view, int pos) {
                BaseXListFragment.this.onItemLongClick(view, pos);
            }
        });

        xRecy.setLayoutManager(new LinearLayoutManager(activity));
        xRecy.setEmptyView(emptyLayout);
        xRecy.setAdapter(adapter);
        xRecy.setLoadingListener(this);

        emptyLayout.setViewHeiht(xRecy);
        emptyLayout.setOnClickReTryListener(this);

        initData();
    }

    /**
     * Retry starts the list's own refresh instead of calling loadData directly.
     */
    @Override public void onClickReTry(View view) {
        xRecy.refresh();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initList, because initList uses xRecy.
        unbinder = ButterKnife.bind(this, view);

        initList();

        if(isAutoLoad()){
            loadData();
        }

        return view;
    }

    /**
     * Detaches the adapter and destroys the list before the base class tears down the view.
     */
    @Override public void onDestroyView() {
        if (xRecy != null) {
            xRecy.setAdapter(null);
            xRecy.destroy();
        }
        super.onDestroyView();
    }
}
