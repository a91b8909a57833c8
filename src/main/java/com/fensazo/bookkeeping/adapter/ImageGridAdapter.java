package com.fensazo.bookkeeping.adapter;

import android.widget.ImageView;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.fensazo.bookkeeping.utils.ImageLoader2;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ImageGridAdapter extends c_2<ImageBean, d_2> {

    public ImageGridAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout,data);
    }

    @Override
    protected void p(d_2 helper, ImageBean item) {
        // The shared layout's delete icon is hidden because this grid only displays images.
        helper.n(R.id.iv_del,false);
        final ImageView imageView = (ImageView) helper.e(R.id.iv);
        // Loads the path into the cell, falling back to the default portrait placeholder.
        ImageLoader2.loadImage(w_2, item.getPath(), com.krsh.cd.crjz.R.mipmap.zx_head_portrait,imageView);
    }
}
