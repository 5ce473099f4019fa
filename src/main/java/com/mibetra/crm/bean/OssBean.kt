/*
 * Carries OSS access key ID and secret, security token, expiration, bucket, file name and URL as
 * strings, each empty by default.
 */
package com.mibetra.crm.bean

data class OssBean(
    val oss_access_expiration: String = "",
    val oss_accesskey_id: String = "",
    val oss_accesskey_secret: String = "",
    val oss_bucket_name: String = "",
    val oss_security_token: String = "",
    val oss_file_name: String = "",
    val oss_url: String = "",
)
