/*
 * Binds the pass_interview_fragment layout: a LinearLayout root holding a RecyclerView and an
 * included sub-layout with its own InterviewNoDataLayoutBinding. bind first finds and binds the
 * included view, then finds the RecyclerView, and builds the object from both. inflate only
 * creates the tree and defers to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PassInterviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw View, so the included layout's children are reached through
   * its fields.
   */
  @NonNull
  public final InterviewNoDataLayoutBinding interviewNoDataLayout;

  @NonNull
  public final RecyclerView passInterviewRecyclerView;

  private PassInterviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InterviewNoDataLayoutBinding interviewNoDataLayout,
      @NonNull RecyclerView passInterviewRecyclerView) {
    this.rootView = rootView;
    this.interviewNoDataLayout = interviewNoDataLayout;
    this.passInterviewRecyclerView = passInterviewRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pass_interview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassInterviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.interview_no_data_layout;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested bind call.
      View interviewNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoDataLayout == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup. Any exception from this call propagates out of this
      // method at once, before pass_interview_recycler_view is checked.
      InterviewNoDataLayoutBinding binding_interviewNoDataLayout = InterviewNoDataLayoutBinding.bind(interviewNoDataLayout);

      id = R.id.pass_interview_recycler_view;
      RecyclerView passInterviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passInterviewRecyclerView == null) {
        break missingId;
      }

      return new PassInterviewFragmentBinding((LinearLayout) rootView,
          binding_interviewNoDataLayout, passInterviewRecyclerView);
    }
    // Only the two IDs looked up in this method can end up in this message. Failures inside the
    // nested bind leave the method before reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
