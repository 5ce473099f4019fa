/*
 * Tests drive AlbumActivity against a fake media store. MediaStoreProvider is registered under
 * LocalMediaLoader.filesUri's authority and answers every query from its static images list.
 * photo() fills that list with small JPEGs written into a temporary folder. setUp clears the list,
 * registers the provider and grants the camera and storage permissions, so the loader sees only
 * the current test's photos. openAlbum starts the activity with a pick limit and waits until
 * albumData is filled. The tests then check folder grouping, the selection limit, the result
 * intent and the camera path.
 */
package com.mibetra.crm.activity.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.AlbumInfo;
import com.mibetra.crm.loader.LocalMediaLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /** The device's media store: the images the test puts there, newest first, as MediaStore.Files answers. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; the test reaches the
         * data through the class. setUp clears it, so photos never carry over between tests.
         */
        static final List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the requested projection, so any column the loader
            // asks for is present. The selection and sort order are not applied.
            MatrixCursor c = new MatrixCursor(projection);
            // Walks backwards, so the last file added comes first: a, b, c added gives c, b, a.
            for (int i = images.size() - 1; i >= 0; i--) {
                File f = images.get(i);
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    // _ID is index plus 1, so ids start at 1. The bucket is the parent folder's
                    // name, "Camera" for DCIM/Camera/a.jpg, and any other column gets 0.
                    row[k] = col.equals(MediaStore.Files.FileColumns._ID) ? i + 1
                            : col.equals(MediaStore.Files.FileColumns.DATA) ? f.getPath()
                            : col.equals(MediaStore.Files.FileColumns.MIME_TYPE) ? "image/jpeg"
                            : col.equals(MediaStore.Files.FileColumns.SIZE) ? f.length()
                            : col.equals("bucket_display_name") ? f.getParentFile().getName() : 0;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder sd = new TemporaryFolder();
    private CrmStubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        MediaStoreProvider.images.clear();
        // Registered under the loader's own authority, so its media queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, LocalMediaLoader.filesUri.getAuthority());
        // Granted up front, so the activity finds the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File photo(String folder, String name) throws Exception {
        File dir = new File(sd.getRoot(), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        // A real 8×8 JPEG gives the file a nonzero length for the SIZE column.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
        MediaStoreProvider.images.add(f);
        return f;
    }

    private AlbumActivity openAlbum(int max) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class);
        // "visit_list_type" carries the pick limit, and the empty SCENE_ID list means nothing is
        // preselected.
        intent.putExtra("visit_list_type", max);
        intent.putParcelableArrayListExtra("SCENE_ID", new ArrayList<AlbumInfo>());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // Polls up to 100 rounds of settle(20) until images arrive; with no photos, as in the
        // camera test, it stops after the 100 rounds.
        for (int i = 0; i < 100 && album.albumData.isEmpty(); i++) Screens.settle(20);
        Screens.settle(50);
        return album;
    }

    private static void tap(AlbumActivity album, int position) {
        Screens.tap(Screens.row(album.mRecyclerAlbum, position));
    }


    @Test
    public void albumListsImagesByFolderAndReturnsThePickWithinTheLimit() throws Exception {
        photo("DCIM/Camera", "a.jpg");
        photo("DCIM/Camera", "b.jpg");
        File shot = photo("Pictures/Screenshots", "c.jpg");
        AlbumActivity album = openAlbum(2);
        assertEquals("全部图片", album.toolbar_title.getText().toString());
        assertEquals(4, album.adapter.getItemCount()); // the camera tile and three images

        Screens.tap(album.toolbar_title);
        // Three directory entries for the two folders created. Row 0 restores the full list, as
        // the later taps at positions 1 to 3 show.
        assertEquals(3, album.mediaDirectories.size());
        RecyclerView folders = album.albumDialog.recyclerView;
        Screens.tap(Screens.row(folders, 1));
        assertEquals("截图", album.toolbar_title.getText().toString());
        assertEquals(1, album.albumData.size());
        // The folder's only image is c.jpg.
        assertEquals(shot.getPath(), album.albumData.get(0).getUri());

        Screens.tap(album.toolbar_title);
        Screens.tap(Screens.row(folders, 0));
        // Positions 1 and 2 are c.jpg and b.jpg, newest first after the camera tile at 0.
        tap(album, 1);
        tap(album, 2);
        assertEquals("使用(2)", album.toolbar_right.getText().toString());
        // A third pick exceeds the limit of 2, so it is refused and the count stays at 2.
        tap(album, 3);
        assertEquals("最多只能选择2张图片", Screens.toast());
        assertEquals("使用(2)", album.toolbar_right.getText().toString());

        Screens.tap(album.toolbar_right);
        ShadowActivity shadow = shadowOf(album);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<AlbumInfo> picked = shadow.getResultIntent().getParcelableArrayListExtra("SCENE_ID");
        assertEquals(2, picked.size());
        // Picks come back in the order chosen, so c.jpg is first.
        assertEquals(shot.getPath(), picked.get(0).getUri());
    }

    @Test
    public void cameraTileTakesAPhotoAndReturnsIt() throws Exception {
        AlbumActivity album = openAlbum(3);
        // Position 0 is the camera tile, which starts the capture intent for a result.
        tap(album, 0);
        ShadowActivity.IntentForResult camera = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app gets the file through the app's FileProvider: a file URI throws on Android 7 and later
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        // Writes a JPEG to the activity's capture file, as the camera app would.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", album.captureFile);
        // On RESULT_OK the activity finishes and returns the captured file as its only pick.
        shadowOf(album).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(album.isFinishing());
        ArrayList<AlbumInfo> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("SCENE_ID");
        assertEquals(album.captureFile.getPath(), picked.get(0).getUri());
    }
}
