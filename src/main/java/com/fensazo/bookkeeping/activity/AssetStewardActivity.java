/*
 * Shows every stored asset with its own income and spending, plus three animated totals for
 * revenue, expenses and net assets. initViews binds the views, seeds the default assets, wires the
 * list adapter and pull-to-refresh, and then calls refreshData. refreshData is called again on
 * each resume and on each pull, and each time rebuilds detailBeans from the asset and record DAOs.
 * Tapping a row opens FundDetailsActivity with that row's bean, and the add icon opens
 * AddAssetStewardActivity.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.AssetStewardListAdapter;
import com.fensazo.bookkeeping.bean.AssetStewardBean;
import com.fensazo.bookkeeping.bean.AssetStewardLisrBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.CurrencyConstants;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.AssetStewardDao;
import com.fensazo.bookkeeping.widget.RiseNumberTV.RiseNumberTextView;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetStewardActivity extends BaseActivity {
    @BindView(R.id.asset_steward_iv_return)
    ImageView assetStewardIvReturn;
    @BindView(R.id.asset_steward_selected_date)
    TextView assetStewardSelectedDate;
    @BindView(R.id.calendar_iv_add)
    ImageView calendarIvAdd;
    @BindView(R.id.asset_steward_title)
    RelativeLayout assetStewardTitle;
    @BindView(R.id.asset_steward_total_assets)
    RiseNumberTextView assetStewardTotalAssets;
    @BindView(R.id.asset_steward_ll_total_assets)
    LinearLayout assetStewardLlTotalAssets;
    @BindView(R.id.asset_steward_total_revenue)
    RiseNumberTextView assetStewardTotalRevenue;
    @BindView(R.id.asset_steward_total_expenses)
    RiseNumberTextView assetStewardTotalExpenses;
    @BindView(R.id.asset_steward_ll2_total_assets)
    LinearLayout assetStewardLl2TotalAssets;
    @BindView(R.id.asset_steward_recycler_view)
    RecyclerView assetStewardRecyclerView;
    @BindView(R.id.asset_steward_tv_total_assets)
    TextView assetStewardTvTotalAssets;
    @BindView(R.id.asset_steward_tv_total_revenue)
    TextView assetStewardTvTotalRevenue;
    @BindView(R.id.asset_steward_tv_total_expenses)
    TextView assetStewardTvTotalExpenses;
    @BindView(R.id.as_smartrefreshlayout)
    SmartRefreshLayout asSmartrefreshlayout;
    /**
     * Replaced on every refresh by the result of AssetStewardDao.queryAll, so its starting empty
     * list is only used before the first refresh.
     */
    private List<AssetStewardBean> assetBeans = new ArrayList<>();//资产类别所有数据
    /**
     * One entry per non-null asset, holding that asset's records and its income and spending sums.
     * The adapter is built on this same list and setNewData passes it back, so item positions in
     * the adapter match indexes here.
     */
    private List<AssetStewardLisrBean> detailBeans = new ArrayList<>();

    private AssetStewardListAdapter adapter;

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Emptied before rebuilding, otherwise each refresh would append a second copy of every
        // asset row.
        detailBeans.clear();
        assetBeans = AssetStewardDao.queryAll();
        double totalexpenses = 0;//总支出
        double totalrevenue = 0;//总收入
        double totalassets = 0;//总资产
        // The three running totals are summed across all non-null assets in query order.
        for (int i = 0; i < assetBeans.size(); i++) {
            AssetStewardBean assetStewardBean = assetBeans.get(i);
            // A null entry gets no row and adds nothing to the totals.
            if (assetStewardBean!=null){
                AssetStewardLisrBean assetStewardLisrBean = new AssetStewardLisrBean();
                assetStewardLisrBean.setAssetStewardBean(assetStewardBean);
                //根据资产名称查询所有账单信息
                List<WritePenBean> writePenBeans = AccountRecordDao.queryByAssetName(assetStewardBean.getAs_name());
                assetStewardLisrBean.setWritePenBeans(writePenBeans);
                double revenue = 0;//每个资产的收入总额
                double expenses = 0;//每个资产的支出总额
                // An asset with no records leaves both sums at 0.
                for (int j = 0; j < writePenBeans.size(); j++) {
                    WritePenBean writePenBean = writePenBeans.get(j);
                    // Type 0 counts as spending. Any other type value is added to income.
                    if (writePenBean.getWp_type() == 0) {//支出
                        expenses += writePenBean.getWp_amount_money();
                    } else {//收入
                        revenue += writePenBean.getWp_amount_money();
                    }
                }
                assetStewardLisrBean.setTotal_expenses(expenses);
                assetStewardLisrBean.setTotal_revenue(revenue);
                detailBeans.add(assetStewardLisrBean);
                // Example: assets of 100 and 50, where the first has a type 0 record of 20 and a
                // type 1 record of 30. Expenses reach 20, revenue 30, and assets 150.
                totalexpenses = totalexpenses + expenses;
                totalrevenue = totalrevenue + revenue;
                totalassets = totalassets + assetStewardBean.getAs_amount();
            }

        }
        // The adapter is refreshed before the totals are animated, so the list updates even if the
        // animation branch throws.
        adapter.setNewData(detailBeans);
        try {
            // Each animated total starts from the number currently shown and runs to the new
            // value. If the shown text does not parse as a double, Double.valueOf throws and the
            // catch branch runs instead.
            assetStewardTotalRevenue.setFloat(Double.valueOf(assetStewardTotalRevenue.getText().toString()), totalrevenue);//总收入
            assetStewardTotalRevenue.start();
            assetStewardTotalExpenses.setFloat(Double.valueOf(assetStewardTotalExpenses.getText().toString()), totalexpenses);//总支出
            assetStewardTotalExpenses.start();
            // Net assets are the summed asset amounts plus income minus spending. With the example
            // above, 150 + 30 - 20 = 160.
            assetStewardTotalAssets.setFloat(Double.valueOf(assetStewardTotalAssets.getText().toString()), totalassets + totalrevenue - totalexpenses);//总资产
            assetStewardTotalAssets.start();
        } catch (Exception e) {
            // Fallback without animation: all three totals are written directly, each formatted to
            // two decimals.
            e.getMessage();
            assetStewardTotalRevenue.setText(CommonUtils.createTwoDecimalFormat().format(totalrevenue));//总收入
            assetStewardTotalExpenses.setText(CommonUtils.createTwoDecimalFormat().format(totalexpenses));//总支出
            assetStewardTotalAssets.setText(CommonUtils.createTwoDecimalFormat().format(totalassets + totalrevenue - totalexpenses));//总资产
        }

    }


    /**
     * Recomputes on every return to this screen, so edits made in AddAssetStewardActivity or
     * FundDetailsActivity show up without a manual pull.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Both icons play the same sound first. The return icon then closes this screen, and the add
     * icon opens the asset entry screen on top of it.
     */
    @OnClick({R.id.asset_steward_iv_return, R.id.calendar_iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asset_steward_iv_return://返回
                SoundManager.getInstance(this).play(R.raw.buling);
                finish();
                break;
            case R.id.calendar_iv_add://添加
                SoundManager.getInstance(this).play(R.raw.buling);
                startActivity(AddAssetStewardActivity.class);
                break;
        }
    }


    @Override
    protected void initViews() {
        // setContentView must come before ButterKnife.bind, because the binding looks views up in
        // the inflated layout.
        setContentView(R.layout.activity_asset_steward);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assetStewardRecyclerView.setLayoutManager(linearLayoutManager);
        // Default asset types are seeded before the first refreshData below, so queryAll can
        // return them on first launch.
        AssetStewardDao.initDefaultAssets(CurrencyConstants.ASSET_TYPES);
        adapter = new AssetStewardListAdapter(this, R.layout.asset_stewar_item_new, detailBeans);
        assetStewardRecyclerView.setAdapter(adapter);
        // Rows animate each time they are shown, not only the first time.
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(assetStewardRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                SoundManager.getInstance(AssetStewardActivity.this).playRejectSound();
                // The tapped row's bean is sent whole as an extra, so AssetStewardLisrBean must be
                // serializable or parcelable for putExtra to accept it.
                AssetStewardLisrBean assetStewardLisrBean = detailBeans.get(position);
                Intent intent = new Intent(AssetStewardActivity.this, FundDetailsActivity.class);
                intent.putExtra("assetStewardLisrBean", assetStewardLisrBean);
                startActivity(intent);
            }
        });

        asSmartrefreshlayout.setEnableRefresh(true);
        asSmartrefreshlayout.setEnableLoadMore(false);
        // A pull recomputes everything at once, then asks the header to close after a 1500 ms
        // delay.
        asSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                asSmartrefreshlayout.finishRefresh(1500);
            }
        });


        // First load of the list and totals once the adapter and refresh listener exist, since
        // refreshData uses the adapter.
        refreshData();
    }

    @Override
    protected void initTheme(boolean isBlack, String titleColor) {
        initListeners();
        asSmartrefreshlayout.setPrimaryColors(Color.parseColor(statusColor));
        assetStewardTitle.setBackgroundColor(Color.parseColor(titleColor));
        assetStewardLlTotalAssets.setBackgroundColor(Color.parseColor(titleColor));
        assetStewardLl2TotalAssets.setBackgroundColor(Color.parseColor(titleColor));
        if (isBlack) {
            assetStewardSelectedDate.setTextColor(getResources().getColor(R.color.black));//选择日期
            assetStewardTvTotalAssets.setTextColor(getResources().getColor(R.color.black));//总资产
            assetStewardTvTotalRevenue.setTextColor(getResources().getColor(R.color.black));//总收入
            assetStewardTvTotalExpenses.setTextColor(getResources().getColor(R.color.black));//总支出
            assetStewardTotalAssets.setTextColor(getResources().getColor(R.color.black));//总资产
            assetStewardTotalRevenue.setTextColor(getResources().getColor(R.color.black));//总收入
            assetStewardTotalExpenses.setTextColor(getResources().getColor(R.color.black));//总支出

            assetStewardIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
            calendarIvAdd.setImageDrawable(getResources().getDrawable(R.mipmap.calendar_plus_black));
        } else {
            assetStewardSelectedDate.setTextColor(getResources().getColor(R.color.white));//选择日期
            assetStewardTvTotalAssets.setTextColor(getResources().getColor(R.color.white));//总资产
            assetStewardTvTotalRevenue.setTextColor(getResources().getColor(R.color.white));//总收入
            assetStewardTvTotalExpenses.setTextColor(getResources().getColor(R.color.white));//总支出
            assetStewardTotalAssets.setTextColor(getResources().getColor(R.color.white));//总资产
            assetStewardTotalRevenue.setTextColor(getResources().getColor(R.color.white));//总收入
            assetStewardTotalExpenses.setTextColor(getResources().getColor(R.color.white));//总支出

            assetStewardIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
            calendarIvAdd.setImageDrawable(getResources().getDrawable(R.mipmap.calendar_plus));
        }
    }
}
