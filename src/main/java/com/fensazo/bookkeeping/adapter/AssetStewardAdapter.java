/*
 * Shows asset accounts in a RecyclerView with one row marked by its correctView. setData replaces
 * the rows and the marked index, then rebinds every row. Each bind sets the name, shows a type
 * label for customized accounts, picks an icon from the account name, and records the marked row's
 * name. A row click moves the marker directly on the visible holders, updates selectedPosition and
 * selectedName, and then passes selectedName to the registered listener.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.bookkeeping.bean.AssetStewardBean;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产管家账户列表的适配器
 */
public class AssetStewardAdapter extends RecyclerView.Adapter<AssetStewardAdapter.AssetViewHolder> {
    /**
     * Starts at 0, so the first row is marked until setData supplies another index.
     */
    private int selectedPosition = 0;
    private List<AssetStewardBean> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Name of the marked row, filled in when that row is bound or clicked; this is the value the
     * listener receives.
     */
    private String selectedName;

    /**
     * The RecyclerView passed here must be the one this adapter is attached to, because click
     * handling looks up holders in it by layout position.
     */
    public AssetStewardAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asb_adapter_item, parent, false);
        return new AssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, final int position) {
        final AssetStewardBean item = items.get(position);
        // A null entry returns before any view of the row is updated.
        if (item == null) {
            return;
        }
        holder.nameView.setText(item.getAs_name());
        // The type label shows only when as_customize is nonzero.
        if (item.getAs_customize() == 0) {
            holder.typeView.setVisibility(View.GONE);
        } else {
            holder.typeView.setVisibility(View.VISIBLE);
        }
        int i = -1;
        String as_name = item.getAs_name();
        // Maps the built-in account names to indices 0 to 6, and any other name keeps -1. as_name
        // must not be null, because a switch on a null String throws NullPointerException.
        switch (as_name) {
            case "现金":
                i = 0;
                break;
            case "支付宝":
                i = 1;
                break;
            case "微信":
                i = 2;
                break;
            case "工资":
                i = 3;
                break;
            case "银行卡":
                i = 4;
                break;
            case "投资":
                i = 5;
                break;
            case "花呗":
                i = 6;
                break;
        }
        Drawable drawable;
        // Chooses the icon by index. For example, "支付宝" gives 1 and then as_zfb, while -1 falls to
        // the as_mr default.
        switch (i) {
            case 0:
                drawable = context.getResources().getDrawable(R.mipmap.as_xj);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.mipmap.as_zfb);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.mipmap.as_wx);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.mipmap.as_gz);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.mipmap.as_ykk);
                break;
            case 5:
                drawable = context.getResources().getDrawable(R.mipmap.as_tz);
                break;
            case 6:
                drawable = context.getResources().getDrawable(R.mipmap.as_hb);
                break;
            default:
                drawable = context.getResources().getDrawable(R.mipmap.as_mr);
                break;
        }
        holder.iconView.setImageDrawable(drawable);
        // Binding the marked row also refreshes selectedName, so after setData it holds the new
        // row's name once that row is bound.
        if (selectedPosition == position) {
            this.selectedName = item.getAs_name();
            holder.correctView.setVisibility(View.VISIBLE);
        } else {
            holder.correctView.setVisibility(View.GONE);
        }
        // The click handler keeps the position and item captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    // 获取前一个选中项的ViewHolder,对其进行未选中样式更新
                    AssetViewHolder previousViewHolder = (AssetViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    // A laid-out previous holder has its marker hidden in place. An off-screen one
                    // is rebound through notifyItemChanged, and by then selectedPosition holds the
                    // new index, so that rebind hides the marker.
                    if (previousViewHolder != null) {
                        previousViewHolder.correctView.setVisibility(View.GONE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    // 更新当前选中项样式
                    selectedPosition = position;
                    AssetViewHolder currentViewHolder = (AssetViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    currentViewHolder.correctView.setVisibility(View.VISIBLE);
                    selectedName = item.getAs_name();
                }
                // 触发回调
                if (listener != null) {
                    listener.onAssetSelected(selectedName);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<AssetStewardBean> asList, int position) {
        // The adapter keeps its own list and copies the caller's into it, so the caller's list is
        // left as it is, even when the same list is passed again.
        items.clear();
        items.addAll(asList);
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView typeView;
        private ImageView correctView;
        private CircleImageView iconView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.asb_item_adapter_name);
            typeView = itemView.findViewById(R.id.asb_item_adapter_type);
            correctView = itemView.findViewById(R.id.asb_item_adapter_correct);
            iconView = itemView.findViewById(R.id.asb_civ);
        }
    }

    private OnAssetSelectedListener listener; // 回调接口

    /**
     * Replaces any earlier listener, and null turns the callback off.
     */
    public void setOnAssetSelectedListener(OnAssetSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAssetSelectedListener {
        void onAssetSelected(String name);
    }
}
