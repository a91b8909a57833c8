package com.fensazo.bookkeeping.adapter;

import android.view.View;
import android.widget.TextView;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.AppConfig;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

public class MembershipGoodsAdapter extends c_2<Gds, d_2> {
    public MembershipGoodsAdapter(int layoutResId, List<Gds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void p(d_2 helper, Gds item) {
        if (item != null) {
            //最后一个item与其他的不同
            if (helper.getAdapterPosition() == x().size() - 1) {
                helper.n(R.id.jm_iv, true);
            } else {
                helper.n(R.id.jm_iv, false);
            }

            //名称
            helper.l(R.id.jm_mc_yjname, item.getName());
            //支付宝价格
            helper.l(R.id.jm_am_current_price_zfb, "支付宝：" + CommonUtils.trimTrailingZeros(item.getPrice()) + "元");
            //商品  购买按钮
            helper.c(R.id.jm_am_current_price_buy);
            // 年度会员按钮
            helper.c(R.id.jm_annual_membership);
            //微信价格  不显示
            TextView textView = (TextView) helper.e(R.id.jm_am_current_price_wx);
            // The result of the contains check is discarded, so the WeChat price stays hidden
            // whatever is configured.
            if (CommonUtils.isWxidConfigured(AppConfig.getInstance().getWxId())) {
                //有微信
                item.getPayway().contains("1");
            }
            textView.setVisibility(View.GONE);
        }
    }
}
