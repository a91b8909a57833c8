/*
 * Checks the launch paths from GuidePagesActivity: a first start with the agreement accepted, a
 * second start in the same test, a start with a numeric lock set, and declining the agreement. The
 * tests use launch and launchToMain from RunningApp, which accept the dialog when it shows and
 * build the activity named by the splash's started intent. They rely on RunningApp's cleanup after
 * every test, so each one begins without the singletons an earlier test filled.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fensazo.bookkeeping.activity.GuidePagesActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.NumericPasswordActivity;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.fragment.main.PersonalCenterFragment;
import com.fensazo.bookkeeping.fragment.main.StatisticalBillFragment;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J1: the start, from the launcher to the main screen. */
public class StartTest extends RunningApp {

    @Test
    public void firstStartAsksForTheAgreementThenOpensTheMainScreenWithADefaultBook() throws Exception {
        MainActivity main = launchToMain();
        // ShadowDialog keeps the shown dialog even after it was accepted, which proves the first
        // start asked.
        assertNotNull(ShadowDialog.getLatestDialog());
        // The default book is created after launch returns, so the test polls for an unsynced book
        // of type 1.
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        List<BookBean> books = BookDao.queryUnsyncedBooksByType(1);
        assertEquals("个人账本", books.get(0).getBook_name());
        // The active book id is that book's timestamp as a string; a timestamp of 1700 would be
        // stored as "1700".
        assertEquals(books.get(0).getBook_timestamp() + "", AppPreferences.getInstance().getBookId());

        main.findViewById(R.id.main_layout_statistics).performClick();
        idle();
        assertTrue(visible(main, StatisticalBillFragment.class));
        main.findViewById(R.id.main_layout_personal_center).performClick();
        idle();
        assertTrue(visible(main, PersonalCenterFragment.class));

        // A second start goes straight through: no agreement dialog; the main screen goes on as
        // after accepting, to its permission step (the camera is not granted here).
        ShadowDialog.reset();
        Activity second = launch();
        assertTrue(second instanceof MainActivity);
        // The dialog record was reset before this launch, so no dialog, or one that is not
        // showing, both mean no agreement was asked.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Request code 1 is the main screen's permission request, which is reached only after it
        // goes on as after accepting.
        assertEquals(1, shadowOf(second).getLastRequestedPermission().requestCode);
        // The second start must not create another default book.
        assertEquals(1, BookDao.queryUnsyncedBooksByType(1).size());
    }

    @Test
    public void aNumericLockOpensTheCodeScreenInsteadOfTheMainScreen() throws Exception {
        // Unlock type 3 is set before launch, so the splash routes to the code screen, which gets
        // extra "type" 6.
        AppPreferences.getInstance().setUnlockType(3);
        Activity next = launch();
        assertTrue(next instanceof NumericPasswordActivity);
        assertEquals(6, next.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        // Built directly rather than through launch, so the agreement dialog is left open to be
        // declined.
        GuidePagesActivity splash = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        idle();
        assertTrue(splash.isFinishing());
        // No activity may have been started after declining.
        assertFalse(shadowOf(splash).peekNextStartedActivity() != null);
    }

    /**
     * True if any attached fragment of that type is visible. With several instances, one visible
     * is enough.
     */
    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
