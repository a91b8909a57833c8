/*
 * Pages through one day's records, opening at a chosen position and showing a "current / total"
 * counter above the pager. initViews builds the pager and its adapter, then fills them from the
 * intent extras "time", "writePenBeans" and "position". A first-run guide image hides the pager
 * until tapped, and a stored preference then keeps it hidden. initTheme colours the title bar,
 * date text and back icon according to the theme.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.BillingDetailsPagerAdapter;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.pager.PageTransformer;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

//账单详情
public class BillingDetailsActivity extends BaseActivity {
    @BindView(R.id.billing_details_iv_return)
    ImageView billingDetailsIvReturn;
    @BindView(R.id.billing_details_selected)
    TextView billingDetailsSelected;
    @BindView(R.id.billing_details_total)
    TextView billingDetailsTotal;
    @BindView(R.id.billing_details_selected_date)
    TextView billingDetailsSelectedDate;
    @BindView(R.id.billing_details_title)
    RelativeLayout billingDetailsTitle;
    @BindView(R.id.billing_details_label)
    LinearLayout billingDetailsLabel;
    @BindView(R.id.billing_details_yd)
    ImageView billingDetailsYd;
    @BindView(R.id.billing_details_viewpager)
    ViewPager billingDetailsViewpager;

    /**
     * Starts empty so the adapter can be built before the intent is read. The intent's list later
     * replaces this reference and is also handed to the adapter through setItems.
     */
    private List<WritePenBean> writePenBeans = new ArrayList<>();//某一天的账单列表
    private BillingDetailsPagerAdapter adapter;
    /**
     * Raw date string from the intent; it is only shown when non-null and non-empty.
     */
    private String time;

    /**
     * Tapping the guide image swaps it for the label and pager, and records false so later visits
     * open on the pager directly.
     */
    @OnClick({R.id.billing_details_iv_return, R.id.billing_details_yd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.billing_details_iv_return://返回
                SoundManager.getInstance(this).playRejectSound();
                finish();
                break;
            case R.id.billing_details_yd://点击隐藏
                SoundManager.getInstance(this).playRejectSound();
                billingDetailsYd.setVisibility(View.GONE);
                billingDetailsLabel.setVisibility(View.VISIBLE);
                billingDetailsViewpager.setVisibility(View.VISIBLE);
                AppPreferences.getInstance().setBillingDetailsHint(false);
                break;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);
        // Pages sit 20 px apart, use the custom transformer, and keep up to three pages on each
        // side of the current one alive.
        billingDetailsViewpager.setPageMargin(20);
        billingDetailsViewpager.setPageTransformer(false, new PageTransformer());
        adapter = new BillingDetailsPagerAdapter(this,writePenBeans);
        billingDetailsViewpager.setAdapter(adapter);
        billingDetailsViewpager.setOffscreenPageLimit(3);

        time = getIntent().getStringExtra("time");//日期
        if (time!=null && !"".equals(time)){
            String timeString;
            // Reformats the incoming date into the "yyyy-MM-dd" pattern for the title.
            timeString = CommonUtils.formatDateByType(time, 6, "yyyy-MM-dd");
            billingDetailsSelectedDate.setText(timeString);
        }
        // Unchecked cast of the serialized extra. When it is missing or empty, the adapter keeps
        // its empty list and the total label is left as it was.
        writePenBeans = (List<WritePenBean>)getIntent().getSerializableExtra("writePenBeans");
        if (writePenBeans!=null && writePenBeans.size()>0){
            adapter.setItems(writePenBeans);
            // The total is written as "/N" so that, next to the selected number, it reads for
            // example "1/5".
            billingDetailsTotal.setText("/"+writePenBeans.size());
            billingDetailsSelected.setText("1");
            int total = writePenBeans.size();
        }
        //当前选中的是哪一项
        int currentitem = getIntent().getIntExtra("position",0);

        billingDetailsSelected.setText(""+(currentitem+1));
        // The adapter items are already set at this point, so the requested page can be selected.
        billingDetailsViewpager.setCurrentItem(currentitem);
        billingDetailsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, using the same 1-based numbering as
                // above.
                billingDetailsSelected.setText(""+(position+1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //记录是否需要再显示
        if (AppPreferences.getInstance().getBillingDetailsHint()) {
            billingDetailsYd.setVisibility(View.VISIBLE);
            billingDetailsLabel.setVisibility(View.GONE);
            billingDetailsViewpager.setVisibility(View.GONE);
        } else {
            billingDetailsYd.setVisibility(View.GONE);
            billingDetailsLabel.setVisibility(View.VISIBLE);
            billingDetailsViewpager.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initTheme(boolean isBlack, String titleColor) {
        billingDetailsTitle.setBackgroundColor(Color.parseColor(titleColor));
        if (isBlack){
            billingDetailsSelectedDate.setTextColor(getResources().getColor(R.color.black));
            billingDetailsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        }else{
            billingDetailsSelectedDate.setTextColor(getResources().getColor(R.color.white));
            billingDetailsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    /**
     * Rewrites the total in the same "/N" form used in initViews.
     */
    public void setTotal(int total) {
        billingDetailsTotal.setText("/"+total);
    }
}
