// Stand-in for PictureSelector's OnResultCallbackListener (com.luck.picture.lib.listener), which Maven
// Central does not serve: receives the picked items, or a cancelled pick.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
