// Stand-in for the Aliyun OSS Android SDK (not served): a request running in the background.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
}
