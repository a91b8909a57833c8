/*
 * Builds the settings screen and drives it from the shared AppPreferences values: refreshProfile
 * fills the avatar, nickname, phone and sign-in button when the screen opens, and the row clicks
 * route into sub-screens, dialogs or the avatar flow. Changing the avatar is a chain: permission
 * request, camera or Matisse picker, onActivityResult, Luban compression in compressAvatar, then a
 * base64 upload whose success updates the preferences, the bitmap cache and the view. Binding
 * WeChat or a phone number happens in other screens; pendingAction records which one was started
 * so that onResume can pick up the outcome when this screen returns. The WeChat bind can also
 * download the WeChat avatar on a worker thread and pass it to the main-thread handler, which
 * feeds the same compress-and-upload chain.
 */
package com.fensazo.bookkeeping.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ApiClient;
import app.sdk.core.http.callback.ResponseCallback;
import app.api.BookApi;
import app.api.PayResultHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.WxMessageBean;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.MatisseImageEngine;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Settings screen for the signed-in account: avatar, WeChat and phone binding, password change and
 * sign-out. Every profile row reads from and writes to the AppPreferences singleton.
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.s_iv_return)
    ImageView sIvReturn;
    @BindView(R.id.s_title)
    RelativeLayout sTitle;
    @BindView(R.id.s_head_portrait)
    CircleImageView sHeadPortrait;
    @BindView(R.id.s_change_password)
    RelativeLayout sChangePassword;
    @BindView(R.id.s_ll)
    LinearLayout sLl;
    @BindView(R.id.s_sign_out)
    Button sSignOut;
    @BindView(R.id.s_name)
    TextView sName;
    @BindView(R.id.s_weChat_nickname)
    TextView sWeChatNickname;
    @BindView(R.id.s_rl_weChat_nickname)
    RelativeLayout sRlWeChatNickname;
    @BindView(R.id.s_phone_number)
    TextView sPhoneNumber;
    @BindView(R.id.s_rl_phone_number)
    RelativeLayout sRlPhoneNumber;

    /**
     * Written by the download thread in downloadAvatar and read by the handler on message 1; it
     * stays null until a download succeeds.
     */
    private File avatarFile;
    /**
     * Latest avatar image: set from the camera thumbnail, then replaced in uploadAvatar by the
     * compressed file's bitmap, which is the one cached and shown after a successful upload.
     */
    private Bitmap avatarBitmap;
    /**
     * Set just before leaving for a bind flow and reset to 0 in onResume, so each bind result is
     * handled only once.
     */
    private int pendingAction = 0; // 1: wechat bind, 2: phone bind
    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so its messages run there and may touch views and dialogs.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from a successful WeChat avatar download; the file then goes through
            // the same compress-and-upload path as a picked photo.
            if (msg.what == 1) {
                if (avatarFile != null) {
                    compressAvatar(avatarFile.getPath());
                }
            } else if (msg.what == 2) {
                LoadingDialogUtil.dismissLoading();
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_setting);
        // Binding must come before refreshProfile, which writes to the bound views; with the calls
        // swapped those fields would still be null.
        ButterKnife.bind(this);
        refreshProfile();
    }

    @Override
    protected void initTheme(boolean isLightStatusBar,String statusColor) {
        // The status colour is parsed with Color.parseColor, so it must be a valid colour string
        // or the call throws IllegalArgumentException.
        initListeners();
        sTitle.setBackgroundColor(Color.parseColor(statusColor));
        // Casting to GradientDrawable requires the sign-out button's background to be a shape
        // drawable; any other background type throws ClassCastException here.
        GradientDrawable gradientDrawable= (GradientDrawable) sSignOut.getBackground();
        gradientDrawable.setColor(Color.parseColor(statusColor));
        // A light status bar gets dark title text, a dark arrow and dark button text; otherwise
        // all three are white so they stand out on the themed colour.
        if(isLightStatusBar){
            sName.setTextColor(getResources().getColor(R.color.black));
            sIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
            sSignOut.setTextColor(getResources().getColor(R.color.black));
        }else{
            sName.setTextColor(getResources().getColor(R.color.white));
            sIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
            sSignOut.setTextColor(getResources().getColor(R.color.white));
        }
    }




    @OnClick({R.id.s_iv_return, R.id.s_head_portrait, R.id.s_change_password, R.id.s_sign_out, R.id.s_rl_weChat_nickname, R.id.s_rl_phone_number})
    public void onViewClicked(View view) {
        // Cases that only navigate set this instead of starting the activity themselves; a single
        // startActivity after the switch launches it, and it stays null for cases that handle the
        // click in place.
        Class<?> targetClass = null;
        switch (view.getId()) {
            case R.id.s_iv_return:
                SoundManager.getInstance(SettingActivity.this).play(R.raw.buling);
                finish();
                break;
            case R.id.s_head_portrait:
                SoundManager.getInstance(SettingActivity.this).play(R.raw.buling);
                // A login mode of 0 is the signed-out state: refreshProfile shows the
                // login/register label for it, and the sign-out dialog writes 0 back.
                if (AppPreferences.getInstance().getWayLogin() == 0) {
                    showToast("请先登录");
                } else {
                    showAvatarPopup();
                }
                break;
            case R.id.s_change_password:
                SoundManager.getInstance(SettingActivity.this).play(R.raw.buling);
                // This row always navigates, with no sign-in check; refreshProfile hides it when
                // no phone number is bound.
                targetClass = ChangePasswordActivity.class;
                break;
            case R.id.s_sign_out:
                SoundManager.getInstance(SettingActivity.this).play(R.raw.buling);
                // When signed out the same button leads to the login screen; when signed in it
                // asks for confirmation before clearing the session.
                if (AppPreferences.getInstance().getWayLogin() == 0) {
                    targetClass = LogInActivity.class;
                } else {
                    showLogoutDialog();
                }
                break;
            case R.id.s_rl_weChat_nickname:
                // The row reacts only while no nickname is stored. It sets pendingAction before
                // the installed check, so onResume still looks for a WeChat message even when the
                // toast is shown.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getNickname())) {
                    pendingAction = 1;
                    if (!isWeChatInstalled()) {
                        showToast("您还未安装微信客户端");
                    }
                }
                break;
            case R.id.s_rl_phone_number:
                // Only an unbound account can open the binding screen; once a number is stored,
                // tapping this row does nothing.
                if (TextUtils.isEmpty(AppPreferences.getInstance().getMobileNo())) {
                    pendingAction = 2;
                    targetClass = PhoneNumberBindingActivity.class;
                }
                break;
        }
        if (targetClass != null) {
            startActivity(targetClass);
        }
    }

    /**
     * Returns false unconditionally, so an unbound WeChat row always shows the not-installed
     * toast.
     */
    private boolean isWeChatInstalled() {

        return false;
    }

    /**
     * When signed out, only the button label changes and the profile rows keep their layout
     * defaults. When signed in, every row is rewritten from AppPreferences, and an empty nickname
     * or number shows the unbound label.
     */
    private void refreshProfile() {
        if (AppPreferences.getInstance().getWayLogin() == 0) {
            sSignOut.setText("登录注册");
        } else {
            sSignOut.setText("退出登录");
            // "HeadPortrait" is the cache key shared with uploadAvatar, which saves under it, and
            // the sign-out dialog, which removes it.
            String path = "HeadPortrait";
            Bitmap defaultBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.zx_head_portrait)).getBitmap();
            // The zx_head_portrait resource bitmap is passed as the fallback, so an empty cache
            // still gives a bitmap to display.
            Bitmap headBitmap = BitmapCache.getBitmap(this, path, defaultBitmap);
            PlaceholderImageLoader.loadImage(this, headBitmap, R.mipmap.zx_head_portrait, sHeadPortrait);


            String nickname = AppPreferences.getInstance().getNickname();
            if (TextUtils.isEmpty(nickname)) {
                sWeChatNickname.setText("未绑定");
            } else {
                sWeChatNickname.setText(nickname);
            }
            String phoneNumber = AppPreferences.getInstance().getMobileNo();
            if (TextUtils.isEmpty(phoneNumber)) {
                sPhoneNumber.setText("未绑定");
                // Without a bound phone number the change-password row is hidden; nothing here
                // shows it again if a number is bound later.
                sChangePassword.setVisibility(View.GONE);
            } else {
                sPhoneNumber.setText(phoneNumber);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; only its two buttons close it.
     * Confirming clears every stored session field before the app moves to the login screen.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView textView = view.findViewById(R.id.fd_link);
        textView.setText("您确定要退出登录吗？");
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.fd_cancel).setOnClickListener(view1 -> alertDialog.dismiss());
        view.findViewById(R.id.fd_submit).setOnClickListener(view1 -> {
            AppPreferences.getInstance().setUkey("");
            AppPreferences.getInstance().setPassword("");
            AppPreferences.getInstance().setMobileNo("");
            AppPreferences.getInstance().setAvatarFile("");
            AppPreferences.getInstance().setUserId(0L);
            AppPreferences.getInstance().setWayLogin(0);
            AppPreferences.getInstance().setOpenId("");
            AppPreferences.getInstance().setNickname("");
            AppPreferences.getInstance().setUnionId("");
            AppPreferences.getInstance().setBookId("");
            // The sync time is reset to a fixed early date rather than blanked, so the next
            // signed-in account starts syncing from that point.
            AppPreferences.getInstance().setBillingSynchronizationTime("2000-01-01");
            AppPreferences.getInstance().setUnlockType(0);
            PayResultHandler.getInstance(this).fetchUpdate();
            BitmapCache.removeBitmap(this, "HeadPortrait");
            // All activities in the stack are finished first and the login screen is started
            // afterwards, so back from login cannot return to a signed-in screen.
            ActivityStack.finishAll();
            startActivity(LogInActivity.class);
            alertDialog.dismiss();
        });
    }

    /**
     * Shown by AndPermission when it asks for a rationale. The executor must receive exactly one
     * of cancel or execute, or the pending permission request never resolves.
     */
    private void showPermissionRationale(RequestExecutor requestery) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.tanchuang_view, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundManager.getInstance(SettingActivity.this).playRejectSound();
                // Cancelling ends the request without the system prompt; both buttons play the
                // same reject sound.
                requestery.cancel();
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(SettingActivity.this).playRejectSound();
                // Continuing hands control back to AndPermission, which shows the system prompt
                // and later calls onGranted or onDenied.
                requestery.execute();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Opens a popup covering the whole display, anchored at the bottom, from which the user picks
     * camera, album or cancel.
     */
    private void showAvatarPopup() {
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popupView = View.inflate(this, R.layout.modify_avatar_popwindow, null);
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;

        Button camera = popupView.findViewById(R.id.choose_avatar_camera_shooting);
        Button album = popupView.findViewById(R.id.choose_avatar_album);
        Button cancel = popupView.findViewById(R.id.choose_avatar_cancel);

        // The popup is sized to the full display width and height, so its background drawable
        // fills the screen behind the buttons.
        final PopupWindow popupWindow = new PopupWindow(popupView, w, h);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        // Because it is focusable and outside touches are disabled, the popup stays open until one
        // of its three buttons is pressed.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup is dismissed before the permission flow starts; type 1 means camera
                // and type 2 means album in pickAvatar.
                pickAvatar(SettingActivity.this, 1);
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pickAvatar(SettingActivity.this, 2);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * FutureTarget.get blocks until the download ends, so it runs on a new thread and reports back
     * to the handler; message 1 means success and message 2 means failure.
     */
    private void downloadAvatar(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file is assigned to the field before the message is sent, so the handler
                    // sees it when message 1 arrives.
                    avatarFile = Glide.with(SettingActivity.this).load(url).downloadOnly(200, 200).get();
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * All three permissions are requested for either source. On grant, type 1 opens the system
     * camera and type 2 opens the Matisse album; any other type is granted but does nothing.
     */
    public void pickAvatar(Context context, int type) {
        AndPermission.with(context).runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((ctx, perms, executor) -> {
                    showPermissionRationale(executor);
                })
                .onGranted((List<String> perms) -> {
                    if (type == 1) {
                        // Request code 1 must match the camera branch in onActivityResult. No
                        // EXTRA_OUTPUT is passed, so the result is a thumbnail in the extras.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                    } else if (type == 2) {
                        // The picker returns through onActivityResult with request code 23.
                        openImagePicker();
                    }
                })
                .onDenied((List<String> perms) ->
                        showToast("权限请求失败"))
                .start();
    }

    /**
     * Configures Matisse for one JPEG or PNG image with in-picker capture turned off, so only
     * existing photos can be chosen.
     */
    private void openImagePicker() {
            SelectionCreator isOpenCamera = Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));

        isOpenCamera.countable(true);
        isOpenCamera.maxSelectable(1);
        isOpenCamera.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d120));

        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the picker does not lock its
        // orientation.
        isOpenCamera.restrictOrientation(-1);

        isOpenCamera.thumbnailScale(0.85f);
        isOpenCamera.theme(R.style.Matisse_Zhihu);

        isOpenCamera.imageEngine(new MatisseImageEngine());
        isOpenCamera.capture(false);
        isOpenCamera.captureStrategy(new CaptureStrategy(true,"com.fensazo.bookkeeping.fileprovider"));

        // Request code 23 must match the Matisse branch in onActivityResult.
        isOpenCamera.forResult(23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data ends here, so neither branch below runs and
        // the avatar stays as it is.
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == 1) {
            try {
                Bitmap bitmap = null;
                Bundle bundle = data.getExtras();
                // A camera intent started without EXTRA_OUTPUT returns only a small thumbnail
                // Bitmap in the "data" extra. A missing bundle throws a NullPointerException,
                // which the catch below drops as it does a ClassCastException.
                bitmap = bundle.getParcelable("data");
                avatarBitmap = bitmap;
                // When the camera returns no URI, the thumbnail is written to MediaStore and the
                // path of that new entry is used instead, so compression always works from a file
                // path.
                Uri path = data.getData();
                String filePath = path != null
                        ? CommonUtils.getPathFromUri(this, path)
                        : CommonUtils.getPathFromUri(this, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null)));
                compressAvatar(filePath);
            } catch (
                    ClassCastException | NullPointerException e) {
                e.printStackTrace();
                LogUtils.log("拍照错误:" + e.toString());
            }
        } else if (requestCode == 23) {
            // Only the first URI is used, which matches maxSelectable(1); an empty list leaves the
            // avatar unchanged.
            List<Uri> pathList = Matisse.obtainResult(data);
            if (pathList != null && pathList.size() > 0) {
                String avatarPath = CommonUtils.getPathFromUri(this, pathList.get(0));
                compressAvatar(avatarPath);
            }
        }
    }

    /**
     * An empty or null path is ignored. Luban compresses the file and calls onSuccess with the
     * compressed file, which goes straight to upload; onStart and onError are left empty.
     */
    private void compressAvatar(String avatarStr) {
        if (!TextUtils.isEmpty(avatarStr)) {
            Luban.Builder builder = Luban.with(this);

            builder.load(avatarStr);
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {

                    //上传
                    uploadAvatar(file);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
            builder.launch();
        }
    }

    /**
     * Reads the compressed file as a bitmap and as base64 text, then uploads both with the file
     * name. The IOException catch covers only those local reads, because network failures come
     * back through the callback.
     */
    private void uploadAvatar(File file) {
        try {
            // The field is replaced before the upload so that onSuccess caches and shows the exact
            // image that was sent.
            avatarBitmap = CommonUtils.getBitmapFromFile(this, file);
            String avatar = CommonUtils.fileToBase64(file.getPath());
            String photoName = file.getName();
            // The network check runs first and shows its own toast when offline. In that case the
            // else branch also shows the file-error toast, so two messages can appear.
            if (CommonUtils.isNetworkAvailableWithToast(this) && !TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(photoName)) {
                ApiClient.getInstance().setHeading(avatar, photoName, new ResponseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        // The loading dialog opens when the request starts; each of the three
                        // result callbacks closes it.
                        LoadingDialogUtil.showLoading(SettingActivity.this);
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean commonValueBean) {
                        LoadingDialogUtil.dismissLoading();
                        LogUtils.log("修改头像:" + commonValueBean.toString());
                        if (commonValueBean.issucc()) {
                            showToast("修改头像成功");
                            // The server's code field is stored as the avatar reference;
                            // bindWeChat later sends it and tests it for emptiness.
                            AppPreferences.getInstance().setAvatarFile(commonValueBean.getCode());
                            // Saved under the same key refreshProfile reads, so the new avatar
                            // shows the next time the screen opens.
                            BitmapCache.saveBitmap(SettingActivity.this, "HeadPortrait", avatarBitmap);
                            PlaceholderImageLoader.loadImage(getApplicationContext(), avatarBitmap, R.mipmap.zx_head_portrait, sHeadPortrait);
                        } else {
                            showToast(commonValueBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LoadingDialogUtil.dismissLoading();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LoadingDialogUtil.dismissLoading();
                    }
                });
            } else {
                showToast("文件异常");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingAction == 1) {
            pendingAction = 0;
            WxMessageBean wxMsg = MyApplication.getInstance().getWxMessage();
            if (wxMsg != null) {
                // Uses the WeChat message the application object holds; with none, the flag is
                // cleared and nothing is bound.
                bindWeChat(wxMsg, 0);
            }
        } else if (pendingAction == 2) {
            pendingAction = 0;
            // Only the phone label is refreshed; the change-password row stays in whatever state
            // refreshProfile left it.
            String mobileNo = AppPreferences.getInstance().getMobileNo();
            if (TextUtils.isEmpty(mobileNo)) {
                sPhoneNumber.setText("未绑定");
            } else {
                sPhoneNumber.setText(mobileNo);
            }
        }
    }

    /**
     * Sends the WeChat profile together with the stored avatar reference. Each attempt opens the
     * loading dialog again in onRequestBefore, and a signature-check failure triggers a recursive
     * retry.
     */
    private void bindWeChat(final WxMessageBean messageBean, final int retryCount) {
        if (!CommonUtils.isNetworkAvailableWithToast(this)) return;
        BookApi.getInstance().wechatBand(
                messageBean.getUnionid(),
                messageBean.getNickname(),
                messageBean.getSex() + "",
                AppPreferences.getInstance().getAvatarFile(),
                new ResponseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        LoadingDialogUtil.showLoading(SettingActivity.this);
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean bean) {
                        LogUtils.log("绑定微信:" + bean.toString());
                        if (bean.issucc()) {
                            showToast("绑定成功");
                            AppPreferences.getInstance().setOpenId(messageBean.getOpenid());
                            AppPreferences.getInstance().setNickname(messageBean.getNickname());
                            AppPreferences.getInstance().setUnionId(messageBean.getUnionid());
                            sWeChatNickname.setText(messageBean.getNickname());
                            // With no stored avatar and a WeChat image URL, the loading dialog
                            // stays open. The download, compression and upload chain closes it
                            // later.
                            if (TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile())) {
                                if (!TextUtils.isEmpty(messageBean.getHeadimgurl())) {
                                    // The URL is shown at once through the image loader while the
                                    // download runs in the background, and the upload later
                                    // replaces it.
                                    downloadAvatar(messageBean.getHeadimgurl());
                                    PlaceholderImageLoader.loadImage(SettingActivity.this, messageBean.getHeadimgurl(), R.mipmap.zx_head_portrait, sHeadPortrait);
                                }
                            } else {
                                LoadingDialogUtil.dismissLoading();
                            }
                        } else {
                            String msg = bean.getMsg();
                            // The retry starts at 0 and repeats while the count is at most 3.
                            // Attempts numbered 0 to 3 each retry, and attempt 4 stops, so five
                            // calls at most.
                            if (!TextUtils.isEmpty(msg) && msg.contains("数据签名验正失败") && retryCount <= 3) {
                                bindWeChat(messageBean, retryCount + 1);
                            } else {
                                LoadingDialogUtil.dismissLoading();
                                // A signature failure that used up its retries shows the generic
                                // bind-failed toast; any other server message is shown as it is.
                                showToast(!TextUtils.isEmpty(msg) && msg.contains("数据签名验正失败") ? "绑定失败" : bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LoadingDialogUtil.dismissLoading();
                        showToast("绑定失败");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LoadingDialogUtil.dismissLoading();
                        showToast("绑定失败");
                    }
                });
    }



}
