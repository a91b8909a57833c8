package com.fensazo.bookkeeping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.MainActivity;

import org.junit.Test;

/**
 * Starts the app under Robolectric, its host here: the stand-in server (which sets the proxy
 * settings), the launcher GuidePagesActivity through the agreement dialog to MainActivity; prints
 * the texts the main screen shows.
 * Run: mvn test -Dtest=StartApp
 */
public class StartApp extends RunningApp {

    @Test
    public void start() throws Exception {
        MainActivity main = launchToMain();
        System.out.println("== " + main.getClass().getSimpleName());
        printTexts(main.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // Skips a hidden view together with its whole subtree, since a hidden parent hides its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints only non-empty texts; containers are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
