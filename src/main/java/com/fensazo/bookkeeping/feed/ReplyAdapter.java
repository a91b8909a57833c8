package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import b.d.a.c.a.b_2;
import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.bookkeeping.activity.ImagesVIewActivity;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * Both item types use the left layout; the type only changes the name, the text and whether the
 * staff marker shows.
 */
public class ReplyAdapter extends b_2<ReplyBean, d_2> {
    Context context;

    public ReplyAdapter(List<ReplyBean> data, Context context) {
        super(data);
        this.context=context;
        q0(2, R.layout.su_item_reply_left_layout);
        q0(1, R.layout.su_item_reply_left_layout);

    }

    @Override
    protected void p(d_2 helper, ReplyBean item) {
        // The divider is hidden only on the last row.
        if(helper.getAdapterPosition()==x().size()-1)
            helper.n(R.id.view_line,false);
        else
            helper.n(R.id.view_line,true);
        switch(item.getItemType()){
            case 1:// 用户回复
                helper.n(R.id.tv_kf,false);
                helper.l(R.id.tv_name,"我");
                helper.l(R.id.tv_context,"我回复客服:  "+item.getDescribe());


                break;
            case 2:
                helper.n(R.id.tv_kf,true);
                helper.l(R.id.tv_name,item.getStaff() );
                helper.l(R.id.tv_context,item.getDescribe());

                break;
        }

        helper.l(R.id.tv_time,"回复时间:  "+item.getAddtime());

        if(item.getImg()!=null&&item.getImg().size()>0){
            helper.i(R.id.rc_img,true);
            // A new grid manager and adapter are made on every bind, because recycled rows may
            // hold a different reply's images.
            GridLayoutManager manager = new GridLayoutManager(w_2, 3);
            RecyclerView rc_imag=helper.e(R.id.rc_img);
            rc_imag.setLayoutManager(manager);
            c_2<ImageBean, d_2> adapter=new ReplyImageAdapter(item.getImg(),context);
            rc_imag.setAdapter(adapter);
            adapter.m0(new c_2.g_2() {
                @Override
                public void a(c_2 adapter, View view, int position) {
                    Intent intent = new Intent(w_2, ImagesVIewActivity.class);
                    intent.putExtra("pos", position );
                    // The viewer gets this reply's whole image list as JSON, with the tapped index
                    // in "pos".
                    intent.putExtra("datas", new Gson().toJson(adapter.x()));
                    w_2.startActivity(intent);
                }
            });
        }else
            helper.i(R.id.rc_img,false);
    }
}
