/*
 * Binds the view_resume_import_failure_item layout to an object holding its root ConstraintLayout
 * and five TextViews. Both inflate overloads end in bind, which finds each view by ID below the
 * root. It either returns the filled binding or throws for the first ID it cannot find.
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
 * Binding for view_resume_import_failure_item, whose root is a ConstraintLayout.
 */
public final class ViewResumeImportFailureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discardButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView reimportButton;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  private ViewResumeImportFailureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discardButton, @NonNull TextView message, @NonNull TextView reimportButton,
      @NonNull TextView resumeImportTag, @NonNull TextView resumeName) {
    this.rootView = rootView;
    this.discardButton = discardButton;
    this.message = message;
    this.reimportButton = reimportButton;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent, if any, only supplies layout
    // parameters, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_resume_import_failure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.discard_button;
      TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reimport_button;
      TextView reimportButton = ViewBindings.findChildViewById(rootView, id);
      if (reimportButton == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ViewResumeImportFailureItemBinding((ConstraintLayout) rootView, discardButton,
          message, reimportButton, resumeImportTag, resumeName);
    }
    // Only a break reaches here. If message and resume_name were both absent, message is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
