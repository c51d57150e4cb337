/*
 * Binds the list_disable_type layout: a RelativeLayout root holding an image view, a LinearLayout
 * and a title text view. inflate inflates the layout and delegates to bind. bind looks up
 * del_disable, select_disableitem and txtTitle in that order and stops at the first absent ID with
 * a NullPointerException naming it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListDisableTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delDisable;

  /**
   * The LinearLayout is bound as a whole; views inside it get no fields of their own.
   */
  @NonNull
  public final LinearLayout selectDisableitem;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only through bind, after each argument has been checked for null.
   */
  private ListDisableTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView delDisable, @NonNull LinearLayout selectDisableitem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.delDisable = delDisable;
    this.selectDisableitem = selectDisableitem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDisableTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDisableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only provides
    // layout params, and a true attachToParent then needs it to be non-null for addView.
    View root = inflater.inflate(R.layout.list_disable_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDisableTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // If del_disable is present but select_disableitem is not, the second check leaves the block
      // with id set to R.id.select_disableitem, and txtTitle is never looked up.
      id = R.id.del_disable;
      AppCompatImageView delDisable = ViewBindings.findChildViewById(rootView, id);
      if (delDisable == null) {
        break missingId;
      }

      id = R.id.select_disableitem;
      LinearLayout selectDisableitem = ViewBindings.findChildViewById(rootView, id);
      if (selectDisableitem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new ListDisableTypeBinding((RelativeLayout) rootView, delDisable, selectDisableitem,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
