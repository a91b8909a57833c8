/*
 * Shows a vertical list of members fetched with getBookMember and lets a user remove one after a
 * confirmation dialog. initViews builds the list and its adapter over the members field, hooks the
 * remove button and calls loadMembers. loadMembers hands the server's list to the adapter and
 * records the tel of the first member with identity 1 in adminTel. A removal goes through
 * showRemoveMemberDialog and, when the server reports success, calls loadMembers again, so the
 * shown rows and adminTel are refreshed from the server rather than edited locally. The remove
 * permission check depends on adminTel, so it reflects whichever load last found such a member.
 */
package com.fensazo.bookkeeping.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.BookApi;

import app.sdk.core.http.callback.ResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.bookkeeping.adapter.MemberManagementAdapter;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.MemberManagementBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MemberManagementActivity extends BaseActivity {
    @BindView(R.id.mm_iv_return)
    ImageView mmIvReturn;
    @BindView(R.id.mm_title)
    TextView mmTitle;
    @BindView(R.id.mm_rl_title)
    RelativeLayout mmRlTitle;
    @BindView(R.id.mm_recycler_view)
    RecyclerView mmRecyclerView;
    /**
     * Built over the members list in initViews; loadMembers later replaces its data with
     * setNewData.
     */
    private MemberManagementAdapter adapter;

    /**
     * Filled from AppPreferences.getBookId() and sent as the first argument of both BookApi calls.
     */
    private String token;
    /**
     * Stays 0 until a load finds a member with identity 1. It is compared with the stored mobile
     * number as a decimal string and with each member's tel as a number.
     */
    private long adminTel;
    /**
     * Starts empty, so the adapter shows the empty view until the first load. Click positions
     * index into this list.
     */
    private List<MemberManagementBean> members = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_member_management);
        // bind must follow setContentView because it looks the annotated ids up in the inflated
        // layout; the bound fields are null before this call.
        ButterKnife.bind(this);
        token = AppPreferences.getInstance().getBookId();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mmRecyclerView.setLayoutManager(llm);
        adapter = new MemberManagementAdapter(this, R.layout.mm_item, members);
        mmRecyclerView.setAdapter(adapter);
        // Inflated with no parent; the adapter shows it while its data list is empty.
        View layout = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(layout);

        // The position indexes members directly, which matches the adapter rows because the
        // adapter was last given that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SoundManager.getInstance(MemberManagementActivity.this).playRejectSound();
                switch (view.getId()) {
                    case R.id.mm_remove_member://移除会员
                        // Two checks run in order: the signed-in mobile number must equal adminTel
                        // written as a decimal string, and the chosen member must not be the
                        // admin. If no load has found an admin yet, adminTel is 0 and the first
                        // check compares against "0".
                        if (AppPreferences.getInstance().getMobileNo().equals(adminTel + "")) {
                            if (adminTel != members.get(position).getTel()) {
                                showRemoveMemberDialog(members.get(position));
                            } else {
                                showToast("无法移除管理员");
                            }
                        } else {
                            showToast("您不是管理员，无法移除");
                        }
                        break;

                }
            }
        });

        loadMembers();
    }

    /**
     * The toggle state lives in a one-element array because the anonymous listeners can capture
     * only effectively final locals but must change the value. It starts at 0, flips between 0 and
     * 1 on each tap of rm_remove_bill, and is sent as "0" or "1" with the remove request.
     */
    private void showRemoveMemberDialog(MemberManagementBean bean) {
        final int[] index = {0};
        AlertDialog.Builder builder = new AlertDialog.Builder(MemberManagementActivity.this, R.style.dialog);
        final AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(MemberManagementActivity.this);
        View paymentLayout = inflater.inflate(R.layout.remove_member_dialog, null);
        LinearLayout rm_remove_bill = paymentLayout.findViewById(R.id.rm_remove_bill);
        ImageView checkIm = paymentLayout.findViewById(R.id.rm_im);
        rm_remove_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(MemberManagementActivity.this).playRejectSound();
                if (index[0] == 0) {
                    // The icon mirrors index[0]: select_yes for 1, select_no for 0.
                    checkIm.setImageDrawable(getResources().getDrawable(R.mipmap.select_yes));
                    index[0] = 1;
                } else {
                    checkIm.setImageDrawable(getResources().getDrawable(R.mipmap.select_no));
                    index[0] = 0;
                }

            }
        });

        builder.setView(paymentLayout);
        // Not cancelable, so the dialog closes only through rm_cancel or rm_submit.
        builder.setCancelable(false);
        // show() returns the dialog that the button listeners below capture. They are attached
        // afterwards because the final local must be assigned before an anonymous class can use
        // it.
        dialog = builder.show();

        paymentLayout.findViewById(R.id.rm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(MemberManagementActivity.this).playRejectSound();
                dialog.dismiss();
            }
        });

        paymentLayout.findViewById(R.id.rm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(MemberManagementActivity.this).playRejectSound();

                // When the network check fails, no request is sent, but the dialog is still
                // dismissed below.
                if (CommonUtils.isNetworkAvailableWithToast(MemberManagementActivity.this)) {
                    // The member is identified by its user_id as a string, and the toggle state is
                    // sent as its string form.
                    BookApi.getInstance().removeBookMember(token, bean.getUser_id() + "", index[0] + "", new ResponseCallback<CommonValueBean>() {

                        @Override
                        public void onRequestBefore() {
                            LoadingDialogUtil.showLoading(MemberManagementActivity.this);
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean result) {
                            LoadingDialogUtil.dismissLoading();
                            // On success the whole list is fetched again, so the removed row
                            // disappears only once loadMembers completes.
                            if (result.issucc()) {
                                loadMembers();
                            } else {
                                // The string code "0x1002" gets the re-login message; any other
                                // failure gets the generic one.
                                if (result.getCode().equals("0x1002")) {
                                    showToast("登录信息失效,请重新登录");
                                } else {
                                    showToast("获取成员信息失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                            showToast("移除成员信息失败");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                            showToast("移除成员信息失败");
                        }
                    });
                }
                // Runs right after the request is started, so the dialog closes before any
                // callback arrives; the loading dialog from onRequestBefore then covers the wait.
                dialog.dismiss();
            }
        });

    }

    private void loadMembers() {
        // Without network nothing is requested and the current rows stay as they are.
        if (CommonUtils.isNetworkAvailableWithToast(this)) {
            BookApi.getInstance().getBookMember(token + "", new ResponseCallback<CommonValueBean<List<MemberManagementBean>>>() {

                @Override
                public void onRequestBefore() {
                    LoadingDialogUtil.showLoading(MemberManagementActivity.this);
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<MemberManagementBean>> result) {
                    LoadingDialogUtil.dismissLoading();
                    LogUtils.log("获取成员信息:" + result.toString());
                    if (result.issucc()) {
                        // The adapter is updated only for a non-empty list; a null or empty result
                        // leaves the rows that were already shown.
                        members = result.getData();
                        if (members != null && members.size() > 0) {
                            adapter.setNewData(members);

                            // The loop stops and returns at the first member with identity 1. If
                            // no member has it, adminTel keeps its previous value, which is 0
                            // before any admin has been found.
                            for (int i = 0; i < members.size(); i++) {
                                if (members.get(i).getIdentity() == 1) {
                                    adminTel = members.get(i).getTel();
                                    return;
                                }
                            }

                        }
                    } else {
                        if (result.getCode().equals("0x1002")) {
                            showToast("登录信息失效,请重新登录");
                        } else {
                            showToast("获取成员信息失败");
                        }
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LoadingDialogUtil.dismissLoading();
                    showToast("获取成员信息失败");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LoadingDialogUtil.dismissLoading();
                    showToast("获取成员信息失败");
                }
            });

        }


    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        initListeners();
        mmRlTitle.setBackgroundColor(Color.parseColor(color));
        if (isLightStatusBar) {
            mmTitle.setTextColor(getResources().getColor(R.color.black));
            mmIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            mmTitle.setTextColor(getResources().getColor(R.color.white));
            mmIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    /**
     * Plays the click sound, then closes the screen.
     */
    @OnClick(R.id.mm_iv_return)
    public void onViewClicked() {
        SoundManager.getInstance(MemberManagementActivity.this).playRejectSound();
        finish();
    }
}
