/*
 * Wraps the resume-acceptance row, a LinearLayout root holding a check box and its accompanying
 * text view. Instances come only from bind, reached directly or through either inflate overload,
 * after both children have been located.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_include_resume_part, whose root is a LinearLayout.
 */
public final class ViewIncludeResumePartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAcceptResume;

  @NonNull
  public final TextView tvAcceptResume;

  private ViewIncludeResumePartBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAcceptResume, @NonNull TextView tvAcceptResume) {
    this.rootView = rootView;
    this.checkBoxAcceptResume = checkBoxAcceptResume;
    this.tvAcceptResume = tvAcceptResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, which leaves layout
   * parameters unresolved until the caller places the view.
   */
  @NonNull
  public static ViewIncludeResumePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncludeResumePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_include_resume_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncludeResumePartBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up before the text view, so when both are absent the error names
    // check_box_accept_resume. If the check box is found but tv_accept_resume is missing, the
    // error names tv_accept_resume instead.
    missingId: {
      id = R.id.check_box_accept_resume;
      CheckBox checkBoxAcceptResume = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAcceptResume == null) {
        break missingId;
      }

      id = R.id.tv_accept_resume;
      TextView tvAcceptResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptResume == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; otherwise a ClassCastException
      // escapes instead of the missing-view error.
      return new ViewIncludeResumePartBinding((LinearLayout) rootView, checkBoxAcceptResume,
          tvAcceptResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
