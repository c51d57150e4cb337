/*
 * Gives typed access to the views of the part_time_job_detail_tutor_view layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and defer to bind. bind finds each of the
 * four child views by ID and throws naming the first ID it cannot find. Otherwise it stores the
 * references through the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PartTimeJobDetailTutorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorCloseButton;

  @NonNull
  public final TextView tutorText;

  @NonNull
  public final ImageView tutorTriangle;

  @NonNull
  public final LinearLayout tutorView;

  private PartTimeJobDetailTutorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorCloseButton, @NonNull TextView tutorText,
      @NonNull ImageView tutorTriangle, @NonNull LinearLayout tutorView) {
    this.rootView = rootView;
    this.tutorCloseButton = tutorCloseButton;
    this.tutorText = tutorText;
    this.tutorTriangle = tutorTriangle;
    this.tutorView = tutorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTimeJobDetailTutorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, so the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTimeJobDetailTutorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. When attachToParent is true, the call below adds the
    // view, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.part_time_job_detail_tutor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTimeJobDetailTutorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order. If both tutor_text and tutor_view were absent, the
    // exception would name tutor_text, the earlier one.
    missingId: {
      id = R.id.tutor_close_button;
      ImageView tutorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorCloseButton == null) {
        break missingId;
      }

      id = R.id.tutor_text;
      TextView tutorText = ViewBindings.findChildViewById(rootView, id);
      if (tutorText == null) {
        break missingId;
      }

      id = R.id.tutor_triangle;
      ImageView tutorTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tutorTriangle == null) {
        break missingId;
      }

      id = R.id.tutor_view;
      LinearLayout tutorView = ViewBindings.findChildViewById(rootView, id);
      if (tutorView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and the ID checks above do not verify this.
      return new PartTimeJobDetailTutorViewBinding((LinearLayout) rootView, tutorCloseButton,
          tutorText, tutorTriangle, tutorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
