/*
 * Wraps the notice_deliver_detail layout, a ConstraintLayout root with eleven required children,
 * and exposes each child as a typed final field. Callers normally go through inflate, which
 * inflates the layout, attaches it if asked, and then hands the view to bind. bind can also be
 * called on a view that is already inflated. It resolves every child id in a fixed order and
 * throws on the first one that is absent, so a returned instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView applicationList;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RelativeLayout jobPositionLayout;

  @NonNull
  public final TextView noStatusText;

  @NonNull
  public final RelativeLayout noStatusTextLayout;

  @NonNull
  public final TextView noticeCompanyName;

  @NonNull
  public final RelativeLayout noticeCompanyToolbar;

  @NonNull
  public final TextView noticePositionTitle;

  @NonNull
  public final TextView snapshotResume;

  @NonNull
  public final RelativeLayout snapshotResumeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance, and every lookup and cast has already
   * succeeded by the time this runs.
   */
  private NoticeDeliverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView applicationList, @NonNull ImageView backPressIcon,
      @NonNull RelativeLayout jobPositionLayout, @NonNull TextView noStatusText,
      @NonNull RelativeLayout noStatusTextLayout, @NonNull TextView noticeCompanyName,
      @NonNull RelativeLayout noticeCompanyToolbar, @NonNull TextView noticePositionTitle,
      @NonNull TextView snapshotResume, @NonNull RelativeLayout snapshotResumeLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.backPressIcon = backPressIcon;
    this.jobPositionLayout = jobPositionLayout;
    this.noStatusText = noStatusText;
    this.noStatusTextLayout = noStatusTextLayout;
    this.noticeCompanyName = noticeCompanyName;
    this.noticeCompanyToolbar = noticeCompanyToolbar;
    this.noticePositionTitle = noticePositionTitle;
    this.snapshotResume = snapshotResume;
    this.snapshotResumeLayout = snapshotResumeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_* attributes from the XML have no
   * container to be resolved against.
   */
  @NonNull
  public static NoticeDeliverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done separately by the addView below.
    View root = inflater.inflate(R.layout.notice_deliver_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each id in the listed order. For example, if both
   * back_press_icon and title_text are absent, the exception names back_press_icon because it is
   * checked first.
   */
  @NonNull
  public static NoticeDeliverDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.application_list;
      RecyclerView applicationList = ViewBindings.findChildViewById(rootView, id);
      if (applicationList == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      RelativeLayout jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      id = R.id.noStatusText;
      TextView noStatusText = ViewBindings.findChildViewById(rootView, id);
      if (noStatusText == null) {
        break missingId;
      }

      id = R.id.noStatusTextLayout;
      RelativeLayout noStatusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextLayout == null) {
        break missingId;
      }

      id = R.id.notice_company_name;
      TextView noticeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyName == null) {
        break missingId;
      }

      id = R.id.notice_company_toolbar;
      RelativeLayout noticeCompanyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyToolbar == null) {
        break missingId;
      }

      id = R.id.notice_position_title;
      TextView noticePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitle == null) {
        break missingId;
      }

      id = R.id.snapshot_resume;
      TextView snapshotResume = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResume == null) {
        break missingId;
      }

      id = R.id.snapshot_resume_Layout;
      RelativeLayout snapshotResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResumeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eleven children were found.
      return new NoticeDeliverDetailBinding((ConstraintLayout) rootView, applicationList,
          backPressIcon, jobPositionLayout, noStatusText, noStatusTextLayout, noticeCompanyName,
          noticeCompanyToolbar, noticePositionTitle, snapshotResume, snapshotResumeLayout,
          titleText);
    }
    // Reached only through a break, so id holds the first missing id, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
