/*
 * Builds one settings row by inflating item_notice_switch into this LinearLayout, with a title, an
 * optional value text, optional trailing text, a switch and a button. The constructor used decides
 * the optional controls: the boolean one shows the switch only when it is true, and the listener
 * one shows the button and wires that listener to it. Each constructor sets its flag before init
 * runs, because init reads those flags to set visibility. The value and trailing texts are made
 * visible only when one of their setters is called.
 */
package dorvovia.app1111.view.home.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

@SuppressLint("ViewConstructor")
public class NoticeItemView extends LinearLayout {

    private TextView titleText;
    private TextView valueText;
    private TextView trailingText;
    private Button cleanBtn;
    private SwitchCompat itemSwitch;

    private Context mContext;
    private boolean mSetCheck;
    private LinearLayout mItemLayout;
    private View didverView;
    private boolean mNeedBtn;
    private View.OnClickListener mOnClickListener;


    /**
     * Constructor used when the view is declared in XML: both flags stay false, so the switch is
     * hidden and the button is left as the layout defines it.
     */
    public NoticeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Shows the switch when setCheck is true and hides it otherwise.
     */
    public NoticeItemView(Context context, boolean setCheck) {
        super(context);
        mSetCheck = setCheck;
        init(context);
    }

    /**
     * Shows the clean button and wires the given listener to it.
     */
    public NoticeItemView(Context context, View.OnClickListener onClickListener) {
        super(context);
        mNeedBtn = true;
        mOnClickListener = onClickListener;
        init(context);
    }

    public void setItemTitle(String title) {
        titleText.setText(title);
    }

    public void setTrailingText(String text) {
        trailingText.setText(text);
        trailingText.setVisibility(VISIBLE);
    }

    public void setValueText(String text) {
        valueText.setVisibility(VISIBLE);
        valueText.setText(text);
    }
    /**
     * highlighted picks count_color, otherwise gray; the color persists for later setValueText
     * calls that do not set it.
     */
    public void setValueText(String text, boolean highlighted) {
        valueText.setVisibility(VISIBLE);
        valueText.setTextColor(ContextCompat.getColor(mContext,highlighted ? R.color.count_color : R.color.gray));
        valueText.setText(text);
    }
    public void setValueText(CharSequence text) {
        valueText.setVisibility(VISIBLE);
        valueText.setText(text);
    }
    /**
     * Spanned is a CharSequence, so this overload behaves the same as the CharSequence one.
     */
    public void setValueText(Spanned text) {
        valueText.setVisibility(VISIBLE);
        valueText.setText(text);
    }
    public Button getCleanBtn() {
        return cleanBtn;
    }

    public SwitchCompat getItemSwitch() {
        return itemSwitch;
    }

    /**
     * Only replaces the stored reference; the inflated switch stays in the layout.
     */
    public void setItemSwitch(SwitchCompat itemSwitch) {
        this.itemSwitch = itemSwitch;
    }
    /**
     * Reads the state of whichever switch is currently stored, including one set through
     * setItemSwitch.
     */
    public boolean getSwitchCheck(){
        return itemSwitch.isChecked();
    }

    public LinearLayout getItemLayout() {
        return mItemLayout;
    }
    public void setDidverLine(boolean visible){
        if (visible) {
            didverView.setVisibility(VISIBLE);
        } else {
            didverView.setVisibility(GONE);
        }
    }
    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search this view's own children.
        View view = View.inflate(this.getContext(), R.layout.item_notice_switch, this);
        mContext = context;
        titleText = view.findViewById(R.id.notice_cell_title);
        valueText = view.findViewById(R.id.notice_cell_value);
        trailingText = view.findViewById(R.id.notice_cell_trailing);
        cleanBtn = view.findViewById(R.id.notice_cell_button);
        itemSwitch = view.findViewById(R.id.notice_cell_switch);
        mItemLayout = view.findViewById(R.id.notice_item_layout);
        didverView = view.findViewById(R.id.dividing_line_view);
        // mSetCheck is set by a constructor before this runs; in the other constructors it stays
        // false.
        if (mSetCheck) {
            itemSwitch.setVisibility(VISIBLE);
        } else {
            itemSwitch.setVisibility(GONE);
        }
        // When no listener was given, the button's visibility is left as the layout sets it.
        if (mNeedBtn) {
            cleanBtn.setVisibility(VISIBLE);
            cleanBtn.setOnClickListener(mOnClickListener);
        }
    }
}
