/*
 * Binds resume_companylist_small to typed fields for its SwipeRefreshLayout and StickyView under a
 * RelativeLayout root. Its fields and lookups match ResumeCompanylistBinding, and only the
 * inflated layout resource differs. A caller picks between the two classes by the layout it needs.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class ResumeCompanylistSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id refreshLayout, the same id the larger company list layout uses.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyView sticky;

  private ResumeCompanylistSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StickyView sticky) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.sticky = sticky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeCompanylistSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeCompanylistSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params here; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.resume_companylist_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeCompanylistSmallBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    // Each miss breaks out of the labeled block with id set to that lookup. If only sticky is
    // absent, the error carries the resource name of sticky.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky;
      StickyView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a RelativeLayout but has both ids
      // fails here with ClassCastException.
      return new ResumeCompanylistSmallBinding((RelativeLayout) rootView, refreshLayout, sticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
