/*
 * Lists call records page by page through CallRecordsRequest.loadCallRecords and places a dial-pad
 * KeyboardDialog anchored to mImg. The dialog opens once mImg is laid out and again whenever the
 * image is tapped; the image is hidden while the dialog shows and restored on dismiss. Tapping a
 * record saves it in selectedRecord and offers its number and a call option. The call option
 * requests phone-state permission, then calls ClientActionApi.callClient, whose outcome arrives in
 * onCallAllowed or onCallBlocked. These call outcomes and handleError each post
 * LoadingEvent(false) over EventBus.
 */
package com.mibetra.crm.fragment.office.telephone;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;

import butterknife.BindView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.telephone.CallRecordsAdapter;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.DialogBean;
import com.mibetra.crm.bean.office.telephone.CallRecordBean;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.widget.dialog.KeyboardDialog;
import com.mibetra.crm.widget.dialog.UniversalListDialog;

import app.office.client.api.ClientActionApi;
import office.telephone.CallRecordRequest;
import app.bootstrap.IntentUtils;
import app.bootstrap.PermissionHelper;
import app.core.common.util.ScreenUtils;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CallRecordsListFragment extends BaseListFragment
        implements CallRecordRequest.CallRecordListener, ClientActionApi.CallDialogCallback {

    @BindView(R.id.mImg)
    public RelativeLayout mImg;
    /**
     * Set on each item tap and read later by the permission callback and onCallBlocked, so it must
     * hold the tapped record before a call starts.
     */
    public CallRecordBean selectedRecord;
    /**
     * Created on the first showKeyboard and reused afterwards, so only one dismiss listener is
     * ever attached.
     */
    public KeyboardDialog keyboardDialog;

    public static CallRecordsListFragment newInstance() {
        return new CallRecordsListFragment();
    }

    public static CallRecordBean getSelectedRecord(CallRecordsListFragment fragment) {
        return fragment.selectedRecord;
    }

    @Override
    public int getLayoutId() {
        return 2131427430;
    }

    private void showImage() {
        mImg.setVisibility(View.VISIBLE);
    }

    public final void showKeyboard() {
        mImg.setVisibility(View.INVISIBLE);
        if (keyboardDialog == null) {
            keyboardDialog = new KeyboardDialog(activity, this);
            keyboardDialog.setOnDismissListener(() -> showImage());
        }
        // The isShowing check stops a second showAtAnchor when both the layout callback and a tap
        // ask for the dialog.
        if (!keyboardDialog.isShowing()) {
            keyboardDialog.showAtAnchor(mImg, ScreenUtils.getOffset(activity));
        }
    }

    private void onImageClick(View view) {
        showKeyboard();
    }

    @Override
    public void initData() {
        setEmptyView(ResourcesCompat.getDrawable(getResources(), 2131558439, activity.getTheme()),
                "你还没有数据", "你还没有数据～");
        multiStateView.showContent();

        mImg.setOnClickListener(this::onImageClick);
        // Loading stays visible until onSuccess or handleError shows content.
        multiStateView.showLoading();
        // open the keyboard once the anchor view has been laid out
        ViewKt.doOnLayout(mImg, view -> onLayoutReady(view));
    }

    /**
     * Adapter for the Kotlin doOnLayout callback, which expects a Unit result.
     */
    private Unit onLayoutReady(View view) {
        showKeyboard();
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<String> list = new ArrayList<>();
        // The tapped record is saved while the options are built, so index 0 is its phone number
        // and index 1 is the call action.
        list.add((selectedRecord = (CallRecordBean) adapter.getItems().get(position)).getCall_phone());
        list.add("呼叫");
        UniversalListDialog dialog = new UniversalListDialog(list, new UniversalListDialog.ItemListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(int position) {
                if (position == 0) {

                } else if (position == 1) {
                    // callClient runs only after phone-state permission is granted, using the
                    // client id and number of the saved record.
                    PermissionHelper.requestPhoneStatePermission(activity, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ClientActionApi.callClient(activity, String.valueOf(getSelectedRecord(CallRecordsListFragment.this).getClient_id()), getSelectedRecord(CallRecordsListFragment.this).getCall_phone(), 0, CallRecordsListFragment.this);
                        }
                    });
                }
            }
        });
        // Registering the dialog as a lifecycle observer ties it to this fragment's lifecycle.
        getLifecycle().addObserver(dialog);
        // The dialog is shown only while the activity exists and is not finishing; the current
        // time in milliseconds serves as its fragment tag.
        if (activity!=null&&!activity.isFinishing()) {
            dialog.show(activity.getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
        }

    }

    @Override
    public void requestData() {
        CallRecordRequest.loadCallRecords(activity, page, this);
    }

    @Override
    public CallRecordsAdapter createAdapter() {
        return new CallRecordsAdapter(activity);
    }

    @Override
    public void onSuccess(BaseListEntity<List<CallRecordBean>> listBaseEntity) {
        multiStateView.showContent();
        showListData(listBaseEntity.data, listBaseEntity.total_page, listBaseEntity.total_num);
    }

    @Override
    public void onCallAllowed() {
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    @Override
    public void onCallBlocked(BaseEntity<DialogBean> error) {
        EventBus.getDefault().post(new LoadingEvent(false));
        // Shows the server's dialog content together with the number of the record that was
        // selected when the call was requested.
        IntentUtils.showDialog(activity, error, selectedRecord.getCall_phone());
    }

    @Override
    public void handleError(Throwable error) {
        // Views can be gone by the time an error arrives, so multiStateView is null-checked before
        // use.
        if (multiStateView != null) multiStateView.showContent();
        handleRequestError(error);
        EventBus.getDefault().post(new LoadingEvent(false));
    }
}
