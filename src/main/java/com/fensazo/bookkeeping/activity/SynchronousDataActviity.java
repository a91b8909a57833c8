/*
 * Shows the progress of a data sync as six rows, each made of a progress bar, a result icon and a
 * text view. When the network check passes, initViews starts SynchronizeService and registers this
 * activity as its progress listener. Each onSyncProgress callback is packed into a Message and
 * handed to statusHandler, which picks the row from type (0 to 5) and the stage from status (0 to
 * 2), then switches visibility and sets a success or error icon. With no network, the first four
 * rows are marked as errors at once and no service is started. initTheme colours the title bar,
 * and the back arrow plays a sound and closes the screen.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.service.SynchronizeService;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

/**
 * Implements SynchronizeService.SyncProgressListener so the service can report per-row progress
 * back through onSyncProgress.
 */
public class SynchronousDataActviity extends BaseActivity implements SynchronizeService.SyncProgressListener {


    /**
     * ButterKnife fills these fields through SynchronousDataActviity_ViewBinding; pbNormal and
     * pbNorma2 to pbNorma6 are the progress bars for type 0 to 5, paired with sdIv1 to sdIv6 and
     * sdTv01 to sdTv06.
     */
    @BindView(R.id.pbNorma2)
    ProgressBar pbNorma2;
    @BindView(R.id.pbNorma3)
    ProgressBar pbNorma3;
    @BindView(R.id.pbNorma4)
    ProgressBar pbNorma4;
    @BindView(R.id.pbNorma5)
    ProgressBar pbNorma5;
    @BindView(R.id.pbNorma6)
    ProgressBar pbNorma6;
    @BindView(R.id.sd_iv_return)
    ImageView sdIvReturn;
    @BindView(R.id.sd_title)
    TextView sdTitle;
    @BindView(R.id.sd_rl_title)
    RelativeLayout sdRlTitle;
    @BindView(R.id.sd_tv1)
    TextView sdTv1;
    @BindView(R.id.pbNormal)
    ProgressBar pbNormal;
    @BindView(R.id.sd_iv1)
    ImageView sdIv1;
    @BindView(R.id.sd_tv_01)
    TextView sdTv01;
    @BindView(R.id.sd_tv2)
    TextView sdTv2;
    @BindView(R.id.sd_tv_02)
    TextView sdTv02;
    @BindView(R.id.sd_iv2)
    ImageView sdIv2;
    @BindView(R.id.sd_tv3)
    TextView sdTv3;
    @BindView(R.id.sd_tv_03)
    TextView sdTv03;
    @BindView(R.id.sd_iv3)
    ImageView sdIv3;
    @BindView(R.id.sd_tv4)
    TextView sdTv4;
    @BindView(R.id.sd_tv_04)
    TextView sdTv04;
    @BindView(R.id.sd_iv4)
    ImageView sdIv4;
    @BindView(R.id.sd_tv5)
    TextView sdTv5;
    @BindView(R.id.sd_tv_05)
    TextView sdTv05;
    @BindView(R.id.sd_iv5)
    ImageView sdIv5;
    @BindView(R.id.sd_tv6)
    TextView sdTv6;
    @BindView(R.id.sd_tv_06)
    TextView sdTv06;
    @BindView(R.id.sd_iv6)
    ImageView sdIv6;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the activity, and handleMessage runs there; that lets onSyncProgress post from any
     * thread while all view changes happen on the activity's thread.
     */
    private final Handler statusHandler = new Handler() {   // 更新状态Handle
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, which is the only value onSyncProgress sends; any other
            // message is ignored.
            if (msg.what == 1) {
                // Bundle.getInt returns 0 for a missing key, so a message lacking "type" or
                // "status" is treated as row 0 or stage 0; getString returns null for a missing
                // "schedule".
                int type = msg.getData().getInt("type");
                String schedule = msg.getData().getString("schedule");
                int status = msg.getData().getInt("status");
                int dowhat_result = msg.getData().getInt("result");

                // type selects the row. For example, type 3, status 2, result 1 hides pbNorma4,
                // shows sdIv4 and sets the albb_success icon; a type outside 0 to 5 matches no
                // case and changes nothing.
                switch (type) {
                    case 0:
                        // status 0 shows the spinner and hides the icon and text, 1 swaps the
                        // spinner for the icon and stores the schedule text, and 2 swaps them and
                        // chooses the icon from the result; other status values leave the row
                        // untouched.
                        switch (status) {
                            case 0://开启进度条
                                pbNormal.setVisibility(android.view.View.VISIBLE);
                                sdIv1.setVisibility(android.view.View.GONE);
                                sdTv01.setVisibility(View.GONE);

                                break;

                            // The schedule string is written to sdTv01 while this branch keeps
                            // that view GONE, so the stored text is not displayed here.
                            case 1://关闭进度条,更新进度文本
                                pbNormal.setVisibility(android.view.View.GONE);
                                sdIv1.setVisibility(android.view.View.VISIBLE);
                                sdTv01.setVisibility(View.GONE);
                                sdTv01.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNormal.setVisibility(android.view.View.GONE);
                                sdIv1.setVisibility(android.view.View.VISIBLE);
                                sdTv01.setVisibility(View.GONE);
                                // Only a result of exactly 1 gives the success icon; 0, which is
                                // also the default for a missing key, and every other value give
                                // the error icon.
                                if (dowhat_result == 1) {
                                    sdIv1.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv1.setBackgroundResource(R.mipmap.albb_error);
                                }
                                break;
                        }
                        break;
                    // Row 1 repeats the three stages of row 0 on pbNorma2, sdIv2 and sdTv02.
                    case 1:
                        switch (status) {
                            case 0://开启进度条
                                pbNorma2.setVisibility(android.view.View.VISIBLE);

                                sdIv2.setVisibility(android.view.View.GONE);
                                sdTv02.setVisibility(View.GONE);
                                break;
                            case 1://关闭进度条,更新进度文本
                                pbNorma2.setVisibility(android.view.View.GONE);
                                sdIv2.setVisibility(android.view.View.VISIBLE);
                                sdTv02.setVisibility(View.GONE);

                                sdTv02.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNorma2.setVisibility(android.view.View.GONE);
                                sdIv2.setVisibility(android.view.View.VISIBLE);
                                sdTv02.setVisibility(View.GONE);

                                if (dowhat_result == 1) {
                                    sdIv2.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv2.setBackgroundResource(R.mipmap.albb_error);
                                }

                                break;
                        }
                        break;
                    // Row 2 uses pbNorma3, sdIv3 and sdTv03 with the same stage rules.
                    case 2:
                        switch (status) {
                            case 0://开启进度条
                                pbNorma3.setVisibility(android.view.View.VISIBLE);

                                sdIv3.setVisibility(android.view.View.GONE);
                                sdTv03.setVisibility(View.GONE);
                                break;
                            case 1://关闭进度条,更新进度文本
                                pbNorma3.setVisibility(android.view.View.GONE);
                                sdIv3.setVisibility(android.view.View.VISIBLE);
                                sdTv03.setVisibility(View.GONE);

                                sdTv03.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNorma3.setVisibility(android.view.View.GONE);
                                sdIv3.setVisibility(android.view.View.VISIBLE);
                                sdTv03.setVisibility(View.GONE);

                                if (dowhat_result == 1) {
                                    sdIv3.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv3.setBackgroundResource(R.mipmap.albb_error);
                                }
                                break;
                        }
                        break;
                    // Row 3 uses pbNorma4, sdIv4 and sdTv04 with the same stage rules.
                    case 3:
                        switch (status) {
                            case 0://开启进度条
                                pbNorma4.setVisibility(android.view.View.VISIBLE);
                                sdIv4.setVisibility(android.view.View.GONE);
                                sdTv04.setVisibility(View.GONE);
                                break;
                            case 1://关闭进度条,更新进度文本
                                pbNorma4.setVisibility(android.view.View.GONE);
                                sdIv4.setVisibility(android.view.View.VISIBLE);

                                sdTv04.setVisibility(View.GONE);
                                sdTv04.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNorma4.setVisibility(android.view.View.GONE);
                                sdIv4.setVisibility(android.view.View.VISIBLE);
                                sdTv04.setVisibility(View.GONE);

                                if (dowhat_result == 1) {
                                    sdIv4.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv4.setBackgroundResource(R.mipmap.albb_error);
                                }
                                break;
                        }
                        break;

                    // Row 4 uses pbNorma5, sdIv5 and sdTv05; this row is not touched by the
                    // offline branch in initViews.
                    case 4:
                        switch (status) {
                            case 0://开启进度条
                                pbNorma5.setVisibility(android.view.View.VISIBLE);
                                sdIv5.setVisibility(android.view.View.GONE);
                                sdTv05.setVisibility(View.GONE);
                                break;
                            case 1://关闭进度条,更新进度文本
                                pbNorma5.setVisibility(android.view.View.GONE);

                                sdIv5.setVisibility(android.view.View.VISIBLE);
                                sdTv05.setVisibility(View.GONE);
                                sdTv05.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNorma5.setVisibility(android.view.View.GONE);
                                sdIv5.setVisibility(android.view.View.VISIBLE);
                                sdTv05.setVisibility(View.GONE);
                                if (dowhat_result == 1) {
                                    sdIv5.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv5.setBackgroundResource(R.mipmap.albb_error);
                                }
                                break;
                        }
                        break;


                    // Row 5 uses pbNorma6, sdIv6 and sdTv06 and is also left alone by the offline
                    // branch.
                    case 5:
                        switch (status) {
                            case 0://开启进度条
                                pbNorma6.setVisibility(android.view.View.VISIBLE);
                                sdIv6.setVisibility(android.view.View.GONE);
                                sdTv06.setVisibility(View.GONE);
                                break;
                            case 1://关闭进度条,更新进度文本
                                pbNorma6.setVisibility(android.view.View.GONE);
                                sdIv6.setVisibility(android.view.View.VISIBLE);
                                sdTv06.setVisibility(View.GONE);
                                sdTv06.setText(schedule);
                                break;
                            case 2://显示操作完成
                                pbNorma6.setVisibility(android.view.View.GONE);
                                sdIv6.setVisibility(android.view.View.VISIBLE);
                                sdTv06.setVisibility(View.GONE);

                                if (dowhat_result == 1) {
                                    sdIv6.setBackgroundResource(R.mipmap.albb_success);
                                } else {
                                    sdIv6.setBackgroundResource(R.mipmap.albb_error);
                                }
                                break;
                        }
                        break;
                }


            }
        }
    };

    /**
     * Copies the four callback values into a fresh Bundle under the keys that handleMessage reads
     * back, then queues the message on statusHandler instead of touching views from the caller's
     * thread; renaming a key here without changing handleMessage makes it read the default value.
     */
    @Override
    public void onSyncProgress(int type, int status, String schedule, int dowhat_result) {

        Message message = new Message();
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putString("schedule", schedule);
        data.putInt("status", status);
        data.putInt("result", dowhat_result);
        message.setData(data);
        message.what = 1;
        statusHandler.sendMessage(message);
    }


    /**
     * setContentView must come before ButterKnife.bind, because the binding looks up every field's
     * id in the inflated layout and throws if one is missing.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_synchronous_data);
        ButterKnife.bind(this);
        if (CommonUtils.isNetworkAvailableWithToast(this)) {
            // The service is started before the listener is registered through the static
            // SynchronizeService.setProgressListener, so this activity receives progress only
            // after that call.
            startService(new Intent(this, SynchronizeService.class));
            SynchronizeService.setProgressListener(this);
        } else {
            // Offline path: rows 0 to 3 have their spinner hidden and an error icon shown, while
            // rows 4 and 5 keep whatever state the layout gives them.
            pbNormal.setVisibility(android.view.View.GONE);
            sdIv1.setVisibility(android.view.View.VISIBLE);
            sdIv1.setBackgroundResource(R.mipmap.albb_error);
            pbNorma2.setVisibility(android.view.View.GONE);
            sdIv2.setVisibility(android.view.View.VISIBLE);
            sdIv2.setBackgroundResource(R.mipmap.albb_error);
            pbNorma3.setVisibility(android.view.View.GONE);
            sdIv3.setVisibility(android.view.View.VISIBLE);
            sdIv3.setBackgroundResource(R.mipmap.albb_error);
            pbNorma4.setVisibility(android.view.View.GONE);
            sdIv4.setVisibility(android.view.View.VISIBLE);
            sdIv4.setBackgroundResource(R.mipmap.albb_error);

        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
     * statusColor must be a colour string such as "#RRGGBB". A light status bar gets black title
     * text and the black arrow; otherwise white text and the plain arrow are used.
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        sdRlTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            sdTitle.setTextColor(getResources().getColor(R.color.black));
            sdIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            sdTitle.setTextColor(getResources().getColor(R.color.white));
            sdIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }


    /**
     * Bound in SynchronousDataActviity_ViewBinding to clicks on sd_iv_return; the click sound is
     * started before finish closes the activity.
     */
    @OnClick(R.id.sd_iv_return)
    public void onViewClicked() {
        SoundManager.getInstance(this).play(R.raw.buling);
        finish();
    }


}
