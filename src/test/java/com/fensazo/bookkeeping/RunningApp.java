package com.fensazo.bookkeeping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fensazo.bookkeeping.activity.BaseActivity;
import com.fensazo.bookkeeping.activity.GuidePagesActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.feed.AliOssBatchPicUtils;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.ConfigStore;
import com.fensazo.bookkeeping.utils.PermissionUtils_Check;
import com.fensazo.bookkeeping.utils.SoundEffectPlayer;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.fensazo.bookkeeping.widget.UserAgreementDialog;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.gtdev5.geetolsdk.mylibrary.util.SdkModules;
import com.krsh.cd.crjz.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import app.api.BookApi;
import app.api.PayResultHandler;
import app.net.HttpClient;
import app.network.ApiClient;
import app.sdk.SdkInitializer;
import app.ui.fragment.BaseFragment;
import standin.StandInServer;

/**
 * The host's part under Robolectric, for the launcher StartApp and the tests: the stand-in server
 * (which sets the proxy settings) around each run, the storage permissions granted, the process
 * state cleared after each run; launch() goes from GuidePagesActivity through the agreement dialog.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    /**
     * Started before each test and stopped after it.
     */
    protected StandInServer server;

    /** Singletons and flags that a new process would start without. */
    private static final Class<?>[] PROCESS_STATE = {AppPreferences.class, PreferenceHelper.class,
            DataSaveUtils.class, ConstantsBean.class, HttpClient.class, ApiClient.class, BookApi.class,
            PayResultHandler.class, AliOssBatchPicUtils.class, ConfigStore.class, SoundManager.class,
            SoundEffectPlayer.class, UserAgreementDialog.class, LoadingDialogUtil.class,
            PermissionUtils_Check.class, SdkInitializer.class, SdkModules.class, BaseActivity.class,
            BaseFragment.class, EventBus.class};

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        // Granted up front so these paths run without a permission dialog. The camera stays
        // ungranted, which StartTest relies on.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Clears the process state, so that the next test's application starts as a new process. */
    @After
    public void stopServer() throws Exception {
        // Runs pending main-looper work first, so late callbacks do not meet fields that have
        // already been cleared.
        idle();
        server.stop();
        // Only static, non-final fields are reset. Booleans become false and other references
        // null; Strings and non-boolean primitives keep their values.
        for (Class<?> type : PROCESS_STATE) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && (!field.getType().isPrimitive() || field.getType() == boolean.class)
                        && field.getType() != String.class) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
    }

    /** Launches the app and accepts the agreement if it is asked; returns the next screen. */
    public static Activity launch() throws Exception {
        ActivityController<GuidePagesActivity> splash =
                Robolectric.buildActivity(GuidePagesActivity.class).setup();
        idle();
        // Accepts any showing agreement dialog. On a later start there is none, and nothing is
        // clicked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.agree) != null) {
                dialog.findViewById(R.id.agree).performClick();
            }
        }
        // The next screen is the first intent naming an activity (a permission request names none).
        waitFor(() -> {
            Intent started = shadowOf(splash.get()).peekNextStartedActivity();
            // An intent naming no component is dropped, and the wait goes on.
            if (started != null && started.getComponent() == null) {
                shadowOf(splash.get()).getNextStartedActivity();
                return false;
            }
            return started != null;
        });
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Built from the intent, so the next screen gets its extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    public static MainActivity launchToMain() throws Exception {
        Activity next = launch();
        // Lets the main screen's start work finish before it is handed back.
        idle();
        return (MainActivity) next;
    }

    /** Runs the main looper and waits (at most 30 s) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The budget is 30000 ms. The 20 ms sleep gives background threads, such as server
        // answers, time between looper runs.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the main looper's clock on by 2 s, so work posted with a delay of up to 2 s runs
        // too.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
