/*
 * Binds the fragment_ai_autobiography_directions_dialog layout, rooted at a FrameLayout, to six
 * typed children. These are two plain divider Views and four TextViews, named for a hint title, a
 * reminder text, and cancel and start buttons. inflate builds the tree and passes it to bind. bind
 * looks each child up by ID and stops at the first one missing; otherwise it constructs the
 * binding with all six.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentAiAutobiographyDirectionsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both dividers are typed as plain View, so any view class with their IDs binds; only the four
     * TextView lookups can fail on type.
     */
    @NonNull
    public final View buttonDivider;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView hintTitle;

    @NonNull
    public final TextView remindText;

    @NonNull
    public final TextView startButton;

    /**
     * Instances are made only by bind, once all six children have been found.
     */
    private FragmentAiAutobiographyDirectionsDialogBinding(@NonNull FrameLayout rootView,
            @NonNull View buttonDivider, @NonNull TextView cancelButton, @NonNull View divider,
            @NonNull TextView hintTitle, @NonNull TextView remindText,
            @NonNull TextView startButton) {
        this.rootView = rootView;
        this.buttonDivider = buttonDivider;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.hintTitle = hintTitle;
        this.remindText = remindText;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiAutobiographyDirectionsDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root element's layout_ attributes are not
        // applied as LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiAutobiographyDirectionsDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the return value is the layout root. Attaching, when
        // requested, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ai_autobiography_directions_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiAutobiographyDirectionsDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception below.
        int id;
        // Checks run in the order button_divider, cancel_button, divider, hint_title, remind_text,
        // start_button; the first null ends the block, so later IDs go unchecked.
        missingId: {
            id = R.id.button_divider;
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hint_title;
            TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
            if (hintTitle == null) {
                break missingId;
            }

            id = R.id.remind_text;
            TextView remindText = ViewBindings.findChildViewById(rootView, id);
            if (remindText == null) {
                break missingId;
            }

            id = R.id.start_button;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a FrameLayout throws
            // ClassCastException here even after all six lookups have succeeded.
            return new FragmentAiAutobiographyDirectionsDialogBinding((FrameLayout) rootView,
                    buttonDivider, cancelButton, divider, hintTitle, remindText, startButton);
        }
        // id holds the ID of the lookup that broke out, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
