// Stand-in for the Aliyun OSS Android SDK (not served): uploads with an HTTP PUT of the file to
// <scheme>://<bucket>.<endpoint>/<objectKey> (HttpURLConnection, so the JVM proxy settings apply), unsigned;
// calls back from a worker thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSSClient implements OSS {

    private final String scheme;
    private final String host;
    private final ClientConfiguration conf;

    /**
     * The context and credentialProvider are ignored here and requests go out unsigned, unlike the
     * OSS SDK client, which signs each request with the provider's credentials.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.scheme = endpoint.startsWith("https://") ? "https" : "http";
        this.host = endpoint.replaceFirst("^https?://", "");
        this.conf = conf;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(request, putObject(request));
                } catch (ServiceException e) {
                    callback.onFailure(request, null, e);
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException(e.toString(), e), null);
                }
            }
        }, "oss-request");
        thread.setDaemon(true);
        thread.start();
        // The returned task is empty in this stub and cannot be cancelled or waited on, unlike the
        // SDK's OSSAsyncTask.
        return new OSSAsyncTask<>();
    }

    private PutObjectResult putObject(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        URL url = new URL(scheme + "://" + request.getBucketName() + "." + host + "/" + request.getObjectKey());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode((int) file.length());
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                readAll(connection.getInputStream());
                return new PutObjectResult();
            }
            String body = readAll(connection.getErrorStream());
            throw new ServiceException(xmlField(body, "Code"), xmlField(body, "RequestId"), xmlField(body, "HostId"), body);
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) { // an error answer without a body
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            copy(in, bytes);
        } finally {
            in.close();
        }
        return bytes.toString("UTF-8");
    }

    /** The text of <name>...</name> in an OSS error answer, or null. */
    private static String xmlField(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
