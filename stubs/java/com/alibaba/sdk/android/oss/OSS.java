// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which uploads to
// the vendor's object storage: the client
// interface.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
