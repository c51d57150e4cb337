/*
 * A single DialogFragment shows a resume prompt in one of five modes: a plain or HTML message, or
 * a caller-supplied view; an open-date notice; a URL to copy; a password entry; or an open-resume
 * tip. Each newInstance overload writes its arguments into static fields, and onCreateView reads
 * them back to pick which layout section to show. That makes the configuration shared by every
 * instance, so the most recent newInstance call decides what any dialog shows and calls. A click
 * on confirm runs the mode-specific CustomDialogCallBack, then the ResumeDialogCallBack, then
 * dismisses the dialog.
 */
package dorvovia.app1111.view.newResume.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

public class CustomResumeDialog extends DialogFragment {
    /**
     * These mode values are matched by the switch in onCreateView and by the switch in the confirm
     * listener. A value outside 0–4 matches no case in either, so only the buttons are set up, and
     * confirm just fires mCallback and dismisses.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_OPEN_DATE = 1;
    public static final int MODE_URL_COPY = 2;
    public static final int MODE_SET_PASSWORD = 3;
    public static final int MODE_OPEN_RESUME_TIP = 4;

    /**
     * Static, so it is shared by all instances: every newInstance call overwrites it, and a dialog
     * that is already showing reads the newest value when its confirm button is clicked.
     */
    private static int mType = MODE_DEFAULT;

    /**
     * This holds the simple name of CustomAlertDialogNew, not of this class, and
     * show(FragmentManager) uses it as the fragment tag.
     */
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    private TextView dialogMessage;
    private Button mCheckButton;
    private RelativeLayout relativeLayout;
    /**
     * These layouts are assigned in onCreateView. Being static, each view creation replaces the
     * references held for any earlier dialog.
     */
    private static LinearLayout layoutMessage;
    private static LinearLayout openDateLayout;
    private static LinearLayout copyUrlLayout;
    private static LinearLayout passwordLayout;
    private static LinearLayout openTipLayout;
    private TextView openDate;
    private TextView tvUrl;
    private TextView dialogTitle;
    private TextView dateMessage;
    private TextView urlMessage;
    private TextView passwordMessage;
    private ImageButton hidePassword;
    private EditText etPassword;

    /**
     * Set only through setUrl and read only in MODE_URL_COPY. It keeps its value across dialogs
     * until set again, so setUrl must run before the view is created. A null value makes the
     * TextView show empty text.
     */
    private static String mUrl;

    private static View mCustomView;
    private static Context mContext;
    private static String mTitle;
    private static String mMessage;
    /**
     * Defaults to true until a factory sets it. Every overload sets it explicitly.
     */
    private static boolean mCancelBtnView = true;
    private static String mBtnOKstring;

    /**
     * Which of these callbacks is non-null depends on the overload used. The confirm listener
     * checks each one for null before calling it.
     */
    private static CustomDialogCallBack mCustomDialogCallBack;
    private static ResumeDialogCallBack mCallback;
    private static ResumeDialogCancelCallBack mCancelCallBack;

    public interface ResumeDialogCallBack {
        void dataCallBack();
    }

    public interface ResumeDialogCancelCallBack {
        void cancelCallBack();
    }

    /**
     * The arguments key for a window width in pixels, read in onResume.
     */
    public static final String DIALOG_WIDTH = "dialog_width";

    /**
     * Makes a default-mode text dialog. It does not clear mCustomDialogCallBack, so one left over
     * from an earlier mode-specific call is kept, but in MODE_DEFAULT the confirm switch never
     * calls it.
     */
    public static CustomResumeDialog newInstance(Context mContext, String mTitle, String mMessage, boolean mCancelBtnView, String mBtnOKstring, ResumeDialogCallBack mCallback) {
        CustomResumeDialog mCustomAlertDialogNew = new CustomResumeDialog();
        // With cancelable false, a back press or an outside touch does not dismiss the dialog;
        // only the two buttons close it.
        mCustomAlertDialogNew.setDialogCancelable(false);
        CustomResumeDialog.mType = MODE_DEFAULT;
        CustomResumeDialog.mContext = mContext;
        CustomResumeDialog.mCancelBtnView = mCancelBtnView;
        CustomResumeDialog.mTitle = mTitle;
        CustomResumeDialog.mMessage = mMessage;
        CustomResumeDialog.mBtnOKstring = mBtnOKstring;

        CustomResumeDialog.mCallback = mCallback;
        CustomResumeDialog.mCustomView = null;
        CustomResumeDialog.mCancelCallBack = null;

        return mCustomAlertDialogNew;
    }

    /**
     * Mode-specific dialog whose confirm result goes to a CustomDialogCallBack. It clears the
     * ResumeDialogCallBack of earlier calls.
     */
    public static CustomResumeDialog newInstance(Context context, int type, String title, String message, boolean cancelBtnView, String btnOkString, CustomDialogCallBack customDialogCallBack) {
	    CustomResumeDialog mCustomAlertDialogNew = new CustomResumeDialog();
        mCustomAlertDialogNew.setDialogCancelable(false);
        mContext = context;
        mType = type;
        mCancelBtnView = cancelBtnView;
        mTitle = title;
        mMessage = message;
        mBtnOKstring = btnOkString;
        mCustomDialogCallBack = customDialogCallBack;
        mCallback = null;

	    mCustomView = null;
        mCancelCallBack = null;
        return mCustomAlertDialogNew;
    }


    /**
     * Same as the mode-specific overload above, but also keeps a cancel callback, which the cancel
     * button calls after dismissing.
     */
    public static  CustomResumeDialog newInstance(Context context, int type, String title, String message, boolean cancelBtnView, String btnOkString, CustomDialogCallBack customDialogCallBack, ResumeDialogCancelCallBack cancelCallBack) {
        CustomResumeDialog mCustomAlertDialogNew = new CustomResumeDialog();
        mCustomAlertDialogNew.setDialogCancelable(false);
        mContext = context;
        mType = type;
        mCancelBtnView = cancelBtnView;
        mTitle = title;
        mMessage = message;
        mBtnOKstring = btnOkString;
        mCustomDialogCallBack = customDialogCallBack;
        mCallback = null;
        mCancelCallBack = cancelCallBack;

        mCustomView = null;
        return mCustomAlertDialogNew;
    }
    /**
     * A mode-specific dialog that clears mCustomDialogCallBack, so confirm passes no entered data
     * and only calls mCallback.
     */
    public static CustomResumeDialog newInstance(Context mContext, int mType, String mTitle, String mMessage, boolean mCancelBtnView, String mBtnOKstring, ResumeDialogCallBack mCallback) {
        CustomResumeDialog mCustomAlertDialogNew = new CustomResumeDialog();
        mCustomAlertDialogNew.setDialogCancelable(false);
        CustomResumeDialog.mContext = mContext;
        CustomResumeDialog.mType = mType;
        CustomResumeDialog.mCancelBtnView = mCancelBtnView;
        CustomResumeDialog.mTitle = mTitle;
        CustomResumeDialog.mMessage = mMessage;
        CustomResumeDialog.mBtnOKstring = mBtnOKstring;

        CustomResumeDialog.mCallback = mCallback;
        CustomResumeDialog.mCustomDialogCallBack = null;
        CustomResumeDialog.mCustomView = null;
        CustomResumeDialog.mCancelCallBack = null;
        return mCustomAlertDialogNew;
    }

    /**
     * A custom-view dialog. mTitle and mMessage are left as they were but are not shown, because
     * the custom-view branch hides layoutMessage.
     */
    public static CustomResumeDialog newInstance(Context mContext, View mCustomView, boolean mCancelBtnView, String mBtnOKstring , ResumeDialogCallBack mCallback) {
        CustomResumeDialog mCustomAlertDialogNew = new CustomResumeDialog();
        mCustomAlertDialogNew.setDialogCancelable(false);
        CustomResumeDialog.mContext = mContext;
        CustomResumeDialog.mType = MODE_DEFAULT;
        CustomResumeDialog.mCustomView = mCustomView;
        CustomResumeDialog.mCancelBtnView = mCancelBtnView;
        CustomResumeDialog.mCallback = mCallback;
        CustomResumeDialog.mBtnOKstring = mBtnOKstring;
        CustomResumeDialog.mCancelCallBack = null;
        return mCustomAlertDialogNew;
    }

    public CustomResumeDialog() {
        super();
    }

    /**
     * Does nothing until the dialog and its window exist, which is why it is called from onResume
     * and not from the factory. The height always wraps content.
     */
    private void setDialogWidth(int width) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Stores the width in the fragment's arguments, not in a static field. For example, width 900
     * leads to window.setLayout(900, WRAP_CONTENT) on each resume.
     */
    public static CustomResumeDialog newInstance(Context context, View customView, boolean cancelBtnView, String btnOkString, ResumeDialogCallBack callback, int width) {
        CustomResumeDialog mCustomAlertDialogNew = newInstance(context, customView, cancelBtnView, btnOkString, callback);
        Bundle args = new Bundle();
        args.putInt(DIALOG_WIDTH, width);
        mCustomAlertDialogNew.setArguments(args);
        return mCustomAlertDialogNew;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.custom_resume_dialog, container, false);

        // getDialog() is null when the fragment is not shown as a dialog. Any exception here is
        // caught, so the rest of the view setup still runs.
        try {
            Dialog dialog = getDialog();
            if (dialog.getWindow() != null) {
                // A transparent window background lets the inflated layout supply its own shape
                // behind the content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        relativeLayout = rootView.findViewById(R.id.resume_hint_dialog_view);
        layoutMessage = rootView.findViewById(R.id.layout_message);
        openDateLayout = rootView.findViewById(R.id.resume_open_date_layout);
        copyUrlLayout = rootView.findViewById(R.id.resume_copy_url_layout);
        passwordLayout = rootView.findViewById(R.id.resume_password_layout);
        openTipLayout = rootView.findViewById(R.id.resume_open_tip_layout);
        dialogTitle = rootView.findViewById(R.id.dialog_title);
        dialogMessage = rootView.findViewById(R.id.dialog_message);
        dateMessage = rootView.findViewById(R.id.dialog_date_message);
        urlMessage = rootView.findViewById(R.id.dialog_url_message);
        passwordMessage = rootView.findViewById(R.id.dialog_password_message);

        tvUrl = rootView.findViewById(R.id.text_url_address);
        etPassword = rootView.findViewById(R.id.password_edit);
        hidePassword = rootView.findViewById(R.id.show_password);
        openDate = rootView.findViewById(R.id.resume_open_date_text);


        // The button ids come from the CustomLib resources, so custom_resume_dialog must include
        // views with those ids.
        Button mbtnCancel = rootView.findViewById(com.lorderel.CustomLib.R.id.dialog_dismiss);
        mbtnCancel.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_cancel));
        // The translated cancel text set just above is replaced in password mode by the no_setting
        // string, which is read with getText rather than LanguageHelper.
        if (mType == MODE_SET_PASSWORD) {
            mbtnCancel.setText(getText(R.string.no_setting));
        } else {
            mbtnCancel.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_cancel));
        }
        mbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and the optional cancel callback runs after that.
                dismiss();
                if (mCancelCallBack != null) {
                    mCancelCallBack.cancelCallBack();
                }
            }
        });
        // The gap view is shown or hidden together with the cancel button, so when cancel is
        // hidden the confirm button stands alone.
        if (mCancelBtnView) {
            mbtnCancel.setVisibility(View.VISIBLE);
            View gap = rootView.findViewById(R.id.dialog_btn_gap);
            gap.setVisibility(View.VISIBLE);
        } else {
            mbtnCancel.setVisibility(View.GONE);
            View gap = rootView.findViewById(R.id.dialog_btn_gap);
            gap.setVisibility(View.GONE);
        }
        mCheckButton = rootView.findViewById(com.lorderel.CustomLib.R.id.dialog_enter);
        mCheckButton.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_sure));
        mCheckButton.setOnClickListener(dialogCallBack);

        // A null or empty label keeps the translated g_sure default.
        if (mBtnOKstring != null && !mBtnOKstring.isEmpty()) {
            mCheckButton.setText(mBtnOKstring);
        }

        switch (mType) {
            case MODE_DEFAULT:
                // removeAllViews clears any earlier child, so the container holds only the current
                // custom view.
                if (mCustomView != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(mCustomView);
                    layoutMessage.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    layoutMessage.setVisibility(View.VISIBLE);

                    if (mTitle != null) {
                        // Html.fromHtml means title and message strings may carry HTML markup.
                        // Null values leave the layout's own text in place.
                        dialogTitle.setText(Html.fromHtml(mTitle));
                    }
                    if (mMessage != null) {
                        dialogMessage.setText(Html.fromHtml(mMessage));
                    }
                }
                break;
            case MODE_URL_COPY:
                dialogMessage.setVisibility(View.GONE);
                copyUrlLayout.setVisibility(View.VISIBLE);
                if (mTitle != null) {
                    dialogTitle.setText(Html.fromHtml(mTitle));
                }
                if (mMessage != null) {
                    urlMessage.setText(Html.fromHtml(mMessage));
                }
                tvUrl.setText(mUrl);
                // The confirm text is tinted with the notnowtab color, but the button stays
                // clickable in this mode. The static mContext from newInstance resolves the color.
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.notnowtab));
                break;
            case MODE_OPEN_DATE:
                dialogMessage.setVisibility(View.GONE);
                openDateLayout.setVisibility(View.VISIBLE);

                if (mTitle != null) {
                    dialogTitle.setText(Html.fromHtml(mTitle));
                }
                if (mMessage != null) {
                    dateMessage.setText(Html.fromHtml(mMessage));
                }
                break;
            case MODE_SET_PASSWORD:
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.notnowtab));
                // Confirm starts unclickable, and the TextWatcher below enables it. This call must
                // come after setOnClickListener, because setting a listener makes the view
                // clickable again.
                mCheckButton.setClickable(false);

                dialogMessage.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.VISIBLE);

                if (mTitle != null) {
                    dialogTitle.setText(Html.fromHtml(mTitle));
                }
                if (mMessage != null) {
                    passwordMessage.setText(Html.fromHtml(mMessage));
                }

                // The selected state tracks visibility: selected shows plain text and unselected
                // masks it. Each press flips the state, the input type and the icon together.
                hidePassword.setOnClickListener(view -> {
                    if (!hidePassword.isSelected()) {
                        hidePassword.setSelected(true);
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        hidePassword.setImageResource(R.drawable.icon_view_22_gray_eye);  // 顯示密碼圖示
                    } else {
                        hidePassword.setSelected(false);
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        hidePassword.setImageResource(R.drawable.icon_view_22_gray_eye2);  // 隱藏密碼圖示
                    }
                });

                etPassword.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The check reads the field's full length rather than the count argument,
                        // and the range 6 to 14 is inclusive. For example, 5 characters disables
                        // confirm, 6 enables it with button_color, and 15 disables it again.
                        int count1 = etPassword.getText().length();
                        if (count1 >= 6 && count1 <= 14) {
                            mCheckButton.setClickable(true);
                            mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
                        } else {
                            mCheckButton.setTextColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.notnowtab));
                            mCheckButton.setClickable(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                break;
            case MODE_OPEN_RESUME_TIP:
                dialogMessage.setVisibility(View.GONE);
                openTipLayout.setVisibility(View.VISIBLE);
                if (mTitle != null) {
                    dialogTitle.setText(Html.fromHtml(mTitle));
                }
                // Unlike the other modes, the tip message is set as plain text without
                // Html.fromHtml, and a null message is not skipped.
                openDate.setText(mMessage);
                break;
        }

        return rootView;
    }

    /**
     * Closes the soft keyboard attached to the given view's window. Both the context and the view
     * must be non-null.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is applied again on every resume, so it still holds after the dialog returns
        // to the foreground.
        if (getArguments() != null && getArguments().containsKey(DIALOG_WIDTH)) {
            int width = getArguments().getInt(DIALOG_WIDTH);
            setDialogWidth(width);
        }
    }

    public void setDialogCancelable(boolean state) {
        // Any exception from setCancelable is caught and printed, so the factories never throw
        // from here.
        try {
            setCancelable(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order on confirm: the mode-specific CustomDialogCallBack first, then mCallback if set, then
     * dismiss. Dismiss always runs, whichever callbacks are null.
     */
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mCustomDialogCallBack != null) {
                switch (mType) {
                    case MODE_DEFAULT:
                        break;
                    case MODE_OPEN_DATE:
                        // Passes the current text of the password field, which was found in
                        // onCreateView even though the date layout is the one shown.
                        mCustomDialogCallBack.dataCallBack(etPassword.getText().toString());
                        break;
                    case MODE_URL_COPY:
                        mCustomDialogCallBack.dataCallBack();
                        break;
                    case MODE_SET_PASSWORD:
                        // The length check is repeated as a guard. With 8 characters the callback
                        // gets the text; outside 6 to 14 no data is sent. Either way the keyboard
                        // is hidden and the dialog is dismissed.
                        if (etPassword != null && etPassword.getText().length() >= 6 && etPassword.getText().length() <= 14) {
                            mCustomDialogCallBack.dataCallBack(etPassword.getText().toString());
                        }
                        hideKeyboardFrom(mContext, etPassword);
                        break;
                    case MODE_OPEN_RESUME_TIP:
                        break;
                    default:
                        break;
                }
            }

            if (mCallback != null) {
                mCallback.dataCallBack();

            }
            dismiss();
        }
    };

    /**
     * Writes the static URL for MODE_URL_COPY. Call it before show, since onCreateView copies it
     * into tvUrl only once.
     */
    public void setUrl(String mUrl) {
        CustomResumeDialog.mUrl = mUrl;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    /**
     * A shortcut that uses TAG as the fragment tag.
     */
    public void show(FragmentManager manager) {
        this.show(manager, TAG);
    }
}
