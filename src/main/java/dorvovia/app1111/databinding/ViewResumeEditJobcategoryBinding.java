/*
 * Gives typed, non-null references to the child views of the view_resume_edit_jobcategory layout,
 * so callers need no findViewById calls of their own. Both inflate overloads build the tree
 * unattached, optionally add it to a parent, and hand the root to bind. bind looks up twelve
 * required children in declaration order and stops at the first absent one, throwing with its
 * resource name. Otherwise it passes them all to the private constructor, which stores them in
 * final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

public final class ViewResumeEditJobcategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputCategorytime;

  @NonNull
  public final TextView inputJobcategory;

  @NonNull
  public final ImageView ivCategorytimeMore;

  @NonNull
  public final ImageView ivJobcategoryMore;

  @NonNull
  public final View jobcategoryLine1;

  @NonNull
  public final View jobcategoryLine2;

  @NonNull
  public final TextView jobcategoryRequired1;

  @NonNull
  public final RelativeLayout layoutCategorytime;

  @NonNull
  public final RelativeLayout layoutJobcategory;

  @NonNull
  public final TextView titleCategorytime;

  @NonNull
  public final TextView titleJobcategory;

  @NonNull
  public final ResumeTitleBar titlebarJobcategory;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private ViewResumeEditJobcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputCategorytime, @NonNull TextView inputJobcategory,
      @NonNull ImageView ivCategorytimeMore, @NonNull ImageView ivJobcategoryMore,
      @NonNull View jobcategoryLine1, @NonNull View jobcategoryLine2,
      @NonNull TextView jobcategoryRequired1, @NonNull RelativeLayout layoutCategorytime,
      @NonNull RelativeLayout layoutJobcategory, @NonNull TextView titleCategorytime,
      @NonNull TextView titleJobcategory, @NonNull ResumeTitleBar titlebarJobcategory) {
    this.rootView = rootView;
    this.inputCategorytime = inputCategorytime;
    this.inputJobcategory = inputJobcategory;
    this.ivCategorytimeMore = ivCategorytimeMore;
    this.ivJobcategoryMore = ivJobcategoryMore;
    this.jobcategoryLine1 = jobcategoryLine1;
    this.jobcategoryLine2 = jobcategoryLine2;
    this.jobcategoryRequired1 = jobcategoryRequired1;
    this.layoutCategorytime = layoutCategorytime;
    this.layoutJobcategory = layoutJobcategory;
    this.titleCategorytime = titleCategorytime;
    this.titleJobcategory = titleJobcategory;
    this.titlebarJobcategory = titlebarJobcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so root layout attributes that need a parent's LayoutParams are not applied
   * here.
   */
  @NonNull
  public static ViewResumeEditJobcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditJobcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself; with true,
    // LayoutInflater would return parent, and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.view_resume_edit_jobcategory, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditJobcategoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being looked up when a break happens is still
    // known afterwards.
    int id;
    // Any null lookup breaks to the code after this block; the success path returns from inside,
    // so that code runs only when a view is missing.
    missingId: {
      id = R.id.input_categorytime;
      // The result type is inferred from the assignment, so a view of an incompatible class at
      // this ID fails with ClassCastException rather than reaching the null check.
      TextView inputCategorytime = ViewBindings.findChildViewById(rootView, id);
      if (inputCategorytime == null) {
        break missingId;
      }

      id = R.id.input_jobcategory;
      TextView inputJobcategory = ViewBindings.findChildViewById(rootView, id);
      if (inputJobcategory == null) {
        break missingId;
      }

      id = R.id.iv_categorytime_more;
      ImageView ivCategorytimeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCategorytimeMore == null) {
        break missingId;
      }

      id = R.id.iv_jobcategory_more;
      ImageView ivJobcategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivJobcategoryMore == null) {
        break missingId;
      }

      id = R.id.jobcategory_line1;
      View jobcategoryLine1 = ViewBindings.findChildViewById(rootView, id);
      if (jobcategoryLine1 == null) {
        break missingId;
      }

      id = R.id.jobcategory_line2;
      View jobcategoryLine2 = ViewBindings.findChildViewById(rootView, id);
      if (jobcategoryLine2 == null) {
        break missingId;
      }

      id = R.id.jobcategory_required1;
      TextView jobcategoryRequired1 = ViewBindings.findChildViewById(rootView, id);
      if (jobcategoryRequired1 == null) {
        break missingId;
      }

      id = R.id.layout_categorytime;
      RelativeLayout layoutCategorytime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorytime == null) {
        break missingId;
      }

      id = R.id.layout_jobcategory;
      RelativeLayout layoutJobcategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobcategory == null) {
        break missingId;
      }

      id = R.id.title_categorytime;
      TextView titleCategorytime = ViewBindings.findChildViewById(rootView, id);
      if (titleCategorytime == null) {
        break missingId;
      }

      id = R.id.title_jobcategory;
      TextView titleJobcategory = ViewBindings.findChildViewById(rootView, id);
      if (titleJobcategory == null) {
        break missingId;
      }

      // Last lookup; the app's ResumeTitleBar class, or a subclass, must sit at this ID.
      id = R.id.titlebar_jobcategory;
      ResumeTitleBar titlebarJobcategory = ViewBindings.findChildViewById(rootView, id);
      if (titlebarJobcategory == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the LinearLayout cast is the sole check on
      // the root's type.
      return new ViewResumeEditJobcategoryBinding((LinearLayout) rootView, inputCategorytime,
          inputJobcategory, ivCategorytimeMore, ivJobcategoryMore, jobcategoryLine1,
          jobcategoryLine2, jobcategoryRequired1, layoutCategorytime, layoutJobcategory,
          titleCategorytime, titleJobcategory, titlebarJobcategory);
    }
    // Turns the numeric ID into a name of the form package:id/entry, e.g. ending in
    // id/input_categorytime if that view was the first missing, so the message points at the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result guarantee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
