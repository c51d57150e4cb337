/*
 * Holds the views of one item_category row: a title, a delete icon and an inner layout, all found
 * under a LinearLayout root. The static inflate methods create the row and pass it to bind. bind
 * calls the private constructor only after every child id resolves. Callers reach the row's top
 * view through getRoot.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteCategory;

  @NonNull
  public final LinearLayout layoutItemCategory;

  @NonNull
  public final TextView titleCategory;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteCategory,
      @NonNull LinearLayout layoutItemCategory, @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.deleteCategory = deleteCategory;
    this.layoutItemCategory = layoutItemCategory;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // attachToParent true with a null parent fails on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not an ImageView fails with ClassCastException here rather than with the
      // missing-view error.
      id = R.id.delete_category;
      ImageView deleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategory == null) {
        break missingId;
      }

      id = R.id.layout_item_category;
      LinearLayout layoutItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCategory == null) {
        break missingId;
      }

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, deleteCategory, layoutItemCategory,
          titleCategory);
    }
    // Reached only by a break, so id is the first of the three children not found, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
