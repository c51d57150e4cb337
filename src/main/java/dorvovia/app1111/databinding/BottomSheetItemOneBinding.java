/*
 * Binds bottom_sheet_item_one: a RelativeLayout root, also exposed as itemLayout, holding a
 * CheckBox, a TextView and an ImageView. bind checks item_done, item_text and single_checked in
 * that order, taking itemLayout from the root between the first and second lookups. It throws
 * naming the first missing id. The inflate overloads create the tree and always pass it through
 * bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomSheetItemOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemDone;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView singleChecked;

  private BottomSheetItemOneBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemDone,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText,
      @NonNull ImageView singleChecked) {
    this.rootView = rootView;
    this.itemDone = itemDone;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.singleChecked = singleChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root comes back; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemOneBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.item_done;
      CheckBox itemDone = ViewBindings.findChildViewById(rootView, id);
      if (itemDone == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so itemLayout and getRoot() are the same
      // view; no id is set here and this step cannot fail.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.single_checked;
      ImageView singleChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChecked == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind was given a root of another
      // type.
      return new BottomSheetItemOneBinding((RelativeLayout) rootView, itemDone, itemLayout,
          itemText, singleChecked);
    }
    // Names item_done, item_text or single_checked, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
