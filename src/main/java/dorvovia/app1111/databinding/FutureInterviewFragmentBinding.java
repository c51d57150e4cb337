/*
 * Binds the future_interview_fragment layout, whose LinearLayout root holds a RecyclerView and an
 * included section wrapped in its own binding object. bind finds the RecyclerView first and the
 * included view second. It then wraps the included view with InterviewNoDataLayoutBinding.bind and
 * only after that builds the instance. An absent id ends in a NullPointerException naming it.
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

public final class FutureInterviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView futureInterviewRecyclerView;

  /**
   * A nested binding rather than a view, so callers reach the included section's children through
   * this field and not through fields of this class.
   */
  @NonNull
  public final InterviewNoDataLayoutBinding interviewNoDataLayout;

  private FutureInterviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView futureInterviewRecyclerView,
      @NonNull InterviewNoDataLayoutBinding interviewNoDataLayout) {
    this.rootView = rootView;
    this.futureInterviewRecyclerView = futureInterviewRecyclerView;
    this.interviewNoDataLayout = interviewNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the parent only supplies layout
    // parameters until addView runs.
    View root = inflater.inflate(R.layout.future_interview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureInterviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.future_interview_recycler_view;
      RecyclerView futureInterviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (futureInterviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.interview_no_data_layout;
      // Found as a plain View, because only the nested binding needs the concrete children beneath
      // it.
      View interviewNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoDataLayout == null) {
        break missingId;
      }
      // Runs only after the included root was found, so the nested bind never receives null from
      // here.
      InterviewNoDataLayoutBinding binding_interviewNoDataLayout = InterviewNoDataLayoutBinding.bind(interviewNoDataLayout);

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FutureInterviewFragmentBinding((LinearLayout) rootView,
          futureInterviewRecyclerView, binding_interviewNoDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
