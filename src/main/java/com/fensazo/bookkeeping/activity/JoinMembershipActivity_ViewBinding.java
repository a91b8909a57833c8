/*
 * Connects JoinMembershipActivity's fields to views found in the source view and wires the return
 * button to onViewClicked. The constructor looks up each view by id, checks its type and assigns
 * it to the matching field. The return button's view is also kept in returnView so unbind can
 * detach its listener. unbind nulls those fields, removes the listener and may run only once.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

public class JoinMembershipActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private JoinMembershipActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the return button.
     */
    private View returnView;

    public JoinMembershipActivity_ViewBinding(final JoinMembershipActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when the id is missing from source or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.jm_iv_return, "field 'jmIvReturn' and method 'onViewClicked'");
        target.jmIvReturn = Utils.castView(view, R.id.jm_iv_return, "field 'jmIvReturn'", ImageView.class);
        returnView = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops a click that follows
        // another too closely, before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jmName = Utils.findRequiredViewAsType(source, R.id.jm_name, "field 'jmName'", TextView.class);
        target.jmTitle = Utils.findRequiredViewAsType(source, R.id.jm_title, "field 'jmTitle'", LinearLayout.class);
        // jmVi is a plain View, so it is looked up without a type cast.
        target.jmVi = Utils.findRequiredView(source, R.id.jm_vi, "field 'jmVi'");
        target.jmAvatar = Utils.findRequiredViewAsType(source, R.id.jm_avatar, "field 'jmAvatar'", CircleImageView.class);
        target.jmNickname = Utils.findRequiredViewAsType(source, R.id.jm_nickname, "field 'jmNickname'", TextView.class);
        target.mcVip = Utils.findRequiredViewAsType(source, R.id.mc_vip, "field 'mcVip'", ImageView.class);
        target.jmOpenVipPrompt = Utils.findRequiredViewAsType(source, R.id.jm_open_vip_prompt, "field 'jmOpenVipPrompt'", TextView.class);
        target.mcVipIv = Utils.findRequiredViewAsType(source, R.id.mc_vip_iv, "field 'mcVipIv'", ImageView.class);
        target.jmProgressbar = Utils.findRequiredViewAsType(source, R.id.jm_progressbar, "field 'jmProgressbar'", ProgressBar.class);
        target.jmMemberRemainingDays = Utils.findRequiredViewAsType(source, R.id.jm_member_remaining_days, "field 'jmMemberRemainingDays'", TextView.class);
        target.jmTop = Utils.findRequiredViewAsType(source, R.id.jm_top, "field 'jmTop'", LinearLayout.class);
        target.jmChooseVip = Utils.findRequiredViewAsType(source, R.id.jm_choose_vip, "field 'jmChooseVip'", TextView.class);
        target.jmLl2 = Utils.findRequiredViewAsType(source, R.id.jm_ll2, "field 'jmLl2'", LinearLayout.class);
        target.jmRecyclerView = Utils.findRequiredViewAsType(source, R.id.jm_recycler_view, "field 'jmRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JoinMembershipActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jmIvReturn = null;
        target.jmName = null;
        target.jmTitle = null;
        target.jmVi = null;
        target.jmAvatar = null;
        target.jmNickname = null;
        target.mcVip = null;
        target.jmOpenVipPrompt = null;
        target.mcVipIv = null;
        target.jmProgressbar = null;
        target.jmMemberRemainingDays = null;
        target.jmTop = null;
        target.jmChooseVip = null;
        target.jmLl2 = null;
        target.jmRecyclerView = null;

        // Detaches the listener so the return button's view no longer holds a path back to the
        // activity.
        returnView.setOnClickListener(null);
        returnView = null;

    }
}
