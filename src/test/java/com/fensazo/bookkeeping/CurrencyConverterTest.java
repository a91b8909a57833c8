/*
 * Tests the currency converter opened from the personal centre. It covers the rate shown as a
 * hint, picking the second currency from the A–Z list and converting whichever field has focus.
 * Stored rates are reused while they are under an hour old and reloaded after that. The downloaded
 * rows reach the list adapter only once the main thread runs. Screens are reached through row from
 * CentreScreens, and each check is either an immediate assert or a waitFor on a posted result.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.SwitchCurrencyActivity;
import com.fensazo.bookkeeping.adapter.SwitchCurrencyAdapter;
import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean;
import com.fensazo.bookkeeping.bean.SwitchCurrencyPingyingBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.PinyinUtils;
import com.fensazo.bookkeeping.utils.dao.ExchangeRateDao;
import com.krsh.cd.crjz.R;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J10: the currency converter and the currency list, with rates from the rate page. */
public class CurrencyConverterTest extends CentreScreens {

    @Test
    public void convertsAnAmountBetweenTwoChosenCurrenciesBothWays() throws Exception {
        // The expected hint 14.07 is 100 / 7.1030 ≈ 14.0785 with the third decimal dropped rather
        // than rounded.
        MainActivity main = launchToMain();
        Activity converter = row(main, R.id.personsl_center_exchange_rate);
        EditText first = (EditText) converter.findViewById(R.id.erc_et_1);
        EditText second = (EditText) converter.findViewById(R.id.erc_et_2);
        // 人民币 -> 美元 at first: the hint is what 100 yuan buy, at the page's 7.1030
        waitFor(() -> "14.07".equals(String.valueOf(second.getHint())));

        // Tapping the second currency starts the list for a result; the test builds that activity
        // itself from the recorded intent.
        click(converter, R.id.erc_ll_2);
        ShadowActivity.IntentForResult request = shadowOf(converter).getNextStartedActivityForResult();
        SwitchCurrencyActivity list = Robolectric.buildActivity(SwitchCurrencyActivity.class, request.intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.sc_recycler_view);
        // A-Z: each letter row heads the currencies whose pinyin starts with it, in letter order
        String letter = "";
        // Type 1 rows are letter heads; each head must sort after the one before it, and each
        // other row's pinyin initial must match the latest head.
        for (SwitchCurrencyPingyingBean bean : ((SwitchCurrencyAdapter) rows.getAdapter()).getData()) {
            if (bean.getType() == 1) {
                assertTrue(bean.getErif_name().compareTo(letter) > 0);
                letter = bean.getErif_name();
            } else {
                assertEquals(letter, PinyinUtils.getFirstLetter(bean.getErif_name()).toUpperCase());
            }
        }
        assertEquals(15 + 10, rows.getAdapter().getItemCount());
        // The RecyclerView has to be measured and laid out at a fixed size before it creates the
        // child views that find searches.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        ((View) find(rows, TextView.class, "欧元").getParent()).performClick();
        idle();
        // Picking a row finishes the list, and the test hands its result code and intent back to
        // the converter by hand.
        assertTrue(list.isFinishing());
        shadowOf(converter).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("欧元", text(converter, R.id.erc_name_2));
        assertEquals("(EUR)", text(converter, R.id.erc_abbreviation_2));

        first.requestFocus();
        first.setText("100");
        // Focus decides the direction of conversion: with the first field focused, 100 yuan
        // becomes 12.90 euros, and with the second focused, 10 euros becomes 77.51 yuan.
        assertEquals("12.90", second.getText().toString());
        second.requestFocus();
        second.setText("10");
        assertEquals("77.51", first.getText().toString());
        // an emptied amount reads 0 on both sides
        first.requestFocus();
        first.setText("");
        // Clearing the focused field sets both fields to 0, not to empty text.
        assertEquals("0", first.getText().toString());
        assertEquals("0", second.getText().toString());
    }

    @Test
    public void storedRatesServeForSixtyMinutesThenThePageIsReadAgain() throws Exception {
        MainActivity main = launchToMain();
        // Rates are stored directly as 1 for the yuan and 5 for the dollar, so a hint of 100 / 5 =
        // 20.00 proves the stored values were used.
        ExchangeRateDao.saveOrUpdateRate("人民币", "CNY", "0", "1");
        ExchangeRateDao.saveOrUpdateRate("美元", "USD", "0", "5");
        // The stored time is 59 minutes old, just inside the hour, so the page is not read.
        AppPreferences.getInstance().setExchangeRate(System.currentTimeMillis() - 59 * 60 * 1000);
        Activity converter = row(main, R.id.personsl_center_exchange_rate);
        // This is asserted at once with no wait, because the stored rate needs no download.
        assertEquals("20.00", String.valueOf(((EditText) converter.findViewById(R.id.erc_et_2)).getHint()));

        // At 61 minutes the stored rates are stale, so opening the screen again downloads the
        // page.
        AppPreferences.getInstance().setExchangeRate(System.currentTimeMillis() - 61 * 60 * 1000);
        Activity again = row(main, R.id.personsl_center_exchange_rate);
        waitFor(() -> "14.07".equals(String.valueOf(((EditText) again.findViewById(R.id.erc_et_2)).getHint())));
        for (ExchangeRateInformationBean rate : ExchangeRateDao.queryAll()) {
            if ("USD".equals(rate.getErif_abbreviation())) {
                // After the download the dollar row holds the page's 7.103 in place of the stored
                // 5.
                assertEquals(7.103, rate.getErif_torenminbi(), 1e-9);
            }
        }
        // The rate time is reset to the download time, which starts a new hour.
        assertTrue(System.currentTimeMillis() - AppPreferences.getInstance().getExchangeRate() < 60 * 1000);
    }

    @Test
    public void theCurrencyListTakesDownloadedRowsOnTheMainThreadOnly() throws Exception {
        launchToMain();
        SwitchCurrencyActivity list;
        // the download's first database call waits until the screen is set up
        synchronized (FlowManager.getDatabaseForTable(ExchangeRateInformationBean.class)) {
            // Holding the database object's monitor while the screen is set up keeps the download
            // thread's first database call from finishing first, provided that call locks the same
            // object.
            list = Robolectric.buildActivity(SwitchCurrencyActivity.class).setup().get();
        }
        SwitchCurrencyAdapter rows = (SwitchCurrencyAdapter) ((RecyclerView) list.findViewById(R.id.sc_recycler_view)).getAdapter();
        // the download has finished, the main thread has not yet run
        long end = System.currentTimeMillis() + 30000;
        // The loop polls for up to 30 seconds until the download stores its time; sleeping here
        // does not run the main thread's queue.
        while (AppPreferences.getInstance().getExchangeRate() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The rows were downloaded but not yet handed to the adapter, so the adapter is still
        // empty; this shows the hand-over is posted to the main thread.
        assertEquals(0, rows.getData().size());
        // Once waitFor lets the main thread run, all 25 rows arrive together.
        waitFor(() -> rows.getItemCount() == 15 + 10);
    }
}
