/*
 * Wraps the part_treat_sheet_item layout in an object with typed fields: a RelativeLayout root
 * holding an ImageView and a TextView. Inflating hands the root to bind. bind looks up the two
 * children by ID and throws a NullPointerException naming the first absent one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PartTreatSheetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView optionsItemChecked;

  @NonNull
  public final RelativeLayout optionsItemLayout;

  @NonNull
  public final TextView optionsItemText;

  private PartTreatSheetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView optionsItemChecked, @NonNull RelativeLayout optionsItemLayout,
      @NonNull TextView optionsItemText) {
    this.rootView = rootView;
    this.optionsItemChecked = optionsItemChecked;
    this.optionsItemLayout = optionsItemLayout;
    this.optionsItemText = optionsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTreatSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTreatSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.part_treat_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTreatSheetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.options_item_checked;
      ImageView optionsItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (optionsItemChecked == null) {
        break missingId;
      }

      // This is the root view itself, not a child, so it needs no ID and cannot trigger the
      // missing-view path. getRoot and this field return the same object.
      RelativeLayout optionsItemLayout = (RelativeLayout) rootView;

      id = R.id.options_item_text;
      TextView optionsItemText = ViewBindings.findChildViewById(rootView, id);
      if (optionsItemText == null) {
        break missingId;
      }

      return new PartTreatSheetItemBinding((RelativeLayout) rootView, optionsItemChecked,
          optionsItemLayout, optionsItemText);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null. For example, it
    // holds options_item_text when only the image is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
