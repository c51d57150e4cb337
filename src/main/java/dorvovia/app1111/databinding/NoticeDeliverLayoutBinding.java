/*
 * Wraps the notice_deliver_layout layout, a ConstraintLayout root holding a StickyView and a
 * SwipeRefreshLayout, and exposes both as fields. inflate inflates the layout, attaches it if
 * asked, and then delegates to bind. bind looks up the two ids in order and throws on the first
 * that is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class NoticeDeliverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StickyView noticeDeliverRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private NoticeDeliverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StickyView noticeDeliverRecycler,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    // All fields are set once here, and bind only calls this after both lookups have returned
    // non-null views.
    this.noticeDeliverRecycler = noticeDeliverRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDeliverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the addView below attaches the view only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.notice_deliver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDeliverLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.notice_deliver_recycler;
      // The found view is assigned to StickyView, so a view with this id of another type throws
      // ClassCastException rather than taking the missing-view path.
      StickyView noticeDeliverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeDeliverRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // were found.
      return new NoticeDeliverLayoutBinding((ConstraintLayout) rootView, noticeDeliverRecycler,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
