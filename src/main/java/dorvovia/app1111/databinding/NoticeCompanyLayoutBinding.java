/*
 * Binds the notice_company_layout screen: a ConstraintLayout root with filter layouts and images,
 * a count text, a swipe-refresh container, a StickyView and an included no-data section. The
 * inflate methods create the tree and pass it to bind. bind resolves every required child in order
 * and stops at the first one missing. The no-data section is handed to
 * NoticeNoDataLayoutBinding.bind rather than used as a plain lookup, so this object holds a nested
 * binding for it instead of a bare view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class NoticeCompanyLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; no other field here refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout companiesSend;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final ImageView imageMailType;

    @NonNull
    public final ImageView imageWillReply;

    @NonNull
    public final ImageView keepPromisesHelperButton;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout mailType;

    /**
     * Holds a nested binding built from the view found under nodata_layout, not that view itself.
     */
    @NonNull
    public final NoticeNoDataLayoutBinding nodataLayout;

    @NonNull
    public final StickyView noticeCompanyRecycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final LinearLayout willReplyStatus;

    /**
     * Arguments arrive from bind already checked for null. Order matters because there are four
     * LinearLayout and three ImageView parameters, so a swapped pair would still compile.
     */
    private NoticeCompanyLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout companiesSend, @NonNull LinearLayout filterLayout,
            @NonNull ImageView imageMailType, @NonNull ImageView imageWillReply,
            @NonNull ImageView keepPromisesHelperButton, @NonNull View line,
            @NonNull LinearLayout mailType, @NonNull NoticeNoDataLayoutBinding nodataLayout,
            @NonNull StickyView noticeCompanyRecycler, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView textCount, @NonNull LinearLayout willReplyStatus) {
        this.rootView = rootView;
        this.companiesSend = companiesSend;
        this.filterLayout = filterLayout;
        this.imageMailType = imageMailType;
        this.imageWillReply = imageWillReply;
        this.keepPromisesHelperButton = keepPromisesHelperButton;
        this.line = line;
        this.mailType = mailType;
        this.nodataLayout = nodataLayout;
        this.noticeCompanyRecycler = noticeCompanyRecycler;
        this.refreshLayout = refreshLayout;
        this.textCount = textCount;
        this.willReplyStatus = willReplyStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and the root's layout params are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred here; the parent only informs the root's layout params.
        View root = inflater.inflate(R.layout.notice_company_layout, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeCompanyLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Example: if text_count is missing, every earlier lookup, including the nested bind of
        // the no-data section, has already run. id then holds R.id.text_count, and the exception
        // names it.
        missingId: {
            id = R.id.companies_send;
            LinearLayout companiesSend = ViewBindings.findChildViewById(rootView, id);
            if (companiesSend == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.image_mail_type;
            ImageView imageMailType = ViewBindings.findChildViewById(rootView, id);
            if (imageMailType == null) {
                break missingId;
            }

            id = R.id.image_will_reply;
            ImageView imageWillReply = ViewBindings.findChildViewById(rootView, id);
            if (imageWillReply == null) {
                break missingId;
            }

            id = R.id.keep_promises_helper_button;
            ImageView keepPromisesHelperButton = ViewBindings.findChildViewById(rootView, id);
            if (keepPromisesHelperButton == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mail_type;
            LinearLayout mailType = ViewBindings.findChildViewById(rootView, id);
            if (mailType == null) {
                break missingId;
            }

            id = R.id.nodata_layout;
            // Found as a plain View because only its presence is checked here; typed access comes
            // from the nested binding below.
            View nodataLayout = ViewBindings.findChildViewById(rootView, id);
            if (nodataLayout == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null. Any
            // exception it throws leaves this method directly and skips the missing-id message
            // built here.
            NoticeNoDataLayoutBinding binding_nodataLayout = NoticeNoDataLayoutBinding.bind(nodataLayout);

            id = R.id.notice_company_recycler;
            StickyView noticeCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (noticeCompanyRecycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.will_reply_status;
            LinearLayout willReplyStatus = ViewBindings.findChildViewById(rootView, id);
            if (willReplyStatus == null) {
                break missingId;
            }

            // Reached when all twelve lookups succeed. The cast to ConstraintLayout throws
            // ClassCastException if the bound root is another kind of view.
            return new NoticeCompanyLayoutBinding((ConstraintLayout) rootView, companiesSend,
                    filterLayout, imageMailType, imageWillReply, keepPromisesHelperButton, line,
                    mailType, binding_nodataLayout, noticeCompanyRecycler, refreshLayout, textCount,
                    willReplyStatus);
        }
        // id is the one set just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
