/*
 * Generic RecyclerView adapter base that keeps its items in the data list, lets subclasses create
 * and bind the rows, and routes row clicks to one optional callback. Subclasses implement
 * createItemViewHolder and convert. onCreateViewHolder stores each holder as the tag of its
 * itemView and attaches one shared click listener. That listener reads the tag back and passes the
 * holder's adapter position and item id to the callback set through setItemClickCallback.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView公用适配器类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * 数据容器
     */
    protected List<T> data = new ArrayList<>();
    /**
     * One instance serves every row, so it keeps no per-row state and finds the clicked row only
     * through the view's tag.
     */
    private ItemClickListener clickListener;

    public BaseRecyclerAdapter(Context context) {
        LayoutInflater.from(context);
        this.clickListener = new ItemClickListener() {
            @Override
            public void dispatchItemClick(int adapterPosition, long itemId) {
                // Clicks are dropped while no callback is set through setItemClickCallback.
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick(adapterPosition, itemId);
                }
            }
        };
    }


    /**
     * 返回ViewHolder
     */
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 列表项目绑定
     */
    protected abstract void convert(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns data.size(), so every position RecyclerView asks to bind is a valid
        // index into data.
        convert(holder, data.get(position), position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        // A null holder from a subclass is returned unchanged, with no tag and no click listener.
        if (holder != null) {
            // ItemClickListener.onClick casts this tag back to a ViewHolder, so the row's tag must
            // stay the holder.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(clickListener);
        }
        return holder;
    }

    private ItemClickCallback itemClickCallback;

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    interface ItemClickCallback {
        void onItemClick(int position, long itemId);
    }

    abstract static class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is pending
            // removal or an update, and that value is passed on to the callback as is.
            dispatchItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void dispatchItemClick(int adapterPosition, long itemId);

    }


}
