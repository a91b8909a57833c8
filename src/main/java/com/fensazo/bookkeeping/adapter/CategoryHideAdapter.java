/*
 * Lists categories in a draggable list where each row shows the category name, a hide button, a
 * marker visible only for custom categories, and an icon. The icon is looked up first by category
 * name, then by the stored avatar name, and falls back to s_5. Taps on the hide button reach the
 * host as item-child clicks on cm_gn.
 */
package com.fensazo.bookkeeping.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.krsh.cd.crjz.R;

import java.util.HashMap;
import java.util.List;

public class CategoryHideAdapter extends BaseItemDraggableAdapter<CategoryBean, BaseViewHolder> {
    private HashMap<String, Integer> iconMap = new HashMap<>();
    public CategoryHideAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
        iconMap = MyApplication.getInstance().getIconMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        // A null entry is skipped, so a recycled row keeps its previous content.
        if (item != null) {
            helper.setText(R.id.cm_category_remarks, item.getCategory_name());
            // Routes cm_gn taps to the adapter's item-child click callback instead of a listener
            // of its own.
            helper.addOnClickListener(R.id.cm_gn);
            helper.setImageResource(R.id.cm_gn, R.mipmap.cm_yingcang);
            helper.setVisible(R.id.cm_customize, item.isCategory_customize());
            // The name is tried first, so a category whose name has a built-in icon never uses its
            // avatar.
            String icon = item.getCategory_name();
            Integer resId = iconMap.get(icon);
            Drawable drawable = null;
            if (resId != null) {
                drawable = mContext.getResources().getDrawable(resId);
            } else {
                icon = item.getCategory_avatar();
                resId = iconMap.get(icon);
                if (resId != null) {
                    drawable = mContext.getResources().getDrawable(resId);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.s_5);
                }
            }
            helper.setImageDrawable(R.id.cm_circle_image, drawable);
        }
    }


}
