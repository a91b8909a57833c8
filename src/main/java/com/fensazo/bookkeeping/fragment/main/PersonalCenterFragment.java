/*
 * Drives the personal-center tab: it inflates the layout, binds its views with ButterKnife, paints
 * the header and every menu icon in the saved theme colour, shows the login, VIP and avatar state,
 * and sends each menu tap to another screen or action. checkVersion asks the server for a newer
 * build and shows UpdateDialog, keeping the returned bean in newVersionBean. The Handler reacts to
 * download codes by installing apkFile through FileProvider or, on failure, opening the bean's
 * download URL in a browser. Views are bound in onCreateView before applySkinColor and
 * refreshLoginState run, and are unbound in onDestroyView.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.network.ApiClient;
import app.sdk.core.http.callback.ResponseCallback;
import app.ui.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.fensazo.bookkeeping.activity.AboutActivity;
import com.fensazo.bookkeeping.activity.AssetStewardActivity;
import com.fensazo.bookkeeping.activity.InvoiceAssistantActivity;
import com.fensazo.bookkeeping.activity.LogInActivity;
import com.fensazo.bookkeeping.activity.SynchronousDataActviity;
import com.fensazo.bookkeeping.feed.LogoutActivity;
import com.fensazo.bookkeeping.activity.BrowserUsActivity;
import com.fensazo.bookkeeping.activity.CalculatorActivity;
import com.fensazo.bookkeeping.activity.DesktopWidgetDescriptionActivity;
import com.fensazo.bookkeeping.activity.ExchangeRateCalculatorActivity;
import com.fensazo.bookkeeping.activity.ExportDataActivity;
import com.fensazo.bookkeeping.activity.JoinMembershipActivity;
import com.fensazo.bookkeeping.activity.PasswordUnlockActivity;
import com.fensazo.bookkeeping.activity.SettingActivity;
import com.fensazo.bookkeeping.activity.ShareActivity;
import com.fensazo.bookkeeping.activity.ThemeSkinningActvity;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.feed.FeedbackListActivity;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.NumberProgressBar;
import com.fensazo.bookkeeping.widget.UpdateDialog;
import com.krsh.cd.crjz.R;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

/**
 * showToast, startPage and the activity field used below come from BaseFragment. Of the private
 * fields, only newVersionBean is written in this class; the handler reads the others as they stand
 * when a message arrives.
 */
public class PersonalCenterFragment extends BaseFragment {
    /**
     * 这个就是版本更新的内容了。
     */
    private GetNewBean newVersionBean;
    /**
     * 下载的时候的进度条。
     */
    private NumberProgressBar downloadProgressBar;
    /**
     * 弹出的对话框。
     */
    private AlertDialog downloadDialog;
    /**
     * 下载的进度。
     */
    private int downloadProgress;
    /**
     * 下载到本地的安装包。
     */
    private File apkFile;
    /**
     * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroyView clears the
     * bound view fields, so code that may run after that must null-check a view first.
     */
    Unbinder unbinder;
    @BindView(R.id.personsl_center_rl_title)
    RelativeLayout personslCenterRlTitle;
    @BindView(R.id.personsl_center_head_portrait)
    CircleImageView personslCenterHeadPortrait;
    @BindView(R.id.pc_name)
    TextView pcName;
    @BindView(R.id.personsl_center_login)
    TextView personslCenterLogin;
    @BindView(R.id.personsl_center_vip)
    ImageView personslCenterVip;
    @BindView(R.id.personsl_center_skinning)
    ImageView personslCenterSkinning;//皮肤按钮
    @BindView(R.id.personsl_center_my_member)
    LinearLayout personslCenterMyMember;
    @BindView(R.id.personsl_center_iv_my_member)
    ImageView personslCenterIvMyMember;
    @BindView(R.id.personsl_center_cloud)
    LinearLayout personslCenterCloud;
    @BindView(R.id.personsl_iv_center_cloud)
    ImageView personslIvCenterCloud;
    @BindView(R.id.personsl_center_exchange_rate)
    LinearLayout personslCenterExchangeRate;
    @BindView(R.id.personsl_center_iv_exchange_rate)
    ImageView personslCenterIvExchangeRate;
    @BindView(R.id.personsl_center_account)
    LinearLayout personslCenterAccount;
    @BindView(R.id.personsl_center_iv_account)
    ImageView personslCenterIvAccount;
    @BindView(R.id.personsl_center_ll1)
    LinearLayout personslCenterLl1;
    @BindView(R.id.personsl_center_vi1)
    View personslCenterVi1;
    @BindView(R.id.personsl_center_contact_customer_service)
    LinearLayout personslCenterContactCustomerService;
    @BindView(R.id.personsl_center_ivcustomer_service)
    ImageView personslCenterIvcustomerService;
    @BindView(R.id.personsl_center_check_version)
    LinearLayout personslCenterCheckVersion;
    @BindView(R.id.personsl_center_iv_check_version)
    ImageView personslCenterIvCheckVersion;
    @BindView(R.id.personsl_center_about_us)
    LinearLayout personslCenterAboutUs;
    @BindView(R.id.personsl_center_iv_about_us)
    ImageView personslCenterIvAboutUs;
    @BindView(R.id.personsl_center_vi2)
    View personslCenterVi2;
    @BindView(R.id.personsl_center_ll2)
    LinearLayout personslCenterLl2;
    @BindView(R.id.personsl_center_calculator)
    ImageView personslCenterCalculator;
    @BindView(R.id.personsl_center_iv_calculator)
    TextView personslCenterIvCalculator;
    @BindView(R.id.personsl_center_ll_calculator)
    LinearLayout personslCenterLlCalculator;
    @BindView(R.id.personsl_center_invoice_assistant)
    ImageView personslCenterInvoiceAssistant;
    @BindView(R.id.personsl_center_ll_invoice_assistant)
    LinearLayout personslCenterLlInvoiceAssistant;
    @BindView(R.id.personsl_center_export_data)
    ImageView personslCenterExportData;
    @BindView(R.id.personsl_center_ll_export_data)
    LinearLayout personslCenterLlExportData;
    @BindView(R.id.personsl_center_unlock_password)
    ImageView personslCenterUnlockPassword;
    @BindView(R.id.personsl_center_ll_unlock_password)
    LinearLayout personslCenterLlUnlockPassword;
    @BindView(R.id.personsl_center_share)
    ImageView personslCenterShare;
    @BindView(R.id.personsl_center_share_app)
    LinearLayout personslCenterShareApp;
    @BindView(R.id.personsl_center_iv_feedback)
    ImageView personslCenterIvFeedback;
    @BindView(R.id.personsl_center_feedback)
    LinearLayout personslCenterFeedback;
    @BindView(R.id.personsl_center_iv_desktop_widget)
    ImageView personslCenterIvDesktopWidget;
    @BindView(R.id.personsl_center_desktop_widget)
    LinearLayout personslCenterDesktopWidget;
    @BindView(R.id.personsl_center_iv_sound_switch)
    ImageView personslCenterIvSoundSwitch;
    @BindView(R.id.personsl_center_sound_switch)
    LinearLayout personslCenterSoundSwitch;
    @BindView(R.id.personsl_center_sw_sound_switch)
    Switch personslCenterSwSoundSwitch;
    @BindView(R.id.personsl_center_iv_yszc)
    ImageView personslCenterIvYszc;
    @BindView(R.id.personsl_center_yszc)
    LinearLayout personslCenterYszc;
    @BindView(R.id.personsl_center_iv_yhxy)
    ImageView personslCenterIvYhxy;
    @BindView(R.id.personsl_center_yhxy)
    LinearLayout personslCenterYhxy;
    @BindView(R.id.personsl_center_cl)
    ConstraintLayout personslCenterCl;
    @BindView(R.id.personsl_center_current_version)
    TextView personslCenterCurrentVersion;
    /**
     * Its text is the account number that openQqChat inserts into the chat URI, so the shown
     * number and the one opened always match; it keeps the layout's default unless onCreateView
     * finds a contract number.
     */
    @BindView(R.id.fp_customer_service_qq)
    TextView fpCustomerServiceQq;
    @BindView(R.id.personsl_center_oneclick_sharing)
    LinearLayout personslCenterOneclickSharing;//一键分享控件
    @BindView(R.id.personsl_center_oneclick_sharing_iv)
    ImageView personslCenterOneclickSharingIv;//一键分享图标控件
    @BindView(R.id.personsl_center_oneclick_sharing_view)
    View personslCenterOneclickSharingView;//一键分享相关控件


    /**
     * 下载最新版本的 Handler 回调。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A no-argument Handler uses the Looper of the thread that builds the fragment, so
            // these cases run on that thread; any other what code is ignored.
            switch (msg.what) {
                case 1002:
                    // 下载完成。
                    showToast("下载完成");
                    // The dialog may never have been created, so it is only dismissed when
                    // present.
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    try {
                        Intent localIntent = new Intent(Intent.ACTION_VIEW);
                        localIntent.putExtra("name", "");
                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri downloadFileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority must match the provider declared in the manifest and
                            // is the same string passed to UpdateDialog in checkVersion; if they
                            // differ, getUriForFile throws and the catch below falls back to the
                            // browser.
                            downloadFileUri = FileProvider.getUriForFile(activity, "com.fensazo.bookkeeping.fileprovider", apkFile);
                        } else {
                            downloadFileUri = Uri.fromFile(apkFile);
                        }
                        // The package-archive MIME type routes the view intent to the system
                        // installer.
                        localIntent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                        // NEW_TASK lets the installer start in its own task.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(localIntent);
                    } catch (Exception e) {
                        // Any failure here, such as a null apkFile, an unknown authority or no app
                        // to handle the intent, ends in the browser fallback, which needs
                        // newVersionBean set by checkVersion.
                        LogUtils.log("安装失败：" + e.toString());
                        openUrl(newVersionBean.getDownurl());
                    }
                    break;
                case 1003:
                    // 更新进度条。
                    if (downloadProgressBar != null) {
                        // The message carries no value; the bar reads the downloadProgress field,
                        // so a sender must update that field before posting 1003.
                        downloadProgressBar.setProgress(downloadProgress);
                    }
                    break;
                case 1004:
                    // 下载过程中发生异常。
                    showToast("下载失败，打开浏览器进行下载更新");
                    // The same browser fallback as a failed install; it also depends on
                    // newVersionBean being non-null.
                    openUrl(newVersionBean.getDownurl());
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Looks for a cached bitmap under the key "HeadPortrait" first. Only when there is none and a
     * stored avatar file name exists does it ask the server, and only while online; offline,
     * nothing changes and the view keeps its current image. In every other case, such as a cache
     * hit or no avatar name, the cached bitmap, which may be null, is handed to the loader with
     * the default portrait as placeholder.
     */
    private void loadHeadPortrait() {
        Bitmap headPortrait = BitmapCache.getBitmap(getActivity(), "HeadPortrait", null);
        // Example: no cache and avatar name "a.png" goes to the network branch; no cache and an
        // empty name goes to the else branch with a null bitmap.
        if (headPortrait == null && !TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile())) {
            if (CommonUtils.isNetworkConnected(getActivity())) {
                // Only onSuccess acts; failures and errors are ignored, so the avatar simply stays
                // as it was.
                ApiClient.getInstance().getHeading(AppPreferences.getInstance().getAvatarFile(), new ResponseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> commonValueBean) {
                        LogUtils.log("获取头像:" + commonValueBean.toString());
                        // The server returns the image as a base64 string in data; it is decoded,
                        // cached under the same key so the next call skips the network, and then
                        // shown.
                        if (commonValueBean.issucc()) {
                            Bitmap bitmap = CommonUtils.base64ToBitmap(commonValueBean.getData());
                            BitmapCache.saveBitmap(getActivity(), "HeadPortrait", bitmap);
                            PlaceholderImageLoader.loadImage(getActivity(), bitmap, R.mipmap.zx_head_portrait, personslCenterHeadPortrait);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {

                    }
                });
            }

        } else {
            PlaceholderImageLoader.loadImage(getActivity(), headPortrait, R.mipmap.zx_head_portrait, personslCenterHeadPortrait);
        }
    }

    /*
     **设置皮肤
     */
    private void applySkinColor(){
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // stored theme colour must be a form it accepts, such as #RRGGBB or #AARRGGBB.
        String color = AppPreferences.getInstance().getThemeColor();
        int parseColor = Color.parseColor(color);
        // The one colour fills the header, the first block and the background of every menu icon
        // listed below, so a new menu icon needs its own line here to follow the theme.
        personslCenterRlTitle.setBackgroundColor(parseColor);  // 设置标题背景色
        personslCenterCl.setBackgroundColor(parseColor);  // 设置第一个布局背色
        personslCenterIvMyMember.setBackgroundColor(parseColor);  // 设置会员背景
        personslIvCenterCloud.setBackgroundColor(parseColor);  // 设置云
        personslCenterIvExchangeRate.setBackgroundColor(parseColor);  // 设置汇兑
        personslCenterIvAccount.setBackgroundColor(parseColor);  // 设置自定义账户
        personslCenterIvcustomerService.setBackgroundColor(parseColor);  // 设置客服
        personslCenterIvCheckVersion.setBackgroundColor(parseColor);  // 设置检查版本
        personslCenterIvAboutUs.setBackgroundColor(parseColor);  // 设置关于我们
        personslCenterCalculator.setBackgroundColor(parseColor);  // 设置计算器
        personslCenterInvoiceAssistant.setBackgroundColor(parseColor);  // 设置发票助手
        personslCenterExportData.setBackgroundColor(parseColor);  // 设置导出数据
        personslCenterUnlockPassword.setBackgroundColor(parseColor);  // 设置密码解锁
        personslCenterShare.setBackgroundColor(parseColor);  // 设置分享
        personslCenterIvFeedback.setBackgroundColor(parseColor);  // 设置意见反馈
        personslCenterIvDesktopWidget.setBackgroundColor(parseColor);  // 设置桌面小组件
        personslCenterIvSoundSwitch.setBackgroundColor(parseColor);  // 设置提示声音
        personslCenterIvYszc.setBackgroundColor(parseColor);  // 设置隐私政策
        personslCenterIvYhxy.setBackgroundColor(parseColor);  // 设置用户协议
        personslCenterOneclickSharingIv.setBackgroundColor(parseColor); // 设置一键分享图标
        // On a light theme colour, the name and login text turn black and the dark skin icon is
        // used; otherwise they turn white with the light icon, keeping both readable against the
        // header.
        if(CommonUtils.isColorLight(color)) {
            int nameTextColor = getResources().getColor(R.color.black);  // 获取文字颜色
            personslCenterSkinning.setImageDrawable(getResources().getDrawable(R.mipmap.skin_black));  // 设置皮肤图标
            pcName.setTextColor(nameTextColor);  // 设置文字
            personslCenterLogin.setTextColor(nameTextColor);  // 设置登录/注册
        } else {
            int nameTextColor = getResources().getColor(R.color.white);
            pcName.setTextColor(nameTextColor);  // 设置文字
            personslCenterLogin.setTextColor(nameTextColor);  // 设置登录/注册
            personslCenterSkinning.setImageDrawable(getResources().getDrawable(R.mipmap.skin));  // 设置皮肤图标
        }

    }

    /**
     * 打开QQ聊天窗口
     */
    private void openQqChat() {
        // Checks whether the QQ package is present before launching the chat URI, so the user gets
        // a toast instead of an unhandled intent.
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            // MATCH_UNINSTALLED_PACKAGES also finds a package removed while its data was kept;
            // only NameNotFoundException counts as not installed.
            pm.getApplicationInfo("com.tencent.mobileqq", PackageManager.MATCH_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            // The number shown in fpCustomerServiceQq becomes the uin parameter, so whatever
            // onCreateView put there is the account that opens.
            Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "mqqwpa://im/chat?chat_type=wpa&uin=" + fpCustomerServiceQq.getText().toString() + "&version=1"));
            startActivity(chat);
        } else {
            showToast("请先安装QQ");
        }
    }



    /**
     * The framework re-creates fragments through this no-argument constructor after a
     * configuration change or process restart, so state must come from arguments or preferences
     * and not from constructor parameters.
     */
    public PersonalCenterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // Binding must precede every use of a bound field below.
        unbinder = ButterKnife.bind(this, view);

        // Shown by default here; refreshLoginState at the end hides it again when
        // ConstantsBean.vip is true.
        personslCenterVip.setVisibility(View.VISIBLE);  // 会员标识

        // mUpdateBean or its contract may be null; any exception is swallowed and the layout's
        // default number stays.
        try {
            String contractQQ = ConstantsBean.mUpdateBean.getContract().getNum();
            if (!TextUtils.isEmpty(contractQQ)) {
                fpCustomerServiceQq.setText(contractQQ);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        //一键分享的显示或隐藏
        personslCenterOneclickSharing.setVisibility(View.GONE);
        // The one-click share row and its divider are both hidden, so the one-click sharing click
        // case is not reachable from this layout state.
        personslCenterOneclickSharingView.setVisibility(View.GONE);

        // 设置皮肤颜色
        applySkinColor();

        // 设置提示声音的开关
        personslCenterSwSoundSwitch.setChecked(AppPreferences.getInstance().getSoundSwitch());
        // 注册开关动作
        personslCenterSwSoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> AppPreferences.getInstance().setSoundSwitch(isChecked));  // 提示声音状态存储

        // The prefix is joined with the version name read from the installed package.
        personslCenterCurrentVersion.setText("当前版本：" + CommonUtils.getVersionName(getActivity()));

        // the login state, VIP badge and avatar as they are now; MainActivity refreshes them on resume
        refreshLoginState();
        // By now the skin has been applied twice, once directly and once inside refreshLoginState,
        // and the VIP badge reflects ConstantsBean.vip.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound views are cleared, which is why refreshLoginState checks
        // personslCenterRlTitle for null.
        unbinder.unbind();
    }

    public void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The share-app row is hidden on every resume, so any layout setting that makes it visible
        // is overridden each time the tab comes back.
        refreshData();
        personslCenterShareApp.setVisibility(View.GONE);  // 隐藏分享
    }

    //点击跳转事件
    @OnClick({R.id.personsl_center_login, R.id.personsl_center_ll_export_data, R.id.personsl_center_ll_unlock_password, R.id.personsl_center_my_member
            , R.id.personsl_center_ll_invoice_assistant, R.id.personsl_center_skinning, R.id.personsl_center_ll_calculator
            , R.id.personsl_center_feedback, R.id.personsl_center_head_portrait, R.id.personsl_center_share_app
            , R.id.personsl_center_contact_customer_service, R.id.personsl_center_about_us, R.id.personsl_center_check_version
            , R.id.personsl_center_account, R.id.personsl_center_cloud, R.id.personsl_center_desktop_widget
            , R.id.personsl_center_exchange_rate, R.id.personsl_center_yszc, R.id.personsl_center_yhxy
            , R.id.personsl_center_oneclick_sharing, R.id.personsl_center_logout})
    public void onViewClicked(View view) {
        Intent intent;
        // Every id here must also appear in the @OnClick list to be delivered; all 21 listed ids
        // have a case, and an unmatched id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.personsl_center_head_portrait:  // 跳转到设置界面
                startPage(SettingActivity.class);
                break;
            case R.id.personsl_center_contact_customer_service: // 点击客服跳到QQ
                // Some entries play the sound before acting; the ones without this call open
                // silently.
                SoundManager.getInstance(getActivity()).playRejectSound();
                openQqChat();
                break;
            case R.id.personsl_center_check_version:    // 点击检查版本
                SoundManager.getInstance(getActivity()).playRejectSound();
                checkVersion();
                break;
            case R.id.personsl_center_about_us: // 跳转到关于界面
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(AboutActivity.class);
                break;
            case R.id.personsl_center_oneclick_sharing:
                SoundManager.getInstance(getActivity()).playRejectSound();
                // Assumes DataSaveUtils already holds an update bean; a null bean would throw here.
                String share_url = DataSaveUtils.getInstance().getUpdateBean().getShare_url();
                // The share title is empty and only the server-provided share URL is sent.
                ShareUtils.share(getActivity(), "", share_url);
                break;
            case R.id.personsl_center_exchange_rate: // 跳转到汇兑计算器界面
                startPage(ExchangeRateCalculatorActivity.class);
                break;
            case R.id.personsl_center_my_member: // 跳转到加入会员界面
                startPage(JoinMembershipActivity.class);
                break;
            case R.id.personsl_center_skinning: // 皮肤切换
                startPage(ThemeSkinningActvity.class);
                break;
            case R.id.personsl_center_ll_calculator: // 计算器功能
                startPage(CalculatorActivity.class);
                break;
            case R.id.personsl_center_ll_export_data: // 导出数据
                startPage(ExportDataActivity.class);
                break;
            case R.id.personsl_center_ll_unlock_password: // 密码解锁
                startPage(PasswordUnlockActivity.class);
                break;
            case R.id.personsl_center_feedback: // 意见反馈
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(FeedbackListActivity.class);
                break;
            case R.id.personsl_center_share_app: // 分享APP
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(ShareActivity.class);
                break;
            case R.id.personsl_center_login: // 登录/注册
                startPage(LogInActivity.class);
                break;
            case R.id.personsl_center_ll_invoice_assistant: // 发票助手
                startPage(InvoiceAssistantActivity.class);
                break;
            case R.id.personsl_center_account: // 资产管家
                startPage(AssetStewardActivity.class);
                break;
            case R.id.personsl_center_cloud: // 云同步
                startPage(SynchronousDataActviity.class);
                break;
            case R.id.personsl_center_logout: // 注销账号
                startPage(LogoutActivity.class);
                break;
            case R.id.personsl_center_desktop_widget: // 桌面小插件
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(DesktopWidgetDescriptionActivity.class);
                break;
            case R.id.personsl_center_yszc: // 隐私政策
                // The policy page opens inside the app's own browser screen, with the page address
                // under the extra "URL" and the title under "name".
                intent = new Intent(getActivity(), BrowserUsActivity.class);  // 跳转到网页打开
                intent.putExtra("URL","https://docs.example/policy/privacy_policy.html"); // 将网址传递过去
                intent.putExtra("name", "隐私政策");
                startActivity(intent);
                break;
            case R.id.personsl_center_yhxy: // 用户协议
                intent = new Intent(getActivity(), BrowserUsActivity.class);  // 跳转到网页打开
                intent.putExtra("URL","https://docs.example/policy/user_agreemen.html"); // 将网址传递过去
                intent.putExtra("name", "用户协议");
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * 显示更新版本的弹窗。
     */
    public void checkVersion() {
        // Offline, the check does nothing at all, with no toast.
        if (CommonUtils.isNetworkConnected(getActivity())) {
            ApiClient.getInstance().getNews(new ResponseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, GetNewBean getNewBean) {
                    LogUtils.log(String.valueOf(getNewBean));
                    // isSuccessful means an HTTP 2xx status; other statuses reach here without any
                    // message to the user.
                    if (response.isSuccessful()) {
                        // A null bean or hasnew false both mean no update, for example a bean with
                        // hasnew false shows the up-to-date toast.
                        if (getNewBean == null || !getNewBean.isHasnew()) {
                            showToast("当前已是最新版本！");
                        } else {
                            // Kept so the handler's browser fallback can read the download URL;
                            // the dialog gets the same FileProvider authority the handler uses.
                            newVersionBean = getNewBean;
                            new UpdateDialog(getActivity(), getNewBean, "com.fensazo.bookkeeping.fileprovider").show();
                        }
                    }
                }

                // Network failures and server errors are dropped silently, so a failed check looks
                // the same as no tap.
                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        }
    }

    /**
     * 使用手机浏览器打开网址。
     *
     * @param address 网址
     */
    public void openUrl(String address) {
        // The browser is reached through a plain VIEW intent, so any app that handles the URI
        // scheme may open it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(address);
        // The empty check runs after parsing; an empty address shows the invalid-address toast
        // instead of launching.
        if (content_url == null || StringUtils.isEmpty(address)) {
            showToast("地址无效");
        } else {
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    /**
     * Public, so other code can call it to refresh the header; the null check makes a call before
     * onCreateView or after onDestroyView a no-op.
     */
    public void refreshLoginState() {
        if (personslCenterRlTitle != null) {
            // The badge is shown to users who are not VIP and hidden for VIP users, opposite to
            // what the flag name alone suggests.
            if (!ConstantsBean.vip) {
                personslCenterVip.setVisibility(View.VISIBLE);
            } else {
                personslCenterVip.setVisibility(View.GONE);
            }
            // A login mode of 0 means logged out and gets the prompt and default portrait; any
            // other value is treated as logged in.
            if (AppPreferences.getInstance().getWayLogin() == 0) {
                personslCenterLogin.setVisibility(View.VISIBLE);
                personslCenterLogin.setText("登录/注册");
                personslCenterHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
            } else {
                String nickname = AppPreferences.getInstance().getNickname();
                // A logged-in user without a nickname gets no text at all; with one, the login
                // text shows the nickname.
                if (TextUtils.isEmpty(nickname)) {
                    personslCenterLogin.setVisibility(View.GONE);
                } else {
                    personslCenterLogin.setVisibility(View.VISIBLE);
                    personslCenterLogin.setText(nickname);
                }
                // The avatar is loaded only for logged-in users, from the cache or from the
                // server.
                loadHeadPortrait();
            }
            // The skin is reapplied on each refresh, so a colour changed on the theme screen shows
            // once this runs again.
            applySkinColor();
        }
    }


}
