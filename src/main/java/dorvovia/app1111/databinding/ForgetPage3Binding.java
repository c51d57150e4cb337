/*
 * Wraps the forget_page_3 layout in typed view references. inflate creates the tree from that
 * layout and passes the root to bind, which looks up thirteen descendants by ID in a fixed order
 * and builds the object only if all of them are found. The root LinearLayout serves both as
 * rootView and as forgetPage3. Two CustomEditText password inputs with their message TextViews, a
 * plain EditText, a LinearLayout and a bare View under the reget names, and several TextViews are
 * exposed as public final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class ForgetPage3Binding implements ViewBinding {
    /**
     * Held for getRoot; bind stores the same LinearLayout in forgetPage3 too.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView changePasswordText;

    @NonNull
    public final CustomEditText checkPassword;

    @NonNull
    public final TextView checkPasswordMsg;

    @NonNull
    public final TextView contactService;

    @NonNull
    public final LinearLayout forgetPage3;

    @NonNull
    public final TextView login;

    @NonNull
    public final CustomEditText newPassword;

    @NonNull
    public final TextView newPasswordMsg;

    @NonNull
    public final TextView regetBtn;

    /**
     * Typed as the platform EditText, unlike the two CustomEditText fields, so callers see only
     * EditText methods here without a cast.
     */
    @NonNull
    public final EditText regetPassword;

    @NonNull
    public final LinearLayout regetPasswordLayout;

    /**
     * Declared as a bare View, so bind accepts any view class with this ID and no cast can fail
     * for it.
     */
    @NonNull
    public final View regetPasswordLine;

    @NonNull
    public final TextView regetTitle;

    @NonNull
    public final TextView tvSendPasswordForYou;

    /**
     * Only bind calls this, after all thirteen lookups succeeded, so no field is ever null.
     */
    private ForgetPage3Binding(@NonNull LinearLayout rootView, @NonNull TextView changePasswordText,
            @NonNull CustomEditText checkPassword, @NonNull TextView checkPasswordMsg,
            @NonNull TextView contactService, @NonNull LinearLayout forgetPage3,
            @NonNull TextView login, @NonNull CustomEditText newPassword,
            @NonNull TextView newPasswordMsg, @NonNull TextView regetBtn,
            @NonNull EditText regetPassword, @NonNull LinearLayout regetPasswordLayout,
            @NonNull View regetPasswordLine, @NonNull TextView regetTitle,
            @NonNull TextView tvSendPasswordForYou) {
        this.rootView = rootView;
        this.changePasswordText = changePasswordText;
        this.checkPassword = checkPassword;
        this.checkPasswordMsg = checkPasswordMsg;
        this.contactService = contactService;
        this.forgetPage3 = forgetPage3;
        this.login = login;
        this.newPassword = newPassword;
        this.newPasswordMsg = newPasswordMsg;
        this.regetBtn = regetBtn;
        this.regetPassword = regetPassword;
        this.regetPasswordLayout = regetPasswordLayout;
        this.regetPasswordLine = regetPasswordLine;
        this.regetTitle = regetTitle;
        this.tvSendPasswordForYou = tvSendPasswordForYou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes get no LayoutParams until the
     * view is added to a container.
     */
    @NonNull
    public static ForgetPage3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutParams can be built for it; attaching is done by hand
        // below, which keeps the return value the layout root.
        View root = inflater.inflate(R.layout.forget_page_3, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPage3Binding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception below.
        int id;
        // The first lookup that returns null breaks out to the exception path, so exactly one
        // missing ID is named, the earliest in this order. For example, if both login and
        // reget_btn were absent, only login would be reported.
        missingId: {
            id = R.id.change_password_text;
            TextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordText == null) {
                break missingId;
            }

            id = R.id.check_password;
            CustomEditText checkPassword = ViewBindings.findChildViewById(rootView, id);
            if (checkPassword == null) {
                break missingId;
            }

            id = R.id.check_password_msg;
            TextView checkPasswordMsg = ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordMsg == null) {
                break missingId;
            }

            id = R.id.contact_service;
            TextView contactService = ViewBindings.findChildViewById(rootView, id);
            if (contactService == null) {
                break missingId;
            }

            // The root is taken as forgetPage3 by cast rather than by ID, because
            // findChildViewById searches only below the root; a root of another class throws
            // ClassCastException here.
            LinearLayout forgetPage3 = (LinearLayout) rootView;

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.new_password;
            CustomEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.new_password_msg;
            TextView newPasswordMsg = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordMsg == null) {
                break missingId;
            }

            id = R.id.reget_btn;
            TextView regetBtn = ViewBindings.findChildViewById(rootView, id);
            if (regetBtn == null) {
                break missingId;
            }

            id = R.id.reget_password;
            // A view with this ID that is not an EditText makes the assignment throw
            // ClassCastException instead of taking the missing-view path.
            EditText regetPassword = ViewBindings.findChildViewById(rootView, id);
            if (regetPassword == null) {
                break missingId;
            }

            id = R.id.reget_password_layout;
            LinearLayout regetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (regetPasswordLayout == null) {
                break missingId;
            }

            id = R.id.reget_password_line;
            View regetPasswordLine = ViewBindings.findChildViewById(rootView, id);
            if (regetPasswordLine == null) {
                break missingId;
            }

            id = R.id.reget_title;
            TextView regetTitle = ViewBindings.findChildViewById(rootView, id);
            if (regetTitle == null) {
                break missingId;
            }

            id = R.id.tvSendPasswordForYou;
            TextView tvSendPasswordForYou = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPasswordForYou == null) {
                break missingId;
            }

            return new ForgetPage3Binding((LinearLayout) rootView, changePasswordText, checkPassword,
                    checkPasswordMsg, contactService, forgetPage3, login, newPassword,
                    newPasswordMsg, regetBtn, regetPassword, regetPasswordLayout, regetPasswordLine,
                    regetTitle, tvSendPasswordForYou);
        }
        // Runs only after a break, with id still holding the failed lookup, so the full resource
        // name in the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
