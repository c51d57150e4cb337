package com.lorderel.CustomLib.view.CustomErrorDialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows an error message with a single button that closes it.
 */
public class CustomErrorDialog extends AlertDialog {

    public CustomErrorDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
