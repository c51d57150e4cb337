/*
 * Builds a labelled input row from an inflated layout: a title, either an editable EditText or a
 * read-only value TextView, an underline, and an optional eye button that toggles password
 * masking. The onlyText flag decides which of the two value views is shown, and in editable mode
 * tapping the title focuses the field and asks for the soft keyboard. Three style methods recolour
 * the row for editing, error and normal states and record whether the error style is current. Text
 * events from both value views go to one TextWatcherCallBack, which is set by
 * setOnTextChangeListener.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

public class CustomEditText extends RelativeLayout {
    private EditText mEditText;
    private RelativeLayout mSetLayout;
    private TextView mTitle;
    private View mLineView;
    private TextView mValueText;

    private Context mContext;
    /**
     * statusError follows the last style method called and is true only after
     * setEditBackgroundError.
     */
    private boolean statusError, onlyText = false;
    private TextWatcherCallBack mCallBack;
    /**
     * One watcher is shared by both value views. Before and after events report mEditText as the
     * source, and onTextChanged reports this whole view, whichever view actually changed.
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mCallBack.beforeTextChanged(mEditText, s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCallBack.onTextChanged(CustomEditText.this, s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            mCallBack.afterTextChanged(mEditText, s);
        }
    };

    private ImageButton mVisibility;


    public CustomEditText(Context context) {
        super(context);
        mContext = context;
        setupView();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setupView();
    }

    /**
     * Chooses between the read-only TextView and the EditText from onlyText. It runs during setup,
     * while onlyText is still false, and again from setOnlyText.
     */
    private void checkType() {
        if (onlyText) {
            mValueText.setVisibility(VISIBLE);
            mEditText.setVisibility(GONE);
        } else {
            mValueText.setVisibility(GONE);
            mEditText.setVisibility(VISIBLE);
            mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditText.requestFocus();
                    try {
                        InputMethodManager imm =
                                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // SHOW_IMPLICIT asks for the keyboard without forcing it. Any failure
                        // while getting the service or showing the keyboard is only logged.
                        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    private void setupView() {
        View.inflate(getContext(), R.layout.custom_edittext, this);
        mEditText = (EditText) findViewById(R.id.custom_item_edittext);
        mSetLayout = (RelativeLayout) findViewById(R.id.custom_item_setLayout);
        mTitle = (TextView) findViewById(R.id.custom_item_title);
        mLineView = findViewById(R.id.custom_item_lineView);
        mValueText = (TextView) findViewById(R.id.custom_item_text);
        mVisibility = (ImageButton) findViewById(R.id.show_password);
        // Every constructor calls setupView before onlyText can be changed, so the view always
        // starts in editable mode.
        checkType();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Leading and trailing whitespace is trimmed, so a field of only spaces reads as empty.
     */
    public String getEditTextContent() {
        return mEditText.getText().toString().trim();
    }

    public TextView getTitle() {
        return mTitle;
    }

    public String getValueText() {
        return mValueText.getText().toString();
    }

    public boolean isStatusError() {
        return statusError;
    }

    /**
     * Shows the eye button with the caller's icon but attaches no click handler. Toggling comes
     * from showVisibility or showFromRegister.
     */
    public void setCustomIcon(Drawable icon) {
        mVisibility.setVisibility(VISIBLE);
        mVisibility.setImageDrawable(icon);
    }

    public void setEditBackgroundEditing() {
        mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.on_text_changeing));
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_green));

        statusError = false;
    }

    public void setEditBackgroundError() {
        mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_edit_red));
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_line_red));

        statusError = true;
    }

    public void setEditBackgroundNormal() {
        mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_defult_color));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.edit_line_gray_color));

        statusError = false;
    }

    public void setEditHint(String s) {
        mEditText.setHint(s);
    }

    /**
     * Replaces any existing input filters with a single limit of count characters.
     */
    public void setEditTextMaxCount(int count) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setEditTitle(String s) {
        mTitle.setText(s);
    }

    /**
     * Routes focus changes to the inner EditText, so the listener fires when the field gains or
     * loses focus rather than when this container does.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mEditText.setOnFocusChangeListener(listener);
    }

    /**
     * Adds the shared watcher to both the EditText and the value TextView, so text set through
     * setValueText is reported too.
     */
    public void setOnTextChangeListener(TextWatcherCallBack callBack) {
        mCallBack = callBack;
        mEditText.addTextChangedListener(mTextChangeListener);
        mValueText.addTextChangedListener(mTextChangeListener);
    }

    public void setOnlyText(boolean onlyText) {
        this.onlyText = onlyText;
        checkType();
    }

    public void setValueHint(String hint) {
        mValueText.setHint(hint);
    }

    public void setValueText(String title) {
        mValueText.setText(title);
    }

    public void setmLineViewPadding() {
        // Uses the sub_line colour for the inset underline.
        setmLineViewPadding(R.color.sub_line);
    }

    /**
     * Starts in revealed mode: the text is shown as plain text and the button is marked selected.
     * The click handler relies on the selected flag to remember whether the text is currently
     * visible.
     */
    public void showFromRegister() {
        mVisibility.setVisibility(VISIBLE);
        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
        mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mVisibility.setSelected(true);

        mVisibility.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unselected button means the text is masked, so this tap reveals it. Otherwise
                // the tap masks it again.
                if (!mVisibility.isSelected()) {
                    mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
                    mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mVisibility.setSelected(true);
                } else {
                    mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye2));
                    mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mVisibility.setSelected(false);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mEditText.setSelection(mEditText.getText().length());
            }
        });
    }

    /**
     * Unlike showFromRegister, this sets no initial icon or masking. The button's selected state
     * is false unless it was set elsewhere, so the first tap normally reveals the text.
     */
    public void showVisibility(boolean show) {
        if (show) {
            mVisibility.setVisibility(VISIBLE);
            mVisibility.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mVisibility.isSelected()) {
                        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
                        mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mVisibility.setSelected(true);
                    } else {
                        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye2));
                        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mVisibility.setSelected(false);
                    }
                    mEditText.setSelection(mEditText.getText().length());
                }
            });
        } else {
            // Hiding only removes the button, and the current masking stays as it is.
            mVisibility.setVisibility(GONE);
        }
    }

    /**
     * Replaces the underline's layout params with a full-width line whose height comes from
     * Utils.getdp for 1 and whose side margins come from Utils.getdp for 20, constrained below the
     * value row. These are ConstraintLayout params, so the line's parent must be a
     * ConstraintLayout, and other constraints from the layout file are dropped.
     */
    public void setmLineViewPadding(int lineColor) {
        ConstraintLayout.LayoutParams lp =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        Utils.getdp(mContext, 1));
        lp.setMargins(Utils.getdp(mContext, 20),
                0,
                Utils.getdp(mContext, 20),
                0);
        lp.topToBottom = R.id.custom_item_setLayout;
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, lineColor));
        mLineView.setLayoutParams(lp);
    }
}
