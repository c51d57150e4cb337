/*
 * Binds the view_resume_import_success_item layout, whose root is a ConstraintLayout, to an object
 * exposing five TextViews and one ImageView as public final fields. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up the six children in a fixed order and
 * builds the binding only if every one is found.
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
 * Binding for view_resume_import_success_item, whose root is a ConstraintLayout.
 */
public final class ViewResumeImportSuccessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final TextView updateDateText;

  @NonNull
  public final ImageView updateDateTipIcon;

  @NonNull
  public final TextView viewResumeButton;

  /**
   * Private so that instances come only from bind, after every field has been checked non-null.
   */
  private ViewResumeImportSuccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView resumeImportTag, @NonNull TextView resumeName,
      @NonNull TextView updateDateText, @NonNull ImageView updateDateTipIcon,
      @NonNull TextView viewResumeButton) {
    this.rootView = rootView;
    this.message = message;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
    this.updateDateText = updateDateText;
    this.updateDateTipIcon = updateDateTipIcon;
    this.viewResumeButton = viewResumeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout attributes on the root that depend on a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resume_import_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportSuccessItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path at
    // its end.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resume_import_tag;
      TextView resumeImportTag = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportTag == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.update_date_text;
      TextView updateDateText = ViewBindings.findChildViewById(rootView, id);
      if (updateDateText == null) {
        break missingId;
      }

      id = R.id.update_date_tip_icon;
      // findChildViewById is generic, so the ImageView type here comes from the variable it is
      // assigned to. A view with this ID of another type fails with ClassCastException instead of
      // breaking.
      ImageView updateDateTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateDateTipIcon == null) {
        break missingId;
      }

      id = R.id.view_resume_button;
      TextView viewResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResumeButton == null) {
        break missingId;
      }

      return new ViewResumeImportSuccessItemBinding((ConstraintLayout) rootView, message,
          resumeImportTag, resumeName, updateDateText, updateDateTipIcon, viewResumeButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a name ending in id/update_date_text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
