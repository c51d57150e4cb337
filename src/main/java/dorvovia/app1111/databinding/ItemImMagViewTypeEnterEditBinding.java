/*
 * Binds the item_im_mag_view_type_enter_edit layout, a ConstraintLayout root with an
 * AppCompatEditText and two TextViews, to a holder with typed final fields. Both inflate overloads
 * end in bind. bind looks up the three children in order and returns a holder only when all are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemImMagViewTypeEnterEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvErrorText;

  private ItemImMagViewTypeEnterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextInput, @NonNull TextView tvCountText,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.tvCountText = tvCountText;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind; parent still
    // supplies LayoutParams, and addView below requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_im_mag_view_type_enter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go edit_text_input, tv_count_text, tv_error_text; if only tv_error_text is absent,
    // the first two succeed, id is reassigned twice, and the break leaves it at tv_error_text.
    missingId: {
      id = R.id.edit_text_input;
      AppCompatEditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // All three views are non-null by this point; the ConstraintLayout cast throws
      // ClassCastException for a root of any other class.
      return new ItemImMagViewTypeEnterEditBinding((ConstraintLayout) rootView, editTextInput,
          tvCountText, tvErrorText);
    }
    // The id held when the block was left is resolved to its resource name, so the message
    // identifies the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
