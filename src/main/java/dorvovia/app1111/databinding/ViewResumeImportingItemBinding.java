/*
 * Binds the view_resume_importing_item layout, a ConstraintLayout root with four TextViews, to one
 * object. inflate builds the views and bind resolves them. bind either returns a binding whose
 * fields are never null or throws before any binding exists.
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
 * Binding for view_resume_importing_item, whose root is a ConstraintLayout.
 */
public final class ViewResumeImportingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView importingMessage;

  @NonNull
  public final TextView importingText;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  /**
   * Every argument has already been null-checked by bind, which is the only caller.
   */
  private ViewResumeImportingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView importingMessage, @NonNull TextView importingText,
      @NonNull TextView resumeImportTag, @NonNull TextView resumeName) {
    this.rootView = rootView;
    this.importingMessage = importingMessage;
    this.importingText = importingText;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters for the root even when it
    // is not attached.
    View root = inflater.inflate(R.layout.view_resume_importing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. With importing_message present and both importing_text and
      // resume_name absent, the error names importing_text.
      id = R.id.importing_message;
      TextView importingMessage = ViewBindings.findChildViewById(rootView, id);
      if (importingMessage == null) {
        break missingId;
      }

      id = R.id.importing_text;
      TextView importingText = ViewBindings.findChildViewById(rootView, id);
      if (importingText == null) {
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

      // Reaching this return means all four lookups succeeded; the root itself must be a
      // ConstraintLayout for the cast to hold.
      return new ViewResumeImportingItemBinding((ConstraintLayout) rootView, importingMessage,
          importingText, resumeImportTag, resumeName);
    }
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
