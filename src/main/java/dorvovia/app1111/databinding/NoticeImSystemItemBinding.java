/*
 * Binds the views of the layout notice_im_system_item into final fields, so callers can use them
 * without their own findViewById calls. Each inflate overload builds the view tree and passes its
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up
 * three children by id in a fixed order and throws on the first one it cannot find. The root must
 * be a ConstraintLayout, and receiverLayout ends up as that same root object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;

public final class NoticeImSystemItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the same object as receiverLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardMessage;

    @NonNull
    public final ConstraintLayout receiverLayout;

    @NonNull
    public final MarkdownView tvMsg;

    @NonNull
    public final TextView tvTime;

    private NoticeImSystemItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardMessage, @NonNull ConstraintLayout receiverLayout,
            @NonNull MarkdownView tvMsg, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cardMessage = cardMessage;
        this.receiverLayout = receiverLayout;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeImSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeImSystemItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent only supplies matching layout
        // params. Attaching is done by addView below, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.notice_im_system_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeImSystemItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cardMessage;
            MaterialCardView cardMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardMessage == null) {
                break missingId;
            }

            // The root itself serves as this view, so there is no lookup or null check here. A
            // root that is not a ConstraintLayout throws ClassCastException at this cast, which
            // happens after cardMessage has been found.
            ConstraintLayout receiverLayout = (ConstraintLayout) rootView;

            id = R.id.tvMsg;
            MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new NoticeImSystemItemBinding((ConstraintLayout) rootView, cardMessage,
                    receiverLayout, tvMsg, tvTime);
        }
        // This line is reached only through a break, and id then holds the first id in lookup
        // order that was not found. For example, if tvMsg and tvTime are both absent, the message
        // names only tvMsg's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
