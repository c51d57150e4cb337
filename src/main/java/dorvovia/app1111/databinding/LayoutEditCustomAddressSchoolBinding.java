package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

  @NonNull
  public final CustomAddressEditText edSchoolName;

  private LayoutEditCustomAddressSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAddressEditText edSchoolName) {
    this.rootView = rootView;
    this.edSchoolName = edSchoolName;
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
      CustomAddressEditText edSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (edSchoolName == null) {
        break missingId;
      }

      return new LayoutEditCustomAddressSchoolBinding((LinearLayout) rootView, edSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
