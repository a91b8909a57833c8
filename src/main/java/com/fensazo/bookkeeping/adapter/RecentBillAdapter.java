/*
 * Renders recent bills grouped by day with BRVAH's expandable multi-item adapter. Group rows show
 * the month, day and weekday, plus the day's income and expenditure totals, and expand or collapse
 * on tap. Bill rows show the category text, amount and icon, coloured by type, and use a closing
 * background when they are the last child of their group. Tapping a bill opens
 * BillingDetailsActivity with every bill of that day and the tapped bill's index in the group.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.fensazo.bookkeeping.activity.BillingDetailsActivity;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.RecentBillDayBean;
import com.fensazo.bookkeeping.bean.RecentBillItemBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Two-level list: view type 0 rows are day groups (RecentBillDayBean) and type 1 rows are single
 * bills (RecentBillItemBean) listed under their expanded group.
 */
public class RecentBillAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * Static and shared by all instances; it parses group dates in yyyy-MM-dd form and is used
     * only from convert.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A single reused Calendar whose time is reset from each parsed date before its fields are
     * read.
     */
    private static final Calendar CALENDAR = Calendar.getInstance();

    /**
     * Maps a bill's source/use text to a drawable id; the constructor replaces this empty map with
     * the one from MyApplication.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();
    /**
     * Kept in step with the base adapter's list so that a parent index from getParentPosition can be looked up
     * here; setNewData refreshes it.
     */
    private List<MultiItemEntity> data;

    public RecentBillAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
        // View type numbers must match the switch in convert: 0 is the group header, 1 is a bill row.
        addItemType(0, R.layout.recen_bill_lv0_item);
        addItemType(1, R.layout.recen_bill_lv1_item);
        iconMap = MyApplication.getInstance().getIconMap();
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final int position;
        switch (helper.getItemViewType()) {
            case 0:
                final RecentBillDayBean group = (RecentBillDayBean) item;
                if (group != null) {
                    // The arrow, the extra divider view and the background all depend only on
                    // whether the group is expanded.
                    helper.setImageResource(R.id.recen_bill_lvo_iv, group.isExpanded() ? R.mipmap.albb_down : R.mipmap.albb_right);
                    helper.setVisible(R.id.recen_bill_lvo_vi02, group.isExpanded());
                    helper.setBackgroundRes(R.id.recen_bill_lvo, group.isExpanded() ? R.drawable.recen_bill_lvo_notop_bg : R.drawable.recen_bill_lvo_bg);

                    try {
                        // If the date fails to parse, the stack trace is printed and no date text
                        // is set; the totals below still run.
                        Date date = DATE_FORMAT.parse(group.getDate());
                        CALENDAR.setTime(date);
                        // Calendar.MONTH counts from 0, hence the +1; a date in March gives MONTH
                        // 2, which is shown as 3.
                        int month = CALENDAR.get(Calendar.MONTH) + 1;
                        int day = CALENDAR.get(Calendar.DAY_OF_MONTH);
                        switch (CALENDAR.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周日");
                                break;
                            case Calendar.MONDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周一");
                                break;
                            case Calendar.TUESDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周二");
                                break;
                            case Calendar.WEDNESDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周三");
                                break;
                            case Calendar.THURSDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周四");
                                break;
                            case Calendar.FRIDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周五");
                                break;
                            case Calendar.SATURDAY:
                                helper.setText(R.id.recen_bill_lvo_date, month + "月 " + day + "号 周六");
                                break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Totals cover every sub-item, whether or not the group is expanded: wp_type 0
                    // adds to expenditure and any other type adds to income. Example: bills of
                    // 12.5 (type 0), 30 (type 1) and 7.5 (type 0) give an expenditure of 20 and an
                    // income of 30.
                    double income = 0;
                    double expenditure = 0;
                    for (int i = 0; i < group.getSubItems().size(); i++) {
                        if (((RecentBillItemBean) group.getSubItem(i)).getWritePenBean().getWp_type() == 0) {
                            expenditure += ((RecentBillItemBean) group.getSubItem(i)).getWritePenBean().getWp_amount_money();
                        } else {
                            income += ((RecentBillItemBean) group.getSubItem(i)).getWritePenBean().getWp_amount_money();
                        }
                    }
                    // Both totals are formatted with CommonUtils.createTwoDecimalFormat before
                    // display.
                    helper.setText(R.id.recen_bill_lvo_income_amount, CommonUtils.createTwoDecimalFormat().format(income) + "");
                    helper.setText(R.id.recen_bill_lvo_expenditure_amount, CommonUtils.createTwoDecimalFormat().format(expenditure) + "");

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundManager.getInstance(context).playRejectSound();
                            // The position is read when the click happens, not at bind time, so
                            // the toggle still targets this row after groups above it have
                            // expanded or collapsed.
                            int position = helper.getAdapterPosition();
                            if (group.isExpanded()) {
                                // collapse closes an expanded group and expand opens a closed one, both
                                // at the clicked row.
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    });
                }
                break;
            case 1:
                final RecentBillItemBean expandedItem = (RecentBillItemBean) item;
                if (expandedItem != null) {
                    position = helper.getAdapterPosition();
                    // getParentPosition gives the index of the group row above this bill, and that
                    // index is looked up in data, which is why data has to match the base
                    // adapter's list.
                    int parentPosition = getParentPosition(position);
                    final RecentBillDayBean parentGroup = (RecentBillDayBean) data.get(parentPosition);
                    // The children of a group with n bills sit at parentPosition+1 through
                    // parentPosition+n, so a difference equal to n marks the last child. Example:
                    // a group at 3 holds 4 bills; the bill at 7 gives 7-3=4, takes the bottom
                    // background and hides its divider, while the bill at 5 keeps the side
                    // background and its divider.
                    if (position - parentPosition == parentGroup.getSubItems().size()) {
                        helper.setBackgroundRes(R.id.recen_bill_lv1, R.drawable.recen_bill_lvo_low_bg);
                        helper.setVisible(R.id.recen_bill_lv1_vi02, false);
                    } else {
                        helper.setBackgroundRes(R.id.recen_bill_lv1, R.drawable.recen_bill_lvo_left_right_bg);
                        helper.setVisible(R.id.recen_bill_lv1_vi02, true);
                    }

                    WritePenBean writePenBean = expandedItem.getWritePenBean();
                    // Type 0 is coloured as expenditure and every other type as income, matching
                    // the split used for the group totals.
                    if (writePenBean.getWp_type() == 0) {
                        helper.setTextColor(R.id.recen_bill_lv1_category_remarks, context.getResources().getColor(R.color.expenditure));
                        helper.setTextColor(R.id.recen_bill_lv1_category_amount, context.getResources().getColor(R.color.expenditure));
                    } else {
                        helper.setTextColor(R.id.recen_bill_lv1_category_remarks, context.getResources().getColor(R.color.income));
                        helper.setTextColor(R.id.recen_bill_lv1_category_amount, context.getResources().getColor(R.color.income));
                    }
                    helper.setText(R.id.recen_bill_lv1_category_remarks, writePenBean.getWp_source_use());
                    helper.setText(R.id.recen_bill_lv1_category_amount, CommonUtils.createTwoDecimalFormat().format(writePenBean.getWp_amount_money()));
                    // The icon is looked up by the bill's source/use text, and text with no entry
                    // falls back to s_5.
                    Integer resId = iconMap.get(writePenBean.getWp_source_use());
                    if (resId != null) {
                        helper.setImageDrawable(R.id.recen_bill_lv1_circle_image, context.getResources().getDrawable(resId));
                    } else {
                        helper.setImageDrawable(R.id.recen_bill_lv1_circle_image, context.getResources().getDrawable(R.mipmap.s_5));
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundManager.getInstance(context).playRejectSound();
                            // Collects the whole day's bills in group order; they are sent
                            // together with the group's date string.
                            ArrayList<WritePenBean> writePenBeans = new ArrayList<WritePenBean>();
                            for (int i = 0; i < parentGroup.getSubItems().size(); i++) {
                                writePenBeans.add(((RecentBillItemBean) parentGroup.getSubItem(i)).getWritePenBean());
                            }
                            Intent intent = new Intent(context, BillingDetailsActivity.class);
                            intent.putExtra("time", parentGroup.getDate());
                            // position and parentPosition are the values from this bind, and their
                            // difference minus one is the zero-based index within the group; a
                            // bill at 5 under a group at 3 sends 1.
                            intent.putExtra("position", position - parentPosition - 1);
                            intent.putExtra("writePenBeans", writePenBeans);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
        }
    }
}
