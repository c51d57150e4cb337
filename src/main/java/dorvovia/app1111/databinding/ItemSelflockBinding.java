/*
 * Wraps layout item_selflock, whose root must be a ConstraintLayout, and exposes an ImageButton, a
 * LinearLayout and a TextView by their trade_lock ids. Both inflate overloads end in bind. bind
 * looks up trade_lock_cancel, then trade_lock_layout, then trade_lock_title, and leaves the block
 * at the first miss. After that, it throws a NullPointerException that names the missing id.
 * Instances cannot be built any other way, because the constructor is private.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSelflockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton tradeLockCancel;

  @NonNull
  public final LinearLayout tradeLockLayout;

  @NonNull
  public final TextView tradeLockTitle;

  private ItemSelflockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton tradeLockCancel, @NonNull LinearLayout tradeLockLayout,
      @NonNull TextView tradeLockTitle) {
    this.rootView = rootView;
    this.tradeLockCancel = tradeLockCancel;
    this.tradeLockLayout = tradeLockLayout;
    this.tradeLockTitle = tradeLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelflockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelflockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent but never attaches. The manual addView below runs only when
    // attachToParent is true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_selflock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelflockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.trade_lock_cancel;
      // A null result breaks out immediately, so id still holds trade_lock_cancel when the message
      // is built.
      ImageButton tradeLockCancel = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockCancel == null) {
        break missingId;
      }

      id = R.id.trade_lock_layout;
      // Only tried after the cancel button was found. A miss here reports trade_lock_layout.
      LinearLayout tradeLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockLayout == null) {
        break missingId;
      }

      id = R.id.trade_lock_title;
      // The last required view. When it is found, all three fields can be set non-null.
      TextView tradeLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeLockTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, before any binding
      // exists.
      return new ItemSelflockBinding((ConstraintLayout) rootView, tradeLockCancel, tradeLockLayout,
          tradeLockTitle);
    }
    // Reached only through break missingId. The label and this local variable share a name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
