/*
 * Lists WeChat share contacts, showing each one's nickname, an avatar loaded through
 * PlaceholderImageLoader with zx_head_portrait as placeholder, and an activation label.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.WechatShareBean;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<WechatShareBean,BaseViewHolder> {

    private Context context;
    public ShareAdapter(Context context,List<WechatShareBean> data) {
        super(R.layout.share_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WechatShareBean item) {
        if(item != null){
            helper.setText(R.id.si_name,item.getWechat_nick());
            ImageView view = helper.getView(R.id.si_svatar);
            PlaceholderImageLoader.loadImage(context, item.getWechat_head(), R.mipmap.zx_head_portrait,view);
            // A state of 1 shows the activated label, and any other value shows the not-activated
            // label.
            helper.setText(R.id.si_activation_state,item.getState() == 1 ? "已激活" : "未激活");
        }
    }
}
