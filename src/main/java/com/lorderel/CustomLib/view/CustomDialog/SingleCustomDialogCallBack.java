package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Callback of a dialog with a single confirm button: a CustomDialogCallBack whose confirm, with or
 * without entered text, calls confirmCallback.
 */
public interface SingleCustomDialogCallBack extends CustomDialogCallBack {
    void confirmCallback();

    @Override
    default void dataCallBack() {
        confirmCallback();
    }

    @Override
    default void dataCallBack(String editstr) {
        confirmCallback();
    }
}
