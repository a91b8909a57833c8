/*
 * Looks up every view the member-centre screen needs inside a given root view, stores each one
 * into the matching field of the activity, and wires two clickable views to the activity's single
 * click handler. The constructor does all of this at once, so the activity's fields are usable
 * only after it returns. unbind reverses it: it clears the activity's fields, removes both click
 * listeners and drops its own reference to the activity. A second call to unbind throws
 * IllegalStateException because that reference is already null.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

public class MemberCentreActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; it is null afterwards, and that null is what
     * unbind checks to refuse a repeated call.
     */
    private MemberCentreActivity target;

    /**
     * Kept alongside the typed field so unbind can still detach the listener after the activity's
     * field has been set to null.
     */
    private View viewMemberCentreIvReturn;

    private View viewMcOpenImmediately;

    /**
     * Every lookup below is a required one. The library throws IllegalStateException when an id is
     * absent from source, and the cast variants also fail when the view is not of the stated
     * class. The quoted description is used in that message. The activity's layout must therefore
     * contain all of these ids.
     */
    public MemberCentreActivity_ViewBinding(final MemberCentreActivity target, View source) {
        this.target = target;

        View view;
        // The found view is kept as a plain View first, so the same instance can both be cast into
        // the field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.member_centre_iv_return, "field 'memberCentreIvReturn' and method 'onViewClicked'");
        target.memberCentreIvReturn = Utils.castView(view, R.id.member_centre_iv_return, "field 'memberCentreIvReturn'", ImageView.class);
        viewMemberCentreIvReturn = view;
        // The debouncing listener filters out a click that follows too quickly on the previous
        // one, so a fast double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onViewClicked(View), so the activity has to
                // tell them apart by the view passed in.
                target.onViewClicked(v);
            }
        });
        target.mcName = Utils.findRequiredViewAsType(source, R.id.mc_name, "field 'mcName'", TextView.class);
        target.memberCentreTitle = Utils.findRequiredViewAsType(source, R.id.member_centre_title, "field 'memberCentreTitle'", LinearLayout.class);
        // mcVi is given no type, so it is stored as a plain View with no cast check.
        target.mcVi = Utils.findRequiredView(source, R.id.mc_vi, "field 'mcVi'");
        target.memberCentreAvatar = Utils.findRequiredViewAsType(source, R.id.member_centre_avatar, "field 'memberCentreAvatar'", CircleImageView.class);
        target.memberCentreNickname = Utils.findRequiredViewAsType(source, R.id.member_centre_nickname, "field 'memberCentreNickname'", TextView.class);
        target.mcVip = Utils.findRequiredViewAsType(source, R.id.mc_vip, "field 'mcVip'", ImageView.class);
        target.memberCentreOpenVipPrompt = Utils.findRequiredViewAsType(source, R.id.member_centre_open_vip_prompt, "field 'memberCentreOpenVipPrompt'", TextView.class);
        target.mcVipIv = Utils.findRequiredViewAsType(source, R.id.mc_vip_iv, "field 'mcVipIv'", ImageView.class);
        target.memberCentreProgressbar = Utils.findRequiredViewAsType(source, R.id.member_centre_progressbar, "field 'memberCentreProgressbar'", ProgressBar.class);
        target.memberCentreMemberRemainingDays = Utils.findRequiredViewAsType(source, R.id.member_centre_member_remaining_days, "field 'memberCentreMemberRemainingDays'", TextView.class);
        target.memberCentreTop = Utils.findRequiredViewAsType(source, R.id.member_centre_top, "field 'memberCentreTop'", LinearLayout.class);
        target.memberCentreChooseVip = Utils.findRequiredViewAsType(source, R.id.member_centre_choose_vip, "field 'memberCentreChooseVip'", TextView.class);
        target.memberCentreLl2 = Utils.findRequiredViewAsType(source, R.id.member_centre_ll2, "field 'memberCentreLl2'", LinearLayout.class);
        target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
        target.cl01 = Utils.findRequiredViewAsType(source, R.id.cl_01, "field 'cl01'", LinearLayout.class);
        target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
        target.cl02 = Utils.findRequiredViewAsType(source, R.id.cl_02, "field 'cl02'", LinearLayout.class);
        target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
        target.cl03 = Utils.findRequiredViewAsType(source, R.id.cl_03, "field 'cl03'", LinearLayout.class);
        target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
        target.cl04 = Utils.findRequiredViewAsType(source, R.id.cl_04, "field 'cl04'", LinearLayout.class);
        target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
        target.cl05 = Utils.findRequiredViewAsType(source, R.id.cl_05, "field 'cl05'", LinearLayout.class);
        target.iv06 = Utils.findRequiredViewAsType(source, R.id.iv_06, "field 'iv06'", ImageView.class);
        target.cl06 = Utils.findRequiredViewAsType(source, R.id.cl_06, "field 'cl06'", LinearLayout.class);
        target.iv07 = Utils.findRequiredViewAsType(source, R.id.iv_07, "field 'iv07'", ImageView.class);
        target.cl07 = Utils.findRequiredViewAsType(source, R.id.cl_07, "field 'cl07'", LinearLayout.class);
        target.iv08 = Utils.findRequiredViewAsType(source, R.id.iv_08, "field 'iv08'", ImageView.class);
        target.cl08 = Utils.findRequiredViewAsType(source, R.id.cl_08, "field 'cl08'", LinearLayout.class);
        // Same pattern as the return button: the view gets both a typed field and the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.mc_open_immediately, "field 'mcOpenImmediately' and method 'onViewClicked'");
        target.mcOpenImmediately = Utils.castView(view, R.id.mc_open_immediately, "field 'mcOpenImmediately'", Button.class);
        viewMcOpenImmediately = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemberCentreActivity target = this.target;
        // Guards against unbinding twice. The reference is cleared before the fields, so even a
        // failure later in this method leaves the binder marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views from the activity; any code that reads these
        // fields after unbind sees null.
        target.memberCentreIvReturn = null;
        target.mcName = null;
        target.memberCentreTitle = null;
        target.mcVi = null;
        target.memberCentreAvatar = null;
        target.memberCentreNickname = null;
        target.mcVip = null;
        target.memberCentreOpenVipPrompt = null;
        target.mcVipIv = null;
        target.memberCentreProgressbar = null;
        target.memberCentreMemberRemainingDays = null;
        target.memberCentreTop = null;
        target.memberCentreChooseVip = null;
        target.memberCentreLl2 = null;
        target.iv01 = null;
        target.cl01 = null;
        target.iv02 = null;
        target.cl02 = null;
        target.iv03 = null;
        target.cl03 = null;
        target.iv04 = null;
        target.cl04 = null;
        target.iv05 = null;
        target.cl05 = null;
        target.iv06 = null;
        target.cl06 = null;
        target.iv07 = null;
        target.cl07 = null;
        target.iv08 = null;
        target.cl08 = null;
        target.mcOpenImmediately = null;

        // Listeners are removed through the saved View references, not through the activity's
        // fields, which were nulled just above.
        viewMemberCentreIvReturn.setOnClickListener(null);
        viewMemberCentreIvReturn = null;
        viewMcOpenImmediately.setOnClickListener(null);
        viewMcOpenImmediately = null;
    }
}
