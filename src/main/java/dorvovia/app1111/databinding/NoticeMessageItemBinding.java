/*
 * Binds the views of the layout notice_message_item into final public fields, so callers can reach
 * each child directly. The inflate overloads create the view tree and hand the root to bind, and
 * bind can also wrap a view that is already inflated. bind looks up sixteen children by id and
 * stops at the first one that is absent, throwing an exception that names it.
 * noticeCompanyMainlayout is not looked up: it is the root itself, cast to ConstraintLayout. So
 * the root must have that class, and every one of the sixteen ids must be present for a binding to
 * exist.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.LogoView;

public final class NoticeMessageItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. noticeCompanyMainlayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actMainView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout checkboxLayout;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final RelativeLayout deliverLayout;

    @NonNull
    public final LinearLayout noticeBlockLayout;

    /**
     * This is not a separate child: bind assigns the root view to this field.
     */
    @NonNull
    public final ConstraintLayout noticeCompanyMainlayout;

    @NonNull
    public final TextView noticeMessageCompanyname;

    @NonNull
    public final TextView noticeMessageDate;

    /**
     * Must be the app's own CustomImageView, or a subclass of it, at notice_message_image.
     * Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CustomImageView noticeMessageImage;

    @NonNull
    public final LogoView noticeMessageLogo;

    @NonNull
    public final TextView noticeMessageMailtype;

    @NonNull
    public final TextView noticeMessagePosition;

    @NonNull
    public final TextView noticeMessageStatus;

    @NonNull
    public final ImageView noticeReportIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout titleView;

    /**
     * Private, so bind is the only way to create an instance. Each argument has either passed a
     * null check or is the root.
     */
    private NoticeMessageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actMainView, @NonNull CheckBox checkBox,
            @NonNull RelativeLayout checkboxLayout, @NonNull TextView closeText,
            @NonNull RelativeLayout deliverLayout, @NonNull LinearLayout noticeBlockLayout,
            @NonNull ConstraintLayout noticeCompanyMainlayout,
            @NonNull TextView noticeMessageCompanyname, @NonNull TextView noticeMessageDate,
            @NonNull CustomImageView noticeMessageImage, @NonNull LogoView noticeMessageLogo,
            @NonNull TextView noticeMessageMailtype, @NonNull TextView noticeMessagePosition,
            @NonNull TextView noticeMessageStatus, @NonNull ImageView noticeReportIcon,
            @NonNull TextView titleText, @NonNull RelativeLayout titleView) {
        this.rootView = rootView;
        this.actMainView = actMainView;
        this.checkBox = checkBox;
        this.checkboxLayout = checkboxLayout;
        this.closeText = closeText;
        this.deliverLayout = deliverLayout;
        this.noticeBlockLayout = noticeBlockLayout;
        this.noticeCompanyMainlayout = noticeCompanyMainlayout;
        this.noticeMessageCompanyname = noticeMessageCompanyname;
        this.noticeMessageDate = noticeMessageDate;
        this.noticeMessageImage = noticeMessageImage;
        this.noticeMessageLogo = noticeMessageLogo;
        this.noticeMessageMailtype = noticeMessageMailtype;
        this.noticeMessagePosition = noticeMessagePosition;
        this.noticeMessageStatus = noticeMessageStatus;
        this.noticeReportIcon = noticeReportIcon;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the parent only supplies layout
        // params. Attaching happens through addView below, which means passing true with a null
        // parent throws at that call.
        View root = inflater.inflate(R.layout.notice_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any child is missing, so a layout without one of the ids fails here
        // rather than later, when a caller uses the field.
        return bind(root);
    }

    @NonNull
    public static NoticeMessageItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, and the first absent one ends
            // the search. The exception names only that id, even if later ones are also missing.
            id = R.id.act_main_view;
            // findChildViewById returns a generic type, so this assignment casts the view it
            // finds. A view with this id but an unrelated class throws ClassCastException rather
            // than the missing-view error.
            LinearLayout actMainView = ViewBindings.findChildViewById(rootView, id);
            if (actMainView == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkbox_layout;
            RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.close_text;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.deliver_layout;
            RelativeLayout deliverLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliverLayout == null) {
                break missingId;
            }

            id = R.id.notice_block_layout;
            LinearLayout noticeBlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeBlockLayout == null) {
                break missingId;
            }

            // The root itself serves as this view, so there is no lookup or null check. If the
            // root is not a ConstraintLayout, this cast throws ClassCastException before the ten
            // ids after it are checked.
            ConstraintLayout noticeCompanyMainlayout = (ConstraintLayout) rootView;

            id = R.id.notice_message_companyname;
            TextView noticeMessageCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageCompanyname == null) {
                break missingId;
            }

            id = R.id.notice_message_date;
            TextView noticeMessageDate = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageDate == null) {
                break missingId;
            }

            id = R.id.notice_message_image;
            CustomImageView noticeMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageImage == null) {
                break missingId;
            }

            id = R.id.notice_message_logo;
            // Same cast rule as the image above: the view at notice_message_logo must be the
            // imported LogoView or a subclass of it.
            LogoView noticeMessageLogo = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageLogo == null) {
                break missingId;
            }

            id = R.id.notice_message_mailtype;
            TextView noticeMessageMailtype = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageMailtype == null) {
                break missingId;
            }

            id = R.id.notice_message_position;
            TextView noticeMessagePosition = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessagePosition == null) {
                break missingId;
            }

            id = R.id.notice_message_status;
            TextView noticeMessageStatus = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageStatus == null) {
                break missingId;
            }

            id = R.id.notice_report_icon;
            ImageView noticeReportIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeReportIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as noticeCompanyMainlayout, so
            // both fields hold the same object.
            return new NoticeMessageItemBinding((ConstraintLayout) rootView, actMainView, checkBox,
                    checkboxLayout, closeText, deliverLayout, noticeBlockLayout,
                    noticeCompanyMainlayout, noticeMessageCompanyname, noticeMessageDate,
                    noticeMessageImage, noticeMessageLogo, noticeMessageMailtype,
                    noticeMessagePosition, noticeMessageStatus, noticeReportIcon, titleText,
                    titleView);
        }
        // Reached only by a break. For example, if notice_message_date and title_view are both
        // absent, the search stops at notice_message_date, and only its full resource name ends up
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
