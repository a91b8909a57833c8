/*
 * Connects the browser screen's views to the fields of a BrowserUsActivity. The constructor finds
 * each required view by id, casts it and stores it on the target. The back arrow gets a debouncing
 * click listener that calls the activity's no-argument onViewClicked. unbind nulls the fields and
 * removes that listener, and it throws if it is called again.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class BrowserUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, so this field also records whether unbinding has happened.
     */
    private BrowserUsActivity target;

    /**
     * The back view is kept so unbind can detach its listener after the activity's ubBack field
     * has been cleared.
     */
    private View backView;

    public BrowserUsActivity_ViewBinding(final BrowserUsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ub_back, "field 'ubBack' and method 'onViewClicked'");
        target.ubBack = Utils.castView(view, R.id.ub_back, "field 'ubBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // No view is passed, because the back arrow is the only view bound to this
                // handler.
                target.onViewClicked();
            }
        });
        target.ubTitleTv = Utils.findRequiredViewAsType(source, R.id.ub_title_tv, "field 'ubTitleTv'", TextView.class);
        target.ubTitle = Utils.findRequiredViewAsType(source, R.id.ub_title, "field 'ubTitle'", RelativeLayout.class);
        target.ubProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.ub_progressBarLoading, "field 'ubProgressBarLoading'", ProgressBar.class);
        target.bWebView = Utils.findRequiredViewAsType(source, R.id.b_webView, "field 'bWebView'", WebView.class);

    }

    @Override
    public void unbind() {
        BrowserUsActivity target = this.target;
        // A second unbind is refused rather than silently running on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ubBack = null;
        target.ubTitleTv = null;
        target.ubTitle = null;
        target.ubProgressBarLoading = null;
        target.bWebView = null;

        // The listener captures the activity, so it is removed to stop the view from keeping the
        // activity reachable.
        backView.setOnClickListener(null);
        backView = null;

    }
}
