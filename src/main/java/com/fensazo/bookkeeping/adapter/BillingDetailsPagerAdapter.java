/*
 * Shows each bookkeeping record from a list of WritePenBean as one ViewPager page with its
 * category icon, amount, income or expense label, account type, book name, date and remarks.
 * Tapping a page's icon animates its delete and edit buttons in or out. Edit starts
 * WriteAnAccountActivity with the record and finishes the host activity. Delete asks for
 * confirmation, updates the record by timestamp through AccountRecordDao, removes it from the list
 * and passes the new count to the host. The context must be a BillingDetailsActivity because both
 * actions cast it, and getItemPosition makes every page rebuild after notifyDataSetChanged so that
 * positions stay current after a removal.
 */
package com.fensazo.bookkeeping.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensazo.bookkeeping.activity.BillingDetailsActivity;
import com.fensazo.bookkeeping.activity.WriteAnAccountActivity;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingDetailsPagerAdapter extends PagerAdapter {
    /**
     * The adapter keeps the caller's list rather than a copy, so removals made by the delete
     * dialog are visible to whoever passed the list in.
     */
    private List<WritePenBean> items = new ArrayList<>();

    /**
     * Maps a category name to a drawable resource id; a name without an entry falls back to the
     * s_5 mipmap.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    /**
     * Theme color string from preferences, read once in the constructor and applied to the buttons
     * only when non-empty.
     */
    private String color;
    private Context context;


    public BillingDetailsPagerAdapter(Context context, List<WritePenBean> datas) {
        this.items = datas;
        this.context = context;
        // The stored book id is parsed as a long, and a non-numeric value throws
        // NumberFormatException. That long is the timestamp used in the query; only the first
        // match's name is kept, and with no match bookName stays null.
        List<BookBean> list = BookDao.queryBooksByTimestamp(Long.parseLong(AppPreferences.getInstance().getBookId()));
        if (list != null && list.size() > 0) {
            bookName = list.get(0).getBook_name();
        }
        iconMap = MyApplication.getInstance().getIconMap();
        color = AppPreferences.getInstance().getThemeColor();
    }

    public void setItems(List<WritePenBean> datas) {
        // Empties the list object held until now before taking the new reference; the new list is
        // not copied.
        items.clear();
        this.items = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and re-create every page on notifyDataSetChanged;
     * without it, pages after a deleted record would keep stale data and stale captured positions.
     */
    @Override
    public int getItemPosition(Object object) {
        //通知适配器进行更新数据
        return POSITION_NONE;
    }

    /**
     * Chooses the direction from the delete button's alpha alone: exactly 0 shows both buttons,
     * and any other value, including one caught mid-animation, hides them. Each button gets its
     * own 500 ms AnimatorSet, and the two sets are started back to back so they run together.
     */
    private void toggleButtons(ImageView delete, ImageView edit) {
        if (delete.getAlpha() == 0.f) {
            // 显示按钮，透明度从0到1
            PropertyValuesHolder deletePvhalpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            PropertyValuesHolder deletePvhscalex = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
            PropertyValuesHolder deletePvhscaley = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
            // The show animation moves delete 120px left and edit 120px right; the hide animation
            // moves them back to 0.
            PropertyValuesHolder deletePvhmoveX = PropertyValuesHolder.ofFloat("translationX", -120);
            // Alpha, scale and translation share one animator so they move in step on the same
            // view.
            ObjectAnimator deleteAlpha = ObjectAnimator.ofPropertyValuesHolder(delete, deletePvhalpha, deletePvhscalex, deletePvhscaley, deletePvhmoveX);
            AnimatorSet deleteSet = new AnimatorSet();
            deleteSet.play(deleteAlpha);
            deleteSet.setDuration(500);
            deleteSet.start();
            PropertyValuesHolder editPvhalpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            PropertyValuesHolder editPvhscalex = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
            PropertyValuesHolder editPvhscaley = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
            PropertyValuesHolder editPvhmoveX = PropertyValuesHolder.ofFloat("translationX", 120);
            ObjectAnimator editAlpha = ObjectAnimator.ofPropertyValuesHolder(edit, editPvhalpha, editPvhscalex, editPvhscaley, editPvhmoveX);
            AnimatorSet editSet = new AnimatorSet();
            editSet.play(editAlpha);
            editSet.setDuration(500);
            editSet.start();
        } else {
            // 隐藏按钮，透明度从1到0
            PropertyValuesHolder deletePvhalpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder deletePvhscalex = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
            PropertyValuesHolder deletePvhscaley = PropertyValuesHolder.ofFloat("scaleY",  1f, 0f);
            // With a single value the animator starts from the current translation, so the button
            // slides back from wherever the show animation left it.
            PropertyValuesHolder deletePvhmoveX = PropertyValuesHolder.ofFloat("translationX", 0);
            ObjectAnimator deleteAlpha = ObjectAnimator.ofPropertyValuesHolder(delete, deletePvhalpha, deletePvhscalex, deletePvhscaley, deletePvhmoveX);
            AnimatorSet deleteSet = new AnimatorSet();
            deleteSet.play(deleteAlpha);
            deleteSet.setDuration(500);
            deleteSet.start();
            PropertyValuesHolder editPvhalpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder editPvhscalex = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
            PropertyValuesHolder editPvhscaley = PropertyValuesHolder.ofFloat("scaleY",  1f, 0f);
            PropertyValuesHolder editPvhmoveX = PropertyValuesHolder.ofFloat("translationX", 0);
            ObjectAnimator editAlpha = ObjectAnimator.ofPropertyValuesHolder(edit, editPvhalpha, editPvhscalex, editPvhscaley, editPvhmoveX);
            AnimatorSet editSet = new AnimatorSet();
            editSet.play(editAlpha);
            editSet.setDuration(500);
            editSet.start();
        }
    }

    /**
     * Shared by every page; set once in the constructor and not refreshed by setItems.
     */
    private String bookName;

    /**
     * Inflates a fresh page, adds it to the container and returns the view itself. That is why
     * isViewFromObject can compare by identity and destroyItem can cast the object back to a View.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //弄个布局出来
        View view = LayoutInflater.from(container.getContext()).inflate(com.krsh.cd.crjz.R.layout.billing_detail_vp_item, container, false);
        container.addView(view);

        //初始化item数据
        if (items != null && items.size() > 0) {
            final WritePenBean bean = items.get(position);
            ImageView iconView = view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_circle_image);
            // The record's category name keys both the icon lookup and the name text below.
            Integer resId = iconMap.get(bean.getWp_source_use());
            Drawable drawable = null;
            if (resId != null) {
                drawable = context.getResources().getDrawable(resId);
            } else {
                drawable = context.getResources().getDrawable(com.krsh.cd.crjz.R.mipmap.s_5);
            }
            iconView.setImageDrawable(drawable);
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_name)).setText(bean.getWp_source_use());
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_amount)).setText(CommonUtils.createTwoDecimalFormat().format(bean.getWp_amount_money()));
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_accounting_type)).setText(bean.getWp_type() == 0 ? "支出" : "收入");
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_account_type)).setText(bean.getWp_saccount_type());
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_book_name)).setText(bookName);
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_billing_date)).setText(CommonUtils.formatDateByTypeFromDate(bean.getWp_data(), 7, "yyyy-MM-dd HH:mm"));
            ((TextView) view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_remarks)).setText(bean.getWp_remarks() == null || "".equals(bean.getWp_remarks()) ? "(无)" : bean.getWp_remarks());

            final ImageView delete = view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_delete);
            final ImageView edit = view.findViewById(com.krsh.cd.crjz.R.id.bd_vp_edit);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // only non-empty values are passed to it.
            if (!TextUtils.isEmpty(color)) {
                delete.setBackgroundColor(Color.parseColor(color));
                edit.setBackgroundColor(Color.parseColor(color));
            }

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance(context).playRejectSound();
                    // This is the position captured when the page was built; because every page is
                    // rebuilt after a change, it matches the record's index in items.
                    showDeleteDialog(position, bean.getWp_timestamp());
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance(context).playRejectSound();
                    //编辑
                    Intent intent = new Intent(context, WriteAnAccountActivity.class);
                    // The editor receives type 1 and the whole bean; putExtra accepts the bean
                    // only because WritePenBean is Serializable or Parcelable.
                    intent.putExtra("type", 1);
                    intent.putExtra("writePenBean", bean);
                    // After the editor starts, the host is cast to BillingDetailsActivity and
                    // finished; any other context type throws ClassCastException here.
                    context.startActivity(intent);
                    ((BillingDetailsActivity) context).finish();
                }
            });
            // Each page toggles only its own pair of buttons, captured as final locals above.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance(context).playRejectSound();
                    //显示或隐藏删除和编辑按钮
                    toggleButtons(delete, edit);
                }
            });
        }
        return view;
    }

    /**
     * 弹出删除对话框
     */
    private void showDeleteDialog(final int position, final long timestamp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);//自定义对话框
        View view = LayoutInflater.from(context).inflate(com.krsh.cd.crjz.R.layout.fund_delete_dialog, null);
        TextView linkTv = view.findViewById(com.krsh.cd.crjz.R.id.fd_link);
        linkTv.setText("您确定删除该笔账单吗？");
        builder.setView(view);
        // With cancelable off, back presses and outside taps leave the dialog open, so only the
        // two buttons close it.
        builder.setCancelable(false);
        // show() both creates and displays the dialog; the returned instance is kept so the button
        // handlers can dismiss it.
        final AlertDialog dialog = builder.show();
        view.findViewById(com.krsh.cd.crjz.R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                dialog.dismiss();
            }
        });
        view.findViewById(com.krsh.cd.crjz.R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playRejectSound();
                //更新数据库
                AccountRecordDao.updateSyncStatus(timestamp, 3);
                // remove(int) drops the entry by index, so the list must be mutable; because the
                // list is not copied, this also shortens the caller's list.
                items.remove(position);
                // Rebuilds all pages; the host's total is then set from the shortened list, again
                // assuming the context is a BillingDetailsActivity.
                notifyDataSetChanged();
                ((BillingDetailsActivity) context).setTotal(items.size());
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added, which comes back here as object.
        container.removeView((View) object);
    }
}
