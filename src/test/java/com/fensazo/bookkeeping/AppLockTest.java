/*
 * Robolectric tests for the app lock. They set, change and remove a numeric code, a gesture and a
 * fingerprint lock from the unlock row, check which lock appears at start, and check that it
 * appears again after time in the background. The assertions fix the unlock type values: 0 none, 1
 * fingerprint, 2 gesture, 3 numeric. The gesture is stored as point numbers, each followed by a
 * comma. The helpers type whole codes at once, draw patterns on the 3x3 pad with touch events, and
 * stand in a fingerprint sensor with one enrolled finger.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.fensazo.bookkeeping.activity.FingerprintActivity;
import com.fensazo.bookkeeping.activity.GesturePasswordActivity;
import com.fensazo.bookkeeping.activity.GuidePagesActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.NumericPasswordActivity;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** J12: the app lock (numeric code, gesture, fingerprint) from the personal centre and at start. */
public class AppLockTest extends CentreScreens {

    /**
     * A numeric code must be entered twice the same before it is saved. At start it refuses a
     * wrong code, and turning it off needs the current code.
     */
    @Test
    public void aNumericCodeIsSetAskedAtStartAndTurnedOff() throws Exception {
        MainActivity main = launchToMain();
        Activity unlock = row(main, R.id.personsl_center_ll_unlock_password);
        click(unlock, R.id.pu_gesture_numeric_switch);
        Activity code = next(unlock);
        // Two different entries are refused with a toast, and no lock type is stored.
        enter(code, "1234");
        enter(code, "4321");
        assertEquals("两次输入的密码不一致,请重新设置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPreferences.getInstance().getUnlockType());
        enter(code, "1234");
        enter(code, "1234");
        assertTrue(code.isFinishing());
        // After two matching entries the screen closes and the type becomes 3.
        assertEquals(3, AppPreferences.getInstance().getUnlockType());

        Activity gate = launch();
        enter(gate, "0000");
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        enter(gate, "1234");
        assertTrue(gate.isFinishing());
        // The start-up lock continues to the main screen only after the right code.
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        unlock = row(main, R.id.personsl_center_ll_unlock_password);
        // Reopening the row shows the switch on, which reflects the stored type.
        assertTrue(((Switch) unlock.findViewById(R.id.pu_gesture_numeric_switch)).isChecked());
        click(unlock, R.id.pu_gesture_numeric_switch);
        // Turning the lock off goes through the code screen, and the right code resets the type to
        // 0.
        enter(next(unlock), "1234");
        assertEquals(0, AppPreferences.getInstance().getUnlockType());
    }

    /**
     * A pattern is saved only after it is drawn twice the same. Changing it first needs the old
     * pattern, and the type stays 2 throughout.
     */
    @Test
    public void aGestureIsSetAndChangedOnlyAfterTheOldOneIsDrawn() throws Exception {
        MainActivity main = launchToMain();
        Activity unlock = row(main, R.id.personsl_center_ll_unlock_password);
        click(unlock, R.id.pu_gesture_password_switch);
        Activity gesture = next(unlock);
        draw(gesture, 0, 1, 2, 5);
        assertEquals("请再次绘制解锁图案", text(gesture, R.id.gesture_password_text));
        draw(gesture, 0, 1, 2, 5);
        assertTrue(gesture.isFinishing());
        assertEquals(2, AppPreferences.getInstance().getUnlockType());
        // Points 0, 1, 2, 5 are stored as "0,1,2,5,".
        assertEquals("0,1,2,5,", AppPreferences.getInstance().getUnlockPassword());

        unlock = row(main, R.id.personsl_center_ll_unlock_password);
        click(unlock, R.id.pu_modify_gesture_password);
        Activity change = next(unlock);
        draw(change, 0, 3, 6, 7);
        // A wrong old pattern is refused, and the screen stays on the same step.
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        draw(change, 0, 1, 2, 5);
        assertEquals("请输入新的解锁图案", text(change, R.id.gesture_password_text));
        // Drawing the old pattern correctly moves on to asking for the new one without closing.
        assertFalse(change.isFinishing());
        assertEquals(2, AppPreferences.getInstance().getUnlockType());
        draw(change, 2, 4, 6, 3);
        draw(change, 2, 4, 6, 3);
        assertTrue(change.isFinishing());
        assertEquals(2, AppPreferences.getInstance().getUnlockType());
        assertEquals("2,4,6,3,", AppPreferences.getInstance().getUnlockPassword());
    }

    /**
     * Setting the fingerprint lock and switching to and from the gesture lock. A switch always
     * checks the current lock first and then sets up the new one.
     */
    @Test
    public void theFingerprintLockAndSwitchingBetweenLocks() throws Exception {
        ShadowFingerprintManager finger = finger();
        MainActivity main = launchToMain();
        Activity unlock = row(main, R.id.personsl_center_ll_unlock_password);
        // The fingerprint row shows because finger() reports the hardware and one enrolled finger.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.pu_fingerprint).getVisibility());
        click(unlock, R.id.pu_fingerprint_switch);
        Activity check = next(unlock);
        finger.authenticationFails();
        idle();
        // A failed match shows the retry text and keeps the type at 0.
        assertEquals("指纹识别失败，请重试", text(check, R.id.fingerprint_tv));
        assertEquals(0, AppPreferences.getInstance().getUnlockType());
        finger.authenticationSucceeds();
        idle();
        assertTrue(check.isFinishing());
        assertEquals(1, AppPreferences.getInstance().getUnlockType());

        // fingerprint -> gesture: the finger first, then the new pattern
        unlock = row(main, R.id.personsl_center_ll_unlock_password);
        click(unlock, R.id.pu_gesture_password_switch);
        check = next(unlock);
        finger.authenticationSucceeds();
        idle();
        // After the finger matches, the check screen starts the gesture setup screen.
        Activity gesture = next(check);
        draw(gesture, 6, 7, 8, 5);
        draw(gesture, 6, 7, 8, 5);
        assertEquals(2, AppPreferences.getInstance().getUnlockType());

        // gesture -> fingerprint: the pattern first, then the finger
        unlock = row(main, R.id.personsl_center_ll_unlock_password);
        click(unlock, R.id.pu_fingerprint_switch);
        gesture = next(unlock);
        draw(gesture, 6, 7, 8, 5);
        // Drawing the current pattern correctly opens the fingerprint check for the new lock.
        check = next(gesture);
        assertTrue(check instanceof FingerprintActivity);
        finger.authenticationSucceeds();
        idle();
        assertEquals(1, AppPreferences.getInstance().getUnlockType());
    }

    /**
     * Sets each type directly, then checks which lock screen the app start brings up and that
     * passing it leads to the main screen.
     */
    @Test
    public void theLockAtStartFollowsTheLockType() throws Exception {
        ShadowFingerprintManager finger = finger();
        AppPreferences.getInstance().setUnlockType(1);
        Activity gate = launch();
        assertTrue(gate instanceof FingerprintActivity);
        finger.authenticationSucceeds();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        AppPreferences.getInstance().setUnlockType(2);
        AppPreferences.getInstance().setUnlockPassword("0,4,8,5,");
        gate = launch();
        assertTrue(gate instanceof GesturePasswordActivity);
        // The start-up gesture lock shows its forgotten-password link.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.gp_forget_password).getVisibility());
        draw(gate, 0, 4, 8, 5);
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Backgrounding the main screen briefly shows no lock, but more than five seconds away brings
     * up the numeric lock again with type extra 5.
     */
    @Test
    public void theLockShowsAgainAfterMoreThanFiveSecondsInTheBackgroundNotBefore() throws Exception {
        // The camera granted: the main screen's permission step starts nothing on its resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AppPreferences.getInstance().setUnlockType(3);
        AppPreferences.getInstance().setUnlockPassword("2468");
        // Starts from the start screen, whose agree dialog must be accepted before it moves on.
        ActivityController<GuidePagesActivity> splash = Robolectric.buildActivity(GuidePagesActivity.class).setup();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // The start screen may start its next screen only after delayed work, so this polls
        // instead of checking once.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        // The lock screen is built from the exact intent the start screen sent.
        ActivityController<NumericPasswordActivity> gate = Robolectric.buildActivity(NumericPasswordActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        // Screens are destroyed as they are left, matching a real back stack.
        splash.pause().stop().destroy();
        enter(gate.get(), "2468");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(gate.get()).getNextStartedActivity()).setup();
        gate.pause().stop().destroy();
        // A destroyed screen must drop out of ActivityStack.
        assertFalse(ActivityStack.activities.contains(gate.get()));
        idle();

        main.pause().stop();
        main.restart().resume();
        // A stop and resume straight away must start nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        main.pause().stop();
        // 5100 ms of real time is just over the five-second limit, so this test takes at least
        // that long.
        Thread.sleep(5100);
        main.restart().resume();
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NumericPasswordActivity.class.getName(), lock.getComponent().getClassName());
        // The relock is started with type 5, unlike a first-time setup.
        assertEquals(5, lock.getIntExtra("type", 0));
        Activity again = Robolectric.buildActivity(NumericPasswordActivity.class, lock).setup().get();
        // A wrong code keeps the relock screen open.
        enter(again, "1357");
        assertFalse(again.isFinishing());
        enter(again, "2468");
        assertTrue(again.isFinishing());
    }

    /** The device's fingerprint sensor, with one finger enrolled. */
    private static ShadowFingerprintManager finger() {
        // Shadow.extract gives the Robolectric shadow behind the real service, so the test can
        // steer authentication results.
        ShadowFingerprintManager finger = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        return finger;
    }

    private static void enter(Activity code, String digits) {
        ((EditText) code.findViewById(R.id.numeric_password_input)).setText(digits);
        // The whole code is set at once, and idling lets the screen react to the new text.
        idle();
    }

    /** Draws the pattern on the 3x3 pad (points 0-8 row by row) with one finger. */
    private static void draw(Activity activity, int... points) {
        View pad = activity.findViewById(R.id.gesture_password_pwd);
        // The pad is treated as a square 3x3 grid centred in the view. For a 900 by 1200 pad, a
        // cell is 300, left is 0 and top is 150.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - 3 * cell) / 2f;
        float top = (pad.getHeight() - 3 * cell) / 2f;
        long now = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < points.length; i++) {
            // Points are numbered row by row. For point 5 (column 2, row 1) with the sizes above,
            // x = 750 and y = 450.
            x = left + cell * (points[i] % 3 + 0.5f);
            y = top + cell * (points[i] / 3 + 0.5f);
            // The first point presses down and the rest move, all with the same timestamps.
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the pattern, and the idle lets the screen handle it.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
