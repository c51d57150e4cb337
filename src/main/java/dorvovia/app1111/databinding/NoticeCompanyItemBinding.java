/*
 * Holds typed references to the views of the notice_company_item layout, so callers reach each
 * child through a field instead of repeated lookups. Both inflate methods create the view tree and
 * pass it to bind. bind looks up every required child by id and calls the private constructor only
 * when all of them are found. The root RelativeLayout is kept twice, as the value returned by
 * getRoot and as senderLayout. Every field is final and set once, so a binding always describes
 * the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeCompanyItemBinding implements ViewBinding {
    /**
     * The top view of the tree; senderLayout holds this same object, so getRoot and that field
     * never differ.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView attaches;

    @NonNull
    public final RelativeLayout closeLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout dateLayout;

    @NonNull
    public final RelativeLayout fileLayout;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView filePic;

    @NonNull
    public final View messageDivider;

    @NonNull
    public final TextView noticeFirstMessage;

    @NonNull
    public final TextView noticeFirstTime;

    @NonNull
    public final TextView noticeMessageStyle;

    /**
     * Not a child: bind fills it with the root itself, so anything done through it acts on the
     * whole item.
     */
    @NonNull
    public final RelativeLayout senderLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout typeContentLayout;

    @NonNull
    public final RelativeLayout typeFileLayout;

    private NoticeCompanyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView attaches, @NonNull RelativeLayout closeLayout,
            @NonNull RelativeLayout contentLayout, @NonNull TextView contentText,
            @NonNull TextView date, @NonNull RelativeLayout dateLayout,
            @NonNull RelativeLayout fileLayout, @NonNull TextView fileName,
            @NonNull ImageView filePic, @NonNull View messageDivider,
            @NonNull TextView noticeFirstMessage, @NonNull TextView noticeFirstTime,
            @NonNull TextView noticeMessageStyle, @NonNull RelativeLayout senderLayout,
            @NonNull TextView timeText, @NonNull RelativeLayout typeContentLayout,
            @NonNull RelativeLayout typeFileLayout) {
        // Stores the references as given. bind is the only caller in this file and has already
        // rejected every null, which is why each parameter can be marked non-null.
        this.rootView = rootView;
        this.attaches = attaches;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.date = date;
        this.dateLayout = dateLayout;
        this.fileLayout = fileLayout;
        this.fileName = fileName;
        this.filePic = filePic;
        this.messageDivider = messageDivider;
        this.noticeFirstMessage = noticeFirstMessage;
        this.noticeFirstTime = noticeFirstTime;
        this.noticeMessageStyle = noticeMessageStyle;
        this.senderLayout = senderLayout;
        this.timeText = timeText;
        this.typeContentLayout = typeContentLayout;
        this.typeFileLayout = typeFileLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's own layout attributes are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always deferred here (false) and done below when asked.
        View root = inflater.inflate(R.layout.notice_company_item, parent, false);
        // A true flag with a null parent ends in a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown while the
        // root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static NoticeCompanyItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Each lookup stores its id in id first, then breaks out if the view is absent. For
        // example, if date is missing, id holds R.id.date when control leaves the block, no later
        // check runs, and the message names that resource. Only the first missing view is
        // reported.
        missingId: {
            id = R.id.attaches;
            // findChildViewById searches below the root, not the root itself. The result is cast
            // to the declared type on assignment, so a child with the right id but another class
            // throws ClassCastException instead of breaking out.
            RecyclerView attaches = ViewBindings.findChildViewById(rootView, id);
            if (attaches == null) {
                break missingId;
            }

            id = R.id.close_layout;
            RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_layout;
            RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.file_layout;
            RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_pic;
            ImageView filePic = ViewBindings.findChildViewById(rootView, id);
            if (filePic == null) {
                break missingId;
            }

            id = R.id.message_divider;
            View messageDivider = ViewBindings.findChildViewById(rootView, id);
            if (messageDivider == null) {
                break missingId;
            }

            id = R.id.notice_first_message;
            TextView noticeFirstMessage = ViewBindings.findChildViewById(rootView, id);
            if (noticeFirstMessage == null) {
                break missingId;
            }

            id = R.id.notice_first_time;
            TextView noticeFirstTime = ViewBindings.findChildViewById(rootView, id);
            if (noticeFirstTime == null) {
                break missingId;
            }

            id = R.id.notice_message_style;
            TextView noticeMessageStyle = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageStyle == null) {
                break missingId;
            }

            // No lookup here: the root stands in as this view, so it can never trigger the
            // missing-id path. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout senderLayout = (RelativeLayout) rootView;

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.type_contentLayout;
            RelativeLayout typeContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeContentLayout == null) {
                break missingId;
            }

            id = R.id.type_file_layout;
            RelativeLayout typeFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeFileLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The same root is passed twice, as
            // rootView and as senderLayout.
            return new NoticeCompanyItemBinding((RelativeLayout) rootView, attaches, closeLayout,
                    contentLayout, contentText, date, dateLayout, fileLayout, fileName, filePic,
                    messageDivider, noticeFirstMessage, noticeFirstTime, noticeMessageStyle,
                    senderLayout, timeText, typeContentLayout, typeFileLayout);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception rather than a null field, so a returned binding
        // never carries a null reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
