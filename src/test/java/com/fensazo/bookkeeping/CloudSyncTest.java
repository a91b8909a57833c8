/*
 * Runs the cloud sync end to end against the test server. Each test signs a user in, reaches the
 * main screen, makes changes both locally and on the server, then opens the sync screen and waits
 * until its six progress bars are hidden. openSyncScreen installs a progress listener that records
 * each report and still forwards it to the screen's own listener. It then starts
 * SynchronizeService by hand from the last intent the app asked to start. asMe sends server calls
 * with the user's id and key, acting as a second device, and serverBills reads the server's bills
 * back as JSON text so that two runs can be compared.
 */
package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.BookDrawerTest.next;
import static com.fensazo.bookkeeping.BookDrawerTest.post;
import static com.fensazo.bookkeeping.BookDrawerTest.serverBook;
import static com.fensazo.bookkeeping.BookMembersTest.account;
import static com.fensazo.bookkeeping.BookMembersTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.SynchronousDataActviity;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.service.SynchronizeService;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.google.gson.JsonObject;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** J15: cloud sync of books, bills and invoices, both ways, from the sync screen. */
public class CloudSyncTest extends RunningApp {

    /** Progress reports of the last run: "type,status,progress,result". */
    private final List<String> reports = new ArrayList<>();

    /**
     * Covers a full first run, in which every kind of local change goes up and every kind of
     * server change comes down, and then a second run that must leave the server's bills
     * unchanged.
     */
    @Test
    public void syncUploadsLocalChangesAndBringsInWhatAnotherDeviceSent() throws Exception {
        // As asMe uses it, me[0] is the user id and me[1] the user key.
        String[] me = account("13900000001");
        signIn(me);
        MainActivity main = launchToMain();
        // The main screen creates a type-1 book that is not yet synced; the current book id can
        // only be read once that book exists.
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        String book = AppPreferences.getInstance().getBookId();

        // On this device: a new bill, a renamed book, a new invoice, and a bill deleted here that
        // is already gone from the server.
        AccountRecordDao.insertRecord(30, 0, "交通", "现金", new Date(), book, "地铁");
        // The new bill is the only one in the book, so its timestamp identifies it later on the
        // server.
        long mine = AccountRecordDao.queryByBook(book).get(0).getWp_timestamp();
        // This bill is saved straight in status 3 with a timestamp the server never had; the wait
        // below needs queryDeletedWritePens to come back empty, so the sync must clear it even
        // though the server has nothing to delete.
        WritePenBean gone = new WritePenBean();
        gone.setWp_timestamp(1600000000000L);
        gone.setWp_book_id(book);
        gone.setWp_user_id(me[0]);
        gone.setWp_synchronization_status(3);
        gone.save();
        // The book id is the book's timestamp as text, so it is parsed back to a long for the
        // update; the new name 日常 is then looked for on the server.
        BookDao.updateBook(Long.parseLong(book), 1, "日常", 0);
        InvoiceAssistantDao.insertInvoice("本机公司", "91110000", "北京", "010-1234", "建设银行", "6217000");
        // On another device: a book, a bill and an invoice.
        asMe(me, "bookkeeping.create_account_book", "book_name", "旅行", "book_type", "1");
        asMe(me, "bookkeeping.upload_bill", "book_id", book, "wp_timestamp",
                "1700000000000", "wp_date", "2024-01-02 10:00", "wp_amount_money", "88.5", "wp_type", "1",
                "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "奖金");
        asMe(me, "bookkeeping.add_invoice", "use_invoice_timestamp", "1700000000001",
                "use_invoice_starting_time", "2024-01-02 10:00", "use_invoice_name", "他处公司",
                "use_invoice_number", "91220000", "use_invoice_unit_address", "上海",
                "use_invoice_telephone_number", "021-5678", "use_invoice_bank", "工商银行",
                "use_invoice_silver_account", "6222000");

        // The wait covers every queue being empty, the downloads being present and all progress
        // bars hidden; checking only the bars could pass before the database writes land.
        SynchronousDataActviity first = openSyncScreen(main);
        waitFor(() -> AccountRecordDao.queryPendingWritePens().isEmpty() && BookDao.queryUnsyncedBooks().isEmpty()
                && InvoiceAssistantDao.queryPendingInvoices().isEmpty()
                && AccountRecordDao.queryDeletedWritePens().isEmpty()
                && !AccountRecordDao.queryByBook(book).isEmpty() && serverBook("日常") != null
                && InvoiceAssistantDao.queryByTimestamp(1700000000001L).size() == 1
                && done(first));
        // Each icon is compared by the resource id its background drawable was created from.
        assertEquals(R.mipmap.albb_success, icon(first, R.id.sd_iv1));
        assertEquals(R.mipmap.albb_success, icon(first, R.id.sd_iv3));
        // The server's bill list must hold the local bill's timestamp as a JSON fragment, which
        // proves the upload.
        assertTrue(serverBills(me).contains("\"wp_timestamp\":" + mine));
        WritePenBean other = bill(book, 1700000000000L);
        assertEquals(88.5, other.getWp_amount_money(), 0);
        assertEquals("2024-01-02 10:00", CommonUtils.formatDate(other.getWp_data(), "yyyy-MM-dd HH:mm"));
        // A downloaded bill is stored with status 0, so the next run does not upload it again.
        assertEquals(0, other.getWp_synchronization_status());
        // The server's id of the book 旅行 is used as the local book's timestamp, which links the
        // two copies.
        assertEquals("旅行", BookDao.queryBooksByTimestamp(serverBook("旅行").get("id").getAsLong()).get(0).getBook_name());
        InvoiceAssistantBean invoice = InvoiceAssistantDao.queryByTimestamp(1700000000001L).get(0);
        assertEquals("他处公司", invoice.getIa_name());
        assertEquals("工商银行", invoice.getIa_bank_account());
        assertEquals("6222000", invoice.getIa_bank_account_number());
        // Two invoices: the one added on this device and uploaded, and the one added on the other
        // device.
        assertEquals(2, asMe(me, "bookkeeping.get_all_invoice").getAsJsonArray("data").size());

        // A second run sends nothing: every upload phase ends at once with nothing to send.
        String before = serverBills(me);
        // This is the same screen path as before; the report list is cleared inside
        // openSyncScreen, so it holds only this run's reports.
        SynchronousDataActviity second = openSyncScreen(main);
        // The run is judged finished once type 5 reports status 0 with progress 0/0 and result 0,
        // and the bars are hidden.
        waitFor(() -> reports.contains("5,0,0/0,0") && done(second));
        for (String report : reports) {
            // No report of type 0, 2 or 4 may carry status 1 during this run.
            assertTrue(report, !report.matches("[024],1,.*"));
        }
        assertEquals(before, serverBills(me));
    }

    @Test
    public void anExpiredLoginKeepsTheChangesForTheNextRun() throws Exception {
        // Covers a rejected key, after which the local change must stay queued.
        signIn(account("13900000002"));
        MainActivity main = launchToMain();
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        String book = AppPreferences.getInstance().getBookId();
        AccountRecordDao.insertRecord(5, 0, "交通", "现金", new Date(), book, "");
        // Replacing the stored key means the server no longer accepts this device's calls.
        AppPreferences.getInstance().setUkey("signed-in-elsewhere");

        SynchronousDataActviity screen = openSyncScreen(main);
        waitFor(() -> "登录信息失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()) && done(screen)
                && icon(screen, R.id.sd_iv3) == R.mipmap.albb_error);
        // The bill added above is still pending after the failed run.
        assertEquals(1, AccountRecordDao.queryPendingWritePens().size());
    }

    /** Personal centre, cloud row: the sync screen starts the service and shows its progress. */
    private SynchronousDataActviity openSyncScreen(MainActivity main) throws Exception {
        // idle() after each click lets the click's posted work run before the next view is looked
        // up.
        main.findViewById(R.id.main_layout_personal_center).performClick();
        idle();
        main.findViewById(R.id.personsl_center_cloud).performClick();
        idle();
        SynchronousDataActviity screen = next(main, SynchronousDataActviity.class);
        // The screen's own listener is read from the static field before it is replaced, so the
        // wrapper can still forward every report to the screen.
        SynchronizeService.SyncProgressListener shown = SynchronizeService.progressListener;
        reports.clear();
        // The wrapper is installed before the service starts, so the first report is also
        // recorded.
        SynchronizeService.setProgressListener((type, status, progress, result) -> {
            reports.add(type + "," + status + "," + progress + "," + result);
            shown.onSyncProgress(type, status, progress, result);
        });
        // Every started-service intent is drained and the last one is kept, because Robolectric
        // records service starts but does not run them; any older intents would otherwise be left
        // in the queue for the next call.
        Intent service = null;
        for (Intent started; (started = shadowOf((Application) RuntimeEnvironment.getApplication())
                .getNextStartedService()) != null; ) {
            service = started;
        }
        // Creating the service and calling startCommand with flags 0 and start id 1 runs the sync
        // the screen asked for.
        Robolectric.buildService(SynchronizeService.class, service).create().startCommand(0, 1);
        return screen;
    }

    /**
     * The run counts as finished only when none of the six progress bars is visible; a single
     * visible bar returns false.
     */
    private static boolean done(SynchronousDataActviity screen) {
        for (int id : new int[]{R.id.pbNormal, R.id.pbNorma2, R.id.pbNorma3, R.id.pbNorma4, R.id.pbNorma5, R.id.pbNorma6}) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static int icon(SynchronousDataActviity screen, int id) {
        // Reads back which drawable resource the icon's background was inflated from, such as the
        // success or error mipmap.
        return shadowOf(((ImageView) screen.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    /**
     * Looks a bill up in the local book by its timestamp and fails the test with the timestamp in
     * the message when it is missing.
     */
    private static WritePenBean bill(String book, long timestamp) {
        for (WritePenBean bill : AccountRecordDao.queryByBook(book)) {
            if (bill.getWp_timestamp() == timestamp) {
                return bill;
            }
        }
        throw new AssertionError("no bill " + timestamp);
    }

    private static String serverBills(String[] me) throws Exception {
        // The start date 2000-01-01 lies before every bill used here, so the answer lists all of
        // the user's bills on the server.
        return asMe(me, "bookkeeping.get_all_bill", "starting_time", "2000-01-01").getAsJsonArray("data").toString();
    }

    /** A call of this user from another device. */
    private static JsonObject asMe(String[] me, String method, String... keyValues) throws Exception {
        // Arrays.copyOf pads the four id and key entries with nulls up to 4 + keyValues.length,
        // and the arraycopy then fills that tail. keyValues must therefore alternate key and
        // value, as post reads the form in pairs.
        String[] form = Arrays.copyOf(new String[]{"user_id", me[0], "user_key", me[1]}, 4 + keyValues.length);
        System.arraycopy(keyValues, 0, form, 4, keyValues.length);
        return post(method, form);
    }
}
