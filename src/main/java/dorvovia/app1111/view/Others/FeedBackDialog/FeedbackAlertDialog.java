/*
 * Shows a feedback input dialog whose text box starts with a given hint string and keeps a live
 * character count. Input is limited to 20 characters of digits, Latin letters, CJK ideographs or
 * whitespace. newInstance stores the callback and hint in static fields, so it must be called
 * before the dialog is shown, and every instance shares the last values passed. On submit, an
 * empty box shows an error line and any other text goes to the callback; the dialog stays open in
 * both cases.
 */
package dorvovia.app1111.view.Others.FeedBackDialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dorvovia.app1111.InterViewCallback.FeedBackEditCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackAlertDialog extends DialogFragment {

    public static final String TAG = FeedbackAlertDialog.class.getSimpleName();
    private TextView count;
    /**
     * Static, so the value outlives the instance and each newInstance call overwrites it.
     */
    private static String mEditHint;
    private EditText editText;
    private static FeedBackEditCallBack mCallBack;
    private TextView feedTextRule;

    public static FeedbackAlertDialog newInstance(FeedBackEditCallBack mCallBack, String mEditHint){
        FeedbackAlertDialog.mCallBack = mCallBack;
        FeedbackAlertDialog.mEditHint = mEditHint;
        return new FeedbackAlertDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.layout_feedback_upload, container, false) ;
        try {
            Dialog dialog = this.getDialog();
            if (dialog.getWindow() != null) {
                // A transparent window background, so only the inflated layout's own shapes show
                // around the content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            editText = rootView.findViewById(R.id.item_edittext);
            final InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Pattern p = Pattern.compile("[0-9|a-zA-Z|\u4e00-\u9fa5|\\s]+");
                    Matcher m = p.matcher(source.toString());
                    // The pattern must match the whole inserted text, so pasting "ab#" rejects all
                    // three characters, not only the "#". A deletion has an empty source, which
                    // fails the match and returns "", the same as removing the text, so deleting
                    // still works.
                    if (!m.matches()) return "";
                    return null;
                }
            };
            // The length filter comes first and caps the field at 20 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(20), filter};
            editText.setFilters(filters);
            // setText runs through the filters installed just above, so the hint meets the same
            // limits as typed text.
            editText.setText(mEditHint);
            editText.setSelection(mEditHint.length());
            // The watcher is added after setText because it writes to count, which is only looked
            // up below; firing it earlier would find count null.
            editText.addTextChangedListener(watcher);


        }catch (Exception e){
            e.getStackTrace();
        }
        count = rootView.findViewById(R.id.feed_back_count);
        // The starting count comes from the hint, since the watcher did not see the setText above.
        count.setText(String.valueOf(mEditHint == null ? 0 : mEditHint.length()));
        rootView.findViewById(R.id.dismiss_btn).setOnClickListener(v -> {
            dismiss();
        });

        TextView submit = rootView.findViewById(R.id.submit_btn);
        feedTextRule = rootView.findViewById(R.id.data_name_rule);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.hideKeyboard(getActivity(), editText);
                    String editTextString = editText.getText().toString();
                    // Whitespace-only text has nonzero length, so it is not treated as empty and
                    // goes to the callback as typed.
                    if(TextUtils.isEmpty(editTextString)){
                        feedTextRule.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_line_red));
                        feedTextRule.setText(getActivity().getResources().getText(R.string.please_input_content));
                    }else {
                        mCallBack.onFeedBackDataCallBack(editTextString);
                    }

                }catch (Exception e){
                    e.getStackTrace();
                }
            }
        });

        return rootView;

    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            count.setText(String.valueOf(editable.length()));
        }
    };
    /**
     * Uses the class name as the fragment tag.
     */
    public void show(@NonNull FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
