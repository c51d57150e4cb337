/*
 * Mirrors the three TextWatcher stages while also passing the source view; onTextChanged is
 * overloaded for CustomEditText and CustomResumeEditText, so implementers must define both.
 */
package dorvovia.app1111.InterViewCallback;

import android.text.Editable;
import android.view.View;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public interface TextWatcherCallBack {
    void beforeTextChanged(View view, CharSequence s, int start, int count, int after);
    void onTextChanged(CustomEditText view, CharSequence s, int start, int before, int count);
    void onTextChanged(CustomResumeEditText view, CharSequence s, int start, int before, int count);
    void afterTextChanged(View view, Editable s);
}
