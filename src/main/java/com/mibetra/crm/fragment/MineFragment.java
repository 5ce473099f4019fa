/*
 * Shows the signed-in user's profile, the installed version and the privacy text, and lets the
 * user switch business source, check for updates and log out. onCreateView inflates the binding
 * and calls initData, which fills the views from the user stored in UserPrefs and wires up the
 * click handlers. Picking a different source calls UserInfoApi. Its onSuccess stores the returned
 * user, posts ChangePlatform(true) on EventBus so that listeners such as OfficeFragment reload,
 * and then re-reads the stored user into the views. Every method that touches binding needs
 * onCreateView to have set it first.
 */
package com.mibetra.crm.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.login.SourceWorkBean;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.bean.mine.ChangePlatform;
import com.mibetra.crm.core.App;
import com.mibetra.crm.databinding.FragmentMineBinding;
import com.mibetra.crm.event.VersionEvent;
import com.mibetra.crm.fragment.base.LazyFragment;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.dialog.ProtocolDialog;

import app.base.PrefKeys;
import app.userinfo.UserInfoApi;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;
import app.bootstrap.ImageLoader;
import app.core.common.util.SystemUtils;
import app.bootstrap.StringUtils;
import app.bootstrap.StringUtils2;
import app.bootstrap.UserPrefs;
import app.util.statusbar.StatusBarUtils;
import app.util.click.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment implements UserInfoApi.UserInfoCallback {

    /**
     * Last user read from UserPrefs by updateUserInfo. It is null until then, or when nothing is
     * stored, and the source dialog compares picks against its source.
     */
    public User user = null;

    /**
     * Created on the first logout request and reused on later ones.
     */
    public HintDialog hintDialog = null;
    /**
     * Built on the first source dialog request with that call's list. Later calls only show it
     * again, so its items and listener keep the first list.
     */
    public IndicatorDialog indicatorDialog;

    public FragmentMineBinding binding;

    @Override
    public void initData() {
        super.initData();

        updateUserInfo();
        updateVersionInfo();

        // Both taps go through ClickThrottle's default throttling rather than plain click
        // listeners.
        ClickThrottle.throttleClicksDefault(binding.toolbarBinding.tvSubTitle, this::onSourceClick);
        ClickThrottle.throttleClicksDefault(binding.separatorView, this::onDrawerClick);

        String privacy = getResources().getString(R.string.text_privacy);
        CharSequence spannableText = ProtocolDialog.buildClickableText(getActivity(), privacy);
        binding.valueText.setText(spannableText);
        // LinkMovementMethod is what lets the clickable spans in the privacy text respond to taps;
        // without it the text renders but its links do nothing.
        binding.valueText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.dividerView.setOnClickListener(this::onLogoutClick);
    }

    private void onSourceClick(View view) {
        // Sources come from the stored "source_data" list. With none or only one there is nothing
        // to switch to, so the tap is ignored.
        final List<SourceWorkBean> list = UserPrefs.getList(activity, "source_data", SourceWorkBean.class);
        if (EmptyUtils.isListEmpty(list) || list.size() <= 1) {
            return;
        }
        showSourceDialog(list);
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there or this tap throws
     * ClassCastException.
     */
    private void onDrawerClick(View view) {
        ((MainActivity) activity).checkForUpdate(true);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    @Override
    public void onSuccess(User user) {
        App.getApp().setCurrentUser(user);
        UserPrefs.saveUser(activity, user, true);

        EventBus.getDefault().post(new ChangePlatform(true));

        updateUserInfo();
    }

    @Override
    public void onError(Throwable e) {
        handleRequestError(e);
    }

    /**
     * The result arrives in this fragment's onSuccess or onError.
     */
    public void switchSource(String sourceId) {
        UserInfoApi.loadUserInfo(activity, sourceId, this);
    }

    public final void showSourceDialog(final List<SourceWorkBean> list) {
        final List<TypeBean> items = new ArrayList<>();
        for (SourceWorkBean source : list) {
            TypeBean bean = new TypeBean();
            bean.setId(source.source_id);
            bean.setName(source.source_name);
            items.add(bean);
        }

        if (this.indicatorDialog == null) {
            indicatorDialog = new IndicatorDialog(activity, items, "请选择业务线", new IndicatorDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // A pick equal to the current source is ignored, so reselecting it sends no
                    // request.
                    if (user.source != null) {
                        if (!TextUtils.equals(items.get(position).getId(), user.source.source_id)) {
                            switchSource(items.get(position).getId());
                        }
                    }
                }
            });
            // Preselects the current source; this happens only when the dialog is first created.
            if (user != null && user.source != null) {
                indicatorDialog.selectById(user.source.source_id);
            }
        }
        indicatorDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent on API 21+, and onCreateView pads bottomView to
        // match.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.makeActivityStatusBarTransparent(activity);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater);

        binding.toolbarBinding.tvTitle.setText(getString(R.string.mine_title));
        binding.toolbarBinding.tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_arrow_down, activity.getTheme()), null, null, null);
        binding.toolbarBinding.tvSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        binding.toolbarBinding.tvSubTitle.setText(getString(R.string.mine_source));

        if (Build.VERSION.SDK_INT >= 21) {
            SystemUtils.applyStatusBarPadding(activity, binding.bottomView);
        }

        initData();

        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(VersionEvent event) {
        updateVersionInfo();
    }

    public void updateUserInfo() {
        user = UserPrefs.getUser(activity);
        // The source switcher subtitle starts hidden and is shown only for users whose can_change
        // is set. Fields with no matching data keep their previous text; for example, an empty
        // user_name leaves the old name shown, and a null source leaves the old badge.
        binding.toolbarBinding.tvSubTitle.setVisibility(View.INVISIBLE);
        if (user != null) {
            ImageLoader.loadCircleImage(binding.avatarImage, user.user_img, R.mipmap.bg_default_round, DisplayUtils.dpToPx(activity, 48));
            if (!TextUtils.isEmpty(user.user_name)) {
                binding.nameText.setText(user.user_name);
            }
            binding.phoneText.setText(user.user_mobile);
            if (user.can_change) {
                binding.toolbarBinding.tvSubTitle.setVisibility(View.VISIBLE);
            }
            if (user.source != null) {
                binding.badgeView.setText(user.source.source_name);
            }
        }
    }

    /**
     * 初始话退出登录弹出框
     */
    public void showLogoutDialog() {
        if (null == hintDialog) {
            hintDialog = new HintDialog(activity, "", "确定退出登录？", "确定", "我再想想");
            hintDialog.setListener(new HintDialog.HintDialogListener() {
                @Override
                public void onConfirm() {
                    // Clears the in-memory user and the stored token. It also resets both tip
                    // flags to false, so OfficeFragment's three-month tip appears again after the
                    // next login. It then opens the login screen and finishes the host activity.
                    App.getApp().clearUser();
                    UserPrefs.clearToken(activity);
                    PrefKeys.INSTANCE.getThreeMonthDataTipKey().setValue(false);
                    PrefKeys.INSTANCE.getDropRuleKey().setValue(false);
                    hintDialog.dismiss();
                    Intent intent = new Intent(activity, NewLoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }

                @Override
                public void onCancel() {
                    hintDialog.dismiss();
                }
            });
        }
        hintDialog.show();
    }

    public final void updateVersionInfo() {
        String versionName = FilterUtils.getVersionName(activity);
        String newVersion = UserPrefs.getVersionName(activity);

        // The label always shows the installed version. The update markers below are only ever
        // turned on here, never hidden, so once visible they stay for this view.
        binding.labelText.setText(getString(R.string.mine_version, versionName));

        // The stored newest version is compared only when it is not JSON text. If
        // StringUtils2.isLessThan reports the installed name below it, the icon and hint appear.
        if (!StringUtils.isJson(newVersion) && StringUtils2.isLessThan(versionName, newVersion)) {
            binding.settingsIcon.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.VISIBLE);
        }
    }
}
