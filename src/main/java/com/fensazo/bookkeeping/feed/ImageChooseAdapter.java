/*
 * Backs a grid of picked image paths that ends in an add tile while fewer than maxCount images are
 * held. Rows below images.size() show a picture with a delete badge, and the extra final row shows
 * the add icon. Taps go to an ImageActionListener: the add tile reports how many slots remain, and
 * a picture reports its position. The host feeds picker results back through addImages and
 * replaceImage, which change the shared list and refresh the grid.
 */
package com.fensazo.bookkeeping.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.fensazo.bookkeeping.utils.ImageLoader;
import com.fensazo.bookkeeping.utils.ImageRequestBuilder;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseAdapter.ImageViewHolder> {
    /**
     * The list given to the constructor is kept and changed in place by adds, deletes and
     * replacements.
     */
    private List<String> images;
    private int maxCount;

    private Context context;

    /**
     * Appends every path without checking maxCount, and redraws the whole grid; a null list is
     * ignored.
     */
    public void addImages(List<String> imagePaths) {
        if(imagePaths!=null){
            this.images.addAll(imagePaths);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the live backing list, so callers see deletions made through the delete badge.
     */
    public List<String> getImages() {
        return images;
    }

    public interface ImageActionListener {
        void onItemClick(int position);
        void onAddClick(int position);
    }

    private ImageActionListener listener;
    public ImageChooseAdapter(Context context,int maxCount, List<String> images,ImageActionListener listener) {
        this.maxCount=maxCount;
        this.images = images;
        this.context=context;
        this.listener=listener;
        // Null is swapped for an empty list so later size() calls always have a list to work on.
        if(images==null){
            this.images=new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 3: no images give 1 row (the add tile only), 2 images give 3 rows, and 3
        // images give 3 rows with no add tile.
        return images.size()<maxCount?images.size()+1:images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Only the trailing add tile sits at or past the end of the list; it hides the delete
        // badge because there is nothing to remove.
        if (position >= images.size()) {
            holder.deleteView.setVisibility(View.GONE);
            // "+"号按钮
            Glide.with(context).load(R.drawable.su_tianjia_new).into(holder.imageView);
            holder.imageView.setOnClickListener(v -> {
                    // Passes the number of free slots, not the tile position: with maxCount 3 and
                    // one image it reports 2.
                    listener.onAddClick(maxCount-images.size());
            });
        } else {
            // 图片展示
            ImageRequestBuilder<Drawable> request = ImageLoader.with(context).load(images.get(position));
            request.centerCrop();
            request.into(holder.imageView);
            // 图片点击事件
            holder.imageView.setOnClickListener(v -> {
                    // The position captured at bind time is what the host later uses as the index
                    // to replace.
                    listener.onItemClick(position);
            });

            holder.deleteView.setVisibility(View.VISIBLE);
            // 删除按钮点击
            holder.deleteView.setOnClickListener(v -> {
                // 同时更新数据和界面
                images.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates without a parent, so the item layout's own layout params are not applied from
        // the RecyclerView.
        return new ImageViewHolder(View.inflate(context, R.layout.su_item_image_choose_layout,null));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
             imageView = itemView.findViewById(R.id.iv);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Ignores an empty path or an index at or past the list size, so a replace never grows the
     * list; only the replaced row is redrawn.
     */
    public void replaceImage(String string, int replaceIndex) {
        if(StringUtils.isNotEmpty(string)&&replaceIndex<images.size()){
            images.remove(replaceIndex);
            images.add(replaceIndex,string);
            notifyItemChanged(replaceIndex);
        }
    }
}
