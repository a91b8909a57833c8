package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.j;
import com.gtdev5.geetolsdk.mylibrary.util.m;
import com.fensazo.bookkeeping.utils.ImageLoader;
import com.fensazo.bookkeeping.utils.ImageRequestBuilder;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * Read-only grid of reply images; the delete icon is always hidden.
 */
public class ReplyImageAdapter extends c_2<ImageBean, d_2> {


    public ReplyImageAdapter(List<ImageBean>list, Context context) {
        super(R.layout.su_item_image_choose_layout,list);
    }
    @Override
    protected void p(d_2 helper, ImageBean item) {
        helper.n(R.id.iv_del,false);
        ImageView imageView = helper.e(R.id.iv);
        String path=item.getPath();
        if(m.i(path)){
            if(!path.contains("oss")){
                path= j.b().d("common_url","http://app.service.example/app/").replace("app/","")+path;
            }
            ImageRequestBuilder<Drawable> error = ImageLoader.with(w_2).u(path);
            error.x();
            error.m(imageView);
        }
    }
}
