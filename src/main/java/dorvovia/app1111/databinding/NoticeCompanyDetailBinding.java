/*
 * Binds the views of the notice_company_detail layout to typed final fields, so callers reach each
 * child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id under the root. Only when all of them are found does it
 * call the private constructor, which stores the root and each child. The root must be a
 * ConstraintLayout, and getRoot hands it back so callers can place it in their view hierarchy.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds a binding.
 * The fields are final and are never reassigned after construction.
 */
public final class NoticeCompanyDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, which is the same view that bind was given, cast to
   * ConstraintLayout. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addFile;

  @NonNull
  public final ImageView addFileBtn;

  @NonNull
  public final LinearLayout addFileLayout;

  @NonNull
  public final LinearLayout addPicFile;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final ImageView calendar;

  /**
   * Typed as a TextView, not a Button. Click handling goes through the View listener methods that
   * any TextView has.
   */
  @NonNull
  public final TextView choseDateButton;

  @NonNull
  public final LinearLayout choseTypeLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView filepic;

  @NonNull
  public final RelativeLayout jobPositionLayout;

  @NonNull
  public final TextView lastNoticeText;

  @NonNull
  public final TextView noStatusText;

  @NonNull
  public final RelativeLayout noStatusTextLayout;

  @NonNull
  public final RelativeLayout noStatusTextLayoutTitle;

  @NonNull
  public final TextView noStatusTextTitle;

  /**
   * This class only finds the RecyclerView and attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView noticeCompanyMessageRecycler;

  @NonNull
  public final TextView noticeCompanyName;

  @NonNull
  public final TextView noticeCompanyNameTitle;

  @NonNull
  public final RelativeLayout noticeCompanyToolbar;

  @NonNull
  public final LinearLayout noticeContentLayout;

  @NonNull
  public final RelativeLayout noticeEditHandleLayout;

  @NonNull
  public final LinearLayout noticeEditLayout;

  /**
   * A RelativeLayout whose name differs from noticeEdittext below only in letter case.
   * noticeEdittext is the EditText, so the two must not be swapped when reading input.
   */
  @NonNull
  public final RelativeLayout noticeEditText;

  @NonNull
  public final EditText noticeEdittext;

  @NonNull
  public final TextView noticePositionTitle;

  @NonNull
  public final TextView noticePositionTitleTitle;

  /**
   * A Material TabLayout; this class only finds it and adds no tabs.
   */
  @NonNull
  public final TabLayout noticeSelectReply;

  @NonNull
  public final ImageView noticeSendOut;

  @NonNull
  public final ImageButton noticeZoomEdit;

  @NonNull
  public final RelativeLayout remindLayout;

  /**
   * Typed as a TextView, not a layout, as the lookup in bind confirms.
   */
  @NonNull
  public final TextView remindTextLayout;

  @NonNull
  public final LinearLayout remindTitle;

  @NonNull
  public final Button resumeGuideButton;

  @NonNull
  public final RelativeLayout resumeGuideLayout;

  @NonNull
  public final LinearLayout titleBarIconLayout;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final RelativeLayout titleRightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSendAgree;

  @NonNull
  public final ImageView unavailable;

  @NonNull
  public final RelativeLayout uploadFileLayout;

  /**
   * Private, so bind is the only way to create a binding. It stores references without checking
   * them and relies on bind having already rejected any missing view. The argument order must
   * match the call in bind exactly, because many arguments share a type and a swapped pair would
   * still compile.
   */
  private NoticeCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFile, @NonNull ImageView addFileBtn,
      @NonNull LinearLayout addFileLayout, @NonNull LinearLayout addPicFile,
      @NonNull ImageView backPressIcon, @NonNull ImageView calendar,
      @NonNull TextView choseDateButton, @NonNull LinearLayout choseTypeLayout,
      @NonNull ImageView close, @NonNull ImageView deleteFile, @NonNull TextView fileName,
      @NonNull ImageView filepic, @NonNull RelativeLayout jobPositionLayout,
      @NonNull TextView lastNoticeText, @NonNull TextView noStatusText,
      @NonNull RelativeLayout noStatusTextLayout, @NonNull RelativeLayout noStatusTextLayoutTitle,
      @NonNull TextView noStatusTextTitle, @NonNull RecyclerView noticeCompanyMessageRecycler,
      @NonNull TextView noticeCompanyName, @NonNull TextView noticeCompanyNameTitle,
      @NonNull RelativeLayout noticeCompanyToolbar, @NonNull LinearLayout noticeContentLayout,
      @NonNull RelativeLayout noticeEditHandleLayout, @NonNull LinearLayout noticeEditLayout,
      @NonNull RelativeLayout noticeEditText, @NonNull EditText noticeEdittext,
      @NonNull TextView noticePositionTitle, @NonNull TextView noticePositionTitleTitle,
      @NonNull TabLayout noticeSelectReply, @NonNull ImageView noticeSendOut,
      @NonNull ImageButton noticeZoomEdit, @NonNull RelativeLayout remindLayout,
      @NonNull TextView remindTextLayout, @NonNull LinearLayout remindTitle,
      @NonNull Button resumeGuideButton, @NonNull RelativeLayout resumeGuideLayout,
      @NonNull LinearLayout titleBarIconLayout, @NonNull LinearLayout titleLinearLayout,
      @NonNull RelativeLayout titleRightLayout, @NonNull TextView titleText,
      @NonNull TextView tvChoose, @NonNull TextView tvSendAgree, @NonNull ImageView unavailable,
      @NonNull RelativeLayout uploadFileLayout) {
    // Only assignments happen here; no view is modified, so creating a binding leaves the inflated
    // layout unchanged.
    this.rootView = rootView;
    this.addFile = addFile;
    this.addFileBtn = addFileBtn;
    this.addFileLayout = addFileLayout;
    this.addPicFile = addPicFile;
    this.backPressIcon = backPressIcon;
    this.calendar = calendar;
    this.choseDateButton = choseDateButton;
    this.choseTypeLayout = choseTypeLayout;
    this.close = close;
    this.deleteFile = deleteFile;
    this.fileName = fileName;
    this.filepic = filepic;
    this.jobPositionLayout = jobPositionLayout;
    this.lastNoticeText = lastNoticeText;
    this.noStatusText = noStatusText;
    this.noStatusTextLayout = noStatusTextLayout;
    this.noStatusTextLayoutTitle = noStatusTextLayoutTitle;
    this.noStatusTextTitle = noStatusTextTitle;
    this.noticeCompanyMessageRecycler = noticeCompanyMessageRecycler;
    this.noticeCompanyName = noticeCompanyName;
    this.noticeCompanyNameTitle = noticeCompanyNameTitle;
    this.noticeCompanyToolbar = noticeCompanyToolbar;
    this.noticeContentLayout = noticeContentLayout;
    this.noticeEditHandleLayout = noticeEditHandleLayout;
    this.noticeEditLayout = noticeEditLayout;
    this.noticeEditText = noticeEditText;
    this.noticeEdittext = noticeEdittext;
    this.noticePositionTitle = noticePositionTitle;
    this.noticePositionTitleTitle = noticePositionTitleTitle;
    this.noticeSelectReply = noticeSelectReply;
    this.noticeSendOut = noticeSendOut;
    this.noticeZoomEdit = noticeZoomEdit;
    this.remindLayout = remindLayout;
    this.remindTextLayout = remindTextLayout;
    this.remindTitle = remindTitle;
    this.resumeGuideButton = resumeGuideButton;
    this.resumeGuideLayout = resumeGuideLayout;
    this.titleBarIconLayout = titleBarIconLayout;
    this.titleLinearLayout = titleLinearLayout;
    this.titleRightLayout = titleRightLayout;
    this.titleText = titleText;
    this.tvChoose = tvChoose;
    this.tvSendAgree = tvSendAgree;
    this.unavailable = unavailable;
    this.uploadFileLayout = uploadFileLayout;
  }

  /**
   * Returns ConstraintLayout, which is narrower than the View that the ViewBinding interface
   * declares, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root is attached nowhere and carries no
   * layout params derived from a parent.
   */
  @NonNull
  public static NoticeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static NoticeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is still used to build layout
    // params from the XML, and attaching happens separately. This way bind always receives the
    // layout's own root, rather than the parent that inflate would return if it attached the view
    // itself.
    View root = inflater.inflate(R.layout.notice_company_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params that were built from the parent above.
      parent.addView(root);
    }
    // A child missing from the inflated layout makes bind throw, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if add_file exists but add_file_btn is missing, id
   * holds R.id.add_file_btn at the break and the exception names that id. Only after all children
   * are found is the root cast to ConstraintLayout, so a root of another type fails with
   * ClassCastException even when every child exists.
   */
  @NonNull
  public static NoticeCompanyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // break missingId jumps past the return to the error path, with id still holding the failed
    // lookup. The block itself always ends by returning or breaking.
    missingId: {
      // id is set before each lookup, not after, so it names the view being searched for when a
      // break happens.
      id = R.id.add_file;
      // findChildViewById returns the view with the given id under rootView, or null when there is
      // none. Its result is assigned to the declared type without a check, so a view of another
      // class under this id would throw ClassCastException at this assignment.
      LinearLayout addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_file_btn;
      ImageView addFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFileBtn == null) {
        break missingId;
      }

      id = R.id.add_file_layout;
      LinearLayout addFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFileLayout == null) {
        break missingId;
      }

      id = R.id.add_pic_file;
      LinearLayout addPicFile = ViewBindings.findChildViewById(rootView, id);
      if (addPicFile == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.chose_date_button;
      TextView choseDateButton = ViewBindings.findChildViewById(rootView, id);
      if (choseDateButton == null) {
        break missingId;
      }

      id = R.id.chose_type_layout;
      LinearLayout choseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (choseTypeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_file;
      ImageView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filepic;
      ImageView filepic = ViewBindings.findChildViewById(rootView, id);
      if (filepic == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      RelativeLayout jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      id = R.id.last_notice_text;
      TextView lastNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (lastNoticeText == null) {
        break missingId;
      }

      // Resource ids here use camelCase while most others use underscores. Field names strip the
      // underscores either way, so noStatusText_title becomes noStatusTextTitle.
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

      id = R.id.noStatusTextLayout_title;
      RelativeLayout noStatusTextLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextLayoutTitle == null) {
        break missingId;
      }

      id = R.id.noStatusText_title;
      TextView noStatusTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextTitle == null) {
        break missingId;
      }

      id = R.id.notice_company_message_recycler;
      RecyclerView noticeCompanyMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyMessageRecycler == null) {
        break missingId;
      }

      id = R.id.notice_company_name;
      TextView noticeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyName == null) {
        break missingId;
      }

      id = R.id.notice_company_name_title;
      TextView noticeCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.notice_company_toolbar;
      RelativeLayout noticeCompanyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyToolbar == null) {
        break missingId;
      }

      id = R.id.notice_content_layout;
      LinearLayout noticeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentLayout == null) {
        break missingId;
      }

      id = R.id.notice_edit_handle_layout;
      RelativeLayout noticeEditHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditHandleLayout == null) {
        break missingId;
      }

      id = R.id.notice_edit_layout;
      LinearLayout noticeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditLayout == null) {
        break missingId;
      }

      // notice_edit_text and notice_edittext below are distinct ids, found here as a
      // RelativeLayout and an EditText in that order.
      id = R.id.notice_edit_text;
      RelativeLayout noticeEditText = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditText == null) {
        break missingId;
      }

      id = R.id.notice_edittext;
      EditText noticeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noticeEdittext == null) {
        break missingId;
      }

      id = R.id.notice_position_title;
      TextView noticePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitle == null) {
        break missingId;
      }

      id = R.id.notice_position_title_title;
      TextView noticePositionTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitleTitle == null) {
        break missingId;
      }

      id = R.id.notice_select_reply;
      TabLayout noticeSelectReply = ViewBindings.findChildViewById(rootView, id);
      if (noticeSelectReply == null) {
        break missingId;
      }

      id = R.id.notice_send_out;
      ImageView noticeSendOut = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendOut == null) {
        break missingId;
      }

      id = R.id.notice_zoom_edit;
      ImageButton noticeZoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (noticeZoomEdit == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remind_text_layout;
      TextView remindTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindTextLayout == null) {
        break missingId;
      }

      id = R.id.remind_title;
      LinearLayout remindTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindTitle == null) {
        break missingId;
      }

      id = R.id.resume_guide_button;
      Button resumeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideButton == null) {
        break missingId;
      }

      id = R.id.resume_guide_layout;
      RelativeLayout resumeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_icon_layout;
      LinearLayout titleBarIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarIconLayout == null) {
        break missingId;
      }

      id = R.id.title_linear_layout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = R.id.title_right_layout;
      RelativeLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_send_agree;
      TextView tvSendAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgree == null) {
        break missingId;
      }

      id = R.id.unavailable;
      ImageView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required child was found.
      id = R.id.upload_file_layout;
      RelativeLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      // The root is cast here, after the children, so a missing child is reported before a wrong
      // root type would be.
      return new NoticeCompanyDetailBinding((ConstraintLayout) rootView, addFile, addFileBtn,
          addFileLayout, addPicFile, backPressIcon, calendar, choseDateButton, choseTypeLayout,
          close, deleteFile, fileName, filepic, jobPositionLayout, lastNoticeText, noStatusText,
          noStatusTextLayout, noStatusTextLayoutTitle, noStatusTextTitle, noticeCompanyMessageRecycler,
          noticeCompanyName, noticeCompanyNameTitle, noticeCompanyToolbar, noticeContentLayout,
          noticeEditHandleLayout, noticeEditLayout, noticeEditText, noticeEdittext,
          noticePositionTitle, noticePositionTitleTitle, noticeSelectReply, noticeSendOut,
          noticeZoomEdit, remindLayout, remindTextLayout, remindTitle, resumeGuideButton,
          resumeGuideLayout, titleBarIconLayout, titleLinearLayout, titleRightLayout, titleText,
          tvChoose, tvSendAgree, unavailable, uploadFileLayout);
    }
    // Reached only through a break. The String missingId shares its name with the block label,
    // which Java allows because labels and variables live in separate namespaces. getResourceName
    // turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. For example, a missing
    // tv_choose yields a message that ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
