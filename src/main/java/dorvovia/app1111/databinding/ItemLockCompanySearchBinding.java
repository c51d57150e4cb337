/*
 * Connects the item_lock_company_search layout, which has a ConstraintLayout root, to one LogoView
 * and three text views held in final public fields. Instances are made only through bind, called
 * directly or through either inflate overload. bind finds every child under the given root and
 * returns the binding, or throws when one is missing, so a constructed binding never holds a null
 * view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class ItemLockCompanySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because the field is typed as LogoView, the view found at R.id.logoView must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LogoView logoView;

  @NonNull
  public final TextView tvAreaText;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvWorkType;

  private ItemLockCompanySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LogoView logoView, @NonNull TextView tvAreaText, @NonNull TextView tvCompanyName,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.tvAreaText = tvAreaText;
    this.tvCompanyName = tvCompanyName;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockCompanySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run logoView, tvAreaText, tvCompanyName, then tvWorkType. The first null jumps past
    // the return to the throw, with id still holding that view's id.
    missingId: {
      id = R.id.logoView;
      LogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tvAreaText;
      TextView tvAreaText = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaText == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      return new ItemLockCompanySearchBinding((ConstraintLayout) rootView, logoView, tvAreaText,
          tvCompanyName, tvWorkType);
    }
    // Reached only through a break. The full resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
