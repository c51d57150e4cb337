/*
 * Binds the resume_edit_special_item layout, whose ConstraintLayout root holds a checkbox, a
 * LinearLayout and a text view. inflate builds the views and passes the root to bind, which finds
 * the three children by id in that order and throws naming the first one absent, so a returned
 * binding has all fields set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeEditSpecialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxCharacter;

  @NonNull
  public final LinearLayout layoutCharacter;

  @NonNull
  public final TextView tvCharacter;

  /**
   * Reached only from bind once checkboxCharacter, layoutCharacter and tvCharacter were all found.
   */
  private ResumeEditSpecialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxCharacter, @NonNull LinearLayout layoutCharacter,
      @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.checkboxCharacter = checkboxCharacter;
    this.layoutCharacter = layoutCharacter;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeEditSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeEditSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards returns the layout root
    // itself; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.resume_edit_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeEditSpecialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed lookup can report which view is missing.
    int id;
    // break missingId skips the constructor and lands on the exception below with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.checkbox_character;
      CheckBox checkboxCharacter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCharacter == null) {
        break missingId;
      }

      id = R.id.layout_character;
      LinearLayout layoutCharacter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharacter == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // even though all three children were found.
      return new ResumeEditSpecialItemBinding((ConstraintLayout) rootView, checkboxCharacter,
          layoutCharacter, tvCharacter);
    }
    // Resolves the failing id to its resource name, for example
    // dorvovia.app1111:id/tv_character, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
