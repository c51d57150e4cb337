package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Confirm callback of the custom dialogs: with the text the user entered, or without when there is
 * none.
 */
public interface CustomDialogCallBack {
    void dataCallBack();

    void dataCallBack(String editstr);
}
