package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Callback of a dialog with a confirm and a cancel button: a CustomDialogCallBack whose confirm,
 * with or without entered text, calls confirmCallback.
 */
public interface CustomAlertDialogNewCallback extends CustomDialogCallBack {
    void confirmCallback();

    void cancelCallback();

    @Override
    default void dataCallBack() {
        confirmCallback();
    }

    @Override
    default void dataCallBack(String editstr) {
        confirmCallback();
    }
}
