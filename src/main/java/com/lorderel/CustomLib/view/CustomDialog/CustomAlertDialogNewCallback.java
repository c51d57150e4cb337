package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Callback of a dialog with a confirm and a cancel button.
 */
public interface CustomAlertDialogNewCallback {
    void confirmCallback();

    void cancelCallback();
}
