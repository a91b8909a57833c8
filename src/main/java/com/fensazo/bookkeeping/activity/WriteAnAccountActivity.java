/*
 * Screen for entering a new ledger entry or editing an existing one: the user picks an expense or
 * income category from a grid, types an amount on an on-screen calculator keypad, and picks the
 * date, asset account and book before saving through AccountRecordDao. The amount exists only as
 * text in keyboardTvValue. The digit, point and backspace handlers append to or trim that text,
 * while applyOperator evaluates one pending binary operation at a time and writes the result back
 * followed by the next operator. A text watcher sets the confirm key's label to OK when the text
 * parses as a nonzero number and to = when it does not parse, and that label decides whether the
 * key evaluates or saves. Fields such as transactionType, selectedDate, selectedAssetType and
 * bookTimestamp carry the selections between handlers, and pageType from the intent chooses
 * between insert and update at save time.
 */
package com.fensazo.bookkeeping.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.fensazo.bookkeeping.adapter.AssetStewardAdapter;
import com.fensazo.bookkeeping.adapter.CategoryPickerAdapter;
import com.fensazo.bookkeeping.adapter.ChooseBookAdapter;
import com.fensazo.bookkeeping.bean.AssetStewardBean;
import com.fensazo.bookkeeping.bean.BookBean;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AnimationUtils;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.CurrencyConstants;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.AssetStewardDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.fensazo.bookkeeping.utils.dao.CategoryDao;
import com.fensazo.bookkeeping.widget.datepicker.DateFormatter;
import com.fensazo.bookkeeping.widget.datepicker.DatePickerDialog;
import com.krsh.cd.crjz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件：写记录
 */
@SuppressLint("NonConstantResourceId")
public class WriteAnAccountActivity extends BaseActivity {

    @BindView(R.id.aa_ll)
    LinearLayout aaLl;

    /**
     * Title-bar save action; onViewClicked sends it straight to saveAccount, whatever the confirm
     * key currently shows.
     */
    @BindView(R.id.an_account_carry_out)
    TextView anAccountCarryOut;
    @BindView(R.id.an_account_expenditure)
    TextView anAccountExpenditure;
    @BindView(R.id.an_account_income)
    TextView anAccountIncome;
    @BindView(R.id.an_account_iv_return)
    ImageView anAccountIvReturn;
    /**
     * Keypad container; its visibility decides what the back key does in onKeyDown, and
     * toggleKeyboard animates it in and out.
     */
    @BindView(R.id.an_account_keyboard)
    LinearLayout anAccountKeyboard;
    /**
     * Category grid, given a four-column GridLayoutManager in initViews and filled by
     * loadCategories.
     */
    @BindView(R.id.an_account_recyclerview)
    RecyclerView anAccountRecyclerview;
    @BindView(R.id.an_account_title)
    RelativeLayout anAccountTitle;
    @BindView(R.id.an_account_tv_title)
    TextView anAccountTvTitle;

    @BindView(R.id.keyboard_et_remarks)
    EditText keyboardEtRemarks;
    @BindView(R.id.keyboard_iv_date)
    ImageView keyboardIvDate;
    @BindView(R.id.keyboard_ll_date)
    LinearLayout keyboardLlDate;
    @BindView(R.id.keyboard_tv_0)
    TextView keyboardTv0;
    @BindView(R.id.keyboard_tv_1)
    TextView keyboardTv1;
    @BindView(R.id.keyboard_tv_2)
    TextView keyboardTv2;
    @BindView(R.id.keyboard_tv_3)
    TextView keyboardTv3;
    @BindView(R.id.keyboard_tv_4)
    TextView keyboardTv4;
    @BindView(R.id.keyboard_tv_5)
    TextView keyboardTv5;
    @BindView(R.id.keyboard_tv_6)
    TextView keyboardTv6;
    @BindView(R.id.keyboard_tv_7)
    TextView keyboardTv7;
    @BindView(R.id.keyboard_tv_8)
    TextView keyboardTv8;
    @BindView(R.id.keyboard_tv_9)
    TextView keyboardTv9;
    /**
     * Shows only the chosen book's name; the book id used for saving is kept separately in
     * bookTimestamp.
     */
    @BindView(R.id.keyboard_tv_bill_type)
    TextView keyboardTvBillType;
    @BindView(R.id.keyboard_tv_cut_back)
    TextView keyboardTvCutBack;
    @BindView(R.id.keyboard_tv_date)
    TextView keyboardTvDate;
    @BindView(R.id.keyboard_tv_delete)
    LinearLayout keyboardTvDelete;
    @BindView(R.id.keyboard_tv_except)
    TextView keyboardTvExcept;
    @BindView(R.id.keyboard_tv_increase)
    TextView keyboardTvIncrease;
    /**
     * Its text, not selectedAssetType, is what saveAccount stores as the record's account type.
     */
    @BindView(R.id.keyboard_tv_money_type)
    TextView keyboardTvMoneyType;
    @BindView(R.id.keyboard_tv_multiply)
    TextView keyboardTvMultiply;
    /**
     * Label is either "OK" or "=" and acts as state: applyOperator saves on "OK" and evaluates on
     * "=", and watchValueInput switches it.
     */
    @BindView(R.id.keyboard_tv_ok)
    TextView keyboardTvOk;
    @BindView(R.id.keyboard_tv_point)
    TextView keyboardTvPoint;
    /**
     * Holds the whole amount or pending expression, e.g. "12.5+3", with an optional leading minus;
     * every keypad handler reads and rewrites this text.
     */
    @BindView(R.id.keyboard_tv_value)
    TextView keyboardTvValue;

    /**
     * 滚轮选择日期控件
     */
    private DatePickerDialog datePicker;

    /**
     * 当前选中的日期
     */
    private String selectedDate;

    /**
     * 收支类型 -> 0支出 / 1收入
     */
    private int transactionType=0;

    /**
     * 类别适配器
     */
    private CategoryPickerAdapter categoryAdapter ;

    /**
     * 类别
     */
    private List<CategoryBean>categories=new ArrayList<>();

    //=============== 选择账本所需的变量========
    private ChooseBookAdapter bookAdapter;
    /**
     * Loaded once in initViews; used to find the default book name there and the checked row in
     * showBookPopup, which iterates it without a null check.
     */
    private List<BookBean>books;

    //=============== 资产管家所需变量 ================
    private List<AssetStewardBean> assetStewards;
    /**
     * Set to the first asset in add mode or to the record's account type in edit mode, and updated
     * by the asset popup; showAssetStewardPopup calls equals on it, so it must be set before that
     * popup opens.
     */
    private String selectedAssetType; // 当前选中的资产类型

    //==================================
    private int pageType=0; //0新增 1修改
    /**
     * Edit mode only: the record's wp_timestamp, passed to updateRecord as the key of the row to
     * change.
     */
    private long recordTimestamp; //流水的唯一标识，用于定位修改
    /**
     * Zero means no book has been resolved yet; saveAccount then falls back to the book id stored
     * in AppPreferences before writing.
     */
    private long bookTimestamp; //账本的唯一标识

    /**
     * 显示选中資產管家的彈窗
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showAssetStewardPopup() {
        // 使用布局文件作为弹出窗口的内容
        View popupView = LayoutInflater.from(this).inflate(R.layout.asset_stewar_book_item, null);

        // 获取弹出窗口的RecyclerView
        RecyclerView recyclerView = popupView.findViewById(R.id.asb_item_recyclerview);
        // Vertical list of asset accounts inside a popup that is rebuilt on every open, so it
        // always reflects the assetStewards list loaded in initViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        AssetStewardAdapter assetStewardAdapter = new AssetStewardAdapter(this, recyclerView);
        recyclerView.setAdapter(assetStewardAdapter);

        // 设置资产管家数据
        int checkedPostion=0;//默认被选中的位置
        // The loop does not break, so if two entries share the selected name the last one is
        // checked; with no match the first row (position 0) is checked.
        for (int i=0;i<assetStewards.size();i++){
           if(selectedAssetType.equals(assetStewards.get(i).getAs_name())){
               checkedPostion=i;
           }
        }
        assetStewardAdapter.setData(assetStewards,checkedPostion);

        // 返回按钮
        TextView cancel = popupView.findViewById(R.id.asb_item_cancel);
        // 添加按钮
        TextView add = popupView.findViewById(R.id.asb_item_add);

        // 获取屏幕的宽度和高度
        int width = getResources().getDisplayMetrics().widthPixels;
        // Width and height come from the display metrics, so the popup covers the whole screen and
        // its translucent background darkens everything behind the list.
        int height = getResources().getDisplayMetrics().heightPixels;

        // 设置弹出窗口的宽度和高度与屏幕相同
        PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置弹出窗口模式，确保其不会覆盖输入法而是调整自身大小
        popupWindow.setAnimationStyle(R.style.AnimBottom);//设置弹出窗动画
        // Focusable plus outside-touchable with a background drawable lets a tap outside the
        // content or the back key close the popup.
        popupWindow.setFocusable(true); // 设置弹出窗口可获得焦点
        popupWindow.setOutsideTouchable(true); // 设置弹出窗口外部可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000)); // 设置背景阴影（可选）
        // Anchored to the bottom centre so the AnimBottom style slides it up from the screen's
        // lower edge.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //点击了取消
        cancel.setOnClickListener(view -> {
            SoundManager.getInstance(this).playRejectSound();
            popupWindow.dismiss();
        });
        //点击了添加
        add.setOnClickListener(view -> {
            SoundManager.getInstance(this).playRejectSound();
            popupWindow.dismiss();
        });
        // A pick updates both the label and selectedAssetType, so the next time the popup opens
        // the same row is checked.
        assetStewardAdapter.setOnAssetSelectedListener(asset_name -> {
            SoundManager.getInstance(this).playRejectSound();
            keyboardTvMoneyType.setText(asset_name);
            selectedAssetType=asset_name;
            popupWindow.dismiss();
        });
    }


    /**
     * 初始化滚轮选择器
     */
    private void initDatePicker() {
      // Computed once here, so the picker's latest selectable time is the moment the screen was
      // initialised, not the moment the dialog opens.
      String now= DateFormatter.formatMillis(System.currentTimeMillis(),true);
        // The callback stores the formatted string in selectedDate, which is the same string
        // saveAccount later parses and onViewClicked passes back to datePicker.show to preselect
        // the wheel.
        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(long timestamp) {
                // 选中日期时
                String selectDate=DateFormatter.formatMillis(timestamp,true);
                selectedDate=selectDate;
               setDateText(keyboardTvDate,selectedDate);
            }
        }, "2009-01-01 00:00", now);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setCancelable(true);
    }

    /**
     * 加载类别
     * @param categoryAdapter 类别适配器
     * @param type 类型 0支出 / 1收入
     * @param state 状态
     */
    private void loadCategories(CategoryPickerAdapter categoryAdapter,int type,int state) {
        //从数据库加载数据
        List<CategoryBean>datas =CategoryDao.queryByTypeAndDisplay(type,0);
        // Replaces the field with the freshly queried list for the given type, then hands the same
        // list to the adapter; the query uses the type argument with a second argument of 0.
        this.categories=datas;
        categoryAdapter.setItems(datas);
    }

    /**
     * 切换键盘的显示
     * @param keyboard 键盘
     * @param isShow 是否显示
     */
    private void toggleKeyboard(LinearLayout keyboard,boolean isShow) {
        // The visibility checks make repeated calls no-ops, so showing an already visible keypad
        // does not replay the slide animation; the animation starts before the visibility changes.
        if(isShow){
            if(keyboard.getVisibility()==View.GONE){
                keyboard.startAnimation(AnimationUtils.slideInAnimation());
                keyboard.setVisibility(View.VISIBLE);
            }
        }else{
            if(keyboard.getVisibility()==View.VISIBLE){
                keyboard.startAnimation(AnimationUtils.slideOutAnimation());
                keyboard.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 切换支出收入布局
     * @param type 0支出 1收入
     */
    private void switchTransactionType(int type) {
        // Does nothing when the requested type is already active, so repeated taps neither restyle
        // the tabs nor reload categories.
        if(type==0){
            if(transactionType!=0){
                anAccountIncome.setBackgroundResource(R.drawable.white_right_bg);
                anAccountIncome.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

                anAccountExpenditure.setBackgroundResource(R.drawable.theme_color_left_bg);
                anAccountExpenditure.setTextColor(getResources().getColor(R.color.white));
                // The cast requires the background set from the drawable resource just above to be
                // a shape drawable; its fill is then recoloured to the current theme colour.
                GradientDrawable gradientDrawable = (GradientDrawable) anAccountExpenditure.getBackground();
                gradientDrawable.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
                transactionType=0;
                // Categories are reloaded only after transactionType is updated, because
                // loadCategories is handed that field as the type to query.
                loadCategories(categoryAdapter,transactionType,0);
            }
        }else{
            if(transactionType!=1){
                anAccountIncome.setBackgroundResource(R.drawable.theme_color_right_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) anAccountIncome.getBackground();
                gradientDrawable.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
                anAccountIncome.setTextColor(getResources().getColor(R.color.white));

                anAccountExpenditure.setBackgroundResource(R.drawable.white_left_bg);
                anAccountExpenditure.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
                transactionType=1;
                loadCategories(categoryAdapter,transactionType,0);
            }
        }
    }

    /**
     * 设置日期文本，格式 yyyy-M-d
     */
    @SuppressLint("SetTextI18n")
    private void setDateText(TextView textView,String dateString) {
        // Expects selectedDate in "yyyy-MM-dd HH:mm"; if parsing fails, the stack trace is printed
        // and the label keeps its previous text.
        try {
            // 解析日期字符串
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date selectedDate = sdf.parse(dateString);

            // 获取 Calendar 实例
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(selectedDate);

            int year = calendar.get(java.util.Calendar.YEAR);
            // Calendar months are zero-based, so one is added before display.
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            int minute = calendar.get(java.util.Calendar.MINUTE);

            // Parts are concatenated as plain ints, so month and day lose leading zeros (a month
            // of "03" is shown as 3) and the time is not shown.
            textView.setText(year + "-" + month + "-" + day );
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入数字
     */
    private void appendDigit(int number) {
        // Handles digits 1 to 9; the 0 key goes through editValueText instead. Any exception,
        // including substring on empty text, is caught and logged at the end, leaving the text
        // unchanged.
        try {
            String oldValueText=keyboardTvValue.getText().toString();
            // Remembers a leading minus so it can be stripped for the operator checks and put back
            // in front of the rebuilt text.
            boolean mutiIsMinus=false;
            //是否以负号开头
            if("-".equals(oldValueText.substring(0,1))){
                oldValueText=oldValueText.substring(1,oldValueText.length());
                mutiIsMinus=true;
            }
            //包含+ 取后面的数字
            if(oldValueText.contains("+")){
                // Text after the first "+" is the right operand still being typed, e.g. "" for
                // "3+" or "4" for "3+4"; appendToOperand applies the length limits to it.
                String numText=oldValueText.substring(oldValueText.indexOf("+")+1);
                appendToOperand(oldValueText,keyboardTvValue,numText,number,mutiIsMinus);
                //包含-
            }else if(oldValueText.contains("-")){
                // The leading minus was stripped above, so a "-" found here is the subtraction
                // operator, as in "5-2".
                String numText=oldValueText.substring(oldValueText.indexOf("-")+1);
                appendToOperand(oldValueText,keyboardTvValue,numText,number,mutiIsMinus);
                //包含×
            }else if(oldValueText.contains("×")){
                String numText=oldValueText.substring(oldValueText.indexOf("×")+1);
                appendToOperand(oldValueText,keyboardTvValue,numText,number,mutiIsMinus);
                //包含÷
            }else if(oldValueText.contains("÷")){
                String numText=oldValueText.substring(oldValueText.indexOf("÷")+1);
                appendToOperand(oldValueText,keyboardTvValue,numText,number,mutiIsMinus);
            }else{
                //包含.
                if(oldValueText.contains(".")){
                    // A value that parses to zero is replaced outright by the digit, so pressing 5
                    // on "0.00" gives "5" rather than appending.
                    double num=Double.parseDouble(oldValueText);
                    if(num==0){
                        keyboardTvValue.setText(""+number);
                    }else{
                        String afterPointNum=oldValueText.substring(oldValueText.indexOf(".")+1);
                        // Amounts keep at most two decimal places; with "12.53" another digit is
                        // ignored.
                        if(afterPointNum.length()>=2){
                            return;
                        }
                        if(mutiIsMinus){
                            oldValueText="-"+oldValueText+number;
                        }else{
                            oldValueText=oldValueText+number;
                        }
                        keyboardTvValue.setText(oldValueText);
                    }
                }else{
                    // Caps the integer part at eight characters (counted without the sign); a
                    // ninth digit is ignored.
                    if(oldValueText.length()>=8){
                        return;
                    }
                    double num=Double.parseDouble(oldValueText);
                    if(num==0){
                        keyboardTvValue.setText(""+number);
                    }else{
                        if(mutiIsMinus){
                            oldValueText="-"+oldValueText+number;
                        }else{
                            oldValueText=oldValueText+number;
                        }
                        keyboardTvValue.setText(oldValueText);
                    }

                }
            }
        }catch (Exception e){
            // The result of getLocalizedMessage is discarded; only the log line records the
            // failure.
            e.getLocalizedMessage();
            LogUtils.log("异常"+e.toString());
        }
    }
    /**
     * Shared handler for three keys, selected by the number code: 0 appends a zero digit, 6 is
     * backspace and 7 inserts a decimal point. Each path rebuilds the text from the sign flag and
     * the stripped text, and exceptions are caught and logged.
     */
    private void editValueText(TextView view, int number) {
        String oldValueText=view.getText().toString();
        try {
        //输入数字
        if(number==0){
            // Starts as the original text; each non-returning branch below overwrites it before
            // the setText call.
            String num=oldValueText;
            boolean mutiIsMinus=false;
            //是否以负号开头
            if("-".equals(oldValueText.substring(0,1))){
                oldValueText=oldValueText.substring(1,oldValueText.length());
                mutiIsMinus=true;
            }
            //包含+ 取后面的数字
            if(oldValueText.contains("+")){
                String numText=oldValueText.substring(oldValueText.indexOf("+")+1);
                appendToOperand(oldValueText,view,numText,number,mutiIsMinus);
                return;
                //包含-
            }else if(oldValueText.contains("-")){
                String numText=oldValueText.substring(oldValueText.indexOf("-")+1);
                appendToOperand(oldValueText,view,numText,number,mutiIsMinus);
                return;
                //包含×
            }else if(oldValueText.contains("×")){
                String numText=oldValueText.substring(oldValueText.indexOf("×")+1);
                appendToOperand(oldValueText,view,numText,number,mutiIsMinus);
                return;
                //包含÷
            }else if(oldValueText.contains("÷")){
                String numText=oldValueText.substring(oldValueText.indexOf("÷")+1);
                appendToOperand(oldValueText,view,numText,number,mutiIsMinus);
                return;
            }else{
                //包含.
                if(oldValueText.contains(".")){
                    String afterPontNum=oldValueText.substring(oldValueText.indexOf(".")+1);
                    if(afterPontNum.length()>=2){
                        return;
                    }
                    if(mutiIsMinus){
                        num="-"+oldValueText+number;
                    }else{
                        num=oldValueText+number;
                    }
                }else{
                    if(oldValueText.length()>=8){
                        //最大长度为8位
                        return;
                    }
                    if(mutiIsMinus){
                        num="-"+oldValueText+number;
                    }else{
                        num=oldValueText+number;
                    }
                }
            }
            view.setText(num);
         //退格
        }else if(number==6){
            String num=oldValueText;
            //如果为空字符或只剩一位
            if(oldValueText==null||"".equals(oldValueText)||oldValueText.length()==1){
                num= "0.00";
            }else{
                //包含+/-/x//
                if(oldValueText.contains("+")||oldValueText.contains("-")||oldValueText.contains("×")||oldValueText.contains("÷")){
                    // With any operator present, including a leading minus, the last character is
                    // dropped as typed, e.g. "12+3" becomes "12+" and "-12" becomes "-1".
                    num=oldValueText.substring(0,oldValueText.length()-1);
                }else{
                    // A plain value that parses to zero, such as "0.00", is left as it is; any
                    // other value loses its last character, e.g. "12.5" becomes "12.".
                    double curValue=Double.parseDouble(oldValueText);
                    if(curValue!=0){
                        num=oldValueText.substring(0,oldValueText.length()-1);
                    }else{
                       return;
                    }

                }
            }
            view.setText(num);
            //小数点
        }else if(number==7){
            String num=oldValueText;
            boolean mutiIsMinus=false;
            //是否以负号开头
            if("-".equals(oldValueText.substring(0,1))){
                oldValueText=oldValueText.substring(1,oldValueText.length());
                mutiIsMinus=true;
            }
            //包含+ 取后面的数字
            if(oldValueText.contains("+")){
                String numText=oldValueText.substring(oldValueText.indexOf("+")+1);
                appendDecimalPoint(oldValueText,numText,view,mutiIsMinus);
                return;
                //包含-
            }else if(oldValueText.contains("-")){
                String numText=oldValueText.substring(oldValueText.indexOf("-")+1);
                appendDecimalPoint(oldValueText,numText,view,mutiIsMinus);
                return;
                //包含×
            }else if(oldValueText.contains("×")){
                String numText=oldValueText.substring(oldValueText.indexOf("×")+1);
                appendDecimalPoint(oldValueText,numText,view,mutiIsMinus);
                return;
                //包含÷
            }else if(oldValueText.contains("÷")){
                String numText=oldValueText.substring(oldValueText.indexOf("÷")+1);
                appendDecimalPoint(oldValueText,numText,view,mutiIsMinus);
                return;
            }else{
                //首次点击小数点显示 0.
               if(oldValueText==null||"".equals(oldValueText)){
                   // Reached when only a sign was present: text "-" strips to empty and becomes
                   // "-0.".
                   if(mutiIsMinus){
                       num="-"+oldValueText+"0.";
                   }else{
                       num=oldValueText+"0.";
                   }
               }else{
                   //如果不包含小数点
                   if(!oldValueText.contains(".")){
                       if(mutiIsMinus){
                           num="-"+oldValueText+".";
                       }else{
                           num=oldValueText+".";
                       }
                   }else{
                       // A second point in the same plain number is ignored.
                       return;
                   }

               }
            }
            view.setText(num);
        }
        } catch (Exception e) {
            e.getLocalizedMessage();
            LogUtils.log("异常"+e.toString());
        }
    }
    /**
     * Handles the operator keys by code: 1 is +, 2 is -, 3 is ×, 4 is ÷ and 5 is the confirm key.
     * It first evaluates whatever single operation is pending in the text, then writes the result
     * followed by the new operator, so "12+3" followed by × becomes "15.0×" and chains work one
     * operation at a time.
     */
    @SuppressLint("StringFormatMatches")
    private void applyOperator(TextView view, int number) {
        // 如果是等号键，保存记录
        if (number == 5) {
            // The confirm key saves only while its label reads "OK"; with "=" it falls through and
            // evaluates the pending expression instead.
            if ("OK".equals(keyboardTvOk.getText().toString())) {
               saveAccount();
               return;
            }
        }
        // The click sound is played here rather than in onViewClicked, so a confirm press that
        // saves gets only saveAccount's own sound.
        SoundManager.getInstance(this).playRejectSound();

        try {
            String oldValueText = view.getText().toString();
            boolean mutiIsMinus = false;
            double calValue;

            // 检查是否以负号开头
            if ("-".equals(oldValueText.substring(0, 1))) {
                oldValueText = oldValueText.substring(1, oldValueText.length());
                mutiIsMinus = true;
            }

            // 解析并计算表达式
            if (oldValueText.contains("+")) {
                // Splits on the first "+": num1 is the right operand and num2 the left, both
                // without the stripped leading minus.
                String num1 = oldValueText.substring(oldValueText.indexOf("+") + 1);
                String num2 = oldValueText.substring(0, oldValueText.indexOf("+"));
                if (!TextUtils.isEmpty(num1)) {
                    double curValue = Double.parseDouble(num1);
                    double oldValue = Double.parseDouble(num2);
                    // Rounded to cents, as amounts have at most two decimals, so 0.1 + 0.2 gives
                    // 0.3 and not the double's 0.30000000000000004.
                    calValue = Math.round((mutiIsMinus ? (-oldValue + curValue) : (oldValue + curValue)) * 100) / 100.0;
                } else {
                    // Trailing operator with nothing after it: the left value is kept as the
                    // result, with the sign restored.
                    calValue = Double.parseDouble(num2);
                    if (mutiIsMinus) {
                        calValue = -calValue;
                    }
                }
            } else if (oldValueText.contains("-")) {
                String num1 = oldValueText.substring(oldValueText.indexOf("-") + 1);
                String num2 = oldValueText.substring(0, oldValueText.indexOf("-"));
                if (!TextUtils.isEmpty(num1)) {
                    double curValue = Double.parseDouble(num1);
                    double oldValue = Double.parseDouble(num2);
                    // A leading minus applies to the left operand only: "-5-3" strips to "5-3" and
                    // gives -5 - 3 = -8.
                    calValue = Math.round((mutiIsMinus ? (-oldValue - curValue) : (oldValue - curValue)) * 100) / 100.0;
                } else {
                    calValue = Double.parseDouble(num2);
                    if (mutiIsMinus) {
                        calValue = -calValue;
                    }
                }
            } else if (oldValueText.contains("×")) {
                String num1 = oldValueText.substring(oldValueText.indexOf("×") + 1);
                String num2 = oldValueText.substring(0, oldValueText.indexOf("×"));
                if (num1 != null && !"".equals(num1)) {
                    double curValue = Double.parseDouble(num1);
                    double oldValue = Double.parseDouble(num2);
                    // A zero on either side gives 0, which also avoids dividing by zero in the ÷
                    // case below; the zero result is then shown as "0.00".
                    if (curValue == 0 || oldValue == 0) {
                        calValue = 0;
                    } else {
                        // The product is formatted through CommonUtils.createTwoDecimalFormat()
                        // and parsed back to a double, then negated when the text started with a
                        // minus.
                        calValue = mutiIsMinus ?
                                Double.parseDouble(CommonUtils.createTwoDecimalFormat().format(oldValue * curValue)) :
                                Double.parseDouble(CommonUtils.createTwoDecimalFormat().format(oldValue * curValue));
                        if (mutiIsMinus) {
                            calValue = -calValue;
                        }
                    }
                } else {
                    calValue = Double.parseDouble(num2);
                    if (mutiIsMinus) {
                        calValue = -calValue;
                    }
                }
            } else if (oldValueText.contains("÷")) {
                String num1 = oldValueText.substring(oldValueText.indexOf("÷") + 1);
                String num2 = oldValueText.substring(0, oldValueText.indexOf("÷"));
                if (num1 != null && !"".equals(num1)) {
                    double curValue = Double.parseDouble(num1);
                    double oldValue = Double.parseDouble(num2);
                    // Division follows the same pattern: "-9÷3" strips to "9÷3", gives 3, then is
                    // negated to -3.
                    if (curValue == 0 || oldValue == 0) {
                        calValue = 0;
                    } else {
                        calValue = mutiIsMinus ?
                                Double.parseDouble(CommonUtils.createTwoDecimalFormat().format(oldValue / curValue)) :
                                Double.parseDouble(CommonUtils.createTwoDecimalFormat().format(oldValue / curValue));
                        if (mutiIsMinus) {
                            calValue = -calValue;
                        }
                    }
                } else {
                    calValue = Double.parseDouble(num2);
                    if (mutiIsMinus) {
                        calValue = -calValue;
                    }
                }
            } else {
                // No operator: the text is just a number, so the result is its value with the sign
                // restored.
                calValue = Double.parseDouble(oldValueText);
                if (mutiIsMinus) {
                    calValue = -calValue;
                }
            }

            // 格式化计算结果
            String resultText;
            // Double concatenation keeps Java's formatting, so 8 is written as "8.0" and 15.5 as
            // "15.5" before the operator symbol is appended.
            if (calValue != 0) {
                if (number == 1) {
                    resultText = calValue + "+";
                } else if (number == 2) {
                    resultText = calValue + "-";
                } else if (number == 3) {
                    resultText = calValue + "×";
                } else if (number == 4) {
                    resultText = calValue + "÷";
                } else if (number == 5) {
                    resultText = calValue+"";
                } else {
                    // Any other code leaves the text unchanged.
                    return;
                }
            } else {
                // A zero result always resets to "0.00" and drops the requested operator, so
                // pressing + on "0.00" keeps "0.00".
                resultText = "0.00";
            }

            view.setText(resultText);

        } catch (Exception e) {
            e.getMessage();
            LogUtils.log("异常" + e.toString());
        }
    }

    /**
     * 监听金额输入框值的变化
     */
    private void watchValueInput(){
        //监听输入金额的变化
        keyboardTvValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Registered at the end of initViews, after the edit-mode amount has been set, so
                // that initial setText does not pass through here.
                String value=keyboardTvValue.getText().toString();
                try {
                    // Text holding an operator fails to parse and lands in the catch, which shows
                    // "=" so the next confirm press evaluates instead of saving.
                    double amount=Double.parseDouble(value);
                    // A value of zero leaves the label as it was.
                    if(amount!=0){
                        keyboardTvOk.setText("OK");
                    }
                } catch (Exception e) {
                    e.getMessage();
                    keyboardTvOk.setText("=");
                }
            }
        });
    }
    /**
     * 保存账单
     */
    private void saveAccount() {
        //支出
        if(transactionType==0){
            // The sound differs by transaction type: the generic sound for expenses and the jbdl
            // raw resource for income.
            SoundManager.getInstance(this).playRejectSound();
        }else{
            //收入
            SoundManager.getInstance(this).play(R.raw.jbdl);

        }
        //金额
        String value=keyboardTvValue.getText().toString();
        String selectedDescription=null;
        double amount=0;
        try {
            // The amount must be a plain number at this point; a pending expression such as "12+3"
            // fails to parse and shows the data error toast instead of being saved.
            if(value.isEmpty()){
                showToast("金额不能为空");
                return;
            }
            amount=Double.parseDouble(value);
            // Zero amounts, including the reset text "0.00", are rejected.
            if(amount==0){
                showToast("金额不能为零");
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            showToast("数据异常");
            return;
        }
        //描述
        if(categoryAdapter!=null){
            // The category name comes from the adapter's current selection; with no adapter or no
            // selection the save stops with a toast.
            selectedDescription=categoryAdapter.getSelectedName();
        }
        if(selectedDescription==null||"".equals(selectedDescription)){
            showToast("类别不能为空");
            return;
        }
        // pageType 1 came from the intent and means an existing record is changed, keyed by
        // recordTimestamp.
        if(pageType==1){
            //修改流水
            if(bookTimestamp==0){
                // bookTimestamp is still 0 when no book was matched or picked, so the current book
                // id from AppPreferences is used; that id must parse as a long.
                bookTimestamp=Long.parseLong(AppPreferences.getInstance().getBookId()) ;
            }
            // The account type is read from the label text, the book id is passed as a string, and
            // the stored date string is converted by CommonUtils.parseDateFlexible.
            AccountRecordDao.updateRecord(
                    recordTimestamp,
                    amount,
                    transactionType,
                    selectedDescription,
                    keyboardTvMoneyType.getText().toString(),
                    bookTimestamp+"",
                    keyboardEtRemarks.getText().toString(),
                    CommonUtils.parseDateFlexible(selectedDate)
            );
            showToast("修改成功");
        }else{
            //更新数据库
            if(bookTimestamp==0){
                bookTimestamp=Long.parseLong(AppPreferences.getInstance().getBookId()) ;
            }
            // New records use the same values as an update, minus the record key, with the date
            // placed before the book id in the argument order.
            boolean result=AccountRecordDao.insertRecord(
                    amount,
                    transactionType,
                    selectedDescription,
                    keyboardTvMoneyType.getText().toString(),
                    CommonUtils.parseDateFlexible(selectedDate),//日期
                    bookTimestamp+"",
                    keyboardEtRemarks.getText().toString()
            );
            // A failed insert keeps the screen open with the entered data so the user can retry.
            if(!result){
                showToast("记账失败");
                return;
            }
        }
        // Reached only after a successful update or insert, closing the screen.
        finish();
        return;
    }

    /**
     * 显示选择账本的弹框
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showBookPopup() {
        // 使用布局文件作为弹出窗口的内容
        View popupView = LayoutInflater.from(this).inflate(R.layout.choose_book_item, null);

        // 获取弹出窗口的RecyclerView
        RecyclerView recyclerView = popupView.findViewById(R.id.choose_book_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Kept in a field, unlike the asset adapter, but replaced with a new instance on every
        // open.
        bookAdapter = new ChooseBookAdapter(this, recyclerView);
        recyclerView.setAdapter(bookAdapter);

        // 设置账本数据
        int checkedPosition=0; //默认被选中的位置
        // Matches books by timestamp against bookTimestamp; the last match wins and no match
        // checks the first row.
        for(int i=0;i<books.size();i++){
            if(bookTimestamp==books.get(i).getBook_timestamp()){
                checkedPosition=i;
            }
        }
        // The books list must be non-null here; it is loaded in initViews.
        bookAdapter.setBooks(books,checkedPosition);

        // 返回按钮
        TextView cancel = popupView.findViewById(R.id.choose_book_item_cancel);
        // 添加按钮
        TextView add = popupView.findViewById(R.id.choose_book_item_add);

        // 获取屏幕的宽度和高度
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // 设置弹出窗口的宽度和高度与屏幕相同
        PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 设置弹出窗口模式，确保其不会覆盖输入法而是调整自身大小
        popupWindow.setAnimationStyle(R.style.AnimBottom);//设置弹出窗动画
        popupWindow.setFocusable(true); // 设置弹出窗口可获得焦点
        popupWindow.setOutsideTouchable(true); // 设置弹出窗口外部可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000)); // 设置背景阴影（可选）
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //点击了取消
        cancel.setOnClickListener(view -> {
            SoundManager.getInstance(this).playRejectSound();
            popupWindow.dismiss();
        });
        //点击了添加
        add.setOnClickListener(view -> {
            SoundManager.getInstance(this).playRejectSound();
            popupWindow.dismiss();
        });
        // A pick updates the label and bookTimestamp together, which becomes the book id written
        // by saveAccount.
        bookAdapter.setOnBookSelectedListener((book_name,book_timestamp) -> {
            SoundManager.getInstance(this).playRejectSound();
            keyboardTvBillType.setText(book_name);
            this.bookTimestamp=book_timestamp;
            popupWindow.dismiss();
        });
    }

    /**
     * 从当前数字后面插入小数点
     * @param oldValueText 去掉负号后的当前文本
     * @param num1 运算符后面的数字
     * @param view 显示金额的控件
     * @param flag 是否以负号开头
     */
    private void appendDecimalPoint(String oldValueText, String num1, TextView view,boolean flag) {
        // num1 is the right operand after the operator, e.g. "3" for "12+3".
        if (num1 != null && !"".equals(num1)) {

            if (num1.contains(".")) {
                // 检查是否已经包含小数点
                return;
            } else {
                // Only one point per operand: "12+3" becomes "12+3." while "12+3.5" is left
                // unchanged.
                oldValueText = flag ? "-" + oldValueText + "." : oldValueText + ".";
            }
        } else {
            //运算符后面还没有数字时补上 0.
                oldValueText = flag ? "-" + oldValueText + "0." : oldValueText  + "0.";

        }
        // With no right operand yet, "-3+" becomes "-3+0.", restoring the stripped minus in front.
        view.setText(oldValueText);
    }
    /**
     * Appends a digit to the operand after an operator, applying the same limits as plain numbers:
     * two decimal places and eight characters before the point. flag restores the leading minus
     * that the caller stripped.
     */
    private void appendToOperand(String oldValueText, TextView view, String num1, int number,boolean flag) {
        if (TextUtils.isEmpty(num1)) {
            // A zero typed right after the operator starts a decimal, so "5+" becomes "5+0.";
            // other digits are appended directly, so "5+" with 9 becomes "5+9".
            if(number==0){
               //后面加上0.
                oldValueText = flag ? "-" + oldValueText + "0." : oldValueText  + "0." ;
                //前面输入数字，类似于 + 9
            }else{
              oldValueText=flag?"-"+oldValueText+number: oldValueText+number;
            }
        } else {
             if(num1.contains(".")){
               //获取小数点后面的几位数
               String point=num1.substring(num1.indexOf(".")+1);
                // The right operand keeps at most two decimals, e.g. "5+1.25" ignores another
                // digit.
                if(point.length()>=2){
                    return;
                }
                oldValueText = flag ? "-"+oldValueText+number : oldValueText + number;
             }else{
                 // Without a point the right operand is capped at eight characters.
                 if(num1.length()>=8){
                     return;
                 }
                oldValueText = flag ? "-"+oldValueText+number : oldValueText + number;
             }
        }
        view.setText(oldValueText);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides a visible keypad and only closes the screen once the keypad is already
        // hidden.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(anAccountKeyboard.getVisibility()==View.GONE){
                finish();
            }else{
                toggleKeyboard(anAccountKeyboard,false);
            }
        }
        // Every key, including back, returns false from here.
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the categories for the current type on every resume, so edits made to categories
        // elsewhere show up when returning to this screen.
        loadCategories(categoryAdapter,transactionType,0);
    }
    /**
     * Routes every bound click by view id. Digits 1 to 9 go to appendDigit, while 0, point and
     * delete go to editValueText with codes 0, 7 and 6; the four operators and the confirm key go
     * to applyOperator with codes 1 to 5. Each key plays its own sound first, except confirm,
     * whose sound comes from applyOperator or saveAccount.
     */
    @OnClick({R.id.keyboard_tv_9, R.id.keyboard_tv_8, R.id.keyboard_tv_7, R.id.keyboard_tv_0, R.id.keyboard_tv_point, R.id.keyboard_tv_delete, R.id.keyboard_tv_increase, R.id.keyboard_tv_cut_back, R.id.keyboard_tv_multiply, R.id.keyboard_tv_except, R.id.an_account_carry_out, R.id.an_account_expenditure, R.id.an_account_income, R.id.keyboard_tv_6, R.id.an_account_iv_return, R.id.keyboard_tv_5, R.id.keyboard_tv_4, R.id.keyboard_tv_bill_type, R.id.keyboard_ll_date, R.id.keyboard_tv_money_type, R.id.keyboard_tv_1, R.id.keyboard_tv_3, R.id.keyboard_tv_2, R.id.keyboard_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keyboard_tv_money_type:
                SoundManager.getInstance(this).playRejectSound();
                showAssetStewardPopup();
                break;
            case R.id.keyboard_tv_bill_type:
                SoundManager.getInstance(this).playRejectSound();
                showBookPopup();
                break;
            case R.id.keyboard_tv_except:
                SoundManager.getInstance(this).play(R.raw.divide);
                applyOperator(keyboardTvValue,4);
                break;
            // Zero uses editValueText, which never replaces a zero value, so "0.00" followed by 0
            // stays "0.00".
            case R.id.keyboard_tv_0:
                SoundManager.getInstance(this).play(R.raw.num0);
                editValueText(keyboardTvValue,0);
                break;
            case R.id.keyboard_tv_1:
                SoundManager.getInstance(this).play(R.raw.num1);
                appendDigit(1);
                break;
            case R.id.keyboard_tv_2:
                SoundManager.getInstance(this).play(R.raw.num2);
                appendDigit(2);
                break;
            case R.id.keyboard_tv_3:
                SoundManager.getInstance(this).play(R.raw.num3);
                appendDigit(3);
                break;
            case R.id.keyboard_tv_4:
                SoundManager.getInstance(this).play(R.raw.num4);
                appendDigit(4);
                break;
            case R.id.keyboard_tv_5:
                SoundManager.getInstance(this).play(R.raw.num5);
                appendDigit(5);
                break;
            case R.id.keyboard_tv_6:
                SoundManager.getInstance(this).play(R.raw.num6);
                appendDigit(6);
                break;
            case R.id.keyboard_tv_7:
                SoundManager.getInstance(this).play(R.raw.num7);
                appendDigit(7);
                break;
            case R.id.keyboard_tv_8:
                SoundManager.getInstance(this).play(R.raw.num8);
                appendDigit(8);
                break;
            case R.id.keyboard_tv_9:
                SoundManager.getInstance(this).play(R.raw.num9);
                appendDigit(9);
                break;
            case R.id.keyboard_tv_cut_back:
                SoundManager.getInstance(this).play(R.raw.minus);
                applyOperator(keyboardTvValue,2);
                break;

            case R.id.keyboard_tv_increase:
                SoundManager.getInstance(this).play(R.raw.add);
                applyOperator(keyboardTvValue,1);
                break;

            case R.id.keyboard_tv_multiply:
                SoundManager.getInstance(this).play(R.raw.multiply);
                applyOperator(keyboardTvValue,3);
                break;
            case R.id.keyboard_tv_point:
                SoundManager.getInstance(this).play(R.raw.point);
                editValueText(keyboardTvValue,7);
                break;
            case R.id.keyboard_tv_delete:
                SoundManager.getInstance(this).play(R.raw.delete);
                editValueText(keyboardTvValue,6);
                break;
            // No sound here; applyOperator plays one when it evaluates, and saveAccount plays its
            // own when it saves.
            case R.id.keyboard_tv_ok:
                applyOperator(keyboardTvValue,5);
                break;
            case R.id.keyboard_ll_date:
                SoundManager.getInstance(this).playRejectSound();
                // datePicker is created in initDatePicker during initViews; the current
                // selectedDate preselects the wheel.
                datePicker.show(selectedDate);
                break;
            case R.id.an_account_iv_return:
                SoundManager.getInstance(this).playRejectSound();
                finish();
                break;
            case R.id.an_account_expenditure:
                SoundManager.getInstance(this).playRejectSound();
                switchTransactionType(0);
                break;
            case R.id.an_account_income:
                SoundManager.getInstance(this).playRejectSound();
                switchTransactionType(1);
                break;
            // Saves directly, so a plain amount can be saved without the confirm key first showing
            // OK.
            case R.id.an_account_carry_out:
                saveAccount();
                break;
        }
    }

    /**
     * Sets up the screen in a fixed order: binds views, creates the category adapter, loads books
     * and assets, fills the fields from the intent (edit) or from preferences (add), then creates
     * the date picker, attaches the amount watcher and shows the first-run guide. Later handlers
     * depend on this order, since they read the adapter, the lists and datePicker without creating
     * them.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_an_account);
        // Must run right after setContentView; every bound view field is null until this call.
        ButterKnife.bind(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        anAccountRecyclerview.setLayoutManager(gridLayoutManager);
        // Starts at the current time in the same "yyyy-MM-dd HH:mm" format that setDateText parses
        // and saveAccount converts.
        selectedDate= CommonUtils.getCurrentTime("yyyy-MM-dd HH:mm");

        //给文本设置时间
        setDateText(keyboardTvDate,selectedDate);

        // Created before any loadCategories call, which sets items on this adapter.
        categoryAdapter = new CategoryPickerAdapter(this, anAccountRecyclerview);
        anAccountRecyclerview.setAdapter(categoryAdapter);
        //点击了recyclerview子项
        categoryAdapter.setOnCategorySelectListener(count->{
            // Choosing a category brings the keypad back if back had hidden it.
            SoundManager.getInstance(this).playRejectSound();
            //显示键盘
            toggleKeyboard(anAccountKeyboard,true);
        });
        // Both init calls run before the book and asset lists are queried below.
        CategoryDao.initDefaultCategories(CurrencyConstants.EXPENSE_CATEGORIES, CurrencyConstants.INCOME_CATEGORIES);
        AssetStewardDao.initDefaultAssets(CurrencyConstants.ASSET_TYPES);
        // 从数据库中获取账本列表
        books=BookDao.queryUserBooks();
        // 从数据库中获取资产管家列表
        assetStewards = AssetStewardDao.queryAll();

        //获取传递过来的参数
        pageType=getIntent().getIntExtra("type",0);
        // pageType 1 is edit mode; any other value, including the default 0, is add mode.
        if(pageType==1){
            //修改流水页面过来的
           WritePenBean writePenBean=(WritePenBean) getIntent().getSerializableExtra("writePenBean");
           // If the extra is missing, edit mode keeps the defaults but the title and book are not
           // set.
           if(writePenBean!=null){
               anAccountTvTitle.setText("修改账单");
                //显示选中的时间
               recordTimestamp = writePenBean.getWp_timestamp();
               // The stored date is formatted into the same pattern the date picker produces, so
               // saveAccount treats both alike.
               selectedDate = CommonUtils.formatDate(writePenBean.getWp_data(),"yyyy-MM-dd HH:mm");
               setDateText(keyboardTvDate, selectedDate);
               //显示选中的金额
               keyboardTvValue.setText(writePenBean.getWp_amount_money()+"");
               //显示备注信息
               keyboardEtRemarks.setText(writePenBean.getWp_remarks());
               //显示账本
               bookTimestamp=Long.parseLong(writePenBean.getWp_book_id());
               // Set alongside the label so showAssetStewardPopup can check the record's account.
               selectedAssetType=writePenBean.getWp_saccount_type();
               keyboardTvMoneyType.setText(writePenBean.getWp_saccount_type());
               //显示账户
               if(books!=null&&books.size()>0){
                   for(int i=0;i<books.size();i++){
                       // Book ids are compared as strings, the record's id against each book
                       // timestamp converted to text.
                       if(writePenBean.getWp_book_id().equals(books.get(i).getBook_timestamp()+"")){
                           keyboardTvBillType.setText(books.get(i).getBook_name());
                       }
                   }
               }
               //显示类别
               //切换支出收入
               switchTransactionType(writePenBean.getWp_type());
               //获取当前类型下的类别
               categories=CategoryDao.queryByTypeAndDisplay(writePenBean.getWp_type(),0);
               // The selected position is set before setItems so the adapter receives the list
               // with the record's category already chosen; the loop stops at the first name
               // match.
               for(int i=0;i<categories.size();i++){
                    if(categories.get(i).getCategory_name().equals(writePenBean.getWp_source_use())){
                        //选中该类别
                        categoryAdapter.setSelectedPosition(i);
                        break;
                    }
               }
               // The list comes from the same query as loadCategories, using the record's type
               // rather than transactionType.
               categoryAdapter.setItems(categories);
           }
        }else{
            // Add mode: the book comes from AppPreferences and the first asset account is the
            // default.
            anAccountTvTitle.setText("新增账单");
            //设置账本
            try {
                recordTimestamp = Long.parseLong(AppPreferences.getInstance().getBookId()) ;
            }catch (Exception e){
                showToast("数据异常");
            }
            //加载类别数据
            loadCategories(categoryAdapter,transactionType,0);
            //显示数字键盘
            toggleKeyboard(anAccountKeyboard,true);
            //显示默认账本
            if(books!=null&&books.size()>0){
                // If no book matches the stored id, bookTimestamp stays 0 and saveAccount falls
                // back to the preference id when saving.
                for (BookBean book:books){
                    if(AppPreferences.getInstance().getBookId().equals(book.getBook_timestamp()+"")){
                        keyboardTvBillType.setText(book.getBook_name());
                        bookTimestamp=book.getBook_timestamp();
                    }
                }
            }
            //默认账户
            if(assetStewards!=null&&assetStewards.size()>0){
                // Only the field is set here; the asset label keeps its layout text until a pick
                // in the popup.
                selectedAssetType=assetStewards.get(0).getAs_name();
            }
        }
        // In add mode the keypad is already visible from the call above, so the visibility guard
        // makes this call a no-op there.
        toggleKeyboard(anAccountKeyboard,true);

        //初始化选择日期弹窗
        initDatePicker();
         //监听金额输入框值的变化
        watchValueInput();

        // The three-step guide highlights the date, account and book controls and runs only while
        // the preference flag is true.
        if(AppPreferences.getInstance().getWriteNote()){
            //新手引导
            Builder builder = NewbieGuide.with(this);
            builder.setLabel("page");
            builder.alwaysShow(false);
            //======== 添加第一个引导显示 =============
            GuidePage step=GuidePage.newInstance();
            step.addHighLight(keyboardLlDate);//设置要显示引导的控件
            step.setLayoutRes(R.layout.view_guide_simple);
            builder.addGuidePage(step);
            //=============== 添加第二个引导显示==================
            GuidePage step_2=GuidePage.newInstance();
            step_2.addHighLight(keyboardTvMoneyType);
            step_2.setLayoutRes(R.layout.view_guide_simple_1);
            step_2.setEverywhereCancelable(true);
            builder.addGuidePage(step_2);
            //=============== 添加第三个引导显示==================
            GuidePage step_3=GuidePage.newInstance();
            step_3.addHighLight(keyboardTvBillType);
            step_3.setLayoutRes(R.layout.view_guide_simple_2);
            step_3.setEverywhereCancelable(true);
            builder.addGuidePage(step_3);
            builder.show();
            // The flag is cleared right after show, so the guide is not built again on later
            // visits.
            AppPreferences.getInstance().setWriteNote(false);
        }
    }

    /**
     * Applies the theme colour to the title bar, the confirm key, the income tab's text and the
     * expense tab's fill, and picks black or white title text and back icon to contrast with the
     * status bar.
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        anAccountTitle.setBackgroundColor(Color.parseColor(statusColor));
        keyboardTvOk.setBackgroundColor(Color.parseColor(statusColor));
        anAccountIncome.setTextColor(Color.parseColor(statusColor));
        GradientDrawable gradientDrawable=null;
         // The cast requires the expense tab's background to be a shape drawable; recolouring it
         // matches the expense-selected look set by switchTransactionType.
         gradientDrawable = (GradientDrawable) anAccountExpenditure.getBackground();
        gradientDrawable.setColor(Color.parseColor(statusColor));
         gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(CommonUtils.dp2px(this,4.0F));//设置圆角半径
        gradientDrawable.setStroke(CommonUtils.dp2px(this,2.0F), Color.parseColor(statusColor));//设置边框
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        // A light status bar gets black text and the black arrow icon; otherwise white text and
        // the light arrow are used.
        if(isLightStatusBar){
            anAccountTvTitle.setTextColor(getResources().getColor(R.color.black));
            anAccountCarryOut.setTextColor(getResources().getColor(R.color.black));
            keyboardTvOk.setTextColor(getResources().getColor(R.color.black));
            anAccountIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        }else{
            anAccountTvTitle.setTextColor(getResources().getColor(R.color.white));
            anAccountCarryOut.setTextColor(getResources().getColor(R.color.white));
            keyboardTvOk.setTextColor(getResources().getColor(R.color.white));
            anAccountIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }

    }

}
