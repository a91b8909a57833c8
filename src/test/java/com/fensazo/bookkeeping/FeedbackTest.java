/*
 * Drives the feedback screens against the test server. A feedback entry is opened, a reply with
 * pictures is written and sent, the pictures are checked in the full-screen viewer and by
 * downloading them, and a server failure is shown on the list. pick answers the picture chooser
 * with a ClipData of file URIs. openItem taps a row, or a picture inside a row, and returns the
 * activity it started, and layout gives a RecyclerView a fixed size so that it creates child views
 * for the test to tap.
 */
package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.AccountTest.click;
import static com.fensazo.bookkeeping.AccountTest.next;
import static com.fensazo.bookkeeping.AccountTest.open;
import static com.fensazo.bookkeeping.AccountTest.personalCentre;
import static com.fensazo.bookkeeping.AccountTest.picture;
import static com.fensazo.bookkeeping.AccountTest.text;
import static com.fensazo.bookkeeping.AccountTest.type;
import static com.fensazo.bookkeeping.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensazo.bookkeeping.activity.ImagesVIewActivity;
import com.fensazo.bookkeeping.feed.FeedbackListActivity;
import com.fensazo.bookkeeping.feed.ImageChooseAdapter;
import com.fensazo.bookkeeping.feed.SuRebackActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.LogUtil;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** J16: one's feedback, a reply with pictures, the pictures full screen. */
public class FeedbackTest extends RunningApp {

    @Test
    public void replyWithTwoPicturesThatReachTheServerAndViewThemFullScreen() throws Exception {
        // The server is seeded with one feedback, so both the list and its thread show exactly one
        // row.
        server.addFeedback("提醒不响", "每天的记账提醒没有声音", "1");
        FeedbackListActivity list = (FeedbackListActivity) open(personalCentre(launchToMain()), R.id.personsl_center_feedback);
        RecyclerView feedbacks = (RecyclerView) list.findViewById(R.id.susl_rc);
        waitFor(() -> feedbacks.getAdapter().getItemCount() == 1);
        // An image index of -1 taps the row itself rather than one of its pictures.
        FeedbackListActivity thread = (FeedbackListActivity) openItem(list, feedbacks, 0, -1);
        RecyclerView replies = (RecyclerView) thread.findViewById(R.id.susl_rc);
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("回复", text(thread, R.id.susl_bt_bottom));

        SuRebackActivity reply = (SuRebackActivity) open(thread, R.id.susl_bt_bottom);
        RecyclerView grid = (RecyclerView) reply.findViewById(R.id.rc_imag);
        File[] pictures = {picture("a.png", 300, 200), picture("b.png", 200, 300), picture("c.png", 100, 100)};
        // This is the adapter's own list, so the size checks below see each pick and delete as it
        // happens.
        List<String> chosen = ((ImageChooseAdapter) grid.getAdapter()).getImages();
        pick(reply, grid, pictures[0], pictures[1]);
        assertEquals(2, chosen.size());
        // one slot is left: a second pick of two pictures adds only one, and the add cell goes
        pick(reply, grid, pictures[2], pictures[2]);
        assertEquals(3, chosen.size());
        assertEquals(3, grid.getAdapter().getItemCount());
        layout(grid);
        // Deleting the third cell's picture brings the count back to 2, so only pictures a and b
        // are sent.
        grid.getChildAt(2).findViewById(R.id.iv_del).performClick();
        assertEquals(2, chosen.size());

        type(reply, R.id.et_content, "截图见附件");
        // without the storage settings the pictures cannot go up: the bar goes, the failure shows
        waitFor(() -> LogUtil.getAliOssBean() != null);
        String oss = PreferenceHelper.getInstance().getString("ali_oss", "");
        PreferenceHelper.getInstance().putString("ali_oss", "");
        click(reply, R.id.bt_bottom);
        // With empty settings the upload fails at once: the toast shows and the progress bar is
        // hidden.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reply.findViewById(R.id.progressBar).getVisibility());
        // Restoring the saved settings lets the second send upload both pictures and post the
        // reply.
        PreferenceHelper.getInstance().putString("ali_oss", oss);
        click(reply, R.id.bt_bottom);
        waitForToast("回复成功！");
        assertTrue(reply.isFinishing());
        // The reply screen was started for a result; returning RESULT_OK to the thread makes it
        // reload, and the new reply becomes its second row.
        ShadowActivity.IntentForResult started = shadowOf(thread).getNextStartedActivityForResult();
        shadowOf(thread).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> replies.getAdapter().getItemCount() == 2);

        // Tapping the second picture of the reply row opens the viewer with all of the reply's
        // pictures, so the pager reads 2/2.
        ImagesVIewActivity viewer = (ImagesVIewActivity) openItem(thread, replies, 1, 1);
        List<ImageBean> shown = JsonUtils.toList(viewer.getIntent().getStringExtra("datas"), ImageBean.class);
        assertEquals(2, shown.size());
        // Any File.separator in the page text is turned into a slash before comparing.
        assertEquals("2/2", text(viewer, R.id.tv_image_page).replace(File.separator, "/"));
        // the pictures are stored where their URLs say (in the order their uploads finished)
        List<String> stored = Arrays.asList(Arrays.toString(get(shown.get(0).getPath())),
                Arrays.toString(get(shown.get(1).getPath())));
        // Byte arrays compare by identity, so each download is turned into its Arrays.toString
        // text, which lets contains match by content in either order.
        assertTrue(stored.contains(Arrays.toString(Files.readAllBytes(pictures[0].toPath()))));
        assertTrue(stored.contains(Arrays.toString(Files.readAllBytes(pictures[1].toPath()))));

        // server failure: the list says so and shows its empty view
        server.stop();
        // With the server stopped, the list's bottom button asks the server again and gets the
        // failure path.
        click(list, R.id.susl_bt_bottom);
        waitForToast("获取反馈失败");
        assertEquals(View.VISIBLE, list.findViewById(R.id.susl_rl).getVisibility());
    }

    /** Taps the add cell of the picture grid and answers the picker with the given pictures. */
    private static void pick(SuRebackActivity reply, RecyclerView grid, File... files) {
        // The grid is laid out before each pick so the add cell, the last item, exists as a child
        // view.
        layout(grid);
        int add = grid.getAdapter().getItemCount() - 1;
        grid.getChildAt(add).findViewById(R.id.iv).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(reply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The first URI creates the ClipData with an empty label, and each further file is added
        // as its own item, so a multi-select answer reaches the screen as one result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The picker result is returned as RESULT_OK, and idle() lets the screen handle it before
        // the next count is read.
        shadowOf(reply).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Taps a row of the list, or with image >= 0 that picture of the row, and starts what it opens. */
    private static Activity openItem(Activity activity, RecyclerView list, int row, int image) throws Exception {
        layout(list);
        // getChildAt indexes the laid-out children, so row has to fall inside the 1080×1920 area
        // that layout gives.
        View item = list.getChildAt(row);
        if (image >= 0) {
            // The nested picture list needs its own layout before its children exist.
            RecyclerView images = (RecyclerView) item.findViewById(R.id.rc_img);
            layout(images);
            item = images.getChildAt(image);
        }
        item.performClick();
        idle();
        return next(activity);
    }

    private static void layout(View view) {
        // Both sizes are EXACTLY, because a RecyclerView without a measured size lays out no
        // children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any answer other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // The body is read in 8 KB pieces until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
