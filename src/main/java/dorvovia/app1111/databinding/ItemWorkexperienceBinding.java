/*
 * Binds the icon, company name, position name and date views of an item_workexperience row.
 * inflate produces the tree and delegates to bind. bind finds the four children by id in the order
 * icon, company, date, position and throws naming the first one missing, so no field of a built
 * binding is null. imgIcon shares its id name with the item_add_resume_method binding, but each
 * lookup searches only the root it is given.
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
 * Binding for item_workexperience, whose root is a ConstraintLayout.
 */
public final class ItemWorkexperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPositionName;

  private ItemWorkexperienceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkexperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkexperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation. With attachToParent true the view is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_workexperience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkexperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the message after a break names the failing view. A
    // missing tv_position_name is detected only after the other three lookups succeed.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemWorkexperienceBinding((ConstraintLayout) rootView, imgIcon, tvCompanyName,
          tvDate, tvPositionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
