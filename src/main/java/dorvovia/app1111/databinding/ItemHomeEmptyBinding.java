/*
 * Wraps the item_home_empty layout, a LinearLayout root holding a button, an image and a text
 * view, in a holder with typed final fields. Both inflate overloads end in bind, which needs all
 * three ids under the root. bind returns a holder only when every lookup succeeds; otherwise it
 * throws naming the first id that was not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeEmptyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot hands back the concrete class with
   * no cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton searchNullBtn;

  @NonNull
  public final ImageView searchNullImg;

  @NonNull
  public final TextView searchNullText;

  private ItemHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton searchNullBtn, @NonNull ImageView searchNullImg,
      @NonNull TextView searchNullText) {
    this.rootView = rootView;
    this.searchNullBtn = searchNullBtn;
    this.searchNullImg = searchNullImg;
    this.searchNullText = searchNullText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root instead of parent; addView then
    // attaches it by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks go in the order search_null_btn, search_null_img, search_null_text; if the button is
    // present and the image is absent, the loop stops with id set to search_null_img and the text
    // view is never looked up.
    missingId: {
      id = R.id.search_null_btn;
      AppCompatButton searchNullBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchNullBtn == null) {
        break missingId;
      }

      id = R.id.search_null_img;
      ImageView searchNullImg = ViewBindings.findChildViewById(rootView, id);
      if (searchNullImg == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      // Reached only when all three views are non-null; the cast throws ClassCastException if the
      // root is some class other than LinearLayout.
      return new ItemHomeEmptyBinding((LinearLayout) rootView, searchNullBtn, searchNullImg,
          searchNullText);
    }
    // The numeric id is resolved to its resource name here, so the error text reads as the
    // layout's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
