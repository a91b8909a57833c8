/*
 * Shows a list of date strings with one selected row, and animates the selected row toward the
 * horizontal centre of the screen. updateData sets the list and the selected index, then rebinds
 * everything. Each bind writes the date into two TextViews, shows one of them according to the
 * selection, and colors both black or white against the theme color read at construction. A click
 * swaps the visible view on the old and new rows, centres the new row and notifies the listener.
 * scrollToSelected re-centres the row recorded by the last bind of the selected position.
 */
package com.fensazo.bookkeeping.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 特定日期的适配器
 */
public class SpecificDateAdapter extends RecyclerView.Adapter<SpecificDateAdapter.DateViewHolder> {
    private int selectedPosition = 0; // 当前选中项
    private List<String> dates = new ArrayList<>();
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Row view of the selected position as of its last bind, and null until that row has been
     * bound.
     */
    private View selectedItemView;
    /**
     * Set once in the constructor, so a later theme color change does not reach an existing
     * instance.
     */
    private boolean isLightBackground;
    private OnDateSelectedListener dateSelectedListener; // 回调接口


    public SpecificDateAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context=context;
        // 当前主题色
        String color = AppPreferences.getInstance().getThemeColor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored theme color must be a valid color string for construction to succeed.
        Color.parseColor(color);
        // A light theme color selects black text in onBindViewHolder, and a dark one selects
        // white.
        isLightBackground = CommonUtils.isColorLight(color);
    }


    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specific_date_item, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        String date = dates.get(position);
        // A null or empty date skips the text, color and visibility setup, but the click listener
        // below is still attached.
        if (!TextUtils.isEmpty(date)) {
            holder.selectedText.setText(date);
            holder.unselectedText.setText(date);
            if (isLightBackground) {
                holder.selectedText.setTextColor(Color.BLACK);
                holder.unselectedText.setTextColor(Color.BLACK);
            } else {
                holder.selectedText.setTextColor(Color.WHITE);
                holder.unselectedText.setTextColor(Color.WHITE);
            }
            // The selected row shows selectedText and hides unselectedText, and every other row
            // does the opposite.
            if (selectedPosition == position) {
                holder.selectedText.setVisibility(View.VISIBLE);
                holder.unselectedText.setVisibility(View.GONE);
                this.selectedItemView=holder.itemView;
                LogUtils.log("时间2："+System.currentTimeMillis());
            } else {
                holder.selectedText.setVisibility(View.GONE);
                holder.unselectedText.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing, and the callback does
                // not fire.
                if (selectedPosition != position) {
                    // 获取前一个选中项的ViewHolder,对其进行未选中样式更新
                    DateViewHolder previousViewHolder = (DateViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    // A previous row that is not laid out is rebound through notifyItemChanged,
                    // and that bind sees the new selectedPosition and shows it as unselected.
                    if (previousViewHolder != null) {
                        previousViewHolder.selectedText.setVisibility(View.GONE);
                        previousViewHolder.unselectedText.setVisibility(View.VISIBLE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    // 更新当前选中项样式
                    selectedPosition = position;
                    DateViewHolder currentViewHolder = (DateViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    currentViewHolder.selectedText.setVisibility(View.VISIBLE);
                    currentViewHolder.unselectedText.setVisibility(View.GONE);
                    // 滑动当前选中项到屏幕中心
                    centerItem(holder.itemView, recyclerView,position);

                    // 触发回调
                    if (dateSelectedListener != null) {
                        dateSelectedListener.onDateSelected(date, position,holder.itemView);
                    }
                }
            }
        });
    }

    /**
     * Animates the row's offset over 500 ms with linear timing, calling scrollToPositionWithOffset
     * on each frame. The offset runs from the row's current screen x to the x that centres it. For
     * example, a 1080 px screen and a 200 px item give a target of 540 - 100 = 440, so an item at
     * x 700 is moved through offsets from 700 down to 440.
     */
    private void centerItem(View currentView, RecyclerView recyclerView, int position) {
        if (currentView == null || recyclerView == null) return;
        // Position 0 is never centred, and neither is any index at or beyond the list size.
        if (position > 0 && position < dates.size()) {
            // 获取屏幕宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int[] location = new int[2];
            currentView.getLocationOnScreen(location);
            int currentItemX = location[0]; // 当前Item的左侧坐标
            int screenCenterX = screenWidth / 2 - currentView.getWidth() / 2; // 使Item居中时的左侧偏移
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

            // The offset scroll requires a LinearLayoutManager, and an item already at the target
            // x is left where it is.
            if (manager instanceof LinearLayoutManager && !(screenCenterX == currentItemX)) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                ValueAnimator animator = ValueAnimator.ofInt(currentItemX, screenCenterX);
                animator.setDuration(500);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animationValue) {
                        int value = (int) animationValue.getAnimatedValue();
                        layoutManager.scrollToPositionWithOffset(position, value);
                    }
                });
                animator.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        private TextView selectedText;
        private TextView unselectedText;

        public DateViewHolder(View itemView) {
            super(itemView);
            selectedText = itemView.findViewById(R.id.sdi_tv1);
            unselectedText = itemView.findViewById(R.id.sdi_tv2);
        }
    }

    /**
     * Call this after the selected row has been bound. Before that, selectedItemView is null and
     * centerItem returns at once.
     */
    public void scrollToSelected() {
        centerItem(selectedItemView,recyclerView,selectedPosition);
        LogUtils.log("时间1："+System.currentTimeMillis());
    }


    /**
     * The list reference is stored as-is, so later changes the caller makes to dateList show up
     * here. timeRange is not used.
     */
    public void updateData(List<String> dateList, int timeRange, int currentIndex) {
        // dateList must not be null, because getItemCount reads its size.
        this.dates = dateList;
        this.selectedPosition = currentIndex;
        notifyDataSetChanged();
    }

    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * Receives the newly selected date, its position and its row view, only after a click that
     * changes the selection.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date, int position,View currentView);
    }

}
