/*
 * Wraps layout item_setting_notice, whose root must be a ConstraintLayout, and exposes a
 * SwitchCompat and a TextView. Both inflate overloads pass the inflated root to bind. bind finds
 * swNotify and then tvNotify and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSettingNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swNotify;

  @NonNull
  public final TextView tvNotify;

  private ItemSettingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swNotify, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.swNotify = swNotify;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_setting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.swNotify;
      // A null lookup jumps past the return, keeping swNotify in id for the error message.
      SwitchCompat swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      // Tried only after swNotify succeeded, so a miss here reports tvNotify.
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemSettingNoticeBinding((ConstraintLayout) rootView, swNotify, tvNotify);
    }
    // getResourceName maps the failing id back to its name, and the code appends that name to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
