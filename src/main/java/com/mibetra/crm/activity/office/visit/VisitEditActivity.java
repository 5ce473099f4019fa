/*
 * Edits an existing visit record passed in the launching intent. It fills the form from the
 * VisitBean and lets the user replace the visit photo with a new camera shot. The shot is
 * compressed and watermarked on an IO thread, shown, and uploaded, and the edit is then submitted
 * with the uploaded image URL and the stored location. Shared fields carry the state: imageUrls
 * gates both the save button and submit, photoFile carries the camera output into processing, and
 * clientId can be replaced by a client-selection event. Views must be bound before init runs, and
 * initRecyclerView must run before fillData because fillData notifies the adapter.
 */
package com.mibetra.crm.activity.office.visit;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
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
import com.mibetra.crm.adapter.office.AddImageAdapter;
import com.mibetra.crm.bean.ImageInfo;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.Plate;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.ClientSelectEvent;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;
import com.mibetra.crm.widget.textview.LimitEditText;
import com.mibetra.crm.widget.water.WaterMaskView;

import app.bootstrap.FileUriUtils;
import app.bootstrap.BitmapUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FileCacheUtils;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;
import app.core.common.http.api.visit.VisitApi;
import app.widget.watermark.WatermarkUtils;
import app.main.base.helper.text.ItemTextWatcher;
import app.permission.PermissionUtils;
import app.util.ToastUtilsKt;
import app.util.click.ClickThrottle;
import app.util.listener.AfterTextChangedListener;
import app.util.statusbar.DensityUtils;
import app.util.statusbar.StatusBarUtils;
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

public class VisitEditActivity extends BaseActivity implements IndicatorDialog.OnItemSelectedListener, VisitApi.Callback, AddImageAdapter.ImageActionListener, AfterTextChangedListener {
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;

    @BindView(R.id.client_name)
    public TextView client_name;
    @BindView(R.id.cooperation_type)
    public LimitEditText cooperation_type;
    @BindView(R.id.mainly_popularize)
    public LimitEditText mainly_popularize;
    @BindView(R.id.customer_demand)
    public LimitEditText customer_demand;
    @BindView(R.id.ed_feedback)
    public LimitEditText ed_feedback;


    @BindView(R.id.visit_content)
    public LimitEditText visit_content;
    @BindView(R.id.rv_pic)
    public RecyclerView rv_pic;
    @BindView(R.id.visit_notify)
    public TextView visit_notify;
    @BindView(R.id.save)
    public TextView save;

    /**
     * Read from the "EDIT_ID" extra in init; fillData and initImages dereference it directly, so
     * the extra must be present.
     */
    public VisitBean visitBean;

    /**
     * Backing list handed to the adapter, so changes here show only after a notify call; addPlate
     * is the placeholder tile built with a null image and the true flag.
     */
    public List<Plate> imagePlates = new ArrayList<>();
    public Plate addPlate = new Plate(null, true);
    public AddImageAdapter imageAdapter;
    /**
     * Kept as a field so getImageInfos and onPreview can map adapter positions back to on-screen
     * item views.
     */
    public GridLayoutManager layoutManager;

    /**
     * First the empty file the camera writes into, then replaced by the compressed, watermarked
     * file in processPhoto.
     */
    public File photoFile;
    /**
     * Never added to the layout; it only supplies the address, time and company text drawn onto
     * photos.
     */
    public WaterMaskView waterMaskView;
    public String address;
    public float latitude;
    public float longitude;

    public AMapLocationClient locationClient;
    /**
     * Server URLs of the visit image; null means there is no uploaded image, which keeps save
     * disabled and makes submit refuse.
     */
    public String[] imageUrls;
    /**
     * Decides which list onItemSelected reads from, cooperationTypes when true and mainlyTypes
     * when false.
     */
    public boolean cooperationSelecting;
    public List<TypeBean> cooperationTypes = new ArrayList<>();
    public List<TypeBean> mainlyTypes = new ArrayList<>();
    public String clientId;
    public String demand;
    public String feedback;
    public String summary;
    public String cooperationText;
    public String mainlyPopularizeText;

    @OnClick(R.id.toolbar_back)
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar_title.setText("拜访签到");
        toolbar_right.setVisibility(View.GONE);
        // Extras cannot hold the bean by reference, so it arrives as a deserialized Serializable
        // copy.
        visitBean = (VisitBean) getIntent().getSerializableExtra("EDIT_ID");


        // Each watcher calls back into afterTextChanged, so an edit in any of these six fields
        // re-runs updateSaveButton.
        client_name.addTextChangedListener(new ItemTextWatcher(this));
        cooperation_type.addTextChangedListener(new ItemTextWatcher(this));
        mainly_popularize.addTextChangedListener(new ItemTextWatcher(this));
        customer_demand.addTextChangedListener(new ItemTextWatcher(this));
        ed_feedback.addTextChangedListener(new ItemTextWatcher(this));
        visit_content.addTextChangedListener(new ItemTextWatcher(this));

        initRecyclerView();
        fillData();

        // The watermark view must exist before startLocation, whose callback writes the address
        // into it.
        initWaterMask();
        StatusBarUtils.makeActivityStatusBarTransparent(this);
        startLocation();
        ClickThrottle.throttleClicksDefault(save,this::onSaveClick);
    }

    private void onSaveClick(View view) {
        submit();
    }

    public void startLocation() {
        LocationUtils.getLocationInfo(this, aMapLocation -> {
            {
                // City, district, street, number and area name are joined with no separators, so
                // the address is one run-together string.
                address = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getAoiName();
                waterMaskView.setAddressText(address);
                // Casting to float keeps about 7 significant digits; near 116 degrees the step is
                // 2^-17, about 0.0000076 degrees or under a metre.
                latitude=(float) aMapLocation.getLatitude();
                longitude=(float) aMapLocation.getLongitude();
                UserPrefs.saveLocation(VisitEditActivity.this,latitude,longitude);
            }
            // The lambda implements a Kotlin function type that returns Unit, so Java code must
            // return Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }


    /**
     * Client name and summary are always copied, while the four optional fields are set only when
     * the bean has a non-empty value, so their current text stays otherwise.
     */
    public final void fillData() {
        client_name.setText(visitBean.getClient_name());
        if (!StringUtils.isEmpty(visitBean.getCooper_category_name())) {
            cooperation_type.setText(visitBean.getCooper_category_name());
        }
        if (!StringUtils.isEmpty(visitBean.getMain_goods_name())) {
            mainly_popularize.setText(visitBean.getMain_goods_name());
        }
        if (!StringUtils.isEmpty(visitBean.getClient_demands())) {
            customer_demand.setText(visitBean.getClient_demands());
        }
        if(!StringUtils.isEmpty(visitBean.getFeedback())){
            ed_feedback.setText(visitBean.getFeedback());
        }

        visit_content.setText(visitBean.getSummary());
        if (visitBean.getImage_url() != null) {
            imagePlates.clear();
            for (int i = 0; i < visitBean.getImage_url().length; i++) {
                // Existing images are tagged with the visit's log id and added as non-placeholder
                // tiles.
                imagePlates.add(new Plate(visitBean.getLog_id(),visitBean.getImage_url()[i], false));
            }
            imageAdapter.notifyDataSetChanged();
        }
        // Builds the notice from the bean's edit window in hours, the maximum edit count and the
        // remaining count.
        visit_notify.setText(visitBean.getEffect_edit_time()+"小时之内最多可以编辑"+visitBean.getMax_edit_number()+"次，您还剩"+visitBean.getLeft_edit_number()+"次编辑机会");
        initImages();
    }

    /**
     * The placeholder is added only when there are no images, so a visit with photos shows no add
     * tile until one is deleted. Copying imageUrls from the bean lets an unchanged edit be saved
     * without a new upload.
     */
    public final void initImages() {
        if (imagePlates.size() < 1) {
            imagePlates.add(addPlate);
        }
        imageAdapter.editable = true;
        imageAdapter.notifyDataSetChanged();
        imageUrls = visitBean.getImage_url();
        clientId = visitBean.getClient_id();
    }

    /**
     * Save is enabled only when the client name and summary are non-blank after trimming and
     * imageUrls is non-null. submit still checks the summary length and an empty array itself.
     */
    public final void updateSaveButton() {
        if (!StringUtils.isEmpty(client_name.getText().toString().trim())
                && !StringUtils.isEmpty(visit_content.getText().toString().trim())
                && (imageUrls != null)) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    @Override
    public void onItemSelected(int position) {
        if (cooperationSelecting) {
            cooperation_type.setText(cooperationTypes.get(position).getName());
        } else {
            mainly_popularize.setText(mainlyTypes.get(position).getName());
        }
    }

    @Override
    public void onAdd(int position) {
        // The watermark shows the address, so locate first when it is still missing
        if (StringUtils.isEmpty(address)) {
            startLocation();
            return;
        }
        // EXTRA_OUTPUT makes the camera write the full image to photoFile; request code 1004 is
        // the one onActivityResult matches.
        PermissionUtils.requestCamera(this, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                photoFile = FileCacheUtils.createPhotoFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(photoFile));
                startActivityForResult(intent, 1004);
            }
        });
    }

    /**
     * Observable.just evaluates compress as soon as this method is called, so the work runs on
     * whatever thread calls it, here the IO thread inside flatMap.
     */
    private Observable<File> compressFile(File file) {
        return Observable.just(FileCacheUtils.compress(file.getPath(), this));
    }

    private Observable<File> addWaterMark(File file) {
        // Draws waterMaskView onto the image and saves the result as a JPEG file, which flows on
        // to onNext.
        return Observable.just(BitmapUtils.saveBitmapAsJpeg(WatermarkUtils.addWatermark(this, file, waterMaskView)));
    }

    @Override
    public void onUploadError(Throwable e) {
        // Hides the loading indicator that processPhoto's onStart showed before the upload began.
        EventBus.getDefault().post(new LoadingEvent(false));
        handleError(e);
    }

    @Override
    public void onUploadSuccess(BaseEntity<ImageUpBean> baseEntity) {
        EventBus.getDefault().post(new LoadingEvent(false));
        ToastUtilsKt.showToast("图片上传成功");
        if (baseEntity.data != null) {
            // Replaces any earlier URLs with a one-element array, so the visit keeps just the
            // latest uploaded image. If data is null, imageUrls is left as it was.
            imageUrls = new String[1];
            imageUrls[0] = baseEntity.data.getImg_url();
            updateSaveButton();
        }
    }

    /**
     * Builds preview entries from offset to the end of imagePlates, each with the on-screen
     * rectangle of its image. An item with no laid-out view gets an empty Rect. For example,
     * offset 1 with three plates yields entries for positions 1 and 2.
     */
    public final List<ImageInfo> getImageInfos(int offset) {
        List<ImageInfo> infos = new ArrayList<>();
        for (int i = offset; i < imagePlates.size(); i++) {
            ImageInfo info = new ImageInfo(imagePlates.get(i).img);
            View view = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView iv = view.findViewById(R.id.iv);
                iv.getGlobalVisibleRect(bounds);
            }
            info.setBounds(bounds);
            infos.add(info);
        }
        return infos;
    }

    @Override
    public void onPreview(int position) {
        // The list starts at the first visible item, while the current index is the tapped adapter
        // position.
        List<ImageInfo> infos = getImageInfos(layoutManager.findFirstVisibleItemPosition());
        GPreviewBuilder viewer = GPreviewBuilder.from(this);
        viewer.setData(infos);
        viewer.setCurrentIndex(position);
        viewer.setSingleFling(false);
        viewer.setType(GPreviewBuilder.IndicatorType.Dot);
        viewer.start();
    }

    @Override
    public void onDelete(int position) {
        // Removing an image invalidates the uploaded URL, so save is disabled and imageUrls
        // cleared until a new photo is uploaded. The placeholder is re-added so the user can add
        // again.
        imagePlates.remove(position);
        if (!imagePlates.contains(addPlate)) {
            imagePlates.add(addPlate);
        }
        imageAdapter.notifyDataSetChanged();
        save.setEnabled(false);
        imageUrls = null;
    }

    /**
     * subscribeOn moves compression and watermarking to the IO scheduler, and observeOn brings the
     * result back to the main thread before the adapter and views are touched.
     */
    public final void processPhoto() {
        // Compress and watermark the photo, then show and upload it
        Observable.just(photoFile)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .flatMap(file -> compressFile(file))
                .flatMap(file -> addWaterMark(file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onStart() {
                        EventBus.getDefault().post(new LoadingEvent(true, "正在上传..."));
                    }

                    @Override
                    public void onNext(File file) {
                        photoFile = file;
                        // Clears all tiles, including the placeholder, so the new photo becomes
                        // the only image shown. The loading state stays on until an upload
                        // callback turns it off.
                        imagePlates.clear();
                        imagePlates.add(new Plate(photoFile.getPath(), false));
                        imageAdapter.notifyDataSetChanged();
                        uploadFile(photoFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new LoadingEvent(false));
                        ToastUtilsKt.showToast("图片处理失败" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends a multipart form with an "image" file part and a "token" part, and passes the parts to
     * VisitApi.upload. The result returns through onUploadSuccess or onUploadError on this
     * activity.
     */
    public final void uploadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("image", file.getName(), body);
        builder.addFormDataPart("token", UserPrefs.getToken(this));
        VisitApi.upload(this, builder.build().parts(), this);
    }

    /**
     * Validates in order: at least one image URL, then a trimmed summary of 10 or more characters.
     * It then sends the log id, clientId, text fields, images as a JSON array string, location and
     * address.
     */
    public final void submit() {
        demand=customer_demand.getText().toString().trim();
        feedback=ed_feedback.getText().toString().trim();
        summary=visit_content.getText().toString().trim();
        cooperationText=cooperation_type.getText().toString().trim();
        mainlyPopularizeText=mainly_popularize.getText().toString().trim();
        if (EmptyUtils.isArrayEmpty(imageUrls)) {
            ToastUtilsKt.showToast("请添加拜访图片");
            return;
        }

        // length counts UTF-16 units, so ten Chinese characters pass while "  hello  " trims to 5
        // and is rejected.
        if(summary.length()<10){
            ToastUtilsKt.showToast("拜访总结不少于10个字");
            return;
        }

        // One URL "u" becomes the string ["u"], which is sent as the image parameter.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < imageUrls.length; i++) {
            jsonArray.put(imageUrls[i]);
        }

        VisitApi.submit(this, visitBean.getLog_id(),clientId,demand,feedback,summary,jsonArray.toString(),latitude,longitude
                ,cooperationText,mainlyPopularizeText,address, this);
    }

    @Override
    public void onSubmitSuccess(BaseEntity baseEntity) {
        ToastUtilsKt.showToast("保存成功");
        // Posts a RefreshEvent to other EventBus subscribers, then closes this screen.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    /**
     * Unlike onUploadError, this posts no LoadingEvent and only passes the error to handleError.
     */
    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    public final void initWaterMask() {
        waterMaskView = new WaterMaskView(this);
        waterMaskView.setCompanyText(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed because a cancelled capture returns a non-OK code and other
        // requests use other codes.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            if (photoFile != null) {
                processPhoto();
            } else {
                // Without photoFile there is nothing to process, so the user is asked to take the
                // photo again.
                ToastUtilsKt.showToast("拍照失败，请重新拍照");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView and precede init, because init reads the
        // bound views straight away.
        setContentView(R.layout.activity_visit_edit);

        ButterKnife.bind(this);
        init();
    }

    public final void initRecyclerView() {
        imageAdapter = new AddImageAdapter(this, imagePlates, this);
        // Three columns, matching the 3 passed to SpaceItemDecoration along with 12 dp spacing
        // converted to pixels.
        layoutManager = new GridLayoutManager(this, 3);
        rv_pic.setLayoutManager(layoutManager);
        rv_pic.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dpToPx(this, 12), false));
        rv_pic.setAdapter(imageAdapter);
        // Not focusable, so focus stays with the text fields rather than moving to the image grid.
        rv_pic.setFocusable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent dateEvent) {
        // The date from the event goes into the watermark's time text, so photos taken later carry
        // it.
        waterMaskView.setTimeText(dateEvent.mDate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientSelectEvent(ClientSelectEvent clientSelectEvent) {
        client_name.setText(clientSelectEvent.getClientBean().client_name);
        // Changes the client sent by submit as well as the displayed name, overriding the id set
        // in initImages.
        clientId=clientSelectEvent.getClientBean().client_id;
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Releases the location client, if one was set, before the base class tears down the
            // activity.
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
