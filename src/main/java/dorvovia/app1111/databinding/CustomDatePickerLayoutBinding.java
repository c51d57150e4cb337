/*
 * Gives typed access to custom_date_picker_layout, a ConstraintLayout root holding a DatePicker
 * and a TimePicker. The inflate overloads pass the root to bind, which looks up both pickers by id
 * and throws a NullPointerException naming the first missing one, so every instance holds both.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final TimePicker timePicker;

  private CustomDatePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker customDatePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.customDatePicker = customDatePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it instead, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The date picker is checked first: if both ids are missing, the message names
    // custom_datePicker, since id still holds that value at the break.
    missingId: {
      id = R.id.custom_datePicker;
      DatePicker customDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customDatePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomDatePickerLayoutBinding((ConstraintLayout) rootView, customDatePicker,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
