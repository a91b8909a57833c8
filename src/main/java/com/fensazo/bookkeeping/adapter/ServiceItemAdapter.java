package com.fensazo.bookkeeping.adapter;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ServiceItemAdapter extends c_2<ServiceItemBean, d_2> {
    public ServiceItemAdapter(List<ServiceItemBean> data) {
        super(R.layout.su_item_layout, data);
    }

    @Override
    protected void p(d_2 helper, ServiceItemBean item) {
        helper.l(R.id.tv_time, item.getAddtime());
        int i = item.getStatus();
        String text;
        // Status 0, 1 and any unlisted value all show 待回复; only 2 and 99 have their own text.
        if (i == 0 || i == 1) {
            text = "待回复";
        } else if (i == 2) {
            text = "已回复";
        } else if (i == 99) {
            text = "已解决";
        } else {
            text = "待回复";
        }
        helper.l(R.id.tv_state, text);
        helper.l(R.id.tv_type, "类型：" + item.getType());
        helper.l(R.id.tv_title, item.getTitle());
        helper.l(R.id.tv_content, item.getDescribe());

    }
}
