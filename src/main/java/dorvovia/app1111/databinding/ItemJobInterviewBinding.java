/*
 * Binds the item_job_interview layout: a RelativeLayout root with an ImageView, a nested
 * RelativeLayout and a TextView, plus the root exposed a second time as itemLayout. Inflation goes
 * through the inflate overloads into bind, which resolves three child IDs in order and throws on
 * the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemJobInterviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgResume;

    @NonNull
    public final RelativeLayout item;

    /**
     * Refers to the same object as the root; only item is a separate nested layout found by ID.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView textResume;

    private ItemJobInterviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgResume,
                                    @NonNull RelativeLayout item, @NonNull RelativeLayout itemLayout,
                                    @NonNull TextView textResume) {
        this.rootView = rootView;
        this.imgResume = imgResume;
        this.item = item;
        this.itemLayout = itemLayout;
        this.textResume = textResume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobInterviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does that, so bind always receives the layout
        // root.
        View root = inflater.inflate(R.layout.item_job_interview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobInterviewBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookup order is img_resume, item, text_resume; for example, if only text_resume is
        // absent, both earlier views are found and the exception names text_resume.
        missingId: {
            id = R.id.img_resume;
            ImageView imgResume = ViewBindings.findChildViewById(rootView, id);
            if (imgResume == null) {
                break missingId;
            }

            id = R.id.item;
            RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // Taken from rootView by a cast instead of a search, so it cannot be reported missing,
            // and a root that is not a RelativeLayout throws ClassCastException here, before
            // text_resume is checked.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.text_resume;
            TextView textResume = ViewBindings.findChildViewById(rootView, id);
            if (textResume == null) {
                break missingId;
            }

            return new ItemJobInterviewBinding((RelativeLayout) rootView, imgResume, item,
                    itemLayout, textResume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
