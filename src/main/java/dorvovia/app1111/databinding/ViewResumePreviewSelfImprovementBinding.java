/*
 * Binds the view_resume_preview_self_improvement layout, a ConstraintLayout root with one
 * LinearLayout and seven TextViews, to an object with one public final field per view. The views
 * are resolved once in bind. The inflate overloads only create the tree, optionally add it to a
 * parent, and delegate to bind, so any change to the layout's IDs or view types surfaces there at
 * runtime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_resume_preview_self_improvement, whose root is a ConstraintLayout.
 */
public final class ViewResumePreviewSelfImprovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, the only container among the bound children; the rest are TextViews.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView organName;

  @NonNull
  public final TextView organNameTitle;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultTitle;

  private ViewResumePreviewSelfImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull TextView attachmentTitle,
      @NonNull TextView courseName, @NonNull TextView dateRange, @NonNull TextView organName,
      @NonNull TextView organNameTitle, @NonNull TextView result, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentTitle = attachmentTitle;
    this.courseName = courseName;
    this.dateRange = dateRange;
    this.organName = organName;
    this.organNameTitle = organNameTitle;
    this.result = result;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resume_preview_self_improvement, parent, false);
    // When true, parent must be non-null. The root is added after inflation with the layout
    // parameters the inflater derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow, each with the same pattern: record the id, search the root's
    // descendants, and break out on null.
    missingId: {
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_title;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.organ_name;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      id = R.id.organ_name_title;
      TextView organNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (organNameTitle == null) {
        break missingId;
      }

      // The result lookup is the seventh. If it fails, id holds R.id.result and the six views
      // already found are dropped along with the block.
      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the same alphabetical order
      // the lookups use.
      return new ViewResumePreviewSelfImprovementBinding((ConstraintLayout) rootView,
          attachmentLayout, attachmentTitle, courseName, dateRange, organName, organNameTitle,
          result, resultTitle);
    }
    // Only a failed lookup reaches this line; getResourceName converts the int id to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
