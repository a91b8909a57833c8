/*
 * Connects the views of a ShareActivity's layout to its fields and click handler in the
 * ButterKnife binding style. The constructor finds each required view under source and casts it
 * into the target's field. It hooks the return image and the share button to target.onViewClicked
 * through debouncing listeners, and keeps those two views so unbind can detach them. unbind works
 * only once: it nulls the target's fields and clears both listeners, and a second call throws.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View returnView;

  private View shareView;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.share_iv_return, "field 'shareIvReturn' and method 'onViewClicked'");
    target.shareIvReturn = Utils.castView(view, R.id.share_iv_return, "field 'shareIvReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareSelectedDate = Utils.findRequiredViewAsType(source, R.id.share_selected_date, "field 'shareSelectedDate'", TextView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", RelativeLayout.class);
    target.shareUrl = Utils.findRequiredViewAsType(source, R.id.share_url, "field 'shareUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_bt_share, "field 'shareBtShare' and method 'onViewClicked'");
    target.shareBtShare = Utils.castView(view, R.id.share_bt_share, "field 'shareBtShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIvReturn = null;
    target.shareSelectedDate = null;
    target.shareTitle = null;
    target.shareUrl = null;
    target.shareBtShare = null;

    returnView.setOnClickListener(null);
    returnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
