/*
 * Binds the resume update-reminder panel, whose ConstraintLayout root holds a message text, a chip
 * header text and a ChipGroup. After inflate hands it the root, bind casts the root into
 * resumeConfirmLayout and then resolves the three children in order, throwing with the first
 * missing id. resumeConfirmLayout and getRoot() therefore refer to one view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class ViewResumeDetailResumeUpdateReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout resumeConfirmLayout;

  @NonNull
  public final TextView resumeConfirmMessage;

  @NonNull
  public final ChipGroup resumeUpdateReminderChipGroup;

  @NonNull
  public final TextView resumeUpdateReminderChipHeader;

  /**
   * Parameters follow field order; rootView and resumeConfirmLayout receive the same reference
   * from bind.
   */
  private ViewResumeDetailResumeUpdateReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resumeConfirmLayout, @NonNull TextView resumeConfirmMessage,
      @NonNull ChipGroup resumeUpdateReminderChipGroup,
      @NonNull TextView resumeUpdateReminderChipHeader) {
    this.rootView = rootView;
    this.resumeConfirmLayout = resumeConfirmLayout;
    this.resumeConfirmMessage = resumeConfirmMessage;
    this.resumeUpdateReminderChipGroup = resumeUpdateReminderChipGroup;
    this.resumeUpdateReminderChipHeader = resumeUpdateReminderChipHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_resume_detail_resume_update_reminder, parent, false);
    // A true flag with a null parent throws at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Taken before the first lookup and outside the id tracking; the cast is the only way this
      // step can fail, with ClassCastException rather than the missing-view error.
      ConstraintLayout resumeConfirmLayout = (ConstraintLayout) rootView;

      id = R.id.resume_confirm_message;
      TextView resumeConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmMessage == null) {
        break missingId;
      }

      id = R.id.resume_update_reminder_chip_group;
      ChipGroup resumeUpdateReminderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderChipGroup == null) {
        break missingId;
      }

      id = R.id.resume_update_reminder_chip_header;
      TextView resumeUpdateReminderChipHeader = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderChipHeader == null) {
        break missingId;
      }

      return new ViewResumeDetailResumeUpdateReminderBinding((ConstraintLayout) rootView,
          resumeConfirmLayout, resumeConfirmMessage, resumeUpdateReminderChipGroup,
          resumeUpdateReminderChipHeader);
    }
    // Example: if the chip group is absent, id still holds resume_update_reminder_chip_group from
    // its failed lookup and the message names it; the header lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
