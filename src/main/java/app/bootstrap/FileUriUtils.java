/*
 * Turns a File into a Uri for other apps: from Android 7 a FileProvider content URI under a fixed
 * authority, falling back to a plain file URI if the provider rejects the file.
 */
package app.bootstrap;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.mibetra.crm.core.App;

import java.io.File;

public class FileUriUtils {
    
    public static Uri toUri(File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(App.getApp(), "com.mibetra.crm.fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.fromFile(file);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
