/*
 * Wraps a view inflated from search_job_area_list so callers get its single RecyclerView as a
 * typed field. The inflate overloads build the tree and pass its root to bind. bind throws a
 * NullPointerException naming chose_job_list when that child is absent.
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
 * Binding for search_job_area_list, whose root is a ConstraintLayout.
 */
public final class SearchJobAreaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView choseJobList;

  private SearchJobAreaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView choseJobList) {
    this.rootView = rootView;
    this.choseJobList = choseJobList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchJobAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the method returns this layout's root rather
    // than the parent, while the parent still shapes the root's layout params. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_job_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJobAreaListBinding bind(@NonNull View rootView) {
    // With only one lookup, a break always leaves id at R.id.chose_job_list, so that is the only
    // id the error message can name.
    int id;
    missingId: {
      id = R.id.chose_job_list;
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other root type makes this cast
      // throw.
      return new SearchJobAreaListBinding((ConstraintLayout) rootView, choseJobList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
