/*
 * Connects the views of SynchronousDataActviity's layout to its fields and sends back-arrow clicks
 * to onViewClicked, then undoes this in unbind. The constructor looks up each id in the source
 * view and casts it to the field's type. If an id is missing or has the wrong type, ButterKnife
 * throws and names the field. unbind may run only once: it drops the target, nulls every field and
 * removes the click listener.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

/**
 * Keeps the target and the back-arrow view so unbind can clear the fields and detach the listener
 * it attached.
 */
public class SynchronousDataActviity_ViewBinding implements Unbinder {
    private SynchronousDataActviity target;

    private View viewSdIvReturn;

    public SynchronousDataActviity_ViewBinding(final SynchronousDataActviity target, View source) {
        this.target = target;

        View view;
        // The back arrow is fetched as a plain View first, so the same reference can be cast into
        // sdIvReturn, stored for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.sd_iv_return, "field 'sdIvReturn' and method 'onViewClicked'");
        target.sdIvReturn = Utils.castView(view, R.id.sd_iv_return, "field 'sdIvReturn'", ImageView.class);
        viewSdIvReturn = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
        // onViewClicked, and so finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // The description string in each call only feeds the exception message when the id is
        // absent or the view is not of the requested class.
        target.sdTitle = Utils.findRequiredViewAsType(source, R.id.sd_title, "field 'sdTitle'", TextView.class);
        target.sdRlTitle = Utils.findRequiredViewAsType(source, R.id.sd_rl_title, "field 'sdRlTitle'", RelativeLayout.class);
        target.sdTv1 = Utils.findRequiredViewAsType(source, R.id.sd_tv1, "field 'sdTv1'", TextView.class);
        target.pbNormal = Utils.findRequiredViewAsType(source, R.id.pbNormal, "field 'pbNormal'", ProgressBar.class);
        target.sdIv1 = Utils.findRequiredViewAsType(source, R.id.sd_iv1, "field 'sdIv1'", ImageView.class);
        target.sdTv01 = Utils.findRequiredViewAsType(source, R.id.sd_tv_01, "field 'sdTv01'", TextView.class);
        target.sdTv2 = Utils.findRequiredViewAsType(source, R.id.sd_tv2, "field 'sdTv2'", TextView.class);
        target.pbNorma2 = Utils.findRequiredViewAsType(source, R.id.pbNorma2, "field 'pbNorma2'", ProgressBar.class);
        target.sdTv02 = Utils.findRequiredViewAsType(source, R.id.sd_tv_02, "field 'sdTv02'", TextView.class);
        target.sdIv2 = Utils.findRequiredViewAsType(source, R.id.sd_iv2, "field 'sdIv2'", ImageView.class);
        target.sdTv3 = Utils.findRequiredViewAsType(source, R.id.sd_tv3, "field 'sdTv3'", TextView.class);
        target.pbNorma3 = Utils.findRequiredViewAsType(source, R.id.pbNorma3, "field 'pbNorma3'", ProgressBar.class);
        target.sdTv03 = Utils.findRequiredViewAsType(source, R.id.sd_tv_03, "field 'sdTv03'", TextView.class);
        target.sdIv3 = Utils.findRequiredViewAsType(source, R.id.sd_iv3, "field 'sdIv3'", ImageView.class);
        target.sdTv4 = Utils.findRequiredViewAsType(source, R.id.sd_tv4, "field 'sdTv4'", TextView.class);
        target.pbNorma4 = Utils.findRequiredViewAsType(source, R.id.pbNorma4, "field 'pbNorma4'", ProgressBar.class);
        target.sdTv04 = Utils.findRequiredViewAsType(source, R.id.sd_tv_04, "field 'sdTv04'", TextView.class);
        target.sdIv4 = Utils.findRequiredViewAsType(source, R.id.sd_iv4, "field 'sdIv4'", ImageView.class);
        target.sdTv5 = Utils.findRequiredViewAsType(source, R.id.sd_tv5, "field 'sdTv5'", TextView.class);
        target.pbNorma5 = Utils.findRequiredViewAsType(source, R.id.pbNorma5, "field 'pbNorma5'", ProgressBar.class);
        target.sdTv05 = Utils.findRequiredViewAsType(source, R.id.sd_tv_05, "field 'sdTv05'", TextView.class);
        target.sdIv5 = Utils.findRequiredViewAsType(source, R.id.sd_iv5, "field 'sdIv5'", ImageView.class);
        target.sdTv6 = Utils.findRequiredViewAsType(source, R.id.sd_tv6, "field 'sdTv6'", TextView.class);
        target.pbNorma6 = Utils.findRequiredViewAsType(source, R.id.pbNorma6, "field 'pbNorma6'", ProgressBar.class);
        target.sdTv06 = Utils.findRequiredViewAsType(source, R.id.sd_tv_06, "field 'sdTv06'", TextView.class);
        target.sdIv6 = Utils.findRequiredViewAsType(source, R.id.sd_iv6, "field 'sdIv6'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is set to null before anything else, so a
        // second unbind call finds null and throws IllegalStateException.
        SynchronousDataActviity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sdIvReturn = null;
        target.sdTitle = null;
        target.sdRlTitle = null;
        target.sdTv1 = null;
        target.pbNormal = null;
        target.sdIv1 = null;
        target.sdTv01 = null;
        target.sdTv2 = null;
        target.pbNorma2 = null;
        target.sdTv02 = null;
        target.sdIv2 = null;
        target.sdTv3 = null;
        target.pbNorma3 = null;
        target.sdTv03 = null;
        target.sdIv3 = null;
        target.sdTv4 = null;
        target.pbNorma4 = null;
        target.sdTv04 = null;
        target.sdIv4 = null;
        target.sdTv5 = null;
        target.pbNorma5 = null;
        target.sdTv05 = null;
        target.sdIv5 = null;
        target.sdTv6 = null;
        target.pbNorma6 = null;
        target.sdTv06 = null;
        target.sdIv6 = null;

        // Removing the listener breaks the link from the view to the anonymous class that captured
        // target, so the activity is no longer held through this view.
        viewSdIvReturn.setOnClickListener(null);
        viewSdIvReturn = null;
    }
}
