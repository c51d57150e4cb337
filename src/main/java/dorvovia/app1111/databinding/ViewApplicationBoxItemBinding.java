/*
 * Gives typed access to the seven child views of one application-box item row: a check box, five
 * text views with details and a delete and a fill-out button. inflate builds the row and always
 * finishes through bind. bind looks up the seven IDs one after another and stops at the first one
 * that is absent. Only when every lookup succeeds does it create the binding. Every field is final
 * and non-null from then on, so callers can use them without null checks.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_application_box_item, whose root is a ConstraintLayout.
 */
public final class ViewApplicationBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView fillOutButton;

  @NonNull
  public final TextView otherInfo;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView updatedAt;

  private ViewApplicationBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView companyName, @NonNull TextView deleteButton,
      @NonNull TextView fillOutButton, @NonNull TextView otherInfo, @NonNull TextView positionName,
      @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.companyName = companyName;
    this.deleteButton = deleteButton;
    this.fillOutButton = fillOutButton;
    this.otherInfo = otherInfo;
    this.positionName = positionName;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false in the inflate call, parent is used only to compute layout
    // parameters, which is how row views are usually built. Attaching happens separately below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_application_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationBoxItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before it searches, so the break leaves id pointing at the failed
    // view. The lookups run in the order check_box, company_name, delete_button, fill_out_button,
    // other_info, position_name, updated_at. For example, if only updated_at is missing, the first
    // six succeed and the exception names updated_at.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no view with this
      // ID exists.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fill_out_button;
      TextView fillOutButton = ViewBindings.findChildViewById(rootView, id);
      if (fillOutButton == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. It requires the root to be a
      // ConstraintLayout for the cast.
      return new ViewApplicationBoxItemBinding((ConstraintLayout) rootView, checkBox, companyName,
          deleteButton, fillOutButton, otherInfo, positionName, updatedAt);
    }
    // Only the first missing ID is reported. A layout lacking both company_name and position_name
    // produces a message naming company_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
