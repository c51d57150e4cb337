/*
 * Binds bottom_sheet_item_one_black, whose RelativeLayout root doubles as itemLayout and contains
 * one TextView. inflate creates the tree unattached, adds it to a parent if asked, and hands it to
 * bind. bind succeeds only when item_text is found.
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

public final class BottomSheetItemOneBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  private BottomSheetItemOneBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemOneBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemOneBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned; the parent only lends layout parameters unless
    // attachToParent triggers addView.
    View root = inflater.inflate(R.layout.bottom_sheet_item_one_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemOneBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly as itemLayout, so getRoot() and itemLayout are the same object
      // and no lookup can fail at this step.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new BottomSheetItemOneBlackBinding((RelativeLayout) rootView, itemLayout, itemText);
    }
    // Only item_text is ever looked up, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
