/*
 * Collects the nine child views of the dialog_bottom_sheet_home_notice_edit layout, among them two
 * RecyclerViews and five TextViews, under a ConstraintLayout root. inflate builds the tree from
 * the layout resource and delegates to bind. bind resolves every child in a fixed order and fails
 * on the first one that is absent. The resulting instance only holds these references and keeps no
 * other state.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for dialog_bottom_sheet_home_notice_edit, whose root is a ConstraintLayout.
 */
public final class DialogBottomSheetHomeNoticeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Typed as plain View, so any view class with the middle_divider id satisfies the lookup.
   */
  @NonNull
  public final View middleDivider;

  @NonNull
  public final RecyclerView rvIsChooseList;

  @NonNull
  public final RecyclerView rvNoChooseList;

  @NonNull
  public final TextView tvErrorPrompt;

  @NonNull
  public final TextView tvIsChooseText;

  @NonNull
  public final TextView tvNoChooseText;

  @NonNull
  public final TextView tvSaveBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetHomeNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCancel, @NonNull View middleDivider,
      @NonNull RecyclerView rvIsChooseList, @NonNull RecyclerView rvNoChooseList,
      @NonNull TextView tvErrorPrompt, @NonNull TextView tvIsChooseText,
      @NonNull TextView tvNoChooseText, @NonNull TextView tvSaveBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.middleDivider = middleDivider;
    this.rvIsChooseList = rvIsChooseList;
    this.rvNoChooseList = rvNoChooseList;
    this.tvErrorPrompt = tvErrorPrompt;
    this.tvIsChooseText = tvIsChooseText;
    this.tvNoChooseText = tvNoChooseText;
    this.tvSaveBtn = tvSaveBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_home_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetHomeNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and if several views are absent only the first is reported; for
    // example, a layout lacking both rv_no_choose_list and tv_title fails naming
    // rv_no_choose_list.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.rv_is_choose_list;
      // The typed local performs a cast on assignment, so a view with this id that is not a
      // RecyclerView raises ClassCastException rather than the missing-view error.
      RecyclerView rvIsChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvIsChooseList == null) {
        break missingId;
      }

      id = R.id.rv_no_choose_list;
      RecyclerView rvNoChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoChooseList == null) {
        break missingId;
      }

      id = R.id.tv_error_prompt;
      TextView tvErrorPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPrompt == null) {
        break missingId;
      }

      id = R.id.tv_is_choose_text;
      TextView tvIsChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvIsChooseText == null) {
        break missingId;
      }

      id = R.id.tv_no_choose_text;
      TextView tvNoChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChooseText == null) {
        break missingId;
      }

      id = R.id.tv_save_btn;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new DialogBottomSheetHomeNoticeEditBinding((ConstraintLayout) rootView, imgCancel,
          middleDivider, rvIsChooseList, rvNoChooseList, tvErrorPrompt, tvIsChooseText,
          tvNoChooseText, tvSaveBtn, tvTitle);
    }
    // getResourceName yields the full package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
