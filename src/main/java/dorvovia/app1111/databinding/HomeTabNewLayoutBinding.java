/*
 * Holds the three views of home_tab_new_layout: a list, a pull-to-refresh container and a shimmer
 * placeholder container. The inflate methods load the layout and hand the root to bind. bind finds
 * each child by id, casts the root to ConstraintLayout and builds the holder, or throws naming the
 * first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorvovia.app1111.R;

public final class HomeTabNewLayoutBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newRecyclerView1;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerListContainer;

  private HomeTabNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newRecyclerView1, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerListContainer) {
    this.rootView = rootView;
    this.newRecyclerView1 = newRecyclerView1;
    this.refreshLayout = refreshLayout;
    this.shimmerListContainer = shimmerListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, so whether it joins parent depends only on the step below.
    View root = inflater.inflate(R.layout.home_tab_new_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabNewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept in `id` and reported after the block.
    int id;
    missingId: {
      // Searched first, so if it is missing its id is reported even when the others are missing
      // too.
      id = R.id.new_recycler_view_1;
      RecyclerView newRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (newRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_list_container;
      ShimmerFrameLayout shimmerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of another type, even after all three
      // children were found.
      return new HomeTabNewLayoutBinding((ConstraintLayout) rootView, newRecyclerView1,
          refreshLayout, shimmerListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
