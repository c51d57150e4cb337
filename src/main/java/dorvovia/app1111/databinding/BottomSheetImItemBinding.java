/*
 * Binds the bottom_sheet_im_item layout, a ConstraintLayout root holding three buttons, to typed
 * fields. The inflate overloads create the view tree and always pass it to bind. bind looks up
 * phone_call, send_cancel and send_email in that order and builds the immutable binding only if
 * all three exist; otherwise it throws naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomSheetImItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button phoneCall;

  @NonNull
  public final Button sendCancel;

  @NonNull
  public final Button sendEmail;

  /**
   * Private; reached only from bind after all three buttons were found.
   */
  private BottomSheetImItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button phoneCall,
      @NonNull Button sendCancel, @NonNull Button sendEmail) {
    this.rootView = rootView;
    this.phoneCall = phoneCall;
    this.sendCancel = sendCancel;
    this.sendEmail = sendEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. A non-null parent still provides
    // layout parameters, and addView runs only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_im_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImItemBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.phone_call;
      Button phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.send_cancel;
      Button sendCancel = ViewBindings.findChildViewById(rootView, id);
      if (sendCancel == null) {
        break missingId;
      }

      id = R.id.send_email;
      Button sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new BottomSheetImItemBinding((ConstraintLayout) rootView, phoneCall, sendCancel,
          sendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
