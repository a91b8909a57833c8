/*
 * Shows the category choices for writing a record and tracks one selected category by position.
 * setItems copies the given categories and appends an add entry with id -100, which opens
 * CategoryManagementActivity instead of being selectable. Binding paints the selected row with the
 * theme color and a white icon tint, and every other row light gray with a black tint. A click
 * restyles the old and new rows in place, records the chosen name and notifies the listener.
 * getSelectedName returns the name of the selected row as last bound or clicked, or an empty
 * string before that.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.CategoryManagementActivity;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.utils.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryPickerAdapter extends RecyclerView.Adapter<CategoryPickerAdapter.CategoryViewHolder> {
    private List<CategoryBean> items = new ArrayList<>();
    private HashMap<String, Integer> iconMap = new HashMap<>();
    /**
     * Used to reach visible holders so that a click can restyle rows without a full rebind.
     */
    private RecyclerView recyclerView;
    /**
     * Set whenever the selected row is bound or clicked; null until then.
     */
    private String selectedName;
    /**
     * Starts at the first category; setItems resets it to 0 when the new list no longer reaches
     * it.
     */
    private int selectedPosition = 0;
    /**
     * The theme color is parsed once here; Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private int selectedColor;
    private Context context;
    private OnCategorySelectListener listener;

    public CategoryPickerAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
        int defaultColor = context.getResources().getColor(com.krsh.cd.crjz.R.color.light_gray);
        String selectedColorStr = AppPreferences.getInstance().getThemeColor();
        selectedColor = Color.parseColor(selectedColorStr);
        iconMap = MyApplication.getInstance().getIconMap();
    }

    /**
     * Sets the name and picks an icon: s_5 by default, then the name's entry in iconMap, then the
     * avatar's entry. A null or empty map, an empty avatar or an unknown key all leave s_5. An
     * empty name returns before anything is set, so a recycled row keeps its old text and icon.
     * The tint applied in onBindViewHolder stays on the ImageView and also covers the drawable
     * chosen here.
     */
    private void bindCategory(CategoryBean category, ImageView icon, TextView nameTv) {
        final String name = category.getCategory_name();
        if (TextUtils.isEmpty(name)) return;

        nameTv.setText(name);

        Drawable drawable = context.getResources().getDrawable(com.krsh.cd.crjz.R.mipmap.s_5);

        if (iconMap == null || iconMap.isEmpty()) {
            icon.setImageDrawable(drawable);
            return;
        }

        Integer resId;
        resId = iconMap.get(name);
        if (resId != null) {
            drawable = context.getResources().getDrawable(resId);
        } else {
            final String iconName = category.getCategory_avatar();
            if (TextUtils.isEmpty(iconName)) {
                icon.setImageDrawable(drawable);
                return;
            } else {
                final Integer iconResId = iconMap.get(iconName);
                if (iconResId == null) {
                    icon.setImageDrawable(drawable);
                    return;
                } else {
                    drawable = context.getResources().getDrawable(iconResId);
                }
            }
        }
        icon.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getSelectedName() {
        if (selectedName == null) return "";
        return selectedName;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        final CategoryBean bean = items.get(position);
        if (bean != null) {
            // The id -100 marks the add entry appended by setItems; that entry never gets the
            // selection style.
            if (bean.getCategory_id() == -100) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(com.krsh.cd.crjz.R.mipmap.category_add));
                holder.name.setText("添加");
                holder.icon.setColorFilter(null);//取消滤镜
                // The icon's background must be a GradientDrawable or this cast throws
                // ClassCastException; recoloring it clears whatever color a recycled row left
                // behind.
                GradientDrawable background = (GradientDrawable) holder.icon.getBackground();
                background.setColor(context.getResources().getColor(com.krsh.cd.crjz.R.color.light_gray));
            } else {
                // Example: with selectedPosition 2, binding row 2 stores its name in selectedName
                // and colors it, while rows 0, 1 and 3 get the normal style.
                if (selectedPosition == position) {
                    selectedName = bean.getCategory_name();
                    GradientDrawable background = (GradientDrawable) holder.icon.getBackground();
                    background.setColor(selectedColor);
                    holder.icon.setColorFilter(Color.WHITE);
                    holder.name.setTextColor(selectedColor);
                } else {
                    //正常状态
                    GradientDrawable background = (GradientDrawable) holder.icon.getBackground();
                    background.setColor(context.getResources().getColor(com.krsh.cd.crjz.R.color.light_gray));
                    holder.icon.setColorFilter(Color.BLACK);
                    holder.name.setTextColor(Color.BLACK);
                }
                bindCategory(bean, holder.icon, holder.name);
            }
        }
        // bean and position are captured at bind time, and the listener is replaced on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add entry only opens the management screen; the selection stays where it
                // was.
                if (bean.getCategory_id() == -100) {
                    //跳转到分类管理
                    Intent intent = new Intent(context, CategoryManagementActivity.class);
                    context.startActivity(intent);
                } else if (selectedPosition != position) {
                    //恢复上次选中项的样式，再把当前点击的项设为选中状态
                    CategoryViewHolder viewHolder = (CategoryViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    // An off-screen old row has no holder, so it is rebound later. By then
                    // selectedPosition already points at the new row, so the old row binds in the
                    // normal style.
                    if (viewHolder != null) {
                        //正常状态
                        GradientDrawable background = (GradientDrawable) viewHolder.icon.getBackground();
                        background.setColor(context.getResources().getColor(com.krsh.cd.crjz.R.color.light_gray));
                        viewHolder.icon.setColorFilter(Color.BLACK);
                        viewHolder.name.setTextColor(Color.BLACK);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;

                    // Looks up the holder of the row just clicked, which is on screen.
                    viewHolder = (CategoryViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
                    GradientDrawable background = (GradientDrawable) viewHolder.icon.getBackground();
                    background.setColor(selectedColor);
                    viewHolder.icon.setColorFilter(Color.WHITE);
                    viewHolder.name.setTextColor(selectedColor);
                    selectedName = bean.getCategory_name();
                    // The listener fires only when the selection changes; clicking the row that is
                    // already selected does nothing.
                    if (listener != null) listener.onCategorySelected(selectedName);
                }
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                com.krsh.cd.crjz.R.layout.write_account_aategory_item, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Copies the caller's list into the adapter's own and appends the add entry there, so the
     * caller's list is left as it is.
     */
    public void setItems(List<CategoryBean> datas) {
        items.clear();
        // datas must not be null; its entries are copied by reference into the adapter's own list.
        items.addAll(datas);
        // A position past the new list (the add entry included) goes back to the first category,
        // so the name of a category no longer listed is not kept as the selection.
        if (selectedPosition >= items.size()) selectedPosition = 0;
        // Example: with 3 categories, a previous selectedPosition of 3 or more resets to 0. The
        // add entry is then appended at index 3, giving getItemCount 4.
        CategoryBean bean = new CategoryBean();
        bean.setCategory_name("添加");
        bean.setCategory_id(-100);
        items.add(bean);
        notifyDataSetChanged();
    }

    public void setOnCategorySelectListener(OnCategorySelectListener callback) {
        this.listener = callback;
    }

    /**
     * Neither checks the range nor calls the listener; the full rebind styles the new row, and
     * binding that row updates selectedName.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Holds the icon and name views that both binding and click restyling change.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(com.krsh.cd.crjz.R.id.write_account_aategory_item_civ);
            this.name = itemView.findViewById(com.krsh.cd.crjz.R.id.write_account_aategory_item_name);
        }
    }

    /**
     * Receives the category name whenever a click changes the selection.
     */
    public interface OnCategorySelectListener {
        void onCategorySelected(String name);
    }
}
