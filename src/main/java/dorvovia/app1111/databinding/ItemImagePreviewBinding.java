/*
 * Binds the item_image_preview layout, a ConstraintLayout root holding a MaterialCardView and an
 * AppCompatImageView. Both inflate overloads end in bind, which searches the two IDs in order and
 * returns a binding whose fields are both non-null, or throws naming the first ID it could not
 * find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ItemImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardPreview;

    @NonNull
    public final AppCompatImageView imgPreview;

    private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialCardView cardPreview,
                                    @NonNull AppCompatImageView imgPreview) {
        this.rootView = rootView;
        this.cardPreview = cardPreview;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is used only during inflation here; the view is attached by addView
        // below, so the value passed to bind stays the layout root.
        View root = inflater.inflate(R.layout.item_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePreviewBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // cardPreview is looked up before imgPreview, so when both are absent the message names
        // cardPreview; these IDs are camel-case, unlike the snake_case IDs of the other item
        // layouts.
        missingId: {
            id = R.id.cardPreview;
            MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardPreview == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed, so a missing
            // child is reported before a wrong root type.
            return new ItemImagePreviewBinding((ConstraintLayout) rootView, cardPreview,
                    imgPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
