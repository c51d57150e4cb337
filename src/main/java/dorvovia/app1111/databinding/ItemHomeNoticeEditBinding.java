/*
 * Wraps the item_home_notice_edit layout, a ConstraintLayout root with a CheckBox, two
 * AppCompatImageViews and a TextView, in a holder with typed final fields. Both inflate overloads
 * end in bind, which resolves the four children by id in a fixed order. A holder is returned only
 * when all four are present; otherwise bind throws a NullPointerException naming the first id it
 * could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeNoticeEditBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgMove;

  @NonNull
  public final TextView tvName;

  private ItemHomeNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgMove, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.imgMove = imgMove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root, so its XML layout_ attributes
    // take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; addView
    // attaches it afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is checkBox, imgIcon, imgMove, tvName; for example, with imgIcon absent, id equals
    // R.id.imgIcon at the break, and imgMove and tvName are never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMove;
      AppCompatImageView imgMove = ViewBindings.findChildViewById(rootView, id);
      if (imgMove == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemHomeNoticeEditBinding((ConstraintLayout) rootView, checkBox, imgIcon, imgMove,
          tvName);
    }
    // Turns the id kept at the break into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
