package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Called when the user dismisses a custom dialog with its cancel button.
 */
public interface CustomDialogCancelCallBack {
    void cancelCallBack();
}
