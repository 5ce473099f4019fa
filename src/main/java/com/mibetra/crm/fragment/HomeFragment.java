/*
 * Home screen fragment that loads a home condition, then builds one tab and page per period type
 * and offers a picker for scene conditions. onCreateView inflates and binds the views, then
 * initData starts the load through HomeConditionLoader. The result comes back through
 * onConditionLoaded, which stores the lists, sets the static currentCondition and calls
 * setupPager; onError hides the content group and shows the error in the empty layout. Picking
 * another condition in the dialog updates currentCondition and posts a SceneEvent. DateEvent posts
 * refresh the date and greeting text, and several paths resync network time.
 */
package com.mibetra.crm.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.adapter.home.HomePagerAdapter;
import com.mibetra.crm.bean.home.HomeConditionBean;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.bean.mine.ChangePlatform;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.event.SceneEvent;
import com.mibetra.crm.event.office.client.AddClientEvent;
import com.mibetra.crm.fragment.base.LazyFragment;
import com.mibetra.crm.fragment.home.HomePagerFragment;
import com.mibetra.crm.widget.CustomViewPager;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.MarqueeTextView;
import com.mibetra.crm.widget.dialog.ClientHandleDialog;

import app.net.LogUtil;
import app.util.listener.ActionListener;
import app.home.HomeConditionLoader;
import app.core.common.util.SystemUtils;
import app.bootstrap.UserPrefs;
import app.util.statusbar.StatusBarUtils;
import app.bootstrap.EmptyUtils;
import app.util.date.DateUtils;
import app.util.date.DatePattern;
import app.util.date.NetworkTime;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyFragment implements HomeConditionLoader.HomeConditionListener, ViewPager.OnPageChangeListener, ActionListener, EmptyLayout.OnClickReTryListener, TabLayout.BaseOnTabSelectedListener {

    // 成员变量
    @BindView(R.id.home_name)
    public MarqueeTextView home_name;

    @BindView(R.id.home_handler)
    public TextView home_handler;

    @BindView(R.id.home_time)
    public TextView home_time;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewpager)
    public CustomViewPager viewpager;
    @BindView(R.id.view_status)
    public View view_status;
    @BindView(R.id.home_layout)
    public Group home_layout;
    @BindView(R.id.empty)
    public EmptyLayout empty;

    /**
     * Replaced wholesale by onConditionLoaded; each entry becomes one tab and one page, and its
     * data must parse as an int.
     */
    public List<FilterVisitItem1Bean> periodTypes = new ArrayList<>();
    public HomePagerAdapter pagerAdapter = null;
    public List<HomePagerFragment> pagerFragments = new ArrayList<>();
    /**
     * Null until the first load; the handler click checks for emptiness before opening the dialog.
     */
    public List<SceneCondition> sceneConditions;
    /**
     * Created lazily by the first showHandleDialog call and dismissed in onDestroy.
     */
    public ClientHandleDialog handleDialog = null;
    public View rootView = null;
    /**
     * Static, so every instance shares it. It is set to the first scene condition on load, or to
     * an empty SceneCondition when there are none, and the dialog compares against its id and
     * is_org.
     */
    public static SceneCondition currentCondition;

    @Override
    public void initData() {
        // The no-permission message is set before loading, so it is what the empty layout shows if
        // no periods arrive.
        empty.showMessage("您还没有查看权限～");
        empty.setOnClickReTryListener(this);
        // The loader reports back through onConditionLoaded or onError. Retry repeats this call
        // with true, while a platform change reloads with false.
        HomeConditionLoader.loadHomeCondition(activity, true, this);
    }

    @Override
    public void onError(Throwable e) {
        // Hiding the content group leaves only the empty layout's error visible.
        home_layout.setVisibility(View.GONE);
        empty.showError(activity, e);
    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every visibility change, not only the first, so time is resynced and an
        // AddClientEvent is posted each time the fragment is shown.
        NetworkTime.syncTime(activity);
        EventBus.getDefault().post(new AddClientEvent());
    }

    public final View createTabView(int position) {
        // Inflated with no parent; the label is the period name at position, which must be a valid
        // index into periodTypes.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item, null);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(periodTypes.get(position).getName());
        return view;
    }

    public final void setupPager() {
        // Guards against a null list from the bean. An empty list gets past this check, but
        // onConditionLoaded only calls this method when the list is non-empty.
        if (periodTypes == null) {
            return;
        }
        // Cleared so a reload, for example after a platform change, does not keep the old pages.
        pagerFragments.clear();
        for (int i = 0; i < periodTypes.size(); i++) {
            // The entry's data is parsed as an int, for example "3" gives newInstance(3);
            // non-numeric data throws NumberFormatException.
            HomePagerFragment pagerFragment = HomePagerFragment.newInstance(Integer.parseInt(periodTypes.get(i).getData()));
            pagerFragment.setPresenter(this);
            pagerFragments.add(pagerFragment);
        }
        // The child fragment manager makes the pages nested fragments of this one.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), periodTypes, pagerFragments, 1);
        // The limit equals the page count, so every page stays alive once created; with four
        // periods the limit is four.
        viewpager.setOffscreenPageLimit(periodTypes.size());
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // attached after this call.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(this);
        // Removing before adding keeps a single page listener registration when setupPager runs
        // again.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
    }

    @Override
    public void onConditionLoaded(HomeConditionBean bean) {
        // A null bean is ignored and leaves the previous state in place.
        if (bean != null) {
            periodTypes = bean.getPeriod_type();
            sceneConditions = bean.getScene_condition();

            if (!EmptyUtils.isListEmpty(sceneConditions)) {
                home_handler.setVisibility(View.VISIBLE);
                // The first condition becomes the default. An existing dialog gets the new list so
                // it does not offer stale entries.
                currentCondition = sceneConditions.get(0);
                home_handler.setText(sceneConditions.get(0).name);
                if (handleDialog != null) {
                    handleDialog.setConditions(sceneConditions);
                }
            } else {
                home_handler.setVisibility(View.GONE);
                // An empty placeholder rather than null, so the id and is_org comparisons in the
                // dialog have non-null values to work with.
                currentCondition = new SceneCondition("", "");
            }

            // Only a non-empty period list hides the empty view and shows the content; otherwise
            // the screen stays as it was.
            if (!EmptyUtils.isListEmpty(periodTypes)) {
                empty.hideContent();
                home_layout.setVisibility(View.VISIBLE);
                NetworkTime.syncTime(activity);
                // A TextView's marquee scrolls only while the view is selected, so this is needed
                // along with enabling it.
                home_name.setSelected(true);
                home_name.setMarqueeEnable(true);
                setupPager();
            }
        }
    }

    @Override
    public void onAction() {
        // The pages call back through ActionListener, and each call resyncs network time.
        NetworkTime.syncTime(activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check keeps a stale position from throwing; the entry is logged through its
        // string form.
        if (periodTypes != null && periodTypes.size() > position) {
            LogUtil.logTab("首页", "选中tab" + periodTypes.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void showHandleDialog() {
        // The dialog is built once and reused; later calls only toggle it, anchored to
        // home_handler.
        if (handleDialog == null) {
            handleDialog = new ClientHandleDialog(activity, sceneConditions, new ClientHandleDialog.OnHandleListener() {
                @Override
                public void onConditionSelected(SceneCondition sceneCondition) {
                    // A SceneEvent is posted only when the id or is_org differs, so picking the
                    // current condition again just resets the label and resyncs time.
                    if (!HomeFragment.currentCondition.id.equals(sceneCondition.id) || !HomeFragment.currentCondition.is_org.equals(sceneCondition.is_org)) {
                        HomeFragment.currentCondition = sceneCondition;
                        EventBus.getDefault().post(new SceneEvent());
                    }
                    home_handler.setText(sceneCondition.name);
                    NetworkTime.syncTime(activity);
                }

                @Override
                public void onBeforeShow() {
                    // The arrow points up while the dialog is open and goes back down in the
                    // dismiss listener.
                    home_handler.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_blue), null);
                }
            });
            handleDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    home_handler.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_white), null);
                }
            });
            handleDialog.setMode("mode_WHITE");
        }
        handleDialog.toggle(home_handler);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent dateEvent) {
        if (DateUtils.remainingDaysInMonth(dateEvent.mDate) > 0) {
            home_time.setText(DateUtils.formatDate(dateEvent.mDate, DatePattern.YYYY_MM_DD_CN) + "，本月还剩" + DateUtils.remainingDaysInMonth(dateEvent.mDate) + "天。");
        } else {
            home_time.setText(DateUtils.formatDate(dateEvent.mDate, DatePattern.YYYY_MM_DD_CN) + "，今日是本月的最后一天。");
        }
        // The greeting line combines the stored user's name with a greeting derived from the same
        // date.
        User user = UserPrefs.getUser(activity);
        home_name.setText(user.user_name + "，" + DateUtils.getGreeting(dateEvent.mDate));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlatform(ChangePlatform changePlatform) {
        // Events whose flag is false are ignored.
        if (changePlatform.isChangePlatform) {
            HomeConditionLoader.loadHomeCondition(activity, false, this);
        }
    }

    @Override
    public void onClickReTry(View view) {
        // A retry from the empty layout repeats the initial load with the same flag.
        HomeConditionLoader.loadHomeCondition(activity, true, this);
    }

    @OnClick({R.id.home_handler})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.home_handler:
                // With no conditions the dialog is never built, so ClientHandleDialog never
                // receives an empty or null list.
                if (!EmptyUtils.isListEmpty(sceneConditions)) {
                    showHandleDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The text is resized only when the custom view's root is itself a TextView: 16 when
        // selected and 14 when unselected.
        View view = tab.getCustomView();
        if (view instanceof TextView) {
            TextView textView = ((TextView) view);
            textView.setTextSize(16);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view instanceof TextView) {
            TextView textView = ((TextView) view);
            textView.setTextSize(14);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the bound views are read through rootView.
        rootView = inflater.inflate(R.layout.frag_home, null);
        // Binding must come before initData, which uses the empty field.
        ButterKnife.bind(this, rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, padding for the status bar is applied to view_status.
            SystemUtils.applyStatusBarPadding(activity, view_status);
        }
        initData();

        return rootView;
    }


    @Override
    public void onDestroy() {
        if (handleDialog != null) {
            // Dismissed so its popup does not outlive the fragment.
            handleDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the activity's status bar is made transparent
        // before the padding is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.makeActivityStatusBarTransparent(activity);
        }
    }
}
