/*
 * Maps a payment result status to a short toast message and, after a successful payment, asks the
 * server for the user's update data to refresh the local membership state. fetchUpdate is the
 * shared step: it posts through BookApi.getUpdateInfo and, on success, writes the returned
 * UpdateBean into ConstantsBean statics and the vip_date and vip_is_out entries of ConfigStore.
 * reset clears that state locally first and then calls fetchUpdate so the server reply can set it
 * again. One instance is kept, built with the context of the first getInstance call.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.sdk.core.http.callback.ResponseCallback;

import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.utils.ConfigStore;
import com.fensazo.bookkeeping.utils.LogUtils;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 支付回调
 */
public class PayResultHandler {
    /**
     * The context from the first getInstance call; later calls with another context do not replace
     * it. It is used for toasts and ConfigStore.
     */
    private Context context;
    private static PayResultHandler instance;

    private PayResultHandler(Context context) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is handled; any other message is ignored.
                switch (msg.what) {
                    case 1:
                        // msg.obj is cast unchecked to a string map, so the sender must put a
                        // Map<String, String> there or a ClassCastException is thrown.
                        PayResult result = new PayResult((Map<String, String>) msg.obj);

                        Log.i("getData", "PayResult: " + result.toString());

                        String resultStatus = result.getResultStatus();
                        // Stays 0 for any status not listed below, which leads to the failure
                        // toast; e.g. "9000" becomes 9, shows the success toast and calls
                        // fetchUpdate.
                        int payCode = 0;
                        switch (resultStatus) {
                            case "9000":
                                payCode = 9;
                                break;
                            case "8000":
                                payCode = 1;
                                break;
                            case "4000":
                                payCode = 2;
                                break;
                            case "5000":
                                payCode = 3;
                                break;
                            case "6001":
                                payCode = 4;
                                break;
                            case "6002":
                                payCode = 5;
                                break;
                            case "6004":
                                payCode = 6;
                                break;

                        }
                        // Codes 1 and 6 show the same processing text; only 9 triggers further
                        // work.
                        switch (payCode) {
                            case 0:
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                            case 1:
                                Toast.makeText(context, "正在处理中", Toast.LENGTH_SHORT).show();
                                break;
                            case 6:
                                Toast.makeText(context, "正在处理中", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(context, "订单支付失败", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                Toast.makeText(context, "重复请求", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                Toast.makeText(context, "已取消支付", Toast.LENGTH_SHORT).show();
                                break;
                            case 5:
                                Toast.makeText(context, "网络连接出错", Toast.LENGTH_SHORT).show();
                                break;
                            case 9:
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                fetchUpdate();
                                break;
                        }
                        break;

                }
            }

        };
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized PayResultHandler getInstance(Context context) {
        if (instance == null) {
            instance = new PayResultHandler(context);
        }
        return instance;
    }

    /**
     * After the account is gone: no membership any more until the server says otherwise.
     */
    public void reset() {
        // Local state is cleared before fetchUpdate, so until the server answers the app sees no
        // membership; if the request fails it stays cleared.
        ConstantsBean.vip = false;
        ConfigStore.getInstance(context).putString("vip_date", "");
        ConfigStore.getInstance(context).putBoolean("vip_is_out", true);
        fetchUpdate();
    }

    /**
     * The result is applied asynchronously in the callback; the method itself returns at once.
     */
    public void fetchUpdate() {
        BookApi.getInstance().getUpdateInfo(new ResponseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Error and failure only log; ConstantsBean and ConfigStore keep their previous
                // values.
                String content = response.body().toString();
                LogUtils.log("更新数据失败:" + content + "\n" + "errorCode: " + errorCode + "\nError: " + String.valueOf(e));
            }

            @Override
            public void onFailure(Request request, Exception e) {
                String content = request.toString();
                LogUtils.log("更新数据失败:" + content + "\n" + "Error: " + e.toString());
            }

            @Override
            public void onSuccess(Response response, UpdateBean mUpdateBean) {
                LogUtils.log("更新数据:" + mUpdateBean.toString());
                ConstantsBean.mUpdateBean = mUpdateBean;
                // mVip is overwritten even with null, while vip and the stored entries change only
                // when a vip object is present.
                ConstantsBean.mVip = mUpdateBean.getVip();
                if (mUpdateBean.getVip() != null) {
                    // vip is the inverse of isIsout: isout false gives vip true.
                    ConstantsBean.vip = !mUpdateBean.getVip().isIsout();
                    // A null time leaves the previously stored vip_date in place.
                    if (mUpdateBean.getVip().getTime() != null) {
                        ConfigStore.getInstance(context).putString("vip_date", mUpdateBean.getVip().getTime());
                    }
                    ConfigStore.getInstance(context).putBoolean("vip_is_out", mUpdateBean.getVip().isIsout());
                }
            }
        });
    }
}
