/*
 * Uploads batches of local files to Alibaba Cloud OSS through one shared client. getInstance
 * reloads the OSS settings into a static field on every call, and builds the instance again
 * whenever its client is missing; the client is missing when the constructor's setup threw and the
 * exception was caught. uploadPics resets the per-batch counters and lists, starts one
 * asynchronous put per item, and counts completions under a lock on the instance. The callback is
 * posted to the main thread once that count equals the batch size. Because those counters live on
 * the shared instance, one batch has to finish before the next one starts.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AliOssBatchPicUtils {

    private static AliOssBatchPicUtils instance;

    OSS ossClient;
    private static AliOssBean ossBean;
    /**
     * Holds the handles of the current batch's puts. It is cleared at the start of each batch.
     */
    List<OSSAsyncTask<PutObjectResult>> uploadTasks = new ArrayList<>();

    private List<String> failedFiles = new ArrayList<>();
    /**
     * Raised by both the success and the failure callbacks; reaching pics.size() is what ends a
     * batch.
     */
    private int finishedCount = 0;
    /**
     * Items whose put succeeded, in completion order rather than submission order.
     */
    private List<OssUploadItem> uploadedPics = new ArrayList<>();

    public interface UploadCallback {
        void onComplete(List<OssUploadItem> uploadedPics, List<String> failed);
    }

    private Context context;

    public AliOssBatchPicUtils(Context context) {
        this.context = context;
        try {
            // 初始化 OSS 配置和客户端
            if (ossBean == null) {
                ossBean = LogUtil.getAliOssBean();
            }

            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret());

            ClientConfiguration conf = new ClientConfiguration();
            // 15 s connection and socket timeouts, at most 8 requests at once, and 2 retries on
            // error.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(8);
            conf.setMaxErrorRetry(2);

            // If any step above throws, ossClient stays null and getInstance builds a new instance
            // on its next call.
            ossClient = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static AliOssBatchPicUtils getInstance(Context context) {
        ossBean = LogUtil.getAliOssBean();

        // an instance whose client could not be built (no config yet) is built again
        if (instance == null || instance.ossClient == null) {
            synchronized (AliOssBatchPicUtils.class) {
                if (instance == null || instance.ossClient == null) {
                    instance = new AliOssBatchPicUtils(context);
                }
            }
        }
        return instance;
    }

    // 输出上传失败的异常信息
    private void logOssError(ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }


    /**
     * An empty list starts no task, so the callback is never called.
     */
    public void uploadPics(String fileType, List<OssUploadItem> pics, UploadCallback callback) {
        uploadTasks.clear();
        finishedCount = 0;
        failedFiles.clear();
        uploadedPics.clear();

        for (OssUploadItem pic : pics) {
            // fileType is passed as the bucket name; each item supplies its own object key and
            // local file path.
            PutObjectRequest request = new PutObjectRequest(fileType, pic.getObjectKey(), pic.getLocalPath());
            OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Uploads finish on their own threads: one at a time counts, so none is lost.
                    synchronized (AliOssBatchPicUtils.this) {
                    finishedCount++;
                    uploadedPics.add(pic);
                    // Example: three items with one failure. Whichever completion comes third
                    // fires the callback, once, with two items.
                    if (finishedCount == pics.size()) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                callback.onComplete(uploadedPics, failedFiles));
                    }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    synchronized (AliOssBatchPicUtils.this) {
                    finishedCount++;

                    if (finishedCount == pics.size()) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                callback.onComplete(uploadedPics, failedFiles));
                    }
                    }
                    logOssError(clientException, serviceException);
                }
            });
            uploadTasks.add(task);
        }


    }
}
