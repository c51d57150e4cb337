/*
 * Wraps a view inflated from unfinish_resume_tip_item in typed references to its four children.
 * The inflate overloads build the tree and pass its root to bind, which looks up go_detail, line,
 * resume_name and task_button in that order. It throws naming the first one missing, so a binding
 * exists only when all four are present.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for unfinish_resume_tip_item, whose root is a ConstraintLayout.
 */
public final class UnfinishResumeTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goDetail;

  /**
   * Held as a plain View, so any widget type carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView taskButton;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private UnfinishResumeTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goDetail, @NonNull View line, @NonNull TextView resumeName,
      @NonNull TextView taskButton) {
    this.rootView = rootView;
    this.goDetail = goDetail;
    this.line = line;
    this.resumeName = resumeName;
    this.taskButton = taskButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfinishResumeTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfinishResumeTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind gets this item's root rather than the parent, while the
    // parent still sets its layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.unfinish_resume_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfinishResumeTipItemBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, resume_name is missing, id ends as R.id.resume_name and task_button is
    // never looked up.
    missingId: {
      id = R.id.go_detail;
      ConstraintLayout goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.task_button;
      TextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new UnfinishResumeTipItemBinding((ConstraintLayout) rootView, goDetail, line,
          resumeName, taskButton);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
