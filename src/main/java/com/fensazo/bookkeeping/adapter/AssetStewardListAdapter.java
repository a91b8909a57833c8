/*
 * Binds AssetStewardLisrBean rows through BaseQuickAdapter. Each row shows the wrapped account's
 * name, an icon chosen from that name, and its balance, total revenue and total expenses in the
 * two-decimal format from CommonUtils.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.AssetStewardLisrBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * 资产管家账户展示的适配器
 */
public class AssetStewardListAdapter extends BaseQuickAdapter<AssetStewardLisrBean, BaseViewHolder> {
    /**
     * Used here only to load icon drawables from resources.
     */
    private Context context;

    public AssetStewardListAdapter(Context context, int layoutResId, List<AssetStewardLisrBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetStewardLisrBean item) {
        // getAssetStewardBean() must not be null, since its name is read before any check.
        String as_name = item.getAssetStewardBean().getAs_name();
        Drawable drawable;
        // A null or empty account name returns before any text or icon of the row is set.
        if (TextUtils.isEmpty(as_name)) {
            return;
        }
        holder.setText(R.id.asi_name, item.getAssetStewardBean().getAs_name());
        int i = -1;
        // Same name-to-icon mapping as AssetStewardAdapter: the seven built-in names map to
        // indices 0 to 6, and every other name falls to the as_mr default.
        switch (as_name) {
            case "现金":
                i = 0;
                break;
            case "支付宝":
                i = 1;
                break;
            case "微信":
                i = 2;
                break;
            case "工资":
                i = 3;
                break;
            case "银行卡":
                i = 4;
                break;
            case "投资":
                i = 5;
                break;
            case "花呗":
                i = 6;
                break;
        }
        switch (i) {
            case 0:
                drawable = context.getResources().getDrawable(R.mipmap.as_xj);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.mipmap.as_zfb);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.mipmap.as_wx);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.mipmap.as_gz);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.mipmap.as_ykk);
                break;
            case 5:
                drawable = context.getResources().getDrawable(R.mipmap.as_tz);
                break;
            case 6:
                drawable = context.getResources().getDrawable(R.mipmap.as_hb);
                break;
            default:
                drawable = context.getResources().getDrawable(R.mipmap.as_mr);
                break;
        }

        holder.setImageDrawable(R.id.asi_civ, drawable);
        // Each of the three figures goes through CommonUtils.createTwoDecimalFormat(), which is
        // called anew for each field.
        holder.setText(R.id.asi_amount, CommonUtils.createTwoDecimalFormat().format(item.getAssetStewardBean().getAs_amount()));
        holder.setText(R.id.asi_income, CommonUtils.createTwoDecimalFormat().format(item.getTotal_revenue()));
        holder.setText(R.id.asi_expenditure, CommonUtils.createTwoDecimalFormat().format(item.getTotal_expenses()));
    }



}
