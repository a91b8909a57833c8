// Stand-in for the Aliyun OSS Android SDK (not served): uploads with an HTTP PUT of the file to
// <scheme>://<bucket>.<endpoint>/<objectKey> (HttpURLConnection, so the JVM proxy settings apply), signed
// with the access key when one is given; retries network errors; calls back from a worker thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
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
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient implements OSS {

    private final String scheme;
    private final String host;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String ep = endpoint.trim();
        String s = "http";
        if (ep.startsWith("https://")) {
            s = "https";
            ep = ep.substring(8);
        } else if (ep.startsWith("http://")) {
            ep = ep.substring(7);
        }
        while (ep.endsWith("/")) {
            ep = ep.substring(0, ep.length() - 1);
        }
        this.scheme = s;
        this.host = ep;
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "oss-request");
                        t.setDaemon(true);
                        return t;
                    }
                });
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(executor.submit(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() {
                PutObjectResult result = null;
                ClientException clientException = null;
                ServiceException serviceException = null;
                for (int attempt = 0; ; attempt++) {
                    try {
                        result = putObject(request);
                        clientException = null;
                        break;
                    } catch (ServiceException e) {
                        serviceException = e;
                        break;
                    } catch (IOException e) {
                        clientException = new ClientException(e.toString(), e);
                        if (attempt >= conf.getMaxErrorRetry() || !new File(request.getUploadFilePath()).isFile()) {
                            break;
                        }
                    }
                }
                if (callback != null) {
                    if (result != null) {
                        callback.onSuccess(request, result);
                    } else {
                        callback.onFailure(request, clientException, serviceException);
                    }
                }
                return result;
            }
        }));
    }

    private PutObjectResult putObject(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        String key = request.getObjectKey();
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());

        URL url = new URL(scheme + "://" + request.getBucketName() + "." + host + "/" + encodePath(key));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode((int) file.length());
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Date", date);
            if (credentialProvider instanceof OSSPlainTextAKSKCredentialProvider) {
                OSSPlainTextAKSKCredentialProvider keys = (OSSPlainTextAKSKCredentialProvider) credentialProvider;
                String toSign = "PUT\n\n" + contentType + "\n" + date + "\n/" + request.getBucketName() + "/" + key;
                connection.setRequestProperty("Authorization",
                        "OSS " + keys.getAccessKeyId() + ":" + sign(keys.getAccessKeySecret(), toSign));
            }
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status >= 200 && status < 300) {
                readAll(connection.getInputStream());
                return new PutObjectResult(status, requestId, connection.getHeaderField("ETag"));
            }
            String body = readAll(connection.getErrorStream());
            throw new ServiceException(status, xmlField(body, "Message"), xmlField(body, "Code"),
                    requestId != null ? requestId : xmlField(body, "RequestId"), xmlField(body, "HostId"), body);
        } finally {
            connection.disconnect();
        }
    }

    private static String encodePath(String key) throws IOException {
        String[] segments = key.split("/", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            sb.append(i == 0 ? "" : "/").append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    private static String sign(String secret, String data) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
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
        if (in == null) {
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
