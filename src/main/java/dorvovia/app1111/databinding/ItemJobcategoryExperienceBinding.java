/*
 * Binds the item_jobcategory_experience layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate hands the inflated view to bind, which only checks it and
 * wraps it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class ItemJobcategoryExperienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemJobcategoryExperienceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobcategoryExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobcategoryExperienceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jobcategory_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobcategoryExperienceBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null view throws NullPointerException with the message
        // rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemJobcategoryExperienceBinding((LinearLayout) rootView);
    }
}
