/*
 * Offers an app update in a dialog built in code and, when accepted, downloads the apk on a
 * background thread. Progress and the outcome are posted back to the main thread through a
 * handler, since only that thread may touch the views. A finished download ends in the system
 * package installer, while a failed download or a failed install both fall through to opening the
 * download address in a browser; either way the dialog is dismissed.
 */
package com.fensazo.bookkeeping.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fensazo.bookkeeping.utils.LogUtils;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells of a new version. "立即更新" downloads the apk from the bean's download address into the
 * app's download folder, showing the progress, then opens the installer for it through the
 * FileProvider authority given. If the download or the installer fails, the address is opened in
 * the browser instead.
 */
public class UpdateDialog extends Dialog {

    private final Activity activity;
    private final GetNewBean newBean;
    private final String authority;
    /**
     * Bound to the main looper so runnables posted from the download thread run on the thread that
     * owns the views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final Button updateButton;
    private final Button laterButton;

    public UpdateDialog(Activity activity, GetNewBean newBean, String authority) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = activity;
        this.newBean = newBean;
        this.authority = authority;
        // 16 dp in pixels, used as the outer padding and halved for the gaps around the message.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("发现新版本");
        title.setTextSize(18);
        root.addView(title);
        TextView message = new TextView(activity);
        message.setText("有新的版本可以更新，是否立即下载？\n" + newBean.getDownurl());
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);
        // Hidden until a download starts; its 0 to 100 scale matches the percentages that download
        // posts.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(activity);
        progressText.setGravity(Gravity.END);
        progressText.setVisibility(View.GONE);
        root.addView(progressText);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        laterButton = new Button(activity);
        laterButton.setText("以后再说");
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(laterButton);
        updateButton = new Button(activity);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        buttons.addView(updateButton);
        root.addView(buttons);
        setContentView(root);
    }

    private void startDownload() {
        // Once the download runs the dialog can't be cancelled and both buttons are off, so the
        // download can't be started twice and the progress stays in view.
        setCancelable(false);
        updateButton.setEnabled(false);
        laterButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        showProgress(0);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage isn't available, so the app's
        // cache folder is used instead.
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // A fixed name, so each download overwrites the apk of the one before.
        final File apkFile = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only IOException is caught here; on success the install is posted to the
                    // main thread because it dismisses the dialog and starts an activity.
                    download(newBean.getDownurl(), apkFile);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(apkFile);
                        }
                    });
                } catch (IOException e) {
                    LogUtils.log("下载失败：" + e.toString());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "下载失败，打开浏览器进行下载更新", Toast.LENGTH_LONG).show();
                            openInBrowser();
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    private void download(String address, File target) throws IOException {
        File dir = target.getParentFile();
        // mkdirs is tried only when the folder is missing, and its failure becomes an IOException
        // so the caller falls back to the browser.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Any answer other than 200, redirects included, is treated as a failed download.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            // -1 when the server sends no length; the percentage then stays 0 for the whole
            // download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With a 2,000,000 byte file, after 1,000,000 bytes this gives 50; a runnable
                    // is posted only when the value changes, so at most about 101 reach the main
                    // thread.
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(percent);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    private void install(File apkFile) {
        dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            // From Android 7 a file URI handed to another app throws FileUriExposedException, so a
            // content URI from the FileProvider is used, with a read grant for the installer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(activity, authority, apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("安装失败：" + e.toString());
            openInBrowser();
        }
    }

    private void openInBrowser() {
        dismiss();
        try {
            // A failure to open the browser is only logged; the dialog is already gone and nothing
            // else is tried.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newBean.getDownurl())));
        } catch (Exception e) {
            LogUtils.log("打开浏览器失败：" + e.toString());
        }
    }
}
