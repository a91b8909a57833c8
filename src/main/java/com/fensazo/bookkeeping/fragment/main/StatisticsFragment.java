/*
 * Hosts a two-page statistics screen with income and expenditure tabs under a shared month label.
 * onCreateView inflates the layout, binds views with ButterKnife, builds the pager through
 * setupViewPager and shows the current month; onDestroyView releases the binding. The label text
 * doubles as the selected month. The left and right arrows parse it, step it one month, write it
 * back and push the new value to both page fragments. The VIP and calendar icons open other
 * screens through startPage.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fensazo.bookkeeping.activity.CalendarActivity;
import com.fensazo.bookkeeping.activity.MemberCentreActivity;
import com.fensazo.bookkeeping.adapter.TitledFragmentPagerAdapter;
import com.fensazo.bookkeeping.fragment.statistics.StatisticsExpenditureFragment;
import com.fensazo.bookkeeping.fragment.statistics.StatisticsIncomeFragment;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.statistics_ll)
    LinearLayout statisticsLl;
    @BindView(R.id.statistics_tv_time)
    TextView statisticsTvTime;
    @BindView(R.id.statistics_tv_left_time)
    ImageView statisticsTvLeftTime;
    @BindView(R.id.statistics_iv_date)
    ImageView statisticsIvDate;
    @BindView(R.id.statistics_tv_right_time)
    ImageView statisticsTvRightTime;
    @BindView(R.id.statistics_iv_vip)
    ImageView statisticsIvVip;
    @BindView(R.id.statistics_tl_viewPager)
    ViewPager statisticsTlViewPager;
    Unbinder unbinder;
    @BindView(R.id.statistics_tl_smartTabLayout)
    SmartTabLayout statisticsTlSmartTabLayout;
    /**
     * Kept so the arrow handlers can push a new month to the pages directly rather than through
     * the adapter.
     */
    private StatisticsIncomeFragment incomeFragment;
    private StatisticsExpenditureFragment expenditureFragment;


    private TitledFragmentPagerAdapter pagerAdapter;
    /**
     * These lists are reused: setupViewPager clears and refills them each time the view is built.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * ViewPager切换监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        // The pages are made once: a recreated view shows the same pages again, and they are the
        // ones the arrows send the month to.
        if (incomeFragment == null) {
            incomeFragment = new StatisticsIncomeFragment();
        }
        if (expenditureFragment == null) {
            expenditureFragment = new StatisticsExpenditureFragment();
        }

        // titles and fragments are filled in parallel, afresh for each view. Index 0 is income and
        // index 1 is expenditure, and the adapter pairs them by position.
        titles.clear();
        fragments.clear();
        titles.add("收入");
        titles.add("支出");

        fragments.add(incomeFragment);
        fragments.add(expenditureFragment);

        // The pages are this fragment's children, so they go with it and come back with its view.
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
        statisticsTlViewPager.setAdapter(pagerAdapter);
        statisticsTlSmartTabLayout.setViewPager(statisticsTlViewPager);
        statisticsTlSmartTabLayout.setOnPageChangeListener(pageChangeListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_statistics, container, false);
        // Binding must come before setupViewPager, which dereferences the pager and tab views and
        // would hit null fields otherwise.
        unbinder = ButterKnife.bind(this, v);
        setupViewPager();
        // The arrow handlers later parse whatever text is here, so it must stay in the format the
        // CommonUtils month helpers read back.
        statisticsTvTime.setText(CommonUtils.getCurrentMonth());


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so no handler may touch them until the next
        // onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * ButterKnife routes these four ids here, and each has its own case in the switch.
     */
    @OnClick({R.id.statistics_iv_vip, R.id.statistics_iv_date, R.id.statistics_tv_right_time, R.id.statistics_tv_left_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statistics_iv_vip:
                startPage(MemberCentreActivity.class);
                break;
            case R.id.statistics_iv_date:
                startPage(CalendarActivity.class);
                break;
            case R.id.statistics_tv_right_time:
                try {
                    // The displayed label holds the current month: it is parsed, advanced by one
                    // month and written back before either page is told. If parsing throws
                    // ParseException, the rest of the branch is skipped, so the label and both
                    // pages keep the old month together.
                    String nextMonth = CommonUtils.getNextMonth(statisticsTvTime.getText().toString());
                    statisticsTvTime.setText(nextMonth);
                    if (incomeFragment != null) {
                        // The two pages take the new month through differently named methods,
                        // updateMonth for income and setMonth for expenditure.
                        incomeFragment.updateMonth(nextMonth);
                    }
                    if (expenditureFragment != null) {
                        expenditureFragment.setMonth(nextMonth);
                    }
                } catch (final ParseException e) {
                    // The failure is only printed; the screen shows no change.
                    e.printStackTrace();
                }
                break;
            case R.id.statistics_tv_left_time:
                try {
                    // The same steps as the right-arrow branch, one month back.
                    String previousMonth = CommonUtils.getPreviousMonth(statisticsTvTime.getText().toString());
                    statisticsTvTime.setText(previousMonth);
                    if (incomeFragment != null) {
                        incomeFragment.updateMonth(previousMonth);
                    }
                    if (expenditureFragment != null) {
                        expenditureFragment.setMonth(previousMonth);
                    }
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
