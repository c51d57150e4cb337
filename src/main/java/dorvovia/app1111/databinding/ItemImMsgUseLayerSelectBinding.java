/*
 * Binds the item_im_msg_use_layer_select layout: a selection ImageView and a TextView inside a
 * ConstraintLayout root, with the root also exposed as layoutSelectItem. The inflate overloads
 * inflate the layout and hand its root to bind, which looks up the two child IDs and throws naming
 * the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemImMsgUseLayerSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageSelect;

    @NonNull
    public final ConstraintLayout layoutSelectItem;

    @NonNull
    public final TextView tvItemMsg;

    private ItemImMsgUseLayerSelectBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView imageSelect,
                                           @NonNull ConstraintLayout layoutSelectItem,
                                           @NonNull TextView tvItemMsg) {
        this.rootView = rootView;
        this.imageSelect = imageSelect;
        this.layoutSelectItem = layoutSelectItem;
        this.tvItemMsg = tvItemMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is the layout root;
        // attaching happens afterwards only if asked.
        View root = inflater.inflate(R.layout.item_im_msg_use_layer_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMsgUseLayerSelectBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Only image_select and tv_item_msg are searched; if image_select is missing, tv_item_msg
        // is never looked up and the exception names image_select.
        missingId: {
            id = R.id.image_select;
            ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageSelect == null) {
                break missingId;
            }

            // layoutSelectItem is the root itself rather than a child lookup, so it and getRoot()
            // return the same object and it can never be reported missing; a root that is not a
            // ConstraintLayout throws ClassCastException here, before tv_item_msg is checked.
            ConstraintLayout layoutSelectItem = (ConstraintLayout) rootView;

            id = R.id.tv_item_msg;
            TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMsg == null) {
                break missingId;
            }

            return new ItemImMsgUseLayerSelectBinding((ConstraintLayout) rootView, imageSelect,
                    layoutSelectItem, tvItemMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
