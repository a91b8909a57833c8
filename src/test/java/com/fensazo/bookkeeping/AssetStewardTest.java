/*
 * Robolectric test of the asset-account screens. It opens the account list from the personal
 * centre, adds an account on the add screen and records bills against it with the StatisticsTest
 * helpers. It then checks the list's totals and rows, and renames, re-amounts and deletes the
 * account from its details screen. The list screen is held as an ActivityController so it can be
 * paused and resumed after each change, which is when the test expects its data to be read again.
 * idle() lets queued UI work finish before any view is read.
 */
package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.StatisticsTest.bill;
import static com.fensazo.bookkeeping.StatisticsTest.next;
import static com.fensazo.bookkeeping.StatisticsTest.tap;
import static com.fensazo.bookkeeping.StatisticsTest.tapItem;
import static com.fensazo.bookkeeping.StatisticsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.AssetStewardLisrBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J8: asset accounts, from the personal centre's account row. */
public class AssetStewardTest extends RunningApp {

    /**
     * The adapter's type arguments are erased at run time, hence the unchecked cast. Reading the
     * adapter's data counts every account, including rows not laid out on screen.
     */
    @SuppressWarnings("unchecked")
    private static List<AssetStewardLisrBean> accounts(RecyclerView list) {
        return ((BaseQuickAdapter<AssetStewardLisrBean, ?>) list.getAdapter()).getData();
    }

    private static String row(RecyclerView list, int index) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row is scrolled in and the layout pass is run first.
        list.scrollToPosition(index);
        idle();
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        // Joins name, opening amount, income and expenditure with single spaces, in the form the
        // row assertions compare against.
        return ((TextView) row.findViewById(R.id.asi_name)).getText() + " " + ((TextView) row.findViewById(R.id.asi_amount)).getText()
                + " " + ((TextView) row.findViewById(R.id.asi_income)).getText() + " " + ((TextView) row.findViewById(R.id.asi_expenditure)).getText();
    }

    @Test
    public void anAddedAccountShowsItsBillsAndNetAndIsEditedAndDeleted() throws Exception {
        MainActivity main = StatisticsTest.launchWithBook();
        tap(main, R.id.main_layout_personal_center);
        tap(main, R.id.personsl_center_account);
        ActivityController<? extends Activity> listScreen = next(main);
        Activity assets = listScreen.get();
        RecyclerView list = (RecyclerView) assets.findViewById(R.id.asset_steward_recycler_view);
        // Expects seven accounts before any is added; the one added below becomes index 7.
        assertEquals(7, accounts(list).size()); // the default accounts

        tap(assets, R.id.calendar_iv_add);
        Activity add = next(assets).get();
        ((EditText) add.findViewById(R.id.add_as_amount)).setText("1000");
        // Only an amount is filled in here, so saving must be refused with a toast and the add
        // screen must stay open.
        tap(add, R.id.add_as_ok);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.add_as_name)).setText("招商卡");
        tap(add, R.id.add_as_ok);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        String now = CommonUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        // Two bills go on the new account (a 200 expense and a 50 income) and a 20 expense goes on
        // 银行卡, so the totals have something outside the new account to sum.
        bill(0, "餐饮", 200, "招商卡", now);
        bill(1, "红包", 50, "招商卡", now);
        bill(0, "交通", 20, "银行卡", now);
        // Pausing and resuming the list screen is what should make it reload the accounts and
        // totals.
        listScreen.pause().resume();
        idle();
        assertEquals(8, accounts(list).size());
        // Totals: income, expense, and net = opening amounts + income - expense.
        assertEquals("50.00", text(assets, R.id.asset_steward_total_revenue));
        assertEquals("220.00", text(assets, R.id.asset_steward_total_expenses));
        // 1000 + 50 − 220 = 830, which holds only if the seven default accounts add nothing to the
        // opening sum.
        assertEquals("830.00", text(assets, R.id.asset_steward_total_assets));
        assertEquals("招商卡 1000.00 50.00 200.00", row(list, 7));
        // 银行卡 is the fifth default account; its 0.00 opening amount shows its bill only in the
        // expenditure column.
        assertEquals("银行卡 0.00 0.00 20.00", row(list, 4));
        ImageView icon = (ImageView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.asi_civ);
        // Compares the resource the icon drawable was created from, not pixels.
        assertEquals(R.mipmap.as_ykk, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Details: its own bills; rename (an empty name refused) and re-amount; delete.
        tapItem(list, 7);
        Activity details = next(assets).get();
        assertEquals("招商卡", text(details, R.id.df_name));
        assertEquals("50.00", text(details, R.id.df_income));
        assertEquals("200.00", text(details, R.id.df_expenditure));
        // Only the two bills booked on 招商卡 are listed; the 银行卡 bill is left out.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.df_recycler_view)).getAdapter().getItemCount());
        tap(details, R.id.df_selected_modify);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fm_modify_name)).setText("");
        dialog.findViewById(R.id.fm_modify).performClick();
        idle();
        // The dialog stays usable after the refusal, so the same dialog is filled in again below.
        assertEquals("资金项名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.fm_modify_name)).setText("招行卡");
        ((EditText) dialog.findViewById(R.id.df_modify_amount)).setText("1500");
        dialog.findViewById(R.id.fm_modify).performClick();
        idle();
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
        assertEquals("招行卡", text(details, R.id.df_name));
        listScreen.pause().resume();
        idle();
        // Index 7 still holds the account, so an edit keeps its place in the list.
        assertEquals("招行卡", accounts(list).get(7).getAssetStewardBean().getAs_name());
        assertEquals(1500, accounts(list).get(7).getAssetStewardBean().getAs_amount(), 0);
        // Setting the first name and amount back is a change too.
        tap(details, R.id.df_selected_modify);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fm_modify_name)).setText("招商卡");
        ((EditText) dialog.findViewById(R.id.df_modify_amount)).setText("1000");
        dialog.findViewById(R.id.fm_modify).performClick();
        idle();
        listScreen.pause().resume();
        idle();
        assertEquals("招商卡", accounts(list).get(7).getAssetStewardBean().getAs_name());
        assertEquals(1000, accounts(list).get(7).getAssetStewardBean().getAs_amount(), 0);

        tap(details, R.id.df_delete);
        // Deleting asks for confirmation first, and the details screen closes only after the
        // dialog's submit button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        listScreen.pause().resume();
        idle();
        // The list is back to the seven default accounts.
        assertEquals(7, accounts(list).size());
    }
}
