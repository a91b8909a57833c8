package com.fensazo.bookkeeping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.MainActivity;
import com.krsh.cd.crjz.R;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Helpers of the personal-centre tests: the screens are reached as a user reaches
 * them, from the main screen's personal-centre tab.
 */
abstract class CentreScreens extends RunningApp {

    /** Shows the personal centre, taps the row and returns the screen it opened. */
    static Activity row(MainActivity main, int rowId) {
        main.findViewById(R.id.main_layout_personal_center).performClick();
        idle();
        main.findViewById(rowId).performClick();
        idle();
        // The tap must have started an activity, or next() has no intent to build.
        return next(main);
    }

    /** The screen the activity started last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // setup() creates, starts and resumes the screen with the intent it was started with.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Object field(Object owner, String name) throws Exception {
        // A Class reads a static field. An instance reads a field declared on its own runtime
        // class, because getDeclaredField does not search superclasses.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    /** The first view below root of the type and, unless null, with the text. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // With a non-null text, a matching view is cast to TextView, so type must then be a
        // TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Depth-first, children in order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
