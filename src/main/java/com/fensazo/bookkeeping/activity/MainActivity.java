/*
 * Runs the main screen. It hosts three bottom-tab fragments (recent bills, statistics, personal
 * center) in one frame and switches between them by hiding and showing. A left drawer lists
 * personal and shared books in two-column grids. initViews binds views, registers with EventBus,
 * starts SynchronizeService, adds the bill fragment and calls syncBooks. syncBooks pulls books
 * from the server into BookDao, or creates a default personal book when there are none, and then
 * refreshBookLists rebuilds the drawer lists from local data and refreshes the fragments. onResume
 * reapplies the saved theme colour and shows the agreement dialog, whose acceptance starts the
 * permission check that PermissionResultHandler and the two dialog listeners continue. currentTab
 * and drawerOpen hold the tab and drawer state read by the tab switchers and toggleDrawer.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;
import app.net.HttpClient;
import app.api.BookApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionHelper;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogButtonClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.adapter.BookAdapter;
import com.fensazo.bookkeeping.adapter.BookListAdapter;
import com.fensazo.bookkeeping.bean.AuthBean;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.BookHttpBean;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.SSMessageBean;
import com.fensazo.bookkeeping.fragment.main.PersonalCenterFragment;
import com.fensazo.bookkeeping.fragment.main.RecentBillFragment;
import com.fensazo.bookkeeping.fragment.main.StatisticalBillFragment;
import com.fensazo.bookkeeping.service.SynchronizeService;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.PermissionUtils_Check;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.fensazo.bookkeeping.widget.UserAgreementDialog;
import com.krsh.cd.crjz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    /**
     * Shows the cached avatar, an avatar fetched from the server, or the default image whenever
     * getWayLogin() returns 0.
     */
    @BindView(R.id.main_head_portrait)
    CircleImageView mainHeadPortrait;//头像
   	/**
   	 * Its lock mode is unlocked only on the bill tab; the statistics and personal-center tabs lock
   	 * it closed.
   	 */
   	@BindView(R.id.main_drawerlayout)
    DrawerLayout mainDrawerlayout;//侧边栏布局

    @BindView(R.id.main_frame_frameMenu)
    LinearLayout mainFrameFrameMenu;
    @BindView(R.id.main_shared_ledger)
    RecyclerView mainSharedLedger;
    @BindView(R.id.main_personal_account_book)
    RecyclerView mainPersonalAccountBook;
    /**
     * Created in initViews; refreshBookLists assumes it exists and hands it a fresh list on every
     * call.
     */
    private BookListAdapter personalBookAdapter;//个人账本的适配器子
    /**
     * Adapter for the shared books grid; like the personal one it gets a new list and new
     * listeners on every refreshBookLists call.
     */
    private BookAdapter sharedBookAdapter;


    @BindView(R.id.main_nav_view)
    NavigationView mainNavView;
    @BindView(R.id.main_image_bill)
    ImageView mainImageBill;
    @BindView(R.id.main_layout_bill)
    LinearLayout mainLayoutBill;
    @BindView(R.id.main_tv_bill)
    TextView mainTvBill;
    @BindView(R.id.main_image_statistics)
    ImageView mainImageStatistics;
    @BindView(R.id.main_layout_statistics)
    LinearLayout mainLayoutStatistics;
    @BindView(R.id.main_tv_statistics)
    TextView mainTvStatistics;
    @BindView(R.id.main_image_personal_center)
    ImageView mainImagePersonalCenter;
    @BindView(R.id.main_layout_personal_center)
    LinearLayout mainLayoutPersonalCenter;
    @BindView(R.id.main_tv_personal_center)
    TextView mainTvPersonalCenter;
    @BindView(R.id.m_cl)
    ConstraintLayout mCl;
    @BindView(R.id.m_log)
    TextView mLog;
    @BindView(R.id.m_log_tv)
    TextView mLogTv;
    @BindView(R.id.m_ll3)
    LinearLayout mLl3;
    /**
     * Made visible when getWayLogin() returns 0 and hidden otherwise, in initViews, onResume and
     * onEvent alike.
     */
    @BindView(R.id.m_ll4)
    LinearLayout mLl4;
    @BindView(R.id.main_frame_content)
    FrameLayout mainFrameContent;
    @BindView(R.id.main_frame_vi)
    View mainFrameVi;
    /**
     * Passed to UserAgreementDialog.showAgreement, and a tap on it reopens the agreement dialog
     * through onViewClicked.
     */
    @BindView(R.id.yszc_bg)
    View yszcBg;//遮罩层


    /*底部三个tab对应的fragment*/
    private RecentBillFragment recentBillFragment;//最近账单的fragment
    private PersonalCenterFragment personalCenterFragment;//个人中心fragment
    private StatisticalBillFragment statisticalBillFragment;//统计页面fragment

    /**
     * Used only inside initViews; switchFragment fetches the manager into a local of the same name
     * instead.
     */
    private FragmentManager fragmentManager;
    /**
     * switchFragment hides this fragment before showing or adding the target and then points it at
     * the target; initViews sets it to the bill fragment before any switch can happen.
     */
    private Fragment currentFragment = null;//当前的fragment
    /**
     * Written by the drawer listener set in refreshBookLists and forced to false when a tab locks
     * the drawer, so toggleDrawer knows whether to open or close.
     */
    private boolean drawerOpen = false;//侧边栏是否打开
    /**
     * 0 is the bill tab, 1 statistics and 2 personal center; each show method returns at once when
     * its tab is already current, and onResume reads it to choose which tab gets the theme colour.
     */
    private int currentTab = 0;//当前的第几个tab



    /*==========================逻辑方法================*/


    /**
     * 加载头像
     */
    private void loadHeadPortrait() {
        // Looks in the local cache first; the network is used only when nothing is cached under
        // "HeadPortrait" and an avatar file name is stored in preferences.
        Bitmap avatarBitmap = BitmapCache.getBitmap(this, "HeadPortrait", null);

        // When the cache is empty and no file name is stored, control reaches the else branch,
        // which passes a null bitmap so only the default placeholder appears.
        if (avatarBitmap == null && !TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile())) {
            // Offline, the method returns without touching the image view, so whatever it showed
            // before stays.
            if (!CommonUtils.isNetworkConnected(this)) {
                return;
            }
            // The reply carries the image as a Base64 string; the failure, error and
            // before-request callbacks are empty, so a failed fetch leaves the current image in
            // place.
            ApiClient.getInstance().getHeading(AppPreferences.getInstance().getAvatarFile(), new ResponseCallback<CommonValueBean<String>>() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception ex) {

                }

                @Override
                public void onSuccess(Response response, CommonValueBean<String> stringCommonValueBean) {
                    LogUtils.log("获取头像:" + stringCommonValueBean.toString());
                    if (stringCommonValueBean.issucc()) {
                        Bitmap bitmap = CommonUtils.base64ToBitmap(stringCommonValueBean.getData());
                        // The decoded bitmap is cached under the same key, so later calls take the
                        // cache path and make no request.
                        BitmapCache.saveBitmap(MainActivity.this, "HeadPortrait", bitmap);
                        PlaceholderImageLoader.loadImage(MainActivity.this, bitmap, R.mipmap.zx_head_portrait, mainHeadPortrait);
                    }

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        } else {
            PlaceholderImageLoader.loadImage(this, avatarBitmap, R.mipmap.zx_head_portrait, mainHeadPortrait);

        }
    }

    /**
     * Rebuilds both drawer lists from BookDao, picks a default book when none is active, refreshes
     * the two bill fragments and reattaches the drawer and selection listeners. It is called from
     * onResume, after each sync, from refreshAdapters, onEvent and onSSMessage, so it runs many
     * times in one screen's life.
     */
    private void refreshBookLists() {
        /*加载本地的数据*/
        List<BookBean> list_personal = BookDao.queryUnsyncedBooksByType(1);//个人账本
        List<BookBean> list_shared = BookDao.queryUnsyncedBooksByType(2);//协作账本
        // An empty or "0" book id counts as no active book; book ids are stored as strings built
        // from each book's timestamp.
        String bookId = AppPreferences.getInstance().getBookId();
        /*如果还没有激活账本，就激活第一个账本*/
        if (TextUtils.isEmpty(bookId) || "0".equals(bookId)) {
            // Only a personal book can become the default; with no personal books the id stays
            // unset and the fragment refresh further down is skipped.
            if (list_personal != null && list_personal.size() > 0) {
                AppPreferences.getInstance().setBookId(list_personal.get(0).getBook_timestamp() + "");
                AppPreferences.getInstance().setBookType(list_personal.get(0).getBook_type());
            }
        }


        /*添加新增账本*/
        BookBean bookBean = new BookBean();
        // A placeholder item with icon type -1 and the name "新增账本" goes at the end of both lists;
        // the very same instance sits in both.
        bookBean.setBook_icon_type(-1);
        bookBean.setBook_name("新增账本");
        // This assumes queryUnsyncedBooksByType returns a non-null, mutable list; the earlier null check
        // only guards the default-book choice.
        list_personal.add(bookBean);
        list_shared.add(bookBean);
        // Each adapter therefore receives one more entry than there are stored books of that type;
        // for example two personal books give a list of three.
        personalBookAdapter.setBooks(list_personal);
        sharedBookAdapter.setBooks(list_shared);

        /*刷新fragment*/
        String bid = AppPreferences.getInstance().getBookId();
        LogUtils.log("当前这个的数据是：" + bid);
        // Fragments reload only when an active book id exists, so nothing is refreshed before the
        // first book is known.
        if (!TextUtils.isEmpty(bid) && !"0".equals(bid)) {
            if (recentBillFragment != null) {
                recentBillFragment.refresh();
            }
            if (statisticalBillFragment != null) {
                statisticalBillFragment.refresh();
            }
        }
        //打开关闭监听
        // set, not added: each call replaces the listener the last call set
        mainDrawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View view) {
                // Keeps drawerOpen in step with the real drawer so toggleDrawer picks the right
                // action.
                drawerOpen = true;
            }

            @Override
            public void onDrawerClosed(View view) {
                drawerOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        //选择账本时的监听
        personalBookAdapter.setSelectListener(() -> {
            // Choosing a book in either grid refreshes both bill fragments; these listeners are
            // replaced on every rebuild, like the drawer listener above.
            if (recentBillFragment != null) {
                recentBillFragment.refresh();
            }
            if (statisticalBillFragment != null) {
                statisticalBillFragment.refresh();
            }
        });
        sharedBookAdapter.setOnBookChangedListener(() -> {
            if (recentBillFragment != null) {
                recentBillFragment.refresh();
            }
            if (statisticalBillFragment != null) {
                statisticalBillFragment.refresh();
            }
        });
    }

    /**
     * Builds a transaction but does not commit it; the caller commits. The target is added only
     * the first time, when it is neither added nor found under its class-name tag; otherwise it is
     * shown. currentFragment is updated before the caller commits.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded() && fragmentManager.findFragmentByTag(targetFragment.getClass().getName()) == null) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.main_frame_content, targetFragment, targetFragment.getClass().getName());
        } else {
            // This branch relies on currentFragment being non-null, which initViews guarantees
            // before any tab can be tapped.
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    /**
     * Switches to tab 0 only when another tab is active: it commits the fragment switch, paints
     * the bill label and icon in the theme colour and the other two gray, and unlocks the drawer
     * so it can be swiped open again.
     */
    private void showBillTab() {
        if (currentTab != 0) {
            currentTab = 0;
            // statusColor is the colour string refreshed from preferences in onResume;
            // Color.parseColor throws on a string it cannot parse.
            int topic_color = Color.parseColor(statusColor);
            int gray_color = getResources().getColor(R.color.gray);
            FragmentTransaction transaction = switchFragment(recentBillFragment);
            transaction.commit();

            mainTvBill.setTextColor(topic_color);
            mainTvStatistics.setTextColor(gray_color);
            mainTvPersonalCenter.setTextColor(gray_color);
            mainImageBill.setBackgroundColor(topic_color);
            mainImageStatistics.setBackgroundColor(gray_color);
            mainImagePersonalCenter.setBackgroundColor(gray_color);
            mainDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Same steps as showBillTab for tab 2, but it locks the drawer closed and clears drawerOpen
     * straight away so toggleDrawer's state matches the locked drawer.
     */
    private void showPersonalCenterTab() {
        if (currentTab != 2) {
            currentTab = 2;
            int topic_color = Color.parseColor(statusColor);
            int gray_color = getResources().getColor(R.color.gray);
            FragmentTransaction transaction = switchFragment(personalCenterFragment);

            transaction.commit();

            mainTvBill.setTextColor(gray_color);
            mainTvStatistics.setTextColor(gray_color);
            mainTvPersonalCenter.setTextColor(topic_color);
            mainImageBill.setBackgroundColor(gray_color);
            mainImageStatistics.setBackgroundColor(gray_color);
            mainImagePersonalCenter.setBackgroundColor(topic_color);
            mainDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerOpen = false;
        }
    }

    /**
     * Tab 1 counterpart; like the personal-center tab it locks the drawer closed and resets
     * drawerOpen.
     */
    private void showStatisticsTab() {
        if (currentTab != 1) {
            currentTab = 1;
            int topic_color = Color.parseColor(statusColor);
            int gray_color = getResources().getColor(R.color.gray);
            FragmentTransaction transaction = switchFragment(statisticalBillFragment);
            transaction.commit();

            mainTvBill.setTextColor(gray_color);
            mainTvStatistics.setTextColor(topic_color);
            mainTvPersonalCenter.setTextColor(gray_color);
            mainImageBill.setBackgroundColor(gray_color);
            mainImageStatistics.setBackgroundColor(topic_color);
            mainImagePersonalCenter.setBackgroundColor(gray_color);
            mainDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerOpen = false;
        }

    }

    /**
     * Fetches every book from the server. With data, it stores the books through BookDao.syncBooks
     * and rebuilds the lists. With an empty list, it creates a personal book of type 1 and makes
     * it active. Offline, it only rebuilds from local data and shows a toast. Each request shows a
     * loading dialog, and each of its completion callbacks dismisses it.
     */
    private void syncBooks() {
        if (CommonUtils.isNetworkAvailableWithToast(this)) {
            BookApi.getInstance().getAllAccountBook(new ResponseCallback<CommonValueBean<List<BookHttpBean>>>() {
                @Override
                public void onRequestBefore() {
                    LoadingDialogUtil.showLoading(MainActivity.this);
                }

                @Override
                public void onFailure(Request request, Exception ex) {
                    LoadingDialogUtil.dismissLoading();
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<BookHttpBean>> commonValueBean) {
                    LoadingDialogUtil.dismissLoading();
                    LogUtils.log("所有账本数据:" + commonValueBean.toString());
                    // A failed reply whose code is "0x1002" shows the re-login toast; any other
                    // failure code is silent.
                    if (commonValueBean.issucc()) {
                        List<BookHttpBean> bookHttpBeans = commonValueBean.getData();
                        /*有账本数据*/
                        if (bookHttpBeans != null && bookHttpBeans.size() > 0) {
                            // Books are written locally first because refreshBookLists reads them
                            // back from BookDao, not from this reply.
                            BookDao.syncBooks(bookHttpBeans);//保存到数据区

                            refreshBookLists();
                        } else {/*没有账本数据，需要创建*/
                            // The nested request shows its own loading dialog, since the outer one
                            // was dismissed on entry to onSuccess.
                            BookApi.getInstance().createAccountBook("个人账本", 1, new ResponseCallback<CommonValueBean>() {
                                @Override
                                public void onRequestBefore() {
                                    LoadingDialogUtil.showLoading(MainActivity.this);
                                }

                                @Override
                                public void onFailure(Request request, Exception ex) {
                                    showToast("初始化账本失败");
                                    LogUtils.log("创建账本:" + ex.toString());
                                    LoadingDialogUtil.dismissLoading();
                                }

                                @Override
                                public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                    LoadingDialogUtil.dismissLoading();
                                    LogUtils.log("创建账本:" + commonValueBean.toString());
                                    if (commonValueBean.issucc()) {
                                        /*保存*/
                                        BookDao.insertBook(Long.parseLong(commonValueBean.getCode()), "个人账本", 1, 0);
                                        AppPreferences.getInstance().setFirstOpen(true);
                                        // The same code string becomes the active id, so the
                                        // refreshBookLists call below skips the default pick and
                                        // refreshes the fragments.
                                        AppPreferences.getInstance().setBookId(commonValueBean.getCode());


                                        AppPreferences.getInstance().setBookType(1);
                                        refreshBookLists();

                                    } else {
                                        if (commonValueBean.getCode().equals("0x1002")) {
                                            showToast("登录信息失效,请重新登录");
                                        }
                                    }

                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    showToast("初始化账本失败");
                                    LogUtils.log("创建账本:" + e.toString());
                                    LoadingDialogUtil.dismissLoading();
                                }
                            });
                        }
                    } else {
                        if (commonValueBean.getCode().equals("0x1002")) {
                            showToast("登录信息失效,请重新登录");
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LoadingDialogUtil.dismissLoading();
                }
            });

        } else {
            // Still rebuilds offline so the drawer shows whatever books are stored locally.
            refreshBookLists();
            showToast("当前网络不可用，初始化账本需要网络");
        }
    }
    /**
     * Requests a status with parameter app set to "7". When the reply code is "0", it stores the
     * returned open status in preferences and has the personal-center fragment reload its data.
     * The failure and error callbacks do nothing, so the stored value stays as it was.
     */
    public void refreshOpenStatus(){
        Map<String, String> params = new HashMap<>();
        params.put("app", "7");
        HttpClient.getInstance().request("https://service.example/ka/re/re/getPs.do", params, new ResponseCallback<AuthBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception ex) {

            }

            @Override
            public void onSuccess(Response response, AuthBean authBean) {
                if (authBean.getCode().equals("0")) {
                    AppPreferences.getInstance().setIsOpen(authBean.getData().getOpenStatus());
                    if (personalCenterFragment != null) {
                        personalCenterFragment.refreshData();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        },"");
    }



    /*=================================对外api接口=========================*/
    public void toggleDrawer() {
        // Callable from outside this class; it trusts drawerOpen, which the listener set in
        // refreshBookLists keeps current.
        if (drawerOpen) mainDrawerlayout.closeDrawers();
        else mainDrawerlayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Both branches rebuild both lists. isShared only chooses which adapter must already exist and
     * which one gets the extra notifyDataSetChanged. The null check stops refreshBookLists from
     * running before initViews has created the adapters.
     */
    public void refreshAdapters(boolean isShared) {
        if (isShared) {
            if (sharedBookAdapter == null) {
                return;
            }
            refreshBookLists();
            sharedBookAdapter.notifyDataSetChanged();

        } else {
            if (personalBookAdapter == null) {
                return;
            }
            refreshBookLists();

            personalBookAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shared with onRequestPermissionsResult and RetryPermissionListener; requesting with the same
     * code routes the answer back to PermissionResultHandler.
     */
    int permissionRequestCode = 1;//权限请求码

    /**
     * Shows a two-button tip dialog. The OK button runs OnDialogOK before dismissing, and the
     * cancel button dismisses first and then runs OnDialogExit. Nothing is shown once the activity
     * is finishing, and the texts are set after show().
     */
    public void ShowTipDialog(String title, String message, String button, OnDialogButtonClickListener listener) {
        final int[] ids = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_show_tip, ids, false);
        dialog.setOnCenterItemClickListener((dialog1, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                dialog.dismiss();
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                dialog.dismiss();
                listener.OnDialogExit();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.setText(R.id.dialog_tv_title, title);
            dialog.setText(R.id.dialog_tv_text, message);
            dialog.setText(R.id.dialog_bt_ok, button);
        }
    }


    /**
     * Request code 1 is the return from the app settings screen opened by
     * SettingsPermissionListener: permissions are checked again and, if all are granted,
     * PermissionUtils_Check proceeds. Any other result that carries data is treated as a possible
     * barcode scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //是否跳转
        if (requestCode == 1) {
            PermissionHelper.checkPermissions(this, PermissionUtils_Check.getInstance(this).getPermissions(), permissionRequestCode, new PermissionHelper.SimplePermissionCallback() {
                @Override
                public void onHasPermission() {
                    //权限同意
                    PermissionUtils_Check.getInstance(MainActivity.this).proceed();
                }
            });
        } else {
            if (data != null) {
                // ZXing returns null here when the request code is not its scanner's, so unrelated
                // results are ignored.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    String extend = result.getContents();
                    // The join key is everything after the first '&'. For example, "abc&k9" gives
                    // "k9"; with no '&', indexOf returns -1 and the whole text is used.
                    String key = extend.substring(extend.indexOf("&") + 1);
                    if (CommonUtils.isNetworkAvailableWithToast(this)) {
                        BookApi.getInstance().joinBookMember(key, new ResponseCallback<CommonValueBean>() {
                            @Override
                            public void onRequestBefore() {
                                LoadingDialogUtil.showLoading(MainActivity.this);
                            }

                            @Override
                            public void onFailure(Request request, Exception ex) {
                                LoadingDialogUtil.dismissLoading();
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                LoadingDialogUtil.dismissLoading();
                                LogUtils.log("加入共享账本:" + commonValueBean.toString());
                                if (commonValueBean.issucc()) {
                                    showToast("成功加入");
                                    // After joining, syncBooks downloads all books again so the
                                    // newly joined shared book appears in the drawer.
                                    syncBooks();
                                }else{
                                    if (commonValueBean.getCode().equals("0x1002")) {
                                        showToast("登录信息失效,请重新登录");
                                    }else{
                                        showToast(commonValueBean.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                            }
                        });
                    }
                    LogUtils.log(extend);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the string "jumpToNext" triggers work: resync the books, set the avatar and the mLl4
     * row by login way, rebuild the lists and refresh the personal center's login state.
     */
    @Subscribe
    public void onEvent(String data) {
        if (!data.equals("updateApp") && data.equals("jumpToNext")) {
            syncBooks();
            if (AppPreferences.getInstance().getWayLogin() == 0) {
                mainHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
                mLl4.setVisibility(View.VISIBLE);
            } else {
                loadHeadPortrait();
                mLl4.setVisibility(View.GONE);


            }
            refreshBookLists();
            if (personalCenterFragment != null) {
                personalCenterFragment.refreshLoginState();
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms ends the process with System.exit. A slower press
            // restarts the window, shows the hint and broadcasts an app-widget update.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
                sendBroadcast(intent);
            } else {
                System.exit(0);
            }

            // Back is always consumed here, so the default finish behaviour never runs.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only requests made with permissionRequestCode reach PermissionResultHandler, which
            // either proceeds or shows one of the two tip dialogs.
            if (requestCode == permissionRequestCode) {
                PermissionHelper.onRequestPermissionsResult(this, permissions, new PermissionResultHandler(this, permissions));
            }
        } catch (Exception r) {

        }
    }

    /**
     * Reapplies the saved theme on every resume, so a colour changed on another screen takes
     * effect here. It then rebuilds the book lists, refreshes the login state and shows the
     * agreement dialog, whose next() starts the permission check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        statusColor = AppPreferences.getInstance().getThemeColor();

        // ImmersionBar colours the status bar with the same theme string.
        ImmersionBar.with(this).statusBarColorTransform(statusColor).statusBarColor(statusColor).init();
        mCl.setBackgroundColor(Color.parseColor(statusColor));
        // A light colour sets the title texts black, otherwise white.
        isLightStatusBar = CommonUtils.isColorLight(statusColor);
        int themeColor = Color.parseColor(statusColor);
        int black_color = getResources().getColor(R.color.black);
        int white_color = getResources().getColor(R.color.white);
        if (isLightStatusBar) {
            mLog.setTextColor(black_color);
            mLogTv.setTextColor(black_color);
        } else {
            mLog.setTextColor(white_color);
            mLogTv.setTextColor(white_color);
        }

        /*点亮图标*/
        if (currentTab == 0) {
            // Only the current tab's label and icon get the new theme colour; the other two keep
            // the colours set by the last tab switch.
            mainTvBill.setTextColor(themeColor);
            mainImageBill.setBackgroundColor(themeColor);
        } else if (currentTab == 1) {
            mainTvStatistics.setTextColor(themeColor);
            mainImageStatistics.setBackgroundColor(themeColor);
        } else {
            mainTvPersonalCenter.setTextColor(themeColor);
            mainImagePersonalCenter.setBackgroundColor(themeColor);
        }


        // When getWayLogin() returns 0, the mLl4 row is shown and the avatar reset to the default;
        // otherwise the row is hidden and the avatar left untouched.
        if (AppPreferences.getInstance().getWayLogin() == 0) {
            mLl4.setVisibility(View.VISIBLE);
            mainHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
        } else {
            mLl4.setVisibility(View.GONE);
        }
        refreshBookLists();
        if (personalCenterFragment != null) {
            personalCenterFragment.refreshLoginState();
        }
        // The agreement dialog is requested on every resume; whether it actually appears is up to
        // UserAgreementDialog.
        UserAgreementDialog.showAgreement(this, yszcBg, new UserAgreementDialog.AgreementCallback() {
            @Override
            public void next() {
                PermissionUtils_Check.getInstance(MainActivity.this).checkPermissions();
            }

            @Override
            public void onDisagree() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * SSId改变
     *
     * @param ssMessageBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean ssMessageBean) {

        // Runs on the main thread. Status 666 schedules refreshBookLists 2000 ms later on a
        // Handler bound to the main looper; all other statuses are ignored.
        if (ssMessageBean == null) return;
        switch (ssMessageBean.getStatus()) {
            case 666:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBookLists();
                    }
                }, 2000);
                break;
            default:

        }
    }


    /**
     * Order matters. Views must be bound before use, and the adapters must exist before syncBooks,
     * whose offline branch calls refreshBookLists at once. currentFragment must also be set before
     * any tab can switch.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        refreshOpenStatus();
        /*绑定注册对象*/
        EventBus.getDefault().register(this);
        /*启动后台服务*/
        Intent intent = new Intent(this, SynchronizeService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android8.0以上通过startForegroundService启动service
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        /*创建三个基本的fragment*/
        recentBillFragment = new RecentBillFragment();
        personalCenterFragment = new PersonalCenterFragment();
        statisticalBillFragment = new StatisticalBillFragment();
        currentFragment = recentBillFragment;

        /*进行切换*/
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main_frame_content, currentFragment, currentFragment.getClass().getName());
        // commitAllowingStateLoss lets the first fragment be added even if the state was already
        // saved, at the price of the add not being kept across a state restore.
        transaction.commitAllowingStateLoss();
        /*账本列表的显示*/
        mainSharedLedger.setLayoutManager(new GridLayoutManager(this, 2));
        mainPersonalAccountBook.setLayoutManager(new GridLayoutManager(this, 2));
        personalBookAdapter = new BookListAdapter(this, mainPersonalAccountBook);//个人账本的适配器子
        mainPersonalAccountBook.setAdapter(personalBookAdapter);
        sharedBookAdapter = new BookAdapter(this, mainSharedLedger);
        mainSharedLedger.setAdapter(sharedBookAdapter);


        /*账本的数据请求*/
        syncBooks();
        // Same avatar and mLl4 rule as in onResume, except that here the avatar is loaded when the
        // login way is not 0.
        if (AppPreferences.getInstance().getWayLogin() == 0) {
            mainHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
            mLl4.setVisibility(View.VISIBLE);
        } else {
            loadHeadPortrait();
            mLl4.setVisibility(View.GONE);
        }

    }


    /**
     * Each tab tap plays the same sound before switching; the switch methods themselves ignore a
     * tap on the tab that is already active.
     */
    @OnClick({R.id.main_layout_bill, R.id.main_layout_personal_center, R.id.main_layout_statistics, R.id.m_log,
            R.id.yszc_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the mask reopens the agreement dialog with the same callbacks as onResume.
            case R.id.yszc_bg:
                UserAgreementDialog.showAgreement(this, yszcBg, new UserAgreementDialog.AgreementCallback() {
                    @Override
                    public void next() {
                        PermissionUtils_Check.getInstance(MainActivity.this).checkPermissions();
                    }

                    @Override
                    public void onDisagree() {

                    }
                });
                break;
            case R.id.m_log:
                SoundManager.getInstance(this).playRejectSound();
                // Closes every activity in the stack, opens LogInActivity and finishes this one as
                // well.
                ActivityStack.finishAll();

                startActivity(LogInActivity.class);


                finish();
                break;
            case R.id.main_layout_bill:
                SoundManager.getInstance(this).playRejectSound();
                showBillTab();
                break;
            case R.id.main_layout_statistics:
                SoundManager.getInstance(this).playRejectSound();
                showStatisticsTab();
                break;
            case R.id.main_layout_personal_center:
                SoundManager.getInstance(this).playRejectSound();
                showPersonalCenterTab();
                break;
        }
    }

    /*按主题颜色设置标题栏*/
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        // Called with the theme color; isLightStatusBar true means black title texts, as in onResume.
        mCl.setBackgroundColor(Color.parseColor(statusColor));

        // Same text colours as onResume, without touching the status bar or the tab highlights.
        if (isLightStatusBar) {
            mLog.setTextColor(getResources().getColor(R.color.black));
            mLogTv.setTextColor(getResources().getColor(R.color.black));
        } else {
            mLog.setTextColor(getResources().getColor(R.color.white));
            mLogTv.setTextColor(getResources().getColor(R.color.white));
        }

    }


}
