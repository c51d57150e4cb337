package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Callback of a dialog with a single confirm button.
 */
public interface SingleCustomDialogCallBack {
    void confirmCallback();
}
