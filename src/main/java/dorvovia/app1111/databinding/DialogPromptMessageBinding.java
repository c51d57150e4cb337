/*
 * Holds typed references to the dialog_prompt_message layout, whose MaterialCardView root contains
 * a title, a message, confirm and cancel texts, two dividers and a Group. inflate builds the view
 * tree and always finishes in bind, which collects the seven required children in declaration
 * order and throws a NullPointerException naming the first one missing. The private constructor
 * only stores what bind found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;

public final class DialogPromptMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialDivider dvMiddle;

  @NonNull
  public final MaterialDivider dvSplit;

  /**
   * A ConstraintLayout Group, looked up like any other child; it is required, so a layout without
   * it fails to bind.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogPromptMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialDivider dvMiddle, @NonNull MaterialDivider dvSplit,
      @NonNull Group groupCancel, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dvMiddle = dvMiddle;
    this.dvSplit = dvSplit;
    this.groupCancel = groupCancel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prompt_message, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dvMiddle;
      MaterialDivider dvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dvMiddle == null) {
        break missingId;
      }

      id = R.id.dvSplit;
      MaterialDivider dvSplit = ViewBindings.findChildViewById(rootView, id);
      if (dvSplit == null) {
        break missingId;
      }

      id = R.id.groupCancel;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth below the card, not only as direct children.
      Group groupCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView; a root of another type throws ClassCastException after
      // all seven lookups succeed.
      return new DialogPromptMessageBinding((MaterialCardView) rootView, dvMiddle, dvSplit,
          groupCancel, tvCancel, tvConfirm, tvMessage, tvTitle);
    }
    // For example, if only tvTitle is absent, every earlier lookup succeeds, id ends as
    // R.id.tvTitle, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
