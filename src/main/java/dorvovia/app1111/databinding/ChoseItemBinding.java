/*
 * Binds chose_item, a LinearLayout root with an ImageView and a TextView, to typed fields. inflate
 * creates the tree and passes it to bind. bind resolves exclude_delete and then exclude_title, and
 * returns the binding only when both are present, otherwise throwing with the missing id's name.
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

public final class ChoseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView excludeDelete;

  @NonNull
  public final TextView excludeTitle;

  /**
   * Private; instances come only from bind once both views were found.
   */
  private ChoseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView excludeDelete,
      @NonNull TextView excludeTitle) {
    this.rootView = rootView;
    this.excludeDelete = excludeDelete;
    this.excludeTitle = excludeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is returned; addView runs only when asked to and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.exclude_delete;
      ImageView excludeDelete = ViewBindings.findChildViewById(rootView, id);
      if (excludeDelete == null) {
        break missingId;
      }

      id = R.id.exclude_title;
      TextView excludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (excludeTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if bind got a different
      // view type.
      return new ChoseItemBinding((LinearLayout) rootView, excludeDelete, excludeTitle);
    }
    // If both ids are absent, exclude_delete is the one reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
