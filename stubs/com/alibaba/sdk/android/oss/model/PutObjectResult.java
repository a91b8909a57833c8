// Stand-in for the Aliyun OSS Android SDK (not served): the server's answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
