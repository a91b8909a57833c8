/*
 * Shows a currency picker that lists exchange-rate rows under letter headers and returns the
 * tapped currency to the caller. initViews binds the views, builds the adapter over the shared
 * currencies list and then calls initData. initData either fills that list from the database cache
 * or starts a background thread that runs fetchExchangeRates. That thread scrapes rates from a web
 * page, stores them through ExchangeRateDao and posts the parsed rows to the main-thread handler.
 * The handler appends them and calls refreshCurrencyList to add header rows and sort. The side bar
 * and item clicks both read positions in that same list.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.fensazo.bookkeeping.adapter.SwitchCurrencyAdapter;
import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean;
import com.fensazo.bookkeeping.bean.SwitchCurrencyPingyingBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.PinyinUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.StickyHeaderDecoration;
import com.fensazo.bookkeeping.utils.dao.ExchangeRateDao;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SwitchCurrencyActivity extends BaseActivity {
    @BindView(R.id.sc_rl_name)
    TextView scRlName;
    @BindView(R.id.sc_iv_return)
    ImageView scIvReturn;
    @BindView(R.id.sc_rl_title)
    RelativeLayout scRlTitle;
    @BindView(R.id.sc_recycler_view)
    RecyclerView scRecyclerView;
    @BindView(R.id.sc_wave_side_bar_view)
    WaveSideBar scWaveSideBarView;

    /**
     * Shared list holding currency rows (type 0) and letter header rows (type 1). The adapter is
     * built over this instance and the click listener indexes it with adapter positions, so it
     * must stay the adapter's data. Only main-thread code changes it; the background fetch fills a
     * separate list.
     */
    private List<SwitchCurrencyPingyingBean> currencies = new ArrayList<>();
    private SwitchCurrencyAdapter adapter;


    /**
     * Index shown on the side bar: "#" followed by A to Z, 27 entries; a selected entry is passed
     * to adapter.findPositionByName.
     */
    private static final String[] indexLetters = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * 主线程 Handler：后台线程获取汇率完成后，在主线程更新 UI。
     * 收到消息 1 时，隐藏加载指示器并刷新货币列表。
     * The fetched rows come with the message, so only the main thread changes the adapter's list.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; fetchExchangeRates sends it with its fetched rows in obj,
            // which are appended before refreshCurrencyList adds headers and sorts.
            if (msg.what == 1) {
                LoadingDialogUtil.dismissLoading();
                currencies.addAll((List<SwitchCurrencyPingyingBean>) msg.obj);
                // 刷新货币列表
                refreshCurrencyList();
            }
        }
    };

    /**
     *这段代码是SwitchCurrencyActivity的initData方法，主要用于初始化货币数据。
     *
     *     1. 首先，它从数据库中查询所有的汇率信息。
     *
     *     2. 如果数据库中有数据，并且上次更新时间在1小时内，或者没有网络连接，就直接使用数据库中的数据。
     *        - 遍历汇率信息，创建SwitchCurrencyPingyingBean对象，并添加到currencies列表中。
     *        - 收集货币名称的首字母，并创建SwitchCurrencyPingyingBean对象，类型设置为1（表示首字母分组头）。
     *        - 对currencies列表进行排序。
     *        - 更新适配器数据。
     *
     *     3. 如果数据库中没有数据，或者上次更新时间超过1小时，并且有网络连接，就启动一个新线程去网络获取最新的汇率数据。
     *        - 显示加载指示器。
     *        - 启动新线程执行耗时的网络请求和解析操作。
     *        - 数据获取完成后，通过Handler切回主线程更新UI。
     */
    private void initData() {
        // A null or empty result goes to the network branch at the bottom, since there is no cache
        // to show.
        List<ExchangeRateInformationBean> allRates = ExchangeRateDao.queryAll();

        if (allRates != null && !allRates.isEmpty()) {
            // 判断上次的时间差，小时
            long lastTime = AppPreferences.getInstance().getExchangeRate();
            // 当前时间与 1970 年 1 月 1 日 08:00:00 相差的毫秒数
            Long nowDate = System.currentTimeMillis();
            // 转为分钟，不足一分钟的部分舍去
            Long subTime = (nowDate - lastTime) / 1000 / 60;
            // subTime is elapsed whole minutes, truncated, so 59 min 59 s gives 59 and the cache
            // is still used. A refresh needs both 60 or more minutes and a network; stale data
            // with no network falls to the else branch and is shown from the database.
            if (subTime >= 60 && CommonUtils.isNetworkAvailableWithToast(this)) {
                // 再次确认网络可用
                if (!CommonUtils.isNetworkAvailableWithToast(this)) {
                    // Leaves the list as it is, with no loading dialog and no fetch.
                    return;
                }
                // 显示加载指示器
                LoadingDialogUtil.showLoading(this);
                //开启新线程去网络获取数据
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //网络请求耗时操作 获取最新的汇率
                        fetchExchangeRates();
                    }
                });
                // The request runs off the main thread and its result arrives through handler, so
                // nothing here waits for it; currencies stays empty until the message comes.
                thread.start();
            } else {
                // 遍历
                for (ExchangeRateInformationBean temp : allRates) {
                    // Copy each stored rate into a type 0 row; type 0 is what the click listener
                    // treats as selectable.
                    SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
                    bean.setErif_name(temp.getErif_name());
                    bean.setErif_abbreviation(temp.getErif_abbreviation());
                    bean.setErif_renminbi(temp.getErif_renminbi());
                    bean.setErif_torenminbi(temp.getErif_torenminbi());
                    bean.setType(0);
                    currencies.add(bean);
                }
                // #, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z按照名称的首字母来进行分组
                // 将所有中文货币名称的首字母传递给方法
                HashSet<String> initials = collectInitials(currencies);
                // 将首字母生成实体存入list中
                for (String initial : initials) {
                    // One header per distinct upper-cased initial; three names sharing an initial
                    // give a single header whose name is that letter.
                    SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
                    bean.setType(1);// 标记这是分组的头部数据
                    bean.setErif_name(initial);
                    currencies.add(bean);
                }
                // 对 currencies 进行排序
                Collections.sort(currencies, new CurrencyNameComparator());
                // The adapter was created in initViews before initData runs, so it is non-null
                // here.
                adapter.setNewData(currencies);
            }
        } else {
            // With no cache and no network the method returns and the list stays empty.
            if (!CommonUtils.isNetworkAvailableWithToast(this)) {
                return;
            } else {
                // 显示加载指示器
                LoadingDialogUtil.showLoading(this);
                //开启新线程去网络获取数据
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //网络请求耗时操作 获取最新的汇率
                        fetchExchangeRates();
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * 刷新货币列表的方法
     */
    private void refreshCurrencyList() {
        // Called from handler on the main thread after fetched rows are appended. Headers are
        // computed from every entry now in currencies, added, and the whole list re-sorted; an
        // empty list leaves the adapter untouched.
        if (currencies != null && !currencies.isEmpty()) {
            // 将所有中文货币名称的首字母传递给方法
            HashSet<String> initials = collectInitials(currencies);
            // 将首字母生成实体存入list中
            for (String initial : initials) {
                SwitchCurrencyPingyingBean bean = new SwitchCurrencyPingyingBean();
                bean.setType(1); // 标记这是分组的头部数据
                bean.setErif_name(initial);
                currencies.add(bean);
            }
            // 对 currencies 进行排序
            Collections.sort(currencies, new CurrencyNameComparator());
            // 重新设置适配器数据
            adapter.setNewData(currencies);
        }
    }

    /**
     * 从网络获取最新汇率并保存到本地数据库，
     * 完成后通过 Handler 发送消息 1，切换回主线程刷新 UI。
     */
    private void fetchExchangeRates() {
        // Rows are gathered here on the background thread and handed to the main thread only at
        // the end, inside the message.
        List<SwitchCurrencyPingyingBean> fetched = new ArrayList<>();
        try {
            Connection connect = org.jsoup.Jsoup.connect("http://hl.anseo.cn/rate_CNY.aspx");
            // In jsoup a timeout of zero means the request has no time limit.
            connect.timeout(0);
            // 获取 inverse 中的 ul 元素
            Iterator<Element> ulIterator = connect.get().getElementById("inverse").getElementsByTag("ul").iterator();
            // getElementById returns null when no element has id inverse, which throws and ends in
            // the outer catch, so no message is posted.
            while (ulIterator.hasNext()) {
                // 获取 li 元素
                for (Element liElement : ulIterator.next().getElementsByTag("li")) {
                    // Each li is parsed on its own; any exception here is logged and only that
                    // item is skipped.
                    try {
                        // 获取 li 元素中的信息
                        String data = liElement.text();
                        // Text of the first link in the item becomes the abbreviation; with no
                        // link, first() gives null and the catch below skips the item.
                        String value = liElement.select("a").first().text();
                        //获取中间文本
                        String name = CommonUtils.substringBetween(data, "1", "(");
                        // The name is cut between the markers 1 and (, the rate between = and 人民币,
                        // using CommonUtils.substringBetween.
                        String number = CommonUtils.substringBetween(data, "=", "人民币");
                        //去除空格换行等字符
                        name = name.replaceAll("\\s*", "");
                        // The pattern removes every whitespace run, so " 7.10\n" becomes "7.10".
                        number = number.replaceAll("\\s*", "");
                        //将数据保存到本地数据库
                        ExchangeRateDao.saveOrUpdateRate(name, value, "0", number);
                        LogUtils.log("内容：" + data);
                        LogUtils.log("简称：" + value + "=" + "币种全称:" + name + "=" + "币种汇率:" + number);

                        // parseDouble runs after the database write; if the rate text is not
                        // numeric it throws, and the item is left out of fetched though it was
                        // already saved.
                        SwitchCurrencyPingyingBean currency = new SwitchCurrencyPingyingBean();
                        currency.setErif_name(name);
                        currency.setErif_abbreviation(value);
                        currency.setErif_renminbi(0);
                        currency.setErif_torenminbi(Double.parseDouble(number));
                        currency.setType(0);
                        fetched.add(currency);
                    } catch (Exception e) {
                        LogUtils.log("错误警告" + e.toString());
                    }
                }
                // 保存人民币本身的汇率
                ExchangeRateDao.saveOrUpdateRate("人民币", "CNY", "0", "1");
                // This CNY row, with rate 1, matches the record saved just above. It and the
                // stored update time run once per ul block, so several blocks give several CNY
                // rows.
                SwitchCurrencyPingyingBean currency = new SwitchCurrencyPingyingBean();
                currency.setErif_name("人民币");
                currency.setErif_abbreviation("CNY");
                currency.setErif_renminbi(0);
                currency.setErif_torenminbi(1);
                fetched.add(currency);
                // 存储最新的汇率更新时间
                AppPreferences.getInstance().setExchangeRate(System.currentTimeMillis());
            }
            // Posted only after every block is parsed; the fetched list travels in obj and handler
            // reads it for what 1.
            Message msg = new Message();
            msg.what = 1;//标记的类型
            msg.obj = fetched;
            handler.sendMessage(msg);
        } catch (Exception e) {
            LogUtils.log("错误警告" + e.toString());
        }
    }

    @OnClick(R.id.sc_iv_return)
    public void onViewClicked() {
        // Closes without calling setResult, so the caller gets the default cancelled result.
        finish();
    }

    @Override
    protected void initViews() {
        // The layout must be set and ButterKnife bound before any bound view below is touched.
        setContentView(R.layout.activity_switch_currency);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scRecyclerView.setLayoutManager(layoutManager);
        scWaveSideBarView.setIndexItems(indexLetters);
        // Android 9 及以上不添加粘性头部
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // 添加粘性头部的 ItemDecoration
            StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration();
            // Sticky headers are added only below Android 9; isSticky returns true for any
            // position.
            stickyHeaderDecoration.setStickyCallback(1, new StickyHeaderDecoration.StickyHeaderCallback() {
                @Override
                public boolean isSticky(RecyclerView parent, int position) {
                    return true; // 这里根据需求自定义哪些条目需要粘性头部
                }
            });
            scRecyclerView.addItemDecoration(stickyHeaderDecoration);
        }

        // Created before initData so the cache path can call setNewData; it wraps the same
        // currencies list.
        adapter = new SwitchCurrencyAdapter(currencies, this);
        scRecyclerView.setAdapter(adapter);

        scWaveSideBarView.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A result of -1 is ignored, so the list does not move.
                int position = adapter.findPositionByName(index);
                if (position != -1) {
                    scRecyclerView.scrollToPosition(position);

                    // 使用 LinearLayoutManager 设置偏移量
                    LinearLayoutManager layoutManager = (LinearLayoutManager) scRecyclerView.getLayoutManager();
                    // scrollToPosition alone only brings the row into view;
                    // scrollToPositionWithOffset with offset 0 puts it at the top edge.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // Runs after the adapter exists and before the click listener is attached; with fresh
        // cached data the list is filled synchronously here.
        initData();


        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The sound plays on every tap, including header rows.
                SoundManager.getInstance(SwitchCurrencyActivity.this).playRejectSound();
                if (position <= currencies.size()) {
                    // position indexes currencies directly, relying on it being the adapter's
                    // list.
                    SwitchCurrencyPingyingBean info = currencies.get(position);
                    // Only type 0 rows are returned. The launching intent is reused, so its extras
                    // go back with the bean under key SwitchCurrencyPingyingBean and result code
                    // 13145; header rows end here.
                    if (info.getType() == 0) {
                        // 传递名称
                        Intent intent = getIntent();
                        // 将 SwitchCurrencyPingyingBean 存入 Intent
                        intent.putExtra("SwitchCurrencyPingyingBean", info);
                        // 设置结果并结束当前 Activity
                        setResult(13145, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 根据主题设置标题栏背景色、标题文字颜色和返回图标
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        // initListeners runs first; Color.parseColor throws IllegalArgumentException if
        // statusColor is not a colour string.
        initListeners();
        scRlTitle.setBackgroundColor(Color.parseColor(statusColor));
        // A light status bar gets a black title and arrow, otherwise both are white.
        if (isLightStatusBar) {
            scRlName.setTextColor(getResources().getColor(R.color.black));
            scIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            scRlName.setTextColor(getResources().getColor(R.color.white));
            scIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }


    /**
     * collectInitials 方法使用了 Java 的 HashSet 类来存储货币名称的首字母，
     * 同时确保集合中的元素是唯一的。它遍历货币列表，
     * 调用 getFirstLetter 方法提取每个货币名称的首字母，
     * 并将首字母添加到 HashSet 中。最终，该方法返回包含所有唯一首字母的 HashSet。
     */
    public HashSet<String> collectInitials(List<SwitchCurrencyPingyingBean> currencies) {
        HashSet<String> initials = new HashSet<>();
        for (SwitchCurrencyPingyingBean currency : currencies) {
            // The initial is upper-cased, so "a" and "A" collapse into one entry.
            String initial = PinyinUtils.getFirstLetter(currency.getErif_name()).toUpperCase();
            initials.add(initial);
        }
        return initials;
    }
}
