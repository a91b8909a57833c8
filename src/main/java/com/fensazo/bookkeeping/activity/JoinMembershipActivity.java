/*
 * Shows the membership screen: the user's avatar, the membership state as an icon, the remaining
 * days and a progress bar, plus a goods list from the last update data. initViews binds the views,
 * registers for EventBus and builds the list, then calls refreshVipState, which reads the shared
 * ConstantsBean.mVip and mUpdateBean. A payment result arrives either as a message to mHandler or
 * as a MessageWXZF event. On success, both paths call fetchVipInfo, which stores fresh data and
 * redraws through refreshVipState.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;
import app.api.BookApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.adapter.MembershipGoodsAdapter;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.MessageWXZF;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.ConfigStore;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinMembershipActivity extends BaseActivity {
    @BindView(R.id.jm_iv_return)
    ImageView jmIvReturn;//返回按钮

    @BindView(R.id.jm_avatar)
    CircleImageView jmAvatar;//头像

    @BindView(R.id.jm_nickname)
    TextView jmNickname;//昵称
    @BindView(R.id.mc_vip)
    ImageView mcVip;//vip
    @BindView(R.id.jm_open_vip_prompt)
    TextView jmOpenVipPrompt;//未开通vip提示
    @BindView(R.id.mc_vip_iv)
    ImageView mcVipIv;//VIP Logo
    @BindView(R.id.jm_progressbar)
    ProgressBar jmProgressbar;//会员时间已过进度
    @BindView(R.id.jm_member_remaining_days)
    TextView jmMemberRemainingDays;

    @BindView(R.id.jm_top)
    LinearLayout jmTop;

    @BindView(R.id.jm_choose_vip)
    TextView jmChooseVip;
    @BindView(R.id.jm_ll2)
    LinearLayout jmLl2;

    @BindView(R.id.jm_recycler_view)
    RecyclerView jmRecyclerView;

    @BindView(R.id.jm_title)
    LinearLayout jmTitle;
    @BindView(R.id.jm_name)
    TextView jmName;
    @BindView(R.id.jm_vi)
    View jmVi;
    /**
     * Starts empty and only serves as the adapter's initial data; refreshVipState gives the
     * adapter the server's goods list rather than filling this one.
     */
    private List<Gds> goodsList = new ArrayList<>();
    private MembershipGoodsAdapter adapter;
    /**
     * Acts only on what == 1, but builds the PayResult before checking what, so every message
     * posted here needs a Map<String, String> as obj.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            switch (msg.what) {
                case 1:
                    LogUtils.log("PayResult: "+payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    int rs = -1;
                    // Turns the status string into a local code so several statuses can share one
                    // toast; a status not listed leaves rs at -1, which falls to the default
                    // "支付失败" toast.
                    switch (resultStatus) {
                        case "9000":
                            rs = 0;
                            break;
                        case "8000":
                            rs = 1;
                            break;
                        case "4000":
                            rs = 2;
                            break;
                        case "5000":
                            rs = 3;
                            break;
                        case "6001":
                            rs = 4;
                            break;
                        case "6002":
                            rs = 5;
                            break;
                        case "6004":
                            rs = 6;
                            break;
                    }
                    switch (rs) {
                        case 0:
                            // Only the success status reloads membership data from the server;
                            // every other outcome only shows a toast.
                            fetchVipInfo();
                            showToast("支付成功" );
                            break;
                        case 1:
                        // Statuses 8000 and 6004 both land here and show the same in-progress
                        // toast.
                        case 6:
                            showToast("正在处理中" );
                            break;
                        case 2:
                            showToast("订单支付失败");
                            break;
                        case 3:
                            showToast("重复请求");
                            break;
                        case 4:
                            showToast("已取消支付" );
                            break;
                        case 5:
                            showToast("网络连接出错" );
                            break;
                        default:
                            showToast("支付失败" );
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 获取服务器上的最新的Vip信息
     */
    private void fetchVipInfo() {
        // Only onSuccess changes anything; both failure callbacks just log, so the shown state and
        // the stored values stay as they were.
        BookApi.getInstance().getUpdateInfo(new ResponseCallback<UpdateBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.log("更新数据失败:" + request.toString() + "\nError: " + e.toString());
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.log("更新数据失败:" + response.body().toString() + "\nerrorCode: " + errorCode + "\nError: " + e.toString());
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                LogUtils.log("更新数据:" + updateBean.toString());
                // These are static shared fields, so any other code reading mUpdateBean or mVip
                // sees the new data as well.
                ConstantsBean.mUpdateBean = updateBean;
                ConstantsBean.mVip = updateBean.getVip();
                // ConstantsBean.vip follows isIsout(): true only while the membership runs.
                ConstantsBean.vip = !updateBean.getVip().isIsout();
                // Persists the expiry date and expiry flag under "vip_date" and "vip_is_out" so
                // they outlast this process.
                ConfigStore.getInstance(JoinMembershipActivity.this).putString("vip_date", updateBean.getVip().getTime());
                ConfigStore.getInstance(JoinMembershipActivity.this).putBoolean("vip_is_out", updateBean.getVip().isIsout());
                // Must follow the assignments above, because refreshVipState reads
                // ConstantsBean.mVip and mUpdateBean.
                refreshVipState();
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Uses the bitmap cached under "HeadPortrait" first. It fetches from the server only when
     * nothing is cached, an avatar file name is stored and the network is up. The fetched base64
     * image is decoded, cached under the same key and shown. With no cache and no network nothing
     * is loaded, and request failures are ignored.
     */
    private void loadAvatar() {
        Bitmap bitmap = BitmapCache.getBitmap(JoinMembershipActivity.this, "HeadPortrait", null);
        if (bitmap == null && !TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile())) {
            boolean netWorkState = CommonUtils.isNetworkConnected(JoinMembershipActivity.this);
            if (netWorkState) {
                ApiClient.getInstance().getHeading(AppPreferences.getInstance().getAvatarFile(), new ResponseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> baseResult) {
                        LogUtils.log("获取头像:" + baseResult.toString());
                        if (baseResult.issucc()) {
                            Bitmap newImg = CommonUtils.base64ToBitmap(baseResult.getData());
                            BitmapCache.saveBitmap(JoinMembershipActivity.this, "HeadPortrait", newImg);
                            PlaceholderImageLoader.loadImage(JoinMembershipActivity.this, newImg, R.mipmap.zx_head_portrait, jmAvatar);
                        }
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        } else {
            // Reached when a cached bitmap exists or when no avatar file name is stored; in the
            // second case a null bitmap is passed along with the placeholder resource.
            PlaceholderImageLoader.loadImage(this, bitmap, R.mipmap.zx_head_portrait, jmAvatar);
        }
    }

    /**
     * Redraws the header from ConstantsBean.mVip, which must already be set, then hands the goods
     * to the adapter and reloads the avatar. Because it needs both the bound views and the
     * adapter, initViews calls it only after creating them.
     */
    private void refreshVipState() {
        // isVip holds isIsout(); when it is true, the screen shows the inactive icons, zero
        // progress and "未开通Vip".
        boolean isVip = ConstantsBean.mVip.isIsout();
        if (isVip) {
            mcVip.setImageResource(R.mipmap.nonactivated_vip);
            mcVipIv.setImageResource(R.mipmap.silver_vip);
            jmProgressbar.setProgress(0);
            jmMemberRemainingDays.setText("未开通Vip");
        } else {
            mcVip.setImageResource(R.mipmap.open_vip);
            mcVipIv.setImageResource(R.mipmap.gold_vip);
            try {
                String vipTime = ConstantsBean.mVip.getTime();
                if (!TextUtils.isEmpty(vipTime)) {
                    Date vipDate = CommonUtils.parseDate(vipTime, "yyyy-MM-dd");
                    // Counts the days from today to the expiry date. Any exception in this block,
                    // such as a parse error, is caught below and only logged, leaving the text and
                    // the bar unchanged.
                    int days = CommonUtils.daysBetween(CommonUtils.getCurrentDate(), vipDate);
                    jmMemberRemainingDays.setText("会员到期时间：" + days + "天");

                    if (days > 0) {
                        String vip_level = ConstantsBean.mVip.getViplevel();
                        int progress = 0;
                        // Progress is the share of the level's period already used, in integer
                        // math. Level "1" uses 93 days: with 31 days left, 31*100/93 = 33, so
                        // progress is 67. Level "2" uses 365: with 100 days left, 10000/365 = 27,
                        // so progress is 73. Any other level leaves the bar as it was.
                        if ("1".equals(vip_level)) {
                            progress = (100 - days * 100 / 93);
                            jmProgressbar.setProgress(progress);
                        } else if ("2".equals(vip_level)) {
                            progress = (100 - days * 100 / 365);
                            jmProgressbar.setProgress(progress);
                        }
                    } else {
                        // Zero or negative days left empties the bar.
                        jmProgressbar.setProgress(0);
                    }

                }

            } catch (Exception e) {
                LogUtils.log("MemberCentreActivity出现错误：" + e.toString());
            }
        }

        UpdateBean updateBean = ConstantsBean.mUpdateBean;
        if (updateBean != null) {
            List<Gds> gds = updateBean.getGds();
            // A null or empty goods list keeps whatever the adapter already shows.
            if (gds != null && gds.size() > 0) {
                adapter.setNewData(gds);
            }
        }

        loadAvatar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so MessageWXZF events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 接收微信支付结果，result为888表示支付成功
     *
     * @param msg EventBus来接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWXZF msg) {
        if (msg != null) {
            int result = msg.getResult();
            if (result == 888) {
                LogUtils.log("微信支付成功");
                fetchVipInfo();
            } else {
                // Any other result is only logged; no toast is shown and nothing is refreshed.
                LogUtils.log("微信支付失败");
            }
        }
    }


    /**
     * Both parameters are ignored; the only work here is the call to initListeners().
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // fails on any that are missing.
        setContentView(R.layout.activity_join_membership);
        ButterKnife.bind(this);
        // From here on, onGetMessage receives MessageWXZF events on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColorTransform(R.color.themeColor)
                .statusBarColor(R.color.themeColor)
                .init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jmRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts over the empty goodsList; refreshVipState below swaps in the server
        // goods when there are any.
        adapter = new MembershipGoodsAdapter(R.layout.membe_information_item, goodsList);
        jmRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            // Any child click in any row only shows the "功能待开通！" toast; nothing else is started
            // from this list.
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //显示功能待开通的吐司
                showToast("功能待开通！");
            }
        });

        // Runs last because it uses the bound views and the adapter created above.
        refreshVipState();
    }

    @OnClick({R.id.jm_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.jm_iv_return:

                SoundManager.getInstance(JoinMembershipActivity.this).playRejectSound();
                finish();
                break;
        }
    }
}
