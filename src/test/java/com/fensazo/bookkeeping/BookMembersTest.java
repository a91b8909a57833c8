/*
 * Runs the shared-book membership flow with two accounts that are registered on the app server and
 * swapped in the preferences on one device. The admin creates a shared book and opens its
 * invitation, whose QR bitmap is decoded with ZXing. The friend hands that text back to the main
 * screen as a scan result, joins the book, and posts a bill as if from another device. Member
 * listing and removal are then checked from both accounts, ending with the friend removed together
 * with his bills. The helpers register accounts, sign in by writing preferences and decode QR
 * bitmaps, while the drawer helpers come from BookDrawerTest.
 */
package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.BookDrawerTest.next;
import static com.fensazo.bookkeeping.BookDrawerTest.post;
import static com.fensazo.bookkeeping.BookDrawerTest.serverBook;
import static com.fensazo.bookkeeping.BookDrawerTest.tapBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.AddBookActivity;
import com.fensazo.bookkeeping.activity.InvitationJoinActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.MemberManagementActivity;
import com.fensazo.bookkeeping.activity.ScanActivity;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: shared-book members: the QR invitation, joining by a scan, listing and removing members. */
public class BookMembersTest extends RunningApp {

    @Test
    public void inviteJoinByScanAndRemoveAMemberWithHisBills() throws Exception {
        // Each account is registered on the server once; the returned array holds user id, key and
        // phone, and signIn reads all three.
        String[] admin = account("13800000001");
        String[] friend = account("13800000002");
        // The camera permission is granted up front so the friend's join can start the scan
        // screen.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);

        // The admin adds a shared book and shows its invitation code.
        signIn(admin);
        MainActivity main = launchToMain();
        // the main screen's first sync has made the personal book (and closed its loading dialogs)
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        tapBook(main, R.id.main_shared_ledger, "新增账本");
        ShadowDialog.getLatestDialog().findViewById(R.id.nab_book_new).performClick();
        idle();
        AddBookActivity add = next(main, AddBookActivity.class);
        ((EditText) add.findViewById(R.id.add_book_name)).setText("家庭");
        add.findViewById(R.id.add_book_ok).performClick();
        waitFor(add::isFinishing);
        // The server id of the new book also serves as its local timestamp and ends the invitation
        // text.
        String bookId = serverBook("家庭").get("id").getAsString();
        BookDrawerTest.resume(main);
        tapBook(main, R.id.main_shared_ledger, "家庭");
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_invite).performClick();
        idle();
        InvitationJoinActivity invite = next(main, InvitationJoinActivity.class);
        // Takes the QR bitmap from the invitation screen's image view and decodes it to text.
        String code = decode(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ij_img)).getDrawable()).getBitmap());
        // Only the tail of the code is checked: it must end in an ampersand followed by the book
        // id. The decoded code is passed as the failure message.
        assertTrue(code, code.endsWith("&" + bookId));

        // The friend scans it: a cancelled scan does nothing, the scanned code joins the book.
        signIn(friend);
        // Opens a fresh main screen under the friend's account, and its first sync again makes a
        // personal book.
        main = launchToMain();
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        tapBook(main, R.id.main_shared_ledger, "新增账本");
        // The join button of the add dialog starts ScanActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.nab_password_join).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult matches the scan intent to its request and delivers the result to the main
        // screen; with RESULT_CANCELED and no data, nothing should change.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        idle();
        // The friend is not a member yet, so the server's list of his books does not include the
        // shared book.
        assertEquals(null, serverBook("家庭"));
        // Builds a reply in the ZXing scanner's form, with the decoded code as RESULT and QR_CODE
        // as its format.
        Intent scanned = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, code)
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned);
        // Joining stores the book locally under the server id, which is parsed as a long.
        waitFor(() -> !BookDao.queryBooksByTimestamp(Long.parseLong(bookId)).isEmpty());
        assertEquals("成功加入", ShadowToast.getTextOfLatestToast());
        // The joined book is stored locally with type 2.
        assertEquals(2, BookDao.queryBooksByTimestamp(Long.parseLong(bookId)).get(0).getBook_type());
        // Joining again is refused by the server, whose message is shown.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, scanned);
        // The second join is delivered the same way; the test waits until the toast shows the
        // server's refusal text.
        waitFor(() -> "您已是该账本成员".equals(ShadowToast.getTextOfLatestToast()));
        // The friend records a bill in the shared book on his device.
        post("bookkeeping.upload_bill", "user_id", friend[0], "user_key", friend[1], "book_id", bookId,
                "wp_timestamp", "1700000000000", "wp_date", "2024-01-02 10:00", "wp_amount_money", "9.0",
                "wp_type", "0", "wp_source_use", "餐饮", "wp_saccount_type", "现金", "wp_remarks", "");
        // He is no admin: he cannot remove anyone.
        MemberManagementActivity members = openMembers(main, "家庭");
        // Tapping remove at position 0 from the friend's account gives a toast instead of a
        // dialog.
        tapRemove(members, 0);
        assertEquals("您不是管理员，无法移除", ShadowToast.getTextOfLatestToast());

        // The admin lists both members and removes the friend together with his bills.
        signIn(admin);
        // Signs back in as the admin on a new main screen; the members list now holds the admin
        // and the friend.
        members = openMembers(launchToMain(), "家庭");
        RecyclerView list = (RecyclerView) members.findViewById(R.id.mm_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        tapRemove(members, 0);
        // Position 0 holds the admin, and the admin cannot be removed.
        assertEquals("无法移除管理员", ShadowToast.getTextOfLatestToast());
        tapRemove(members, 1);
        // Ticks the option that also removes his bills, then confirms in the same dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rm_remove_bill).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rm_submit).performClick();
        // Waits until the list has shrunk to one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The remaining row shows the admin's phone number.
        assertEquals("13800000001", ((TextView) BookDrawerTest.layOut(list).getChildAt(0)
                .findViewById(R.id.mm_item_account_number)).getText().toString());
        // The friend's bill in the shared book is gone and the admin never had one, so the admin's
        // bill list from 2000-01-01 onward is empty.
        assertEquals(0, post("bookkeeping.get_all_bill", "user_id", admin[0], "user_key", admin[1],
                "starting_time", "2000-01-01").getAsJsonArray("data").size());
    }

    /** Selects the shared book in the drawer and opens its members from the bills tab. */
    private static MemberManagementActivity openMembers(MainActivity main, String book) throws Exception {
        // Selecting the book makes it current, so the bills tab's members button opens this book's
        // members.
        tapBook(main, R.id.main_shared_ledger, book);
        ShadowDialog.getLatestDialog().findViewById(R.id.bmd_book_selected).performClick();
        idle();
        main.findViewById(R.id.recent_bill_iv_fmw).performClick();
        idle();
        MemberManagementActivity members = next(main, MemberManagementActivity.class);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.mm_recycler_view);
        // The wait holds until the adapter has rows and the first row is laid out with its remove
        // button.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && BookDrawerTest.layOut(list).getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.mm_remove_member) != null);
        return members;
    }

    private static void tapRemove(MemberManagementActivity members, int position) {
        RecyclerView list = BookDrawerTest.layOut((RecyclerView) members.findViewById(R.id.mm_recycler_view));
        // Clicks the remove button inside the row, not the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mm_remove_member).performClick();
        idle();
    }

    /** A phone account on the server (SMS code, then registration): {user id, user key}. */
    static String[] account(String tel) throws Exception {
        // The SMS code is taken straight from the server's reply and passed to registration with a
        // fixed password.
        String code = post("getvarcode", "tel", tel).get("code").getAsString();
        JsonObject data = post("pub_user_reg", "user", tel, "pwd", "123456", "tel", tel, "smscode", code)
                .getAsJsonObject("data");
        return new String[]{data.get("user_id").getAsString(), data.get("ukey").getAsString(), tel};
    }

    /** Signs in as the login code does: user id, key and phone in the preferences. */
    static void signIn(String[] account) {
        AppPreferences.getInstance().setUserId(Long.parseLong(account[0]));
        AppPreferences.getInstance().setUkey(account[1]);
        AppPreferences.getInstance().setMobileNo(account[2]);
        AppPreferences.getInstance().setWayLogin(2);
        // Empties the current book id, so the previous account's book is not kept as current.
        AppPreferences.getInstance().setBookId("");
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with ARGB ints, using the bitmap width as the
        // stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing converts the pixels to luminance, binarizes them and reads a single QR code; a
        // bitmap without one throws NotFoundException.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
