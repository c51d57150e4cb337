/*
 * Wraps the notice_deliver_detail_item layout, a LinearLayout root with five required children, so
 * item code can reach them as typed fields. inflate inflates the layout, attaches it if asked, and
 * then delegates to bind. bind checks each child in order and throws on the first one missing, so
 * a returned binding never holds a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View messageDivider;

  @NonNull
  public final TextView noticeMessageTime;

  @NonNull
  public final TextView noticeMessageTitle;

  @NonNull
  public final TextView snapshotResume;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private NoticeDeliverDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View messageDivider,
      @NonNull TextView noticeMessageTime, @NonNull TextView noticeMessageTitle,
      @NonNull TextView snapshotResume) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageDivider = messageDivider;
    this.noticeMessageTime = noticeMessageTime;
    this.noticeMessageTitle = noticeMessageTitle;
    this.snapshotResume = snapshotResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_deliver_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks contentLayout, message_divider, notice_message_time, notice_message_title and
   * snapshot_resume in that order; the first absent one ends the search and is the one named in
   * the exception.
   */
  @NonNull
  public static NoticeDeliverDetailItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_divider;
      View messageDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageDivider == null) {
        break missingId;
      }

      id = R.id.notice_message_time;
      TextView noticeMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTime == null) {
        break missingId;
      }

      id = R.id.notice_message_title;
      TextView noticeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTitle == null) {
        break missingId;
      }

      id = R.id.snapshot_resume;
      TextView snapshotResume = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResume == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all five children
      // were found.
      return new NoticeDeliverDetailItemBinding((LinearLayout) rootView, contentLayout,
          messageDivider, noticeMessageTime, noticeMessageTitle, snapshotResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
