/*
 * Grid of chosen image paths that ends in an add cell while fewer than maxCount paths are held.
 * Each image row shows the image and a delete button; tapping an image reports its position
 * through callback.onItemClick. The add cell reports how many more images may be picked through
 * onAddClick. addImages appends paths, and replaceImage swaps one path in place.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseAdapter.ImageViewHolder> {

    private int maxCount;
    private Context context;
    private List<String> imagePaths;
    private ImageChooseCallback callback;

    public ImageChooseAdapter(Context context, int maxCount, List<String> imagePaths, ImageChooseCallback callback) {
        this.maxCount = maxCount;
        this.imagePaths = imagePaths;
        this.context = context;
        this.callback = callback;
        // A null list is replaced so that the other methods can use imagePaths without null
        // checks.
        if (this.imagePaths == null) {
            this.imagePaths = new ArrayList<>();
        }
    }

    public void addImages(List<String> images) {
        if (images != null) {
            this.imagePaths.addAll(images);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // The only position at or past the list size is the add cell that getItemCount appends.
        if (position >= imagePaths.size()) {
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.su_tianjia);
            // For example, with maxCount 9 and 3 paths, the callback receives 6.
            holder.imageView.setOnClickListener(v -> callback.onAddClick(maxCount - imagePaths.size()));

            return;
        }

        PlaceholderImageLoader.loadImage(context, imagePaths.get(position), R.mipmap.zx_head_portrait, holder.imageView);
        holder.imageView.setOnClickListener(v -> callback.onItemClick(position));


        holder.deleteView.setVisibility(View.VISIBLE);
        holder.deleteView.setOnClickListener(v -> {
            // The whole grid is refreshed, so positions shift and the add cell comes back once the
            // count is below maxCount.
            imagePaths.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {

        int size = imagePaths.size();

        // With maxCount 9, 8 paths give 9 rows including the add cell, and 9 paths give 9 rows
        // with no add cell.
        if (size < maxCount) {
            return imagePaths.size() + 1;
        }
        return imagePaths.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new ImageViewHolder(itemView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, deleteView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv);
            this.deleteView = view.findViewById(R.id.iv_del);
        }

    }

    public void replaceImage(String path, int position) {
        if (StringUtils.isNotEmpty(path)) {
            // Positions outside the list, such as the add cell, are ignored, and so is an empty
            // path.
            if (position < imagePaths.size()) {
                imagePaths.remove(position);
                imagePaths.add(position, path);
                notifyItemChanged(position);
            }
        }
    }

    public interface ImageChooseCallback {
        void onItemClick(int position);

        void onAddClick(int remainingCount);
    }

}
