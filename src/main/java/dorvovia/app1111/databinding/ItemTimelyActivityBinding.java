/*
 * Holds the image, title and content views of an item_timely_activity row. Callers either inflate
 * through one of the overloads or pass an existing view to bind. Both paths end in bind, which
 * checks for each child by id and throws naming the first missing one, so the public fields are
 * never null once constructed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for item_timely_activity, whose root is a ConstraintLayout.
 */
public final class ItemTimelyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemTimelyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivity, @NonNull TextView tvActivityContent,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Adding happens separately and only on request, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_timely_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, content, then title. A missing tv_activity_content leaves id at that
    // value, skips the title lookup and reaches the throw.
    missingId: {
      id = R.id.img_activity;
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemTimelyActivityBinding((ConstraintLayout) rootView, imgActivity,
          tvActivityContent, tvActivityTitle);
    }
    // getResourceName converts the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
