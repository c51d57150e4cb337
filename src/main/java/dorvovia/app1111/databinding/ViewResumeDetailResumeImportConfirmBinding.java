/*
 * Binds the resume-import confirmation panel: a ConstraintLayout root with a confirm button and a
 * message text. bind resolves the button and the message by id and takes resumeConfirmLayout
 * straight from the root, so that field and getRoot() return the same object. inflate only loads
 * the layout and hands its root to bind.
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

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class ViewResumeDetailResumeImportConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resumeConfirmButton;

  /**
   * Same object as rootView, but public, while rootView is reached only through getRoot().
   */
  @NonNull
  public final ConstraintLayout resumeConfirmLayout;

  @NonNull
  public final TextView resumeConfirmMessage;

  private ViewResumeDetailResumeImportConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton resumeConfirmButton,
      @NonNull ConstraintLayout resumeConfirmLayout, @NonNull TextView resumeConfirmMessage) {
    this.rootView = rootView;
    this.resumeConfirmButton = resumeConfirmButton;
    this.resumeConfirmLayout = resumeConfirmLayout;
    this.resumeConfirmMessage = resumeConfirmMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens by hand below when requested.
    View root = inflater.inflate(R.layout.view_resume_detail_resume_import_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.resume_confirm_button;
      MaterialButton resumeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmButton == null) {
        break missingId;
      }

      // No id lookup: the child lookups search only beneath the root, so the root's own id would
      // not be found and the root is cast directly. A root of another type fails here with
      // ClassCastException.
      ConstraintLayout resumeConfirmLayout = (ConstraintLayout) rootView;

      id = R.id.resume_confirm_message;
      TextView resumeConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmMessage == null) {
        break missingId;
      }

      return new ViewResumeDetailResumeImportConfirmBinding((ConstraintLayout) rootView,
          resumeConfirmButton, resumeConfirmLayout, resumeConfirmMessage);
    }
    // Only the button or the message can be named here, because the root step never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
