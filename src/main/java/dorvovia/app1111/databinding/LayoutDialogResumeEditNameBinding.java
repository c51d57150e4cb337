/*
 * Binds the name-edit dialog layout: a LinearLayout root with an edit field, a clear button and
 * four text views. Instances are built only through inflate or bind. bind finds each of the six
 * children by id in a fixed order, stops at the first one absent and throws a NullPointerException
 * that names it, so a returned binding always has every field set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutDialogResumeEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clearAllTextButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final TextView subtitle1Text;

  @NonNull
  public final TextView subtitle2Text;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private LayoutDialogResumeEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton clearAllTextButton, @NonNull TextView descriptionText,
      @NonNull AppCompatEditText nameEdit, @NonNull TextView subtitle1Text,
      @NonNull TextView subtitle2Text, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.clearAllTextButton = clearAllTextButton;
    this.descriptionText = descriptionText;
    this.nameEdit = nameEdit;
    this.subtitle1Text = subtitle1Text;
    this.subtitle2Text = subtitle2Text;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogResumeEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the result is detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogResumeEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog root, which bind
    // needs. A parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.layout_dialog_resume_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogResumeEditNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names exactly the view that
      // failed. For example, with nameEdit absent, clearAllTextButton and descriptionText are
      // found, id is R.id.nameEdit, and the message names nameEdit.
      id = R.id.clearAllTextButton;
      AppCompatImageButton clearAllTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTextButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.subtitle1Text;
      TextView subtitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Text == null) {
        break missingId;
      }

      id = R.id.subtitle2Text;
      TextView subtitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2Text == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast needs the root to be a
      // LinearLayout.
      return new LayoutDialogResumeEditNameBinding((LinearLayout) rootView, clearAllTextButton,
          descriptionText, nameEdit, subtitle1Text, subtitle2Text, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
