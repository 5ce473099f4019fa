// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), which is not served by any public
// registry and patches code only on devices: the callback that reports the outcome of loading or
// querying a patch.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
