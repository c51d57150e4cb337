/*
 * Wraps a view_self_improvement_add_item view whose whole layout is one TextView, so there are no
 * children to find and bind only checks and casts the root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import dorvovia.app1111.R;

/**
 * Binding for view_self_improvement_add_item, whose root is a TextView.
 */
public final class ViewSelfImprovementAddItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSelfImprovementAddItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfImprovementAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfImprovementAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must not be
    // null for the addView below.
    View root = inflater.inflate(R.layout.view_self_improvement_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfImprovementAddItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException, not with the
    // missing-id error the other bindings raise.
    return new ViewSelfImprovementAddItemBinding((TextView) rootView);
  }
}
