/*
 * Connects the forget_page_2_2 layout to typed view references. inflate builds the view tree and
 * hands it to bind, which finds each required child by ID and only then calls the private
 * constructor, so a returned object always has every field set. The root LinearLayout is kept as
 * rootView and also exposed as forgetPage3. Three CustomEditText inputs, three error TextViews,
 * two TextViews named as buttons and a title TextView are fetched as descendants of that root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class ForgetPage22Binding implements ViewBinding {
    /**
     * The root that getRoot returns; for this layout it is the same object as forgetPage3.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomEditText edBirthday;

    @NonNull
    public final CustomEditText edPhoneOrEmail;

    @NonNull
    public final CustomEditText edRealName;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() refer to
     * one LinearLayout.
     */
    @NonNull
    public final LinearLayout forgetPage3;

    @NonNull
    public final TextView tvBirthdayErrorText;

    @NonNull
    public final TextView tvContractServiceBtn;

    @NonNull
    public final TextView tvGetTempPasswordBtn;

    @NonNull
    public final TextView tvPhoneOrEmailErrorText;

    @NonNull
    public final TextView tvRealNameErrorText;

    @NonNull
    public final TextView tvTitleText;

    /**
     * Private, so only bind creates instances, and it does so only after each lookup returned a
     * view; that is what makes the NonNull annotation on every field hold.
     */
    private ForgetPage22Binding(@NonNull LinearLayout rootView, @NonNull CustomEditText edBirthday,
            @NonNull CustomEditText edPhoneOrEmail, @NonNull CustomEditText edRealName,
            @NonNull LinearLayout forgetPage3, @NonNull TextView tvBirthdayErrorText,
            @NonNull TextView tvContractServiceBtn, @NonNull TextView tvGetTempPasswordBtn,
            @NonNull TextView tvPhoneOrEmailErrorText, @NonNull TextView tvRealNameErrorText,
            @NonNull TextView tvTitleText) {
        this.rootView = rootView;
        this.edBirthday = edBirthday;
        this.edPhoneOrEmail = edPhoneOrEmail;
        this.edRealName = edRealName;
        this.forgetPage3 = forgetPage3;
        this.tvBirthdayErrorText = tvBirthdayErrorText;
        this.tvContractServiceBtn = tvContractServiceBtn;
        this.tvGetTempPasswordBtn = tvGetTempPasswordBtn;
        this.tvPhoneOrEmailErrorText = tvPhoneOrEmailErrorText;
        this.tvRealNameErrorText = tvRealNameErrorText;
        this.tvTitleText = tvTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
     * into LayoutParams until the view is added to a container.
     */
    @NonNull
    public static ForgetPage22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPage22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. Passing the parent still lets
        // the inflater build LayoutParams for it, and the explicit addView below does the
        // attaching, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.forget_page_2_2, parent, false);
        // With attachToParent true, parent must be non-null, or addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a child is missing the call throws with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ForgetPage22Binding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception below.
        int id;
        // A labeled block: any failed lookup breaks out to the code after it, so only the first
        // missing ID in this order is reported and later IDs are never checked. findChildViewById
        // searches the root's descendants, not the root itself.
        missingId: {
            id = R.id.edBirthday;
            // The result type comes from the assignment, so a view with this ID but of another
            // class throws ClassCastException rather than taking the missing-view path.
            CustomEditText edBirthday = ViewBindings.findChildViewById(rootView, id);
            if (edBirthday == null) {
                break missingId;
            }

            id = R.id.edPhoneOrEmail;
            CustomEditText edPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
            if (edPhoneOrEmail == null) {
                break missingId;
            }

            id = R.id.edRealName;
            CustomEditText edRealName = ViewBindings.findChildViewById(rootView, id);
            if (edRealName == null) {
                break missingId;
            }

            // There is no ID check here: the root is cast directly, which throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout forgetPage3 = (LinearLayout) rootView;

            id = R.id.tvBirthdayErrorText;
            TextView tvBirthdayErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayErrorText == null) {
                break missingId;
            }

            id = R.id.tvContractServiceBtn;
            TextView tvContractServiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvContractServiceBtn == null) {
                break missingId;
            }

            id = R.id.tvGetTempPasswordBtn;
            TextView tvGetTempPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGetTempPasswordBtn == null) {
                break missingId;
            }

            id = R.id.tvPhoneOrEmailErrorText;
            TextView tvPhoneOrEmailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOrEmailErrorText == null) {
                break missingId;
            }

            id = R.id.tvRealNameErrorText;
            TextView tvRealNameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameErrorText == null) {
                break missingId;
            }

            id = R.id.tvTitleText;
            TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleText == null) {
                break missingId;
            }

            return new ForgetPage22Binding((LinearLayout) rootView, edBirthday, edPhoneOrEmail,
                    edRealName, forgetPage3, tvBirthdayErrorText, tvContractServiceBtn,
                    tvGetTempPasswordBtn, tvPhoneOrEmailErrorText, tvRealNameErrorText,
                    tvTitleText);
        }
        // Reached only through break, while id holds the ID that failed; getResourceName turns it
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
