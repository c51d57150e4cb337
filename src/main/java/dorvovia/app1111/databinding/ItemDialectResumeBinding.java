/*
 * Binds the item_dialect_resume layout, a LinearLayout root holding three text views. Both inflate
 * overloads feed the new tree to bind, which finds each text view, throws if one is absent and
 * otherwise returns an object whose final fields point into that tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemDialectResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the top view, so the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputLevel;

  @NonNull
  public final TextView titleDialect;

  @NonNull
  public final TextView tvLevel;

  private ItemDialectResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView inputLevel,
      @NonNull TextView titleDialect, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.inputLevel = inputLevel;
    this.titleDialect = titleDialect;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialectResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_dialect_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialectResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // These ids share names with item_dialect, so the same R.id constants are reused; lookups
      // only search this tree, so there is no clash.
      id = R.id.input_level;
      TextView inputLevel = ViewBindings.findChildViewById(rootView, id);
      if (inputLevel == null) {
        break missingId;
      }

      id = R.id.title_dialect;
      TextView titleDialect = ViewBindings.findChildViewById(rootView, id);
      if (titleDialect == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ItemDialectResumeBinding((LinearLayout) rootView, inputLevel, titleDialect,
          tvLevel);
    }
    // Only runs after a break; id names the first of the three views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
