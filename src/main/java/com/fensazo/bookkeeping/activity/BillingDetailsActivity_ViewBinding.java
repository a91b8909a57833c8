/*
 * Connects the billing details screen's views to the fields of a BillingDetailsActivity and sends
 * two of its clicks back to it. The constructor looks up each required view by id in the source
 * hierarchy, casts it to the field's type and stores it on the target. The return and yd image
 * views also get click listeners that both call onViewClicked with the tapped view. unbind clears
 * every field and both listeners, and a second call throws.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class BillingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; set to null on the first unbind, which then
     * marks the binding as already cleared.
     */
    private BillingDetailsActivity target;

    /**
     * The return view is kept here as well as in the activity's field because unbind nulls that
     * field before it detaches this view's listener.
     */
    private View returnView;

    private View ydView;

    public BillingDetailsActivity_ViewBinding(final BillingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.billing_details_iv_return, "field 'billingDetailsIvReturn' and method 'onViewClicked'");
        target.billingDetailsIvReturn = Utils.castView(view, R.id.billing_details_iv_return, "field 'billingDetailsIvReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on so the one shared handler can tell the return and
                // yd views apart by id.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for views that need no
        // listener.
        target.billingDetailsSelectedDate = Utils.findRequiredViewAsType(source, R.id.billing_details_selected_date, "field 'billingDetailsSelectedDate'", TextView.class);
        target.billingDetailsTitle = Utils.findRequiredViewAsType(source, R.id.billing_details_title, "field 'billingDetailsTitle'", RelativeLayout.class);
        target.billingDetailsViewpager = Utils.findRequiredViewAsType(source, R.id.billing_details_viewpager, "field 'billingDetailsViewpager'", ViewPager.class);
        target.billingDetailsSelected = Utils.findRequiredViewAsType(source, R.id.billing_details_selected, "field 'billingDetailsSelected'", TextView.class);
        target.billingDetailsTotal = Utils.findRequiredViewAsType(source, R.id.billing_details_total, "field 'billingDetailsTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.billing_details_yd, "field 'billingDetailsYd' and method 'onViewClicked'");
        target.billingDetailsYd = Utils.castView(view, R.id.billing_details_yd, "field 'billingDetailsYd'", ImageView.class);
        ydView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.billingDetailsLabel = Utils.findRequiredViewAsType(source, R.id.billing_details_label, "field 'billingDetailsLabel'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        BillingDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise find every field already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.billingDetailsIvReturn = null;
        target.billingDetailsSelectedDate = null;
        target.billingDetailsTitle = null;
        target.billingDetailsViewpager = null;
        target.billingDetailsSelected = null;
        target.billingDetailsTotal = null;
        target.billingDetailsYd = null;
        target.billingDetailsLabel = null;

        // The anonymous listener captures the activity, so it is detached to stop the view from
        // keeping the activity reachable.
        returnView.setOnClickListener(null);
        returnView = null;
        ydView.setOnClickListener(null);
        ydView = null;

    }
}
