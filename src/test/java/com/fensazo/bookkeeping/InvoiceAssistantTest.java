/*
 * Adds, edits and deletes invoice headers through the screens reached from the personal centre.
 * save fills the name, tax number and address fields and taps OK, and names joins the list
 * adapter's header names, each followed by a space. Lists are refreshed by pausing and resuming
 * their controllers. The database is checked directly to show that a deleted header stays stored
 * with status 3 while the list hides it.
 */
package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.StatisticsTest.next;
import static com.fensazo.bookkeeping.StatisticsTest.tap;
import static com.fensazo.bookkeeping.StatisticsTest.tapItem;
import static com.fensazo.bookkeeping.StatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J9: invoice headers, from the personal centre's invoice-assistant row. */
public class InvoiceAssistantTest extends RunningApp {

    /**
     * Only three fields are set; the later tests show the name and tax number must be filled
     * before OK saves.
     */
    private static void save(Activity form, String name, String tax, String address) {
        ((EditText) form.findViewById(R.id.aia_name)).setText(name);
        ((EditText) form.findViewById(R.id.aia_tax_number)).setText(tax);
        ((EditText) form.findViewById(R.id.aia_unit_address)).setText(address);
        tap(form, R.id.aia_ok);
    }

    @SuppressWarnings("unchecked")
    private static String names(RecyclerView list) {
        // Each name is followed by a space, so two headers read as "甲公司 乙公司 " and an empty list
        // reads as "".
        StringBuilder names = new StringBuilder();
        for (InvoiceAssistantBean invoice : ((BaseQuickAdapter<InvoiceAssistantBean, ?>) list.getAdapter()).getData()) {
            names.append(invoice.getIa_name()).append(' ');
        }
        return names.toString();
    }

    @Test
    public void headersAreAddedEditedAndDeletedAndTheListHidesDeletedOnes() throws Exception {
        MainActivity main = StatisticsTest.launchWithBook();
        tap(main, R.id.main_layout_personal_center);
        tap(main, R.id.personsl_center_ll_invoice_assistant);
        ActivityController<? extends Activity> listScreen = next(main);
        Activity invoices = listScreen.get();
        RecyclerView list = (RecyclerView) invoices.findViewById(R.id.ia_recycler_view);
        // A fresh install starts with no headers.
        assertEquals("", names(list));

        tap(invoices, R.id.ia_add);
        Activity form = next(invoices).get();
        assertEquals("新增发票", text(form, R.id.aia_selected_date));
        // An empty name is reported first, and an empty tax number only after that; a form
        // rejected either way stays open.
        save(form, "", "91110000ABC", "");
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        save(form, "甲公司", "", "");
        assertEquals("税号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        save(form, "甲公司", "91110000ABC", "北京");
        assertEquals("新建发票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        tap(invoices, R.id.ia_add);
        save(next(invoices).get(), "乙公司", "92220000XYZ", "上海");
        // Pausing and resuming the list screen makes it read the headers again, and idle() runs
        // what that posts.
        listScreen.pause().resume();
        idle();
        // The new headers are listed in the order they were saved.
        assertEquals("甲公司 乙公司 ", names(list));

        tapItem(list, 0);
        ActivityController<? extends Activity> detailsScreen = next(invoices);
        Activity details = detailsScreen.get();
        assertEquals("91110000ABC", text(details, R.id.invoice_details_tax_number));
        assertEquals("北京", text(details, R.id.invoice_details_unit_address));
        tap(details, R.id.invoice_details_edit);
        Activity edit = next(details).get();
        assertEquals("修改发票信息", text(edit, R.id.aia_selected_date));
        assertEquals("甲公司", text(edit, R.id.aia_name));
        save(edit, "甲公司（总部）", "91110000ABC", "北京海淀");
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The details screen also reloads on resume, so it shows the edited name and address.
        detailsScreen.pause().resume();
        idle();
        assertEquals("甲公司（总部）", text(details, R.id.invoice_details_name));
        assertEquals("北京海淀", text(details, R.id.invoice_details_unit_address));

        // The id extra holds the header's timestamp, which is why it is passed to queryByTimestamp
        // below.
        long id = details.getIntent().getLongExtra("id", 0);
        tap(details, R.id.invoice_details_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // The deleted header stays in the database marked 3 until a sync removes it; the list shows
        // every other status (new 1, edited 2, synced 0).
        List<InvoiceAssistantBean> deleted = InvoiceAssistantDao.queryByTimestamp(id);
        assertEquals(3, deleted.get(0).getIa_synchronization_status());
        // Setting the remaining header to synced (0) shows that the list hides only status 3, not
        // every header that has been synced.
        InvoiceAssistantDao.updateSyncStatus(InvoiceAssistantDao.queryActiveInvoices().get(0).getIa_timestamp(), 0);
        listScreen.pause().resume();
        idle();
        assertEquals("乙公司 ", names(list));
    }
}
