// Stand-in for the Umeng push SDK (com.umeng.message), which is not served by any public registry
// and needs Umeng's push servers: holds the callback of an alias change.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
