/*
 * A dialog that shows an email address with a single button that dismisses it. The caller sets the
 * address through setData before showing it. The address is kept only in a field, not in
 * arguments, so a dialog recreated by the system shows empty text there.
 */
package dorvovia.app1111.view.Login.Register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dorvovia.app1111.R;

public class RegisterAlert extends DialogFragment {
    /**
     * Used as the fragment tag when show is called with only a FragmentManager.
     */
    private static final String TAG = RegisterAlert.class.getSimpleName();
    private String emailText;

    public RegisterAlert () {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate (R.layout.register_alert_dialog, container, false);

        // A transparent window background lets the layout's own shape show; any failure here is
        // ignored and the default background stays.
        try {
            Dialog dialogWindow = getDialog();
            if (dialogWindow != null && dialogWindow.getWindow() != null) {
                dialogWindow.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }


        TextView mailText = view.findViewById(R.id.dialog_email_text);
        TextView mConfirm = view.findViewById(R.id.single_button);
        mConfirm.setOnClickListener(view1 -> dismiss ());
        // emailText is read when the view is created, so setData has to be called before that.
        mailText.setText(emailText);

        return view;
    }

    @Override
    public void show (FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onDismiss (@NonNull DialogInterface dialog) {
        super.onDismiss (dialog);
    }

    public void setData (String email) {
        emailText = email;
    }

    public void show (FragmentManager fragmentManager) {
        show (fragmentManager, TAG);
    }
}
