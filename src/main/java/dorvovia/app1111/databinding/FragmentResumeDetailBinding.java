/*
 * Inflates the fragment_resume_detail layout and gathers its required child views into one object,
 * failing fast if any is absent. Both inflate overloads end in bind, which looks up every child id
 * below the root in a fixed order, wraps each included sub-layout in its own binding, and only
 * then calls the private constructor. The fields are final and set once, so a binding always
 * reflects the single view tree it was built from. The first id that cannot be found aborts the
 * whole bind with a NullPointerException naming that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Holds direct references to the views of one inflated resume-detail screen. Callers reach the
 * views through the public fields instead of repeated id lookups.
 */
public final class FragmentResumeDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. A layout whose root is another type fails
   * in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addBonusButton;

  /**
   * Typed as a binding rather than a View because the id marks an included sub-layout; its own
   * children are reached through this object.
   */
  @NonNull
  public final ViewAddBonusReminderBinding addBonusReminderView;

  @NonNull
  public final ViewResumeBonusBinding bonusItemLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView previewButton;

  /**
   * Guideline and Barrier are ConstraintLayout helpers, but they are still looked up by id and
   * must exist like any visible view.
   */
  @NonNull
  public final Guideline reminderGuideline;

  @NonNull
  public final ViewResumeRequiredBinding requiredItemLayout;

  @NonNull
  public final ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final ImageView resumeNameEditIcon;

  @NonNull
  public final ConstraintLayout resumeNameLayout;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final Barrier topReminderBarrier;

  /**
   * Private, so bind is the only way in. It stores what bind found and checks nothing itself,
   * relying on bind having rejected every null.
   */
  private FragmentResumeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addBonusButton,
      @NonNull ViewAddBonusReminderBinding addBonusReminderView,
      @NonNull ViewResumeBonusBinding bonusItemLayout, @NonNull ImageView deleteButton,
      @NonNull TextView pageTitle, @NonNull TextView previewButton,
      @NonNull Guideline reminderGuideline, @NonNull ViewResumeRequiredBinding requiredItemLayout,
      @NonNull ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout,
      @NonNull TextView resumeName, @NonNull ImageView resumeNameEditIcon,
      @NonNull ConstraintLayout resumeNameLayout, @NonNull RelativeLayout resumeTitleBar,
      @NonNull ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceTop,
      @NonNull ImageView titleBack, @NonNull Barrier topReminderBarrier) {
    this.rootView = rootView;
    this.addBonusButton = addBonusButton;
    this.addBonusReminderView = addBonusReminderView;
    this.bonusItemLayout = bonusItemLayout;
    this.deleteButton = deleteButton;
    this.pageTitle = pageTitle;
    this.previewButton = previewButton;
    this.reminderGuideline = reminderGuideline;
    this.requiredItemLayout = requiredItemLayout;
    this.resumeImportConfirmLayout = resumeImportConfirmLayout;
    this.resumeName = resumeName;
    this.resumeNameEditIcon = resumeNameEditIcon;
    this.resumeNameLayout = resumeNameLayout;
    this.resumeTitleBar = resumeTitleBar;
    this.resumeUpdateReminderLayout = resumeUpdateReminderLayout;
    this.scrollView = scrollView;
    this.spaceTop = spaceTop;
    this.titleBack = titleBack;
    this.topReminderBarrier = topReminderBarrier;
  }

  /**
   * Returns the same view instance that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is
   * left unattached.
   */
  @NonNull
  public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching here would make inflate return the parent instead of the new root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_resume_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, such as a fragment's existing view. On success every
   * public field is non-null; otherwise nothing is returned.
   */
  @NonNull
  public static FragmentResumeDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.add_bonus_button;
      // The lookup's generic return is checked at this assignment, so a view with this id but of a
      // different class throws ClassCastException rather than yielding null.
      AppCompatTextView addBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (addBonusButton == null) {
        break missingId;
      }

      id = R.id.add_bonus_reminder_view;
      View addBonusReminderView = ViewBindings.findChildViewById(rootView, id);
      if (addBonusReminderView == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its container is found, so a child missing inside this
      // sub-layout throws from the nested bind before any later id here is checked.
      ViewAddBonusReminderBinding bindingAddBonusReminderView = ViewAddBonusReminderBinding.bind(addBonusReminderView);

      id = R.id.bonus_item_layout;
      View bonusItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemLayout == null) {
        break missingId;
      }
      ViewResumeBonusBinding bindingBonusItemLayout = ViewResumeBonusBinding.bind(bonusItemLayout);

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.preview_button;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.reminder_guideline;
      Guideline reminderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (reminderGuideline == null) {
        break missingId;
      }

      id = R.id.required_item_layout;
      View requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemLayout == null) {
        break missingId;
      }
      ViewResumeRequiredBinding bindingRequiredItemLayout = ViewResumeRequiredBinding.bind(requiredItemLayout);

      id = R.id.resume_import_confirm_layout;
      View resumeImportConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportConfirmLayout == null) {
        break missingId;
      }
      ViewResumeDetailResumeImportConfirmBinding bindingResumeImportConfirmLayout = ViewResumeDetailResumeImportConfirmBinding.bind(resumeImportConfirmLayout);

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_name_edit_icon;
      ImageView resumeNameEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameEditIcon == null) {
        break missingId;
      }

      id = R.id.resume_name_layout;
      ConstraintLayout resumeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameLayout == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.resume_update_reminder_layout;
      View resumeUpdateReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderLayout == null) {
        break missingId;
      }
      ViewResumeDetailResumeUpdateReminderBinding bindingResumeUpdateReminderLayout = ViewResumeDetailResumeUpdateReminderBinding.bind(resumeUpdateReminderLayout);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_reminder_barrier;
      Barrier topReminderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topReminderBarrier == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so the constructor never receives null.
      return new FragmentResumeDetailBinding((ConstraintLayout) rootView, addBonusButton,
          bindingAddBonusReminderView, bindingBonusItemLayout, deleteButton, pageTitle,
          previewButton, reminderGuideline, bindingRequiredItemLayout,
          bindingResumeImportConfirmLayout, resumeName, resumeNameEditIcon, resumeNameLayout,
          resumeTitleBar, bindingResumeUpdateReminderLayout, scrollView, spaceTop, titleBack,
          topReminderBarrier);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // delete button gives a name of the form package:id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with that name, so a log shows which id broke the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
