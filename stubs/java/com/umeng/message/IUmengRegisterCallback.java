// Stand-in for the Umeng push SDK (com.umeng.message), which is not served by any public registry
// and needs Umeng's push servers: the callback of a device registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
