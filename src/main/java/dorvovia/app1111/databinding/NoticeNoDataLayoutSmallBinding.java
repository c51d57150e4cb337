/*
 * Binds the views of the layout notice_no_data_layout_small into final public fields. The inflate
 * overloads create the tree and hand the root to bind, and bind can also wrap an existing view.
 * bind finds four children by id, stops at the first absent one and throws with its name. It has
 * the same fields as the binding for notice_no_data_layout, minus the alias for the root, so the
 * root is reached only through getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeNoDataLayoutSmallBinding implements ViewBinding {
    /**
     * The only handle on the root. It is checked as a ConstraintLayout just when the binding is
     * built at the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final Button noticeFindJob;

    @NonNull
    public final ImageView noticeNodataImg;

    @NonNull
    public final TextView noticeNodataText;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private NoticeNoDataLayoutSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout noDataLayout, @NonNull Button noticeFindJob,
            @NonNull ImageView noticeNodataImg, @NonNull TextView noticeNodataText) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.noticeFindJob = noticeFindJob;
        this.noticeNodataImg = noticeNodataImg;
        this.noticeNodataText = noticeNodataText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeNoDataLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeNoDataLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater is always told not to attach.
        // addView below attaches, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.notice_no_data_layout_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeNoDataLayoutSmallBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names. The first absent one ends the
            // search and is the one reported.
            id = R.id.no_data_layout;
            // Each assignment casts the generic lookup result, so a view of an unrelated class
            // under an id throws ClassCastException.
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.notice_find_job;
            Button noticeFindJob = ViewBindings.findChildViewById(rootView, id);
            if (noticeFindJob == null) {
                break missingId;
            }

            id = R.id.notice_nodata_img;
            ImageView noticeNodataImg = ViewBindings.findChildViewById(rootView, id);
            if (noticeNodataImg == null) {
                break missingId;
            }

            id = R.id.notice_nodata_text;
            TextView noticeNodataText = ViewBindings.findChildViewById(rootView, id);
            if (noticeNodataText == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed. A root of another class
            // passes every lookup and then throws ClassCastException.
            return new NoticeNoDataLayoutSmallBinding((ConstraintLayout) rootView, noDataLayout,
                    noticeFindJob, noticeNodataImg, noticeNodataText);
        }
        // Reached only through a break. For example, a layout lacking only notice_nodata_img
        // produces a message ending in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
