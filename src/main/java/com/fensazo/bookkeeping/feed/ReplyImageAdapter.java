/*
 * Shows a reply's image thumbnails in the image-choose item layout with the delete badge hidden.
 * Each path is resolved to a full URL when needed and loaded center-cropped through ImageLoader.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.fensazo.bookkeeping.utils.ImageLoader;
import com.fensazo.bookkeeping.utils.ImageRequestBuilder;
import com.krsh.cd.crjz.R;

import java.util.List;

public class ReplyImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


    public ReplyImageAdapter(List<ImageBean>list, Context context) {
        super(R.layout.su_item_image_choose_layout,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.setVisible(R.id.iv_del,false);
        ImageView imageView = helper.getView(R.id.iv);
        String path=item.getPath();
        // An empty path leaves the ImageView as the recycled row had it.
        if(StringUtils.isNotEmpty(path)){
            if(!path.contains("oss")){
                path= PreferenceHelper.getInstance().getString("common_url","https://app.service.example/app/").replace("app/","")+path;
            }
            ImageRequestBuilder<Drawable> request = ImageLoader.with(mContext).load(path);
            request.centerCrop();
            request.into(imageView);
        }
    }
}
