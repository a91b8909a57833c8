package com.gtdev5.geetolsdk.mylibrary.widget;

/**
 * The two buttons of a tip dialog: OK and exit/cancel.
 */
public interface OnDialogButtonClickListener {
    /**
     * Called for the OK button. OnDialogExit is called for exit or cancel.
     */
    void OnDialogOK();

    void OnDialogExit();
}
