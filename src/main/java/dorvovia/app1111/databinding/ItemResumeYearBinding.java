/*
 * Wraps the views of layout item_resume_year and gives typed access to its one NumberPicker. The
 * root of that layout must be a LinearLayout. Both inflate overloads build the views and pass the
 * root to bind. bind finds the child by id and then either returns a binding or throws, so any
 * instance that exists holds a non-null picker.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemResumeYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker keyYear;

  private ItemResumeYearBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker keyYear) {
    this.rootView = rootView;
    this.keyYear = keyYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.key_year;
      // findChildViewById searches below rootView. A null result breaks out of the labelled block
      // with id still holding key_year, so the error message can name it.
      NumberPicker keyYear = ViewBindings.findChildViewById(rootView, id);
      if (keyYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemResumeYearBinding((LinearLayout) rootView, keyYear);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
