package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b.a.a.a.a.a_2;
import b.a.a.a.a.c_2;
import b.a.a.a.a.d_2;
import b.a.a.a.a.h.g.f_2;
import b.a.a.a.a.j.e_2;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AliOssBatchPicUtils {

    private static AliOssBatchPicUtils instance;

    c_2 ossClient;
    private static AliOssBean ossBean;
    List<e_2> uploadTasks = new ArrayList<>();

    private List<String> successFiles = new ArrayList<>();
    private int finishedCount = 0;
    private List<OssPicture> uploadedPics = new ArrayList<>();

    public interface UploadCallback {
        void onComplete(List<OssPicture> uploadedPics, List<String> failed);
    }

    private Context context;

    public AliOssBatchPicUtils(Context context) {
        this.context = context;
        try {
            // 初始化 OSS 配置和客户端
            if (ossBean == null) {
                ossBean = LogUtil.getAliOssBean();
            }

            f_2 credentialProvider = new f_2(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret());

            a_2 conf = new a_2();
            conf.r(15 * 1000);
            conf.u(15 * 1000);
            conf.s(8);
            conf.t(2);

            ossClient = new d_2(context, ossBean.getEndpoint(), credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static AliOssBatchPicUtils getInstance(Context context) {
        ossBean = LogUtil.getAliOssBean();

        if (instance == null) {
            synchronized (AliOssBatchPicUtils.class) {
                if (instance == null) {
                    instance = new AliOssBatchPicUtils(context);
                }
            }
        }
        return instance;
    }

    // 输出上传失败的异常信息
    private void logOssError(b.a.a.a.a.b_2 clientException, b.a.a.a.a.f_2 serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.a());
            Log.e("RequestId", serviceException.d());
            Log.e("HostId", serviceException.b());
            Log.e("RawMessage", serviceException.c());
        }
    }


    public void uploadPics(String fileType, List<OssPicture> pics, UploadCallback callback) {
        uploadTasks.clear();
        finishedCount = 0;
        successFiles.clear();
        uploadedPics.clear();

        for (OssPicture pic : pics) {
            b.a.a.a.a.k.e_2 request = new b.a.a.a.a.k.e_2(fileType, pic.getObjectKey(), pic.getLocalPath());
            e_2<b.a.a.a.a.k.f_2> task = ossClient.a(request, new b.a.a.a.a.g.a_2<b.a.a.a.a.k.e_2, b.a.a.a.a.k.f_2>() {
                @Override
                public void b(b.a.a.a.a.k.e_2 request, b.a.a.a.a.k.f_2 result) {
                    finishedCount++;
                    uploadedPics.add(pic);
                    if (finishedCount == pics.size()) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                callback.onComplete(uploadedPics, successFiles));
                    }
                }

                @Override
                public void a(b.a.a.a.a.k.e_2 request, b.a.a.a.a.b_2 clientException, b.a.a.a.a.f_2 serviceException) {
                    finishedCount++;

                    if (finishedCount == pics.size()) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                callback.onComplete(uploadedPics, successFiles));
                    }
                    logOssError(clientException, serviceException);
                }
            });
            uploadTasks.add(task);
        }


    }
}
