/*
 * Renders a reply thread in which each ReplyBean is either the user's own reply (type 1) or a
 * staff reply (type 2), both shown with the same left-aligned layout. Each row gets a name, text
 * and time, and the divider is hidden under the last row. When a reply carries images, convert
 * builds a three-column nested grid with a ReplyImageAdapter. Taps on that grid open the
 * full-screen image viewer.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.bookkeeping.activity.ImagesVIewActivity;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {
    Context context;

    public ReplyAdapter(List<ReplyBean> data, Context context) {
        super(data);
        this.context=context;
        // Both item types share one layout; convert tells them apart only by the staff badge, the
        // name and the text prefix.
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_left_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // The divider is hidden only under the row whose position equals the last index of the
        // current data.
        if(helper.getAdapterPosition()==getData().size()-1)
            helper.setVisible(R.id.view_line,false);
        else
            helper.setVisible(R.id.view_line,true);
        switch(item.getItemType()){
            // The user's own replies show a fixed name and a prefixed text and hide the staff
            // badge; type 2 shows the staff member's name and the raw text.
            case 1:// 用户回复
                helper.setVisible(R.id.tv_kf,false);
                helper.setText(R.id.tv_name,"我");
                helper.setText(R.id.tv_context,"我回复客服:  "+item.getDescribe());


                break;
            case 2:
                helper.setVisible(R.id.tv_kf,true);
                helper.setText(R.id.tv_name,item.getStaff() );
                helper.setText(R.id.tv_context,item.getDescribe());

                break;
        }

        helper.setText(R.id.tv_time,"回复时间:  "+item.getAddtime());

        // A fresh layout manager and ReplyImageAdapter are created on every bind. A null or empty
        // image list hides the grid instead.
        if(item.getImg()!=null&&item.getImg().size()>0){
            helper.setGone(R.id.rc_img,true);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            RecyclerView rc_imag=helper.getView(R.id.rc_img);
            rc_imag.setLayoutManager(manager);
            BaseQuickAdapter<ImageBean, BaseViewHolder> adapter=new ReplyImageAdapter(item.getImg(),context);
            rc_imag.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                    intent.putExtra("pos", position );
                    // The viewer gets the tapped index plus the reply's whole image list as Gson
                    // JSON, so it can page through all of that reply's images.
                    intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        }else
            helper.setGone(R.id.rc_img,false);
    }
}
