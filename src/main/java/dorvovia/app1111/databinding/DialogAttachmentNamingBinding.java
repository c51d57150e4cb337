/*
 * Holds typed references to the views of the dialog_attachment_naming layout: one EditText and six
 * TextViews. Both inflate overloads inflate the layout and then call bind, which looks up each id
 * in a fixed order. bind creates the binding only when every view is present; otherwise it throws,
 * naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for dialog_attachment_naming, whose root is a ConstraintLayout.
 */
public final class DialogAttachmentNamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view with id etInput must be an EditText or a subclass of it for
   * the lookup in bind to assign.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFileNameCount;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvReminder;

  /**
   * Private, so bind is the only creator. The seven child references and the root are stored
   * unchanged in final fields.
   */
  private DialogAttachmentNamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvFileNameCount,
      @NonNull TextView tvFileTitle, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFileNameCount = tvFileNameCount;
    this.tvFileTitle = tvFileTitle;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentNamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attachment_naming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentNamingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so after a break it names the first missing view.
    // Lookups stop at the first miss, so with etInput and tvReminder both absent only etInput is
    // reported.
    missingId: {
      // The ids mix two naming styles, for example etInput and tv_dialog_title. Each lookup must
      // use the id exactly as the layout declares it, or it returns null and bind throws.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name_count;
      TextView tvFileNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameCount == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It is reached only after all
      // seven lookups succeed.
      return new DialogAttachmentNamingBinding((ConstraintLayout) rootView, etInput, tvCancel,
          tvConfirm, tvDialogTitle, tvFileNameCount, tvFileTitle, tvReminder);
    }
    // getResourceName gives the package:type/entry form, so a missing tvConfirm yields a message
    // ending in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
