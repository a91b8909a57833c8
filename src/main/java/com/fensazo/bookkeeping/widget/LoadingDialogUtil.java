/*
 * Shows a single shared loading dialog, held in a static field, and closes it again. showLoading
 * does nothing without a connected network, and it does nothing if the dialog is already showing.
 * It schedules a dismissal five seconds after showing. dismissLoading skips dismiss() when the
 * dialog's activity is finishing or destroyed, and it clears the field on every path so the next
 * showLoading builds a fresh dialog.
 */
package com.fensazo.bookkeeping.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.krsh.cd.crjz.R;

public class LoadingDialogUtil {
    /**
     * The one dialog shared by all callers; it is null when none has been shown or after
     * dismissLoading.
     */
    private static AlertDialog loadingDialog;

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {

            // The dialog's own context wraps the context it was built with, so the base context is
            // unwrapped to reach the activity.
            Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();

            if (context instanceof Activity) {

                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    // Dismissing a dialog whose activity is finishing or gone is skipped; only the
                    // reference is dropped.
                    loadingDialog = null;
                    return;
                } else {
                    loadingDialog.dismiss();

                }
            } else {
                loadingDialog.dismiss();
            }
        }
        loadingDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when the connectivity service exists and the active network is
        // non-null, connected and in state CONNECTED.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // 是否有可用的网络
            return (networkInfo != null && networkInfo.isConnected())
                    // 网络是否已经连接
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    public static void showLoading(Context context) {
        // Without a network, no dialog is shown and the static field is left unchanged.
        if (isNetworkAvailable(context)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {  // 如果已经存在，不在显示
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
            builder.setView(view);
            builder.setCancelable(false);
            loadingDialog = builder.show();
            final AlertDialog shownDialog = loadingDialog;
            // The Handler is bound to the calling thread's looper, so this must be called from a
            // thread with one, normally the main thread. It dismisses only the dialog it was
            // started for, not a later one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog == shownDialog) {
                        dismissLoading();
                    }
                }
            }, 5000);// 5秒后自动取消
        }
    }
}
