/*
 * Wraps one inflated view_self_improvement_item row, exposing its course name, date range, arrow
 * and trash icons, and organ name as fields. The two inflate methods build the row, optionally add
 * it to a parent, and delegate to bind. Bind finds the five children under the root, always in the
 * same order. It either returns the filled binding or throws a NullPointerException carrying the
 * resource name of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_self_improvement_item, whose root is a ConstraintLayout.
 */
public final class ViewSelfImprovementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final TextView organName;

  private ViewSelfImprovementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseName, @NonNull TextView dateRange, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivTrash, @NonNull TextView organName) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.dateRange = dateRange;
    this.ivArrowRight = ivArrowRight;
    this.ivTrash = ivTrash;
    this.organName = organName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies the parent's layout params to the row
    // without adding it. The explicit addView below is the only attach, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_self_improvement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks to the error path below and skips the later
    // lookups; id is then the id that failed.
    missingId: {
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

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_trash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.organ_name;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      return new ViewSelfImprovementItemBinding((ConstraintLayout) rootView, courseName,
          dateRange, ivArrowRight, ivTrash, organName);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
