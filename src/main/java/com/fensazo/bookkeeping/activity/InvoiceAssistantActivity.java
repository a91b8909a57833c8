/*
 * Lists active invoices from InvoiceAssistantDao, reloading them when the screen is built, on
 * pull-to-refresh and each time it resumes. Tapping a row opens InvoiceDetailsActivity with that
 * invoice's timestamp as the id extra, and the add button opens the add screen. An empty-list
 * layout stands in when there are no rows. initTheme colors the refresh header and the title bar
 * from the theme colors.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.InvoiceAssistantAdapter;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理
 */
public class InvoiceAssistantActivity extends BaseActivity {


    @BindView(R.id.ia_iv_return)
    ImageView iaIvReturn;
    @BindView(R.id.ia_selected_date)
    TextView iaSelectedDate;
    @BindView(R.id.ia_recycler_view)
    RecyclerView iaRecyclerView;
    @BindView(R.id.ia_add)
    TextView iaAdd;

    @BindView(R.id.ia_smartrefreshlayout)
    SmartRefreshLayout iaSmartrefreshlayout;

    @BindView(R.id.ia_title)
    RelativeLayout iaTitle;


    private InvoiceAssistantAdapter adapter;
    /**
     * Starts empty and is replaced on each loadInvoices by the very list given to the adapter, so
     * the click handler indexes the rows actually shown.
     */
    private List<InvoiceAssistantBean> invoices = new ArrayList<>();




    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invoice_assistant);
        ButterKnife.bind(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iaRecyclerView.setLayoutManager(layoutManager);
        adapter = new InvoiceAssistantAdapter(this, R.layout.invoice_assistant_item, invoices);
        iaRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        // false replays the item animation each time a row scrolls into view, not only the first
        // time.
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(iaRecyclerView);

        // Inflated without a parent; the adapter shows it only while its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_invoice_layout, null);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundManager.getInstance(InvoiceAssistantActivity.this).playRejectSound();
                // position indexes invoices, which after loadInvoices is the adapter's current
                // data.
                long timeStamp = invoices.get(position).getIa_timestamp();
                Intent intent = new Intent(InvoiceAssistantActivity.this,InvoiceDetailsActivity.class);
                // The detail screen receives the timestamp as a long under the key "id".
                intent.putExtra("id",timeStamp);
                startActivity(intent);

            }
        });



        iaSmartrefreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Only pull-down refresh is used; the list has no paging.
        iaSmartrefreshlayout.setEnableLoadMore(false);//是否启用上拉加载功能
        iaSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadInvoices();
                // Loading finishes before this call, so the refresh header closes 1500 ms after
                // the new data is already set.
                iaSmartrefreshlayout.finishRefresh(1500);
            }
        });

        loadInvoices();
    }

    private void loadInvoices() {
        // Reassigns the field rather than filling the old list, keeping it the same object as the
        // adapter's data.
        invoices = InvoiceAssistantDao.queryActiveInvoices();
        adapter.setNewData(invoices);
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Reloads every time the screen returns to the front, so invoices added or edited on other
        // screens appear without a pull.
        loadInvoices();
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        // The refresh header uses the inherited statusColor field, while the title bar below uses
        // the statusColor argument. Both must be strings Color.parseColor accepts.
        iaSmartrefreshlayout.setPrimaryColors(Color.parseColor(this.statusColor));

        iaTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            iaSelectedDate.setTextColor(getResources().getColor(R.color.black));
            iaIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            iaSelectedDate.setTextColor(getResources().getColor(R.color.white));
            iaIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.ia_add, R.id.ia_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ia_add:
                // Both buttons play the same sound before acting.
                SoundManager.getInstance(this).playRejectSound();

                startActivity(AddInvoiceAssistantActvity.class);
                break;
            case R.id.ia_iv_return:
                SoundManager.getInstance(this).playRejectSound();
                finish();
                break;
        }
    }
}
