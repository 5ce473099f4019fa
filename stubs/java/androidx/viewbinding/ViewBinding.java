// Stand-in for androidx.viewbinding:viewbinding (published only on Google's Maven repository,
// which this build cannot reach): the one interface that generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
