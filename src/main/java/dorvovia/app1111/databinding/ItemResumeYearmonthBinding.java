/*
 * Wraps the views of layout item_resume_yearmonth, whose root must be a LinearLayout, and exposes
 * its two NumberPickers for month and year. Both inflate overloads end in bind. bind looks up the
 * month picker first and then the year picker, and returns only when both are found. A layout that
 * lacks both pickers therefore reports only key_month in the exception.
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

public final class ItemResumeYearmonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker keyMonth;

  @NonNull
  public final NumberPicker keyYear;

  private ItemResumeYearmonthBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker keyMonth, @NonNull NumberPicker keyYear) {
    this.rootView = rootView;
    this.keyMonth = keyMonth;
    this.keyYear = keyYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeYearmonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeYearmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only with attach false, then added by hand when
    // attachToParent is true; a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_yearmonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeYearmonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.key_month;
      // On a miss, the break leaves id holding key_month, and the code after the block uses it to
      // build the message.
      NumberPicker keyMonth = ViewBindings.findChildViewById(rootView, id);
      if (keyMonth == null) {
        break missingId;
      }

      // id is overwritten only after key_month has been found, so it always names the first lookup
      // that fails.
      id = R.id.key_year;
      NumberPicker keyYear = ViewBindings.findChildViewById(rootView, id);
      if (keyYear == null) {
        break missingId;
      }

      // The order of the constructor arguments (month, then year) must match the parameter order
      // of the private constructor, because both are NumberPicker and a swap would still compile.
      return new ItemResumeYearmonthBinding((LinearLayout) rootView, keyMonth, keyYear);
    }
    // getResourceName yields the full resource name of the missing id, and the code concatenates
    // it into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
