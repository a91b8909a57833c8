/*
 * Robolectric journeys through the account screens: registering, logging in and out, changing and
 * retrieving a password, binding a phone, replacing the avatar and cancelling the account. The
 * static helpers drive screens by view id. open taps a view and builds whatever activity that tap
 * started. Nearly every step idles the main looper, and server responses are awaited through
 * toasts or waitFor. Login state is checked through AppPreferences and the user request
 * parameters.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.BaseActivity;
import com.fensazo.bookkeeping.activity.ChangePasswordActivity;
import com.fensazo.bookkeeping.activity.LogInActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.PhoneNumberBindingActivity;
import com.fensazo.bookkeeping.activity.RetrievePasswordActivity;
import com.fensazo.bookkeeping.activity.SettingActivity;
import com.fensazo.bookkeeping.feed.LogoutActivity;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.api.RequestParams;

/** J13: the account, from the personal centre's rows. */
public class AccountTest extends RunningApp {

    /**
     * Covers the whole account cycle. A bad password leaves the user logged out, and after a
     * password change only the new password works for the same user id.
     */
    @Test
    public void registerLogInChangePasswordAndLogOut() throws Exception {
        MainActivity main = launchToMain();
        LogInActivity login = (LogInActivity) open(personalCentre(main), R.id.personsl_center_login);
        // the code sent for a registration is not written to the log
        click(login, R.id.login_registered);
        type(login, R.id.login_registered_et_phone, "ann@example.com");
        click(login, R.id.login_registered_send_messages);
        waitForToast("验证码发送成功");
        // The issued code is fetched so that the scan below can look for that exact value in every
        // log line.
        String code = server.smsCode("ann@example.com");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A line fails only when it holds both the code label and the code itself.
            assertFalse(item.msg, item.msg.contains("验证码") && item.msg.contains(code));
        }
        register(login, "ann@example.com", "secret1");

        // register leaves the name field filled, which it asserts, so only the password is typed
        // here.
        type(login, R.id.login_pwd, "wrong99");
        click(login, R.id.login_but);
        waitForToast("账号或密码错误");
        // Zero for both the login way and the user id means no session was stored.
        assertEquals(0, AppPreferences.getInstance().getWayLogin());
        assertEquals(0, AppPreferences.getInstance().getUserId());

        main = logIn(login, "ann@example.com", "secret1");
        long userId = AppPreferences.getInstance().getUserId();
        assertTrue(userId > 0);
        assertFalse(AppPreferences.getInstance().getUkey().isEmpty());
        // The request parameters must carry the stored id as decimal text and the stored key
        // unchanged.
        assertEquals(String.valueOf(userId), RequestParams.userParams().get("user_id"));
        assertEquals(AppPreferences.getInstance().getUkey(), RequestParams.userParams().get("user_key"));
        // Fails if the user key shows up in any log message at all.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg.contains(AppPreferences.getInstance().getUkey()));
        }

        SettingActivity setting = (SettingActivity) open(personalCentre(main), R.id.personsl_center_head_portrait);
        assertEquals("ann@example.com", text(setting, R.id.s_phone_number));
        assertEquals("退出登录", text(setting, R.id.s_sign_out));

        ChangePasswordActivity change = (ChangePasswordActivity) open(setting, R.id.s_change_password);
        type(change, R.id.cp_et_phone, "ann@example.com");
        // cp_pwd takes the old password and cp_confirm_pwd the new one. The wrong old password
        // must be refused.
        type(change, R.id.cp_pwd, "not-it");
        type(change, R.id.cp_confirm_pwd, "secret2");
        click(change, R.id.cp_but);
        waitForToast("旧密码错误");
        // Only the old-password field is retyped; the new one still holds secret2.
        type(change, R.id.cp_pwd, "secret1");
        click(change, R.id.cp_but);
        waitForToast("修改密码成功");

        click(setting, R.id.s_sign_out);
        // Sign-out asks for confirmation in a dialog. Its submit button ends the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        idle();
        assertEquals(0, AppPreferences.getInstance().getWayLogin());
        assertEquals(0, AppPreferences.getInstance().getUserId());
        // Signing out starts the login screen, which is built here from the started intent.
        login = (LogInActivity) next(setting);
        type(login, R.id.login_et_phone, "ann@example.com");
        type(login, R.id.login_pwd, "secret1");
        click(login, R.id.login_but);
        // The password from before the change must now be refused.
        waitForToast("账号或密码错误");
        logIn(login, "ann@example.com", "secret2");
        // Logging in with the new password reaches the same account as before.
        assertEquals(userId, AppPreferences.getInstance().getUserId());
    }

    /**
     * Binding a phone sets a password through an SMS code. Retrieving that password refuses a
     * wrong code and accepts the right one.
     */
    @Test
    public void bindAPhoneThenRetrieveItsPasswordBySmsCode() throws Exception {
        MainActivity main = launchToMain();
        SettingActivity setting = (SettingActivity) open(personalCentre(main), R.id.personsl_center_head_portrait);
        PhoneNumberBindingActivity bind = (PhoneNumberBindingActivity) open(setting, R.id.s_rl_phone_number);
        type(bind, R.id.pnb_et_phone, "13800000001");
        click(bind, R.id.pnb_registered_send_messages);
        waitForToast("验证码发送成功");
        type(bind, R.id.pnb_registered_et_verification_code, server.smsCode("13800000001"));
        type(bind, R.id.pnb_registered_pwd, "secret1");
        type(bind, R.id.pnb_registered_confirm_pwd, "secret1");
        click(bind, R.id.pnb_but);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("13800000001", AppPreferences.getInstance().getMobileNo());

        // No login happened earlier in this test, and tapping this row starts the login screen.
        LogInActivity login = (LogInActivity) open(setting, R.id.s_sign_out);
        RetrievePasswordActivity retrieve = (RetrievePasswordActivity) open(login, R.id.login_forget_password);
        type(retrieve, R.id.retrieve_password_et_phone, "13800000001");
        click(retrieve, R.id.retrieve_password_send_messages);
        waitForToast("验证码发送成功");
        String code = server.smsCode("13800000001");
        // The code typed is chosen so it is never the real one. If the server sent 000000, 000001
        // is typed; otherwise 000000 is typed.
        type(retrieve, R.id.retrieve_password_verification_code, code.equals("000000") ? "000001" : "000000");
        type(retrieve, R.id.retrieve_password_pwd, "secret7");
        type(retrieve, R.id.retrieve_password_confirm_pwd, "secret7");
        click(retrieve, R.id.retrieve_password_but);
        waitForToast("验证码错误");
        type(retrieve, R.id.retrieve_password_verification_code, code);
        click(retrieve, R.id.retrieve_password_but);
        waitForToast("修改密码成功");

        // A successful reset starts the login screen, and the new password works there.
        login = (LogInActivity) next(retrieve);
        logIn(login, "13800000001", "secret7");
        assertTrue(AppPreferences.getInstance().getUserId() > 0);
    }

    /**
     * Changing the avatar: a camera result with no picture changes nothing. A large picture from
     * the album is stored under a .jpg key and cached. With the cache cleared, the picture is
     * fetched again.
     */
    @Test
    public void aNewAvatarIsCompressedUploadedAndShownAgain() throws Exception {
        // With camera permission granted, the camera option starts capture without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = signUp(launchToMain(), "bo@example.com", "secret1");
        SettingActivity setting = (SettingActivity) open(personalCentre(main), R.id.personsl_center_head_portrait);
        // a camera that returns no picture leaves the avatar as it was
        String before = AppPreferences.getInstance().getAvatarFile();
        click(setting, R.id.s_head_portrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choose_avatar_camera_shooting).performClick();
        idle();
        ShadowActivity.IntentForResult shot = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // RESULT_OK with an empty intent stands for a capture that returned no image.
        shadowOf(setting).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(before, AppPreferences.getInstance().getAvatarFile());
        click(setting, R.id.s_head_portrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choose_avatar_album).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 2000 by 1500 PNG, large enough that the stored avatar must be a reworked copy of it.
        File picture = picture("me.png", 2000, 1500);
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitForToast("修改头像成功");
        String key = AppPreferences.getInstance().getAvatarFile();
        // The source is a PNG, so a .jpg key shows the upload was re-encoded.
        assertTrue(key, key.endsWith(".jpg"));
        assertNotNull(BitmapCache.getBitmap(setting, "HeadPortrait", null));

        // shown again from the server: without the cached copy the personal centre fetches it
        BitmapCache.removeBitmap(setting, "HeadPortrait");
        main = launchToMain();
        personalCentre(main);
        // Polls until the personal centre has put the fetched picture back into the cache.
        waitFor(() -> BitmapCache.getBitmap(setting, "HeadPortrait", null) != null);
    }

    /**
     * Cancelling an account runs through three steps in a fixed order. The second needs an SMS
     * code, and afterwards the account is logged out and can no longer log in.
     */
    @Test
    public void cancellingTheAccountTakesThreeStepsAndAnSmsCode() throws Exception {
        MainActivity main = signUp(launchToMain(), "cy@example.com", "secret1");
        LogoutActivity cancel = (LogoutActivity) open(personalCentre(main), R.id.personsl_center_logout);
        // Starting on the second step while the first is undone is refused with a toast.
        click(cancel, R.id.ll_2);
        waitForToast("请先完成第一条");
        click(cancel, R.id.ll_1);
        // Confirming the first step's dialog unlocks the second step.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        click(cancel, R.id.ll_2);
        waitForToast("验证码发送成功");
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_code)).setText(server.smsCode("cy@example.com"));
        // The dialog accepts the real code, which then unlocks the third step.
        code.findViewById(R.id.tv_next).performClick();
        click(cancel, R.id.ll_3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        // The final confirmation only runs once all three steps are done.
        click(cancel, R.id.tv_qd);
        waitForToast("注销账号成功");
        assertEquals(0, AppPreferences.getInstance().getWayLogin());
        assertEquals(0, AppPreferences.getInstance().getUserId());

        LogInActivity login = (LogInActivity) next(cancel);
        type(login, R.id.login_et_phone, "cy@example.com");
        type(login, R.id.login_pwd, "secret1");
        click(login, R.id.login_but);
        // The deleted account's credentials are refused.
        waitForToast("账号或密码错误");
    }

    // ------------------------------------------------------------------ steps a user takes

    static Activity personalCentre(MainActivity main) {
        // The personal centre is a tab inside the main activity, so the same activity is returned
        // for further taps.
        click(main, R.id.main_layout_personal_center);
        return main;
    }

    /** Registers on the login screen; it switches back to log in with the fields filled. */
    static void register(LogInActivity login, String name, String password) throws Exception {
        click(login, R.id.login_registered);
        type(login, R.id.login_registered_et_phone, name);
        type(login, R.id.login_registered_pwd, password);
        type(login, R.id.login_registered_confirm_pwd, password);
        // In registration mode the login button submits the registration.
        click(login, R.id.login_but);
        waitForToast("注册成功！");
        // A successful registration switches back to login with the name already filled.
        assertEquals(name, text(login, R.id.login_et_phone));
    }

    static MainActivity logIn(LogInActivity login, String name, String password) throws Exception {
        type(login, R.id.login_et_phone, name);
        type(login, R.id.login_pwd, password);
        click(login, R.id.login_but);
        // The login screen finishes once the server's answer has been handled.
        waitFor(login::isFinishing);
        // A login way of 1 marks a logged-in session; the other tests expect 0 after logout.
        assertEquals(1, AppPreferences.getInstance().getWayLogin());
        // Leaving login starts the main screen, which is built and idled so its setup work runs.
        MainActivity main = (MainActivity) next(login);
        idle();
        return main;
    }

    /** From the main screen: register and log in through the personal centre's login row. */
    static MainActivity signUp(MainActivity main, String name, String password) throws Exception {
        LogInActivity login = (LogInActivity) open(personalCentre(main), R.id.personsl_center_login);
        register(login, name, password);
        return logIn(login, name, password);
    }

    /** Taps the view and starts the screen it opens. */
    static Activity open(Activity from, int id) throws Exception {
        // Works only for taps that start an activity; otherwise next fails its assertion.
        click(from, id);
        return next(from);
    }

    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start, and null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        // The class is loaded from the intent's component name and set up with that same intent,
        // so extras reach the new screen and its full start lifecycle runs.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Throws if the id is not in the current layout. Idling afterwards runs any work the click
        // posted to the main looper.
        view.performClick();
        idle();
    }

    /**
     * No idle here: only the field text changes until the next click or idle.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so a matching toast that is replaced by another
        // before the check is missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static File picture(String name, int width, int height) throws Exception {
        // The file goes in the app's cache directory, where the test app can read it through a
        // file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Sets one pixel at the centre so the image is not all black; for 2000 by 1500 that is
        // pixel (1000, 750).
        image.setRGB(width / 2, height / 2, 0xff8800);
        ImageIO.write(image, "png", file);
        return file;
    }
}
