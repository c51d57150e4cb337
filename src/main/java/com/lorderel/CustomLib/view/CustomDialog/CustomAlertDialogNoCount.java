/*
 * A simpler Dialog that shows a title, a message set as a plain CharSequence (not parsed as HTML),
 * an optional text field whose count row is always hidden, and confirm and dismiss buttons. The
 * factories write the settings straight into the fields, set no cancel callback and make the
 * dialog non-cancelable. onCreate inflates custom_alert_dialog_no_count and setupView binds the
 * views to the stored values. Confirm sends the typed text, or a no-argument call when the field
 * is empty, to the CustomDialogCallBack and dismisses; dismiss runs any cancel callback first.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

/**
 * The settings a factory gives are kept by that dialog and drawn once it builds its views.
 */
public class CustomAlertDialogNoCount extends Dialog {
    private Context mContext;
    private String mTitle;
    private CharSequence mValue;
    private boolean mNeedEdit = false;
    private String editText = "";
    private EditText mEditText;
    private LinearLayout mCountLayout;
    private CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    private Button mCheckButton;
    private    TextView mValueText, countText,mTitleText;
    private String mCheckText;
    private String mDismissText;
    private   boolean mNeedCount = true;

    public CustomAlertDialogNoCount(@NonNull Context context) {
        super(context);
    }

    /**
     * btntext becomes the confirm label, while the dismiss label stays null, so the default cancel
     * or confirm text is used.
     */
    public static CustomAlertDialogNoCount newInstance(Context context, String title, CharSequence value, boolean needEdit, String
            edittext, String btntext, CustomDialogCallBack callBack) {
        CustomAlertDialogNoCount fragment = new CustomAlertDialogNoCount(context);
        fragment.mCallback = callBack;
        fragment.mContext = context;
        fragment.mTitle = title;
        fragment.mValue = value;
        fragment.mNeedEdit = needEdit;
        fragment.editText = edittext;
        fragment.setmCancelCallBack(null);
        fragment.setButtonString(btntext, null);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * Same as the factory above, with no prefilled text and the default button labels.
     */
    public static CustomAlertDialogNoCount newInstance(Context context, String title, CharSequence value, boolean needEdit, CustomDialogCallBack callBack) {
        return newInstance(context, title, value, needEdit, "", null, callBack);
    }

    private void setButtonString(String check, String dismiss) {
        mCheckText = check;
        mDismissText = dismiss;
    }

    private void setmCancelCallBack(CustomDialogCancelCallBack cancelCallBack) {
        this.mCancelCallBack = cancelCallBack;
    }

    private void setupView() {

        // Like the other views, this button exists only after setContentView in onCreate.
        Button dismissBtn = (Button) findViewById(R.id.dialog_dismiss);
        LinearLayout singleLayout = (LinearLayout) findViewById(R.id.singlebutton);
        mCountLayout = (LinearLayout) findViewById(R.id.countlyaout);
        mCheckButton = (Button) findViewById(R.id.dialog_enter);

        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }
        mCheckButton.setOnClickListener(dialogCallBack);


        mEditText = (EditText) findViewById(R.id.dialog_editText);
        countText = (TextView) findViewById(R.id.count_text);
        mTitleText = (TextView) findViewById(R.id.dialog_title);
        mValueText = (TextView) findViewById(R.id.dialog_message);


        mTitleText.setText(mTitle);


        // Set as given, so any spans already in a CharSequence show without HTML parsing.
        mValueText.setText(mValue);


        // Without a callback the singlebutton layout is hidden and the dismiss button reads
        // R.string.confirm; otherwise it reads R.string.cancel.
        singleLayout.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);
        dismissBtn.setText(mCallback == null ? mContext.getResources().getText(R.string.confirm) : mContext.getResources().getText(R.string.cancel));


        mEditText.setText(editText);
        // The count starts at the prefilled length, so "abc" shows 3, though the row is hidden
        // just after.
        countText.setText(String.valueOf(editText.length()));
        mCountLayout.setVisibility(View.GONE);

        // A non-empty dismiss label replaces the confirm or cancel text set just above.
        if (mDismissText != null && !mDismissText.isEmpty())
            dismissBtn.setText(mDismissText);
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelCallBack != null)
                    mCancelCallBack.cancelCallBack();
                dismiss();
            }
        });


        // The field (hidden in the layout) shows only when editing is on, and only then gets the
        // watcher that keeps the count.
        mEditText.setVisibility(mNeedEdit ? View.VISIBLE : View.GONE);
        if (mNeedEdit) mEditText.addTextChangedListener(textWatcher);
        if (!mNeedCount) {
            mCountLayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog_no_count);

        // A transparent window background leaves only the layout's own shape visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupView();
    }

    /**
     * Any exception from setCancelable is printed and swallowed.
     */
    public void setDialogCancelable(boolean isClose) {
        try {
            setCancelable(isClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views built by onCreate, since mEditText is assigned only in setupView.
     */
    public void setmEditTextHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * Returns null until the dialog has been created.
     */
    public View getEdit() {
        return mEditText;
    }

    /**
     * Only afterTextChanged does work, keeping the hidden count in step with the length; the
     * confirm button is never disabled here.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(String.valueOf(s.length()));
        }
    };
    /**
     * Non-empty input hides the keyboard and goes to dataCallBack(String); empty input calls the
     * no-argument dataCallBack; the dialog then closes.
     */
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String inputText = String.valueOf(mEditText.getText());
            if (!inputText.isEmpty()) {
                hideKeyboardFrom(mContext, mEditText);
                mCallback.dataCallBack(inputText);
            } else {
                mCallback.dataCallBack();
            }
            dismiss();
        }
    };

    /**
     * Uses the field's window token, so it acts only while the field is attached to a window.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
