/*
 * Binds ServiceItemBean rows into su_item_layout, showing the time, a status label, the type, the
 * title and the description.
 */
package com.fensazo.bookkeeping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public ServiceItemAdapter(List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        int status = item.getStatus();
        String text;
        // Status 0 or 1 shows 待回复, 2 shows 已回复 and 99 shows 已解决. Every other value also falls back
        // to 待回复.
        if (status == 0 || status == 1) {
            text = "待回复";
        } else if (status == 2) {
            text = "已回复";
        } else if (status == 99) {
            text = "已解决";
        } else {
            text = "待回复";
        }
        helper.setText(R.id.tv_state, text);
        helper.setText(R.id.tv_type, "类型：" + item.getType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescribe());

    }
}
