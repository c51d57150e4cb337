/*
 * Builds a labelled resume field with three alternative EditTexts (default, English and mail), a
 * read-only text, a title image, an error text, an underline and a bind-code view. setmEditText
 * picks which EditText is visible and stores it in edText. Until then edText is null and every
 * routing method falls back to the default EditText. Hints, length limits and focus or text
 * listeners are attached only to the field that is current at call time, so setmEditText must come
 * first. The style methods recolour the row, show or hide the error text and track whether the
 * error style is current.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;

public class CustomResumeEditText extends RelativeLayout {
    private EditText mEditText, mEditTextMail, mEditTextEN;
    /**
     * edText is null until setmEditText runs, and afterwards it is the input that the other
     * methods target.
     */
    private EditText edText;
    private RelativeLayout mSetLayout;
    private TextView mTitle;
    private TextView bindCode;
    private View mLineView;
    private TextView errText;
    private ImageView titleImg;
    private TextView itemText;

    /**
     * Title colour taken from the titleColor attribute and restored by the normal style and
     * setTitleColorNormal.
     */
    private int defaultTitleTextColor;
    /**
     * Background colours used by the editing and error styles. They start from resources in
     * initDefaultBackgroundColors, can be replaced through the Res setters and take effect on the
     * next style call.
     */
    private int editingBackgroundColor;
    private int errorBackgroundColor;

    private Context mContext;
    private boolean statusError;
    private TextWatcherCallBack mCallBack;
    /**
     * Before and after events name the current target field as the source, while onTextChanged
     * passes this whole view.
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (edText != null) {
                mCallBack.beforeTextChanged(edText, s, start, count, after);
            } else {
                mCallBack.beforeTextChanged(mEditText, s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCallBack.onTextChanged(CustomResumeEditText.this, s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (edText != null) {
                mCallBack.afterTextChanged(edText, s);
            } else {
                mCallBack.afterTextChanged(mEditText, s);
            }
        }
    };

    public CustomResumeEditText(@NonNull Context context) {
        super(context);
        mContext = context;
        setupView(null, 0);
    }

    public CustomResumeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView(attrs, 0);
    }


    public CustomResumeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setupView(attrs, defStyleAttr);
    }

    private void initDefaultBackgroundColors() {
        editingBackgroundColor = ContextCompat.getColor(mContext, R.color.on_text_changeing);
        errorBackgroundColor = ContextCompat.getColor(mContext, R.color.error_edit_red);
    }

    private void setupView(AttributeSet attrs, int defStyleAttr) {
        View.inflate(getContext(), R.layout.custom_resume_edittext, this);
        mEditText = (EditText) findViewById(R.id.custom_item_edittext);
        mEditTextEN = (EditText) findViewById(R.id.custom_item_edittext_en);
        mEditTextMail = (EditText) findViewById(R.id.custom_item_edittext_mail);
        itemText = (TextView) findViewById(R.id.custom_item_text);
        mSetLayout = (RelativeLayout) findViewById(R.id.custom_item_setLayout);
        errText = (TextView) findViewById(R.id.err_text);
        mTitle = (TextView) findViewById(R.id.custom_item_title);
        titleImg = (ImageView) findViewById(R.id.title_img);
        mLineView = findViewById(R.id.custom_item_lineView);
        bindCode = findViewById(R.id.get_bind_code);
        // Reads the optional titleColor attribute and falls back to the default text colour when
        // it is absent. The TypedArray is recycled once it has been read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomResumeEditText, defStyleAttr, 0);
        defaultTitleTextColor = typedArray.getColor(R.styleable.CustomResumeEditText_titleColor,
                ContextCompat.getColor(getContext(), R.color.text_defult_color));
        mTitle.setTextColor(defaultTitleTextColor);
        initDefaultBackgroundColors();
        typedArray.recycle();
    }

    public TextView getBindCode() {
        return bindCode;
    }

    public EditText getEditText() {
        if (edText != null) {
            return edText;
        }
        return mEditText;
    }

    public TextView getItemText(){
        return itemText;
    }

    /**
     * Returns the raw text of the current target field without trimming.
     */
    public String getText() {
        return getEditText().getText().toString();
    }

    public TextView getTitle() {
        return mTitle;
    }

    public ImageView getTitleImg() {
        return titleImg;
    }

    public RelativeLayout getmSetLayout() {
        return mSetLayout;
    }

    public boolean isStatusError() {
        return statusError;
    }

    /**
     * Hides all three inputs in favour of itemText but leaves edText unchanged, so getText and the
     * listeners still point at the hidden field.
     */
    public void isTextView() {
        mEditText.setVisibility(GONE);
        mEditTextEN.setVisibility(GONE);
        mEditTextMail.setVisibility(GONE);
        itemText.setVisibility(VISIBLE);
    }

    public void setEditBackgroundEditing() {
        mSetLayout.setBackgroundColor(editingBackgroundColor);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_green));
        errText.setVisibility(GONE);
        statusError = false;
    }

    public void setEditBackgroundError() {
        mSetLayout.setBackgroundColor(errorBackgroundColor);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        errText.setVisibility(VISIBLE);
        statusError = true;
    }

    public void setEditBackgroundNormal() {
        mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mTitle.setTextColor(defaultTitleTextColor);
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.edit_line_gray_color));
        errText.setVisibility(GONE);
        statusError = false;
    }

    public void setEditHint(String s) {
        if (edText != null) {
            edText.setHint(s);
        } else {
            mEditText.setHint(s);
        }
    }

    public void setEditTitle(String s) {
        mTitle.setText(s);
    }

    public void setEditTitleHtml(String s) {
        mTitle.setText(android.text.Html.fromHtml(s));
    }

    /**
     * Takes a colour resource id, not a colour value. The id is resolved here, and the colour
     * appears at the next setEditBackgroundEditing.
     */
    public void setEditingBackgroundColorRes(@ColorRes int color) {
        editingBackgroundColor = ContextCompat.getColor(mContext, color);
    }

    public void setErrText(String s) {
        errText.setText(s);
    }

    public void setErrorBackgroundColorRes(@ColorRes int color) {
        errorBackgroundColor = ContextCompat.getColor(mContext, color);
    }

    /**
     * Replaces all input filters on the current field with one length limit.
     */
    public void setMaxCount(int count) {
        if (edText != null) {
            edText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        } else {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        }
    }

    /**
     * Turns the field into a tap target: making it non-focusable and removing its focus listener
     * stops editing. The same listener also goes to itemText, and the container itself gets no
     * click listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        getEditText().setFocusable(false);
        getEditText().setOnFocusChangeListener(null);
        getEditText().setOnClickListener(listener);
        itemText.setOnClickListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        if (edText != null) {
            edText.setOnFocusChangeListener(listener);
        } else {
            mEditText.setOnFocusChangeListener(listener);
        }
    }

    public void setOnTextChangeListener(TextWatcherCallBack callBack) {
        mCallBack = callBack;
        if (edText != null) {
            edText.addTextChangedListener(mTextChangeListener);
        } else {
            mEditText.addTextChangedListener(mTextChangeListener);
        }
    }

    public void setTitleColorNormal() {
        mTitle.setTextColor(defaultTitleTextColor);
    }

    public void setTitleImg(int drawableRes) {
        titleImg.setImageResource(drawableRes);
    }

    /**
     * Type 0 selects the default field, 1 the English field and 2 the mail field. Any other value
     * hides all three while edText becomes the default field. itemText is always hidden, which
     * undoes isTextView.
     */
    public void setmEditText(int type) {
        mEditText.setVisibility(type == 0 ? VISIBLE : GONE);
        mEditTextEN.setVisibility(type == 1 ? VISIBLE : GONE);
        mEditTextMail.setVisibility(type == 2 ? VISIBLE : GONE);
        itemText.setVisibility(GONE);
        if (type == 1) {
            edText = mEditTextEN;
        } else if (type == 2) {
            edText = mEditTextMail;
        } else {
            edText = mEditText;
        }
    }
}
