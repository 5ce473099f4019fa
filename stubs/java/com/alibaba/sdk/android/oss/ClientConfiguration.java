// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which uploads to
// the vendor's object storage: the client's
// timeouts and retry count (maxConcurrentRequest is kept; uploads here run on the caller's thread).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 60 * 1000;
    int socketTimeout = 60 * 1000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
