/*
 * Runs an on-screen calculator: each key press edits a list of expression tokens, the joined
 * tokens are shown as the current expression, and the equals key passes the tokens to
 * Calculator.evaluate, moves the old expression to the line above and stores the result as the
 * single token for the next calculation. Calculator.getInputCode decides whether a key adds a
 * token, extends the last one, replaces it or is rejected, and bracket counting and the newInput
 * flag adjust that decision. Key sounds play at once. The spoken result is queued instead, and a
 * Timer posts to a main-thread Handler so that one queued sound plays every 500 ms. initViews must
 * run first, because it binds the views, wires the listeners and builds the sound and token state
 * that onClick uses.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.Calculator;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundEffectPlayer;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Expression tokens in entry order, such as numbers, operators and brackets; the display text
     * is their concatenation. Once initData has run it always holds at least one token, which the
     * delete, replace and append paths rely on when they read the last element.
     */
    private ArrayList<String> tokens = new ArrayList<>();

    @BindView(R.id.tv_curent_number)
    TextView text_express;
    @BindView(R.id.tv_numberrecord)
    TextView text_result;

    /**
     * The last token, passed to Calculator.getInputCode to judge the next key; it is "0" after a
     * clear and the result after equals.
     */
    private String currentNumber = "0";
    /**
     * True at start, after clear and after equals; while set, a key that would extend the last
     * token may replace it instead. Any key that reaches the token stage clears it.
     */
    private boolean newInput = true;
    /**
     * Turns the token list into a result string, or "Error", when equals is pressed.
     */
    private Calculator evaluator = new Calculator();
    private SoundEffectPlayer soundPlayer;
    private ExecutorService executor;

    private boolean soundOn;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_kr)
    TextView tvKr;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    @BindView(R.id.iv_nosound)
    ImageView ivNosound;
    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper. Message 0 plays and removes the head of soundQueue; the Timer in initData
     * sends it.
     */
    private Handler soundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (soundQueue.size() != 0) {
                    // If the player does not exist yet, the head sound is still removed below, so
                    // it is skipped rather than retried.
                    if (soundPlayer != null) {
                        soundPlayer.playSound(soundQueue.get(0), soundOn);
                    }
                    soundQueue.remove(0);
                }
            }
        }
    };
    /**
     * Sounds waiting to be read out after equals, in play order. It is filled and drained on the
     * main thread and size-checked from the Timer thread; any key press empties it, which cuts off
     * a readout in progress.
     */
    private List<Integer> soundQueue;
    /**
     * Fires every 500 ms for the life of the screen and is cancelled in onDestroy.
     */
    private Timer timer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_name)
    TextView ivName;
    @BindView(R.id.calculator_title)
    RelativeLayout calculatorTitle;
    @BindView(R.id.linearLayout19)
    LinearLayout linearLayout19;

    /**
     * Needs the bound view fields, which is why initViews calls it after ButterKnife.bind. Back
     * closes the screen, the sound icon and copy key have their own handlers, and every other key
     * goes to onClick.
     */
    private void setListeners() {

        //关闭
        ivBack.setOnClickListener(v -> {
            finish();

        });
        //是否开启键盘音
        ivNosound.setOnClickListener(v -> toggleSound());
        tvClear.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvCopy.setOnClickListener(v -> copyResult());    //复制
        tvKl.setOnClickListener(this);
        tvKr.setOnClickListener(this);

        tvB.setOnClickListener(this);
        tvC.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tvX.setOnClickListener(this);

        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tvReduce.setOnClickListener(this);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        tv0.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        tvEqual.setOnClickListener(this);

    }

    /**
     * Flips the sound flag, saves it so the next visit starts the same way, and redraws the icon.
     * The theme colour is read again because the icon variant depends on whether that colour is
     * light.
     */
    private void toggleSound() {
        soundOn = !soundOn;
        AppPreferences.getInstance().setCalculatorSound(soundOn);
        statusColor = AppPreferences.getInstance().getThemeColor();
        isLightStatusBar = CommonUtils.isColorLight(statusColor);
        // A light theme colour gets the black icon variants and a dark one gets the plain ones;
        // initData and initTheme make the same choice.
        if (soundOn) {
            if (isLightStatusBar){
                ivNosound.setImageResource(R.mipmap.music_open_black);
            }else {
                ivNosound.setImageResource(R.mipmap.music_open);
            }
        } else {
            if (isLightStatusBar){
                ivNosound.setImageResource(R.mipmap.music_off_black);
            }else {
                ivNosound.setImageResource(R.mipmap.music_off);
            }

        }
    }

    private void copyResult() {
        // getSystemService returns android.content.ClipboardManager, which extends this older
        // android.text class, so the cast holds. The copied text is whatever the expression view
        // shows, which after equals is the result.
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setText(text_express.getText());
        showToast("复制成功");
    }

    /**
     * 添加数字声音
     <br/>
     注：请先对数据进行规范处理
     @param message  处理后的数字
     */
    private void queueNumberSounds(String message) {
        // Only a plain signed decimal is read out: "-3.5" and "12" pass, while "Error", "1e5" or
        // ".5" return without queueing anything.
        String regex = "^(\\-?)\\d+(\\.\\d+)?$"; // -?表示可选的负号，.\\d+表示可选的小数点和小数
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(message);
        if (!matcher.matches()) {
            return;
        }
        // The minus sign has no case below, so "-3.5" queues num3, point and num5 only, behind
        // whatever is already queued, such as the equal sound.
        char[] charArray = message.toCharArray();
        if (soundQueue == null) {
            soundQueue = new ArrayList<>();
        }
        for (char c : charArray) {
            switch (String.valueOf(c)) {
                case "0":
                    soundQueue.add(R.raw.num0);
                    break;
                case "1":
                    soundQueue.add(R.raw.num1);
                    break;
                case "2":
                    soundQueue.add(R.raw.num2);
                    break;
                case "3":
                    soundQueue.add(R.raw.num3);
                    break;
                case "4":
                    soundQueue.add(R.raw.num4);
                    break;
                case "5":
                    soundQueue.add(R.raw.num5);
                    break;
                case "6":
                    soundQueue.add(R.raw.num6);
                    break;
                case "7":
                    soundQueue.add(R.raw.num7);
                    break;
                case "8":
                    soundQueue.add(R.raw.num8);
                    break;
                case "9":
                    soundQueue.add(R.raw.num9);
                    break;
                case ".":
                    soundQueue.add(R.raw.point);
                    break;
            }
        }
    }

    /**
     * Plays a key's sound at once, bypassing the queue, and only when sound is on and the player
     * exists. Key text with no case here, such as a bracket, stays silent.
     */
    private void playKeySound(String key) {
        if (soundOn && soundPlayer != null) {
            switch (key) {
                case "0":
                    soundPlayer.play(R.raw.num0);
                    break;
                case "1":
                    soundPlayer.play(R.raw.num1);
                    break;
                case "2":
                    soundPlayer.play(R.raw.num2);
                    break;
                case "3":
                    soundPlayer.play(R.raw.num3);
                    break;
                case "4":
                    soundPlayer.play(R.raw.num4);
                    break;
                case "5":
                    soundPlayer.play(R.raw.num5);
                    break;
                case "6":
                    soundPlayer.play(R.raw.num6);
                    break;
                case "7":
                    soundPlayer.play(R.raw.num7);
                    break;
                case "8":
                    soundPlayer.play(R.raw.num8);
                    break;
                case "9":
                    soundPlayer.play(R.raw.num9);
                    break;
                case ".":
                    soundPlayer.play(R.raw.point);
                    break;
                case "+":
                    soundPlayer.play(R.raw.add);
                    break;
                case "-":
                    soundPlayer.play(R.raw.minus);
                    break;
                case "×":
                    soundPlayer.play(R.raw.multiply);
                    break;
                case "÷":
                    soundPlayer.play(R.raw.divide);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Restores the saved sound setting and icon, starts the player lookup and the readout timer,
     * and seeds the token list with "0". soundQueue and tokens must exist before any click reaches
     * onClick.
     */
    protected void initData() {
        soundOn = AppPreferences.getInstance().getCalculatorSound();
        statusColor = AppPreferences.getInstance().getThemeColor();
        isLightStatusBar = CommonUtils.isColorLight(statusColor);
        if (soundOn) {
            if (isLightStatusBar){
                ivNosound.setImageResource(R.mipmap.music_open_black);
            }else {
                ivNosound.setImageResource(R.mipmap.music_open);
            }
        } else {
            if (isLightStatusBar){
                ivNosound.setImageResource(R.mipmap.music_off_black);
            }else {
                ivNosound.setImageResource(R.mipmap.music_off);
            }
        }
        // The player is obtained on a background thread, so soundPlayer may still be null for the
        // first clicks; playKeySound, the handler, delete and clear below check for that.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                soundPlayer = SoundEffectPlayer.getInstance(CalculatorActivity.this);
            }
        });
        // 启动计时器，定时向Handler发送消息
        timer = new Timer();
        soundQueue = new ArrayList<>();
        // Starts at once and repeats every 500 ms, and each tick plays at most one queued sound,
        // so a result of "12" is read as equal, 1, 2 spaced 500 ms apart.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (soundQueue.size() != 0)     //播放队列不为空时，发送消息播放队列首个音效
                    soundHandler.sendEmptyMessage(0);
            }
        }, 0, 500);
        // Starting token, matching the "0" in currentNumber, so the list is never empty.
        tokens.add("0");
    }

    @Override
    public void onClick(View v) {
        //清除播放队列
        soundQueue.clear();
        // Stays empty for delete, clear and equals, which finish their work inside the switch and
        // so skip the token stage below.
        String clickedButton = "";
        switch (v.getId()) {
            case R.id.tv_b:
                // Set directly rather than from the button text, and no key sound plays for it.
                clickedButton = "π";
                break;
            case R.id.iv_delete:
                if (soundPlayer != null)
                    soundPlayer.playSound(R.raw.delete, soundOn);
                // With one token left, a one-character token, or any token right after clear or
                // equals, resets to "0". A longer token typed by hand loses its last character, so
                // "125" becomes "12". text_result is cleared in both cases.
                if (tokens.size() == 1) {
                    String express = text_express.getText().toString();
                    if (String.valueOf(tokens.get(0)).length() == 1 || newInput) { //单个数字时
                        tokens.clear();
                        currentNumber = "0";
                        tokens.add("0");
                        text_express.setText(currentNumber);
                        text_result.setText("");
                        newInput = true;
                    } else {
                        String substring = express.substring(0, express.length() - 1);
                        tokens.set(0, substring);
                        text_express.setText(substring);
                        text_result.setText("");
                    }
                    return;
                }
                // With several tokens, a one-character last token is dropped and the one before
                // becomes currentNumber, while a longer one is shortened. For ["12","+","34"],
                // delete gives ["12","+","3"], then ["12","+"] with currentNumber "+", then
                // ["12"].
                String lastToken = tokens.get(tokens.size() - 1);
                String newToken = "";

                if (lastToken.length() == 1) {
                    tokens.remove(tokens.size() - 1);
                    newToken = tokens.get(tokens.size() - 1);
                } else {
                    newToken = lastToken.substring(0, lastToken.length() - 1);
                    tokens.set(tokens.size() - 1, newToken);
                }
                currentNumber = newToken;
                // The display is rebuilt from the tokens, and text_result is left as it was.
                String joinToken = "";
                for (int i = 0; i < tokens.size(); i++) {
                    joinToken += tokens.get(i);
                }
                text_express.setText(joinToken);
                break;
            case R.id.tv_clear:
                if (soundPlayer != null)
                    soundPlayer.playSound(R.raw.clear, soundOn);
                tokens.clear();
                currentNumber = "0";
                tokens.add("0");
                text_express.setText(currentNumber);
                text_result.setText("");
                newInput = true;
                break;
            case R.id.tv_equal:
                // Get the result of the expression
                newInput = true;
                // newInput is set even when there is nothing to evaluate, so the next key after
                // pressing equals on a lone number is judged as fresh input.
                if (tokens.size() <= 1)
                    return;
                // The result string goes on the main display and is read out, while the old
                // expression moves to text_result.
                String postfix = evaluator.evaluate(tokens);
                String expr = text_express.getText().toString();
                text_result.setText(expr);
                tokens.clear();

                text_express.setText(postfix);
                // The equal sound is queued before the result's digits. An "Error" result queues
                // only the equal sound because it fails the number pattern.
                soundQueue.add(R.raw.equal);
                queueNumberSounds(postfix);
                // After an "Error" result the display still reads "Error" but the stored token is
                // "0", so the next calculation starts from 0.
                if (postfix.equals("Error")) {
                    Toast.makeText(CalculatorActivity.this, "输入错误", Toast.LENGTH_SHORT).show();
                    postfix = "0";
                }else if (postfix.equals("Error")) {
                    Toast.makeText(CalculatorActivity.this, "错误", Toast.LENGTH_SHORT).show();
                    postfix = "0";
                }
                // Add result to tokens list for next calculation
                tokens.add(postfix);
                currentNumber = postfix;
                break;
            case R.id.tv_add:
            case R.id.tv_reduce:
            case R.id.tv_x:
            case R.id.tv_point:
            case R.id.tv_0:
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
            case R.id.tv_kl:
            case R.id.tv_kr:
            case R.id.tv_c:
                // The button's own text becomes the token, so changing a label changes what
                // Calculator receives and which sound plays. The case then falls through to
                // default, which does nothing.
                clickedButton = ((TextView) v).getText().toString();
                playKeySound(clickedButton);
            default:
                break;
        }
        if (!clickedButton.equals("")) {
            // The returned code picks the action in the switch below: 1 or 5 add a new token, 2
            // extends the last token, 3 or 6 replace it, and 4 rejects the key.
            int result = Calculator.getInputCode(currentNumber, clickedButton);

            // Extra validation for right bracket input
            if (")".equals(clickedButton) && result == 1) {
                // A closing bracket is accepted only while open brackets outnumber closed ones
                // among the tokens. With ["(","3",")"] both counts are 1, so another ")" becomes
                // code 4 and is rejected.
                int n = 0, m = 0;
                for (int i = 0; i < tokens.size(); i++) {
                    if ("(".equals(tokens.get(i)))
                        n++;
                    else if (")".equals(tokens.get(i)))
                        m++;
                }
                if (n <= m) {
                    result = 4;
                }
            } else {
                // Extra validation for other inputs
                if (newInput) {
                    // Right after start, clear or equals, an operand that would extend the last
                    // token replaces it instead, so a new number is not glued onto the previous
                    // result.
                    if (Calculator.isOperand(clickedButton) && result == 2) {
                        result = 3;
                    } else if (result == 4 && Calculator.isUnaryOperator(clickedButton)) {
                        // A unary-operator key that would be rejected at this point replaces the
                        // last token instead, with code 6 for functions and 3 otherwise; both take
                        // the same replace path below.
                        if (Calculator.isFunction(clickedButton)) {
                            result = 6;
                        } else {
                            result = 3;
                        }
                    }
                }
            }
            switch (result) {
                case 1:
                case 5:
                    tokens.add(clickedButton);
                    currentNumber = clickedButton;
                    break;
                case 3:
                case 6:
                    // Replace the last token with the input
                    currentNumber = tokens.get(tokens.size() - 1);
                    currentNumber = clickedButton;
                    // Replacing overwrites the last token in place, so the list keeps its length:
                    // ["0"] followed by 7 becomes ["7"].
                    tokens.set(tokens.size() - 1, currentNumber);
                    break;
                case 2:
                    // Append digit to the last token
                    currentNumber = tokens.get(tokens.size() - 1);
                    currentNumber += clickedButton;
                    tokens.set(tokens.size() - 1, currentNumber);
                    break;
                case 4:
                    // Invalid input
                    Toast.makeText(CalculatorActivity.this, "不可输入", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Rebuilt after every handled key, including a rejected one, so the display always
            // mirrors the list.
            String express = "";
            for (int i = 0; i < tokens.size(); i++) {
                express += tokens.get(i);
            }
            text_express.setText(express);
            // Cleared even when the key was rejected with code 4.
            newInput = false;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the queue stops further handler messages; the timer and the executor's thread
        // end with the screen.
        if (soundQueue != null) {
            soundQueue.clear();
        }
        timer.cancel();
        executor.shutdown();
    }

    @Override
    protected void initViews() {
        // The layout must be set before binding, and binding must happen before listeners are
        // attached. initData then creates the soundQueue and tokens that onClick reads.
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        setListeners();
        initData();

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // statusColor must be a colour string such as "#RRGGBB".
        calculatorTitle.setBackgroundColor(Color.parseColor(statusColor));
        tvEqual.setBackgroundColor(Color.parseColor(statusColor));

        // Makes the same light or dark choice as toggleSound and also applies it to the title text
        // and back arrow; the sound icon follows soundOn as it stands when this runs.
        if (isLightStatusBar){
            ivName.setTextColor(getResources().getColor(R.color.black));
            ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
            if (soundOn) {
                ivNosound.setImageResource(R.mipmap.music_open_black);
            }else{
                ivNosound.setImageResource(R.mipmap.music_off_black);
            }
        }else{
            ivName.setTextColor(getResources().getColor(R.color.white));
            ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
            if (soundOn) {
                ivNosound.setImageResource(R.mipmap.music_open);
            }else{
                ivNosound.setImageResource(R.mipmap.music_off);
            }
        }

    }
}
