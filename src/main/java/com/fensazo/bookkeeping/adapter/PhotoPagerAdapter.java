/*
 * ViewPager adapter that builds one zoomable PhotoView per ImageBean and loads its path through
 * ImageLoader with full disk caching. Taps go to an optional PhotoTapListener. instantiateItem
 * adds the view and returns it as the page key, isViewFromObject compares that key with the view
 * by identity, and destroyItem removes it.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.fensazo.bookkeeping.utils.ImageLoader;
import com.fensazo.bookkeeping.utils.ImageRequestBuilder;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ImageBean> images;
    private PhotoTapListener tapListener;

    public PhotoPagerAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Gives the same count as getCount, and a null list counts as 0.
     */
    public int size() {
        return images != null ? images.size() : 0;
    }

    public void setTapListener(PhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes to the list show
        // up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // The listener is read when a page is created, so it must be set before pages are built to
        // reach them.
        if (tapListener != null) {
            photoView.setOnClickListener(v -> tapListener.onTap());
        }
        final ImageRequestBuilder<Drawable> builder = ImageLoader.with(context).load(images.get(position).getPath());
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(photoView);

        container.addView(photoView);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface PhotoTapListener {
        void onTap();
    }

}
