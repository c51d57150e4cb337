/*
 * Binds the views of the layout notice_no_data_layout into final public fields. The inflate
 * overloads build the tree and pass the root to bind, which can also take a view that is already
 * inflated. bind finds four children by id in a fixed order and throws on the first absent one.
 * noDataMainLayout is not looked up but is the root itself, so the root must be a
 * ConstraintLayout.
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

public final class NoticeNoDataLayoutBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the same object as noDataMainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout noDataLayout;

    /**
     * Set by bind to the root view rather than to a separate child.
     */
    @NonNull
    public final ConstraintLayout noDataMainLayout;

    @NonNull
    public final Button noticeFindJob;

    @NonNull
    public final ImageView noticeNodataImg;

    @NonNull
    public final TextView noticeNodataText;

    /**
     * Private, so bind is the only way an instance is made.
     */
    private NoticeNoDataLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout noDataLayout, @NonNull ConstraintLayout noDataMainLayout,
            @NonNull Button noticeFindJob, @NonNull ImageView noticeNodataImg,
            @NonNull TextView noticeNodataText) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.noDataMainLayout = noDataMainLayout;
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
    public static NoticeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and the parent only supplies layout params.
        // addView below attaches, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.notice_no_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeNoDataLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.no_data_layout;
            // The generic lookup result is cast on assignment, so a view of another class under
            // this id throws ClassCastException.
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            // The root is used directly, with no lookup or null check. A non-ConstraintLayout root
            // throws ClassCastException here, after no_data_layout was found but before the other
            // three ids are checked.
            ConstraintLayout noDataMainLayout = (ConstraintLayout) rootView;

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

            return new NoticeNoDataLayoutBinding((ConstraintLayout) rootView, noDataLayout,
                    noDataMainLayout, noticeFindJob, noticeNodataImg, noticeNodataText);
        }
        // Reached only by a break. For example, if notice_find_job and notice_nodata_text are both
        // missing, only notice_find_job is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
