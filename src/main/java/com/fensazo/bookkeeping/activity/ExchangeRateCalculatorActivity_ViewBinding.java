/*
 * Connects ExchangeRateCalculatorActivity to its layout. The constructor finds each view by id in
 * source, casts it and stores it in the matching activity field. It also routes clicks on the
 * return arrow and both currency rows to onViewClicked. References to those three clickable views
 * are kept so that unbind can remove their listeners after nulling every field; unbind works once
 * per instance.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

public class ExchangeRateCalculatorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    private ExchangeRateCalculatorActivity target;

    /**
     * Held only so that unbind can detach the click listener later.
     */
    private View firstCurrencyView;
    private View secondCurrencyView;
    private View returnView;

    public ExchangeRateCalculatorActivity_ViewBinding(final ExchangeRateCalculatorActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw IllegalStateException when the id is absent from source.
        // The quoted description names the field, and the method where one is bound, in that
        // message.
        target.ercRlName = Utils.findRequiredViewAsType(source, R.id.erc_rl_name, "field 'ercRlName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erc_iv_return, "field 'ercIvReturn' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.ercIvReturn = Utils.castView(view, R.id.erc_iv_return, "field 'ercIvReturn'", ImageView.class);
        returnView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not finish twice or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercRlTitle = Utils.findRequiredViewAsType(source, R.id.erc_rl_title, "field 'ercRlTitle'", RelativeLayout.class);
        target.ercImg1 = Utils.findRequiredViewAsType(source, R.id.erc_img_1, "field 'ercImg1'", CircleImageView.class);
        target.ercName1 = Utils.findRequiredViewAsType(source, R.id.erc_name_1, "field 'ercName1'", TextView.class);
        target.ercAbbreviation1 = Utils.findRequiredViewAsType(source, R.id.erc_abbreviation_1, "field 'ercAbbreviation1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erc_ll_1, "field 'ercLl1' and method 'onViewClicked'");
        target.ercLl1 = Utils.castView(view, R.id.erc_ll_1, "field 'ercLl1'", LinearLayout.class);
        firstCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercEt1 = Utils.findRequiredViewAsType(source, R.id.erc_et_1, "field 'ercEt1'", EditText.class);
        target.erc1 = Utils.findRequiredViewAsType(source, R.id.erc_1, "field 'erc1'", LinearLayout.class);
        // Plain View lookups need no cast.
        target.ercView1 = Utils.findRequiredView(source, R.id.erc_view_1, "field 'ercView1'");
        target.ercImg2 = Utils.findRequiredViewAsType(source, R.id.erc_img_2, "field 'ercImg2'", CircleImageView.class);
        target.ercName2 = Utils.findRequiredViewAsType(source, R.id.erc_name_2, "field 'ercName2'", TextView.class);
        target.ercAbbreviation2 = Utils.findRequiredViewAsType(source, R.id.erc_abbreviation_2, "field 'ercAbbreviation2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.erc_ll_2, "field 'ercLl2' and method 'onViewClicked'");
        target.ercLl2 = Utils.castView(view, R.id.erc_ll_2, "field 'ercLl2'", LinearLayout.class);
        secondCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ercEt2 = Utils.findRequiredViewAsType(source, R.id.erc_et_2, "field 'ercEt2'", EditText.class);
        target.erc2 = Utils.findRequiredViewAsType(source, R.id.erc_2, "field 'erc2'", LinearLayout.class);
        target.ercView2 = Utils.findRequiredView(source, R.id.erc_view_2, "field 'ercView2'");
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        ExchangeRateCalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any repeat call.
        this.target = null;

        target.ercRlName = null;
        target.ercIvReturn = null;
        target.ercRlTitle = null;
        target.ercImg1 = null;
        target.ercName1 = null;
        target.ercAbbreviation1 = null;
        target.ercLl1 = null;
        target.ercEt1 = null;
        target.erc1 = null;
        target.ercView1 = null;
        target.ercImg2 = null;
        target.ercName2 = null;
        target.ercAbbreviation2 = null;
        target.ercLl2 = null;
        target.ercEt2 = null;
        target.erc2 = null;
        target.ercView2 = null;

        // Removing the listeners stops these views from calling onViewClicked after the fields are
        // cleared.
        returnView.setOnClickListener(null);
        returnView = null;
        firstCurrencyView.setOnClickListener(null);
        firstCurrencyView = null;
        secondCurrencyView.setOnClickListener(null);
        secondCurrencyView = null;
    }
}
