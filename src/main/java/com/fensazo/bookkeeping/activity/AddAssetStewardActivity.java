/*
 * Screen for adding a named fund item with an opening amount. initViews inflates and binds the
 * layout and limits what the amount field accepts. initTheme colors the title bar. The OK click
 * checks the name and amount, rejects a name that AssetStewardDao already has, then inserts the
 * item and closes the screen.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AssetStewardDao;
import com.krsh.cd.crjz.R;

public class AddAssetStewardActivity extends BaseActivity {

    @BindView(R.id.add_as_iv_return)
    ImageView addAsIvReturn;
    @BindView(R.id.add_as_title)
    TextView addAsTitle;
    @BindView(R.id.add_as_rl_title)
    RelativeLayout addAsRlTitle;
    @BindView(R.id.add_as_name)
    EditText addAsName;
    @BindView(R.id.add_as_ll_name)
    LinearLayout addAsLlName;
    @BindView(R.id.add_book_vi01)
    View addBookVi01;
    @BindView(R.id.add_as_amount)
    EditText addAsAmount;
    @BindView(R.id.add_as_ll_amount)
    LinearLayout addAsLlAmount;
    @BindView(R.id.add_as_ok)
    Button addAsOk;
    @BindView(R.id.add_as_ll)
    LinearLayout addAsLl;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_asset_steward);
        ButterKnife.bind(this);

        // Numeric keyboard with a decimal point allowed; no sign flag is set, so a minus cannot be
        // typed.
        addAsAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 金额输入限制：有小数点时最多两位小数，没有小数点时最多8位
        addAsAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.", so the stored text never starts
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // substring(index) includes the dot, so a length of 3 means two decimals are
                    // already present. For example, "12.34" gives ".34", and any further input is
                    // dropped.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                } else {
                    // Without a dot, input is rejected once the field holds 8 characters, so a dot
                    // typed at that point is also dropped.
                    if (dest.toString().length() == 8) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
    }

    @Override
    protected void initTheme(boolean isLight, String title_color) {
        initListeners();
        // parseColor throws IllegalArgumentException if title_color is not a valid color string.
        addAsRlTitle.setBackgroundColor(Color.parseColor(title_color));
        // 浅色标题栏用黑色文字和图标，否则用白色
        if (isLight) {
            addAsTitle.setTextColor(getResources().getColor(R.color.black));
            addAsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            addAsTitle.setTextColor(getResources().getColor(R.color.white));
            addAsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.add_as_iv_return, R.id.add_as_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_as_iv_return:
                SoundManager.getInstance(this).play(R.raw.buling);
                finish();
                break;
            case R.id.add_as_ok:
                SoundManager.getInstance(this).play(R.raw.buling);
                String name = addAsName.getText().toString();
                // Each failed check shows a toast and returns, leaving the screen open for
                // correction.
                if (TextUtils.isEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }
                String amount = addAsAmount.getText().toString();
                double mamount = 0;
                if (TextUtils.isEmpty(amount)) {
                    showToast("金额不能为空");
                    return;
                }
                // Text the filter still lets through, such as "1..", fails here and ends with the
                // "amount format incorrect" message.
                try {
                    mamount = Double.parseDouble(amount);
                } catch (Exception e) {
                    showToast("金额格式不正确");
                    return;
                }
                // The duplicate check runs before the insert, so an item with an existing name is
                // never added a second time.
                boolean exists = AssetStewardDao.existsByName(name);
                if (exists) {
                    showToast("已存在该资金项");
                    return;
                }
                boolean inserted = AssetStewardDao.insertAsset(mamount, name,1);

                // If the insert fails, the screen stays open and no message is shown.
                if (inserted) {
                    showToast("新增成功");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
