/*
 * Wraps the item_custom_style layout so a caller reaches its RelativeLayout root and four child
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child once, fails fast if one is absent and only then builds the
 * object through the private constructor. The fields are set once and never change, so a binding
 * stays tied to the one view tree it was built from.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemCustomStyleBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the tree's top view to RelativeLayout, so that
   * view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icReview;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView radioButton;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   */
  private ItemCustomStyleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icReview,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemTitle,
      @NonNull ImageView radioButton) {
    this.rootView = rootView;
    this.icReview = icReview;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added below instead, so the value passed to bind
    // is the inflated view itself rather than the parent, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_custom_style, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; with null this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ic_review;
      // Each id is stored before its lookup, so a break leaves the failing id in place: if
      // item_title and radio_button were both absent, only item_title is named.
      ImageView icReview = ViewBindings.findChildViewById(rootView, id);
      if (icReview == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemCustomStyleBinding((RelativeLayout) rootView, icReview, itemLayout, itemTitle,
          radioButton);
    }
    // Reached only through a break; getResourceName yields a full name such as
    // dorvovia.app1111:id/ic_review for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
