/*
 * A Dialog that shows a title, an optional HTML message, optional addition text, an optional text
 * field with a character count, a "not remind again" checkbox and confirm/dismiss buttons. The
 * static factories store every setting through setData and make the dialog non-cancelable. No view
 * is touched until onCreate inflates the layout and setupView binds the views to those stored
 * fields. The confirm button passes the typed text, or nothing when the field is empty, to
 * CustomDialogCallBack and then dismisses. The dismiss button runs CustomDialogCancelCallBack
 * first, and setters such as setImage and setMaxCount take effect only once the views exist.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomAlertDialogNew extends Dialog {
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private String mTitle;
    private String mAddition;
    private String mValue;
    private boolean mNeedEdit = false;
    /**
     * Prefilled text, held per instance and set by setData.
     */
    private String editText = "";
    private EditText mEditText;
    private String mCheckText;
    private String mDismissText;
    private CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;
    private ImageView dialogImg;
    private Button dismissBtn, mCheckButton;
    private TextView maxCount, countText;
    private TextView mAdditionText;
    /**
     * Read only in setupView, so setNeedCount must be called before the dialog is first shown;
     * false hides the count row and caps input at 3000 characters.
     */
    private boolean mNeedCount = true;
    private CheckBox notRemindAgain;
    private View lineView;
    private String editHint;

    /**
     * Returns null until onCreate has run setupView.
     */
    public CheckBox getNotRemindAgain() {
        return notRemindAgain;
    }

    public CustomAlertDialogNew(@NonNull Context context) {
        super(context);
    }

    protected CustomAlertDialogNew(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Builds a dialog without an edit field. It passes a null addition, so the addition text stays
     * hidden, and an empty hint.
     */
    public static CustomAlertDialogNew newInstance(Context context, String title, String value, String checkText,
                                                   CustomDialogCallBack callBack, String dismiss,
                                                   CustomDialogCancelCallBack cancelCallBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(context);
        fragment.setData(context, title, value, false, "", checkText, callBack, dismiss, null, "", cancelCallBack);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * Passes null labels and a null cancel callback, so both buttons keep their default text and
     * dismissing reports nothing.
     */
    public static CustomAlertDialogNew newInstance(Context context, String title, String value, boolean needEdit,
                                                   CustomDialogCallBack callBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(context);
        fragment.setData(context, title, value, needEdit, "", null, callBack, null, null, "", null);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    public static CustomAlertDialogNew newInstance(Context context, String title, String value, boolean needEdit, String
            editText, String checkText, CustomDialogCallBack callBack, String dismiss,
                                                   CustomDialogCancelCallBack cancelCallBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(context);
        fragment.setData(context, title, value, needEdit, editText, checkText, callBack, dismiss, null, "", cancelCallBack);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * The only factory that can set the addition text and the edit hint; a null addition hides
     * that text.
     */
    public static CustomAlertDialogNew newInstance(Context context, String title, String value, boolean needEdit, String
            editText, String checkText, CustomDialogCallBack callBack, String dismiss,
                                                   String addition, String editHint,
                                                   CustomDialogCancelCallBack cancelCallBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(context);
        fragment.setData(context, title, value, needEdit, editText, checkText, callBack, dismiss, addition, editHint, cancelCallBack);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * Only stores values, since the views do not exist yet; setupView reads them later in
     * onCreate.
     */
    private void setData(Context context, String title, String value, boolean needEdit, String
            editText, String checkText, CustomDialogCallBack callBack, String dismiss, String addition, String editHint,
                         CustomDialogCancelCallBack cancelCallBack) {
        mCallback = callBack;
        mContext = context;
        mTitle = title;
        mValue = value;
        mNeedEdit = needEdit;
        this.editText = editText;
        mCheckText = checkText;
        mDismissText = dismiss;
        mCancelCallBack = cancelCallBack;
        mAddition = addition;
        this.editHint = editHint;
    }

    private void setupView() {

        lineView = findViewById(R.id.line);
        dismissBtn = (Button) findViewById(R.id.dialog_dismiss);
        LinearLayout singleLayout = (LinearLayout) findViewById(R.id.singlebutton);
        LinearLayout countLyaout = (LinearLayout) findViewById(R.id.countlyaout);
        mCheckButton = (Button) findViewById(R.id.dialog_enter);

        // An empty or null label keeps the text the layout already gives the button.
        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }

        mCheckButton.setOnClickListener(dialogCallBack);

        dialogImg = (ImageView) findViewById(R.id.dialog_img);
        mEditText = (EditText) findViewById(R.id.dialog_editText);
        maxCount = (TextView) findViewById(R.id.max_count);
        countText = (TextView) findViewById(R.id.count_text);
        mAdditionText = (TextView) findViewById(R.id.addition_text);
        notRemindAgain = (CheckBox) findViewById(R.id.not_remind_again);
        TextView titleText = (TextView) findViewById(R.id.dialog_title);
        TextView messageText = (TextView) findViewById(R.id.dialog_message);

        titleText.setText(mTitle);
        // The message is parsed as HTML and hidden when null or empty.
        if (mValue != null && !mValue.isEmpty()) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml(mValue));
        } else {
            messageText.setVisibility(View.GONE);
        }

        // Any non-null addition shows, even an empty one, which leaves a visible but blank line.
        if (mAddition == null) {
            mAdditionText.setVisibility(View.GONE);
        } else {
            mAdditionText.setVisibility(View.VISIBLE);
            mAdditionText.setText(Html.fromHtml(mAddition));
        }

        if (editHint != null) mEditText.setHint(editHint);

        // Without a data callback the singlebutton layout is hidden, and the dismiss button takes
        // the confirm label, or R.string.confirm if none is given, in blue_green.
        if (mCallback == null) {
            singleLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mCheckText)) {
                dismissBtn.setText(mCheckText);
            } else {
                dismissBtn.setText(mContext.getResources().getText(R.string.confirm));
            }
            dismissBtn.setTextColor(ContextCompat.getColor(mContext, R.color.blue_green));
        }

        // When editing is on, the count row follows mNeedCount; the watcher is attached only after
        // the prefilled text is set.
        if (mNeedEdit) {
            if (mNeedCount) {
                countLyaout.setVisibility(View.VISIBLE);
            } else {
                countLyaout.setVisibility(View.GONE);
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
            }
            mEditText.setText(editText);
            // maxCount's text must parse as an integer or this throws; the shown count is capped,
            // e.g. 250 prefilled characters with a maximum of 200 shows 200. A null editText counts
            // as empty.
            countText.setText(String.valueOf(Math.min(Integer.parseInt(maxCount.getText().toString()), editText == null ? 0 : editText.length())));
            mEditText.setVisibility(View.VISIBLE);
            mEditText.addTextChangedListener(textWatcher);
        } else {
            mEditText.setVisibility(View.GONE);
            countLyaout.setVisibility(View.GONE);
        }

        // Runs after the no-callback branch, so a given dismiss label overrides the confirm text
        // put on dismissBtn there.
        if (mDismissText != null && !mDismissText.isEmpty()) {
            dismissBtn.setText(mDismissText);
        }

        // The cancel callback runs before dismiss(), so it still sees the dialog showing.
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelCallBack != null) {
                    mCancelCallBack.cancelCallBack();
                }
                dismiss();
            }
        });

        // Runs whether or not editing is on, so with mNeedCount false the 3000-character cap is
        // set even on a hidden field.
        if (!mNeedCount) {
            countLyaout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }

        // Must come after setOnClickListener, which makes the button clickable again. The watcher
        // fires only on later edits, so an empty visible field starts with a gray, unclickable
        // confirm.
        if ((mEditText.getVisibility() == View.VISIBLE) && (mEditText.length() <= 0)) {
            mCheckButton.setClickable(false);
            mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);

        // A transparent window background lets only the layout's own drawn shape show.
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
     * Has no effect before onCreate, since dialogImg is null until setupView.
     */
    public void setImage(int resid) {
        if (dialogImg != null) {
            dialogImg.setImageResource(resid);
        }
    }

    /**
     * Works only after the views exist. setFilters replaces every earlier filter, including the
     * 3000 cap; for example, setMaxCount(200) shows "200" and stops input at 200 characters.
     */
    public void setMaxCount(int count) {
        if (mEditText != null) {
            maxCount.setText(String.valueOf(count));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        }
    }

    /**
     * onTextChanged switches the confirm button between enabled (button_color) and disabled (gray)
     * by emptiness, and afterTextChanged writes the length, so typing "ab" shows 2.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() > 0) {
                mCheckButton.setClickable(true);
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
            } else {
                mCheckButton.setClickable(false);
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(String.valueOf(s.length()));
        }
    };

    /**
     * Non-empty text hides the keyboard and goes to dataCallBack(String). Empty text calls the
     * no-argument dataCallBack when a callback is set, and either way the dialog is dismissed.
     */
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String inputText = String.valueOf(mEditText.getText());
            if (!inputText.isEmpty()) {
                hideKeyboardFrom(mContext, mEditText);
                mCallback.dataCallBack(inputText);
            } else {
                if (mCallback != null)
                    mCallback.dataCallBack();
            }
            dismiss();
        }
    };

    /**
     * Has no effect once the dialog has been shown, since setupView has already read the flag.
     */
    public void setNeedCount(boolean mNeedCount) {
        this.mNeedCount = mNeedCount;
    }

    /**
     * The mCallback check is skipped when views are not built yet and lineView is null.
     */
    public void setSingleConfirmButton(boolean single) {
        if (dismissBtn != null) {
            dismissBtn.setVisibility(single ? View.GONE : View.VISIBLE);
            lineView.setVisibility(single ? View.GONE : View.VISIBLE);
        }
        if (mCallback == null && lineView != null) {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding uses the field's window token, so it needs the field attached to a window.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Ignored before onCreate; the factory's editHint sets the hint at build time instead.
     */
    public void setmEditTextHint(String hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }
}
