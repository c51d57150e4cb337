/*
 * Binds the item_autobiography_secretary layout, a ConstraintLayout holding two text views and an
 * image, and exposes them as fields once found. inflate builds the tree without attaching, adds it
 * to the parent only on request, then passes it to bind; bind can also be called on a tree
 * inflated elsewhere. Construction happens only if all three children exist, so a field is never
 * null.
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

public final class ItemAutobiographySecretaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  private ItemAutobiographySecretaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are left to
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autobiography_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run description, right_icon, title. If right_icon is absent, id still holds
    // R.id.right_icon at the break, the exception names that id, and title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemAutobiographySecretaryBinding((ConstraintLayout) rootView, description,
          rightIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
