package com.fensazo.bookkeeping.feed;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.m;
import com.krsh.cd.crjz.R;

import java.util.List;

public class FeedListAdapter extends c_2<ServiceItemBean, d_2> {


    public FeedListAdapter(List<ServiceItemBean> list) {
        super(R.layout.feed_list_item,list);
    }

    @Override
    protected void p(d_2 helper, ServiceItemBean item) {
        helper.l(R.id.tv_time,"建立时间："+item.getAddtime());
        helper.l(R.id.tv_title,item.getTitle());
        item.getDescribe();
        if(m.i(item.getTitle())){
            item.getDescribe();
        }
        // 0 and 1 both show as awaiting reply; any other status leaves the row as it was last
        // bound.
        switch (item.getStatus()){
            case 0:
            case 1:
                helper.l(R.id.tv_state,"待回复");
                helper.n(R.id.tv_state_img,true);
                helper.h(R.id.tv_state_img,R.mipmap.load);

                break;
            case 2:
                helper.l(R.id.tv_state,"已回复");
                helper.n(R.id.tv_state_img,false);

                break;
            case 99:
                helper.n(R.id.tv_state_img,true);
                helper.l(R.id.tv_state,"已解决");
                helper.h(R.id.tv_state_img,R.mipmap.resolved);

                break;
        }
    }

}
