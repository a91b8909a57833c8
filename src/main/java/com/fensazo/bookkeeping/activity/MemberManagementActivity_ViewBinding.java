/*
 * Finds the four views of the member-management screen inside a root view, stores them in the
 * activity's fields and routes clicks on the return button to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener. It throws IllegalStateException if called
 * a second time, since the target reference is already null by then.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class MemberManagementActivity_ViewBinding implements Unbinder {
    private MemberManagementActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's field has been nulled.
     */
    private View viewMmIvReturn;

    public MemberManagementActivity_ViewBinding(final MemberManagementActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id throws, with this description in the message.
        view = Utils.findRequiredView(source, R.id.mm_iv_return, "field 'mmIvReturn' and method 'onViewClicked'");
        target.mmIvReturn = Utils.castView(view, R.id.mm_iv_return, "field 'mmIvReturn'", ImageView.class);
        viewMmIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mmTitle = Utils.findRequiredViewAsType(source, R.id.mm_title, "field 'mmTitle'", TextView.class);
        target.mmRlTitle = Utils.findRequiredViewAsType(source, R.id.mm_rl_title, "field 'mmRlTitle'", RelativeLayout.class);
        target.mmRecyclerView = Utils.findRequiredViewAsType(source, R.id.mm_recycler_view, "field 'mmRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmIvReturn = null;
        target.mmTitle = null;
        target.mmRlTitle = null;
        target.mmRecyclerView = null;

        viewMmIvReturn.setOnClickListener(null);
        viewMmIvReturn = null;
    }
}
