/*
 * Binds the work_notice_layout layout, a ConstraintLayout root with one StickyView child.
 * Inflating leads to bind, which resolves that child by id and returns a binding, or throws if the
 * child is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class WorkNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StickyView noticeWorkRecycler;

  private WorkNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StickyView noticeWorkRecycler) {
    this.rootView = rootView;
    this.noticeWorkRecycler = noticeWorkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching is left to the flag, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.work_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkNoticeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The snake_case resource id notice_work_recycler feeds the camelCase field
      // noticeWorkRecycler; with one lookup, a missing view can only be reported as this id.
      id = R.id.notice_work_recycler;
      StickyView noticeWorkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeWorkRecycler == null) {
        break missingId;
      }

      // The cast comes after the child is found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new WorkNoticeLayoutBinding((ConstraintLayout) rootView, noticeWorkRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
