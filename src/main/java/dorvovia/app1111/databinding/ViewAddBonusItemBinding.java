/*
 * Gives callers typed, final references to the four child views of the bonus-item layout so no
 * view lookups are repeated later. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up add_button, edit_button, icon and
 * title in that order. It builds the object only when all four are found, and otherwise throws an
 * exception naming the first view it could not find.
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
 * Binding for view_add_bonus_item, whose root is a ConstraintLayout.
 */
public final class ViewAddBonusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewAddBonusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addButton,
      @NonNull TextView editButton, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editButton = editButton;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the inflated root gets no layout parameters from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done separately by addView. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_add_bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddBonusItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if add_button is found but edit_button is not, the message carries edit_button's
    // full resource name, in the form package:id/edit_button.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewAddBonusItemBinding((ConstraintLayout) rootView, addButton, editButton, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
