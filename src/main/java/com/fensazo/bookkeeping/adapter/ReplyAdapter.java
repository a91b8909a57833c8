/*
 * Shows a feedback conversation as chat rows: type 1 replies use the right-side layout with a
 * fixed label for the user, and type 2 replies use the left-side layout with the staff name.
 * Replies that carry images get a three-column grid through ImageGridAdapter. Tapping an image
 * opens ImagesVIewActivity with the tapped index and the whole image list encoded as JSON.
 */
package com.fensazo.bookkeeping.adapter;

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

public class ReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean,BaseViewHolder> {

    public ReplyAdapter(List<ReplyBean> data) {
        super(data);
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {

        switch (item.getItemType()){
            case 1:
                helper.setText(R.id.tv_name,"我");
                break;
            case 2:
                helper.setText(R.id.tv_name,item.getStaff());
                break;
        }
        helper.setText(R.id.tv_context,item.getDescribe());
        // setGone(id, true) shows the grid and false hides it, so replies without images take up
        // no grid space.
        if(item.getImg() != null && item.getImg().size() > 0){
            helper.setGone(R.id.rc_img,true);
            // A new layout manager and grid adapter are built on every bind, holding only this
            // reply's images.
            GridLayoutManager manager = new GridLayoutManager(mContext,3);
            RecyclerView rcImg = helper.getView(R.id.rc_img);
            rcImg.setLayoutManager(manager);
            BaseQuickAdapter<ImageBean, BaseViewHolder> imageAdapter = new ImageGridAdapter(item.getImg());
            rcImg.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext,ImagesVIewActivity.class);
                    intent.putExtra("pos",position);
                    // The image list is serialised with Gson so it can travel as a single string
                    // extra.
                    intent.putExtra("datas",new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        }else{
            helper.setGone(R.id.rc_img,false);

        }

    }
}
