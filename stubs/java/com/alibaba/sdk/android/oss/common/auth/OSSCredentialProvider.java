// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which uploads to
// the vendor's object storage: what supplies
// the credentials that sign requests.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
