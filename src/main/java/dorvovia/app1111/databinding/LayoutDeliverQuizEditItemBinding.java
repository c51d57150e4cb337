/*
 * Wraps a layout made of a single EditText, which is exposed as the binding's root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizEditItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private LayoutDeliverQuizEditItemBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the field detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the EditText itself, which bind then casts.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizEditItemBinding bind(@NonNull View rootView) {
    // Nothing else is checked, because there are no child ids to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if rootView is not an EditText.
    return new LayoutDeliverQuizEditItemBinding((EditText) rootView);
  }
}
