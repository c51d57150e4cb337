/*
 * Holds typed references to the five child views of the register_alert_dialog layout and its
 * RelativeLayout root. Both inflate overloads build the view tree and end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each child by resource id in a fixed
 * order. If one is absent, it throws a NullPointerException naming the first missing id. Otherwise
 * it returns a holder whose public final fields can be read with no further lookups.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class RegisterAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogEmailText;

  @NonNull
  public final ImageView dilogAlertImg;

  @NonNull
  public final TextView dilogAlertTitle;

  @NonNull
  public final TextView dilogAlertValue;

  @NonNull
  public final TextView singleButton;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private RegisterAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogEmailText, @NonNull ImageView dilogAlertImg,
      @NonNull TextView dilogAlertTitle, @NonNull TextView dilogAlertValue,
      @NonNull TextView singleButton) {
    this.rootView = rootView;
    this.dialogEmailText = dialogEmailText;
    this.dilogAlertImg = dilogAlertImg;
    this.dilogAlertTitle = dilogAlertTitle;
    this.dilogAlertValue = dilogAlertValue;
    this.singleButton = singleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout rather than View, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static RegisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is the view bind must search. A non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.register_alert_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view. If
    // both dilog_alert_title and single_button are missing, only dilog_alert_title is reported,
    // because it comes first.
    missingId: {
      id = R.id.dialog_email_text;
      TextView dialogEmailText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailText == null) {
        break missingId;
      }

      id = R.id.dilog_alert_img;
      ImageView dilogAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (dilogAlertImg == null) {
        break missingId;
      }

      id = R.id.dilog_alert_title;
      TextView dilogAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dilogAlertTitle == null) {
        break missingId;
      }

      id = R.id.dilog_alert_value;
      TextView dilogAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (dilogAlertValue == null) {
        break missingId;
      }

      id = R.id.single_button;
      TextView singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RegisterAlertDialogBinding((RelativeLayout) rootView, dialogEmailText, dilogAlertImg,
          dilogAlertTitle, dilogAlertValue, singleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
