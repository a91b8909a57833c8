/*
 * Drives the personal-centre screens under Robolectric, starting from the main screen that
 * launchToMain returns. Each check reads what the screens leave behind: preferences, played
 * sounds, toasts, started intents and the exported file. The first test picks a theme colour and
 * then looks for it on the skin screen, on a newly launched main screen and on the about screen,
 * so the colour has to outlive a relaunch. The second runs sound, policy pages, widget, version
 * check, share and export in one sequence on one main activity, and later steps use the update
 * data that is awaited at its start.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

/** J17: the rest of the personal centre. */
public class PersonalCentreTest extends CentreScreens {

    @Test
    public void theChosenThemeColourIsAppliedAndKept() throws Exception {
        Activity skin = row(launchToMain(), R.id.personsl_center_skinning);
        click(skin, R.id.ts_theme_color);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) skin).getSupportFragmentManager().findFragmentByTag("");
        GridView swatches = find(picker.getDialog().getWindow().getDecorView(), GridView.class, null);
        // Clicks the swatch at position 1, with 1 also as its id. The asserts expect the string
        // "#F44336" in preferences and the opaque ARGB int 0xFFF44336 on the title bar, which is
        // the same colour with alpha FF added.
        swatches.performItemClick(swatches.getAdapter().getView(1, null, swatches), 1, 1);
        // Drains the main looper so the click's handlers have run before the preference and the
        // background are read.
        idle();
        assertEquals("#F44336", AppPreferences.getInstance().getThemeColor());
        assertEquals(0xFFF44336, ((ColorDrawable) skin.findViewById(R.id.ts_title).getBackground()).getColor());

        // A second launch builds a new MainActivity and new views, so the colour can only reach
        // them through what AppPreferences kept.
        MainActivity main = launchToMain();
        click(main, R.id.main_layout_personal_center);
        assertEquals(0xFFF44336, ((ColorDrawable) main.findViewById(R.id.personsl_center_rl_title).getBackground()).getColor());
        Activity about = row(main, R.id.personsl_center_about_us);
        assertEquals(0xFFF44336, ((ColorDrawable) about.findViewById(R.id.login_rl_title).getBackground()).getColor());
    }

    @Test
    public void soundAboutPagesWidgetHelpUpdateShareAndExport() throws Exception {
        MainActivity main = launchToMain();
        // The version check and the share link further down both read the update bean, so the test
        // waits until the launch has loaded it.
        waitFor(() -> DataSaveUtils.getInstance().getUpdateBean() != null);
        // Reads the private static SoundManager instance, then its soundPool, so the shadow can
        // record which raw resources were played.
        SoundPool sounds = (SoundPool) field(field(SoundManager.class, "instance"), "soundPool");
        click(main, R.id.main_layout_personal_center, R.id.personsl_center_sw_sound_switch);
        // One toggle turns sound on, so the switch starts off in the fresh process state each test
        // gets.
        assertTrue(AppPreferences.getInstance().getSoundSwitch());
        Activity about = row(main, R.id.personsl_center_about_us);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.buling));
        assertEquals("版本号：1.0", text(about, R.id.about_tv_version));
        click(main, R.id.personsl_center_sw_sound_switch);
        // Forgets earlier plays, so the next assert sees only what opening the about page plays
        // with sound off.
        shadowOf(sounds).clearPlayed();
        row(main, R.id.personsl_center_about_us);
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.buling));

        Activity page = row(main, R.id.personsl_center_yszc);
        assertEquals("隐私政策", text(page, R.id.ub_title_tv));
        assertEquals("https://docs.example/policy/privacy_policy.html",
                shadowOf((WebView) page.findViewById(R.id.b_webView)).getLastLoadedUrl());
        // the first load reports its progress: the bar goes at 100
        WebView web = (WebView) page.findViewById(R.id.b_webView);
        // Calls the page's chrome client directly with progress 100, the value at which the
        // loading bar is expected to be hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.ub_progressBarLoading).getVisibility());
        page = row(main, R.id.personsl_center_yhxy);
        assertEquals("用户协议", text(page, R.id.ub_title_tv));
        assertEquals("https://docs.example/policy/user_agreemen.html",
                shadowOf((WebView) page.findViewById(R.id.b_webView)).getLastLoadedUrl());
        assertEquals("桌面小插件", text(row(main, R.id.personsl_center_desktop_widget), R.id.dwd_rl_name));

        click(main, R.id.personsl_center_check_version);
        // The version answer arrives through the looper, not at once, so the toast is polled.
        waitFor(() -> "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        Activity share = row(main, R.id.personsl_center_share_app);
        String link = DataSaveUtils.getInstance().getUpdateBean().getShare_url();
        assertEquals(link, text(share, R.id.share_url));
        click(share, R.id.share_bt_share);
        // Sharing starts a chooser that wraps the send intent; the link is in EXTRA_TEXT of the
        // inner intent, not of the chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Activity export = row(main, R.id.personsl_center_ll_export_data);
        click(export, R.id.export_data_export);
        // This export runs before any bill exists and must only show the empty-book toast.
        assertEquals("当前账本没有账单", ShadowToast.getTextOfLatestToast());
        // Type 0 is an expense. The note holds a comma so the CSV quoting can be checked below.
        AccountRecordDao.insertRecord(12.5, 0, "餐饮", "现金", new Date(), AppPreferences.getInstance().getBookId(), "午饭, 两人");
        click(export, R.id.export_data_export);
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        String shown = text(export, R.id.export_data_path);
        // The path shown starts after the first newline of the label. With no newline, indexOf
        // gives -1, and -1 + 1 = 0 takes the whole text.
        List<String> csv = Files.readAllLines(new File(shown.substring(shown.indexOf('\n') + 1)).toPath(), StandardCharsets.UTF_8);
        assertEquals("日期,类型,分类,金额,账户,备注", csv.get(0));
        // The row starts with its date, so only the end is compared. 12.5 must be written as
        // 12.50, and the note with its comma must be quoted. The row itself is the failure
        // message.
        assertTrue(csv.get(1), csv.get(1).endsWith(",支出,餐饮,12.50,现金,\"午饭, 两人\""));
        // Two lines: the header and the single inserted bill.
        assertEquals(2, csv.size());
    }
}
