/*
 * Binds the item_changepassword layout, which holds an EditText, an ImageButton, a TextView, a
 * plain View and two container layouts under a ConstraintLayout root. inflate builds the tree
 * unattached, adds it to the parent only when asked, and then always runs bind. bind checks the
 * six children in a fixed order and throws on the first one that is absent, so a built binding has
 * every reference set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemChangepasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPassword;

  /**
   * Typed as plain View, so whatever widget carries R.id.lineView is accepted without a narrower
   * type check.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout passwordEnter;

  @NonNull
  public final TextView secoundTitle;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final ImageButton showPassword;

  private ItemChangepasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editPassword, @NonNull View lineView, @NonNull LinearLayout passwordEnter,
      @NonNull TextView secoundTitle, @NonNull RelativeLayout setLayout,
      @NonNull ImageButton showPassword) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.lineView = lineView;
    this.passwordEnter = passwordEnter;
    this.secoundTitle = secoundTitle;
    this.setLayout = setLayout;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangepasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters only for the error. If both editPassword and show_password are missing, the
      // check here breaks first and the message names editPassword.
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.password_enter;
      LinearLayout passwordEnter = ViewBindings.findChildViewById(rootView, id);
      if (passwordEnter == null) {
        break missingId;
      }

      id = R.id.secound_title;
      TextView secoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (secoundTitle == null) {
        break missingId;
      }

      id = R.id.setLayout;
      RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // All six lookups passed, so each constructor argument is non-null; the cast requires the
      // root to be a ConstraintLayout.
      return new ItemChangepasswordBinding((ConstraintLayout) rootView, editPassword, lineView,
          passwordEnter, secoundTitle, setLayout, showPassword);
    }
    // getResourceName turns the int id back into its package:type/name form so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
