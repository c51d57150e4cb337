/*
 * Binds the notice_company_message_detail_item layout: a ConstraintLayout root with a LogoView and
 * four text views, each kept in a final field. The inflate methods build the tree and pass it to
 * bind. bind looks up all five children in order and either builds the binding or throws for the
 * first one missing.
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

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class NoticeCompanyMessageDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LogoView noticeCompanyLogo;

    @NonNull
    public final TextView noticeMessageTitle;

    @NonNull
    public final TextView noticeReplyTime;

    @NonNull
    public final TextView noticeReplyValue;

    @NonNull
    public final TextView noticeUserName;

    /**
     * Only bind calls this, after checking each view. The four TextView parameters share a type,
     * so their order must match bind's call exactly.
     */
    private NoticeCompanyMessageDetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LogoView noticeCompanyLogo, @NonNull TextView noticeMessageTitle,
            @NonNull TextView noticeReplyTime, @NonNull TextView noticeReplyValue,
            @NonNull TextView noticeUserName) {
        this.rootView = rootView;
        this.noticeCompanyLogo = noticeCompanyLogo;
        this.noticeMessageTitle = noticeMessageTitle;
        this.noticeReplyTime = noticeReplyTime;
        this.noticeReplyValue = noticeReplyValue;
        this.noticeUserName = noticeUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeCompanyMessageDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeCompanyMessageDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching is done below. A true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.notice_company_message_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeCompanyMessageDetailItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Example: if notice_reply_time is missing, the logo and title lookups pass, id is left at
        // R.id.notice_reply_time, and the exception below names that resource.
        missingId: {
            id = R.id.notice_company_logo;
            // A view of the wrong class under this id throws ClassCastException on assignment
            // rather than breaking out.
            LogoView noticeCompanyLogo = ViewBindings.findChildViewById(rootView, id);
            if (noticeCompanyLogo == null) {
                break missingId;
            }

            id = R.id.notice_message_title;
            TextView noticeMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageTitle == null) {
                break missingId;
            }

            id = R.id.notice_reply_time;
            TextView noticeReplyTime = ViewBindings.findChildViewById(rootView, id);
            if (noticeReplyTime == null) {
                break missingId;
            }

            id = R.id.notice_reply_value;
            TextView noticeReplyValue = ViewBindings.findChildViewById(rootView, id);
            if (noticeReplyValue == null) {
                break missingId;
            }

            id = R.id.notice_user_name;
            TextView noticeUserName = ViewBindings.findChildViewById(rootView, id);
            if (noticeUserName == null) {
                break missingId;
            }

            // The root cast runs last, after all five lookups, and throws ClassCastException if
            // the bound view is not a ConstraintLayout.
            return new NoticeCompanyMessageDetailItemBinding((ConstraintLayout) rootView,
                    noticeCompanyLogo, noticeMessageTitle, noticeReplyTime, noticeReplyValue,
                    noticeUserName);
        }
        // id is the one whose lookup returned null, converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
