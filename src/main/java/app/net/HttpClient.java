/*
 * Sends POST requests through a shared OkHttp client and delivers each outcome to a
 * ResponseCallback on the Android main thread. request builds the call and enqueues it; the
 * response handler first runs side effects chosen by tagApi, saving data for the login,
 * get_ali_oss, update and sms.statelogin tags, then parses the body into the callback's type with
 * Gson. Network failures go to onFailure, unsuccessful status codes and parse problems go to
 * onError, and only a parsed body goes to onSuccess. One instance is shared, created lazily under
 * a lock.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.sdk.core.http.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
    /**
     * Replaced in the constructor by a copy with 10-second connect, read and write timeouts.
     */
    private OkHttpClient client = null;
    private Gson gson;
    private Handler handler;
    /**
     * volatile so the double-checked getInstance sees a fully built object across threads.
     */
    private static volatile HttpClient instance;

    /**
     * 私有化构造方法
     */
    private HttpClient() {
        try {
            client = new OkHttpClient();
            client = client.newBuilder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS).build();
            gson = new Gson();
            // Bound to the main looper, so every callback posted through it runs on the UI thread
            // rather than OkHttp's worker thread.
            handler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postError(final Response response, final ResponseCallback callback, final Exception e) {
        // Passes response.code() as the error code, so response must be non-null here.
        handler.post(() -> callback.onError(response, response.code(), e));
    }

    private void postFailure(final Request request, final ResponseCallback callback, final Exception e) {
        handler.post(() -> callback.onFailure(request, e));
    }

    /**
     * The ResponseCallback<Object> type lets one method deliver both raw strings and Gson-built
     * beans.
     */
    private void postSuccess(final Response response, final Object beans, final ResponseCallback<Object> callback) {
        handler.post(() -> callback.onSuccess(response, beans));
    }

    public static HttpClient getInstance() {
        // Double-checked locking: the unlocked check skips the lock after creation, and the locked
        // check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 创建普通请求
     */
    private Request buildRequest(String url, Map<String, String> params) {
        Log.e("请求参数：","url:"+url);
        // Both headers are fixed for every request; the params map goes through buildBody.
        return new Request.Builder().url(url).post(buildBody(params))
                .addHeader("Client-AppId", "7")
                .addHeader("Client-Debug", "1")
                .build();
    }

    /**
     * 创建普通请求的请求体
     */
    private RequestBody buildBody(Map<String, String> paramsMap) {
        // Copies the username, password and app entries into a JSON object when present; e.g. a
        // map with username and app but no password yields a body with just those two keys.
        JSONObject obj = new JSONObject();
        try {
            if (paramsMap.get("username") != null) {
                obj.put("username", paramsMap.get("username"));
            }
            if (paramsMap.get("password") != null) {
                obj.put("password", paramsMap.get("password"));
            }
            if (paramsMap.get("app") != null) {
                obj.put("app", paramsMap.get("app"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body with UTF-8 charset, not as form fields.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, obj.toString());
        return body;
    }


    /**
     * 进行网络的操作
     *
     * @param url
     * @param params
     * @param callback
     * @param tagApi
     */
    public void request(String url, Map<String, String> params, final ResponseCallback callback, String tagApi) {
        // Runs synchronously on the caller's thread before the request is built, unlike the other
        // callbacks, which are posted to the main thread.
        callback.onRequestBefore();
        Request request = buildRequest(url, params);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // IOExceptions such as timeouts or lost connections end here, with the original
                // request and no response.
                postFailure(call.request(), callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // string() reads and consumes the body, so it can be read only once; every
                        // branch below reuses resultStr.
                        String resultStr = response.body().string();
                        Log.e("请求返回数据：",tagApi);
                        // Side effects run on OkHttp's thread before the callback is posted; a
                        // null tagApi throws inside this try and ends in onError with no
                        // exception.
                        if (tagApi.equals("pub_user_login") || tagApi.equals("sms.userlogin")) {
                            LoginInfoBean mLoginInfoBean = JsonUtils.fromJson(resultStr, LoginInfoBean.class);
                            if (mLoginInfoBean != null) {
                                // User info is saved only when the bean parses and reports
                                // success.
                                if (mLoginInfoBean.isIssucc()) {
                                    LogUtil.saveUserInfo(mLoginInfoBean.getData().getUser_id(), mLoginInfoBean.getData().getUkey(),
                                            mLoginInfoBean.getData().getHeadimg());
                                }
                            }
                        } else if (tagApi.equals("get_ali_oss")) {
                            try {
                                JSONObject jsonObject = new JSONObject(resultStr);
                                boolean issucc = jsonObject.getBoolean("issucc");
                                // Nothing is saved when issucc is false or data is empty; a JSON
                                // error is printed and the callback still runs.
                                if (issucc) {
                                    String infoString = jsonObject.getString("data");
                                    if (!TextUtils.isEmpty(infoString)) {
                                        Log.e("请求返回数据","阿里云数据已获取");
                                        LogUtil.saveAliOss(infoString);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (tagApi.equals("update")) {
                            UpdateBean mUpdateBean = JsonUtils.fromJson(resultStr, UpdateBean.class);
                            if (mUpdateBean != null) {
                                // The parsed bean is saved only if JsonUtils returns non-null.
                                DataSaveUtils.getInstance().saveUpdate(mUpdateBean);
                            }
                        }else if (tagApi.equals("sms.statelogin")){
                            ResultBean mResultBean = JsonUtils.fromJson(resultStr,ResultBean.class);
                            if (mResultBean != null){
                                // A failed state check clears the saved user info by writing three
                                // empty strings.
                                if (!mResultBean.isIssucc()){
                                    LogUtil.saveUserInfo("","","");
                                }
                            }
                        }
                        // A callback typed String gets the raw body unparsed; any other type is
                        // parsed with Gson.
                        if (callback.mType == String.class) {
                            postSuccess(response, resultStr, callback);
                        } else {
                            try {
                                Object object = gson.fromJson(resultStr, callback.mType);
                                postSuccess(response, object, callback);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                // A body that doesn't match the type reports onError with the
                                // parse exception; the return below then prevents a second
                                // onError.
                                postError(response, callback, e);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached for non-2xx status codes and caught exceptions; the callback gets the
                // status code but no exception.
                postError(response, callback, null);
            }
        });
    }
}
