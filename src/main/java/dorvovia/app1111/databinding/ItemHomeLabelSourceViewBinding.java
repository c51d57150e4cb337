/*
 * Binds the item_home_label_source_view layout, a ConstraintLayout root with an ImageView and a
 * RadioButton, to a holder with typed final fields. Both inflate overloads end in bind. bind looks
 * up the two children in order and builds the holder only when both exist. If either is absent, it
 * throws a NullPointerException naming the first one it failed to find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeLabelSourceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RadioButton radioButton;

  private ItemHomeLabelSourceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEdit, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must receive;
    // addView below does the attaching and relies on parent being non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_label_source_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // img_edit is checked before radio_button, so when both are absent the message names img_edit
    // only; when only radio_button is absent, id has been reassigned to it before the break.
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Built only once both lookups have returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemHomeLabelSourceViewBinding((ConstraintLayout) rootView, imgEdit, radioButton);
    }
    // The id left in place by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
