/*
 * Pushes locally pending books, bills and invoices to the server through BookApi, then merges the
 * server's copies back into the local DBFlow tables, reporting every phase to one static
 * SyncProgressListener. onHandleIntent runs three upload methods in order, and each one ends by
 * calling its own download method, so the phases run book upload, book download, bill upload, bill
 * download, invoice upload, invoice download. A row's sync status picks the request: particular
 * values select a create, rename or delete call, and a server success resets the status to 0 or
 * removes the row. Downloaded rows are matched to local rows by timestamp and saved with status 0.
 */
package com.fensazo.bookkeeping.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import app.api.BookApi;
import app.sdk.core.http.callback.ResponseCallback;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.AllNvoiceDataBean;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.BookBean_Table;
import com.fensazo.bookkeeping.bean.BookHttpBean;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean_Table;
import com.fensazo.bookkeeping.bean.SSMessageBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.bean.WritePenBean_Table;
import com.fensazo.bookkeeping.bean.WritePenHttpBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.krsh.cd.crjz.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * As an IntentService, each start request is handled by onHandleIntent on a single worker thread,
 * one at a time, and the service stops itself once the queue is empty, which is when onDestroy
 * runs.
 */
public class SynchronizeService  extends IntentService {
    /**
     * Every phase of the sync reports through this one method, so an implementation tells the
     * phases apart only by the type argument. It does not learn which record an event belongs to,
     * only the count text.
     */
    public interface SyncProgressListener {
        /**
         * type marks the phase: 0 book upload, 1 book download, 2 bill upload, 3 bill download, 4
         * invoice upload, 5 invoice download. step is 0 when a phase starts, 1 for a
         * per-item step and 2 when the phase ends. progress is "done/total", or "0" after a login
         * failure. result is 0 while running, 1 when finished and 2 when failed.
         */
        void onSyncProgress(int type, int step, String progress, int result);
    }

    /**
     * Static, so it is shared by every instance of this service and keeps its value after the
     * service is destroyed. Every call site checks it for null before use, so leaving it null
     * simply turns progress reporting off.
     */
    public static SyncProgressListener progressListener;

    /**
     * IntentService needs a name, which it uses for its worker thread. This no-argument
     * constructor is the one the system calls when it creates the service.
     */
    public SynchronizeService() {
        super("SynchronizeService");
    }

    /**
     * On API 26 and above, the service is moved to the foreground with an ongoing notification
     * before any work runs. Below that level no notification is posted and the service runs as a
     * plain background service.
     */
    @Override

    public void onCreate() {
        super.onCreate();
        // Notifications on API 26+ must be posted to a channel, so the channel is created before
        // the notification that names it is built.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification id comes from the clock, kept to the range 0 to 9999 by the modulo;
            // for example, a millisecond value ending in ...91234 gives 1234.
            int newId = (int) (System.currentTimeMillis() % 10000);
            // The channel id and the user-visible name are both "CHANNEL_ONE_ID". If a channel
            // with that id already exists, createNotificationChannel does not reset the importance
            // the user chose, so running this again on every onCreate is harmless.
            NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE_ID",
                    "CHANNEL_ONE_ID",
                    NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
            // Tapping the notification opens MainActivity. The PendingIntent uses request code 0
            // and no flags.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            Notification notification = new Notification.Builder(this)
                    .setChannelId("CHANNEL_ONE_ID")
                    .setTicker("Nature")
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle("卡瑞记账")
                    .setContentIntent(contentIntent)
                    .setContentText("卡瑞记账正在运行中")
                    .build();
            // FLAG_NO_CLEAR keeps the notification from being removed by the shade's clear-all
            // action while the service is in the foreground.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // From here until the service stops, the notification is shown and the process is
            // treated as running foreground work.
            startForeground(newId, notification);
        }
    }

    /**
     * Runs after onHandleIntent has returned and no further intents are queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Subscribers registered on the default EventBus receive an SSMessageBean built with 666
        // each time the service is destroyed, whether or not any phase succeeded or the vip check
        // skipped the work.
        EventBus.getDefault().post(new SSMessageBean(666));
        // The completion toast is shown only when AppPreferences reports a login way other than 0.
        // Otherwise the service ends silently apart from the EventBus event.
        if (AppPreferences.getInstance().getWayLogin() != 0) {
            Toast.makeText(this, "数据同步完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each intent triggers one full pass. The three calls run in sequence on the worker thread,
     * and each upload method calls its matching download before returning.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // When ConstantsBean.vip is true, nothing is uploaded or downloaded and the listener
        // receives no events for this pass.
        if (!ConstantsBean.vip) {
            uploadBooks();
            uploadWritePens();
            uploadInvoices();
        }
    }

    /**
     * Book upload, phase type 0. Status 1 sends a rename and status 2 sends a remote delete; any
     * other status is only logged. After the loop, or right away for an empty list, downloadBooks
     * is called, so the download runs even when every upload was skipped for lack of network.
     */
    private void uploadBooks() {
        //1 查询本地未同步的账本数据
        LogUtils.log("开始同步上传未同步的账本数据");
        // When the query returns null or an empty list, the else branch below reports "0/0" with
        // result 1, and no start event is sent.
        List<BookBean> memorandums = BookDao.queryUnsyncedBooks();
        if ((memorandums != null) && (memorandums.size() > 0)) {
            LogUtils.log("上传未同步的账本数据" + memorandums.size() + "条");
            int len = memorandums.size();
            for (int i = 0; i < len; i++) {
                //2 单条上传账本数据
                BookBean memorandum = memorandums.get(i);
                int status = memorandum.getBook_synchronization_status();
                // The start event is sent from inside the loop, so it fires only when there is at
                // least one row, and it carries "0/len".
                if (i == 0) {
                    if (progressListener != null) {
                        progressListener.onSyncProgress(0, 0, "0" + "/" + len, 0);
                    }
                }
                // Status 1 is handled as a rename, so only the book's timestamp and current name
                // are sent.
                if (status == 1) {
                    //修改账本名称
                    final int index = i;
                    // This check runs once per row. When it returns false, no request is sent for
                    // that row, its status is left unchanged, and the row is picked up again on
                    // the next pass.
                    if (CommonUtils.isNetworkAvailableWithToast(SynchronizeService.this)) {
                        BookApi.getInstance().updateBookName(String.valueOf(memorandum.getBook_timestamp()), memorandum.getBook_name(), new ResponseCallback<CommonValueBean>() {
                            @Override
                            public void onRequestBefore() {
                                LogUtils.log("开始修改第" + index + "条上传未同步的账本数据");
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean data) {
                                LogUtils.log("修改第" + index + "条账本信息:" + data.toString());
                                if (data.issucc()) {
                                    // The local status is reset to 0 by timestamp only after the
                                    // server reports success. On any other outcome the row keeps
                                    // status 1.
                                    BookDao.updateSyncStatus(memorandum.getBook_timestamp(), 0);
                                    if (progressListener != null) {
                                        // The count is one-based: the third of five rows reports
                                        // "3/5".
                                        progressListener.onSyncProgress(0, 1, (index + 1) + "/" + len, 0);
                                    }
                                } else {
                                    // Only this code triggers the re-login toast and a result-2
                                    // event with progress "0". The loop still goes on to the
                                    // remaining rows.
                                    if (data.getCode().equals("0x1002")) {
                                        Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                        if (progressListener != null) {
                                            progressListener.onSyncProgress(0, 1, "0", 2);
                                        }
                                    } else {
                                        LogUtils.log("修改第" + index + "条上传未同步的账本数据失败");
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                LogUtils.log("修改第" + index + "条上传未同步的账本数据失败");
                                if (progressListener != null) {
                                    progressListener.onSyncProgress(0, 1, "0", 2);
                                }
                            }

                            @Override
                            public void onFailure(Request reques, Exception e) {
                                LogUtils.log("修改第" + index + "条上传未同步的账本数据失败");
                                if (progressListener != null) {
                                    progressListener.onSyncProgress(0, 1, "0", 2);
                                }
                            }
                        });
                    }
                } else if (status == 2) {
                    // Status 2 marks a book deleted locally whose deletion still has to reach the
                    // server.
                    final int index = i;
                    if (CommonUtils.isNetworkAvailableWithToast(SynchronizeService.this)) {
                        //服务器同步删除网络中的账本；
                        BookApi.getInstance().deleteAccountBook(String.valueOf(memorandum.getBook_timestamp()), new ResponseCallback<CommonValueBean>() {
                            @Override
                            public void onRequestBefore() {
                                LogUtils.log("开始删除第" + index + "条上传未同步的账本数据");
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean data) {
                                LogUtils.log("同步第" + index + "删除账本:" + data.toString());
                                if (data.issucc()) {
                                    // The local book row is removed only after the server confirms
                                    // the delete. On failure it stays with status 2 and the delete
                                    // is retried on the next pass.
                                    BookDao.deleteByTimestamp(memorandum.getBook_timestamp());
                                    if (progressListener != null) {
                                        progressListener.onSyncProgress(0, 1, (index + 1) + "/" + len, 0);
                                    }
                                } else {
                                    if (data.getCode().equals("0x1002")) {
                                        Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                        if (progressListener != null) {
                                            progressListener.onSyncProgress(0, 1, (index + 1) + "/" + len, 2);
                                        }
                                    } else {
                                        LogUtils.log("删除第" + index + "条上传未同步的账本数据失败");
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                LogUtils.log("删除第" + index + "条上传未同步的账本数据失败");
                                if (progressListener != null) {
                                    // Transport and server errors report result 2 with progress
                                    // "0" but do not stop the loop over the remaining books.
                                    progressListener.onSyncProgress(0, 1, "0", 2);
                                }
                            }
                            @Override
                            public void onFailure(Request reques, Exception e) {
                                LogUtils.log("删除第" + index + "条上传未同步的账本数据失败");
                                if (progressListener != null) {
                                    progressListener.onSyncProgress(0, 1, "0", 2);
                                }
                            }
                        });
                    }
                } else {
                    LogUtils.log("无上传未同步的账本数据");
                }
                // The end event with "len/len" and result 1 is sent by the loop when it reaches
                // the last row, not by the request callbacks, so its values do not depend on how
                // the individual requests turned out.
                if (i == len - 1) {
                    if (progressListener != null) {
                        progressListener.onSyncProgress(0, 2, len + "/" + len, 1);
                    }
                }
            }
        } else {
            if (progressListener != null) {
                progressListener.onSyncProgress(0, 2, "0/0", 1);
            }
        }
        //下载账本数据
        downloadBooks();

    }

    /**
     * Merges the server's invoice list into InvoiceAssistantBean rows, updating a row when one
     * with the same timestamp exists for the current user and inserting one otherwise. Any
     * exception ends the loop at the failing row: the rows already written stay written, the rest
     * are not, and no error is reported.
     */
    private void syncInvoices(List<AllNvoiceDataBean> memorandums) {
        try {
            // The user id stored on rows is the current user id as text, or ConfigUtils' "appid"
            // string when the id is 0; user 42 is stored as "42".
            AppPreferences appSettings = AppPreferences.getInstance();
            int len = memorandums.size();
            LogUtils.log("得到发票数据" + len + "条，开始同步。");
            for (int i = 0; i < len; i++) {
                AllNvoiceDataBean memorandum = memorandums.get(i);
                // The lookup filters on timestamp and user id. The ordering and grouping shape the
                // query, but only whether any row comes back is used, to choose update or insert.
                Where<InvoiceAssistantBean> query = SQLite.select().from(InvoiceAssistantBean.class)
                        .where(InvoiceAssistantBean_Table.ia_timestamp.is(memorandum.getUse_invoice_timestamp()),
                                InvoiceAssistantBean_Table.ia_user_id.is(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + ""));
                query.orderBy(InvoiceAssistantBean_Table.ia_date, true);
                query.groupBy(NameAlias.of("ia_id"));
                List<InvoiceAssistantBean> invoiceAssistantBeans = query.queryList();
                if (invoiceAssistantBeans != null && invoiceAssistantBeans.size() > 0) {//存在；
                    LogUtils.log("得到发票数据，存在,修改");
                    // The update's where clause matches on timestamp alone, so it also rewrites
                    // ia_user_id to the current user. The bank is turned into text by
                    // concatenation, so a null value is stored as the text "null".
                    SQLite.update(InvoiceAssistantBean.class).set(
                            InvoiceAssistantBean_Table.ia_name.eq(memorandum.getUse_invoice_name()),
                            InvoiceAssistantBean_Table.ia_tax_number.eq(memorandum.getUse_invoice_number()),
                            InvoiceAssistantBean_Table.ia_unit_address.eq(memorandum.getUse_invoice_unit_address()),
                            InvoiceAssistantBean_Table.ia_telephone_number.eq(memorandum.getUse_invoice_telephone_number()),
                            InvoiceAssistantBean_Table.ia_bank_account.eq(memorandum.getUse_invoice_bank() + ""),
                            InvoiceAssistantBean_Table.ia_synchronization_status.eq(0),
                            InvoiceAssistantBean_Table.ia_user_id.is(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + ""),
                            InvoiceAssistantBean_Table.ia_bank_account_number.eq(memorandum.getUse_invoice_silver_account()))
                            .where(InvoiceAssistantBean_Table.ia_timestamp.eq(memorandum.getUse_invoice_timestamp()))
                            .execute();
                } else {//不存在；
                    LogUtils.log("得到发票数据，不存在,新增");
                    // New rows get status 0, so the next upload pass does not send them back to
                    // the server.
                    InvoiceAssistantBean bean = new InvoiceAssistantBean();
                    bean.setIa_timestamp(memorandum.getUse_invoice_timestamp());
                    bean.setIa_name(memorandum.getUse_invoice_name());
                    bean.setIa_tax_number(memorandum.getUse_invoice_number());
                    bean.setIa_unit_address(memorandum.getUse_invoice_unit_address());
                    bean.setIa_telephone_number(memorandum.getUse_invoice_telephone_number());
                    bean.setIa_bank_account(memorandum.getUse_invoice_bank());
                    bean.setIa_bank_account_number(memorandum.getUse_invoice_silver_account());
                    bean.setIa_user_id(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + "");
                    bean.setIa_date(CommonUtils.getCurrentDate());
                    bean.setIa_synchronization_status(0);
                    // This second assignment is the date that gets saved. It is parsed from the
                    // server's start time with the pattern "yyyy-MM-dd HH:mm:ss".
                    bean.setIa_date(CommonUtils.parseDate(memorandum.getUse_invoice_starting_time(), "yyyy-MM-dd HH:mm:ss"));
                    bean.save();
                }
                if (progressListener != null) {
                    // The count here is zero-based: for three invoices the listener sees "0/3",
                    // "1/3" and "2/3", never "3/3", from this loop.
                    progressListener.onSyncProgress(5, 1, i + "/" + len, 0);
                }
            }
        } catch (Exception ex) {
            // The exception is caught and its message read but not used, so a failed merge shows
            // neither in the log nor in the listener.
            ex.getMessage();
        }
    }

    /**
     * Bill upload, phase type 2. Pending rows and deleted rows are merged into one list, with the
     * deleted ones appended after the pending ones. Status 1 or 2 posts the bill and status 3
     * sends a remote delete. downloadWritePens is always called at the end.
     */
    private void uploadWritePens() {
        //1 查询本地未同步的账单数据
        LogUtils.log("开始同步上传未同步的账单数据");
        List<WritePenBean> memorandums = AccountRecordDao.queryPendingWritePens();

        List<WritePenBean> queryDeletedMemorandums = AccountRecordDao.queryDeletedWritePens();
        // The add loop changes the list returned by queryPendingWritePens, so len and index below
        // count both groups; for example, two pending rows and one deleted row give len 3, with
        // the delete last.
        for (WritePenBean wpb : queryDeletedMemorandums) {
            memorandums.add(wpb);
        }
        if ((memorandums != null) && (memorandums.size() > 0)) {
            LogUtils.log("上传未同步的账单数据" + memorandums.size() + "条");
            int len = memorandums.size();
            for (int i = 0; i < len; i++) {
                //2 单条上传账单数据
                WritePenBean memorandum = memorandums.get(i);
                int status = memorandum.getWp_synchronization_status();
                if (i == 0) {
                    if (progressListener != null) {
                        progressListener.onSyncProgress(2, 0, "0" + "/" + len, 0);
                    }
                }
                final int index = i;
                // A false network check skips only the request for this row. The end-of-phase
                // check below still runs for every row.
                if (CommonUtils.isNetworkAvailableWithToast(SynchronizeService.this)) {
                    // Statuses 1 and 2 go through the same uploadBill call, so new and edited
                    // bills are sent the same way. The bill date is formatted to minutes, and the
                    // amount and type are sent as text.
                    if (status == 1 || status == 2) {
                        //新增账单
                        BookApi.getInstance().uploadBill(memorandum.getWp_book_id(), String.valueOf(memorandum.getWp_timestamp()),
                                CommonUtils.formatDate(memorandum.getWp_data(), "yyyy-MM-dd HH:mm"),
                                memorandum.getWp_amount_money() + "", memorandum.getWp_type() + "",
                                memorandum.getWp_source_use(),
                                memorandum.getWp_saccount_type(),
                                memorandum.getWp_remarks(), new ResponseCallback<CommonValueBean>() {
                                    @Override
                                    public void onRequestBefore() {
                                        LogUtils.log("开始新增第" + index + "条上传未同步的账单数据");
                                    }

                                    @Override
                                    public void onSuccess(Response response, CommonValueBean data) {
                                        LogUtils.log("同步新增账本:" + data.toString());
                                        //同步到远程  更新数据同步状态
                                        if (data.issucc()) {
                                            // Success resets the local status to 0, keyed by
                                            // timestamp. The row stays otherwise as it was.
                                            AccountRecordDao.updateSyncStatus(memorandum.getWp_timestamp(), 0);
                                            if (progressListener != null) {
                                                progressListener.onSyncProgress(2, 1, (index + 1) + "/" + len, 0);
                                            }
                                        } else {
                                            if (data.getCode().equals("0x1002")) {
                                                Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                                if (progressListener != null) {
                                                    // For bills, a login failure reports step 2 with
                                                    // result 2, which marks the bill phase as ended and
                                                    // failed, although the loop continues.
                                                    progressListener.onSyncProgress(2, 2, "0", 2);
                                                }
                                            } else {
                                                LogUtils.log("新增第" + index + "条上传未同步的账单数据失败" + memorandum.toString());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        // Errors and failures only log. The row keeps its status,
                                        // no progress event is sent, and it is retried on the next
                                        // pass.
                                        LogUtils.log("新增第" + index + "条上传未同步的账单数据失败");
                                    }

                                    @Override
                                    public void onFailure(Request reques, Exception e) {
                                        LogUtils.log("新增第" + index + "条上传未同步的账单数据失败");
                                    }
                                });
                    } else if (status == 3) {
                        //同步删除账单
                        BookApi.getInstance().deleteBillSingle(
                                memorandum.getWp_timestamp() + "",
                                memorandum.getWp_book_id(),
                                new ResponseCallback<CommonValueBean>() {
                                    @Override
                                    public void onRequestBefore() {
                                        LogUtils.log("开始删除第" + index + "条上传未同步的账单数据");
                                    }

                                    @Override
                                    public void onSuccess(Response response, CommonValueBean data) {
                                        LogUtils.log("同步删除账本:" + data.toString());
                                        //同步到远程  更新数据同步状态
                                        if (data.issucc()) {
                                            // The local bill is removed only after the server
                                            // confirms the delete.
                                            AccountRecordDao.deleteByTimestamp(memorandum.getWp_timestamp());
                                            if (progressListener != null) {
                                                progressListener.onSyncProgress(2, 1, (index + 1) + "/" + len, 0);
                                            }
                                        } else {
                                            if (data.getCode().equals("0x1002")) {
                                                Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                                if (progressListener != null) {
                                                    progressListener.onSyncProgress(2, 2, "0", 2);
                                                }
                                            } else {
                                                LogUtils.log("删除第" + index + "条上传未同步的账单数据失败");
                                                // The existing comment covers this code; the local
                                                // row is removed and progress advances exactly as on
                                                // success.
                                                if ("0x0042".equals(data.getCode())) {//如果需要同步的已经删除，则删除本地数据
                                                    AccountRecordDao.deleteByTimestamp(memorandum.getWp_timestamp());
                                                    if (progressListener != null) {
                                                        progressListener.onSyncProgress(2, 1, (index + 1) + "/" + len, 0);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        LogUtils.log("删除第" + index + "条上传未同步的账单数据失败");
                                    }

                                    @Override
                                    public void onFailure(Request reques, Exception e) {
                                        LogUtils.log("删除第" + index + "条上传未同步的账单数据失败");
                                    }
                                });
                    }
                }
                // As with books, the end event comes from the loop reaching its last row and
                // always reports "len/len" with result 1.
                if (i == len - 1) {
                    if (progressListener != null) {
                        progressListener.onSyncProgress(2, 2, len + "/" + len, 1);
                    }
                }

            }
        } else {
            LogUtils.log("无上传未同步的账单数据");
            if (progressListener != null) {
                progressListener.onSyncProgress(2, 2, "0" + "/" + "0", 1);
            }
        }

        // The bill download follows the upload even when no upload request was sent.
        downloadWritePens();
    }

    /**
     * Invoice download, phase type 5. It fetches the full invoice list each time rather than only
     * changes since a stored time, and uses the toast-showing network check, unlike the book and
     * bill downloads.
     */
    private void downloadInvoices() {
        if (CommonUtils.isNetworkAvailableWithToast(SynchronizeService.this)) {
            //服务请求当前用户的所有发票数据
            BookApi.getInstance().getAllInvoice(new ResponseCallback<CommonValueBean<List<AllNvoiceDataBean>>>() {
                @Override
                public void onSuccess(Response response, CommonValueBean<List<AllNvoiceDataBean>> data) {
                    LogUtils.log("所有发票数据:" + data.toString());
                    if (data.issucc()) {
                        List<AllNvoiceDataBean> invoices = data.getData();
                        if (invoices != null && invoices.size() > 0) {
                            syncInvoices(invoices);
                        } else {
                            // The re-login code is checked only after a successful response with
                            // no rows. A response that is not successful always takes the generic
                            // failure branch below with "0/0" and result 2, whatever its code.
                            if (data.getCode().equals("0x1002")) {
                                Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                if (progressListener != null) {
                                    progressListener.onSyncProgress(5, 2, "0", 2);
                                }
                            } else {
                                LogUtils.log("无发票数据可同步");
                                if (progressListener != null) {
                                    progressListener.onSyncProgress(5, 2, "0/0", 1);
                                }
                            }
                        }
                    } else {
                        LogUtils.log("发票数据同步失败====>" + data.getMsg());
                        if (progressListener != null) {
                            progressListener.onSyncProgress(5, 2, "0/0", 2);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.log("发票数据同步失败");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(5, 2, "0/0", 2);

                    }
                }

                // A failed request only logs here, so the listener gets no end event for phase 5
                // on this path.
                @Override
                public void onFailure(Request reques, Exception e) {
                    LogUtils.log("发票数据同步失败");
                }

                @Override
                public void onRequestBefore() {
                    LogUtils.log("开始同步发票数据");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(5, 0, "0/0", 0);
                    }
                }
            });
        } else {
            // Without network, no request is made and the phase is reported as ended and failed
            // straight away.
            LogUtils.log("发票数据同步失败，无网络");
            if (progressListener != null) {
                progressListener.onSyncProgress(5, 2, "0/0", 2);
            }

        }
    }

    /**
     * Bill download, phase type 3. The request passes the stored billing sync time, and
     * syncWritePens moves that time forward after a merge, so each pass fetches only bills after
     * the previous pass's last one.
     */
    private void downloadWritePens() {
        if (CommonUtils.isNetworkConnected(SynchronizeService.this)) {
            //服务请求当前用户上次同步时间之后的所有账单数据
            BookApi.getInstance().getAllBill(AppPreferences.getInstance().getBillingSynchronizationTime(), new ResponseCallback<CommonValueBean<List<WritePenHttpBean>>>() {
                @Override
                public void onSuccess(Response response, CommonValueBean<List<WritePenHttpBean>> data) {
                    // The stored sync time is read again here only for the log line. The request
                    // already used the value read when it was built.
                    LogUtils.log(AppPreferences.getInstance().getBillingSynchronizationTime() + "后的所有账单数据:" + data.toString());
                    if (data.issucc()) {
                        List<WritePenHttpBean> billBooks = data.getData();
                        // An empty or null list ends the phase with result 1 and leaves the stored
                        // sync time as it was.
                        if (billBooks != null && billBooks.size() > 0) {
                            syncWritePens(billBooks);
                        } else {
                            LogUtils.log("无账单数据可同步");
                            if (progressListener != null) {
                                progressListener.onSyncProgress(3, 2, "0/0", 1);
                            }
                        }
                    } else {
                        // The re-login code gives progress "0". Any other server failure gives
                        // "0/0". Both report result 2.
                        if (data.getCode().equals("0x1002")) {
                            Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                            if (progressListener != null) {
                                progressListener.onSyncProgress(3, 2, "0", 2);
                            }
                        } else {
                            LogUtils.log("账单数据同步失败====>" + data.getMsg());
                            if (progressListener != null) {
                                progressListener.onSyncProgress(3, 2, "0/0", 2);

                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.log("账单数据同步失败");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(3, 2, "0/0", 2);
                    }
                }

                // Unlike the book and invoice downloads, a failed bill request also sends a
                // result-2 end event.
                @Override
                public void onFailure(Request reques, Exception e) {
                    LogUtils.log("账单数据同步失败");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(3, 2, "0", 2);
                    }
                }

                @Override
                public void onRequestBefore() {
                    LogUtils.log("开始同步账单数据");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(3, 0, "0/0", 0);
                    }
                }
            });
        } else {
            // No network: the phase is reported failed and the stored sync time is not touched.
            if (progressListener != null) {
                progressListener.onSyncProgress(3, 2, "0/0", 2);
            }
            LogUtils.log("账单数据同步失败，无网络");
        }
    }

    /**
     * Book download, phase type 1. It fetches every book for the current user and merges them
     * through syncBooks. The network check here shows no toast.
     */
    private void downloadBooks() {
        if (CommonUtils.isNetworkConnected(SynchronizeService.this)) {
            //服务请求当前用户的所有账本数据
            BookApi.getInstance().getAllAccountBook(new ResponseCallback<CommonValueBean<List<BookHttpBean>>>() {
                @Override
                public void onSuccess(Response response, CommonValueBean<List<BookHttpBean>> data) {
                    LogUtils.log("所有账本数据:" + data.toString());
                    if (data.issucc()) {
                        List<BookHttpBean> books = data.getData();
                        // Only a non-empty list reaches syncBooks. An empty one ends the phase
                        // with "0/0" and result 1.
                        if (books != null && books.size() > 0) {
                            syncBooks(books);
                        } else {
                            LogUtils.log("无账本数据可同步");
                            if (progressListener != null) {
                                progressListener.onSyncProgress(1, 2, "0/0", 1);
                            }
                        }
                    } else {
                        if (data.getCode().equals("0x1002")) {
                            Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                            if (progressListener != null) {
                                progressListener.onSyncProgress(1, 2, "0", 2);
                            }
                        } else {
                            LogUtils.log("账本数据同步失败====>" + data.getMsg());
                            if (progressListener != null) {
                                progressListener.onSyncProgress(1, 2, "0/0", 2);
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogUtils.log("账本数据同步失败");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(1, 2, "0/0", 2);
                    }
                }

                // A failed request only logs, so the listener gets no end event for phase 1 on
                // this path.
                @Override
                public void onFailure(Request reques, Exception e) {
                    LogUtils.log("账本数据同步失败");
                }

                @Override
                public void onRequestBefore() {
                    LogUtils.log("开始同步账本数据");
                    if (progressListener != null) {
                        progressListener.onSyncProgress(1, 0, "0/0", 0);
                    }
                }
            });
        } else {
            if (progressListener != null) {
                progressListener.onSyncProgress(1, 2, "0/0", 2);
            }
            LogUtils.log("账本数据同步失败，无网络");
        }
    }

    /**
     * Merges server books into BookBean rows, using the server's id as the local book timestamp.
     * An existing book is rewritten only when its name differs. Any exception, including one from
     * a null local name in the comparison, ends the loop at that row without a report.
     */
    private void syncBooks(List<BookHttpBean> datas) {
        try {
            AppPreferences appSettings = AppPreferences.getInstance();
            int len = datas.size();
            LogUtils.log("得到账本数据" + len + "条，开始同步。");
            for (int i = 0; i < len; i++) {

                BookHttpBean memorandum = datas.get(i);
                // Only the first local match is examined when several rows share a timestamp.
                List<BookBean> books = BookDao.queryBooksByTimestamp(memorandum.getId());
                if (books != null && books.size() > 0) {//存在；
                    BookBean bookBean = books.get(0);
                    if (!bookBean.getBook_name().equals(memorandum.getBook_name())) {
                        // The rename also sets the book's user id to the current user and its
                        // status to 0, so a pending local rename of the same book is replaced by
                        // the server's name.
                        SQLite.update(BookBean.class).set(
                                BookBean_Table.book_name.eq(memorandum.getBook_name()),
                                BookBean_Table.book_user_id.is(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + ""),
                                BookBean_Table.book_synchronization_status.eq(0)
                        ).where(BookBean_Table.book_timestamp.eq((long) memorandum.getId()))
                                .execute();
                    }
                } else {//不存在；
                    // New books get icon type 0, one user and status 0, with the date parsed from
                    // the server text using "yyyy-MM-dd HH:mm".
                    BookBean bean = new BookBean();
                    bean.setBook_name(memorandum.getBook_name());
                    bean.setBook_timestamp(memorandum.getId());
                    bean.setBook_data(CommonUtils.parseDate(memorandum.getBook_date(), "yyyy-MM-dd HH:mm"));
                    bean.setBook_user_id(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + "");
                    bean.setBook_type(memorandum.getBook_type());
                    bean.setBook_icon_type(0);
                    bean.setBook_number_users(1);
                    bean.setBook_synchronization_status(0);
                    bean.save();
                }
                if (progressListener != null) {
                    // Zero-based like the invoice merge: two books report "0/2" then "1/2".
                    progressListener.onSyncProgress(1, 1, i + "/" + len, 0);
                }

            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Replaces any earlier listener for all instances. Passing null stops reporting, since every
     * call site checks for null.
     */
    public static void setProgressListener(SyncProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Merges server bills into WritePenBean rows, matched by timestamp alone with no user filter,
     * then stores a new billing sync time taken from the last bill in the received list. An
     * exception anywhere skips the rest, including the time update, so the next pass asks for the
     * same window again.
     */
    private void syncWritePens(List<WritePenHttpBean> datas) {
        try {
            AppPreferences appSettings = AppPreferences.getInstance();
            int len = datas.size();
            LogUtils.log("得到账单数据" + len + "条，开始同步。");
            for (int i = 0; i < len; i++) {
                WritePenHttpBean memorandum = datas.get(i);
                // Ordering and grouping shape the query, but only whether any row exists is used,
                // to choose between update and insert.
                Where<WritePenBean> query = SQLite.select().from(WritePenBean.class)
                        .where(WritePenBean_Table.wp_timestamp.is(memorandum.getWp_timestamp()));
                query.orderBy(WritePenBean_Table.wp_data, true);
                query.groupBy(NameAlias.of("wp_id"));
                List<WritePenBean> bills = query.queryList();
                if (bills != null && bills.size() > 0) {//存在；
                    LogUtils.log("得到账单数据，存在,修改");
                    // The update writes both wp_user_id, set to the current user, and user_id,
                    // copied from the server, and it resets the status to 0, which replaces any
                    // pending local edit of the same bill.
                    SQLite.update(WritePenBean.class).set(
                            WritePenBean_Table.wp_amount_money.eq(memorandum.getWp_amount_money()),
                            WritePenBean_Table.wp_type.eq(memorandum.getWp_type()),
                            WritePenBean_Table.wp_source_use.eq(memorandum.getWp_source_use()),
                            WritePenBean_Table.wp_saccount_type.eq(memorandum.getWp_saccount_type()),
                            WritePenBean_Table.wp_book_id.eq(memorandum.getBook_id() + ""),
                            WritePenBean_Table.wp_remarks.eq(memorandum.getWp_remarks()),
                            WritePenBean_Table.wp_user_id.eq(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + ""),
                            WritePenBean_Table.user_id.eq(memorandum.getUser_id()),
                            WritePenBean_Table.wp_synchronization_status.eq(0)
                    ).where(WritePenBean_Table.wp_timestamp.eq(memorandum.getWp_timestamp())).execute();
                    if (progressListener != null) {
                        progressListener.onSyncProgress(3, 1, i + "/" + len, 0);
                    }
                } else {//不存在；
                    LogUtils.log("得到账单数据，不存在，新增");
                    WritePenBean bean = new WritePenBean();
                    bean.setWp_book_id(memorandum.getBook_id() + "");
                    bean.setUser_id(memorandum.getUser_id());
                    bean.setWp_timestamp(memorandum.getWp_timestamp());
                    // The bill date is parsed with "yyyy-MM-dd HH:mm:ss", while the sync time
                    // below also accepts a form with a 'T'.
                    bean.setWp_data(CommonUtils.parseDate(memorandum.getWp_date(), "yyyy-MM-dd HH:mm:ss"));
                    bean.setWp_user_id(appSettings.getUserId() == 0 ? ConfigUtils.getString("appid") : appSettings.getUserId() + "");
                    bean.setWp_amount_money(memorandum.getWp_amount_money());
                    bean.setWp_type(memorandum.getWp_type());
                    bean.setWp_source_use(memorandum.getWp_source_use());
                    bean.setWp_saccount_type(memorandum.getWp_saccount_type());
                    bean.setWp_remarks(memorandum.getWp_remarks());
                    bean.setWp_synchronization_status(0);
                    bean.save();
                    if (progressListener != null) {
                        progressListener.onSyncProgress(3, 1, i + "/" + len, 0);
                    }
                }

            }
            //同步数据的时间
            String billSyncTime = datas.get(datas.size() - 1).getWp_date();
            if (!TextUtils.isEmpty(billSyncTime)) {
                // The 'T' form is reformatted to "yyyy-MM-dd HH:mm", which drops the seconds; a
                // time part of 08:30:15 is stored as 08:30. DateFormat.parse ignores text after
                // the parsed pattern, so a trailing fraction or zone does not cause an error. Both
                // formats use the default time zone, so the hour is not shifted.
                if (billSyncTime.indexOf("T") >= 0) {
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    SimpleDateFormat smd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = fmt.parse(billSyncTime);
                    billSyncTime = smd.format(date);
                    AppPreferences.getInstance().setBillingSynchronizationTime(billSyncTime);
                } else {
                    AppPreferences.getInstance().setBillingSynchronizationTime(billSyncTime);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Invoice upload, phase type 4. Pending invoices and the user's invoices are merged into one
     * list. Status 1 or 2 sends addInvoice and status 3 sends delInvoice. No step-0 event is sent
     * for this phase, so a listener's first event is a per-item or end event.
     */
    private void uploadInvoices() {
        //1 查询本地未同步的发票数据
        LogUtils.log("开始同步上传未同步的发票数据");
        List<InvoiceAssistantBean> memorandums = InvoiceAssistantDao.queryPendingInvoices();
        List<InvoiceAssistantBean> userInvoices = InvoiceAssistantDao.queryUserInvoices();
        // Rows from the second query are appended, so a row returned by both queries appears twice
        // and is sent twice.
        for (InvoiceAssistantBean invoice : userInvoices) {
            memorandums.add(invoice);
        }
        if ((memorandums != null) && (memorandums.size() > 0)) {
            LogUtils.log("上传未同步的发票数据" + memorandums.size() + "条");
            int len = memorandums.size();
            // The condition uses the list size, which equals len since the list does not change
            // inside the loop.
            for (int i = 0; i < memorandums.size(); i++) {
                //2 单条上传发票数据
                InvoiceAssistantBean memorandum = memorandums.get(i);
                int status = memorandum.getIa_synchronization_status();
                final int index = i;
                // When the network is available for a row, that row's request is sent; when it is
                // not, the else branch only logs. Both branches handle the last row, so
                // downloadInvoices runs exactly once per non-empty list.
                if (CommonUtils.isNetworkAvailableWithToast(SynchronizeService.this)) {
                    if (status == 1 || status == 2) {
                        //新增发票
                        BookApi.getInstance().addInvoice(memorandum.getIa_timestamp() + "",
                                CommonUtils.formatDate(memorandum.getIa_date(), "yyyy-MM-dd HH:mm"),
                                memorandum.getIa_name(), memorandum.getIa_tax_number(),
                                memorandum.getIa_unit_address(), memorandum.getIa_telephone_number(),
                                memorandum.getIa_bank_account(), memorandum.getIa_bank_account_number(),
                                new ResponseCallback<CommonValueBean>() {
                                    @Override
                                    public void onSuccess(Response response, CommonValueBean data) {
                                        LogUtils.log("同步新增发票数据:" + data.toString());
                                        //同步到远程  更新数据同步状态
                                        if (data.issucc()) {
                                            // Success resets the local status to 0, keyed by
                                            // timestamp.
                                            InvoiceAssistantDao.updateSyncStatus(memorandum.getIa_timestamp(), 0);
                                            if (progressListener != null) {
                                                progressListener.onSyncProgress(4, 1, (index + 1) + "/" + len, 0);
                                            }
                                        } else {
                                            if (data.getCode().equals("0x1002")) {
                                                Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                                if (progressListener != null) {
                                                    // A login failure reports step 2 with result 2 for
                                                    // phase 4, while the loop continues with the
                                                    // remaining invoices.
                                                    progressListener.onSyncProgress(4, 2, "0", 2);
                                                }
                                            } else {
                                                LogUtils.log("新增第" + index + "条上传未同步的发票数据失败" + memorandum.toString());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onRequestBefore() {
                                        LogUtils.log("开始新增第" + index + "条上传未同步的发票数据");
                                    }

                                    // Errors and failures only log, leaving the row's status
                                    // unchanged for the next pass.
                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        LogUtils.log("新增第" + index + "条上传未同步的发票数据失败");
                                    }

                                    @Override
                                    public void onFailure(Request reques, Exception e) {
                                        LogUtils.log("新增第" + index + "条上传未同步的发票数据失败");
                                    }
                                });
                    } else if (status == 3) {
                        //同步删除发票
                        BookApi.getInstance().delInvoice(memorandum.getIa_timestamp() + "", new ResponseCallback<CommonValueBean>() {
                            @Override
                            public void onSuccess(Response response, CommonValueBean data) {
                                LogUtils.log("同步删除账本:" + data.toString());
                                //同步到远程  更新数据同步状态
                                if (data.issucc()) {
                                    // The local invoice is removed only after the server confirms
                                    // the delete.
                                    InvoiceAssistantDao.deleteByTimestamp(memorandum.getIa_timestamp());
                                    if (progressListener != null) {
                                        progressListener.onSyncProgress(4, 1, (index + 1) + "/" + len, 0);
                                    }
                                } else {
                                    if (data.getCode().equals("0x1002")) {
                                        Toast.makeText(SynchronizeService.this, "登录信息失效,请重新登录", Toast.LENGTH_SHORT).show();
                                        if (progressListener != null) {
                                            progressListener.onSyncProgress(4, 2, "0", 2);
                                        }
                                    } else {
                                        LogUtils.log("删除第" + index + "条上传未同步的发票数据失败");
                                        // The existing comment covers this code; the local row is
                                        // removed and progress advances exactly as on success.
                                        if ("0x0042".equals(data.getCode())) {//如果需要同步的已经删除，则删除本地数据
                                            InvoiceAssistantDao.deleteByTimestamp(memorandum.getIa_timestamp());
                                            if (progressListener != null) {
                                                progressListener.onSyncProgress(4, 1, (index + 1) + "/" + len, 0);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRequestBefore() {
                                LogUtils.log("开始删除第" + index + "条上传未同步的发票数据");
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                LogUtils.log("删除第" + index + "条上传未同步的发票数据失败");
                            }

                            @Override
                            public void onFailure(Request reques, Exception e) {
                                LogUtils.log("删除第" + index + "条上传未同步的发票数据失败");
                            }
                        });
                    }

                    // The phase-end result depends only on whether the network check passed for
                    // the last row: 1 when it did, 2 when it did not, as in the else branch below.
                    if (i == len - 1) {
                        if (progressListener != null) {
                            progressListener.onSyncProgress(4, 2, len + "/" + len, 1);
                        }
                        // The invoice download starts from inside the loop, once the last row has
                        // been handled.
                        downloadInvoices();
                    }
                } else {
                    if (i == len - 1) {
                        if (progressListener != null) {
                            progressListener.onSyncProgress(4, 2, len + "/" + len, 2);
                        }
                        downloadInvoices();
                    }
                    LogUtils.log("发票数据同步失败，无网络");
                }

            }
        } else {
            // With nothing to upload, the phase ends at once with "0/0" and result 1, and the
            // download still runs.
            LogUtils.log("无上传未同步的发票数据");
            if (progressListener != null) {
                progressListener.onSyncProgress(4, 2, "0/0", 1);
            }
            downloadInvoices();
        }
    }
}
