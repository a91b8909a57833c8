/*
 * Converts an amount between two chosen currencies, using each currency's rate to renminbi.
 * initViews builds the icon map and installs the input filters and watchers. It then calls
 * loadExchangeRates, which takes rates from the local table. When the table is empty or over an
 * hour old and the network is up, it instead scrapes a rate page on a worker thread, which posts
 * code 3 to messageHandler back on the UI thread. The two rate fields are shared by the handler,
 * the text watchers and onActivityResult; focus flags stop each watcher from overwriting the field
 * the user is typing in.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean;
import com.fensazo.bookkeeping.bean.SwitchCurrencyPingyingBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.CurrencyConstants;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.ExchangeRateDao;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both sides convert through renminbi as amount × fromRate / toRate, so no direct rate between the
 * two chosen currencies is ever stored.
 */
public class ExchangeRateCalculatorActivity extends BaseActivity {


    @BindView(R.id.erc_rl_name)
    TextView ercRlName;
    @BindView(R.id.erc_iv_return)
    ImageView ercIvReturn;
    @BindView(R.id.erc_rl_title)
    RelativeLayout ercRlTitle;
    @BindView(R.id.erc_img_1)
    CircleImageView ercImg1;
    @BindView(R.id.erc_name_1)
    TextView ercName1;
    @BindView(R.id.erc_abbreviation_1)
    TextView ercAbbreviation1;
    @BindView(R.id.erc_ll_1)
    LinearLayout ercLl1;
    @BindView(R.id.erc_et_1)
    EditText ercEt1;
    @BindView(R.id.erc_1)
    LinearLayout erc1;
    @BindView(R.id.erc_view_1)
    View ercView1;
    @BindView(R.id.erc_img_2)
    CircleImageView ercImg2;
    @BindView(R.id.erc_name_2)
    TextView ercName2;
    @BindView(R.id.erc_abbreviation_2)
    TextView ercAbbreviation2;
    @BindView(R.id.erc_ll_2)
    LinearLayout ercLl2;
    @BindView(R.id.erc_et_2)
    EditText ercEt2;
    @BindView(R.id.erc_2)
    LinearLayout erc2;
    @BindView(R.id.erc_view_2)
    View ercView2;
    /**
     * Renminbi per one unit of the first currency, taken from text of the form "1 X = n 人民币". It
     * stays 0.0 until a row matches the name shown in ercName1.
     */
    private double firstToCnyRate = 0.0;
    /**
     * Renminbi per one unit of the second currency; it is the divisor when converting from the
     * first side to the second.
     */
    private double secondToCnyRate = 0.0;
    /**
     * Tracks ercEt1's focus so that ercEt2's watcher does not write back into the field the user
     * is editing.
     */
    private boolean firstInputFocused = false;
    private boolean secondInputFocused = false;

    /**
     * Replaced wholesale by loadExchangeRates from ExchangeRateDao, then appended to by the worker
     * thread in fetchExchangeRatesFromWeb.
     */
    private List<ExchangeRateInformationBean> exchangeRateList = new ArrayList<>();
    /**
     * Maps a currency name to its icon resource; filled in initViews.
     */
    private HashMap<String, Integer> currencyIconMap = new HashMap<>();

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which for an
     * activity is the main thread. Messages posted from the worker thread therefore run here,
     * where views may be touched.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // 3 is the only code any sender uses; it marks the end of a web fetch.
            if (message.what == 3) {
                LoadingDialogUtil.dismissLoading();
                if (exchangeRateList.size() > 0) {
                    String firstName = ercName1.getText().toString();
                    String secondName = ercName2.getText().toString();
                    // Rows are matched by full name against the names currently shown; a name with
                    // no matching row leaves its rate unchanged.
                    for (int i = 0; i < exchangeRateList.size(); i++) {
                        ExchangeRateInformationBean exchangeRateInformationBean = exchangeRateList.get(i);
                        if (firstName.equals(exchangeRateInformationBean.getErif_name())) {
                            firstToCnyRate = exchangeRateInformationBean.getErif_torenminbi();
                        } else if (secondName.equals(exchangeRateInformationBean.getErif_name())) {
                            secondToCnyRate = exchangeRateInformationBean.getErif_torenminbi();
                        }
                    }

                    try {
                        // The hint shows how much of the second currency 100 of the first buys. At
                        // rates 6.5 and 1.0 the hint reads 650.00.
                        double rate = firstToCnyRate * 100
                                / secondToCnyRate;
                        ercEt2.setHint(CommonUtils.createTwoDecimalFormat().format(rate));
                    } catch (Exception e) {
                        LogUtils.log("错误警告" + e.toString());
                    }

                }
            }
        }
    };

    /**
     * Picks cached or fresh rates. If the table was saved 30 minutes ago, the cache is used and
     * the network is never checked, because the || short-circuits. If it was saved 90 minutes ago,
     * 90 ≥ 60, so a network check decides between the cache and the web branch.
     */
    private void loadExchangeRates() {
        exchangeRateList = ExchangeRateDao.queryAll();

        if (exchangeRateList != null && exchangeRateList.size() > 0) {
            long lastUpdateTime = AppPreferences.getInstance().getExchangeRate();
            // Integer division floors, so 119999 ms counts as 1 minute.
            long minutesSinceUpdate = (System.currentTimeMillis() - lastUpdateTime) / (60 * 1000);
            if (minutesSinceUpdate < 60L || !CommonUtils.isNetworkAvailableWithToast(this)) {
                //不足60分钟或无网络时从本地获得汇率表
                String firstName = ercName1.getText().toString();
                String secondName = ercName2.getText().toString();
                for (int i = 0; i < exchangeRateList.size(); i++) {
                    ExchangeRateInformationBean exchangeRateInformationBean = exchangeRateList.get(i);
                    if (firstName.equals(exchangeRateInformationBean.getErif_name())) {
                        firstToCnyRate = exchangeRateInformationBean.getErif_torenminbi();
                    } else if (secondName.equals(exchangeRateInformationBean.getErif_name())) {
                        secondToCnyRate = exchangeRateInformationBean.getErif_torenminbi();
                    }
                }

                try {
                    double rate = firstToCnyRate * 100
                            / secondToCnyRate;
                    ercEt2.setHint(CommonUtils.createTwoDecimalFormat().format(rate));
                } catch (Exception e) {
                    LogUtils.log("错误警告" + e.toString());
                }

            } else {
                //大于60分钟获取最新汇率表
                if (!CommonUtils.isNetworkAvailableWithToast(this)) {
                    return;
                }
                // The dialog stays up until messageHandler receives code 3.
                LoadingDialogUtil.showLoading(this);
                // Network I/O runs off the main thread; its results reach the views only through
                // messageHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fetchExchangeRatesFromWeb();
                    }
                }).start();
            }
        } else {
            //第一次获取本地数据失败,获取最新汇率表
            if (!CommonUtils.isNetworkAvailableWithToast(this)) {
                return;
            }
            LoadingDialogUtil.showLoading(this);
            // 创建线程发送网络请求
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchExchangeRatesFromWeb();
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread. Each li's text is expected to read "1 <full name> (… ) = <n>
     * 人民币", with the link text giving the abbreviation. Whitespace is stripped from the extracted
     * name and rate before they are stored.
     */
    private void fetchExchangeRatesFromWeb() {
        try {
            Connection connection = org.jsoup.Jsoup.connect("http://hl.anseo.cn/rate_CNY.aspx");
            // A zero timeout makes Jsoup wait with no time limit.
            connection.timeout(0);
            // If the page has no element with id inverse, getElementById returns null. The
            // resulting exception is logged by the outer catch, and no message is posted.
            for (Element listElement : connection.get().getElementById("inverse").getElementsByTag("ul")) {
                for (Element element1 : listElement.getElementsByTag("li")) {
                    // A li that fails to parse is logged and skipped; the rest of the list
                    // continues.
                    try {
                        String zh = element1.text();
                        Element element_name = element1.select("a").first();
                        String name = element_name.text();
                        String quanchen = CommonUtils.substringBetween(zh, "1", "(").replaceAll("\\s*", "");
                        String huiliang = CommonUtils.substringBetween(zh, "=", "人民币").replaceAll("\\s*", "");

                        // Saved before parseDouble runs, so a rate string that fails to parse is
                        // still persisted but is not added to exchangeRateList.
                        ExchangeRateDao.saveOrUpdateRate(quanchen, name, "0", huiliang);
                        LogUtils.log("内容：" + zh);
                        LogUtils.log("简称：" + name + "=币种全称:" + quanchen + "=币种汇率:" + huiliang);

                        ExchangeRateInformationBean rateInformationBean = new ExchangeRateInformationBean();
                        rateInformationBean.setErif_abbreviation(name);
                        rateInformationBean.setErif_name(quanchen);
                        rateInformationBean.setErif_renminbi(0.0);
                        rateInformationBean.setErif_torenminbi(Double.parseDouble(huiliang));
                        exchangeRateList.add(rateInformationBean);
                    } catch (Exception e) {
                        LogUtils.log("错误警告" + e.toString());
                    }
                }
                // Renminbi itself is stored with rate 1 so the base currency converts 1:1. It is
                // added once per ul, along with a fresh timestamp.
                ExchangeRateDao.saveOrUpdateRate("人民币", "CNY", "0", "1");
                ExchangeRateInformationBean rmb = new ExchangeRateInformationBean();
                rmb.setErif_abbreviation("CNY");
                rmb.setErif_name("人民币");
                rmb.setErif_renminbi(0.0);
                rmb.setErif_torenminbi(1.0);
                exchangeRateList.add(rmb);
                // loadExchangeRates reads this timestamp for its 60-minute check on the next
                // visit.
                AppPreferences.getInstance().setExchangeRate(System.currentTimeMillis());
            }
            // Posted even when every li failed, so the handler still dismisses the loading dialog.
            Message message = new Message();
            message.what = 3;
            messageHandler.sendMessage(message);
        } catch (Exception e) {
            LogUtils.log("错误警告" + e.toString());
        }
    }

    /**
     * Both amount fields get identical filters: at most two decimals, and at most eight characters
     * when there is no dot.
     */
    private void setupInputs() {
        ercEt1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters1 = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // mlength counts the dot plus the digits after it. At 3, as in "12.34", every
                    // further insertion is refused, including digits before the dot. A deletion
                    // has an empty source, so returning "" changes nothing and deleting still
                    // works.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                } else if (dest.toString().length() == 8) {
                    return "";
                }
                // null keeps the input exactly as typed.
                return null;
            }
        }};
        ercEt1.setFilters(filters1);

        ercEt2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters2 = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                } else if (dest.toString().length() == 8) {
                    return "";
                }
                return null;
            }
        }};
        ercEt2.setFilters(filters2);

        // Each focus flag is read by the opposite field's watcher.
        ercEt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                firstInputFocused = hasFocus;
            }
        });

        ercEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                secondInputFocused = hasFocus;
            }
        });

        ercEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing 10 with rates 6.5 and 1.0 gives 10 × 6.5 / 1.0 = 65.00 in
                // ercEt2.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        if (!TextUtils.isEmpty(ercEt2.getText().toString())) {
                            double amount = Double.parseDouble(editable.toString());
                            double converted = amount * firstToCnyRate / secondToCnyRate;
                            // Writing into ercEt2 fires its watcher, which fills ercEt1. When
                            // ercEt2 has focus, the user's edit started the chain, so skipping the
                            // write stops the two watchers from feeding each other.
                            if (!secondInputFocused) {
                                ercEt2.setText(CommonUtils.createTwoDecimalFormat().format(converted));
                            }
                        } else {
                            double amount = Double.parseDouble(editable.toString());
                            double converted = amount * firstToCnyRate / secondToCnyRate;
                            ercEt2.setText(CommonUtils.createTwoDecimalFormat().format(converted));
                        }
                    } catch (Exception e) {
                        LogUtils.log("错误警告" + e.toString());
                    }
                } else {
                    // Clearing either field resets both to "0". setText re-enters this watcher
                    // with non-empty text, which then converts 0.
                    ercEt1.setText("0");
                    ercEt2.setText("0");
                }
            }
        });

        ercEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        if (!TextUtils.isEmpty(ercEt1.getText().toString())) {
                            double amount = Double.parseDouble(editable.toString());
                            // Inverse of ercEt1's conversion: 65 at rates 6.5 and 1.0 gives 65 ×
                            // 1.0 / 6.5 = 10.00.
                            double converted = amount * secondToCnyRate / firstToCnyRate;
                            if (!firstInputFocused) {
                                ercEt1.setText(CommonUtils.createTwoDecimalFormat().format(converted));
                            }
                        } else {
                            double amount = Double.parseDouble(editable.toString());
                            double converted = amount * secondToCnyRate / firstToCnyRate;
                            ercEt1.setText(CommonUtils.createTwoDecimalFormat().format(converted));
                        }
                    } catch (Exception e) {
                        LogUtils.log("错误警告" + e.toString());
                    }
                } else {
                    ercEt1.setText("0");
                    ercEt2.setText("0");
                }
            }
        });
    }

    /**
     * Request code 10086 comes from the first currency row and 10082 from the second. Both are
     * handled only with result code 13145, and the picked currency arrives as a
     * SwitchCurrencyPingyingBean extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == 13145) {
            SwitchCurrencyPingyingBean pingyingBean = (SwitchCurrencyPingyingBean) data.getSerializableExtra("SwitchCurrencyPingyingBean");
            ercName1.setText(pingyingBean.getErif_name());
            ercAbbreviation1.setText("(" + pingyingBean.getErif_abbreviation() + ")");
            firstToCnyRate = pingyingBean.getErif_torenminbi();
            // With no amount entered, only the labels and the rate change.
            if (TextUtils.isEmpty(ercEt1.getText().toString())) {
                return;
            }
            double amount = Double.parseDouble(ercEt1.getText().toString());
            try {
                double converted = amount * firstToCnyRate / secondToCnyRate;
                // Setting ercEt2 fires its watcher, which writes back into ercEt1 unless ercEt1
                // has focus.
                ercEt2.setText(CommonUtils.createTwoDecimalFormat().format(converted));
            } catch (Exception e) {
                LogUtils.log("错误警告" + e.toString());
            }
        } else if (requestCode == 10082 && resultCode == 13145) {
            SwitchCurrencyPingyingBean pingyingBean = (SwitchCurrencyPingyingBean) data.getSerializableExtra("SwitchCurrencyPingyingBean");
            ercName2.setText(pingyingBean.getErif_name());
            secondToCnyRate = pingyingBean.getErif_torenminbi();
            ercAbbreviation2.setText("(" + pingyingBean.getErif_abbreviation() + ")");
            if (TextUtils.isEmpty(ercEt2.getText().toString())) {
                return;
            }
            // The same recalculation in reverse: ercEt2's amount sets ercEt1, whose watcher may in
            // turn update ercEt2 unless ercEt2 has focus.
            double amount = Double.parseDouble(ercEt2.getText().toString());
            try {
                double converted = amount * secondToCnyRate / firstToCnyRate;
                ercEt1.setText(CommonUtils.createTwoDecimalFormat().format(converted));
            } catch (Exception e) {
                LogUtils.log("错误警告" + e.toString());
            }
        }
    }

    /**
     * All three clicks play the same sound before acting.
     */
    @OnClick({R.id.erc_iv_return, R.id.erc_ll_1, R.id.erc_ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erc_iv_return:
                SoundManager.getInstance(this).playRejectSound();
                finish();
                break;
            case R.id.erc_ll_1:
                SoundManager.getInstance(this).playRejectSound();
                // The request code tells onActivityResult which side to update.
                startActivityForResult(new Intent(ExchangeRateCalculatorActivity.this, SwitchCurrencyActivity.class), 10086);
                break;
            case R.id.erc_ll_2:
                SoundManager.getInstance(this).playRejectSound();
                startActivityForResult(new Intent(ExchangeRateCalculatorActivity.this, SwitchCurrencyActivity.class), 10082);
                break;
        }
    }

    /**
     * ButterKnife.bind must follow setContentView and come before any use of the bound fields in
     * setupInputs and loadExchangeRates.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_exchange_rate_calculator);
        ButterKnife.bind(this);

        String[] names = CurrencyConstants.CURRENCY_NAMES;
        int[] icons = CurrencyConstants.CURRENCY_ICONS;
        // Names and icons are paired by index, so CURRENCY_ICONS needs at least as many entries as
        // CURRENCY_NAMES.
        for (int i = 0; i < names.length; i++) {
            currencyIconMap.put(names[i], icons[i]);
        }

        setupInputs();

        // Whatever text ercName1 and ercName2 hold at this point decides which rows supply the
        // starting rates.
        loadExchangeRates();
    }


    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        initListeners();

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        ercRlTitle.setBackgroundColor(Color.parseColor(color));
        // A light status bar gets black title text and a black arrow; otherwise both are white.
        if (isLightStatusBar) {
            ercRlName.setTextColor(getResources().getColor(R.color.black));
            ercIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            ercRlName.setTextColor(getResources().getColor(R.color.white));
            ercIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }
}
