/*
 * Lets the user record a client visit: the client comes from the launch intent or from a search
 * screen, the location is fixed, one photo is taken, compressed, watermarked and uploaded, and the
 * visit is then posted with the returned image URL. Location comes first, because takePhoto opens
 * the camera only once startLocation has filled address. The address and the time are both drawn
 * into the watermark. The upload result fills imgUrls, which, with a client name and a summary,
 * enables save. Results come back through the VisitApi.Callback methods, and a successful save
 * posts a RefreshEvent and closes the screen.
 */
package com.mibetra.crm.activity.office.visit;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.ClientSearchActivity;
import com.mibetra.crm.bean.ImageInfo;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.ClientSelectEvent;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.water.WaterMaskView;

import app.bootstrap.FileUriUtils;
import app.bootstrap.BitmapUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FileCacheUtils;
import app.bootstrap.ImageLoader;
import app.bootstrap.LogUtils;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;
import app.core.common.http.api.visit.VisitApi;
import app.widget.watermark.WatermarkUtils;
import app.main.base.helper.text.ItemTextWatcher;
import app.permission.PermissionUtils;
import app.util.ToastUtilsKt;
import app.util.click.ClickThrottle;
import app.util.listener.AfterTextChangedListener;
import com.mibetra.crm.utils.LocationUtils;
import com.previewlibrary.GPreviewBuilder;
import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 添加拜访
 */
public class VisitAddActivity extends BaseActivity implements IndicatorDialog.OnItemSelectedListener, AfterTextChangedListener, VisitApi.Callback {

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;

    @BindView(R.id.client_name_view)
    public LinearLayout client_name_view;

    @BindView(R.id.iv_client_name)
    public ImageView iv_client_name;

    @BindView(R.id.client_name)
    public TextView client_name;

    @BindView(R.id.cooperation_type)
    public EditText cooperation_type;

    @BindView(R.id.mainly_popularize)
    public EditText mainly_popularize;

    @BindView(R.id.customer_demand)
    public EditText customer_demand;

    @BindView(R.id.ed_feedback)
    public EditText ed_feedback;

    @BindView(R.id.visit_content)
    public EditText visit_content;

    @BindView(R.id.visit_notify)
    public TextView visit_notify;

    @BindView(R.id.save)
    public TextView save;

    @BindView(R.id.iv_img)
    public ImageView iv_img;

    @BindView(R.id.iv_delete)
    public ImageButton iv_delete;

    /**
     * clientId and clientName come from the intent extras or from a later ClientSelectEvent;
     * address is built in startLocation and used both in the watermark and in the addVisit
     * request.
     */
    public String clientId, clientName, address;
    /**
     * Trimmed copies of the form fields, taken by submitVisit just before the request is sent.
     */
    public String demand, feedback, content, cooperationType, popularize;

    /**
     * Watermark template: its address is set from the location and its time from DateEvent, and
     * addWatermarkToFile renders it onto the photo.
     */
    public WaterMaskView waterMaskView;
    public AMapLocationClient locationClient;

    /**
     * Points first at the empty camera output file created in takePhoto, and is then replaced by
     * the compressed, watermarked file in processPhoto; onAddVisitSuccess deletes that file.
     */
    public File photoFile; // 当前拍摄的照片的文件引用
    /**
     * Narrowed from double in startLocation; they stay 0 if no location arrives and are sent as
     * they are in addVisit.
     */
    public float latitude, longitude;

    /**
     * Holds at most one entry, the server URL of the uploaded photo; null means there is no
     * uploaded photo, which keeps save disabled and makes submitVisit refuse.
     */
    public String[] imgUrls;

    /**
     * Set once processing yields a file, before the upload result is known; while true, tapping
     * the image previews it instead of opening the camera.
     */
    public boolean hasPhoto = false; // 标记是否已添加照片

    @Override
    public void init() {
        super.init();
        // Both extras must be present to lock the client; otherwise the user chooses one through
        // ClientSearchActivity.
        clientId = getIntent().getStringExtra("CLIENT_ID");
        clientName = getIntent().getStringExtra("CLIENT_NAME");
        toolbar_title.setText("拜访签到");
        toolbar_right.setVisibility(View.GONE);
        initWaterMaskView();
        // Location is requested at startup so that address is usually ready by the time the user
        // taps the image.
        requestLocationPermission();

        // 监听
        client_name.addTextChangedListener(new ItemTextWatcher(this));
        // Each watcher gets this activity as its AfterTextChangedListener, so an edit to any
        // watched field re-evaluates the save button, though only client_name and visit_content
        // affect the outcome.
        cooperation_type.addTextChangedListener(new ItemTextWatcher(this));
        mainly_popularize.addTextChangedListener(new ItemTextWatcher(this));
        customer_demand.addTextChangedListener(new ItemTextWatcher(this));
        ed_feedback.addTextChangedListener(new ItemTextWatcher(this));
        visit_content.addTextChangedListener(new ItemTextWatcher(this));

        // 初始化 客户信息
        if (clientName != null && clientId != null) {
            // With a preset client the picker row is disabled and its icon hidden, so onClickView
            // never opens the search screen.
            client_name.setText(clientName);
            client_name_view.setEnabled(false);
            iv_client_name.setVisibility(View.INVISIBLE);
        }

        // 设置保存事件
        ClickThrottle.throttleClicksDefault(save, this::onSaveClick);
    }

    // 点击保存
    private void onSaveClick(View view) {
        submitVisit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Does not check which field changed; it simply recomputes the whole button state.
        updateSaveButton();
    }

    // 压缩图片
    private Observable<File> compressImage(File file) {
        // Called from processPhoto's flatMap, so compression runs on the io scheduler; just()
        // wraps the result that has already been computed.
        return Observable.just(FileCacheUtils.compress(file.getPath(), this));
    }

    // 添加水印
    private Observable<File> addWatermarkToFile(File file) {
        // The returned JPEG file is what gets displayed, uploaded and later deleted.
        return Observable.just(BitmapUtils.saveBitmapAsJpeg(WatermarkUtils.addWatermark(this, file, waterMaskView)));
    }

    public final void initWaterMaskView() {
        waterMaskView = new WaterMaskView(this);
        waterMaskView.setCompanyText(this);
    }

    @Override
    public void onAddVisitError(Throwable t) {
        // Re-enables save, which submitVisit disabled before the request, so the user can retry.
        if (!save.isEnabled()) {
            save.setEnabled(true);
        }
        handleError(t);
    }

    @Override
    public void onUploadImageError(Throwable t) {
        // Hides the loading indicator that processPhoto's onStart showed before compression began.
        EventBus.getDefault().post(new LoadingEvent(false));
        handleError(t);
    }

    @Override
    public void onUploadImageSuccess(BaseEntity<ImageUpBean> t) {
        EventBus.getDefault().post(new LoadingEvent(false));
        // A new upload replaces the array instead of appending, so only the latest photo is
        // submitted.
        if (t.data != null) {
            ToastUtilsKt.showToast("图片上传成功");
            imgUrls = new String[1];
            imgUrls[0] = t.data.getImg_url();
            updateSaveButton();
        } else {
            ToastUtilsKt.showToast("图片上传失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request code takePhoto uses for the camera; photoFile was set before the
        // camera launched and now holds the capture.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            // 检查文件有效性
            if (photoFile != null && !StringUtils.isEmpty(photoFile.getPath())) {
                processPhoto();
            } else {
                ToastUtilsKt.showToast("拍照失败，请重新拍照");
            }
        }
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.client_name_view:
                // The chosen client comes back as a ClientSelectEvent, handled in
                // onClientSelectEvent.
                startActivity(new Intent(this, ClientSearchActivity.class));
                break;
            // 图片删除
            case R.id.iv_delete:
                // Clearing imgUrls makes submitVisit refuse until another photo is processed and
                // uploaded; with hasPhoto false, the next image tap opens the camera again.
                hasPhoto = false;
                imgUrls = null;
                iv_delete.setVisibility(View.INVISIBLE);
                iv_img.setImageResource(R.drawable.add_photo);
                break;
            case R.id.iv_img:
                takePhoto();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientSelectEvent(ClientSelectEvent event) {
        // Setting the text triggers client_name's watcher, so the save button is re-evaluated.
        client_name.setText(event.getClientBean().client_name);
        clientId = event.getClientBean().client_id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_visit_add);
        // Binding must come before init, because init reads the bound views at once.
        ButterKnife.bind(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent event) {
        // Supplies the time text drawn into the watermark.
        waterMaskView.setTimeText(event.mDate);
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAddVisitSuccess(BaseEntity t) {
        ToastUtilsKt.showToast("添加成功");
        // Removes the processed photo file once the server has accepted the visit.
        FileCacheUtils.deleteCacheFile(photoFile.getPath());
        // 通知刷新
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        LocationUtils.getLocationInfo(this, location -> {
            {
                LogUtils.log("添加拜访", "获取定位成功");
                // Joins city, district, street, street number and AOI name with no separators.
                address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum() + location.getAoiName();
                waterMaskView.setAddressText(address);
                latitude = (float) location.getLatitude();
                longitude = (float) location.getLongitude();
                // The coordinates are also saved to preferences, besides being kept for the
                // request.
                UserPrefs.saveLocation(VisitAddActivity.this, latitude, longitude);
            }
            // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * 拍照
     */
    public final void takePhoto() {
        // Once a photo exists, tapping the image shows it full screen instead of replacing it.
        if (hasPhoto) {
            previewImage();
            return;
        }
        // An empty address means no location fix yet, so location is requested again instead of
        // opening the camera, and the user has to tap again after it arrives.
        if (!StringUtils.isEmpty(address)) {
            PermissionUtils.requestCamera(this, new PermissionUtils.Callback() {
                @Override
                public void onGranted() {
                    // A new file is made for each capture, and the camera writes into it through
                    // the EXTRA_OUTPUT URI.
                    photoFile = FileCacheUtils.createImageFile();
                    // 检查文件有效性
                    if (photoFile != null) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(photoFile));
                        startActivityForResult(intent, 1004);
                    } else {
                        ToastUtilsKt.showToast("拍照失败，请重新拍照");
                    }
                }
            });
        } else {
            requestLocationPermission();
        }
    }

    public final void updateSaveButton() {
        String name = client_name.getText().toString().trim();
        String content = visit_content.getText().toString().trim();
        // The 10-character minimum for the summary is not checked here but in submitVisit, so save
        // can be enabled with a shorter summary.
        if (!StringUtils.isEmpty(name)
                && !StringUtils.isEmpty(content)
                && imgUrls != null) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    /**
     * 处理照片
     * 1. 压缩照片
     * 2. 加上水印
     */
    public final void processPhoto() {
        // Compression and then watermarking run on the io thread, and the result is delivered to
        // the subscriber on the main thread.
        Observable.just(photoFile).subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .flatMap(this::compressImage) // 压缩
                .flatMap(this::addWatermarkToFile) // 水印
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.log("添加拜访", "拍照成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading indicator shown in onStart, since no upload will
                        // follow.
                        EventBus.getDefault().post(new LoadingEvent(false));
                        ToastUtilsKt.showToast("图片处理失败" + e.getMessage());
                        LogUtils.log("添加拜访", "图片处理失败");
                    }

                    @Override
                    public void onNext(File file) {
                        // A missing output file is routed to onError, so the user gets the same
                        // failure toast.
                        if (file.exists()) {
                            photoFile = file;
                            hasPhoto = true;
                            iv_delete.setVisibility(View.VISIBLE);
                            ImageLoader.loadRoundedImage(VisitAddActivity.this, iv_img, file.getPath(), 80, 80, 4);
                            uploadImage(file);
                        } else {
                            onError(new Throwable("生成的文件不存在"));
                        }
                    }

                    @Override
                    public void onStart() {
                        // Runs at subscribe time; the indicator stays up through compression,
                        // watermarking and the upload until an onUploadImage callback hides it.
                        EventBus.getDefault().post(new LoadingEvent(true, "正在上传..."));
                        LogUtils.log("添加拜访", "开始处理");
                    }
                });
    }

    /**
     * 上传照片
     */
    public final void uploadImage(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The form has two parts: "image" with the file contents and "token" read from user
        // preferences.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), body);
        builder.addFormDataPart("token", UserPrefs.getToken(this));
        VisitApi.uploadImage(this, builder.build().parts(), this);
    }

    /**
     * 预览图片
     */
    public final void previewImage() {
        // With no photoFile there is nothing to preview, so the call does nothing.
        if (photoFile != null) {
            List<ImageInfo> imageInfoList = new ArrayList<>();

            ImageInfo info = new ImageInfo(photoFile.getPath());
            Rect bounds = new Rect();
            // The preview is given the thumbnail's on-screen rectangle along with the image path.
            iv_img.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);

            imageInfoList.add(info);
            GPreviewBuilder.from(this)
                    .setData(imageInfoList)
                    .setCurrentIndex(0)
                    .setSingleFling(false)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    /**
     * 动态申请定位权限
     */
    public void requestLocationPermission() {
        PermissionUtils.requestLocation(this, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                LogUtils.log("添加拜访", "权限已允许开始定位");
                startLocation();
            }
        });
    }

    @Override
    public void onItemSelected(int count) {

    }

    /**
     * 保存
     */
    public final void submitVisit() {
        demand = customer_demand.getText().toString().trim();
        feedback = ed_feedback.getText().toString().trim();

        content = visit_content.getText().toString().trim();
        cooperationType = cooperation_type.getText().toString().trim();
        popularize = mainly_popularize.getText().toString().trim();

        // The checks run in order: the image first, then the summary length; for example, a
        // five-character summary with a photo uploaded gets the "at least 10 characters" toast.
        if (EmptyUtils.isArrayEmpty(imgUrls)) {
            ToastUtilsKt.showToast("请添加拜访图片");
        } else if (content.length() < 10) {
            ToastUtilsKt.showToast("拜访总结不少于10个字");
        } else {
            JSONArray imageArray = new JSONArray();
            // The URLs are sent as a JSON array string, for example one URL becomes ["<url>"].
            for (String s : imgUrls) {
                imageArray.put(s);
            }
            // Disabled until onAddVisitError re-enables it or success closes the screen, which
            // blocks repeated submits.
            save.setEnabled(false);
            LogUtils.log("添加拜访", "点击保存");
            VisitApi.addVisit(this, clientId, demand, feedback, content, imageArray.toString(), latitude, longitude, cooperationType, popularize, address, this);
        }
    }
}
