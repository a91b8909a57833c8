/*
 * Shows one stored invoice header and lets the user edit it or mark it deleted. initViews binds
 * the views and reads the id extra into invoiceId. loadInvoice runs on every onResume: it looks up
 * that id and copies six text fields into the views, so changes made on the edit screen appear on
 * return. Edit opens AddInvoiceAssistantActvity with type 1 and the same id. Delete asks for
 * confirmation first and closes the screen only when markDeleted reports success.
 */
package com.fensazo.bookkeeping.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.InvoiceAssistantDao;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * 发票详情：按 "id"（发票时间戳）显示一张发票抬头，可编辑（AddInvoiceAssistantActvity type 1）或删除。
 */
public class InvoiceDetailsActivity extends BaseActivity {

    @BindView(R.id.invoice_details_iv_return)
    ImageView invoiceDetailsIvReturn;
    @BindView(R.id.invoice_details_selected_date)
    TextView invoiceDetailsSelectedDate;
    @BindView(R.id.invoice_details_title)
    RelativeLayout invoiceDetailsTitle;
    @BindView(R.id.invoice_details_name)
    TextView invoiceDetailsName;
    @BindView(R.id.invoice_details_tax_number)
    TextView invoiceDetailsTaxNumber;
    @BindView(R.id.invoice_details_unit_address)
    TextView invoiceDetailsUnitAddress;
    @BindView(R.id.invoice_details_telephone_number)
    TextView invoiceDetailsTelephoneNumber;
    @BindView(R.id.invoice_details_bank_account)
    TextView invoiceDetailsBankAccount;
    @BindView(R.id.invoice_details_bank_account_number)
    TextView invoiceDetailsBankAccountNumber;
    @BindView(R.id.invoice_details_edit)
    Button invoiceDetailsEdit;
    @BindView(R.id.invoice_details_delete)
    Button invoiceDetailsDelete;

    /**
     * This is the key for every dao call here; it stays 0 when the extra is absent, and the lookup
     * then runs with 0.
     */
    private long invoiceId = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invoice_details);
        ButterKnife.bind(this);
        invoiceId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑返回后重新读取
        loadInvoice();
    }

    private void loadInvoice() {
        // loadInvoice relies on initViews having set invoiceId and bound the views. Only the first
        // match is shown; when nothing matches, a toast appears and the views keep whatever text
        // they already had.
        List<InvoiceAssistantBean> invoices = InvoiceAssistantDao.queryByTimestamp(invoiceId);
        if (invoices == null || invoices.isEmpty()) {
            showToast("发票异常");
            return;
        }
        InvoiceAssistantBean invoice = invoices.get(0);
        invoiceDetailsName.setText(invoice.getIa_name());
        invoiceDetailsTaxNumber.setText(invoice.getIa_tax_number());
        invoiceDetailsUnitAddress.setText(invoice.getIa_unit_address());
        invoiceDetailsTelephoneNumber.setText(invoice.getIa_telephone_number());
        invoiceDetailsBankAccount.setText(invoice.getIa_bank_account());
        invoiceDetailsBankAccountNumber.setText(invoice.getIa_bank_account_number());
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        invoiceDetailsTitle.setBackgroundColor(Color.parseColor(color));
        if (isLightStatusBar) {
            invoiceDetailsSelectedDate.setTextColor(getResources().getColor(R.color.black));
            invoiceDetailsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            invoiceDetailsSelectedDate.setTextColor(getResources().getColor(R.color.white));
            invoiceDetailsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.invoice_details_iv_return, R.id.invoice_details_edit, R.id.invoice_details_delete})
    public void onViewClicked(View view) {
        // The sound plays before the switch, so every button plays it, including delete before its
        // dialog.
        SoundManager.getInstance(this).playRejectSound();
        switch (view.getId()) {
            case R.id.invoice_details_iv_return:
                finish();
                break;
            case R.id.invoice_details_edit:
                // The same id goes to the edit screen. No result is awaited, because onResume
                // reloads the record when this screen returns.
                Intent intent = new Intent(this, AddInvoiceAssistantActvity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", invoiceId);
                startActivity(intent);
                break;
            case R.id.invoice_details_delete:
                // Cancel has a null listener, which only dismisses the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定删除该发票吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            // markDeleted reports whether the record was flagged. Only true closes
                            // the screen; false leaves it open with the record still shown.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 标记为删除，同步时再从服务器和本地删除
                                if (InvoiceAssistantDao.markDeleted(invoiceId)) {
                                    showToast("删除成功");
                                    finish();
                                } else {
                                    showToast("删除失败");
                                }
                            }
                        })
                        .show();
                break;
        }
    }
}
