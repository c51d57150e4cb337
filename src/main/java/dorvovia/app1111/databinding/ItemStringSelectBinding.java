/*
 * Wraps layout item_string_select, whose root must be a RelativeLayout, and exposes that root a
 * second time as itemSelectphoto together with one TextView. Both inflate overloads end in bind.
 * bind uses the root view directly for itemSelectphoto and looks up only tv_item_title. That title
 * is therefore the one view whose absence can raise the NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemStringSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemSelectphoto;

  @NonNull
  public final TextView tvItemTitle;

  private ItemStringSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSelectphoto, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemSelectphoto = itemSelectphoto;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The view is added by hand only when attachToParent is true, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_string_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casts the root instead of searching for it, so the root's own id is not checked. A root
      // that is not a RelativeLayout throws ClassCastException before any lookup.
      RelativeLayout itemSelectphoto = (RelativeLayout) rootView;

      id = R.id.tv_item_title;
      // The only lookup; on a miss id holds tv_item_title for the message.
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView and itemSelectphoto refer to the same view, so both RelativeLayout arguments are
      // one object.
      return new ItemStringSelectBinding((RelativeLayout) rootView, itemSelectphoto, tvItemTitle);
    }
    // Only reachable when tv_item_title was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
