/*
 * Binds the interview_no_data_layout layout, a LinearLayout root with one Button. inflate builds
 * the tree, and bind finds the button by ID, throwing a NullPointerException that names
 * notice_find_job when it is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterviewNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noticeFindJob;

  private InterviewNoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button noticeFindJob) {
    this.rootView = rootView;
    this.noticeFindJob = noticeFindJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the returned view is the layout root; a parent only supplies
    // layout parameters, and addView below attaches on request.
    View root = inflater.inflate(R.layout.interview_no_data_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewNoDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.notice_find_job when the block is left.
      id = R.id.notice_find_job;
      Button noticeFindJob = ViewBindings.findChildViewById(rootView, id);
      if (noticeFindJob == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new InterviewNoDataLayoutBinding((LinearLayout) rootView, noticeFindJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
