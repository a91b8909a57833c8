package com.fensazo.bookkeeping.feed;

/**
 * One picture to upload to OSS: the object key it goes to and the local file it comes from.
 */
public class OssUploadItem {

    /**
     * Both values are set once in the constructor and never checked, so null or empty values come
     * back unchanged.
     */
    private final String objectKey;
    private final String localPath;

    public OssUploadItem(String objectKey, String localPath) {
        this.objectKey = objectKey;
        this.localPath = localPath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLocalPath() {
        return localPath;
    }
}
