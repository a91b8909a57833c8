/*
 * Drives the calculator screen opened from the personal centre: key presses, delete, clear,
 * equals, copy, the key-sound switch, and finally teardown. Private fields of the screen and of
 * the SoundEffectPlayer singleton are read by reflection to reach the SoundPool and the timer. The
 * first block runs while the test holds the SoundEffectPlayer class lock, before the sound player
 * exists.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.SoundPool;

import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.SoundEffectPlayer;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

/** J11: the calculator screen (the arithmetic itself is CalculatorTest's). */
public class CalculatorScreenTest extends CentreScreens {

    @Test
    public void keysEqualsDeleteClearCopyAndKeySounds() throws Exception {
        MainActivity main = launchToMain();
        Activity calc;
        // delete and clear work while the background thread is still making the sound player
        synchronized (SoundEffectPlayer.class) {
            // Holding the class lock makes any code synchronized on SoundEffectPlayer.class wait,
            // so these keys are pressed before that code can finish.
            calc = row(main, R.id.personsl_center_ll_calculator);
            click(calc, R.id.tv_2, R.id.iv_delete, R.id.tv_3, R.id.tv_clear);
            // The keys 2, delete, 3 and clear leave the display at 0.
            assertEquals("0", text(calc, R.id.tv_curent_number));
        }
        // Once the lock is released the screen's soundPlayer field gets set, and the singleton's
        // SoundPool is what the shadow checks below inspect.
        waitFor(() -> field(calc, "soundPlayer") != null);
        SoundPool sounds = (SoundPool) field(field(SoundEffectPlayer.class, "instance"), "soundPool");

        click(calc, R.id.tv_2, R.id.tv_add, R.id.tv_3, R.id.tv_x, R.id.tv_5);
        assertEquals("2+3×5", text(calc, R.id.tv_curent_number));
        click(calc, R.id.iv_delete, R.id.tv_4);
        assertEquals("2+3×4", text(calc, R.id.tv_curent_number));
        click(calc, R.id.tv_equal);
        // Multiplication binds first: 3×4 = 12, plus 2 gives 14, and the expression that was
        // entered moves to the record line.
        assertEquals("14", text(calc, R.id.tv_curent_number));
        assertEquals("2+3×4", text(calc, R.id.tv_numberrecord));
        click(calc, R.id.tv_copy);
        assertEquals("14", ((ClipboardManager) calc.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // the result goes on into the next calculation
        click(calc, R.id.tv_c, R.id.tv_4, R.id.tv_equal);
        // The 14 stays as the left operand, and with tv_c and 4 the result is 3.5, that is 14 / 4.
        assertEquals("3.5", text(calc, R.id.tv_curent_number));
        click(calc, R.id.tv_clear);
        assertEquals("0", text(calc, R.id.tv_curent_number));
        assertEquals("", text(calc, R.id.tv_numberrecord));

        // key sounds are off at first; the switch turns them on and is kept
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.num2));
        // iv_nosound flips the stored calculator-sound preference; with it on, the 8 key plays its
        // sound.
        click(calc, R.id.iv_nosound, R.id.tv_8);
        assertTrue(AppPreferences.getInstance().getCalculatorSound());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.num8));
        click(calc, R.id.iv_nosound, R.id.tv_9);
        assertFalse(AppPreferences.getInstance().getCalculatorSound());
        // With the switch off again, the 9 key plays nothing.
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.num9));

        // closing the screen stops its sound timer
        new Instrumentation().callActivityOnDestroy(calc);
        // The timer is read after onDestroy; calling schedule on a cancelled Timer throws
        // IllegalStateException, so the assertion proves destroy cancelled it.
        Timer timer = (Timer) field(calc, "timer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
