/*
 * Binds the notice_im_list_layout screen, a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root, to typed fields. inflate builds the tree and passes its root to bind.
 * bind returns a binding only when both children are found, and otherwise throws with the missing
 * id's name.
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

import dorvovia.app1111.R;

public final class NoticeImListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView noticeImRecycler;

  @NonNull
  public final SwipeRefreshLayout noticeImRefreshLayout;

  private NoticeImListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView noticeImRecycler,
      @NonNull SwipeRefreshLayout noticeImRefreshLayout) {
    this.rootView = rootView;
    this.noticeImRecycler = noticeImRecycler;
    this.noticeImRefreshLayout = noticeImRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeImListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeImListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_im_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeImListLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.notice_im_recycler;
      // The recycler and the refresh layout are looked up separately from the root, so the binding
      // does not check whether the recycler sits inside the refresh layout.
      RecyclerView noticeImRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeImRecycler == null) {
        break missingId;
      }

      id = R.id.notice_im_refreshLayout;
      SwipeRefreshLayout noticeImRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeImRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root class throws ClassCastException
      // here.
      return new NoticeImListLayoutBinding((ConstraintLayout) rootView, noticeImRecycler,
          noticeImRefreshLayout);
    }
    // Reached only by a break, with id set to the lookup that returned null. For example, a
    // missing refresh layout reports notice_im_refreshLayout, never the recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
