/*
 * Screen for writing a follow-up record for a client, covering client, type, effect, next reminder
 * time, content, up to three photos and the device location. init loads the type and effect
 * options through FollowModel. It watches six text fields so that save is enabled only when every
 * one is filled, and it taps the location row at once. Submitting checks the content length and
 * uploads the chosen photos with RxJava. It then reads the server's HTTP Date on a background
 * thread and, back on the UI thread, requires the reminder to be later before calling
 * FollowModel.addFollow. EventBus delivers the reminder picker setup, the client choice and the
 * location, and LoadingEvent posts show or hide loading. The images list is shared with the grid
 * adapter, and a single placeholder entry in it acts as the add tile.
 */
package com.mibetra.crm.activity.office.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.ClientSearchActivity;
import com.mibetra.crm.activity.picture.AlbumActivity;
import com.mibetra.crm.adapter.office.AddImageAdapter;
import com.mibetra.crm.bean.AlbumInfo;
import com.mibetra.crm.bean.ImageInfo;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.Plate;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.follow.FollowOptionBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.event.LocationEvent;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.ClientSelectEvent;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;
import com.mibetra.crm.widget.tiempicker.TimeRemindDialog;

import app.bootstrap.EmptyUtils;
import app.bootstrap.FileCacheUtils;
import app.bootstrap.LogUtils;
import app.bootstrap.PermissionHelper;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;
import app.crm.common.model.office.follow.FollowModel;
import app.main.base.helper.text.ItemTextWatcher;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.model.PickerType;
import app.net.LogUtil;
import app.net.ReleaseConfig;
import app.util.ToastUtilsKt;
import app.util.click.ClickThrottle;
import app.util.date.DatePattern;
import app.util.date.DateUtils;
import app.util.date.NetworkTime;
import app.util.listener.AfterTextChangedListener;
import app.util.statusbar.DensityUtils;
import app.util3.NetworkTransformers;
import com.mibetra.crm.utils.LocationUtils;
import com.previewlibrary.GPreviewBuilder;
import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class FollowAddActivity extends BaseActivity implements AddImageAdapter.ImageActionListener,
        IndicatorDialog.OnItemSelectedListener, AfterTextChangedListener, FollowModel.Callback {
    //标题
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    //右侧
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    //返回
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    //客户名称
    @BindView(R.id.client_name)
    public TextView client_name;
    //客户名称布局
    @BindView(R.id.client_name_view)
    public LinearLayout client_name_view;
    //客户名称右侧图标
    @BindView(R.id.iv_client_name)
    public ImageView iv_client_name;
    //图片适配器
    public AddImageAdapter imageAdapter;
    //GridLayoutManager
    public GridLayoutManager layoutManager;
    //展示图片
    @BindView(R.id.rv_add)
    public RecyclerView rv_add;

    //图片list
    public List<Plate> images = new ArrayList<>();
    /**
     * Photos returned by the last album pick; refreshImageList rebuilds images from this list.
     */
    public List<Plate> albumPlates = new ArrayList<>();
    /**
     * One shared add-tile entry with no image path, built with the flag set to true; the loops
     * below skip any entry whose isSelect is set.
     */
    public Plate addPlaceholder = new Plate(null, true);
    //编辑的图片url
    public List<String> imagePaths = new ArrayList<>();

    // 跟进类型
    public IndicatorDialog typeDialog;
    /**
     * Filled by onOptionsLoaded; onItemSelected reads an entry by the index the dialog reports.
     */
    public List<TypeBean> followTypes = new ArrayList<>();
    //效果状态
    public IndicatorDialog effectDialog;
    /**
     * Effect options, read by index in the same way when selectingType is false.
     */
    public List<TypeBean> followStatuses = new ArrayList<>();

    // 选中的跟进类型/效果状态
    public boolean selectingType; // true 跟进类型; false 效果状态
    //跟进类型
    @BindView(R.id.follow_type)
    public TextView follow_type;
    //效果状态
    @BindView(R.id.follow_effect)
    public TextView follow_effect;
    // 下次跟进提醒time
    @BindView(R.id.notify_time)
    public TextView notify_time;
    // 跟进内容
    @BindView(R.id.follow_content)
    public TextView follow_content;
    //跟进地址
    @BindView(R.id.follow_address)
    public TextView follow_address;
    /**
     * Created only when a DateEvent arrives; until then, tapping the reminder row does nothing.
     */
    public TimeRemindDialog remindDialog;
    //时间戳
    public long nextFollowTime;


    //提交
    @BindView(R.id.save)
    public TextView save;

    //提交内容
    public String content;
    //客户名称
    public String clientName;
    //客户id
    public String clientId;
    //跟进类型id
    public String followTypeId;
    //效果状态id
    public String followEffectId;
    //提交完成图片的集合
    public List<String> uploadedUrls = new ArrayList<>();
    //计数
    public int uploadCount = 0;
    //纬度
    public double latitude;
    //经度
    public double longitude;
    //位置
    public String address;
    //定位客户端
    public AMapLocationClient locationClient;
    // 线程
    public Thread locationThread;
    //修改图片
    public ArrayList<AlbumInfo> albumInfos = new ArrayList<>();


    /**
     * Sets up the screen after views are bound: reads the intent extras, loads options, builds the
     * photo grid, attaches watchers and the throttled save action, and starts locating.
     */
    @Override
    public void init() {
        super.init();
        // If either extra is missing, the user picks a client through the search screen, and
        // onClientSelectEvent then fills clientId.
        clientId = getIntent().getStringExtra("CLIENT_ID");
        clientName = getIntent().getStringExtra("CLIENT_NAME");
        toolbar_title.setText("写跟进记录");
        toolbar_right.setVisibility(View.GONE);
        FollowModel.loadOptions(this, this);
        initImageList();

        // Every watcher calls back into afterTextChanged, so a change in any of the six fields
        // re-evaluates whether save is enabled.
        client_name.addTextChangedListener(new ItemTextWatcher(this));
        follow_type.addTextChangedListener(new ItemTextWatcher(this));
        follow_effect.addTextChangedListener(new ItemTextWatcher(this));
        notify_time.addTextChangedListener(new ItemTextWatcher(this));
        follow_content.addTextChangedListener(new ItemTextWatcher(this));
        follow_address.addTextChangedListener(new ItemTextWatcher(this));
        // With both extras present the client is fixed: the name is shown, the row is disabled and
        // its arrow icon is hidden, so the search screen cannot be opened.
        if (clientName != null && clientId != null) {
            client_name.setText(clientName);
            client_name_view.setEnabled(false);
            iv_client_name.setVisibility(View.INVISIBLE);
        }
        NetworkTime.syncTime(this);
        // Save taps go through ClickThrottle to submitForm; the button itself is also disabled by
        // afterTextChanged and submitFollow.
        ClickThrottle.throttleClicksDefault(save, v -> onSubmitClick(v));
        // Simulates a tap on the location row so that the permission request and locating begin as
        // soon as the screen opens.
        findViewById(R.id.m_sdkloc).performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set and bound before init, because init reads the bound fields
        // straight away.
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.bg_follow_add);
        setContentView(R.layout.activity_followadd);
        ButterKnife.bind(this);
        init();
    }

    /**
     * viewOnclick
     *
     * @param view
     */
    @OnClick({R.id.toolbar_back, R.id.client_name_view, R.id.follow_type_view,
            R.id.follow_effect_view, R.id.notify_time_view, R.id.m_sdkloc})
    public void onClickView(View view) {
        // Dispatches on the clicked view's id; every id listed in @OnClick has its own case.
        switch (view.getId()) {
            case R.id.follow_type_view:
                //跟进类型
                selectingType = true;
                // The dialogs are built on first tap and reused afterwards; selectingType tells
                // onItemSelected which list the chosen index belongs to.
                if (typeDialog == null) {
                    typeDialog = new IndicatorDialog(this, followTypes, "请选择跟进类型", this);
                }
                typeDialog.show();
                break;
            case R.id.follow_effect_view:
                //效果状态
                selectingType = false;
                if (effectDialog == null) {
                    effectDialog = new IndicatorDialog(this, followStatuses, "请选择跟进效果", this);
                }
                effectDialog.show();
                break;
            case R.id.notify_time_view:
                //提醒时间
                if (remindDialog != null && !remindDialog.isAdded()) {
                    LogUtil.logClick("跟进", "点击通知时间");
                    remindDialog.show(getSupportFragmentManager(), "all");
                }
                break;
            case R.id.client_name_view:
                //选择客户名称
                LogUtil.logClick("跟进", "进入搜索");
                startActivity(new Intent(FollowAddActivity.this, ClientSearchActivity.class));
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;

            case R.id.m_sdkloc:
                // Once permission is granted, loading is shown and locating starts; loading is
                // hidden after 1000 ms whether or not a location has arrived by then.
                PermissionHelper.requestLocationPermission(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        LogUtil.logClick("跟进", "获取定位权限成功");
                        EventBus.getDefault().post(new LoadingEvent(true));
                        startLocation();
                        follow_address.postDelayed(() -> hideLoading(), 1000);
                    }

                    private void hideLoading() {
                        EventBus.getDefault().post(new LoadingEvent(false));
                    }
                });
                break;
        }
    }

    /**
     * intiImageList
     */
    public final void initImageList() {
        // The placeholder goes in first so an empty grid still shows the add tile.
        images.add(addPlaceholder);
        imageAdapter = new AddImageAdapter(this, images, this);
        imageAdapter.editable = true;
        layoutManager =
                new GridLayoutManager(this, 3);
        rv_add.setLayoutManager(layoutManager);
        // Three columns with 4 dp spacing, matching the three-column layout manager above.
        rv_add.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dpToPx(this, 4), false));
        rv_add.setAdapter(imageAdapter);
    }

    /**
     * deleteItem
     *
     * @param position
     */
    @Override
    public void onDelete(int position) {
        // Checks for a placeholder before removing anything. If none is present, the grid was
        // full, so after the removal the placeholder is added back. For example, three photos with
        // position 1 deleted leave two photos plus the add tile.
        boolean isHasSelectImage = false;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isSelect) {
                isHasSelectImage = true;
                break;
            }
        }
        images.remove(position);
        if (!isHasSelectImage) {
            images.add(addPlaceholder);
        }
        imageAdapter.notifyDataSetChanged();
    }

    // 从first起收集图片信息及其在屏幕上的显示区域
    public final List<ImageInfo> collectImageInfos(int first) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (int i = first; i < images.size(); i++) {
            if (!(images.get(i).isSelect)) {
                ImageInfo imageInfo = new ImageInfo(images.get(i).img);
                View itemView = layoutManager.findViewByPosition(i);

                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv);
                    thumbView.getGlobalVisibleRect(bounds);
                }

                imageInfo.setBounds(bounds);
                imageInfos.add(imageInfo);
            }
        }

        return imageInfos;
    }

    @Override
    public void onPreview(int position) {
        // The preview list starts at the first visible adapter position, while the current index
        // passed below is the adapter position that was tapped.
        List<ImageInfo> imageInfos = collectImageInfos(layoutManager.findFirstVisibleItemPosition());
        GPreviewBuilder builder = GPreviewBuilder.from(FollowAddActivity.this);
        builder.setData(imageInfos);
        builder.setCurrentIndex(position);
        builder.setSingleFling(false);
        builder.setType(GPreviewBuilder.IndicatorType.Dot);
        builder.start();
    }

    /**
     * setImage
     */
    @Override
    public void onAdd(int count) {
        PermissionHelper.requestStoragePermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                openAlbum();
            }
        });
    }

    /**
     * Sends the current photos, each with its 1-based position as a string, to the album screen;
     * request code 1003 is matched in onActivityResult.
     */
    public final void openAlbum() {
        albumInfos.clear();
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).isSelect) {
                // The position is taken from the images index, so it assumes the placeholder sits
                // after the photos.
                albumInfos.add(new AlbumInfo(images.get(i).img, String.valueOf(i + 1)));
            }
        }
        AlbumActivity.start(this, 3, albumInfos, 1003);
    }

    /**
     * 选择时间
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent event) {
        // Builds a new reminder picker from the event's time. Its minimum and initial selection
        // are 10 minutes later and its maximum is 365 days later; for a time of 0 this gives a
        // minimum of 600000 ms and a maximum of 31536000000 ms.
        long currentMillis = event.longtime;
        PickerConfig config = new PickerConfig();
        config.cyclic = false;
        config.title = "请选择下次跟进提醒时间";
        config.type = PickerType.DAYWEEK_HOUR_MIN;
        config.minMillis = currentMillis + 1000 * 60 * 10;
        config.currentMillis = currentMillis + 1000 * 60 * 10;
        config.selectedMillis = config.currentMillis;
        // The L suffix makes the multiplication by 1000 run in long; the smaller 10-minute offset
        // fits in int.
        config.maxMillis = currentMillis + 365 * 24 * 60 * 60 * 1000L;
        // Picking a time stores the millis in nextFollowTime and shows the formatted text, which
        // also fires the notify_time watcher.
        config.remindListener = (dialog, milliseconds) -> {
            String time = DateUtils.formatMillis(milliseconds,
                    DatePattern.YYYY_MM_DD_HH_MM_CN.getPattern());
            notify_time.setText(time);
            nextFollowTime = milliseconds;
        };
        // Each DateEvent replaces the earlier dialog; setCancelable(false) means the dialog cannot
        // be dismissed by back press or an outside tap.
        remindDialog = new TimeRemindDialog();
        remindDialog.config = config;
        remindDialog.setCancelable(false);
    }

    /**
     * 客户选择回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientSelectEvent(ClientSelectEvent event) {
        client_name.setText(event.getClientBean().client_name);
        // Overwrites any client id taken from the intent with the one the user picked.
        clientId = event.getClientBean().client_id;
    }


    /**
     * @param index
     */
    @Override
    public void onItemSelected(int index) {
        // The same index is read from whichever list matches the row that opened the dialog.
        if (selectingType) {
            followTypeId = followTypes.get(index).getId();
            follow_type.setText(followTypes.get(index).getName());
        } else {
            followEffectId = followStatuses.get(index).getId();
            follow_effect.setText(followStatuses.get(index).getName());
        }
    }

    /**
     * 跟进类型及效果选项回调
     *
     * @param entity
     */
    @Override
    public void onOptionsLoaded(FollowOptionBean entity) {
        // A null entity leaves both lists unchanged; each call appends, so a second load would add
        // the options again.
        if (entity != null) {
            followTypes.addAll(entity.getFollow_type());
            followStatuses.addAll(entity.getFollow_status());
        }
    }

    /**
     * 新建跟进成功回调
     *
     * @param entity
     */
    @Override
    public void onAddSuccess(BaseEntity entity) {
        // Hides loading, asks other screens to refresh through RefreshEvent, and closes this
        // screen.
        ToastUtilsKt.showToast("添加成功");
        EventBus.getDefault().post(new LoadingEvent(false));
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    private void onSubmitClick(View v) {
        submitForm();
    }

    /**
     * 提交
     */
    public final void submitForm() {
        // Only content of 1 to 9 characters after trimming is rejected here. For example, "abc"
        // shows the toast, while empty content passes this check, although save stays disabled in
        // that case through afterTextChanged.
        content = follow_content.getText().toString().trim();

        if (!StringUtils.isEmpty(content) && content.length() < 10) {
            ToastUtilsKt.showToast("跟进内容不少于10个字");
            return;
        }
        // Both lists are cleared so that a retried submit does not carry paths or URLs from the
        // earlier attempt.
        imagePaths.clear();
        uploadedUrls.clear();
        for (int i = 0; i < images.size(); i++) {
            // Collects only real photos: flagged entries and entries without a path are skipped.
            if (!images.get(i).isSelect && images.get(i).img != null) {
                imagePaths.add(images.get(i).img);
            }
        }
        if (imagePaths.size() > 0) {
            uploadImages();
        } else {
            fetchTimeAndSubmit(false);
        }
    }

    public final void uploadImages() {
        // 多图
        uploadAndSubmit();
    }

    /**
     * On the io scheduler, each path is compressed, counted and uploaded, and each response's data
     * goes into one list that is delivered on the main thread. Because toList emits only after
     * every upload completes, any single failure goes to onError instead. flatMap does not keep
     * the input order, so the URLs may come back in a different order from the photos.
     */
    public final void uploadAndSubmit() {
        Observable.from(imagePaths)
                .subscribeOn(Schedulers.io())
                .flatMap((String path) -> Observable.just(path).map(path1 -> FileCacheUtils.compress(path1, this)))
                .map((File file) -> {
                    countUploadedFile(file);
                    return file;
                })
                .flatMap((File file) -> uploadImage(file))
                .compose(bindUntilDestroy())
                .map(entity -> entity.data)
                .toList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ImageUpBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(List<ImageUpBean> imageUpBeans) {
                // The counter is reset once all uploads have finished, before the URLs are handed
                // on.
                uploadCount = 0;
                onImagesUploaded(imageUpBeans);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Loading is shown when the subscription starts, before any upload begins.
                EventBus.getDefault().post(new LoadingEvent(true, "正在提交，请稍等..."));
            }
        });
    }

    @Override
    public void onAddFailed(Throwable e) {
        // Re-enables the save button that submitFollow disabled, so the user can try again.
        save.setEnabled(true);
        EventBus.getDefault().post(new LoadingEvent(false));
        handleError(e);
    }

    public final void onImagesUploaded(List<ImageUpBean> imageUpBeans) {
        // A null or empty result adds no URLs, but submission still goes ahead with has_img set to
        // true.
        if (!EmptyUtils.isListEmpty(imageUpBeans)) {
            for (ImageUpBean imageUpBean : imageUpBeans) {
                uploadedUrls.add(imageUpBean.getImg_url());
            }
        }
        fetchTimeAndSubmit(true);
    }

    public void fetchTimeAndSubmit(boolean has_img) {
        // Starts with the device time, which fetchNetworkTime replaces with the server's Date
        // header when the request succeeds.
        Date date = new Date();
        // The request runs on a separate thread because Android does not allow network I/O on the
        // main thread.
        locationThread = new Thread(() -> fetchNetworkTime(date, has_img));
        locationThread.start();
    }

    public final Observable<BaseEntity<ImageUpBean>> uploadImage(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Each upload is a form with the image file under "image" plus the user's token; the built
        // parts are passed to uploadVisitImage.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), requestBody);
        builder.addFormDataPart("token", UserPrefs.getToken(this));
        List<MultipartBody.Part> images = builder.build().parts();
        return App.getApp().getApiService().uploadVisitImage(images).compose(NetworkTransformers.applyNetworkCheck(this));
    }

    private File countUploadedFile(File file) {
        uploadCount++;
        return file;
    }

    /**
     * Takes the time from the Date header of a connection to the server URL. On any exception the
     * date keeps the device time, and URLConnection.getDate returns 0 when the header is absent,
     * which sets the date to the epoch.
     */
    private void fetchNetworkTime(Date date, boolean has_img) {
        URLConnection uc = null;
        try {
            URL url = new URL(ReleaseConfig.serverUrl());
            uc = url.openConnection();
            uc.connect();
            date.setTime(uc.getDate());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only HTTP connections have disconnect, hence the instanceof check.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
        // Switches back to the UI thread because the next steps touch views and post toasts.
        runOnUiThread(() -> submitWithDate(date, has_img));
    }

    private void submitWithDate(Date date, boolean has_img) {
        final long dateTime = date.getTime();
        submitWithTime(dateTime, has_img);
    }

    public final void submitWithTime(long dateTime, boolean has_img) {
        // The reminder must be later than the fetched time. If no reminder was picked,
        // nextFollowTime is 0 and this shows the toast and ends the loading that an upload began.
        if (dateTime < nextFollowTime) {
            // For example, with a fetched time of 1000000 ms and a reminder of 1600000 ms the
            // check passes, and the reminder goes out as a string through
            // DateUtils.millisToSeconds.
            submitFollow(has_img,
                    String.valueOf(DateUtils.millisToSeconds(nextFollowTime)));
        } else {
            EventBus.getDefault().post(new LoadingEvent(false));
            ToastUtilsKt.showToast("下次跟进时间不能大于当前时间");
        }
    }

    public final void submitFollow(boolean has_img, String time) {
        // The uploaded URLs are sent as the string form of a JSON array; with no photos this is an
        // empty array.
        JSONArray pic_url = new JSONArray();
        for (int i = 0; i < uploadedUrls.size(); i++) {
            pic_url.put(uploadedUrls.get(i));
        }
        LogUtil.logClick("跟进", "点击保存开始提交");
        // Save stays disabled until onAddFailed re-enables it or onAddSuccess closes the screen.
        save.setEnabled(false);
        FollowModel.addFollow(
                this,
                clientId,
                followTypeId,
                followEffectId,
                time,
                content,
                pic_url.toString(),
                latitude,
                longitude,
                address,
                has_img,
                this);

    }

    /**
     * 定位成功后回调函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Only the text view is updated here; the address field that is submitted comes from
        // startLocation.
        latitude = event.mLocationBean.getLatitude();
        longitude = event.mLocationBean.getLongitude();
        StringBuffer sb = new StringBuffer();
        // When the province equals the city, the name is written once instead of twice.
        if (!event.mLocationBean.getProvince().equals(event.mLocationBean.getCity())) {
            sb.append(event.mLocationBean.getProvince());
        }
        sb.append(event.mLocationBean.getCity()).append(event.mLocationBean.getCounty()).append(event.mLocationBean.getAddress());
        follow_address.setText(sb.toString());
    }

    /**
     * 定位sdk
     */
    public void startLocation() {
        // The callback stores the coordinates after casting them through float, saves them to
        // UserPrefs, and builds the submitted address from city, district, street, street number
        // and AOI name.
        LocationUtils.getLocationInfo(this, aMapLocation -> {
            {
                LogUtil.logClick("跟进", "定位成功");
                LogUtils.log("getLocationInfo", aMapLocation.toString());
                latitude = (float) aMapLocation.getLatitude();
                longitude = (float) aMapLocation.getLongitude();
                UserPrefs.saveLocation(FollowAddActivity.this, latitude, longitude);
                address = aMapLocation.getCity()
                        + aMapLocation.getDistrict()
                        + aMapLocation.getStreet()
                        + aMapLocation.getStreetNum()
                        + aMapLocation.getAoiName();
                follow_address.setText(address);
            }
            // The callback returns Unit because LocationUtils takes a Kotlin function.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 监测button是否可点击
        if (StringUtils.isEmpty(client_name.getText().toString().trim())
                || StringUtils.isEmpty(follow_type.getText().toString().trim())
                || StringUtils.isEmpty(follow_effect.getText().toString().trim())
                || StringUtils.isEmpty(notify_time.getText().toString().trim())
                || StringUtils.isEmpty(follow_content.getText().toString().trim())
                || StringUtils.isEmpty(follow_address.getText().toString().trim())) {
            save.setEnabled(false);
        } else {
            save.setEnabled(true);
        }
    }

    /**
     * 获取图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<AlbumInfo> images;
        // Matches the request code used by openAlbum; a cancelled pick or null data leaves the
        // grid unchanged.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The returned list replaces the earlier selection entirely rather than adding to it.
            images = data.getParcelableArrayListExtra("SCENE_ID");
            albumPlates.clear();
            if (!EmptyUtils.isListEmpty(images)) {
                for (int i = 0; i < images.size(); i++) {
                    albumPlates.add(new Plate(images.get(i).getUri(), false));
                }
            }
            refreshImageList();
        }
    }

    /**
     * 选择图片后刷新image list
     */
    public final void refreshImageList() {
        images.clear();
        images.addAll(albumPlates);
        // Two photos give three entries with the add tile last; three photos leave no add tile, so
        // no more can be added.
        if (images.size() < 3) {
            images.add(addPlaceholder);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 提交错误回调
     *
     * @param throwable
     */
    public void showError(Throwable throwable) {
        // Hides loading before handing the error to handleError, so a failed upload does not leave
        // the spinner showing.
        EventBus.getDefault().post(new LoadingEvent(false));
        handleError(throwable);
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // Dismisses any open option dialogs before the activity is torn down.
        if (typeDialog != null) {
            typeDialog.dismiss();
        }
        if (effectDialog != null) {
            effectDialog.dismiss();
        }
        super.onDestroy();
    }
}
