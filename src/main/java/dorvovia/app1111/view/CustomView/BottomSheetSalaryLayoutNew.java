/*
 * Salary entry panel that pairs a TextView with a NumKeyboardView and listens to the keyboard.
 * noCommaSalary holds the raw digits and at most one "." for the typed value. The TextView shows
 * the integer part with separators from Utils.formatTosepara, followed by any decimal part.
 * pastType sets the digit limit: 9 allows 8 digits, 8 allows 7, and any other value allows 6.
 * pastType 64 with isChangeKey turns the double-zero key into ".". setSalary changes only the
 * stored value and setSalaryText only the display, so callers set both to keep them in step.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.element.NumKeyboardView;

public class BottomSheetSalaryLayoutNew extends RelativeLayout implements NumKeyboardView.OnKeyPressListener {
    /**
     * The typed value without separators, empty until input arrives or setSalary is called.
     */
    private String noCommaSalary;
    private TextView salary;
    private LinearLayout keyboardLayout;
    private Context context;
    private int pastType;
    private boolean isChangeKey;

    public BottomSheetSalaryLayoutNew(final Context context, final int n) {
        this(context, n, false);
    }

    public BottomSheetSalaryLayoutNew(final Context context, final int pastType, final boolean isChangeKey) {
        super(context);
        this.noCommaSalary = "";
        this.context = context;
        this.pastType = pastType;
        this.isChangeKey = isChangeKey;
        this.init();
    }

    private void init() {
        View.inflate(this.getContext(), R.layout.resume_salary_layouot, this);
        this.salary = this.findViewById(R.id.salary);
        this.keyboardLayout = this.findViewById(R.id.keyboard_layout);
        final NumKeyboardView numKeyboardView = this.findViewById(R.id.num_keyboard_view);
        if (this.isChangeKey && this.pastType == 64) {
            numKeyboardView.setKeycodeDoubleZero(".");
        }
        numKeyboardView.setBgColor(ContextCompat.getColor(this.getContext(), R.color.white_gray), ContextCompat.getColor(this.getContext(), R.color.sub_line_sec_gray));
        numKeyboardView.setWordColor(ContextCompat.getColor(this.getContext(), R.color.gray), ContextCompat.getColor(this.getContext(), R.color.gray));
        numKeyboardView.setOnKeyPressListener(this);
    }

    public int getPastType() {
        return this.pastType;
    }

    /**
     * noCommaSalary can only be null through setSalary(String), and callers get "" in that case.
     */
    public String getSalary() {
        if (this.noCommaSalary == null) {
            return "";
        }
        return this.noCommaSalary;
    }

    /**
     * Removes the last character and redraws the display. "1234" becomes "123", shown with
     * separators. For "12.5" the result "12." splits into just ["12"], because split drops the
     * empty trailing piece, so it shows "12.". A one-character value clears both the value and the
     * display, and an empty value is left as it is.
     */
    public void onDeleteKey() {
        if (this.noCommaSalary.length() > 1) {
            this.noCommaSalary = this.noCommaSalary.substring(0, this.noCommaSalary.length() - 1);
            if (this.noCommaSalary.contains(".")) {
                final String[] split = this.noCommaSalary.split("\\.");
                if (split.length > 0) {
                    String string = Utils.formatTosepara(Integer.valueOf(split[0])) + ".";
                    if (split.length > 1) {
                        string += split[1];
                    }
                    this.salary.setText(string);
                }
            }
            else {
                this.salary.setText(Utils.formatTosepara(Integer.valueOf(this.noCommaSalary).intValue()));
            }
        }
        else if (this.noCommaSalary.length() == 1) {
            this.noCommaSalary = "";
            this.salary.setText("");
        }
    }

    /**
     * Input rules, checked in order: on empty input "00" becomes "0"; a value of "0" ignores
     * further "0" or "00"; a second "." is ignored; a lone "." is never stored, so the value
     * cannot start with one. The digit limit counts digits without the dot. With pastType 8,
     * "123456" plus "00" would make 8 digits, so both zeros are dropped together.
     */
    public void onInertKey(String s) {
        if (this.noCommaSalary.isEmpty() && s.equals("00")) {
            s = "0";
        }
        if (!this.noCommaSalary.equals("0") || (!s.equals("0") && !s.equals("00"))) {
            if (!this.noCommaSalary.contains(".") || !s.equals(".")) {
                // A leading "0" is replaced by the next digit, for example "0" plus "5" gives "5".
                // A "." after "0" keeps the zero, giving "0.".
                if (this.noCommaSalary.equals("0") && !s.equals(".")) {
                    this.noCommaSalary = "";
                }

                final String string = this.noCommaSalary + s;
                int n;
                // With at most 8 integer digits the largest value is 99,999,999, which
                // Integer.valueOf can still parse as an int.
                if (this.pastType == 9) {
                    n = 8;
                }
                else if (this.pastType == 8) {
                    n = 7;
                }
                else {
                    n = 6;
                }

                if (string.replace(".", "").length() <= n) {
                    if (!string.equals(".")) {
                        this.noCommaSalary = string;
                        if (this.noCommaSalary.contains(".")) {
                            final String[] split = this.noCommaSalary.split("\\.");
                            if (split.length > 0) {
                                String string2 = Utils.formatTosepara(Integer.valueOf(split[0])) + ".";
                                if (split.length > 1) {
                                    string2 += split[1];
                                }
                                this.salary.setText(string2);
                            }
                        }
                        else {
                            this.salary.setText(Utils.formatTosepara(Integer.valueOf(this.noCommaSalary).intValue()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores whole numbers without ".0", so 30000f becomes "30000" and 12.5f becomes "12.5". The
     * display is not updated.
     */
    public void setSalary(final float n) {
        if (n % 1.0f == 0.0f) {
            this.noCommaSalary = String.valueOf((int)n);
        }
        else {
            this.noCommaSalary = String.valueOf(n);
        }
    }

    public void setSalary(final String noCommaSalary) {
        this.noCommaSalary = noCommaSalary;
    }

    public void setSalaryHint(final String hint) {
        this.salary.setHint(hint);
    }

    /**
     * Shows the number in the same form as setSalary without touching the stored value, and
     * without separators.
     */
    public void setSalaryText(final float n) {
        if (n % 1.0f == 0.0f) {
            this.salary.setText(String.valueOf((int)n));
        }
        else {
            this.salary.setText(String.valueOf(n));
        }
    }

    public void setSalaryText(final String text) {
        this.salary.setText(text);
    }
}
