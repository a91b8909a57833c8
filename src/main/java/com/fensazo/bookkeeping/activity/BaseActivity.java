package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;

/**
 * Base for the app's activities. onCreate registers the activity in ActivityStack and applies the
 * theme colour to the status bar. It then calls initViews and initTheme, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String statusColor;//状态栏颜色
    public boolean isLightStatusBar = true;//是否是亮色状态栏

    /**
     * 复用的Toast实例
     */
    public static Toast sharedToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getInstance();
        ActivityStack.addActivity(this);
        // 设置状态栏颜色
        statusColor =  AppPreferences.getInstance().getThemeColor();
        // The same lightness test result is passed to initTheme as isLightStatusBar.
        isLightStatusBar = CommonUtils.isColorLight(statusColor);
        ImmersionBar.with(this)
                .statusBarColorTransform(statusColor)
                .statusBarColor(statusColor)
                .init();
        // Font darkness is set in a second ImmersionBar call after the colour. The 0.2f value is
        // passed alongside the dark-font flag.
        ImmersionBar.with(this)
                .statusBarDarkFont(CommonUtils.isColorLight(statusColor) ? true : false, 0.2f)
                .init();
        // Subclasses see the status bar already themed when initViews runs. initTheme runs after
        // initViews, so views exist by then.
        initViews();

        initTheme(isLightStatusBar, statusColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /***
     * 按主题颜色设置标题栏等视图
     *
     * @param isLightStatusBar 状态栏是不是亮色的
     * @param statusColor      当前主题状态栏颜色
     */
    protected abstract void initTheme(boolean isLightStatusBar, String statusColor);

    /**
     * 初始化监听器
     */
    public void initListeners() {
    }

    public void showToast(String msg) {
        // A single static Toast is shared by all activities. A new message replaces the visible
        // text instead of queueing another toast. The toast is created with the application
        // context, so it holds no activity.
        if (null == sharedToast) {
            sharedToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(msg);
        }
        sharedToast.show();
    }

    public void startActivity(Class activityClass) {
        Intent intentIndex = new Intent(this, activityClass);
        startActivity(intentIndex);
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity. The method returns false for every key, including
        // back.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }
}
