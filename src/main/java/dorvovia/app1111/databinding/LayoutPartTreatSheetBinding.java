/*
 * Maps the layout_part_treat_sheet layout, rooted at a ConstraintLayout, onto twelve required
 * typed view fields. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind, and both paths end in the same id-by-id check. Several
 * ids use underscores while the fields are camelCase, so the id behind a field is found in bind,
 * not by its name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutPartTreatSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView book;

  /**
   * This is resolved from R.id.bottom_sheet_recyclerview.
   */
  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton closePolicyBtn;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final RelativeLayout policyButtonLayout;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final NestedScrollView policyView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout topLeftLayout;

  /**
   * Takes twelve views plus the root, all non-null by the time bind calls this. Adding a view to
   * the layout means adding a parameter, a field, a lookup in bind and an argument in the return
   * there.
   */
  private LayoutPartTreatSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView book,
      @NonNull RecyclerView bottomSheetRecyclerview, @NonNull TextView bottomTitle,
      @NonNull ImageButton closeBtn, @NonNull ImageButton closePolicyBtn,
      @NonNull LinearLayout customViewCtrl, @NonNull RelativeLayout policyButtonLayout,
      @NonNull TextView policyTextView, @NonNull NestedScrollView policyView,
      @NonNull TextView rightTextView, @NonNull TextView titleTextView,
      @NonNull RelativeLayout topLeftLayout) {
    this.rootView = rootView;
    this.book = book;
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomTitle = bottomTitle;
    this.closeBtn = closeBtn;
    this.closePolicyBtn = closePolicyBtn;
    this.customViewCtrl = customViewCtrl;
    this.policyButtonLayout = policyButtonLayout;
    this.policyTextView = policyTextView;
    this.policyView = policyView;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
    this.topLeftLayout = topLeftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartTreatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater applies none of the root's XML layout size attributes, so the
    // caller must supply layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartTreatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; only the explicit addView below attaches it,
    // which is why a null parent is allowed here only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_part_treat_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartTreatSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // Checks follow the field order, starting with book; e.g. a layout lacking both closeBtn and
    // policy_view reports only closeBtn, because the break at the first miss skips the later
    // lookups.
    missingId: {
      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recyclerview;
      RecyclerView bottomSheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closePolicyBtn;
      ImageButton closePolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePolicyBtn == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.policy_button_layout;
      RelativeLayout policyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyButtonLayout == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.policy_view;
      NestedScrollView policyView = ViewBindings.findChildViewById(rootView, id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topLeftLayout;
      RelativeLayout topLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLayout == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded; the ConstraintLayout cast still
      // fails with ClassCastException if rootView has another type.
      return new LayoutPartTreatSheetBinding((ConstraintLayout) rootView, book,
          bottomSheetRecyclerview, bottomTitle, closeBtn, closePolicyBtn, customViewCtrl,
          policyButtonLayout, policyTextView, policyView, rightTextView, titleTextView,
          topLeftLayout);
    }
    // For a missing closeBtn, the message reads "Missing required view with ID: " followed by a
    // package:id/closeBtn name, since id is left holding R.id.closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
