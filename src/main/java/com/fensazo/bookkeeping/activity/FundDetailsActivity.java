/*
 * Shows the details of one fund account passed in the extra "assetStewardLisrBean". It shows the
 * name, an icon chosen by name, the balance, the revenue and expense totals, and the account's
 * records in a WritePenAdapter list with an empty view. The modify button opens a dialog that
 * edits the amount, and also the name when as_customize is non-zero. The dialog writes through
 * AssetStewardDao.updateAsset, then updates the bean and labels. The delete button confirms,
 * removes the account by its timestamp and closes the screen. All storage calls identify the
 * account by as_timestamp.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.WritePenAdapter;
import com.fensazo.bookkeeping.bean.AssetStewardBean;
import com.fensazo.bookkeeping.bean.AssetStewardLisrBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AssetStewardDao;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class FundDetailsActivity extends BaseActivity {

    @BindView(R.id.df_iv_return)
    ImageView dfIvReturn;
    @BindView(R.id.df_selected_date)
    TextView dfSelectedDate;
    @BindView(R.id.df_selected_modify)
    TextView dfSelectedModify;
    @BindView(R.id.df_civ)
    CircleImageView dfCiv;
    @BindView(R.id.df_name)
    TextView dfName;
    @BindView(R.id.df_delete)
    ImageView dfDelete;
    @BindView(R.id.df_operating)
    TextView dfOperating;
    @BindView(R.id.df_vi01)
    View dfVi01;
    @BindView(R.id.df_amount)
    TextView dfAmount;
    @BindView(R.id.df_income)
    TextView dfIncome;
    @BindView(R.id.df_expenditure)
    TextView dfExpenditure;
    @BindView(R.id.df_menu)
    LinearLayout dfMenu;
    @BindView(R.id.df_recycler_view)
    RecyclerView dfRecyclerView;
    @BindView(R.id.df_ll)
    LinearLayout dfLl;
    @BindView(R.id.fd_title)
    RelativeLayout fdTitle;

    /**
     * Starts as an empty list so the adapter has data from construction; initViews replaces it
     * with the account's records.
     */
    private List<WritePenBean> penBeans = new ArrayList<>();
    private WritePenAdapter adapter;
    /**
     * Read once in initViews; the click handlers and dialogs take the account bean and its
     * timestamp from it.
     */
    private AssetStewardLisrBean assetStewardList;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fund_details);
        ButterKnife.bind(this);
        dfName.setVisibility(View.VISIBLE);
        dfAmount.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dfRecyclerView.setLayoutManager(manager);
        // The adapter is created over the still-empty penBeans and attached before any data is
        // loaded.
        adapter = new WritePenAdapter(this, R.layout.fund_details_item, penBeans);
        dfRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(dfRecyclerView);

        // The inflated layout becomes the adapter's empty view, shown while the account has no
        // records.
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.fund_details_layout, null);
        adapter.setEmptyView(mHeaderView);

        Intent intent = getIntent();
        assetStewardList = (AssetStewardLisrBean) intent.getSerializableExtra("assetStewardLisrBean");
        // Without the extra, the screen keeps the layout's defaults and an empty list.
        if(assetStewardList !=null){
            AssetStewardBean assetStewardBean = assetStewardList.getAssetStewardBean();
            String as_name = assetStewardBean.getAs_name();
            dfSelectedDate.setText(as_name);
            dfName.setText(as_name);
            int parsColor = 0;
            // Maps seven fixed account names to indices 0 to 6; any other name, such as a
            // user-made account, maps to -1.
            switch (as_name){
                case "现金":
                    parsColor = 0;
                    break;
                case "支付宝":
                    parsColor = 1;
                    break;
                case "微信":
                    parsColor = 2;
                    break;
                case "工资":
                    parsColor = 3;
                    break;
                case "银行卡":
                    parsColor = 4;
                    break;
                case "投资":
                    parsColor = 5;
                    break;
                case "花呗":
                    parsColor = 6;
                    break;
                default:
                    parsColor = -1;
                    break;
            }

            // The index picks the icon, and -1 falls to the default icon, so names outside the
            // fixed seven all share it.
            switch (parsColor){
                case 0:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_xj));
                    break;
                case 1:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_zfb));
                    break;
                case 2:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_wx));
                    break;
                case 3:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_gz));
                    break;
                case 4:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_ykk));
                    break;
                case 5:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_tz));
                    break;
                case 6:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_hb));
                    break;
                default:
                    dfCiv.setImageDrawable(getResources().getDrawable(R.mipmap.as_mr));
                    break;
            }

            // Balance, revenue and expenses all go through the same CommonUtils formatter, with a
            // new instance for each value.
            dfAmount.setText( CommonUtils.createTwoDecimalFormat().format(assetStewardBean.getAs_amount()));
            dfIncome.setText(CommonUtils.createTwoDecimalFormat().format(assetStewardList.getTotal_revenue()));
            dfExpenditure.setText(CommonUtils.createTwoDecimalFormat().format(assetStewardList.getTotal_expenses()));

            // as_customize 0 hides both the menu row and the divider above it; any other value
            // shows them.
            dfMenu.setVisibility(assetStewardBean.getAs_customize() == 0?View.GONE:View.VISIBLE);
            dfVi01.setVisibility(assetStewardBean.getAs_customize() == 0?View.GONE:View.VISIBLE);

            // The adapter was built over the initial empty list. The item's records are handed
            // over, and the field now points at them.
            penBeans = assetStewardList.getWritePenBeans();
            adapter.setNewData(penBeans);
        }

    }

    @OnClick({R.id.df_iv_return, R.id.df_selected_modify, R.id.df_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.df_iv_return:
                SoundManager.getInstance(this).play(R.raw.buling);
                finish();
                break;
            case R.id.df_selected_modify:
                SoundManager.getInstance(this).play(R.raw.buling);
                // The bean's as_customize value becomes the dialog type, which decides whether the
                // name can be edited.
                AssetStewardBean assetStewardBean = assetStewardList.getAssetStewardBean();
                if (assetStewardBean != null) {
                    showModifyDialog( assetStewardBean.getAs_customize(), assetStewardBean);
                }
                break;
            case R.id.df_delete:
                SoundManager.getInstance(this).play(R.raw.buling);
                showDeleteDialog();
                break;
        }
    }

    /**
     * Builds a confirmation dialog that ignores outside taps and back-press cancelling, so only
     * its two buttons close it.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);

        builder.setView(dialogView);
        builder.setCancelable(false);//false的时候点击边缘不会消失，只能通过点击按钮消失。if true相反

        final AlertDialog dialog = builder.show();

        dialogView.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Deletes the stored account with this timestamp, then finishes so stale details
                // are not shown.
                AssetStewardDao.deleteByTimestamp(assetStewardList.getAssetStewardBean().getAs_timestamp());
                showToast("删除成功");
                dialog.dismiss();
                finish();

            }
        });

    }

    /**
     * With type 0 the name field is hidden and only the amount can change; any other type also
     * allows renaming.
     */
    private void showModifyDialog(int type, AssetStewardBean assetStewardBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fund_modify_dialog, null);

        final EditText editText = dialogView.findViewById(R.id.fm_modify_name);
        if (type == 0) {
            editText.setVisibility(View.GONE);
        } else {
            // Prefilled from the displayed name label, not from the bean.
            editText.setText(dfName.getText().toString());
        }

        final EditText editTextMoney = dialogView.findViewById(R.id.df_modify_amount);
        // Prefilled with the displayed amount text, which is parsed again on submit.
        editTextMoney.setText(dfAmount.getText().toString());
        editTextMoney.setInputType(InputType.TYPE_CLASS_NUMBER  | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Judged on the existing text, not on the result. A "." typed into an empty field becomes
        // "0.". Once the text holds a dot with two digits after it, any insertion is refused; for
        // example "12.34" refuses a further "5" while "12.3" accepts it. Text without a dot is
        // capped at eight characters. The filter is set after the prefill, so the prefilled amount
        // is not checked.
        editTextMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3)
                        return "";
                } else if (dest.toString().length() == 8) {
                    return "";
                }
                return null;
            }
        }});

        builder.setView(dialogView);
        builder.setCancelable(false);//false的时候点击边缘不会消失，只能通过点击按钮消失。if true相反

        final AlertDialog dialog = builder.show();

        dialogView.findViewById(R.id.fm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.fm_modify).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An empty amount shows a toast and a bad number shows another, and in both cases
                // the dialog stays open.
                String stringMoneyLater = editTextMoney.getText().toString();
                if (!TextUtils.isEmpty(stringMoneyLater)) {
                    double money;
                    try {
                        money = Double.parseDouble(stringMoneyLater);
                    } catch (Exception e) {
                        showToast("金额格式不正确");
                        return;
                    }
                    // Type 0 keeps the current label as the name, so only the amount can change in
                    // storage.
                    if (type == 0) {
                        String as_name = dfName.getText().toString();
                        // If both name and amount are unchanged it returns with no toast and the
                        // dialog open. The amounts are compared as doubles, so an input of "12.50"
                        // against a stored 12.5 counts as unchanged.
                        if (assetStewardBean.getAs_name().equals(as_name)&& assetStewardBean.getAs_amount() == money) {
                            return;
                        }
                        AssetStewardDao.updateAsset(assetStewardList.getAssetStewardBean().getAs_timestamp(), as_name, money);
                        // The bean keeps what was saved, so the next edit compares against it.
                        assetStewardBean.setAs_amount(money);
                        showToast("修改完成");
                        // The new amount is shown in the same two-decimal format as on opening.
                        dfAmount.setText(CommonUtils.createTwoDecimalFormat().format(money));
                        dialog.dismiss();
                    } else {
                        // Customised accounts take the name from the field; an empty name is
                        // refused with a toast and nothing is saved.
                        String as_name = editText.getText().toString();
                        if (!TextUtils.isEmpty(as_name)) {
                            if (assetStewardBean.getAs_name().equals(as_name)&& assetStewardBean.getAs_amount() == money) {
                                return;
                            }
                            AssetStewardDao.updateAsset(assetStewardList.getAssetStewardBean().getAs_timestamp(), as_name, money);
                            // Stores the saved name and amount back into the bean, so the
                            // no-change check on the next submit compares against them.
                            assetStewardBean.setAs_name(as_name);
                            assetStewardBean.setAs_amount(money);
                            showToast("修改完成");
                            dfAmount.setText(CommonUtils.createTwoDecimalFormat().format(money));
                            // Updates the name label so a later type-0 edit, or the next opening
                            // of this dialog, reads the new name.
                            dfName.setText(as_name);
                            dialog.dismiss();
                        }else{
                            showToast("资金项名称不能为空");
                        }
                    }
                } else {
                    showToast("金额不能为空");
                }

            }
        });
    }

    /**
     * 按主题设置标题栏背景、标题文字颜色和返回图标
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        // isLightStatusBar true gives black title text and the dark arrow; false gives white text.
        fdTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            dfSelectedDate.setTextColor(getResources().getColor(R.color.black));
            dfIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            dfSelectedDate.setTextColor(getResources().getColor(R.color.white));
            dfIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }
}
