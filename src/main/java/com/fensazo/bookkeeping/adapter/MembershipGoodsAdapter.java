/*
 * Lists membership goods, each with its name and an Alipay price with trailing zeros removed. The
 * buy button and the annual-membership button are reported through the child-click listener. The
 * last row shows the extra jm_iv image.
 */
package com.fensazo.bookkeeping.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

public class MembershipGoodsAdapter extends BaseQuickAdapter<Gds, BaseViewHolder> {
    public MembershipGoodsAdapter(int layoutResId, List<Gds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gds item) {
        if (item != null) {
            //最后一个item与其他的不同
            if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setVisible(R.id.jm_iv, true);
            } else {
                helper.setVisible(R.id.jm_iv, false);
            }

            //名称
            helper.setText(R.id.jm_mc_yjname, item.getName());
            //支付宝价格
            helper.setText(R.id.jm_am_current_price_zfb, "支付宝：" + CommonUtils.removeTrailingZeros(item.getPrice()) + "元");
            //商品  购买按钮
            helper.addOnClickListener(R.id.jm_am_current_price_buy);
            // 年度会员按钮
            helper.addOnClickListener(R.id.jm_annual_membership);
            //微信价格  不显示
            TextView textView = (TextView) helper.getView(R.id.jm_am_current_price_wx);
            if (CommonUtils.isWxidConfigured(DataSaveUtils.getInstance().getUpdateBean())) {
                //有微信
                item.getPayway().contains("1");
            }
            // The WeChat price view is hidden on every row.
            textView.setVisibility(View.GONE);
        }
    }
}
