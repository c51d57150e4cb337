/*
 * Binds a school-name layout whose LinearLayout root holds a CustomAddressEditText and a TextView.
 * bind looks both up by ID and creates the binding only if both are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The inflate overloads inflate the layout
 * detached and delegate to bind.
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
import dorvovia.app1111.view.Search.partTimeSearchRecommend.components.CustomAddressEditText;

/**
 * Binding for layout_edit_custom_address_school, whose root is a LinearLayout.
 */
public final class LayoutEditCustomAddressSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CustomAddressEditText, so the layout must declare that class for this
   * ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomAddressEditText edSchoolName;

  @NonNull
  public final TextView tvSchoolName;

  private LayoutEditCustomAddressSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAddressEditText edSchoolName, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.edSchoolName = edSchoolName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_custom_address_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressSchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_school_name;
      // The generic lookup result is cast to CustomAddressEditText at this assignment; null means
      // no descendant has the ID, which triggers the break.
      CustomAddressEditText edSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (edSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Both children were found. The root is cast to LinearLayout only now, after the child
      // checks.
      return new LayoutEditCustomAddressSchoolBinding((LinearLayout) rootView, edSchoolName,
          tvSchoolName);
    }
    // Because id was set before each lookup, this names the view that failed, for example the edit
    // field when it is missing, since the text view is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
