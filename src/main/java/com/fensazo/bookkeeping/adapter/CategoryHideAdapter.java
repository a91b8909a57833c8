package com.fensazo.bookkeeping.adapter;

import android.graphics.drawable.Drawable;

import b.d.a.c.a.a_2;
import b.d.a.c.a.d_2;

import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.krsh.cd.crjz.R;

import java.util.HashMap;
import java.util.List;

/**
 * Lists hidden categories; the cm_gn action icon is set to cm_yingcang.
 */
public class CategoryHideAdapter extends a_2<CategoryBean, d_2> {
    private HashMap<String, Integer> iconMap = new HashMap<>();
    public CategoryHideAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
        iconMap = MyApplication.getInstance().getIconMap();
    }

    @Override
    protected void p(d_2 helper, CategoryBean item) {
        if (item != null) {
            helper.l(R.id.cm_category_remarks, item.getCategory_name());
            // Registers cm_gn as a clickable child, so taps on it go to the adapter's child-click
            // callback.
            helper.c(R.id.cm_gn);
            helper.k(R.id.cm_gn, R.mipmap.cm_yingcang);
            helper.n(R.id.cm_customize, item.isCategory_customize());
            // Icon lookup order: the category name, then the avatar key, then the s_5 default.
            String icon = item.getCategory_name();
            Integer resId = iconMap.get(icon);
            Drawable drawable = null;
            if (resId != null) {
                drawable = w_2.getResources().getDrawable(resId);
            } else {
                icon = item.getCategory_avatar();
                resId = iconMap.get(icon);
                if (resId != null) {
                    drawable = w_2.getResources().getDrawable(resId);
                } else {
                    drawable = w_2.getResources().getDrawable(R.mipmap.s_5);
                }
            }
            helper.j(R.id.cm_circle_image, drawable);
        }
    }


}
