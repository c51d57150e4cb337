/*
 * Binds a dialog layout made of five TextViews, two acting as dismiss and enter controls and three
 * carrying a title and two messages, under a ConstraintLayout root. inflate creates
 * fragment_custom_alert_dialog detached, optionally attaches it, and delegates to bind. bind
 * resolves every id in sequence and constructs the binding only if none is missing, so callers can
 * use each field without a null check; a missing id becomes a NullPointerException naming it.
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
import dorvovia.app1111.R;

/**
 * Binding for fragment_custom_alert_dialog, whose root is a ConstraintLayout.
 */
public final class FragmentCustomAlertDialogBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dialogDismiss and dialogEnter are plain TextViews here; nothing in this class attaches
   * listeners to them.
   */
  @NonNull
  public final TextView dialogDismiss;

  @NonNull
  public final TextView dialogEnter;

  @NonNull
  public final TextView dialogFirstMessage;

  @NonNull
  public final TextView dialogSecondMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private FragmentCustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogDismiss, @NonNull TextView dialogEnter,
      @NonNull TextView dialogFirstMessage, @NonNull TextView dialogSecondMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogDismiss = dialogDismiss;
    this.dialogEnter = dialogEnter;
    this.dialogFirstMessage = dialogFirstMessage;
    this.dialogSecondMessage = dialogSecondMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment.
   */
  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns its own root for bind; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order dismiss, enter, first message, second message, title; if only
    // dialog_second_message is missing, id holds that id when the break happens and dialog_title
    // is never searched.
    missingId: {
      id = R.id.dialog_dismiss;
      TextView dialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_enter;
      TextView dialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnter == null) {
        break missingId;
      }

      id = R.id.dialog_first_message;
      TextView dialogFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstMessage == null) {
        break missingId;
      }

      id = R.id.dialog_second_message;
      TextView dialogSecondMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, or a ClassCastException is thrown after
      // every lookup has succeeded.
      return new FragmentCustomAlertDialogBinding((ConstraintLayout) rootView, dialogDismiss,
          dialogEnter, dialogFirstMessage, dialogSecondMessage, dialogTitle);
    }
    // Turns the leftover id into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
