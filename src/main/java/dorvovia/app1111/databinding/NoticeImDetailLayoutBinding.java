/*
 * Binds the notice_im_detail_layout screen to typed fields: a title bar and app bar, a
 * RecyclerView, three cards with their text, a row of chips, and an input area with an edit text
 * and send button. inflate creates the tree and passes its root to bind. bind resolves all 28
 * required children in a fixed order and builds the binding only if every lookup succeeds.
 * Otherwise it throws, naming the first missing id. The binding keeps the views only as references
 * and sets no listeners or text on them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

/**
 * Holds 28 public child views plus the private ConstraintLayout root. All are final and assigned
 * once by the constructor.
 */
public final class NoticeImDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyJob;

  @NonNull
  public final MaterialCardView cardApplyJobSuccess;

  @NonNull
  public final MaterialCardView cardApplyRecord;

  @NonNull
  public final MaterialCardView cardCancel;

  /**
   * chipGroup and the four chips are found independently from the root, so the binding does not
   * check which container each chip actually sits in.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMore;

  @NonNull
  public final Chip chipMsgOne;

  @NonNull
  public final Chip chipMsgThree;

  @NonNull
  public final Chip chipMsgTwo;

  /**
   * This HorizontalScrollView is bound separately from chipGroup. Code that shows or hides the
   * chip row may need to act on either one.
   */
  @NonNull
  public final HorizontalScrollView layoutChipGroup;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final LinearLayout noticeEditLayout;

  @NonNull
  public final AppCompatImageView noticeImBack;

  @NonNull
  public final TextView noticeImCompanyName;

  @NonNull
  public final AppBarLayout noticeImDetailActionbar;

  @NonNull
  public final RecyclerView noticeImDetailRecycler;

  /**
   * This field is typed as plain View, so a view of any class carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View noticeImDivider;

  /**
   * The edit text, send button and enter layout are separate fields. Reading the typed message and
   * reacting to the button both go through these references.
   */
  @NonNull
  public final AppCompatEditText noticeImEdittext;

  @NonNull
  public final RelativeLayout noticeImEnterLayout;

  @NonNull
  public final TextView noticeImJob;

  @NonNull
  public final RelativeLayout noticeImMessageLayout;

  @NonNull
  public final ImageView noticeImMore;

  @NonNull
  public final ImageView noticeImPhone;

  @NonNull
  public final ImageButton noticeImSendOut;

  @NonNull
  public final TextView tvApplyJobSuccessContent;

  @NonNull
  public final TextView tvApplyJobSuccessTitle;

  @NonNull
  public final TextView tvApplyRecordText;

  @NonNull
  public final TextView tvCancelText;

  /**
   * The constructor takes 29 positional arguments, and many share a type: six TextView, four Chip
   * and three MaterialCardView. Swapping two of the same type would still compile but would bind
   * the wrong view, so the order must match the call at the end of bind.
   */
  private NoticeImDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyJob, @NonNull MaterialCardView cardApplyJobSuccess,
      @NonNull MaterialCardView cardApplyRecord, @NonNull MaterialCardView cardCancel,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipMore, @NonNull Chip chipMsgOne,
      @NonNull Chip chipMsgThree, @NonNull Chip chipMsgTwo,
      @NonNull HorizontalScrollView layoutChipGroup, @NonNull LinearLayout layoutTitleBar,
      @NonNull LinearLayout noticeEditLayout, @NonNull AppCompatImageView noticeImBack,
      @NonNull TextView noticeImCompanyName, @NonNull AppBarLayout noticeImDetailActionbar,
      @NonNull RecyclerView noticeImDetailRecycler, @NonNull View noticeImDivider,
      @NonNull AppCompatEditText noticeImEdittext, @NonNull RelativeLayout noticeImEnterLayout,
      @NonNull TextView noticeImJob, @NonNull RelativeLayout noticeImMessageLayout,
      @NonNull ImageView noticeImMore, @NonNull ImageView noticeImPhone,
      @NonNull ImageButton noticeImSendOut, @NonNull TextView tvApplyJobSuccessContent,
      @NonNull TextView tvApplyJobSuccessTitle, @NonNull TextView tvApplyRecordText,
      @NonNull TextView tvCancelText) {
    this.rootView = rootView;
    this.btnApplyJob = btnApplyJob;
    this.cardApplyJobSuccess = cardApplyJobSuccess;
    this.cardApplyRecord = cardApplyRecord;
    this.cardCancel = cardCancel;
    this.chipGroup = chipGroup;
    this.chipMore = chipMore;
    this.chipMsgOne = chipMsgOne;
    this.chipMsgThree = chipMsgThree;
    this.chipMsgTwo = chipMsgTwo;
    this.layoutChipGroup = layoutChipGroup;
    this.layoutTitleBar = layoutTitleBar;
    this.noticeEditLayout = noticeEditLayout;
    this.noticeImBack = noticeImBack;
    this.noticeImCompanyName = noticeImCompanyName;
    this.noticeImDetailActionbar = noticeImDetailActionbar;
    this.noticeImDetailRecycler = noticeImDetailRecycler;
    this.noticeImDivider = noticeImDivider;
    this.noticeImEdittext = noticeImEdittext;
    this.noticeImEnterLayout = noticeImEnterLayout;
    this.noticeImJob = noticeImJob;
    this.noticeImMessageLayout = noticeImMessageLayout;
    this.noticeImMore = noticeImMore;
    this.noticeImPhone = noticeImPhone;
    this.noticeImSendOut = noticeImSendOut;
    this.tvApplyJobSuccessContent = tvApplyJobSuccessContent;
    this.tvApplyJobSuccessTitle = tvApplyJobSuccessTitle;
    this.tvApplyRecordText = tvApplyRecordText;
    this.tvCancelText = tvCancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeImDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeImDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the layout params, and the addView
    // below does any attaching, so attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.notice_im_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child present with a different class fails with ClassCastException at its assignment, not
   * through the missing-id path.
   */
  @NonNull
  public static NoticeImDetailLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. The success path leaves the block only through the return.
    missingId: {
      id = R.id.btnApplyJob;
      MaterialButton btnApplyJob = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyJob == null) {
        break missingId;
      }

      id = R.id.cardApplyJobSuccess;
      MaterialCardView cardApplyJobSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyJobSuccess == null) {
        break missingId;
      }

      id = R.id.cardApplyRecord;
      MaterialCardView cardApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyRecord == null) {
        break missingId;
      }

      id = R.id.cardCancel;
      MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      // The resource ids here use underscores, while the fields are camel-cased, for example
      // chip_msg_one bound to chipMsgOne. Renaming an id in the layout breaks the matching R.id
      // reference here.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_more;
      Chip chipMore = ViewBindings.findChildViewById(rootView, id);
      if (chipMore == null) {
        break missingId;
      }

      id = R.id.chip_msg_one;
      Chip chipMsgOne = ViewBindings.findChildViewById(rootView, id);
      if (chipMsgOne == null) {
        break missingId;
      }

      id = R.id.chip_msg_three;
      Chip chipMsgThree = ViewBindings.findChildViewById(rootView, id);
      if (chipMsgThree == null) {
        break missingId;
      }

      id = R.id.chip_msg_two;
      Chip chipMsgTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipMsgTwo == null) {
        break missingId;
      }

      id = R.id.layout_chip_group;
      HorizontalScrollView layoutChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutChipGroup == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.notice_edit_layout;
      LinearLayout noticeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditLayout == null) {
        break missingId;
      }

      id = R.id.notice_im_back;
      AppCompatImageView noticeImBack = ViewBindings.findChildViewById(rootView, id);
      if (noticeImBack == null) {
        break missingId;
      }

      id = R.id.notice_im_companyName;
      TextView noticeImCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (noticeImCompanyName == null) {
        break missingId;
      }

      id = R.id.notice_im_detail_actionbar;
      AppBarLayout noticeImDetailActionbar = ViewBindings.findChildViewById(rootView, id);
      if (noticeImDetailActionbar == null) {
        break missingId;
      }

      id = R.id.notice_im_detail_recycler;
      RecyclerView noticeImDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeImDetailRecycler == null) {
        break missingId;
      }

      // Because the divider is typed as View, this lookup cannot fail on class. It fails only when
      // the id is absent.
      id = R.id.notice_im_divider;
      View noticeImDivider = ViewBindings.findChildViewById(rootView, id);
      if (noticeImDivider == null) {
        break missingId;
      }

      id = R.id.notice_im_edittext;
      AppCompatEditText noticeImEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noticeImEdittext == null) {
        break missingId;
      }

      id = R.id.notice_im_enter_layout;
      RelativeLayout noticeImEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeImEnterLayout == null) {
        break missingId;
      }

      id = R.id.notice_im_job;
      TextView noticeImJob = ViewBindings.findChildViewById(rootView, id);
      if (noticeImJob == null) {
        break missingId;
      }

      id = R.id.notice_im_message_layout;
      RelativeLayout noticeImMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeImMessageLayout == null) {
        break missingId;
      }

      id = R.id.notice_im_more;
      ImageView noticeImMore = ViewBindings.findChildViewById(rootView, id);
      if (noticeImMore == null) {
        break missingId;
      }

      id = R.id.notice_im_phone;
      ImageView noticeImPhone = ViewBindings.findChildViewById(rootView, id);
      if (noticeImPhone == null) {
        break missingId;
      }

      id = R.id.notice_im_send_out;
      ImageButton noticeImSendOut = ViewBindings.findChildViewById(rootView, id);
      if (noticeImSendOut == null) {
        break missingId;
      }

      id = R.id.tvApplyJobSuccessContent;
      TextView tvApplyJobSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobSuccessContent == null) {
        break missingId;
      }

      id = R.id.tvApplyJobSuccessTitle;
      TextView tvApplyJobSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJobSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyRecordText;
      TextView tvApplyRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecordText == null) {
        break missingId;
      }

      id = R.id.tvCancelText;
      TextView tvCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at construction. A layout whose root is another class
      // throws ClassCastException here, after all 28 lookups have passed.
      return new NoticeImDetailLayoutBinding((ConstraintLayout) rootView, btnApplyJob,
          cardApplyJobSuccess, cardApplyRecord, cardCancel, chipGroup, chipMore, chipMsgOne,
          chipMsgThree, chipMsgTwo, layoutChipGroup, layoutTitleBar, noticeEditLayout, noticeImBack,
          noticeImCompanyName, noticeImDetailActionbar, noticeImDetailRecycler, noticeImDivider,
          noticeImEdittext, noticeImEnterLayout, noticeImJob, noticeImMessageLayout, noticeImMore,
          noticeImPhone, noticeImSendOut, tvApplyJobSuccessContent, tvApplyJobSuccessTitle,
          tvApplyRecordText, tvCancelText);
    }
    // getResourceName gives the id's package:id/name form. Because lookups stop at the first
    // failure, one call reports one missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
