// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib), which Maven Central does
// not serve. Instead of the library's own gallery screen, forResult opens the system picker
// (ACTION_GET_CONTENT) through a headless fragment of the activity and reports the picked content uris
// as LocalMedia, at most maxSelectNum of them, or onCancel when the pick is cancelled. The grid, camera
// tile, compression and video settings are kept but have no screen to act on here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final String FRAGMENT_TAG = "PictureSelectorRequest";
    private static final int REQUEST_CODE = 909;

    private final PictureSelector selector;
    private final int chooseMode;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int maxVideoSelectNum;
    private int imageSpanCount = 4;
    private int minimumCompressSize = 100;
    private boolean isCamera = true;
    private boolean isWithVideoImage;
    private boolean returnEmpty;

    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    /**
     * The engine is only stored and nothing here loads an image through it, whereas the library
     * draws its gallery thumbnails with the engine it is given.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is stored but never checked: a pick with fewer items is still passed to
     * onResult, whereas the library's gallery does not let the user confirm fewer than this
     * number.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        this.isWithVideoImage = isWithVideoImage;
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = selector.getActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            if (listener != null) listener.onCancel();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.model = this;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    private Intent buildIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        return intent;
    }

    private LocalMedia toLocalMedia(Activity activity, Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
            return media;
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                media.setRealPath(cursor.getString(0));
            }
        } catch (RuntimeException ignored) {
            // the provider has no file path for this item: path (the uri) stands alone
        }
        return media;
    }

    /**
     * Headless fragment that starts the system picker and hands its result to the listener.
     */
    public static class RequestFragment extends Fragment {
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (model == null) {
                // recreated without its request: nothing to answer
                finish();
                return;
            }
            try {
                startActivityForResult(model.buildIntent(), REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish();
                if (listener != null) listener.onCancel();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            Activity activity = getActivity();
            finish();
            if (listener == null) return;
            List<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null && activity != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && result.size() < model.maxSelectNum; i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            result.add(model.toLocalMedia(activity, clip.getItemAt(i).getUri()));
                        }
                    }
                } else if (data.getData() != null) {
                    result.add(model.toLocalMedia(activity, data.getData()));
                }
            }
            if (!result.isEmpty() || (resultCode == Activity.RESULT_OK && model.returnEmpty)) {
                listener.onResult(result);
            } else {
                listener.onCancel();
            }
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
