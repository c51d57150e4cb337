/*
 * Wraps the item_recyclerview_text layout, whose root is a LinearLayout with a RelativeLayout and
 * a TextView below it, reached through typed fields. The inflate overloads create the tree and
 * pass its root to bind, which finds both children or throws naming the first one absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemRecyclerviewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  private ItemRecyclerviewTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater; it is added to parent with addView only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemRecyclerviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyclerview_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * title_text is looked up before title_view, so if both are missing the exception names
   * title_text. The root is cast to LinearLayout only once both are found.
   */
  @NonNull
  public static ItemRecyclerviewTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemRecyclerviewTextBinding((LinearLayout) rootView, titleText, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
