/*
 * Binds the item_job_position_type layout: a delete image, two CustomResumeEditText fields and a
 * title TextView under a ConstraintLayout root. Callers use an inflate overload, which passes the
 * inflated root to bind, or call bind on an existing view. bind finds all four children in a fixed
 * order and either returns a binding holding them or throws naming the first missing ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class ItemJobPositionTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgDeleteBtn;

    @NonNull
    public final CustomResumeEditText inputJobCategory;

    @NonNull
    public final CustomResumeEditText inputJobTime;

    @NonNull
    public final TextView tvJobCategoryTitle;

    private ItemJobPositionTypeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView imgDeleteBtn,
                                       @NonNull CustomResumeEditText inputJobCategory,
                                       @NonNull CustomResumeEditText inputJobTime,
                                       @NonNull TextView tvJobCategoryTitle) {
        this.rootView = rootView;
        this.imgDeleteBtn = imgDeleteBtn;
        this.inputJobCategory = inputJobCategory;
        this.inputJobTime = inputJobTime;
        this.tvJobCategoryTitle = tvJobCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobPositionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobPositionTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_job_position_type, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobPositionTypeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Checks imgDeleteBtn, inputJobCategory, inputJobTime and tvJobCategoryTitle in that
        // order; a layout lacking both input fields reports only inputJobCategory.
        missingId: {
            id = R.id.imgDeleteBtn;
            AppCompatImageView imgDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteBtn == null) {
                break missingId;
            }

            id = R.id.inputJobCategory;
            // The result is cast to CustomResumeEditText when assigned, so a view of another class
            // under this ID throws ClassCastException inside bind instead of being reported as
            // missing.
            CustomResumeEditText inputJobCategory = ViewBindings.findChildViewById(rootView, id);
            if (inputJobCategory == null) {
                break missingId;
            }

            id = R.id.inputJobTime;
            CustomResumeEditText inputJobTime = ViewBindings.findChildViewById(rootView, id);
            if (inputJobTime == null) {
                break missingId;
            }

            id = R.id.tvJobCategoryTitle;
            TextView tvJobCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobCategoryTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so all four fields of the new binding are
            // non-null.
            return new ItemJobPositionTypeBinding((ConstraintLayout) rootView, imgDeleteBtn,
                    inputJobCategory, inputJobTime, tvJobCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
