/*
 * Binds each feedback ticket to one row of feed_list_item, showing its creation time and title and
 * turning its numeric status into a status label and an icon.
 */
package com.fensazo.bookkeeping.feed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.krsh.cd.crjz.R;

import java.util.List;

public class FeedListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {


    public FeedListAdapter(List<ServiceItemBean> list) {
        super(R.layout.feed_list_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time,"建立时间："+item.getAddtime());
        helper.setText(R.id.tv_title,item.getTitle());
        // Statuses 0 and 1 both read as awaiting reply with the loading icon. Status 2 hides the
        // icon, and 99 shows the resolved icon. Any other value sets nothing, so the row keeps the
        // label and icon it last had.
        switch (item.getStatus()){
            case 0:
            case 1:
                helper.setText(R.id.tv_state,"待回复");
                helper.setVisible(R.id.tv_state_img,true);
                helper.setBackgroundRes(R.id.tv_state_img,R.mipmap.load);

                break;
            case 2:
                helper.setText(R.id.tv_state,"已回复");
                helper.setVisible(R.id.tv_state_img,false);

                break;
            case 99:
                helper.setVisible(R.id.tv_state_img,true);
                helper.setText(R.id.tv_state,"已解决");
                helper.setBackgroundRes(R.id.tv_state_img,R.mipmap.resolved);

                break;
        }
    }

}
