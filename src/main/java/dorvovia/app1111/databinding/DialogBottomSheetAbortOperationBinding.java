/*
 * Holds typed references to the views of the dialog_bottom_sheet_abort_operation layout: two
 * MaterialCardView containers and two TextViews. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks four ids in order and throws, naming the first one it cannot
 * find.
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
import com.google.android.material.card.MaterialCardView;
import dorvovia.app1111.R;

/**
 * Binding for dialog_bottom_sheet_abort_operation, whose root is a ConstraintLayout.
 */
public final class DialogBottomSheetAbortOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialCardView, so the view with id card_abort must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView cardAbort;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final TextView tvAbort;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomSheetAbortOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAbort, @NonNull MaterialCardView cardCancel,
      @NonNull TextView tvAbort, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cardAbort = cardAbort;
    this.cardCancel = cardCancel;
    this.tvAbort = tvAbort;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, which calls
    // addView directly and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_abort_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being tried, so a break leaves it naming the first
    // missing view. The order card_abort, cardCancel, tv_abort, tvCancel decides which id is
    // reported.
    missingId: {
      id = R.id.card_abort;
      MaterialCardView cardAbort = ViewBindings.findChildViewById(rootView, id);
      if (cardAbort == null) {
        break missingId;
      }

      // This id is written cardCancel, while the card before it is card_abort. Each lookup must
      // match the layout's spelling exactly.
      id = R.id.cardCancel;
      MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.tv_abort;
      TextView tvAbort = ViewBindings.findChildViewById(rootView, id);
      if (tvAbort == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all four children
      // are found.
      return new DialogBottomSheetAbortOperationBinding((ConstraintLayout) rootView, cardAbort,
          cardCancel, tvAbort, tvCancel);
    }
    // Converts the numeric id into its package:type/entry name, such as one ending in id/tv_abort,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
