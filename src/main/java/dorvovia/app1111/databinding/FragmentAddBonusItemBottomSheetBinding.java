/*
 * Binds the fragment_add_bonus_item_bottom_sheet layout, whose root is a FrameLayout, to four
 * typed children: a close image, description and title TextViews, and a RecyclerView. inflate
 * builds the tree and forwards it to bind. bind looks each child up by ID and constructs the
 * binding only when all four exist; otherwise it throws with the missing ID's name. No field
 * aliases the root, so the root is reached only through getRoot().
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentAddBonusItemBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to FrameLayout, so a root of another type
     * throws ClassCastException before construction.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind, once every lookup has succeeded.
     */
    private FragmentAddBonusItemBottomSheetBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView closeButton, @NonNull TextView description,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.description = description;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddBonusItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddBonusItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root. The parent, if any, only
        // supplies LayoutParams, and attaching happens below. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_add_bonus_item_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddBonusItemBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception below.
        int id;
        // Lookups run in the order close_button, description, recycler_view, title; the first one
        // missing is the only one reported.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentAddBonusItemBottomSheetBinding((FrameLayout) rootView, closeButton,
                    description, recyclerView, title);
        }
        // id still holds the failed lookup's ID when control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
