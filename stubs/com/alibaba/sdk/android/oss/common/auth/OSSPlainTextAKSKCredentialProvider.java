// Stand-in for the Aliyun OSS Android SDK (not served): credentials given as an access key id and secret
// (the stand-in client sends unsigned requests).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    /**
     * The keys are dropped; the SDK signs requests with them.
     */
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
