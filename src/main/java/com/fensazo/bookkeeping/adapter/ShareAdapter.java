package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.widget.ImageView;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.fensazo.bookkeeping.bean.WechatShareBean;
import com.fensazo.bookkeeping.utils.ImageLoader2;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * Single-layout list of shared WeChat contacts showing whether each one is activated.
 */
public class ShareAdapter extends c_2<WechatShareBean,d_2> {

    private Context context;
    public ShareAdapter(Context context,List<WechatShareBean> data) {
        super(R.layout.share_item, data);
        this.context = context;

    }

    @Override
    protected void p(d_2 helper, WechatShareBean item) {
        if(item != null){
            helper.l(R.id.si_name,item.getWechat_nick());
            ImageView view = helper.e(R.id.si_svatar);
            ImageLoader2.loadImage(context, item.getWechat_head(), R.mipmap.zx_head_portrait,view);
            // State 1 means activated; every other value shows as not activated.
            helper.l(R.id.si_activation_state,item.getState() == 1 ? "已激活" : "未激活");
        }
    }
}
