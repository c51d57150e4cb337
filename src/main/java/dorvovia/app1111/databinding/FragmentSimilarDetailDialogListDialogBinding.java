/*
 * Binds the fragment_similar_detail_dialog_list_dialog layout, a FrameLayout holding a job title,
 * company name, salary, location and content labels with their values, two separator views and a
 * next-step area. The inflate overloads create the tree and pass it to bind. bind searches for
 * thirteen descendant ids in order and throws on the first one absent. On success, it stores all
 * of them with the root in a new binding, so callers fill the texts and handle the next-step area
 * through typed fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSimilarDetailDialogListDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contentLabel;

  /**
   * Each label here is paired with a value text: content, location and salary. Both members of
   * each pair are required.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout nextStepLayout;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView salaryLabel;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final ConstraintLayout similarDetailLayout;

  @NonNull
  public final View topLine;

  /**
   * Private; bind is the only path, so no field can be null.
   */
  private FragmentSimilarDetailDialogListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView companyName, @NonNull TextView contentLabel, @NonNull TextView contentText,
      @NonNull View divider, @NonNull TextView jobTitle, @NonNull TextView locationLabel,
      @NonNull TextView locationText, @NonNull ConstraintLayout nextStepLayout,
      @NonNull TextView nextStepText, @NonNull TextView salaryLabel, @NonNull TextView salaryText,
      @NonNull ConstraintLayout similarDetailLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.contentLabel = contentLabel;
    this.contentText = contentText;
    this.divider = divider;
    this.jobTitle = jobTitle;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.nextStepLayout = nextStepLayout;
    this.nextStepText = nextStepText;
    this.salaryLabel = salaryLabel;
    this.salaryText = salaryText;
    this.similarDetailLayout = similarDetailLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarDetailDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarDetailDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind casts to FrameLayout.
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_similar_detail_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarDetailDialogListDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookup order is company_name first and top_line last; this order alone decides which id
      // the exception reports when more than one is missing.
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.content_label;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // divider and top_line are taken as plain View, so any view type with those ids is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.nextStepLayout;
      ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepLayout == null) {
        break missingId;
      }

      id = R.id.next_step_text;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.salary_label;
      TextView salaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (salaryLabel == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      // similar_detail_layout is a ConstraintLayout inside the FrameLayout root, so it is searched
      // as a descendant like the others.
      id = R.id.similar_detail_layout;
      ConstraintLayout similarDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarDetailLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; otherwise ClassCastException is
      // thrown after all thirteen lookups succeed.
      return new FragmentSimilarDetailDialogListDialogBinding((FrameLayout) rootView, companyName,
          contentLabel, contentText, divider, jobTitle, locationLabel, locationText, nextStepLayout,
          nextStepText, salaryLabel, salaryText, similarDetailLayout, topLine);
    }
    // For example, with next_step_text missing, id holds that id, and the message carries its full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
