/*
 * Binds the search bar layout, exposing its clear-button image and its text input beneath a
 * ConstraintLayout root. Besides standalone use through inflate, this bind is called by
 * ViewHomeSearchBinding.bind on its included search_bar view, so any failure here also surfaces
 * from that outer bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_part_time_home_search_bar, whose root is a ConstraintLayout.
 */
public final class ViewPartTimeHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchText;

  private ViewPartTimeHomeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartTimeHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. Attaching is a separate addView step that needs a
   * non-null parent.
   */
  @NonNull
  public static ViewPartTimeHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_part_time_home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartTimeHomeSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The clear button is checked before the text field. A bar lacking search_text raises a
    // NullPointerException naming search_text only after clear_button has been found.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException. When reached
      // through ViewHomeSearchBinding, this applies to the view found under search_bar.
      return new ViewPartTimeHomeSearchBarBinding((ConstraintLayout) rootView, clearButton,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
