/*
 * Lets the user pick images from the device's media, up to a limit, or take a new photo, and
 * returns the chosen list to the caller. A caller launches it through start with the limit and any
 * earlier picks. init builds a three-column grid, then loadAlbums fills albumData from the
 * loader's callback and signals the handler to redraw. Tile clicks go through onAlbumClick, which
 * keeps the adapter's selected URIs and selectedAlbums in step. The toolbar title opens a dropdown
 * of folders that swaps albumData, and both the use button and a successful capture finish with
 * the selection under the SCENE_ID extra.
 */
package com.mibetra.crm.activity.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.AlbumAdapter;
import com.mibetra.crm.bean.AlbumInfo;
import com.mibetra.crm.bean.MediaDirectory;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.widget.dialog.AlbumDialog;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import app.shared.core.media.MediaLoader;
import app.bootstrap.FileUriUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FileCacheUtils;
import app.bootstrap.PermissionHelper;
import app.util.ToastUtilsKt;
import app.util.statusbar.DensityUtils;
import app.shared.core.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumActivity extends BaseActivity implements AlbumAdapter.AlbumClickListener {
    @BindView(R.id.mRecyclerAlbum)
    public RecyclerView mRecyclerAlbum;

    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;

    public AlbumAdapter adapter;
    public List<AlbumInfo> albumData = new ArrayList<>();
    /**
     * Ordered list of picked images that is returned to the caller; its size drives every limit
     * check and the toolbar count.
     */
    public ArrayList<AlbumInfo> selectedAlbums = new ArrayList<>();
    public ArrayList<MediaDirectory> mediaDirectories = new ArrayList<>();
    /**
     * Earlier picks passed in by the caller; the same list is handed to the adapter, and it is
     * null when the extra is absent.
     */
    public ArrayList<AlbumInfo> selectedList = new ArrayList<>();
    public AlbumDialog albumDialog;
    /**
     * Upper bound on selectedAlbums, overwritten in init from the visit_list_type extra with 3 as
     * fallback; a limit of 1 makes tile clicks replace the current pick instead of refusing.
     */
    public int maxSelectCount = 3;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Target file for the camera intent, kept so onActivityResult can add it once the capture
     * succeeds.
     */
    public File captureFile;


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateLoading(new LoadingEvent(false));
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The type argument is stored as visit_list_type and read back in init as the selection limit,
     * so callers pass the maximum count here; the result arrives in the caller's onActivityResult
     * under requestCode.
     */
    public static void start(Activity context, int type, ArrayList<AlbumInfo> alreadySelectList, int requestCode) {

        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("visit_list_type", type);
        intent.putParcelableArrayListExtra("SCENE_ID", alreadySelectList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        super.init();
        maxSelectCount = getIntent().getIntExtra("visit_list_type", 3);
        selectedList = getIntent().getParcelableArrayListExtra("SCENE_ID");
        toolbar_right.setText("");
        // Earlier picks seed selectedAlbums so the count and limit include them; two passed in
        // shows 使用(2) and, with a limit of 3, allows one more.
        if (!EmptyUtils.isListEmpty(selectedList)) {
            selectedAlbums.addAll(selectedList);
            toolbar_right.setText("使用(" + selectedAlbums.size() + ")");
        }
        toolbar_title.setText("全部图片");
        toolbar_right.setVisibility(View.VISIBLE);

        // The adapter is given albumData itself, so edits to that list followed by
        // notifyDataSetChanged are what change the grid.
        adapter = new AlbumAdapter(this, albumData, selectedList, this);
        mRecyclerAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerAlbum.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dpToPx(this, 4), false));
        mRecyclerAlbum.setAdapter(adapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pause image loading while scrolling, resume when idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(AlbumActivity.this).resumeRequests();
                } else {
                    Glide.with(AlbumActivity.this).pauseRequests();
                }
            }
        };
        mRecyclerAlbum.addOnScrollListener(scrollListener);
        // Loading starts only after the adapter is attached, because the handler's refresh calls
        // adapter.notifyDataSetChanged.
        loadAlbums();
        // The title arrow starts in the collapsed state; showAlbumDialog's callbacks flip it while
        // the folder dropdown is open.
        toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.scope_up), null);
        toolbar_title.setEnabled(true);

    }

    @Override
    public void onCameraClick() {
        // Same limit check as tile clicks, done before asking for permissions so a full selection
        // never opens the camera.
        if (selectedAlbums.size() >= maxSelectCount) {
            ToastUtilsKt.showToast("最多只能选择" + maxSelectCount + "张图片");
            return;
        }
        PermissionHelper.requestCameraStoragePermission(this, () -> {
            // The file is created inside the permission callback, so it exists only once access is
            // granted; request code 1004 ties the capture back to onActivityResult.
            captureFile = FileCacheUtils.createImageFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(captureFile));
            startActivityForResult(intent, 1004);
        });
    }

    public final void loadAlbums() {
        // The indicator shown here is hidden by the handler's message 1.
        updateLoading(new LoadingEvent(true, "正在加载..."));
        MediaLoader.loadMedia(this, 1, true, new MediaLoader.LoadCallback() {
            @Override
            public void onLoaded(List<MediaDirectory> list) {
                // Work is moved onto the UI thread before touching the lists the adapter reads.
                runOnUiThread(() -> {
                    // the first directory holds all images
                    List l = list.get(0).getMediaData();
                    // Entries whose files no longer exist are dropped, so the grid shows only
                    // images still on disk.
                    for (int i = 0; i < l.size(); i++) {
                        if (FileUtils.isFileExists(((AlbumInfo) l.get(i)).getUri())) {
                            albumData.add(((AlbumInfo) l.get(i)));
                        }
                    }
                    // Index 0 is kept as the all-images entry without a check; later folders are
                    // kept only if their directory path still exists.
                    mediaDirectories.add(list.get(0));
                    for (int i = 1; i < list.size(); i++) {
                        if (FileUtils.isFileExists((list.get(i)).getDirPath())) {
                            mediaDirectories.add(list.get(i));
                        }
                    }
                    handler.sendEmptyMessage(1);
                });
            }
        });
    }

    public final void updateSelectedCount() {
        // The label shows the size of selectedAlbums, which includes any picks passed in by the
        // caller.
        if (selectedAlbums != null) {
            int count = selectedAlbums.size();
            toolbar_right.setText("使用(" + count + ")");
        }
    }

    public void removeSelectedByUri(String uri) {
        // Removes every entry with the given URI, not just the first; going through the iterator
        // allows removal during the loop.
        Iterator<AlbumInfo> iterator = selectedAlbums.iterator();
        while (iterator.hasNext()) {
            AlbumInfo albumInfo = iterator.next();
            if (albumInfo.getUri().equals(uri)) {
                iterator.remove();
            }
        }
    }

    public void showAlbumDialog() {
        // The dialog is built once and reused on later title clicks.
        if (albumDialog == null) {
            albumDialog = new AlbumDialog(getLifecycle(), this, mediaDirectories, new AlbumDialog.AlbumDialogListener() {

                @Override
                public void onShow() {
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.scope_down), null);
                }

                @Override
                public void onDirectorySelected(MediaDirectory directory) {

                    // Folders with no media are ignored, leaving the grid and title unchanged;
                    // otherwise albumData is refilled in place so the adapter's list sees the
                    // change.
                    if (!EmptyUtils.isListEmpty(directory.getMediaData())) {
                        albumData.clear();
                        albumData.addAll(directory.getMediaData());
                        adapter.notifyDataSetChanged();
                        toolbar_title.setText(directory.getName());
                    }

                }
            });
            albumDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.scope_up), null);
                }
            });
        }
        albumDialog.showAsDropDown(toolbar, 0, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the activity open and the selection as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
            if (captureFile != null) {
                // The scan makes the new photo visible to media queries; the photo is appended to
                // the selection and the activity finishes at once without the use button.
                FileUtils.scanFile(this, captureFile);
                AlbumInfo albumInfo = new AlbumInfo(captureFile.getPath(), "1");
                selectedAlbums.add(albumInfo);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("SCENE_ID", selectedAlbums);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_title, R.id.toolbar_right,})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_title:
                // Until loadAlbums has delivered folders, a title click does nothing.
                if (EmptyUtils.isListEmpty(mediaDirectories)) {
                    return;
                }
                showAlbumDialog();
                break;
            case R.id.toolbar_right:
                // setResult only hands this intent back to the caller with the selection.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("SCENE_ID", selectedAlbums);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, and init reads the bound views.
        setContentView(R.layout.activity_all_picture);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        // Pending load messages are dropped so the handler does not refresh the adapter after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (scrollListener != null) {
            mRecyclerAlbum.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void onAlbumClick(AlbumInfo albumInfo, View view) {

        // The tile's URI and its selection overlay are read from the clicked view's tags; the
        // overlay is stored on albumInfo as well.
        String uri = (String) view.getTag(-2016);
        View selectedView = (View) view.getTag(-20161);
        albumInfo.setView(selectedView);
        // Membership is decided by the adapter's URI set rather than selectedAlbums, so both must
        // be updated together; a second click on a picked tile unselects it.
        if (adapter.getSelectedUris().contains(uri)) {
            adapter.removeSelected(uri);
            selectedView.setSelected(false);
            removeSelectedByUri(uri);
        } else {
            // At the limit, a limit above 1 refuses the click; with a limit of 1 the old pick is
            // dropped first, so picking B while A is selected leaves only B.
            if (selectedAlbums.size() >= maxSelectCount) {
                if (maxSelectCount > 1) {
                    ToastUtilsKt.showToast("最多只能选择" + maxSelectCount + "张图片");
                    return;
                } else {
                    // single selection: replace the previous choice
                    adapter.removeSelected(selectedAlbums.get(0).getUri());
                    removeSelectedByUri(selectedAlbums.get(0).getUri());
                    // A full refresh clears the old tile's highlight, since only the clicked
                    // tile's overlay is updated directly.
                    adapter.notifyDataSetChanged();
                }
            }
            adapter.addSelected(uri);
            selectedView.setSelected(true);
            selectedAlbums.add(albumInfo);
        }
        updateSelectedCount();
    }
}
