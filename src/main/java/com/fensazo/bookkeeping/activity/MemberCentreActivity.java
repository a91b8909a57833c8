/*
 * Shows the user's VIP membership state and avatar. refreshVipStatus reads the shared static
 * ConstantsBean.mVip record to pick icons, an expiry label and a progress value, then calls
 * loadAvatar. loadAvatar uses a cached bitmap when it can, and otherwise fetches the avatar over
 * the network and caches it. initViews inflates and binds the layout before the first refresh, and
 * onResume repeats the refresh each time the screen comes to the foreground. Clicks play a sound,
 * then either open JoinMembershipActivity or close the screen.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

public class MemberCentreActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in initViews and are null until then, so any
     * method touching them must run after binding.
     */
    @BindView(R.id.mc_name)
    TextView mcName;
    @BindView(R.id.mc_open_immediately)
    Button mcOpenImmediately;
    @BindView(R.id.mc_vi)
    View mcVi;
    @BindView(R.id.member_centre_iv_return)
    ImageView memberCentreIvReturn;
    @BindView(R.id.member_centre_choose_vip)
    TextView memberCentreChooseVip;
    @BindView(R.id.member_centre_title)
    LinearLayout memberCentreTitle;
    @BindView(R.id.member_centre_top)
    LinearLayout memberCentreTop;
    @BindView(R.id.member_centre_avatar)
    CircleImageView memberCentreAvatar;
    @BindView(R.id.mc_vip)
    ImageView mcVip;
    @BindView(R.id.member_centre_nickname)
    TextView memberCentreNickname;
    @BindView(R.id.member_centre_member_remaining_days)
    TextView memberCentreMemberRemainingDays;
    @BindView(R.id.mc_vip_iv)
    ImageView mcVipIv;
    @BindView(R.id.member_centre_open_vip_prompt)
    TextView memberCentreOpenVipPrompt;
    @BindView(R.id.member_centre_progressbar)
    ProgressBar memberCentreProgressbar;
    @BindView(R.id.member_centre_ll2)
    LinearLayout memberCentreLl2;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.cl_01)
    LinearLayout cl01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.cl_02)
    LinearLayout cl02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.cl_03)
    LinearLayout cl03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.cl_04)
    LinearLayout cl04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.cl_05)
    LinearLayout cl05;
    @BindView(R.id.iv_06)
    ImageView iv06;
    @BindView(R.id.cl_06)
    LinearLayout cl06;
    @BindView(R.id.iv_07)
    ImageView iv07;
    @BindView(R.id.cl_07)
    LinearLayout cl07;
    @BindView(R.id.iv_08)
    ImageView iv08;
    @BindView(R.id.cl_08)
    LinearLayout cl08;

    /**
     * Resolves the avatar in up to three steps: the bitmap cached under HeadPortrait, then the
     * placeholder when no avatar file name is stored, and otherwise a network fetch.
     */
    private void loadAvatar() {
        Bitmap bitmap = BitmapCache.getBitmap(this, "HeadPortrait", null);

        // Also reached with bitmap null when no avatar file is stored, so PlaceholderImageLoader gets null
        // and the placeholder applies.
        if (null != bitmap || TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile())){
            PlaceholderImageLoader.loadImage(this, bitmap, R.mipmap.zx_head_portrait, memberCentreAvatar);
            return;
        }


        // Without a connection nothing is loaded, and memberCentreAvatar keeps whatever image it
        // already shows.
        if (CommonUtils.isNetworkConnected(this)) {
            // The request is asynchronous, so the avatar is set later in onSuccess. The empty
            // onError and onFailure handlers leave the view unchanged.
            ApiClient.getInstance().getHeading(AppPreferences.getInstance().getAvatarFile(), new ResponseCallback<CommonValueBean<String>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, CommonValueBean<String> o) {
                    LogUtils.log("获取头像:" + o.toString());
                    // Only a successful result is decoded. Saving it under the same HeadPortrait
                    // key makes the next loadAvatar call take the cached branch and skip the
                    // request.
                    if (o.issucc()) {
                        Bitmap imageBitmap = CommonUtils.base64ToBitmap(o.getData());
                        BitmapCache.saveBitmap(MemberCentreActivity.this, "HeadPortrait", imageBitmap);
                        PlaceholderImageLoader.loadImage(MemberCentreActivity.this, imageBitmap, R.mipmap.zx_head_portrait, memberCentreAvatar);

                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }
            });
        }
    }

    /**
     * Reads the static ConstantsBean.mVip, so that record must be set before this runs. It also
     * touches bound views, so it must follow ButterKnife.bind.
     */
    private void refreshVipStatus() {
        // When isIsout is true, the screen shows the not-activated icons, zero progress and a
        // fixed label.
        if (ConstantsBean.mVip.isIsout()) {
            mcVip.setImageResource(R.mipmap.nonactivated_vip);
            mcVipIv.setImageResource(R.mipmap.silver_vip);
            memberCentreProgressbar.setProgress(0);
            memberCentreMemberRemainingDays.setText("未开通Vip");
        } else {
            mcVip.setImageResource(R.mipmap.open_vip);
            mcVipIv.setImageResource(R.mipmap.gold_vip);
            // Level 3 shows a fixed label instead of a day count, with zero progress.
            if ("3".equals(ConstantsBean.mVip.getViplevel())) {
                memberCentreMemberRemainingDays.setText("会员到期时间：永久");
                memberCentreProgressbar.setProgress(0);
            } else {
                try {
                    String current = ConstantsBean.mVip.getTime();
                    // An empty expiry time leaves the label and progress as they were.
                    if (!TextUtils.isEmpty(current)) {
                        Date date = CommonUtils.parseDate(current, "yyyy-MM-dd");
                        Date currentDate = CommonUtils.getCurrentDate();
                        // The count is shown in the label as-is; only a positive count moves the
                        // progress bar.
                        int currentDays = CommonUtils.daysBetween(currentDate, date);
                        memberCentreMemberRemainingDays.setText("会员到期时间：" + currentDays + "天");
                        if (currentDays > 0) {
                            if ("1".equals(ConstantsBean.mVip.getViplevel())) {
                                // Integer arithmetic applies: with 31 days left at level 1,
                                // 31*100/93 is 33, so the bar shows 67.
                                memberCentreProgressbar.setProgress(100 - currentDays * 100 / 93);
                            } else if ("2".equals(ConstantsBean.mVip.getViplevel())) {
                                // At level 2 with 31 days left, 31*100/365 is 8, so the bar shows
                                // 92. Any other level with positive days leaves the progress
                                // unchanged.
                                memberCentreProgressbar.setProgress(100 - currentDays * 100 / 365);
                            }
                        } else {
                            memberCentreProgressbar.setProgress(0);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or other error is only logged. The gold icons already set
                    // stay, while the label and progress keep their earlier values.
                    LogUtils.log("MemberCentreActivity出现错误：" + e.toString());
                }
            }
        }
        // Runs after every branch, so the avatar is refreshed along with the VIP state.
        loadAvatar();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the screen in step with whatever mVip holds when the
        // user returns from another activity.
        refreshVipStatus();
    }

    @OnClick({R.id.mc_open_immediately, R.id.member_centre_iv_return})
    public void onViewClicked(View view) {
        // The sound plays for both clickable ids, before the switch dispatches on the id.
        SoundManager.getInstance(MemberCentreActivity.this).play(R.raw.buling);
        switch (view.getId()) {
            case R.id.mc_open_immediately:
                startActivity(JoinMembershipActivity.class);
                break;
            case R.id.member_centre_iv_return:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_member_centre);
        ButterKnife.bind(this);
        // Colours the status bar with themeColor.
        ImmersionBar.with(this)
                .statusBarColorTransform(R.color.themeColor)
                .statusBarColor(R.color.themeColor)
                .init();
        // First refresh, placed after binding because refreshVipStatus writes to the bound views.
        refreshVipStatus();
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
    }
}
