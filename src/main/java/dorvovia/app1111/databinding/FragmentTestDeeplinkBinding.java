/*
 * Binds the fragment_test_deeplink layout to a typed holder for its root ConstraintLayout and one
 * RecyclerView. Callers either inflate, which builds the view tree and then delegates to bind, or
 * call bind on a tree inflated elsewhere. bind looks up the single child by ID and throws if it is
 * absent, so a returned binding never holds a null field.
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
 * Binding for fragment_test_deeplink, whose root is a ConstraintLayout.
 */
public final class FragmentTestDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLinks;

  private FragmentTestDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLinks) {
    this.rootView = rootView;
    this.rvLinks = rvLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added to
    // it. Adding happens below only when requested, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_test_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDeeplinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_links;
      // A null result jumps to the error path with id still holding R.id.rv_links, so the message
      // names that view.
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      return new FragmentTestDeeplinkBinding((ConstraintLayout) rootView, rvLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
