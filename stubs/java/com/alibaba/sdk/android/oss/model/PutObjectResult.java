// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which uploads to
// the vendor's object storage: the answer to an
// upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
