/*
 * Binds the item_home_label_button layout, a ConstraintLayout root with one AppCompatButton, to a
 * holder. Since only one child is needed, bind does a single lookup and throws at once if it
 * fails, with no labelled block. Both inflate overloads end in bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeLabelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton searchNullBtn;

  private ItemHomeLabelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton searchNullBtn) {
    this.rootView = rootView;
    this.searchNullBtn = searchNullBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back instead of parent; attaching is left
    // to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_label_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLabelButtonBinding bind(@NonNull View rootView) {
    // The only required child; when it is absent its resource name goes into the
    // NullPointerException message and no holder is built.
    int id = R.id.search_null_btn;
    AppCompatButton searchNullBtn = ViewBindings.findChildViewById(rootView, id);
    if (searchNullBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast runs only after the button is found, so a root of another class
    // throws ClassCastException here.
    return new ItemHomeLabelButtonBinding((ConstraintLayout) rootView, searchNullBtn);
  }
}
