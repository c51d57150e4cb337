/*
 * Connects the self-improvement edit layout to typed view references. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each of twenty-two required
 * child views by id, and the private constructor stores them in public final fields next to the
 * root. The constructor is reached only after every lookup has succeeded, so callers never get a
 * partial binding. The fields are set once and keep pointing at the same view objects, so callers
 * read them directly instead of repeating findViewById. A failed lookup ends in a
 * NullPointerException that names the missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

public final class FragmentEditSelfImprovementBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached through getRoot. bind fills it by casting
   * the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAddAttachment;

  @NonNull
  public final LinearLayout dateRangeLayout;

  /**
   * etCourseName, etOrganName, etStartDate, etEndDate and etTrainingResult all have the
   * CustomEditText type. The layout must declare each of them as that class, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText etCourseName;

  @NonNull
  public final CustomEditText etEndDate;

  @NonNull
  public final CustomEditText etOrganName;

  @NonNull
  public final CustomEditText etStartDate;

  @NonNull
  public final CustomEditText etTrainingResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final SwitchCompat swImproving;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final AppCompatTextView tvImproving;

  @NonNull
  public final MaterialTextView tvOptional;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final MaterialTextView tvRequired;

  @NonNull
  public final TextView tvSave;

  private FragmentEditSelfImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnAddAttachment, @NonNull LinearLayout dateRangeLayout,
      @NonNull CustomEditText etCourseName, @NonNull CustomEditText etEndDate,
      @NonNull CustomEditText etOrganName, @NonNull CustomEditText etStartDate,
      @NonNull CustomEditText etTrainingResult, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivReminder, @NonNull SwitchCompat swImproving,
      @NonNull TextView title, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvAttachmentCount, @NonNull TextView tvAttachmentTitle,
      @NonNull AppCompatTextView tvImproving, @NonNull MaterialTextView tvOptional,
      @NonNull TextView tvReminder, @NonNull AppCompatTextView tvReminderTitle,
      @NonNull MaterialTextView tvRequired, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bottomLayout = bottomLayout;
    this.btnAddAttachment = btnAddAttachment;
    this.dateRangeLayout = dateRangeLayout;
    this.etCourseName = etCourseName;
    this.etEndDate = etEndDate;
    this.etOrganName = etOrganName;
    this.etStartDate = etStartDate;
    this.etTrainingResult = etTrainingResult;
    this.ivBack = ivBack;
    this.ivReminder = ivReminder;
    this.swImproving = swImproving;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvImproving = tvImproving;
    this.tvOptional = tvOptional;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not a copy. It is the top of the tree whose children the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root takes no layout params from a
    // parent and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params that match the parent's type, but
    // attach is always false here. Attaching inside inflate would make it return parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_edit_self_improvement, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks its children. If a view is missing, the root
    // stays attached even though the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the lookup
    // that failed, and the code after the block can name it. For example, if etEndDate is absent,
    // the five checks before it pass, id is set to R.id.etEndDate, the check breaks, and later ids
    // are never searched.
    missingId: {
      id = R.id.attachmentRecyclerView;
      // ViewBindings.findChildViewById searches below rootView, so every id must belong to a
      // descendant. The checks run in field order, which decides which id is reported when several
      // views are missing.
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAddAttachment;
      MaterialButton btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.dateRangeLayout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.etCourseName;
      CustomEditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      CustomEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etOrganName;
      CustomEditText etOrganName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganName == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      CustomEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etTrainingResult;
      CustomEditText etTrainingResult = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      AppCompatImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.swImproving;
      SwitchCompat swImproving = ViewBindings.findChildViewById(rootView, id);
      if (swImproving == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvAttachmentTitle;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tvImproving;
      AppCompatTextView tvImproving = ViewBindings.findChildViewById(rootView, id);
      if (tvImproving == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      MaterialTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      AppCompatTextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      MaterialTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the layout's top
      // element to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentEditSelfImprovementBinding((ConstraintLayout) rootView,
          attachmentRecyclerView, bottomLayout, btnAddAttachment, dateRangeLayout, etCourseName,
          etEndDate, etOrganName, etStartDate, etTrainingResult, ivBack, ivReminder, swImproving,
          title, titleBarLayout, tvAttachmentCount, tvAttachmentTitle, tvImproving, tvOptional,
          tvReminder, tvReminderTitle, tvRequired, tvSave);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
