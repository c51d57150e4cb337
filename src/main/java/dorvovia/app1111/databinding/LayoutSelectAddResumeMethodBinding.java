/*
 * Holds typed references to the R.layout.layout_select_add_resume_method layout: a RecyclerView
 * and a TextView under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * the two IDs in order and either builds the binding or throws a NullPointerException naming the
 * first ID that is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutSelectAddResumeMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddResumeMethod;

  @NonNull
  public final TextView tvSelectAddResumeTitle;

  private LayoutSelectAddResumeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddResumeMethod, @NonNull TextView tvSelectAddResumeTitle) {
    this.rootView = rootView;
    this.rvAddResumeMethod = rvAddResumeMethod;
    this.tvSelectAddResumeTitle = tvSelectAddResumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the
    // inflated view itself is returned. When attachToParent is true, parent must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.layout_select_add_resume_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If rvAddResumeMethod is absent, id is still R.id.rvAddResumeMethod when the break runs, so
    // the title is never looked up and the message names the list.
    missingId: {
      id = R.id.rvAddResumeMethod;
      RecyclerView rvAddResumeMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvAddResumeMethod == null) {
        break missingId;
      }

      id = R.id.tvSelectAddResumeTitle;
      TextView tvSelectAddResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddResumeTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and it runs only after both
      // lookups have succeeded.
      return new LayoutSelectAddResumeMethodBinding((ConstraintLayout) rootView, rvAddResumeMethod,
          tvSelectAddResumeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
