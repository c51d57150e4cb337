/*
 * Binds a screen with a RecyclerView, a title text and a back image under a ConstraintLayout root.
 * inflate creates fragment_notice_work_job detached, attaches it only on request, and hands it to
 * bind, which resolves the three ids in order and constructs the binding only if all exist; a
 * missing one produces a NullPointerException naming it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_notice_work_job, whose root is a ConstraintLayout.
 */
public final class FragmentNoticeWorkJobBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  private FragmentNoticeWorkJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeWorkJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeWorkJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which bind needs; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notice_work_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeWorkJobBinding bind(@NonNull View rootView) {
    int id;
    // Order is recycler_view, title, title_back; with recycler_view present and title missing, id
    // stays on title and title_back is skipped.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new FragmentNoticeWorkJobBinding((ConstraintLayout) rootView, recyclerView, title,
          titleBack);
    }
    // getResourceName gives the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
