package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Object-storage settings from the get_ali_oss answer: endpoint host, bucket and access keys.
 */
public class AliOssBean {

    /**
     * No setters and no toString, so values are only read back through the getters. Unfilled ones
     * read null.
     */
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
