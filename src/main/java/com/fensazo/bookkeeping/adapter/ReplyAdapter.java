package com.fensazo.bookkeeping.adapter;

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
 * Feedback thread rows: item type 1 is the user's own message (right layout, shown as "我") and
 * type 2 is a staff reply (left layout).
 */
public class ReplyAdapter extends b_2<ReplyBean,d_2> {

    public ReplyAdapter(List<ReplyBean> data) {
        super(data);
        q0(2, R.layout.su_item_reply_left_layout);
        q0(1, R.layout.su_item_reply_right_layout);

    }

    @Override
    protected void p(d_2 helper, ReplyBean item) {

        switch (item.getItemType()){
            case 1:
                helper.l(R.id.tv_name,"我");
                break;
            case 2:
                helper.l(R.id.tv_name,item.getStaff());
                break;
        }
        helper.l(R.id.tv_context,item.getDescribe());
        // The image grid is shown only when there are images. A new adapter is built on every
        // bind, so a recycled row never shows the last item's images.
        if(item.getImg() != null && item.getImg().size() > 0){
            helper.i(R.id.rc_img,true);
            GridLayoutManager manager = new GridLayoutManager(w_2,3);
            RecyclerView rcImg = helper.e(R.id.rc_img);
            rcImg.setLayoutManager(manager);
            c_2<ImageBean, d_2> imageAdapter = new ImageGridAdapter(item.getImg());
            rcImg.setAdapter(imageAdapter);
            imageAdapter.m0(new c_2.g_2() {
                @Override
                public void a(c_2 adapter, View view, int position) {
                    Intent intent = new Intent(w_2,ImagesVIewActivity.class);
                    intent.putExtra("pos",position);
                    // The full image list goes to the viewer as JSON, together with the position
                    // that was tapped.
                    intent.putExtra("datas",new Gson().toJson(adapter.x()));
                    w_2.startActivity(intent);
                }
            });
        }else{
            helper.i(R.id.rc_img,false);

        }

    }
}
