/*
 * Gives typed access to the item_apply_header layout, whose root is a ConstraintLayout holding one
 * TextView. Both inflate overloads inflate the layout, attach it to the parent only if asked, then
 * pass the root to bind, which finds the child by id and throws if it is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemApplyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView similarHintText;

  private ItemApplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView similarHintText) {
    this.rootView = rootView;
    this.similarHintText = similarHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, so bind gets the right view,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_apply_header, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyHeaderBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.similar_hint_text;
      TextView similarHintText = ViewBindings.findChildViewById(rootView, id);
      if (similarHintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemApplyHeaderBinding((ConstraintLayout) rootView, similarHintText);
    }
    // Here id still holds similar_hint_text, the only lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
