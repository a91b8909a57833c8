/*
 * Drives the book drawer end to end against the app server. One test adds a personal and a shared
 * book through AddBookActivity, renames one with a new cover, switches the current book and
 * deletes books, checking the local BookDao rows, the preferences and the server's book list after
 * each step. The static helpers tap grid tiles and list rows after forcing a full layout, start
 * the screen the last click asked for, and post forms to the server; BookMembersTest reuses them.
 * The steps depend on each other, because later ones find books by the names and timestamps that
 * earlier ones created.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.AddBookActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;


/** J5: books in the drawer (add personal and shared, rename, cover, switch, delete). */
public class BookDrawerTest extends RunningApp {

    @Test
    public void addRenameSwitchAndDeleteBooksThroughTheServer() throws Exception {
        MainActivity main = launchToMain();
        // The main screen's first sync creates the personal book, so the test waits for an
        // unsynced type-1 row before it reads that row's timestamp.
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        // This timestamp is kept so the deletion step at the end can check that this exact row is
        // gone.
        long first = BookDao.queryUnsyncedBooksByType(1).get(0).getBook_timestamp();
        main.findViewById(R.id.recent_bill_book_management).performClick();
        idle();

        // A personal book with the fourth cover: the server's id becomes its timestamp.
        tapBook(main, R.id.main_personal_account_book, "新增账本");
        AddBookActivity add = next(main, AddBookActivity.class);
        ((EditText) add.findViewById(R.id.add_book_name)).setText("旅行");
        add.findViewById(R.id.add_book_ll_bg).performClick();
        idle();
        // Picks the cover at adapter position 3; the assertion below expects that position to be
        // stored as the book's icon type.
        tapItem((RecyclerView) add.findViewById(R.id.add_book_background), 3);
        add.findViewById(R.id.add_book_ok).performClick();
        // The add screen finishes before the server list is queried, so the new book should
        // already be listed there.
        waitFor(add::isFinishing);
        JsonObject trip = serverBook("旅行");
        // The server's id is used as a local timestamp, because the new local row is stored under
        // that id.
        BookBean local = BookDao.queryBooksByTimestamp(trip.get("id").getAsLong()).get(0);
        assertEquals(1, local.getBook_type());
        assertEquals(3, local.getBook_icon_type());

        // A shared book through the shared grid's new-book dialog.
        resume(main);
        // The shared grid's add tile opens a dialog rather than the add screen; its new-book
        // button then leads to AddBookActivity.
        tapBook(main, R.id.main_shared_ledger, "新增账本");
        ShadowDialog.getLatestDialog().findViewById(R.id.nab_book_new).performClick();
        idle();
        add = next(main, AddBookActivity.class);
        ((EditText) add.findViewById(R.id.add_book_name)).setText("家庭");
        add.findViewById(R.id.add_book_ok).performClick();
        waitFor(add::isFinishing);
        // The server records the shared book with type 2, whereas the personal book above got type
        // 1 locally.
        assertEquals(2, serverBook("家庭").get("book_type").getAsInt());

        // Rename with another cover: local row and server name follow.
        resume(main);
        tapBook(main, R.id.main_personal_account_book, "旅行");
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_edit).performClick();
        idle();
        add = next(main, AddBookActivity.class);
        // The edit screen opens with the book's current name already filled in.
        assertEquals("旅行", ((EditText) add.findViewById(R.id.add_book_name)).getText().toString());
        ((EditText) add.findViewById(R.id.add_book_name)).setText("出差");
        add.findViewById(R.id.add_book_ll_bg).performClick();
        idle();
        tapItem((RecyclerView) add.findViewById(R.id.add_book_background), 5);
        add.findViewById(R.id.add_book_ok).performClick();
        long tripId = local.getBook_timestamp();
        // The test waits until the row's synchronization status reads 0 before it reads the
        // renamed row back.
        waitFor(() -> BookDao.queryBooksByTimestamp(tripId).get(0).getBook_synchronization_status() == 0);
        local = BookDao.queryBooksByTimestamp(tripId).get(0);
        assertEquals("出差", local.getBook_name());
        assertEquals(5, local.getBook_icon_type());
        // A rename keeps the id, so the same server entry now carries the new name.
        assertEquals(tripId, serverBook("出差").get("id").getAsLong());

        // Switch: the bills tab shows the chosen book's bills.
        AccountRecordDao.insertRecord(12.5, 0, "餐饮", "现金", new Date(), tripId + "", "");
        // The bill inserted above belongs to the renamed book while the first book is still
        // current, so the bills tab must keep showing 0.00 spent until the switch.
        resume(main);
        TextView spent = (TextView) main.findViewById(R.id.recent_bill_expenditure_amount);
        waitFor(() -> spent.getText().toString().equals("0.00"));
        tapBook(main, R.id.main_personal_account_book, "出差");
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_selected).performClick();
        idle();
        // Selecting a book stores its timestamp, as a string, as the current book id in the
        // preferences.
        assertEquals(tripId + "", AppPreferences.getInstance().getBookId());
        // 12.5 is the only bill in the chosen book, and it is shown with two decimals.
        waitFor(() -> spent.getText().toString().equals("12.50"));

        // Delete the first book, then the last personal one is kept.
        tapBook(main, R.id.main_personal_account_book, "个人账本");
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_delete).performClick();
        idle();
        // The delete button opens a second dialog, and fd_submit confirms the delete there.
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        waitFor(() -> BookDao.queryBooksByTimestamp(first).isEmpty());
        // The server no longer lists the deleted book, so serverBook returns null.
        assertEquals(null, serverBook("个人账本"));
        tapBook(main, R.id.main_personal_account_book, "出差");
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_delete).performClick();
        idle();
        // Only one personal book is left, so deleting it is refused with a toast and its row
        // stays.
        assertEquals("最后一个账本不能删除！", ShadowToast.getTextOfLatestToast());
        assertFalse(BookDao.queryBooksByTimestamp(tripId).isEmpty());
    }

    /**
     * The main screen was built on its own, and the other screens never pause or resume it, so the
     * test calls onResume directly and then runs the looper so that resume work takes effect.
     */
    static void resume(Activity activity) {
        new android.app.Instrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Taps the tile of the drawer grid that shows the name. */
    static void tapBook(MainActivity main, int grid, String name) {
        // Rows exist as child views only after layout, so the grid is laid out in full and every
        // tile can be matched by name.
        RecyclerView list = layOut((RecyclerView) main.findViewById(grid));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.personal_account_book_item_name);
            // The first tile whose name matches is clicked; if no name matches, the loop ends and
            // the AssertionError below is thrown.
            if (text.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no book " + name);
    }

    static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why layOut runs first.
        layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lays the whole list out (every row), as tall as its rows need. */
    static RecyclerView layOut(RecyclerView list) {
        // Width is exactly 1000 px and height is at most 100000 px, so the list measures to the
        // height of all its rows within that cap and none are left out of layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        // Lays the list out at its measured height; for example, 20 rows of 50 px give a list 1000
        // px tall.
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    /** Starts the screen the activity asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is returned only once.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands its extras to the new screen; setup then runs
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The book of that name as the server lists it for the user, or null. */
    static JsonObject serverBook(String name) throws Exception {
        // Asks the server for every book of the signed-in user and scans the data array for the
        // first entry whose book_name equals the given name.
        for (JsonElement book : post("bookkeeping.get_all_account_book",
                "user_id", userId(), "user_key", AppPreferences.getInstance().getUkey()).getAsJsonArray("data")) {
            if (book.getAsJsonObject().get("book_name").getAsString().equals(name)) {
                return book.getAsJsonObject();
            }
        }
        return null;
    }

    static String userId() {
        long id = AppPreferences.getInstance().getUserId();
        // A stored user id of 0 is sent as an empty string.
        return id == 0 ? "" : id + "";
    }

    /** One form POST to the app server (through the stand-in), as another device would send it. */
    static JsonObject post(String method, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // keyValues alternates key and value, so an odd count fails with
        // ArrayIndexOutOfBoundsException on the last key. Only values are URL-encoded; for
        // example, ("tel", "1 2") becomes tel=1+2.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        // The method name becomes the last path segment of the request URL.
        HttpURLConnection http = (HttpURLConnection) new URL("https://app.example/app/" + method).openConnection();
        // Enabling output turns the request into a POST, with the form as its body.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply is read as UTF-8 and parsed as one JSON object; a reply that is not an object
        // throws.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
