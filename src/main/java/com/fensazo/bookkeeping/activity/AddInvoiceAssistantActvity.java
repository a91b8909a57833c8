/*
 * A form for adding or editing one saved invoice record in the local database: name, tax number,
 * address, phone, bank and account number. An intent "type" of 1 means edit, and the "id" extra is
 * then used as a timestamp key to load the first matching record into the fields. Other values
 * start an empty form. Confirm requires a non-empty name and tax number, then either inserts or
 * updates through InvoiceAssistantDao. After a successful insert the screen closes, while after an
 * update it stays open and only shows the result.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddInvoiceAssistantActvity extends BaseActivity {
    @BindView(R.id.aia_iv_return)
    ImageView aiaIvReturn;
    @BindView(R.id.aia_selected_date)
    TextView aiaSelectedDate;
    @BindView(R.id.aia_ok)
    Button aiaOk;
    @BindView(R.id.aia_title)
    RelativeLayout aiaTitle;
    @BindView(R.id.aia_name)
    EditText aiaName;
    @BindView(R.id.aia_tax_number)
    EditText aiaTaxNumber;
    @BindView(R.id.aia_unit_address)
    EditText aiaUnitAddress;
    @BindView(R.id.aia_telephone_number)
    EditText aiaTelephoneNumber;
    @BindView(R.id.aia_bank_account)
    EditText aiaBankAccount;
    @BindView(R.id.aia_bank_account_number)
    EditText aiaBankAccountNumber;
    @BindView(R.id.aia_vi)
    View aiaVi;

    private int type = 0;//0 新增发票 1 修改发票
    /**
     * Zero means no record. loadInvoice and the update branch both refuse it with the same error
     * toast instead of touching the database.
     */
    private long invoiceId = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_invoice_assistant);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        if (type==1){
            // A missing id extra gives 0, which loadInvoice reports as an error instead of
            // querying.
            invoiceId = getIntent().getLongExtra("id",0);
            loadInvoice();
            aiaSelectedDate.setText("修改发票信息");
        }else {
            aiaSelectedDate.setText("新增发票");
        }
    }

    private void loadInvoice() {
        if (invoiceId!=0){
            // If several records share the timestamp, only the first fills the form. If none
            // match, the fields stay empty while the title still reads as an edit.
            List<InvoiceAssistantBean> invoiceAssistantBeans = InvoiceAssistantDao.queryByTimestamp(invoiceId);
            if (invoiceAssistantBeans!=null&&invoiceAssistantBeans.size()>0){
                InvoiceAssistantBean assistantBean = invoiceAssistantBeans.get(0);
                aiaName.setText(assistantBean.getIa_name());
                aiaTaxNumber.setText(assistantBean.getIa_tax_number());
                aiaUnitAddress.setText(assistantBean.getIa_unit_address());
                aiaTelephoneNumber.setText(assistantBean.getIa_telephone_number());
                aiaBankAccount.setText(assistantBean.getIa_bank_account());
                aiaBankAccountNumber.setText(assistantBean.getIa_bank_account_number());
            }
        }else {
            showToast("发票异常");
        }

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        initListeners();
        aiaTitle.setBackgroundColor(Color.parseColor(color));
        // The button background must be a GradientDrawable or this cast throws ClassCastException.
        // Recoloring it tints the confirm button with the theme color.
        GradientDrawable gd = (GradientDrawable) aiaOk.getBackground();
        gd.setColor(Color.parseColor(color));
        // A light status bar gets black text and arrow on both the title and the confirm button,
        // and any other gets white ones.
        if (isLightStatusBar) {
            aiaSelectedDate.setTextColor(getResources().getColor(R.color.black));
            aiaOk.setTextColor(getResources().getColor(R.color.black));
            aiaIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            aiaSelectedDate.setTextColor(getResources().getColor(R.color.white));
            aiaOk.setTextColor(getResources().getColor(R.color.white));
            aiaIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));

        }
    }

    @OnClick({R.id.aia_iv_return, R.id.aia_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aia_iv_return:
                SoundManager.getInstance(AddInvoiceAssistantActvity.this).playRejectSound();
                finish();
                break;
            case R.id.aia_ok:
                SoundManager.getInstance(AddInvoiceAssistantActvity.this).playRejectSound();
                // Name and tax number are the only required fields. The other four are saved as
                // typed, even when empty.
                String name = aiaName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }
                String taxNumber = aiaTaxNumber.getText().toString();
                if (TextUtils.isEmpty(taxNumber)) {
                    showToast("税号不能为空");
                    return;
                }
                String showStr = "";
                if (type == 0) {//新增发票
                    // A failed insert returns early, so the form stays open with the entered data
                    // for another try.
                    if (!InvoiceAssistantDao.insertInvoice(name, taxNumber,
                            aiaUnitAddress.getText().toString(),
                            aiaTelephoneNumber.getText().toString(),
                            aiaBankAccount.getText().toString(),
                            aiaBankAccountNumber.getText().toString())) {
                        showStr = "新建发票失败";
                        showToast(showStr);
                        return;
                    } else {
                        showStr = "新建发票成功";
                        showToast(showStr);
                    }

                } else {//修改发票信息
                    // The update uses the same id the form was loaded from; with 0 nothing is
                    // written.
                    if (invoiceId != 0) {
                        boolean isSu = InvoiceAssistantDao.updateInvoice(invoiceId, name, taxNumber,
                                aiaUnitAddress.getText().toString(),
                                aiaTelephoneNumber.getText().toString(),
                                aiaBankAccount.getText().toString(),
                                aiaBankAccountNumber.getText().toString());
                        if (isSu) {
                            showStr = "修改成功！";
                        } else {
                            showStr = "修改失败！";
                        }
                    } else {
                        showStr = "发票异常";
                    }
                    showToast(showStr);
                    // Returning here keeps the edited form on screen, so only a successful insert
                    // reaches finish() below.
                    return;
                }

                finish();
                break;
        }
    }
}
