/*
 * Display-only grid of ImageBean paths that reuses ImageChooseAdapter's row layout with the delete
 * icon hidden, loading each path with a portrait placeholder.
 */
package com.fensazo.bookkeeping.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageGridAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // The delete icon is hidden on every row because this grid has no removal.
        helper.setVisible(R.id.iv_del,false);
        final ImageView imageView = helper.getView(R.id.iv);
        PlaceholderImageLoader.loadImage(mContext, item.getPath(), com.krsh.cd.crjz.R.mipmap.zx_head_portrait,imageView);
    }
}
