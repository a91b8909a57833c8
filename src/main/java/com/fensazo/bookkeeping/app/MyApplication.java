/*
 * Application object that sets up the app once per process and tracks whether it is in the
 * foreground. Startup installs multidex, registers activity lifecycle callbacks, then initializes
 * the SDK, the DBFlow database and the sound manager. The callbacks count started activities. When
 * the app returns from the background after more than five seconds with the lock enabled, they
 * open the unlock page chosen in AppPreferences. When it goes to the background they send a widget
 * update broadcast. It also builds and caches the category icon map and the editable category list
 * from CurrencyConstants.
 */
package com.fensazo.bookkeeping.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import app.sdk.SdkInitializer;
import com.fensazo.bookkeeping.activity.FingerprintActivity;
import com.fensazo.bookkeeping.activity.GesturePasswordActivity;
import com.fensazo.bookkeeping.activity.NumericPasswordActivity;
import com.fensazo.bookkeeping.bean.EditTitleBean;
import com.fensazo.bookkeeping.bean.WxMessageBean;
import com.fensazo.bookkeeping.utils.CurrencyConstants;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.krsh.cd.crjz.R;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends MultiDexApplication {

    private static MyApplication sInstance;

    /**
     * sInstance is assigned in onCreate, so callers after that get the running application; a call
     * before it finds null and gets an object made with new.
     */
    public static MyApplication getInstance() {
        if (sInstance == null) {
            sInstance = new MyApplication();
        }
        return sInstance;
    }

    public Context appContext;



    /**
     * 描述：  获取微信相关的消息
     */
    public WxMessageBean wxMessage;
    public WxMessageBean getWxMessage(){
        return wxMessage;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files are loaded before onCreate and the
        // classes it uses.
        MultiDex.install(this);


    }

    /**
     * Number of activities between onStart and onStop; 0 means nothing of the app is visible.
     */
    private int startedActivityCount = 0;
    private boolean passwordLockEnabled = false;
    /**
     * Time of the last stop that left no activity started; it stays 0 until then, so the first
     * start after launch always counts as more than 5 seconds away.
     */
    private long lastStopTimestamp;

    /**
     * Read on every return to the foreground, so a change takes effect the next time the app comes
     * back.
     */
    public void setPasswordLockEnabled(boolean enabled) {
        passwordLockEnabled = enabled;
    }


    /**
     * 描述：以下是获取分类图标
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();
    private List<EditTitleBean> editTitles = new ArrayList<>();

    /**
     * Filled only on the first call while empty: default titles first, then the extra ones, so an
     * extra title equal to a default one overwrites its icon. Each title array is read with the
     * same index into its icon array, so the icon arrays must be at least as long. Returns the map
     * itself, not a copy.
     */
    public HashMap<String, Integer> getIconMap() {
        if(iconMap.isEmpty()){
            String[] titles = CurrencyConstants.titles;
            int[] icons = CurrencyConstants.icons;
            String[] moreTitles = CurrencyConstants.moreTitles;
            int[] moreIcons = CurrencyConstants.moreIcons;
            for (int i = 0; i < titles.length; i++) {
                iconMap.put(titles[i], icons[i]);
            }
            for (int i = 0; i < moreTitles.length; i++) {
                iconMap.put(moreTitles[i], moreIcons[i]);
            }
        }

        return iconMap;
    }

    /**
     * Returns the stored list itself, so entries callers add or remove stay for later calls; it is
     * built again only while empty.
     */
    public List<EditTitleBean> getEditTitles() {
        // Built once with the default categories, then the extra icons, then a final "其它" entry, so
        // the list is always one longer than the two title arrays together.
        if(editTitles.size() <= 0){
            String[] titles = CurrencyConstants.titles;
            int[] icons = CurrencyConstants.icons;
            String[] moreTitles = CurrencyConstants.moreTitles;
            int[] moreIcons = CurrencyConstants.moreIcons;
            for (int i = 0; i < titles.length; i++) {
                editTitles.add(new EditTitleBean(icons[i], titles[i]));
            }
            for (int i = 0; i < moreTitles.length; i++) {
                editTitles.add(new EditTitleBean(moreIcons[i], moreTitles[i]));
            }
            editTitles.add(new EditTitleBean(R.mipmap.s_5, "其它"));
        }

        return editTitles;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        sInstance = this;
        // Registered before any activity starts, so startedActivityCount counts from zero.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        SdkInitializer.initWithUrl(this, "https://app-server.example/app/");
        // FlowManager.init has to run before any DBFlow model is read or saved; the next line
        // turns on verbose database logging.
        FlowManager.init(this);
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V);
        com.fensazo.bookkeeping.utils.SoundManager.getInstance(this);

    }

    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }
        @Override
        public void onActivityStarted(Activity activity) {

            // 应用回到前台且离开超过5秒时，按设置的解锁方式打开验证页面
            if (startedActivityCount == 0 && passwordLockEnabled && (System.currentTimeMillis() - lastStopTimestamp) > 5 * 1000) {

                // Type 1 opens fingerprint unlock, 2 gesture and 3 numeric; any other value opens
                // nothing. NEW_TASK is required because the activity is started from the
                // application rather than from an activity.
                int unlockType = AppPreferences.getInstance().getUnlockType();
                if (unlockType == 1) {
                    Intent intent = new Intent(appContext, FingerprintActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type",4);
                    MyApplication.this.startActivity(intent);
                } else if (unlockType == 2) {
                    Intent intent = new Intent(appContext, GesturePasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type",5);
                    MyApplication.this.startActivity(intent);
                } else if (unlockType == 3){
                    Intent intent = new Intent(appContext, NumericPasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type",5);
                    MyApplication.this.startActivity(intent);
                }

            }
            // Incremented after the check so the check sees the state from before this start.
            // Switching between activities keeps the count above 0, because the new activity
            // starts before the old one stops, so no lock appears.
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the stop that takes the count from 1 to 0 records the time and asks widgets to
            // update. Example: the last stop at t=0 and the next start at t=7000 ms give 7000 >
            // 5000, so the unlock page opens.
            if (startedActivityCount == 1) {
                lastStopTimestamp = System.currentTimeMillis();
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
                sendBroadcast(intent);
            }
            startedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

}
