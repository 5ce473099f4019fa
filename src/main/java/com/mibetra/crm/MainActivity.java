/*
 * Hosts the main screen: a ViewPager holding four fragments, mirrored by a TabLayout whose tabs
 * are rebuilt with custom icon-and-label views. onCreate runs an automatic update check and then
 * builds the pager and the tabs. Order-detail jumps come either from the launching intent on a
 * fresh launch or through onNewIntent, and both go through handleOrderDetailIntent to
 * ClientJumpHelper. An APK recorded by setApkFile is offered in an install dialog when
 * onActivityResult sees request code 11 and the installed version is older. Back must be pressed
 * twice within a second to leave.
 */
package com.mibetra.crm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.FragmentAdapter;
import com.mibetra.crm.bean.message.NoticeDetailBean;
import com.mibetra.crm.fragment.HomeFragment;
import com.mibetra.crm.fragment.MessageFragment;
import com.mibetra.crm.fragment.MineFragment;
import com.mibetra.crm.fragment.OfficeFragment;
import com.mibetra.crm.fragment.base.BaseFragment;
import com.mibetra.crm.widget.dialog.InstallDialog;
import com.mibetra.crm.widget.indicator.BadgeView;
import com.mibetra.crm.widget.viewpager.ProhibitScrollViewPager;

import crm.jump.ClientJumpHelper;
import crm.jump.JumpType;
import app.net.LogUtil;
import app.util.ToastUtilsKt;
import app.bootstrap.PushManager;
import app.bootstrap.UpdateChecker;
import app.bootstrap.UserPrefs;
import app.bootstrap.IntentUtils;
import app.bootstrap.FilterUtils;
import app.bootstrap.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    public ProhibitScrollViewPager viewpager;
    @BindView(R.id.tab_page_indicator)
    public TabLayout tab_page_indicator;
    private HashMap<String, String> map = new HashMap<>();

    public HomeFragment homeFragment = null;
    public OfficeFragment officeFragment = null;
    public MessageFragment messageFragment = null;
    public MineFragment mineFragment = null;
    /**
     * Filled once by initFragments; the list order sets both the page order and the index logged
     * in onPageSelected. The list is never cleared, so another initFragments call would append
     * four more fragments.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentAdapter fragmentAdapter = null;
    //版本更新
    public UpdateChecker updateHelper;
    /**
     * Created lazily on the first showInstallDialog call and reused afterwards.
     */
    public InstallDialog installDialog;
    /**
     * Set through setApkFile; read when the install dialog is confirmed and when onActivityResult
     * decides whether to offer installation.
     */
    public File apkFile;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView: it fills viewpager and tab_page_indicator from the inflated
        // layout, and initViewPager below dereferences both.
        ButterKnife.bind(this);

        // Passes false to checkForUpdate, marking this as an automatic rather than a manual check.
        checkUpdateOnStart();//App启动时检测是否有新版本
        initViewPager();

        PushManager pushManager = PushManager.INSTANCE;
        // The observer is bound to this activity's lifecycle, and each new token value is passed
        // to setAlias.
        pushManager.getDeviceTokenLiveData().observe(this, pushManager::setAlias);

        // A fresh launch (not a recreation) may carry an order-detail jump in its launching intent.
        if (savedInstanceState == null) {
            Intent launchIntent = getIntent();
            if (null != launchIntent && "push_order_detail".equals(launchIntent.getStringExtra("from"))) {
                handleOrderDetailIntent(launchIntent);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to an already running instance arrive here; onCreate reads the
        // launching intent. Any "from" value other than push_order_detail is ignored.
        if (null != intent) {
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from)) {
                switch (from) {
                    case "push_order_detail":
                        handleOrderDetailIntent(intent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 检测版本更新
     *
     * @param isManualCheck 是否手动检测更新
     */
    public void checkForUpdate(boolean isManualCheck) {
        // One UpdateChecker is created on first use and kept for later checks.
        if (updateHelper == null) {
            updateHelper = new UpdateChecker(this);
        }
        updateHelper.checkVersion(isManualCheck);
    }

    public void showInstallDialog() {
        if (installDialog == null) {
            installDialog = new InstallDialog(this, new InstallDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The listener reads apkFile when the user confirms, so a file set after the
                    // dialog was built is the one installed.
                    installDialog.dismiss();
                    installApk(apkFile);

                }
            });
        }
        installDialog.show();
    }

    /**
     * App启动时检测更新弹窗
     */
    public final void checkUpdateOnStart() {
        checkForUpdate(false);
    }

    /**
     * 处理外部跳转跳到工单详情的请求
     */
    public void handleOrderDetailIntent(Intent intent) {
        // Requires a "data" Bundle extra; every field below is read from it.
        Bundle extras = intent.getBundleExtra("data");
        NoticeDetailBean noticeDetailBean = new NoticeDetailBean();
        String status = extras.getString("client_jump_status");
        noticeDetailBean.setClient_jump_status(status);
        noticeDetailBean.setClient_jump_allow(extras.getString("client_jump_allow"));
        noticeDetailBean.setClient_jump_message(extras.getString("client_jump_message"));
        String businessId = extras.getString("business_id");
        // To-do-list jumps take their id from deal_with_id instead: a status equal to
        // JUMP_TO_TODOLIST's code with deal_with_id "42" stores business id "42", while any other
        // status keeps business_id.
        if (JumpType.JUMP_TO_TODOLIST.getCode().equals(status)) {
            businessId = extras.getString("deal_with_id");
        }
        noticeDetailBean.setBusiness_id(businessId);
        noticeDetailBean.setClient_id(extras.getString("client_id"));
        noticeDetailBean.setSea_client_id(extras.getString("sea_client_id"));
        noticeDetailBean.setUrl_title(extras.getString("url_title"));
        noticeDetailBean.setUrl(extras.getString("url"));
        // min_version and jump_err_msg go to the helper as separate arguments rather than into the
        // bean.
        ClientJumpHelper.handleJump(this, noticeDetailBean, extras.getString("min_version"),
                extras.getString("jump_err_msg"));
    }

    /**
     * 初始化ViewPager与底部Tab
     */
    public void initViewPager() {
        initFragments();
        fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        tab_page_indicator.setupWithViewPager(viewpager);
        // With four pages, a limit of 4 covers every other page from any position, so all
        // fragments stay created while switching tabs.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards the lookup so that a page index beyond the list cannot throw before the
                // selected title is logged.
                if (fragments != null && i < fragments.size()) {
                    LogUtil.logTab("主页面", "选中" + fragments.get(i).getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after setupWithViewPager, which creates tabs from the adapter; initTabs removes
        // those tabs and adds custom-view tabs, so this order matters.
        initTabs();
    }

    public void initFragments() {

        // 首页
        homeFragment = new HomeFragment();
        homeFragment.setTitle("首页");
        homeFragment.setFragmentType(R.drawable.icon_home_msg);

        //办公
        officeFragment = new OfficeFragment();
        officeFragment.setTitle("办公");
        officeFragment.setFragmentType(R.drawable.icon_home_office);
        // 消息
        messageFragment = new MessageFragment();
        messageFragment.setTitle("提醒");
        messageFragment.setFragmentType(R.drawable.icon_home_alert);

        mineFragment = new MineFragment();
        mineFragment.setTitle("我");
        mineFragment.setFragmentType(R.drawable.icon_home_mine);
        fragments.add(homeFragment);
        fragments.add(officeFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);
    }

    public final void initTabs() {
        tab_page_indicator.removeAllTabs();
        // Parallel arrays in the same order as fragments; the loop bound is sids.length, so titles
        // needs at least as many entries.
        String titles[] = new String[]{"首页", "办公", "提醒", "我"};
        Integer[] sids = new Integer[]{R.drawable.icon_home_msg, R.drawable.icon_home_office,
                R.drawable.icon_home_alert, R.drawable.icon_home_mine};
        for (int i = 0; i < sids.length; i++) {
            TabLayout.Tab tab = tab_page_indicator.newTab();
            // Inflated without a parent; the tab takes it as its custom view.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_custom_view_style, null, false);
            ((ImageView) view.findViewById(R.id.iv_img_icon)).setImageResource(sids[i]);
            BadgeView badgeView = (BadgeView) view.findViewById(R.id.badge);
            // Each tab starts with its badge hidden.
            badgeView.hide();
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(titles[i]);
            tab.setCustomView(view);
            tab_page_indicator.addTab(tab);
        }
    }

    //回退键监听
    public long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        // The first press stores the time and shows a toast. For example, a press at 5000 ms
        // followed by one at 5800 ms gives 800 < 1000 and exits, while one at 6200 ms gives 1200
        // and restarts the window. The initial 0 means the very first press always shows the
        // toast.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtilsKt.showToast("再按一次离开APP");
        }

    }


    public void installApk(File path) {
        // A file that no longer exists is skipped without feedback.
        if (!path.exists())
            return;
        IntentUtils.installApk(path.getAbsolutePath(), MainActivity.this, true);
    }

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 11 are handled; installation is offered if the installed
        // version name sorts below the one kept in UserPrefs and the downloaded file is present.
        if (requestCode == 11) {
            //当前版本是否小于服务器版本
            boolean isLess = StringUtils2.isLessThan(FilterUtils.getVersionName(this), UserPrefs.getVersionName(this));
            if (isLess && apkFile != null && apkFile.exists()) {
                showInstallDialog();
            }
        }
    }
}
