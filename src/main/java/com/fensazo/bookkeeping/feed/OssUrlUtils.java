/*
 * Builds a plain http URL of the form bucket.endpoint/path from the stored OSS config, or returns
 * null when no config exists.
 */
package com.fensazo.bookkeeping.feed;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;

public class OssUrlUtils {
    public static String buildOssUrl(String bucketName, String ossPath) {
        AliOssBean config = LogUtil.getAliOssBean();
        if (config != null) {
            return "http://" + bucketName+"."+config.getEndpoint()+"/"+ossPath;
        }
        return null;
    }
}
