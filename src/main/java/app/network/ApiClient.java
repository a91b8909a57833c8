/*
 * Sends signed form POST requests to a configurable server and hands the results back on the
 * Android main thread. Each public endpoint method appends a path to baseUrl, takes its parameters
 * from ApiParams and passes them to postAndParse. postAndParse builds the request through
 * buildRequest and buildRequestBody, queues it on OkHttp and, for a few type tags, stores parts of
 * the reply before delivering it. buildRequestBody sorts the parameters, joins them with
 * Base64-encoded values and an app key, and puts the SHA-1 of that string into the "sign" field.
 * The single shared instance also shares one digest and the last sorted parameter map across all
 * requests.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.sdk.core.http.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.ApiParams;
import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Created lazily by getInstance; one client, handler, Gson and digest serve every request.
     */
    private static ApiClient instance;

    private OkHttpClient client;
    private String baseUrl;
    private MessageDigest sha1Digest;
    /**
     * Bound to the main looper so that callbacks posted through it run on the UI thread, while
     * OkHttp calls onResponse and onFailure on its own worker threads.
     */
    private Handler handler;
    private Gson gson;
    /**
     * Written by every buildRequestBody call and read again within that same call, so it only
     * holds the parameters of the most recent request.
     */
    private Map<String, String> sortedParams;

    private ApiClient() {
        try {
            client = new OkHttpClient();
            // Gives the client 10-second connect, read and write timeouts; the plain client
            // created on the line above only serves as the base for the builder.
            client = client.newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
            handler = new Handler(Looper.getMainLooper());
            gson = new Gson();
            sha1Digest = MessageDigest.getInstance("SHA-1");
            // The base URL is read once here, so a common_url stored after the first getInstance
            // call does not change this instance; SdkInitializer.initWithUrl writes this key.
            baseUrl = PreferenceHelper.getInstance().getString("common_url", "https://api.example/app/");
        } catch (Exception e) {
            // A failure leaves every field not yet assigned as null; for example, baseUrl stays
            // null if the SHA-1 lookup throws.
            e.printStackTrace();
        }

    }

    //对map按照Key值进行排序
    private static Map<String, String> sortParams(Map<String, String> map) {

        // Null or empty input yields null rather than an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Keys are ordered by String.compareTo, so the signature string is built in ascending key
        // order however the caller's map iterates; for example, keys time, appid and sign come out
        // as appid, sign, time.
        TreeMap<String, String> treeMap = new TreeMap<>((o1, o2) -> o1.compareTo(o2));
        treeMap.putAll(map);
        return treeMap;
    }

    private void notifyError(final Response response, final ResponseCallback callback, final Exception e) {
        // response.code() is read inside the posted runnable, on the main thread.
        handler.post(() -> callback.onError(response, response.code(), e));
    }

    private void notifyFailure(final Request request, final ResponseCallback callback, final Exception e) {
        handler.post(() -> callback.onFailure(request, e));
    }

    private void notifySuccess(final Response response, final Object obj, final ResponseCallback<Object> callback) {
        handler.post(() -> callback.onSuccess(response, obj));
    }

    public static ApiClient getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private Request buildRequest(final String url, final Map<String, String> params) {
        Log.e("请求参数：", "url:" + url);
        // Every request is a POST whose whole form body, including the sign, comes from
        // buildRequestBody.
        return new Request.Builder().url(url).post(buildRequestBody(params)).build();
    }

    private RequestBody buildRequestBody(final Map<String, String> params) {

        FormBody.Builder builder = new FormBody.Builder();

        String string = "";
        boolean first = true;
        int p = 0;
        sortedParams = sortParams(params);

        Log.e("请求参数：", "map:" + sortedParams.keySet());

        //App端加密
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            // Entries with a null value are left out of the signature string but are still sent
            // below as empty strings.
            if (entry.getValue() == null) {
                continue;
            }
            // The first kept entry starts the string without a separator and each later one is
            // joined with "&" as key=Base64(value); for example, appid "1" and sign "x" give
            // "appid=MQ==&sign=eA==".
            if (first) {
                p += 1;
                string += entry.getKey() + "="
                        + Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT).trim();
                first = false;
            } else {
                p += 1;
                string = string.trim() + "&" + entry.getKey() + "="
                        + Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT).trim();
                //当到最后一个参数时，末尾加上Key字段参数
                if (p == sortedParams.size() - 1) {
                    string += "&key=" + ConfigUtils.getString("appkey");
                }
            }
        }

        // Removes the newline wraps left inside longer Base64 values before hashing.
        String encryptString = string.replace("\n", "").replace("\\s", "");

        // Only update is called here; the hash is taken, and the digest reset, when the loop below
        // reaches the "sign" entry.
        sha1Digest.update(encryptString.getBytes());

        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            String key = entry.getKey();
            // Null values are sent as empty strings.
            String value = entry.getValue() == null ? "" : entry.getValue();


            //替换签名加密结果（sha1）
            if (key.equals("sign")) {
                // digest() returns the SHA-1 of the whole joined string and resets the shared
                // digest. Whatever value the caller put under "sign" is replaced with this hash,
                // formatted by LogUtil.toHex.
                value = LogUtil.toHex(sha1Digest.digest());
            } else if (key.equals("key")) {
                //跳过Key字段，不把该字段的参数添加到最终参数当中
                continue;
            }
            builder.add(key, value);
        }

        return builder.build();
    }

    public void register(final ResponseCallback callback) {
        String url = baseUrl + "reg";

        // Uses the default type, so nothing from the reply is stored; it is only delivered.
        post(url, ApiParams.register(), callback);
    }

    /**
     * 检测升级
     *
     * @param callback
     */
    public void checkUpdate(final ResponseCallback callback) {
        String url = baseUrl + "update";

        // The update type makes postAndParse save the parsed UpdateBean before the callback runs.
        postAndParse(url, ApiParams.emptyParams(), callback, "update");
    }

    /**
     * 设置心跳包
     *
     * @param dataStr      心跳包数据
     * @param downloadUrl  下载地址
     * @param callback
     */
    public void setHeading(String dataStr, String downloadUrl, final ResponseCallback callback) {
        String url = baseUrl + "pub_set_heading";

        post(url, ApiParams.headingParams(dataStr, downloadUrl), callback);

    }

    /**
     * 普通用户登录(用有密码登录)
     *
     * @param account
     * @param password
     * @param callback
     */
    public void userLogin(String account, String password, final ResponseCallback callback) {

        String url = baseUrl + "pub_user_login";
        // The pub_user_login type saves the user id, ukey and head image when the reply reports
        // success.
        postAndParse(url, ApiParams.loginParams(account, password), callback, "pub_user_login");
    }

    /**
     * 用户注册
     *
     * @param userName
     * @param password
     * @param phoneNo
     * @param verifyCode
     * @param callback
     */
    public void userRegister(String userName, String password, String phoneNo, String verifyCode
            , final ResponseCallback callback) {

        String url = baseUrl + "pub_user_reg";

        post(url, ApiParams.registerParams(userName, password, phoneNo, verifyCode), callback);
    }

    /**
     * 短信状态登录
     *
     * @param callback
     */
    public void checkSmsLogin(final ResponseCallback callback) {

        String url = baseUrl + "sms.statelogin";

        // postAndParse clears the saved user info when this state check returns issucc false.
        postAndParse(url, ApiParams.emptyParams(), callback, "sms.statelogin");
    }

    /**
     * 忘记密码
     *
     * @param userName
     * @param phoneNo
     * @param verifyCode
     * @param newPassword
     * @param callback
     */
    public void forgetPassword(String userName, String phoneNo, String verifyCode, String newPassword
            , final ResponseCallback callback) {

        String url = baseUrl + "pub_forget_pwd";

        post(url, ApiParams.forgetPasswordParams(userName, phoneNo, verifyCode, newPassword), callback);
    }

    public void getAliOss(final ResponseCallback callback) {

        String url = baseUrl + "get_ali_oss";

        // The data string of a successful, non-empty reply is saved before delivery.
        postAndParse(url, ApiParams.emptyParams(), callback, "get_ali_oss");
    }

    /**
     * 获取心跳包数据
     *
     * @param key
     * @param callback
     */
    public void getHeading(String key, final ResponseCallback callback) {

        String url = baseUrl + "pub_get_heading";

        post(url, ApiParams.headingRequestParams(key), callback);
    }

    /**
     * 验证码获取
     *  @param userName
     * @param phoneNo
     * @param action
     * @param callback
     */
    public void getVerifyCode(String userName, String phoneNo, String action, final ResponseCallback callback) {
        String url = baseUrl + "getvarcode";

        post(url, ApiParams.verifyCodeParams(userName, phoneNo, action), callback);
    }

    /**
     * 修改用户密码
     *
     * @param newPassword
     * @param oldPassword
     * @param callback
     */
    public void changePassword(String newPassword, String oldPassword, final ResponseCallback callback) {
        String url = baseUrl + "pub_user_pwdchange";

        post(url, ApiParams.changePasswordParams(newPassword, oldPassword), callback);
    }


    /**
     * 提交
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 回调接口
     */
    public void post(final String url, final Map<String, String> params, final ResponseCallback callback) {
        // The default type matches none of the branches in postAndParse, so the reply is only
        // delivered.
        postAndParse(url, params, callback, "default");
    }

    public void postAndParse(final String url, final Map<String, String> params, final ResponseCallback callback, final String type) {
        // Runs synchronously on the calling thread, before the call is queued.
        callback.onRequestBefore();
        // enqueue returns at once; both methods below run on an OkHttp worker thread and reach the
        // caller only through the handler.
        client.newCall(buildRequest(url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as timeouts go to onFailure with the original
                // request, because no response exists here.
                notifyFailure(call.request(), callback, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // Non-2xx replies reach onError with a null exception and the body left unread.
                if (!response.isSuccessful()) {//请求失败
                    notifyError(response, callback, null);
                    return;
                }

                ResponseBody body;
                try {
                    body = response.body();
                    // An OkHttp body can be read only once, so this one string feeds both the
                    // storage steps and the parsing below.
                    final String string = body.string();

                    //根据不同的type值，进行不同的需求操作
                    if (type.equals("pub_user_login") || type.equals("sms.userlogin")) {
                        LoginInfoBean loginInfoBean = JsonUtils.fromJson(string, LoginInfoBean.class);
                        if (loginInfoBean != null && loginInfoBean.isIssucc()) {
                            LogUtil.saveUserInfo(loginInfoBean.getData().getUser_id(), loginInfoBean.getData().getUkey(), loginInfoBean.getData().getHeadimg());
                        }
                    } else if(type.equals("get_ali_oss")){
                        try {
                            final JSONObject jsonObject = new JSONObject(string);
                            final boolean issucc = jsonObject.getBoolean("issucc");
                            if (issucc) {
                                final String data = jsonObject.getString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    LogUtil.saveAliOss(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (type.equals("update")) {
                        UpdateBean updateBean = JsonUtils.fromJson(string, UpdateBean.class);
                        if (updateBean != null) {
                            DataSaveUtils.getInstance().saveUpdate(updateBean);
                        }
                    } else if (type.equals("sms.statelogin")) {
                        ResultBean resultBean = JsonUtils.fromJson(string, ResultBean.class);
                        if (resultBean != null && !resultBean.isIssucc()) {
                            // Saving empty strings clears the stored user id, ukey and head image.
                            LogUtil.saveUserInfo("", "", "");
                        }
                    }


                    // A callback typed to String gets the raw body unparsed; for any other type,
                    // Gson parses the body into mType.
                    if (callback.mType == String.class) {
                        notifySuccess(response, string, callback);
                        return;
                    }
                    try {
                        Object o = gson.fromJson(string, callback.mType);
                        notifySuccess(response, o, callback);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Malformed JSON reaches onError with the parse exception, while any other
                        // exception in this block reaches it with null.
                        notifyError(response, callback, e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyError(response, callback, null);
                }
            }
        });


    }

    /**
     * 结束服务
     *
     * @param sid      服务编号
     * @param callback
     */
    public void endService(int sid, final ResponseCallback callback) {

        String url = baseUrl + "sup.end_service";

        post(url, ApiParams.serviceParams(sid), callback);
    }

    /**
     * 获取服务记录
     *
     * @param page     页码
     * @param pageSize 每页大小
     * @param callback
     */
    public void getServices(int page, int pageSize, final ResponseCallback callback) {

        String url = baseUrl + "sup.get_service";

        post(url, ApiParams.servicesParams(page, pageSize), callback);
    }

    /**
     * 获取服务记录详情
     *
     * @param sid      服务id
     * @param callback
     */
    public void getServiceDetails(int sid, final ResponseCallback callback) {

        String url = baseUrl + "sup.get_service_details_oss";

        // Uses serviceParams like endService, so both requests are built from the same service id.
        post(url, ApiParams.serviceParams(sid), callback);
    }


    /**
     * Like the other post-based calls, uses the default type.
     */
    public void getNews(final ResponseCallback callback) {

        String url = baseUrl + "getnew";

        post(url, ApiParams.newsParams(), callback);
    }
}
