/*
 * Wraps the notice_deliver_item layout, a ConstraintLayout root, and exposes sixteen typed fields
 * for it. Fifteen of those fields are children looked up by id. The sixteenth,
 * deliverNoticeMainLayout, is the root itself. inflate inflates the layout, attaches it if asked,
 * and passes it to bind. bind checks the children in a fixed order and throws on the first absent
 * one, so every field of a returned binding is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object that is also published as
   * deliverNoticeMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final RelativeLayout deliverLayout;

  /**
   * Not a separate child: bind assigns it from the root view instead of looking it up, so it and
   * getRoot() refer to one view, and changes made through either show on both.
   */
  @NonNull
  public final ConstraintLayout deliverNoticeMainLayout;

  @NonNull
  public final TextView newNotice;

  @NonNull
  public final LinearLayout noticeBlockLayout;

  @NonNull
  public final TextView noticeDeliverCompanyname;

  @NonNull
  public final TextView noticeDeliverCount;

  @NonNull
  public final TextView noticeDeliverDate;

  @NonNull
  public final TextView noticeDeliverMailtype;

  @NonNull
  public final TextView noticeDeliverPosition;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Private; only bind creates instances, and only after all fifteen lookups and the root cast
   * have passed.
   */
  private NoticeDeliverItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btResume,
      @NonNull TextView cancelText, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkboxLayout, @NonNull TextView closeText,
      @NonNull RelativeLayout deliverLayout,
      @NonNull ConstraintLayout deliverNoticeMainLayout, @NonNull TextView newNotice,
      @NonNull LinearLayout noticeBlockLayout, @NonNull TextView noticeDeliverCompanyname,
      @NonNull TextView noticeDeliverCount, @NonNull TextView noticeDeliverDate,
      @NonNull TextView noticeDeliverMailtype, @NonNull TextView noticeDeliverPosition,
      @NonNull TextView titleText, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btResume = btResume;
    this.cancelText = cancelText;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.closeText = closeText;
    this.deliverLayout = deliverLayout;
    this.deliverNoticeMainLayout = deliverNoticeMainLayout;
    this.newNotice = newNotice;
    this.noticeBlockLayout = noticeBlockLayout;
    this.noticeDeliverCompanyname = noticeDeliverCompanyname;
    this.noticeDeliverCount = noticeDeliverCount;
    this.noticeDeliverDate = noticeDeliverDate;
    this.noticeDeliverMailtype = noticeDeliverMailtype;
    this.noticeDeliverPosition = noticeDeliverPosition;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDeliverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false in this call so that the parent only supplies layout
    // params; real attaching happens through addView below.
    View root = inflater.inflate(R.layout.notice_deliver_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bt_resume through title_view in the listed order, with the root cast placed between
   * deliver_layout and new_notice. For example, a view lacking both cancel_text and title_view is
   * reported as missing cancel_text, because that id is checked earlier.
   */
  @NonNull
  public static NoticeDeliverItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_resume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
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

      // Needs no lookup, so this step can never report a missing view. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the lookups from new_notice onward
      // are run.
      ConstraintLayout deliverNoticeMainLayout = (ConstraintLayout) rootView;

      id = R.id.new_notice;
      TextView newNotice = ViewBindings.findChildViewById(rootView, id);
      if (newNotice == null) {
        break missingId;
      }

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

      id = R.id.notice_deliver_count;
      TextView noticeDeliverCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverCount == null) {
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

      // This second cast of rootView cannot fail once the earlier cast has passed.
      return new NoticeDeliverItemBinding((ConstraintLayout) rootView, btResume, cancelText,
          checkBox, checkboxLayout, closeText, deliverLayout, deliverNoticeMainLayout, newNotice,
          noticeBlockLayout, noticeDeliverCompanyname, noticeDeliverCount, noticeDeliverDate,
          noticeDeliverMailtype, noticeDeliverPosition, titleText, titleView);
    }
    // Only reachable through a break, so id is the first missing id in check order, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
