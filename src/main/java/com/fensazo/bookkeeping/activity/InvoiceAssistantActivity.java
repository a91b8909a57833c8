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

import b.d.a.c.a.c_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.InvoiceAssistantAdapter;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j;
import com.scwang.smartrefresh.layout.e.d_2;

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
        adapter.c0(3);
        adapter.R(false);
        adapter.k(iaRecyclerView);

        // Inflated without a parent, so the root layout params in the XML are not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_invoice_layout, null);
        adapter.h0(emptyView);

        adapter.m0(new c_2.g_2() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                SoundManager.getInstance(InvoiceAssistantActivity.this).playRejectSound();
                // position indexes the invoices field. loadInvoices passes that same list to the
                // adapter, so rows and indices stay in step.
                long timeStamp = invoices.get(position).getIa_timestamp();
                Intent intent = new Intent(InvoiceAssistantActivity.this,InvoiceDetailsActivity.class);
                // The invoice's timestamp is sent under the "id" extra.
                intent.putExtra("id",timeStamp);
                startActivity(intent);

            }
        });



        iaSmartrefreshlayout.C(true);//是否启用下拉刷新功能
        iaSmartrefreshlayout.A(false);//是否启用上拉加载功能
        iaSmartrefreshlayout.G(new d_2() {
            @Override
            public void b(j refreshlayout) {
                loadInvoices();
                // Tells the layout to end the refresh after 1500 ms, once the reload has run.
                iaSmartrefreshlayout.o(1500);
            }
        });

        loadInvoices();
    }

    /**
     * Replaces the field with a new query result instead of mutating it, then hands that same list
     * to the adapter. Both must keep referring to one list for click positions to match.
     */
    private void loadInvoices() {
        invoices = InvoiceAssistantDao.queryDeletedInvoices();
        adapter.j0(invoices);
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return, so invoices added or changed on other screens appear without a
        // manual refresh.
        loadInvoices();
    }

    @Override
    protected void initData2(boolean isDark, String statusColor) {
        initListeners();
        // The refresh header uses the inherited themeColor, while the title bar below uses
        // statusColor. Both must be strings Color.parseColor accepts.
        iaSmartrefreshlayout.H(Color.parseColor(themeColor));

        iaTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isDark) {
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
