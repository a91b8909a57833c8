/*
 * A dialog that inflates a given layout centred on screen and sends clicks on chosen view ids to
 * one listener. The views are found and wired in onCreate, which runs on first show. Because of
 * that, setText only reaches views after the dialog has been shown.
 */
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog centred on the screen showing the given layout; taps on the listed view ids go to one
 * listener. Texts can be set once the dialog is shown.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    /**
     * Layout and ids are stored here and applied later in onCreate, not in the constructor.
     */
    private final int layoutResId;
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResId, int[] listenedItems, boolean cancelable) {
        super(context);
        this.layoutResId = layoutResId;
        this.listenedItems = listenedItems;
        // One flag controls both closing with back and closing by touching outside.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
        // Ids that are missing from the layout are skipped. A view whose id appears twice in the
        // array is wired twice to the same listener, which changes nothing.
        for (int id : listenedItems) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setText(int viewId, String text) {
        // The cast throws if the id belongs to a view that is not a TextView. An id that cannot be
        // found is ignored.
        TextView textView = (TextView) findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
