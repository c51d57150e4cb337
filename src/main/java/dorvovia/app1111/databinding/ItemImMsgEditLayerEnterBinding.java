/*
 * Binds the views of the item_im_msg_edit_layer_enter layout: an EditText, two images, two inner
 * ConstraintLayouts, a plain View and three TextViews under a ConstraintLayout root. Both inflate
 * overloads end in bind, and callers with an already inflated view can call bind directly. bind
 * resolves all nine child IDs in a fixed order and either returns a binding holding them or
 * throws, so every public field of a returned binding is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Instances come only from bind because the constructor is private, and all fields are final, so a
 * binding keeps the same view objects for its whole life.
 */
public final class ItemImMsgEditLayerEnterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editTextInput;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageEditText;

    @NonNull
    public final ConstraintLayout layoutDefault;

    @NonNull
    public final ConstraintLayout layoutTextInput;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCountText;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvItemMsg;

    private ItemImMsgEditLayerEnterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull EditText editTextInput, @NonNull ImageView imageDelete,
                                           @NonNull ImageView imageEditText,
                                           @NonNull ConstraintLayout layoutDefault,
                                           @NonNull ConstraintLayout layoutTextInput, @NonNull View line,
                                           @NonNull TextView tvCountText, @NonNull TextView tvErrorText,
                                           @NonNull TextView tvItemMsg) {
        this.rootView = rootView;
        this.editTextInput = editTextInput;
        this.imageDelete = imageDelete;
        this.imageEditText = imageEditText;
        this.layoutDefault = layoutDefault;
        this.layoutTextInput = layoutTextInput;
        this.line = line;
        this.tvCountText = tvCountText;
        this.tvErrorText = tvErrorText;
        this.tvItemMsg = tvItemMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false and attaches by hand below, so the inflater
        // returns the layout's own root instead of the parent, which bind needs to cast to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_im_msg_edit_layer_enter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // id is overwritten before each lookup, so a break leaves it holding the ID that was not
        // found; for example, if edit_text_input and image_delete resolve but image_edit_text does
        // not, the message is built from R.id.image_edit_text and the six later IDs are never
        // searched.
        missingId: {
            id = R.id.edit_text_input;
            EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
            if (editTextInput == null) {
                break missingId;
            }

            id = R.id.image_delete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.image_edit_text;
            ImageView imageEditText = ViewBindings.findChildViewById(rootView, id);
            if (imageEditText == null) {
                break missingId;
            }

            id = R.id.layout_default;
            ConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefault == null) {
                break missingId;
            }

            id = R.id.layout_text_input;
            ConstraintLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInput == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_count_text;
            TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
            if (tvCountText == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_item_msg;
            TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMsg == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root comes after all nine lookups, so a missing
            // child is reported before a root of the wrong type, which throws ClassCastException
            // here.
            return new ItemImMsgEditLayerEnterBinding((ConstraintLayout) rootView, editTextInput,
                    imageDelete, imageEditText, layoutDefault, layoutTextInput, line, tvCountText,
                    tvErrorText, tvItemMsg);
        }
        // getResourceName turns the integer ID into its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
