/*
 * Binds the fields of a WriteAnAccountActivity to views looked up by id under a root view, and
 * sends clicks on 24 of those views to one method, target.onViewClicked. The constructor does all
 * the finding, casting and listener wiring in a single pass, and it keeps each clicked view in a
 * private field. unbind undoes this in two stages: first it nulls the 33 activity fields it
 * filled, then it detaches the 24 listeners. Use one instance per bound activity. Construct it
 * once with the activity and its root view, then call unbind at most once.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class WriteAnAccountActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity whose fields are filled, and unbind sets it to null. It also serves
     * as the marker that the bindings are live: once it is null, any further unbind call throws.
     */
    private WriteAnAccountActivity target;

    /**
     * This field and the 23 like it hold each view that got a click listener. unbind can then
     * detach the listeners without looking the views up again. Only the constructor assigns them.
     */
    private View incomeView;
    private View expenditureView;
    private View returnView;
    private View dateView;
    private View moneyTypeView;
    private View billTypeView;
    private View increaseView;
    private View keyboard7View;
    private View keyboard8View;
    private View keyboard9View;
    private View cutBackView;
    private View keyboard4View;
    private View keyboard5View;
    private View keyboard6View;
    private View multiplyView;
    private View keyboard1View;
    private View keyboard2View;
    private View keyboard3View;
    private View exceptView;
    private View pointView;
    private View keyboard0View;
    private View deleteView;
    private View okView;
    private View carryOutView;

    /**
     * Every id used here must exist under source. If a view is missing or has the wrong type, the
     * lookup throws an IllegalStateException, and the quoted description such as "field
     * 'anAccountTitle'" goes into that message. A failure partway through leaves the earlier
     * fields already set on the activity.
     */
    public WriteAnAccountActivity_ViewBinding(final WriteAnAccountActivity target, View source) {
        this.target = target;

        // Views that take no clicks are found and cast in one call. The clickable views below are
        // found as a plain View first, so one reference can serve as the typed field and as the
        // view kept for unbinding.
        target.anAccountTitle = Utils.findRequiredViewAsType(source, R.id.an_account_title, "field 'anAccountTitle'", RelativeLayout.class);
        View anAccountIncomeView = Utils.findRequiredView(source, R.id.an_account_income, "field 'anAccountIncome' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before storing it in the field.
        // An id that points to another widget type fails here and not later in the activity.
        target.anAccountIncome = Utils.castView(anAccountIncomeView, R.id.an_account_income, "field 'anAccountIncome'", TextView.class);
        incomeView = anAccountIncomeView;
        // The listener closes over the final constructor parameter target, not the field. Nulling
        // this.target in unbind therefore does not silence it, which is why unbind also removes
        // each listener.
        anAccountIncomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All 24 listeners pass the clicked view to the same onViewClicked. The activity
                // must therefore tell the buttons apart by the view's id, and a new clickable view
                // needs a matching case there.
                target.onViewClicked(clickedView);
            }
        });
        // Bound the same way as anAccountIncome: the id maps to a TextView field, and clicks go to
        // onViewClicked.
        View anAccountExpenditureView = Utils.findRequiredView(source, R.id.an_account_expenditure, "field 'anAccountExpenditure' and method 'onViewClicked'");
        target.anAccountExpenditure = Utils.castView(anAccountExpenditureView, R.id.an_account_expenditure, "field 'anAccountExpenditure'", TextView.class);
        expenditureView = anAccountExpenditureView;
        anAccountExpenditureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the two tabs above, this clickable view is cast to ImageView. Changing its layout
        // type means changing the class passed here.
        View anAccountIvReturnView = Utils.findRequiredView(source, R.id.an_account_iv_return, "field 'anAccountIvReturn' and method 'onViewClicked'");
        target.anAccountIvReturn = Utils.castView(anAccountIvReturnView, R.id.an_account_iv_return, "field 'anAccountIvReturn'", ImageView.class);
        returnView = anAccountIvReturnView;
        anAccountIvReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The RecyclerView gets no listener here, so none of its clicks pass through onViewClicked
        // from this class.
        target.anAccountRecyclerview = Utils.findRequiredViewAsType(source, R.id.an_account_recyclerview, "field 'anAccountRecyclerview'", RecyclerView.class);
        target.anAccountKeyboard = Utils.findRequiredViewAsType(source, R.id.an_account_keyboard, "field 'anAccountKeyboard'", LinearLayout.class);
        // keyboardEtRemarks is the only EditText in the binding. Its text input is not routed
        // through onViewClicked.
        target.keyboardEtRemarks = Utils.findRequiredViewAsType(source, R.id.keyboard_et_remarks, "field 'keyboardEtRemarks'", EditText.class);
        target.keyboardTvValue = Utils.findRequiredViewAsType(source, R.id.keyboard_tv_value, "field 'keyboardTvValue'", TextView.class);
        target.keyboardIvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_iv_date, "field 'keyboardIvDate'", ImageView.class);
        target.keyboardTvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_tv_date, "field 'keyboardTvDate'", TextView.class);
        // The clickable date target is the LinearLayout keyboardLlDate. keyboardIvDate and
        // keyboardTvDate, bound just above, get no listener of their own.
        View keyboardLlDateView = Utils.findRequiredView(source, R.id.keyboard_ll_date, "field 'keyboardLlDate' and method 'onViewClicked'");
        target.keyboardLlDate = Utils.castView(keyboardLlDateView, R.id.keyboard_ll_date, "field 'keyboardLlDate'", LinearLayout.class);
        dateView = keyboardLlDateView;
        keyboardLlDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvMoneyType and keyboardTvBillType are both clickable TextViews, and they share
        // the one onViewClicked entry point with the keypad.
        View keyboardTvMoneyTypeView = Utils.findRequiredView(source, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType' and method 'onViewClicked'");
        target.keyboardTvMoneyType = Utils.castView(keyboardTvMoneyTypeView, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType'", TextView.class);
        moneyTypeView = keyboardTvMoneyTypeView;
        keyboardTvMoneyTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTvBillTypeView = Utils.findRequiredView(source, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType' and method 'onViewClicked'");
        target.keyboardTvBillType = Utils.castView(keyboardTvBillTypeView, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType'", TextView.class);
        billTypeView = keyboardTvBillTypeView;
        keyboardTvBillTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From keyboard_tv_increase through keyboard_tv_ok the keys are bound in layout reading
        // order. Each one is kept in its own field so that unbind can clear it.
        View keyboardTvIncreaseView = Utils.findRequiredView(source, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease' and method 'onViewClicked'");
        target.keyboardTvIncrease = Utils.castView(keyboardTvIncreaseView, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease'", TextView.class);
        increaseView = keyboardTvIncreaseView;
        keyboardTvIncreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTv7 is wired the same way as the other keys; its handling lives wholly in
        // onViewClicked, keyed by R.id.keyboard_tv_7.
        View keyboardTv7View = Utils.findRequiredView(source, R.id.keyboard_tv_7, "field 'keyboardTv7' and method 'onViewClicked'");
        target.keyboardTv7 = Utils.castView(keyboardTv7View, R.id.keyboard_tv_7, "field 'keyboardTv7'", TextView.class);
        keyboard7View = keyboardTv7View;
        keyboardTv7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv8View = Utils.findRequiredView(source, R.id.keyboard_tv_8, "field 'keyboardTv8' and method 'onViewClicked'");
        target.keyboardTv8 = Utils.castView(keyboardTv8View, R.id.keyboard_tv_8, "field 'keyboardTv8'", TextView.class);
        keyboard8View = keyboardTv8View;
        keyboardTv8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv9View = Utils.findRequiredView(source, R.id.keyboard_tv_9, "field 'keyboardTv9' and method 'onViewClicked'");
        target.keyboardTv9 = Utils.castView(keyboardTv9View, R.id.keyboard_tv_9, "field 'keyboardTv9'", TextView.class);
        keyboard9View = keyboardTv9View;
        keyboardTv9View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvCutBack is bound like the digit keys, so it differs from them only by its id
        // in onViewClicked.
        View keyboardTvCutBackView = Utils.findRequiredView(source, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack' and method 'onViewClicked'");
        target.keyboardTvCutBack = Utils.castView(keyboardTvCutBackView, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack'", TextView.class);
        cutBackView = keyboardTvCutBackView;
        keyboardTvCutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv4View = Utils.findRequiredView(source, R.id.keyboard_tv_4, "field 'keyboardTv4' and method 'onViewClicked'");
        target.keyboardTv4 = Utils.castView(keyboardTv4View, R.id.keyboard_tv_4, "field 'keyboardTv4'", TextView.class);
        keyboard4View = keyboardTv4View;
        keyboardTv4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv5View = Utils.findRequiredView(source, R.id.keyboard_tv_5, "field 'keyboardTv5' and method 'onViewClicked'");
        target.keyboardTv5 = Utils.castView(keyboardTv5View, R.id.keyboard_tv_5, "field 'keyboardTv5'", TextView.class);
        keyboard5View = keyboardTv5View;
        keyboardTv5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv6View = Utils.findRequiredView(source, R.id.keyboard_tv_6, "field 'keyboardTv6' and method 'onViewClicked'");
        target.keyboardTv6 = Utils.castView(keyboardTv6View, R.id.keyboard_tv_6, "field 'keyboardTv6'", TextView.class);
        keyboard6View = keyboardTv6View;
        keyboardTv6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvMultiply is another TextView key with the same debounced listener. Two quick
        // taps on it and another key in the same frame are filtered just as for any pair of keys.
        View keyboardTvMultiplyView = Utils.findRequiredView(source, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply' and method 'onViewClicked'");
        target.keyboardTvMultiply = Utils.castView(keyboardTvMultiplyView, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply'", TextView.class);
        multiplyView = keyboardTvMultiplyView;
        keyboardTvMultiplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv1View = Utils.findRequiredView(source, R.id.keyboard_tv_1, "field 'keyboardTv1' and method 'onViewClicked'");
        target.keyboardTv1 = Utils.castView(keyboardTv1View, R.id.keyboard_tv_1, "field 'keyboardTv1'", TextView.class);
        keyboard1View = keyboardTv1View;
        keyboardTv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv2View = Utils.findRequiredView(source, R.id.keyboard_tv_2, "field 'keyboardTv2' and method 'onViewClicked'");
        target.keyboardTv2 = Utils.castView(keyboardTv2View, R.id.keyboard_tv_2, "field 'keyboardTv2'", TextView.class);
        keyboard2View = keyboardTv2View;
        keyboardTv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv3View = Utils.findRequiredView(source, R.id.keyboard_tv_3, "field 'keyboardTv3' and method 'onViewClicked'");
        target.keyboardTv3 = Utils.castView(keyboardTv3View, R.id.keyboard_tv_3, "field 'keyboardTv3'", TextView.class);
        keyboard3View = keyboardTv3View;
        keyboardTv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvExcept follows the same pattern: required lookup, TextView cast, then the
        // field kept for unbind.
        View keyboardTvExceptView = Utils.findRequiredView(source, R.id.keyboard_tv_except, "field 'keyboardTvExcept' and method 'onViewClicked'");
        target.keyboardTvExcept = Utils.castView(keyboardTvExceptView, R.id.keyboard_tv_except, "field 'keyboardTvExcept'", TextView.class);
        exceptView = keyboardTvExceptView;
        keyboardTvExceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvPoint is bound as a TextView key that shares onViewClicked with the rest.
        View keyboardTvPointView = Utils.findRequiredView(source, R.id.keyboard_tv_point, "field 'keyboardTvPoint' and method 'onViewClicked'");
        target.keyboardTvPoint = Utils.castView(keyboardTvPointView, R.id.keyboard_tv_point, "field 'keyboardTvPoint'", TextView.class);
        pointView = keyboardTvPointView;
        keyboardTvPointView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View keyboardTv0View = Utils.findRequiredView(source, R.id.keyboard_tv_0, "field 'keyboardTv0' and method 'onViewClicked'");
        target.keyboardTv0 = Utils.castView(keyboardTv0View, R.id.keyboard_tv_0, "field 'keyboardTv0'", TextView.class);
        keyboard0View = keyboardTv0View;
        keyboardTv0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The delete key is cast to LinearLayout, not TextView. The layout must declare it as a
        // LinearLayout, or castView throws here.
        View keyboardTvDeleteView = Utils.findRequiredView(source, R.id.keyboard_tv_delete, "field 'keyboardTvDelete' and method 'onViewClicked'");
        target.keyboardTvDelete = Utils.castView(keyboardTvDeleteView, R.id.keyboard_tv_delete, "field 'keyboardTvDelete'", LinearLayout.class);
        deleteView = keyboardTvDeleteView;
        keyboardTvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // keyboardTvOk is bound like every other key. Whatever it commits is decided in
        // onViewClicked.
        View keyboardTvOkView = Utils.findRequiredView(source, R.id.keyboard_tv_ok, "field 'keyboardTvOk' and method 'onViewClicked'");
        target.keyboardTvOk = Utils.castView(keyboardTvOkView, R.id.keyboard_tv_ok, "field 'keyboardTvOk'", TextView.class);
        okView = keyboardTvOkView;
        keyboardTvOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // anAccountCarryOut is the last clickable view wired. Its field carryOutView is the last
        // one that unbind detaches.
        View anAccountCarryOutView = Utils.findRequiredView(source, R.id.an_account_carry_out, "field 'anAccountCarryOut' and method 'onViewClicked'");
        target.anAccountCarryOut = Utils.castView(anAccountCarryOutView, R.id.an_account_carry_out, "field 'anAccountCarryOut'", TextView.class);
        carryOutView = anAccountCarryOutView;
        anAccountCarryOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two views are looked up after all the clickable ones. The order changes nothing
        // except which missing view gets reported first.
        target.anAccountTvTitle = Utils.findRequiredViewAsType(source, R.id.an_account_tv_title, "field 'anAccountTvTitle'", TextView.class);
        target.aaLl = Utils.findRequiredViewAsType(source, R.id.aa_ll, "field 'aaLl'", LinearLayout.class);
    }

    /**
     * The order is fixed: check the guard, drop target, null the activity's fields, then detach
     * and forget each listener view. Afterwards the activity reads its bound fields as null, and
     * no button press reaches onViewClicked.
     */
    @Override
    public void unbind() {
        WriteAnAccountActivity target = this.target;
        // A second call to unbind fails here instead of detaching listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field loop, so a retry after a failure further down still
        // hits the guard.
        this.target = null;

        // Every field the constructor filled is nulled, all 33 of them. Any code in the activity
        // that runs after unbind must expect these to be null.
        target.anAccountTitle = null;
        target.anAccountIncome = null;
        target.anAccountExpenditure = null;
        target.anAccountIvReturn = null;
        target.anAccountRecyclerview = null;
        target.anAccountKeyboard = null;
        target.keyboardEtRemarks = null;
        target.keyboardTvValue = null;
        target.keyboardIvDate = null;
        target.keyboardTvDate = null;
        target.keyboardLlDate = null;
        target.keyboardTvMoneyType = null;
        target.keyboardTvBillType = null;
        target.keyboardTvIncrease = null;
        target.keyboardTv7 = null;
        target.keyboardTv8 = null;
        target.keyboardTv9 = null;
        target.keyboardTvCutBack = null;
        target.keyboardTv4 = null;
        target.keyboardTv5 = null;
        target.keyboardTv6 = null;
        target.keyboardTvMultiply = null;
        target.keyboardTv1 = null;
        target.keyboardTv2 = null;
        target.keyboardTv3 = null;
        target.keyboardTvExcept = null;
        target.keyboardTvPoint = null;
        target.keyboardTv0 = null;
        target.keyboardTvDelete = null;
        target.keyboardTvOk = null;
        target.anAccountCarryOut = null;
        target.anAccountTvTitle = null;
        target.aaLl = null;

        // The listeners are removed because they capture the activity through the constructor
        // parameter. Left in place, they would keep the activity reachable from its views and
        // still call onViewClicked.
        incomeView.setOnClickListener(null);
        incomeView = null;
        expenditureView.setOnClickListener(null);
        expenditureView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        moneyTypeView.setOnClickListener(null);
        moneyTypeView = null;
        billTypeView.setOnClickListener(null);
        billTypeView = null;
        increaseView.setOnClickListener(null);
        increaseView = null;
        // The keypad views are released in the order they were bound. Each listener is detached
        // before its field is dropped.
        keyboard7View.setOnClickListener(null);
        keyboard7View = null;
        keyboard8View.setOnClickListener(null);
        keyboard8View = null;
        keyboard9View.setOnClickListener(null);
        keyboard9View = null;
        cutBackView.setOnClickListener(null);
        cutBackView = null;
        keyboard4View.setOnClickListener(null);
        keyboard4View = null;
        keyboard5View.setOnClickListener(null);
        keyboard5View = null;
        keyboard6View.setOnClickListener(null);
        keyboard6View = null;
        multiplyView.setOnClickListener(null);
        multiplyView = null;
        // The same pattern applies here: detach the listener, then forget the view, so no
        // reference back to the activity survives in this binding.
        keyboard1View.setOnClickListener(null);
        keyboard1View = null;
        keyboard2View.setOnClickListener(null);
        keyboard2View = null;
        keyboard3View.setOnClickListener(null);
        keyboard3View = null;
        exceptView.setOnClickListener(null);
        exceptView = null;
        pointView.setOnClickListener(null);
        pointView = null;
        keyboard0View.setOnClickListener(null);
        keyboard0View = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        okView.setOnClickListener(null);
        okView = null;
        // carryOutView is released last. After this line the binding holds no views and no target.
        carryOutView.setOnClickListener(null);
        carryOutView = null;
    }
}
