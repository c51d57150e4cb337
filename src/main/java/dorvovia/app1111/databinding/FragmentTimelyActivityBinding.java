/*
 * Wraps the fragment_timely_activity layout in a binding that holds its root ConstraintLayout and
 * the RecyclerView rvActivity. Both inflate overloads end in bind, which resolves that one child
 * by ID. A layout lacking the child produces an exception instead of a binding with a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_timely_activity, whose root is a ConstraintLayout.
 */
public final class FragmentTimelyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  private FragmentTimelyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvActivity) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timely_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      return new FragmentTimelyActivityBinding((ConstraintLayout) rootView, rvActivity);
    }
    // Reached only through the break above, so id still names rv_activity. getResourceName turns
    // the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
