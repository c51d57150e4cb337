/*
 * Binds the autobiographylist_item layout, checking three descendants by id and reusing the
 * LinearLayout root itself as mainLayout. inflate builds the tree and delegates to bind, which
 * returns a binding only when the text view and both image views are found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AutobiographylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputAutobiography;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemRight;

  /**
   * Same object as rootView, so getRoot() and mainLayout are interchangeable references.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private AutobiographylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inputAutobiography, @NonNull ImageView itemDelete,
      @NonNull ImageView itemRight, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.inputAutobiography = inputAutobiography;
    this.itemDelete = itemDelete;
    this.itemRight = itemRight;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutobiographylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutobiographylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and the root is attached below when requested; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.autobiographylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobiographylistItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // Checks input_autobiography, then item_delete, then item_right; if both image views are
    // missing, only item_delete is reported.
    missingId: {
      id = R.id.input_autobiography;
      TextView inputAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (inputAutobiography == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      // No lookup is made for mainLayout because it is the root, so it can never be the missing
      // view; a root of another type throws ClassCastException here instead.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new AutobiographylistItemBinding((LinearLayout) rootView, inputAutobiography,
          itemDelete, itemRight, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
