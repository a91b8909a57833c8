/*
 * One activity class runs in two modes, chosen by the "sid" extra: list mode when it is absent
 * (-1), detail mode otherwise. initViews picks the adapter and titles for the mode and calls
 * loadFeedbacks, which hands off to loadReplies in detail mode. Every request outcome ends in
 * showFeedbacks or showReplies; these refill the shared list in place, stop the refresh animation
 * and toggle the empty hint. The pull-to-refresh gesture, the bottom button and a successful
 * return from the reply screen all reload through the same loadFeedbacks entry point.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ApiClient;
import app.sdk.core.http.callback.ResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.fensazo.bookkeeping.activity.BaseActivity;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的反馈：从服务器读取自己的反馈列表；点击一条，本页带着它的编号（"sid"）再打开，显示这条反馈的往来
 * 回复（ReplyAdapter，图片点开看大图），底部按钮打开 SuRebackActivity 回复。
 */
public class FeedbackListActivity extends BaseActivity {

    /**
     * Matched in onActivityResult so that only a return from the reply screen, and only with
     * RESULT_OK, triggers a reload.
     */
    private static final int REQUEST_REPLY = 1;

    @BindView(R.id.susl_name)
    TextView suslName;
    @BindView(R.id.susl_return)
    ImageView suslReturn;
    @BindView(R.id.susl_title)
    RelativeLayout suslTitle;
    @BindView(R.id.susl_rc)
    RecyclerView suslRc;
    @BindView(R.id.susl_bt_bottom)
    Button suslBtBottom;
    @BindView(R.id.susl_rl)
    RelativeLayout suslRl;
    @BindView(R.id.susl_smartrefreshlayout)
    SmartRefreshLayout suslSmartrefreshlayout;

    private FeedListAdapter adapter;
    /**
     * The adapter was built with this exact list, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<ServiceItemBean> feedbacks = new ArrayList<>();
    /** 显示往来回复的反馈编号；-1 时显示反馈列表 */
    private int sid;
    /**
     * Created only in detail mode and null in list mode, so showReplies must only run when sid is
     * not -1.
     */
    private ReplyAdapter replyAdapter;
    private List<ReplyBean> replies = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);

        suslRc.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter is created and attached in both modes; in detail mode it is swapped out
        // a few lines below, but it stays non-null.
        adapter = new FeedListAdapter(feedbacks);
        suslRc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FeedbackListActivity.this, FeedbackListActivity.class);
                // A tap opens a new instance of this same activity in detail mode rather than
                // switching modes here, so the list instance stays beneath it.
                intent.putExtra("sid", feedbacks.get(position).getId());
                startActivity(intent);
            }
        });
        // -1 is the default when the extra is absent, and every later mode check compares against
        // it.
        sid = getIntent().getIntExtra("sid", -1);
        if (sid != -1) {
            replyAdapter = new ReplyAdapter(replies, this);
            suslRc.setAdapter(replyAdapter);
            suslName.setText("反馈详情");
            suslBtBottom.setText("回复");
        }

        // Load-more is off, so only a full pull-to-refresh reload is possible.
        suslSmartrefreshlayout.setEnableLoadMore(false);
        suslSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFeedbacks();
            }
        });
        loadFeedbacks();
    }

    private void loadFeedbacks() {
        // Detail mode hands off to loadReplies here, so the refresh listener, the bottom button
        // and onActivityResult need no mode check of their own.
        if (sid != -1) {
            loadReplies();
            return;
        }
        // The arguments are fixed, so every refresh repeats exactly the same request.
        ApiClient.getInstance().getServices(1, 100, new ResponseCallback<ServiceBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Each failure path passes null, so the refresh animation stops and the list
                // empties to show the hint, rather than keeping stale rows, before the toast
                // appears.
                showFeedbacks(null);
                showToast("获取反馈失败");
            }

            @Override
            public void onSuccess(Response response, ServiceBean serviceBean) {
                // Success means the body parsed and its success flag is set. Otherwise the
                // server's message is shown, or the generic text when nothing parsed.
                if (serviceBean != null && serviceBean.isIssucc()) {
                    showFeedbacks(serviceBean.getData());
                } else {
                    showFeedbacks(null);
                    showToast(serviceBean == null ? "获取反馈失败" : serviceBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showFeedbacks(null);
                showToast("获取反馈失败");
            }
        });
    }

    private void loadReplies() {
        ApiClient.getInstance().getServiceDetails(sid, new ResponseCallback<CommonValueBean<List<ReplyBean>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showReplies(null);
                showToast("获取反馈失败");
            }

            @Override
            public void onSuccess(Response response, CommonValueBean<List<ReplyBean>> bean) {
                // Data is shown only when the success flag is set; otherwise null clears the list,
                // so old replies never remain after a failed refresh.
                showReplies(bean != null && bean.issucc() ? bean.getData() : null);
                if (bean == null || !bean.issucc()) {
                    showToast(bean == null ? "获取反馈失败" : bean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showReplies(null);
                showToast("获取反馈失败");
            }
        });
    }

    private void showReplies(List<ReplyBean> items) {
        // finishRefresh(0) ends the refresh animation with no delay; it runs on every outcome,
        // including the first load where no pull started it.
        suslSmartrefreshlayout.finishRefresh(0);
        replies.clear();
        if (items != null) {
            replies.addAll(items);
        }
        replyAdapter.notifyDataSetChanged();
        // The hint shows whenever the list ended up empty, for example after a failure or for a
        // feedback with no replies yet.
        suslRl.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showFeedbacks(List<ServiceItemBean> items) {
        suslSmartrefreshlayout.finishRefresh(0);
        feedbacks.clear();
        if (items != null) {
            feedbacks.addAll(items);
        }
        adapter.notifyDataSetChanged();
        // 没有反馈时显示空提示
        suslRl.setVisibility(feedbacks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In detail mode the reload fetches the thread again so the reply just sent appears; a
        // cancelled reply leaves the screen unchanged.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            loadFeedbacks();
        }
    }

    @Override
    protected void initTheme(boolean isLight, String color) {
        // Color.parseColor throws IllegalArgumentException if color is not a parseable color
        // string.
        suslTitle.setBackgroundColor(Color.parseColor(color));
        // Light themes get black title text and the black arrow icon; dark themes get white text
        // and the other arrow.
        if (isLight) {
            suslName.setTextColor(getResources().getColor(R.color.black));
            suslReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            suslName.setTextColor(getResources().getColor(R.color.white));
            suslReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.susl_return, R.id.susl_bt_bottom})
    public void onViewClicked(View view) {
        // The sound plays before the switch, so both buttons make it.
        SoundManager.getInstance(this).playRejectSound();
        switch (view.getId()) {
            case R.id.susl_return:
                finish();
                break;
            case R.id.susl_bt_bottom:
                // In detail mode the button opens the reply screen; the break inside the if stops
                // it from also reloading. In list mode it falls through to loadFeedbacks.
                if (sid != -1) {
                    Intent intent = new Intent(this, SuRebackActivity.class);
                    // SuRebackActivity 从 "data" 读取要回复的反馈编号
                    intent.putExtra("data", sid);
                    startActivityForResult(intent, REQUEST_REPLY);
                    break;
                }
                // 刷新列表
                loadFeedbacks();
                break;
        }
    }
}
