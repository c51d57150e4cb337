/*
 * Wraps the notice_company_item_new layout in an object with one final field per view: a
 * ConstraintLayout root with a checkbox, a star image and a group of text views and layouts. Both
 * inflate methods build the tree and hand it to bind. bind resolves each id in turn and builds the
 * object only when none is missing. The root is stored twice, as the value of getRoot and as
 * deliverNoticeMainLayout.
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

public final class NoticeCompanyItemNewBinding implements ViewBinding {
    /**
     * Same object as deliverNoticeMainLayout; both come from casting the one view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout checkboxLayout;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final RelativeLayout deliverLayout;

    /**
     * Filled with the root, not a child, so it reaches the whole item.
     */
    @NonNull
    public final ConstraintLayout deliverNoticeMainLayout;

    @NonNull
    public final LinearLayout noticeBlockLayout;

    @NonNull
    public final TextView noticeDeliverCompanyname;

    @NonNull
    public final TextView noticeDeliverDate;

    @NonNull
    public final TextView noticeDeliverMailtype;

    @NonNull
    public final TextView noticeDeliverPosition;

    @NonNull
    public final ImageView starBtn;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout titleView;

    /**
     * Takes references that bind, the only caller in this file, has already checked for null. The
     * argument order must match bind's final call, because several parameters share a type and a
     * swap would still compile.
     */
    private NoticeCompanyItemNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull RelativeLayout checkboxLayout,
            @NonNull TextView closeText, @NonNull RelativeLayout deliverLayout,
            @NonNull ConstraintLayout deliverNoticeMainLayout,
            @NonNull LinearLayout noticeBlockLayout,
            @NonNull TextView noticeDeliverCompanyname, @NonNull TextView noticeDeliverDate,
            @NonNull TextView noticeDeliverMailtype, @NonNull TextView noticeDeliverPosition,
            @NonNull ImageView starBtn, @NonNull TextView titleText,
            @NonNull RelativeLayout titleView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkboxLayout = checkboxLayout;
        this.closeText = closeText;
        this.deliverLayout = deliverLayout;
        this.deliverNoticeMainLayout = deliverNoticeMainLayout;
        this.noticeBlockLayout = noticeBlockLayout;
        this.noticeDeliverCompanyname = noticeDeliverCompanyname;
        this.noticeDeliverDate = noticeDeliverDate;
        this.noticeDeliverMailtype = noticeDeliverMailtype;
        this.noticeDeliverPosition = noticeDeliverPosition;
        this.starBtn = starBtn;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeCompanyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeCompanyItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies layout params,
        // and attaching happens below when asked.
        View root = inflater.inflate(R.layout.notice_company_item_new, parent, false);
        if (attachToParent) {
            // attachToParent may be true only with a non-null parent; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // Runs after any attach, so a failed bind leaves the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static NoticeCompanyItemNewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Worked case: if close_text is absent, check_box and checkbox_layout pass, id is set to
        // R.id.close_text, and that lookup returns null. Control then jumps past the return to the
        // exception, which names that id.
        missingId: {
            id = R.id.check_box;
            // A view found under the id but of another class fails the implicit cast with
            // ClassCastException, bypassing the missing-id message.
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

            // Taken from the root itself with no lookup, so it never leads to the break. A root
            // that is not a ConstraintLayout throws ClassCastException here, after the four
            // lookups above have run.
            ConstraintLayout deliverNoticeMainLayout = (ConstraintLayout) rootView;

            id = R.id.notice_block_layout;
            LinearLayout noticeBlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeBlockLayout == null) {
                break missingId;
            }

            id = R.id.notice_deliver_companyname;
            TextView noticeDeliverCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (noticeDeliverCompanyname == null) {
                break missingId;
            }

            id = R.id.notice_deliver_date;
            TextView noticeDeliverDate = ViewBindings.findChildViewById(rootView, id);
            if (noticeDeliverDate == null) {
                break missingId;
            }

            id = R.id.notice_deliver_mailtype;
            TextView noticeDeliverMailtype = ViewBindings.findChildViewById(rootView, id);
            if (noticeDeliverMailtype == null) {
                break missingId;
            }

            id = R.id.notice_deliver_position;
            TextView noticeDeliverPosition = ViewBindings.findChildViewById(rootView, id);
            if (noticeDeliverPosition == null) {
                break missingId;
            }

            id = R.id.star_btn;
            ImageView starBtn = ViewBindings.findChildViewById(rootView, id);
            if (starBtn == null) {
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

            // Reached only once all twelve lookups succeed. The root goes in twice, as rootView
            // and as deliverNoticeMainLayout.
            return new NoticeCompanyItemNewBinding((ConstraintLayout) rootView, checkBox,
                    checkboxLayout, closeText, deliverLayout, deliverNoticeMainLayout,
                    noticeBlockLayout, noticeDeliverCompanyname, noticeDeliverDate,
                    noticeDeliverMailtype, noticeDeliverPosition, starBtn, titleText, titleView);
        }
        // id names the last lookup tried, which is the missing one; it is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
